/*
 * Shows the description of one surname read from the bundled SQLite database. The surname comes in
 * the "title" extra. initViews shows the loading indicator, sets the surname as the title and
 * calls loadContent, which runs a parameterised query on the base class executor and posts the
 * "info" text to a main-thread handler. The handler hides the progress indicator and renders the
 * text as HTML, skipping an empty result or a cleared content view.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.R;

import unnamed.AppManager;
import unnamed.AssetDatabase;

public class FamilyDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message code shared by loadContent and the handler.
     */
    private static final int MSG_CONTENT_LOADED = 234;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.content)
    TextView content;
    private Intent launchIntent;
    private String familyName;
    private SQLiteDatabase database;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CONTENT_LOADED) {
                dismissProgress();
                String textP = (String) msg.obj;
                // Progress is hidden before this check, so an empty result still ends the loading
                // state.
                if (TextUtils.isEmpty(textP) || content == null) return;
                content.setText(Html.fromHtml(textP));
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
        setContentView(R.layout.activity_hot_details);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        showLoading();
        launchIntent = getIntent();
        familyName = launchIntent.getStringExtra("title");
        if (TextUtils.isEmpty(familyName)) {
            finish();
        }
        back.setOnClickListener(this);
        title.setText(familyName);
        setTextTypeface(title);
        loadContent();
    }

    private void loadContent() {
        database = AssetDatabase.openDatabase(BabyNameApplication.getAppContext());
        // The surname is bound as an argument rather than placed in the SQL text, so quotes inside
        // it need no escaping.
        final String sql = "select * from xing where title = ?";
        final String[] args = new String[]{familyName};
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = database.rawQuery(sql, args);
                String content = "";
                // If several rows match, the last row's info is used. If none match, the empty
                // string is posted and the handler leaves the content unchanged.
                while (cursor.moveToNext()) {
                    content = cursor.getString(cursor.getColumnIndex("info"));
                }
                cursor.close();
                handler.obtainMessage();
                Message message = new Message();
                message.what = MSG_CONTENT_LOADED;
                message.obj = content;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }
}
