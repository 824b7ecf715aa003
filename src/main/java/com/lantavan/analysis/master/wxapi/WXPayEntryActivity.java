/*
 * Receives the result of a WeChat payment. onCreate builds an SDK handle and passes it the launch
 * intent, and the SDK then calls back onResp. onResp logs the response and, for pay responses
 * only, records success in the shared AppConfig.paySuccess flag. It shows a toast on cancel or on
 * a general error, then closes the activity.
 */
package com.lantavan.analysis.master.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lantavan.goodname.Log.PrettyLogger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppConfig;
import unnamed.ToastUtils;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false); // initial IWXAPI interface
		wxApi.handleIntent(getIntent(), this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it, then lets the SDK route it to
		// onReq or onResp.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		PrettyLogger.info("com.lantavan.analysis.master.wxapi"
				+ " onPayFinish, errCode = " + resp.errCode
				+ " msg = " + resp.errStr
				+ " openId = " + resp.openId
				+ " transaction = " + resp.transaction
				+ " checkArgs = " + resp.checkArgs()
				+ " Type = " + resp.getType()
				+ " = " + resp.toString());
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Cleared before the switch so every code except ERR_OK leaves it false; responses of
			// other types leave the flag as it was.
			AppConfig.paySuccess = false;
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_USER_CANCEL://取消
					ToastUtils.showToast("您取消了支付！");
					break;
				case BaseResp.ErrCode.ERR_OK: //成功
					AppConfig.paySuccess = true;
					break;
				case BaseResp.ErrCode.ERR_COMM:
					ToastUtils.showToast("未知错误，请重新支付或者重装微信");
					break;
				default:
					break;
			}

		}
		// Runs for every response type, so the activity closes after each callback.
		finish();
	}
}
