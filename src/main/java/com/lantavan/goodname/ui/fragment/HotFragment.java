/*
 * Shows a WebView page under a title bar, set up from fragment arguments: an optional url to load,
 * a title that replaces the app name, and an isShowBack flag. Links tapped in the page load in
 * place when the host activity is ShowWebActivity. From any other host they open a new
 * ShowWebActivity that carries the url. Load errors hide the WebView, SSL errors cancel the load,
 * and JavaScript alerts are confirmed without showing a dialog.
 */
package com.lantavan.goodname.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.ui.activity.ShowWebActivity;

public class HotFragment extends BaseFragment {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_view)
    WebView mWebView;

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PrettyLogger.info(" web view url == " + url);
            if (mActivity instanceof ShowWebActivity) {
                mWebView.loadUrl(url);
            } else {
                // The url and a fixed details title travel inside a nested Bundle under the
                // "bundle" extra, not as top-level extras.
                Intent intent = new Intent(mContext, ShowWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", "详情");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
            // Returning true in both branches stops the WebView from loading the link by itself.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // After a failed load only the title bar is left on screen. Only initWebView sets the
            // view visible again.
            mWebView.setVisibility(View.GONE);
            PrettyLogger.info(" errorCode = " + errorCode + " description = " + description
                    + " failingUrl = " + failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler stops the load rather than continuing past the certificate
            // error.
            handler.cancel();
            Log.i("888", " 161 error = " + error.toString());
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
                                              String realm) {
            PrettyLogger.info("host: " + host + " realm: " + realm);
        }
    };

    private FragmentManager mFragmentManager;
    private Activity mActivity;
    private Context mContext;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hot_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        initWebView();
    }

    private void initWebView() {
        mActivity = getActivity();
        mContext = getContext();
        final Bundle bundle = getArguments();
        // The app name is only a default; a non-empty title argument replaces it below.
        title.setText(getResources().getString(R.string.app_name));
        onViewReady(title);
        // With no arguments at all, the back button stays visible and no page is loaded. With
        // arguments, the back button is hidden unless isShowBack is true.
        if (bundle != null) {
            if (!bundle.getBoolean("isShowBack", false)) {
                back.setVisibility(View.GONE);
            }
            String pageTitle = bundle.getString("title");
            if (!TextUtils.isEmpty(pageTitle)) {
                title.setText(pageTitle);
            }
            String url = bundle.getString("url");
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            }
        }
        mWebView.setVisibility(View.VISIBLE);
        mFragmentManager = getActivity().getSupportFragmentManager();
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        ws.setDomStorageEnabled(true);
        ws.setBuiltInZoomControls(false);
        mWebView.requestFocus();
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(new HotChromeClient());

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.back)
    public void back() {
        mActivity.finish();
    }

    private class HotChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming the result and returning true marks the alert as handled, so the page
            // goes on without a visible dialog.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

}
