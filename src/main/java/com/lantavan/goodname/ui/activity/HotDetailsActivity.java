/*
 * Shows one article whose address arrives in the "url" extra. That address is wrapped in an
 * HttpBean and handed to handleResponse, and onSuccess or onFailure then gets the outcome together
 * with the request's type. For the details type, onSuccess parses the text on the executor into a
 * title and a body, rendering the body's HTML to plain text. It posts both in a Bundle to handler,
 * which calls dismissProgress and fills the views on the main thread.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.R;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.bean.HttpBean;
import com.lantavan.goodname.bean.ItemData;

import unnamed.AppManager;
import unnamed.JsonUtil;

public class HotDetailsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Tags this screen's request, so onSuccess only parses responses carrying this type.
	 */
	private static final long TYPE_DETAILS = -1129831598L;
	private String url;
	private Intent intent;
	private HttpBean httpBean;

	@BindView(com.lantavan.goodname.R.id.back)
	LinearLayout back;
	@BindView(R.id.title)
	TextView title;
	@BindView(com.lantavan.goodname.R.id.content)
	TextView content;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// A null title means the views are no longer bound, so late messages are dropped; only
			// what 80 is handled.
			if (HotDetailsActivity.this.title == null
					|| msg.what != 80) {
				return;
			}

			dismissProgress();

			Bundle bundle = msg.getData();
			String contentString = bundle.getString("content");
			String titleString = bundle.getString("title");
			// An empty string, as after a failed parse, keeps the text already in the layout.
			if (!TextUtils.isEmpty(contentString)) {
				content.setText(contentString);
			}
			if (!TextUtils.isEmpty(titleString)){
				title.setText(titleString);
			}
		}
	};

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.lantavan.goodname.R.layout.activity_hot_details);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		initToolbar();
		back.setOnClickListener(this);
		intent = getIntent();
		url = intent.getStringExtra("url");

		// With no url, no request is made and the layout's own text stays.
		if (!TextUtils.isEmpty(url)) {
			requestDetails();
		}
	}

	/**
	 * The title bar is the layout's own back and title views; the title gets the screens' title
	 * typeface, as on the other list and detail screens.
	 */
	private void initToolbar() {
		setTextTypeface(title);
	}

	private void requestDetails() {
		httpBean = new HttpBean();
		httpBean.requset_type = 0;
		httpBean.url = url;
		httpBean.type = TYPE_DETAILS;
		handleResponse(httpBean);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.lantavan.goodname.R.id.back:
			AppManager.getInstance().finishActivity(this);
			break;
		}

	}

	@Override
	public void onFailure(long type, String message) {
		super.onFailure(type, message);
		dismissProgress();
	}

	@Override
	public void onSuccess(final long type, final String result) {
		super.onSuccess(type, result);
		// Text that starts like JSON goes to the JSON logger; anything else is logged as plain
		// debug output.
		if (result.startsWith("[") || result.startsWith("{")) {
			PrettyLogger.json(result);
		} else {
			PrettyLogger.debug(result);
		}
		if (type == TYPE_DETAILS) {
			getExecutor().execute(new Runnable() {

				@Override
				public void run() {
					Bundle bundle = new Bundle();
					// Any parse exception leaves the bundle empty, but the message is still sent
					// so handler calls dismissProgress.
					try {
						ItemData itemData = JsonUtil.parseItemData(result);
						if (itemData != null) {
							// Html.fromHtml turns the body markup into styled text, and
							// String.valueOf flattens that to a plain string for the Bundle.
							bundle.putString("content", String.valueOf(Html.fromHtml(itemData.getBody())));
							bundle.putString("title", itemData.getTitle());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message msg = new Message();
					msg.setData(bundle);
					msg.what = 80;
					handler.sendMessage(msg);
				}
			});
		}
	}
}
