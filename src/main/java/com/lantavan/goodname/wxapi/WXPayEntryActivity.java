/*
 * Receives WeChat SDK results. onCreate and onNewIntent hand the launching Intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. For a payment response
 * onResp stores success in AppConfig.paySuccess and shows a toast for error code -1 or cancel code
 * -2. The activity closes after any response.
 */
package com.lantavan.goodname.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lantavan.goodname.Log.PrettyLogger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppConfig;
import unnamed.ToastUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest result when the running activity is
		// reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		PrettyLogger.info("com.lantavan.goodname.wxapi onPayFinish, errCode = " + resp.errCode + " msg = " + resp.errStr + " openId = " + resp.openId + 
				" transaction = " + resp.transaction + " checkArgs = " + resp.checkArgs() + " Type = " + resp.getType() + " = " + resp.toString());
		// 5: WeChat pay response
		if(resp.getType() == 5){
			// Reset first so every code except 0, including codes with no toast, leaves the flag
			// false.
			AppConfig.paySuccess = false;
			switch(resp.errCode){
			case 0:
				AppConfig.paySuccess = true;
				break;
			case -1:
				ToastUtils.showToast("未知错误，请重新支付或者重装微信");
				break;
			case -2:
				ToastUtils.showToast("您取消了支付！");
				break;
			}
		}
		// Finishing happens for every response type, not only payments.
		this.finish();
	}


}
