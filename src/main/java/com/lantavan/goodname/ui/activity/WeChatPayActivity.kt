/*
 * Shows a full-screen WebView that opens a payment page whose address comes from the "url" string
 * inside the launching intent's "bundle" extra, and closes at once if either is missing or the
 * address is empty. A WebViewClient then checks each navigation. WeChat and Alipay scheme links go
 * to an outside app through a VIEW intent and the screen finishes. The shop's return URL also ends
 * the screen, and other links without the tenpay host stay in this WebView.
 */
package com.lantavan.goodname.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lantavan.goodname.Log.PrettyLogger

class WeChatPayActivity : BaseActivity() {

    private var webView: WebView? = null

    override fun getActivity(): Activity {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(webView)
        val bundle = intent.getBundleExtra("bundle")
        if (bundle == null) {
            finish()
            return
        }
        val payUrl = bundle.getString("url")
        if (payUrl == null || payUrl.isEmpty()) {
            finish()
            return
        }
        PrettyLogger.debug(" url on create == $payUrl")
        val header = HashMap<String, String>()
        // Only this first load carries the Referer header; the later loadUrl calls in the client
        // pass no extra headers.
        header["Referer"] = "https://www.shop.example/"
        webView!!.loadUrl(payUrl, header)
        webView!!.visibility = View.VISIBLE
        val settings: WebSettings = webView!!.settings
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        webView!!.setVerticalScrollBarEnabled(false)
        webView!!.setHorizontalScrollBarEnabled(false)
        settings.setDomStorageEnabled(true)
        showLoading()
        settings.builtInZoomControls = false
        webView!!.requestFocus()
        webView!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                PrettyLogger.debug("url ====== $url ")
                if (url == null)
                    throw NullPointerException()
                // The progress UI is dismissed for both the Alipay client host and WeChat pay
                // links, before either is handled below.
                if (url.contains("https://mclient.alipay.com") || url.contains("weixin://wap/pay?")) {
                    dismissProgress()
                }
                // Returning true keeps the WebView from loading the weixin: link itself. If no app
                // takes the intent, the exception is only printed and the screen still finishes.
                if (url.contains("weixin://wap/pay?")) {
                    hideLoading()
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    finish()
                    return true
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // Hand the Alipay scheme over to the installed Alipay app
                    try {
                        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        finish()
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Reached only when startActivity threw, for example when no app handles an
                    // "alipays:" link; false leaves the URL to the WebView's own loading.
                    return false
                } else if (url.startsWith("http://api.shop.example/ver2_pay/Wapnotify/alireturn/")) {
                    PrettyLogger.debug(" has ")
                    webView?.loadUrl(url)
                    dismissProgress()
                    finish()
                    return true
                } else if (!url.contains("https://wx.tenpay.com")) {
                    webView?.loadUrl(url)
                    return true
                }
                return false
            }


            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                PrettyLogger.debug(" errorCode = $errorCode description = $description failingUrl = $failingUrl")
            }
        }

    }

    /**
     * Only delegates to dismissProgress from BaseActivity.
     */
    private fun hideLoading() {
        dismissProgress()
    }
}
