/*
 * Shows the project and price passed in and lets the user choose WeChat Pay or Alipay. pay() posts
 * an order request, and the answer drives the payment. After a WeChat payment, onResume opens
 * PayResultActivity with AppConfig.paySuccess and closes this screen. For Alipay, the returned url
 * goes to WeChatPayActivity. The order number from the first answer is kept, so paying again
 * reuses it.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantavan.goodname.AppConstants;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.HttpBean;
import com.lantavan.goodname.widget.CheckBox;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiHelper;
import unnamed.AppConfig;
import unnamed.AppManager;
import unnamed.PrefStore;

/**
 * Pays for a project. The order is made (or, with hasOutTradeNo, taken up) on the server, which
 * answers with the chosen method's payment: WeChat Pay through the WeChat app, whose result comes
 * back through wxapi.WXPayEntryActivity, or Alipay through the shop's H5 pay page.
 */
public class PayActivity extends BaseActivity {
    /**
     * Tags the order request. onSuccess and onFailure here ignore the type they get back.
     */
    private static final long PAY_TYPE = 31L;

    @BindView(android.support.v4.R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.weChat_pay_check)
    CheckBox weChatPayCheck;
    @BindView(R.id.ali_pay_check)
    CheckBox aliPayCheck;
    @BindView(R.id.headBar)
    RelativeLayout mHeadBar;

    private String orderNumber;
    /** Set once the WeChat app has the payment; its result is read on return. */
    private boolean weChatPaying;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        String projectName = getIntent().getStringExtra("project_name");
        if (projectName != null) {
            title.setText(projectName);
        }
        // The price comes as a double or an int, depending on the caller.
        price.setText("¥" + getIntent().getExtras().get("price"));
        // pay() then sends this number as out_trade_no.
        if (getIntent().getBooleanExtra("hasOutTradeNo", false)) {
            orderNumber = getIntent().getStringExtra("orderNumber");
        }
        // WeChat Pay is the preselected method.
        weChatPay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is true only after sendReq was accepted. It is cleared first, so a later resume
        // does not open the result screen again.
        if (weChatPaying) {
            weChatPaying = false;
            Intent intent = new Intent(this, PayResultActivity.class);
            // paySuccess was set to false just before sendReq, so this reads as a failure unless
            // something set it while the WeChat app was open.
            intent.putExtra("successful", AppConfig.paySuccess);
            startActivity(intent);
            back();
        }
    }

    public void weChatPay() {
        weChatPayCheck.setChecked(true);
        aliPayCheck.setChecked(false);
    }

    public void aliPay() {
        weChatPayCheck.setChecked(false);
        aliPayCheck.setChecked(true);
    }

    public void back() {
        AppManager.getInstance().finishActivity(this);
    }

    public void pay() {
        Map<String, String> params = new HashMap<>();
        if (orderNumber != null) {
            params.put("out_trade_no", orderNumber);
        }
        String projectName = getIntent().getStringExtra("project_name");
        params.put("project_name", projectName == null ? "" : projectName);
        // The extra goes through String.valueOf: a double 9.9 is sent as "9.9", and an int 10 as
        // "10".
        params.put("price", String.valueOf(getIntent().getExtras().get("price")));
        params.put("mobile", String.valueOf(PrefStore.getInstance(this).getString("phone")));
        // Only the WeChat box is checked, so whenever it is unchecked the order goes as alipay.
        params.put("pay_type", weChatPayCheck.isChecked() ? "wxpay" : "alipay");
        HttpBean bean = new HttpBean();
        bean.setType(PAY_TYPE);
        bean.setUrl(ApiHelper.buildHostUrl(10));
        bean.setRequset_type(1);
        bean.setParam(params);
        // Hands the request on first, then shows the loading indicator.
        handleResponse(bean);
        showLoading();
    }

    @Override
    public void onFailure(long type, String data) {
        dismissProgress();
    }

    @Override
    public void onSuccess(long type, String data) {
        dismissProgress();
        JSONObject order = JSON.parseObject(data);
        // Keeping the server's number means a second pay() on this screen sends it as
        // out_trade_no.
        orderNumber = order.getString("out_trade_no");
        if (weChatPayCheck.isChecked()) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId, false);
            // The app id is registered with the WeChat API before the request is sent.
            api.registerApp(AppConstants.wxAppId);
            PayReq req = new PayReq();
            req.appId = AppConstants.wxAppId;
            req.partnerId = order.getString("partnerid");
            req.prepayId = order.getString("prepayid");
            req.nonceStr = order.getString("noncestr");
            req.timeStamp = order.getString("timestamp");
            req.packageValue = order.getString("package");
            req.sign = order.getString("sign");
            AppConfig.paySuccess = false;
            // sendReq returns false when the WeChat app cannot take the request. The flag then
            // stays false, and onResume opens no result screen.
            weChatPaying = api.sendReq(req);
            if (!weChatPaying) {
                showToast("请先安装微信");
            }
        } else {
            Bundle bundle = new Bundle();
            // The server's url goes inside a Bundle stored under the extra "bundle", which is how
            // WeChatPayActivity receives it.
            bundle.putString("url", order.getString("url"));
            Intent intent = new Intent(this, WeChatPayActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }
}
