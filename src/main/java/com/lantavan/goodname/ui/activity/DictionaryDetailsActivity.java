/*
 * Looks up one word through a remote dictionary API and shows its pinyin, traditional form and
 * explanations. The word arrives as the "data" extra. initData shows the loading indicator, fills
 * the header and calls queryDictionary, which URL-encodes the word into an API url and passes an
 * HttpBean to the base class's handleResponse. Replies are handled in onSuccess and onFailure, and
 * both hide the progress indicator. onSuccess acts only on requests tagged with
 * DICTIONARY_REQUEST_ID and parses them with JsonUtil.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.DictionaryDetails;
import com.lantavan.goodname.bean.HttpBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.ApiHelper;
import unnamed.AppManager;
import unnamed.JsonUtil;

public class DictionaryDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This tag is stored in HttpBean.type and compared against requestId in onSuccess to pick out
     * this screen's reply.
     */
    private static final long DICTIONARY_REQUEST_ID = 1194924;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.commentary)
    TextView commentary;
    private Intent intent;
    private String word;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_details);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        showLoading();
        intent = getIntent();
        word = intent.getStringExtra("data");
        back.setOnClickListener(this);
        if (TextUtils.isEmpty(word)) {
            AppManager.getInstance().finishAll();
        }
        title.setText(getResources().getString(R.string.dictionary));
        setTextTypeface(title);
        txt.setText(word);
        queryDictionary();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    /**
     * 字典查询
     */
    public void queryDictionary() {
        HttpBean bean = new HttpBean();
        try {
            PrettyLogger.debug(word);
            // UTF-8 percent-encoding lets a Chinese word sit in the url path. Java requires every
            // platform to support UTF-8, so the catch below is not expected to run.
            bean.url = ApiHelper.buildApiUrlWithPath(1, URLEncoder.encode(word, "UTF-8"));
            PrettyLogger.info(bean.url);
            bean.requset_type = 0;
            bean.type = DICTIONARY_REQUEST_ID;
            handleResponse(bean);
        } catch (UnsupportedEncodingException e) {
            PrettyLogger.error("e == " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(long type, String errorMessage) {
        // Progress is hidden for any failed request, whatever its type.
        super.onFailure(type, errorMessage);
        dismissProgress();
    }

    @Override
    public void onSuccess(long requestId, String data) {
        super.onSuccess(requestId, data);
        if (requestId == DICTIONARY_REQUEST_ID) {
            dismissProgress();
            try {
                DictionaryDetails bean = JsonUtil.parseDictionaryDetails(data);
                if (bean != null) {
                    // The commentary is two labelled lines: the pinyin first, then the traditional
                    // form.
                    StringBuffer sb = new StringBuffer();
                    sb.append("拼音：").append(bean.getPinyin2()).append("\n");
                    sb.append("繁体：").append(bean.getFanti());
                    commentary.setText(sb);

                    StringBuffer content2 = new StringBuffer();
                    content2.append(bean.getJibenjieshi()).append("\n");
                    content2.append(bean.getXiangxijieshi());
                    // The basic and detailed explanations are joined and rendered as HTML.
                    // Html.fromHtml treats the plain newline as whitespace, so the two parts are
                    // separated only by any tags the reply itself carries.
                    content.setText(Html.fromHtml(content2.toString()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
