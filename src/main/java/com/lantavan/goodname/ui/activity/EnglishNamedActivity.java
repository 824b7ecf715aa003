/*
 * Lists English names from a bundled SQLite database in pages of 20, filtered by sex, a
 * name-length range and an optional name fragment taken from the launch intent. initData counts
 * the matching rows once, then loadPage runs the page query on the base class executor. The rows
 * are posted to the main-thread handler, which hands them to the adapter and sets the footer to
 * Idle or TheEnd. onLoadNext advances currentPage and loads again. buildQuery and queryArgs must
 * stay in step, because the count and the page query both bind the same argument array to the same
 * placeholders.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.EnglishBean;
import com.lantavan.goodname.ui.adapter.EnglishNameAdapter;
import com.fenrelin.recycler.PageRecyclerView;
import com.fenrelin.recycler.widget.LoadingFooter;

import java.util.ArrayList;

import unnamed.AppManager;
import unnamed.AssetDatabase;
import unnamed.DensityUtils;
import unnamed.LoadNextListener;

public class EnglishNamedActivity extends BaseActivity implements View.OnClickListener, LoadNextListener {

    /**
     * Message code that ties the message built in loadPage to the handler's branch.
     */
    private static final int MSG_NAMES_LOADED = 234;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.page_recycler_view)
    PageRecyclerView recyclerView;
    private EnglishNameAdapter adapter;
    /**
     * Stays 1 unless the "sex" extra equals "女", in which case it becomes 2; it is written into
     * the SQL as a number.
     */
    private int sex = 1;
    private Intent launchIntent;
    private String nameFilter;
    private String lengthStart;
    private SQLiteDatabase database;
    private long totalCount;
    /**
     * A 1-based page index that pageOffset turns into a row offset.
     */
    private int currentPage = 1;
    private String lengthEnd;
    /**
     * A Handler built with the no-argument constructor uses the looper of the thread that creates
     * the activity. handleMessage therefore runs on that thread while the queries run on the
     * executor.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_NAMES_LOADED) {
                // A null view field means the bindings are gone, so a page that arrives late is
                // dropped.
                if (recyclerView == null) return;
                dismissProgress();
                // For example, with totalCount 45, page 2 gives 40 < 45, so the footer stays Idle;
                // page 3 gives 60, so TheEnd is shown.
                if (currentPage * 20 < totalCount) {
                    recyclerView.setState(LoadingFooter.State.Idle);
                } else {
                    recyclerView.setState(LoadingFooter.State.TheEnd);
                }

                ArrayList<EnglishBean> list = (ArrayList<EnglishBean>) msg.obj;
                // An empty page still updates the footer above but leaves the adapter untouched.
                if (list == null || list.size() == 0) return;
                adapter.setData(list);
                recyclerView.notifyDataChanged();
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
        setContentView(R.layout.activity_item_details);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        showLoading();
        title.setText(getResources().getString(R.string.take_english_name));
        setTextTypeface(title);
        back.setOnClickListener(this);
        database = AssetDatabase.openDatabase(BabyNameApplication.getAppContext());
        launchIntent = getIntent();
        if (launchIntent.getStringExtra("sex").equals("女")) {
            sex = 2;
        }
        adapter = new EnglishNameAdapter(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets 10dp of spacing on the left and right, 20dp on top and none at
                // the bottom.
                outRect.set(DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(10.0F), 0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadNextListener(this);
        recyclerView.setAdapter(adapter);

        nameFilter = launchIntent.getStringExtra("name");
        lengthStart = launchIntent.getStringExtra("state");
        lengthEnd = launchIntent.getStringExtra("end");
        // Counted once; the handler later compares currentPage * 20 with this fixed total.
        totalCount = queryTotalCount();

        // With no matches, no page query is run; the footer shows the hint text and paging stops.
        if (totalCount != 0) {
            loadPage();
        } else {
            dismissProgress();
            recyclerView.setNextText("请输入正确的英文姓氏");
            recyclerView.setState(LoadingFooter.State.TheEnd);
        }
    }

    private long queryTotalCount() {
        // Wraps the list query so the count uses exactly the same filter, giving select count(1)
        // AS c from (SELECT * FROM english_names where ...).
        String sql = "select count(1) AS c from (" + buildQuery() + ")";
        SQLiteStatement statement = database.compileStatement(sql);
        statement.bindAllArgsAsStrings(queryArgs());
        long count = statement.simpleQueryForLong();
        statement.close();
        return count;
    }

    private String buildQuery() {
        String sql;
        // The name filter adds a third placeholder. The length bounds and the name pattern go
        // through placeholders, while sex is an int written directly into the SQL text.
        if (TextUtils.isEmpty(nameFilter)) {
            sql = "SELECT * FROM english_names where (namelength between ?" +
                    " and ?) and sex = " + sex + " ";
        } else {
            sql = "SELECT * FROM english_names where (namelength between ?"
                    + " and ?) and sex = " + sex + " and Name like ? ";
        }
        return sql;
    }

    /**
     * Arguments bound to the placeholders of {@link #buildQuery()}.
     */
    private String[] queryArgs() {
        // For example, nameFilter "an" with bounds "3" and "5" binds {"3","5","%an%"}, matching
        // names that contain "an" and have a length from 3 to 5 inclusive.
        return TextUtils.isEmpty(nameFilter)
                ? new String[]{lengthStart, lengthEnd}
                : new String[]{lengthStart, lengthEnd, "%" + nameFilter + "%"};
    }

    private void loadPage() {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // For example, currentPage 3 gives offset 40, so the SQL ends in "limit 40,20" and
                // returns rows 41 to 60.
                String sql = buildQuery() + "limit " + pageOffset() + ",20";
                // This runs on the executor thread. pageOffset reads currentPage when the task
                // starts, not when it was queued.
                Cursor cursor = database.rawQuery(sql, queryArgs());
                ArrayList<EnglishBean> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    EnglishBean bean = new EnglishBean();
                    bean.id = cursor.getInt(cursor.getColumnIndex("Id"));
                    bean.cnWord = cursor.getString(cursor.getColumnIndex("Cnword"));
                    bean.eIndex = cursor.getString(cursor.getColumnIndex("EIndex"));
                    bean.name = cursor.getString(cursor.getColumnIndex("Name"));
                    bean.language = cursor.getString(cursor.getColumnIndex("Language"));
                    bean.nameLength = cursor.getInt(cursor.getColumnIndex("NameLength"));
                    bean.mean = cursor.getString(cursor.getColumnIndex("Mean"));

                    list.add(bean);
                }
                cursor.close();
                // The list travels as the message object, and the handler casts it back to
                // ArrayList<EnglishBean>.
                Message message = new Message();
                message.what = MSG_NAMES_LOADED;
                message.obj = list;
                handler.sendMessage(message);
            }
        });
    }

    private int pageOffset() {
        return (currentPage - 1) * 20;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void onLoadNext() {
        // The page is incremented before loading, so the first call after the initial load fetches
        // page 2.
        currentPage++;
        loadPage();
    }
}
