/*
 * Covers payment from order to result: PayActivity shows a title and price from its intent and, on
 * pay, starts either the H5 pay page for the Alipay choice or the WeChat app. The WeChat SDK's
 * entry activity receives the outcome. When PayActivity resumes afterwards, it starts the result
 * screen and finishes. The outcome also passes through the static AppConfig.paySuccess flag set by
 * the entry activity, which the last test turns into the result screen's successful extra.
 */
package com.lantavan.goodname.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lantavan.goodname.R;
import com.lantavan.goodname.TestSupport;
import com.lantavan.goodname.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    private ActivityController<PayActivity> open(Intent intent) {
        // setClass fixes the target, so callers pass only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), PayActivity.class);
        return Robolectric.buildActivity(PayActivity.class, intent).setup();
    }

    @Test
    public void alipayOpensTheShopPayPage() throws Exception {
        PayActivity activity = open(new Intent().putExtra("project_name", "取名服务").putExtra("price", 29.8)).get();
        assertEquals("取名服务", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The double 29.8 prints as ¥29.8, while the int 199 in the next test prints with no
        // decimals.
        assertEquals("¥29.8", ((TextView) activity.findViewById(R.id.price)).getText().toString());

        activity.findViewById(R.id.ali_pay).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing one method unchecks the other, so only one is selected at a time.
        assertTrue(activity.aliPayCheck.isChecked());
        assertFalse(activity.weChatPayCheck.isChecked());
        activity.findViewById(R.id.pay).performClick();
        Intent started = TestSupport.nextStarted();
        assertEquals(WeChatPayActivity.class.getName(), started.getComponent().getClassName());
        String page = started.getBundleExtra("bundle").getString("url");
        // The page URL carries a new order number with the GN prefix.
        assertTrue(page.contains("/pay/h5?out_trade_no=GN"));

        // The H5 page hands its alipays: link to the Alipay app and closes.
        WeChatPayActivity h5 = Robolectric.buildActivity(WeChatPayActivity.class, started).setup().get();
        // The H5 screen's WebView is the first child of the content frame, so it is found by
        // position rather than by id.
        WebView web = (WebView) ((ViewGroup) h5.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        String alipay = "alipays://platformapi/startapp?out_trade_no=GN1";
        // Returning true means the WebView does not load the link itself; a VIEW intent hands it
        // onward instead, and the H5 screen finishes.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, alipay));
        Intent toAlipay = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toAlipay.getAction());
        assertEquals(alipay, toAlipay.getDataString());
        assertTrue(h5.isFinishing());
    }

    @Test
    public void weChatPaymentResultShowsOnTheResultScreen() throws Exception {
        // Registers a package named com.tencent.mm with pay-entry meta-data, so the pay click has
        // an installed target; the start below must address that package.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "WalletPayUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // hasOutTradeNo together with orderNumber hands the screen an existing order instead of a
        // new one.
        ActivityController<PayActivity> controller = open(new Intent().putExtra("price", 199)
                .putExtra("hasOutTradeNo", true).putExtra("orderNumber", "GN2026"));
        assertEquals("¥199", ((TextView) controller.get().findViewById(R.id.price)).getText().toString());

        controller.get().findViewById(R.id.pay).performClick();
        Intent toWeChat = TestSupport.nextStarted();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        // The WeChat app answers through the SDK's entry activity: a cancelled payment.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode -2 is the SDK's cancel code; it yields the cancel toast and finishes the entry
        // activity.
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals("您取消了支付！", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // The result screen starts only on this resume after the round trip, with successful false
        // for the cancelled payment, and PayActivity then finishes.
        controller.pause().resume();
        Intent result = TestSupport.nextStarted();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("successful", true));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void successfulResultCopiesTheWeChatId() throws Exception {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        // onResp with errCode 0 sets the static flag; the intent below carries the flag's value as
        // the successful extra.
        assertTrue(AppConfig.paySuccess);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)
                .putExtra("successful", AppConfig.paySuccess);
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        View contact = activity.findViewById(R.id.contact);
        assertEquals(View.VISIBLE, contact.getVisibility());
        assertTrue(((TextView) contact).getText().toString().contains("goodname_kf"));

        contact.performClick();
        // The toast may follow the click asynchronously, so the test waits for it before reading
        // the clipboard.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已复制到剪贴板".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds only the id, not the whole contact label.
        assertEquals("goodname_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
