/*
 * Lists fortune categories twenty at a time and opens a details screen for the tapped one.
 * setupViews first counts the distinct category_id groups in the fortune table. loadPage then
 * queries the page named by the page field on the executor and posts the rows to the handler,
 * which appends them and sets the footer to Idle or TheEnd. Scrolling to the end calls onLoadNext,
 * which advances page before loading, so page holds the page being fetched.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.NameItem;
import com.lantavan.goodname.ui.activity.ItemDetailsActivity;
import com.lantavan.goodname.ui.adapter.TextItemAdapter;
import com.fenrelin.recycler.PageRecyclerView;
import com.fenrelin.recycler.widget.LoadingFooter;

import java.util.ArrayList;

import unnamed.AssetDatabase;
import unnamed.DensityUtils;
import unnamed.LoadNextListener;
import unnamed.ViewBinder;

public class FortuneTellFragment extends BaseFragment implements ViewBinder<NameItem>, LoadNextListener {

    private Context context;
    private Intent intent;
    private SQLiteDatabase database;

    private TextItemAdapter adapter;
    /**
     * Number of distinct categories, used to tell whether more pages remain.
     */
    private long categoryCount = 0;
    /**
     * 1-based number of the last page requested.
     */
    private int page = 1;
    private static final int MSG_LOAD_NAMES = 24;

    @BindView(R.id.page_recycler_view)
    PageRecyclerView recyclerView;


    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_LOAD_NAMES && recyclerView != null) {
                ArrayList<NameItem> list = (ArrayList<NameItem>) msg.obj;
                if (list != null) {
                    // More pages remain while the rows so far fall short of the count. With 45
                    // categories, pages 1 and 2 (20 and 40) leave Idle, and page 3 (60) sets
                    // TheEnd.
                    if (page * 20 < categoryCount) {
                        recyclerView.setState(LoadingFooter.State.Idle);
                    } else {
                        recyclerView.setState(LoadingFooter.State.TheEnd);
                    }
                    // Rows are appended, never replaced, so each page adds to the ones before.
                    adapter.addItems(list);
                    recyclerView.notifyDataChanged();
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_recycler_view, container, false);
        context = getContext();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
    }

    private void setupViews() {
        adapter = new TextItemAdapter(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Puts a 1 dp gap below every row, in pixels for the screen density.
                outRect.set(0, 0, 0, DensityUtils.dpToPx(1.0F));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadNextListener(this);

        database = AssetDatabase.openDatabase(BabyNameApplication.getAppContext());

        // The count is queried on the calling thread before any load; with zero categories, no
        // page is requested at all.
        categoryCount = queryCategoryCount();
        if (categoryCount != 0) {
            loadPage();
        }
    }

    @Override
    public void onLoadNext() {
        // Incremented before loading because loadPage builds its offset from page when the worker
        // runs.
        page++;
        loadPage();
    }


    @Override
    public void onItemClick(NameItem item, View view) {
        if (item != null) {
            intent = new Intent(context, ItemDetailsActivity.class);
            // The category id and title go to the details screen together with the fixed tab name
            // fortune.
            intent.putExtra("category_id", item.getCategory_id());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("tab_name", "fortune");
            startActivity(intent);
        }
    }

    private long queryCategoryCount() {
        // Counts groups, not rows: several rows that share a category_id count once, matching the
        // grouped page query.
        String sql = "select count(1) AS c from (select 1 from \"fortune\" group by " + "category_id)";
        SQLiteStatement statement = database.compileStatement(sql);
        // simpleQueryForLong reads the single value of the first row.
        long count = statement.simpleQueryForLong();
        statement.close();
        PrettyLogger.debug("count === " + count);
        return count;
    }


    /**
     * Reads the page field when the worker runs and needs database, which setupViews opens, to be
     * set already.
     */
    public void loadPage() {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // SQLite reads "limit a,b" as offset a, count b: page 1 gives limit 0,20 and page
                // 2 gives limit 20,20.
                String sql = "select * from fortune group by category_id limit "
                        + ((page - 1) * 20) + "," + "20;";
                Cursor cursor = database.rawQuery(sql, null);
                if (cursor != null) {
                    int count = cursor.getCount();
                    PrettyLogger.debug("count = " + count);
                    // An empty page posts nothing, so the list and footer keep their current
                    // state.
                    if (count != 0) {
                        ArrayList<NameItem> list = new ArrayList<NameItem>();
                        while (cursor.moveToNext()) {
                            NameItem item = new NameItem();
                            item.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                            item.setCategory_id(cursor.getInt(cursor.getColumnIndex("category_id")));
                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            item.setTitle(cursor.getString(cursor.getColumnIndex("category_title")));
                            item.setCategory_title(title);
                            list.add(item);
                        }
                        cursor.close();

                        Message message = new Message();
                        message.what = MSG_LOAD_NAMES;
                        message.obj = list;
                        handler.sendMessage(message);
                    } else {
                        cursor.close();
                    }
                }
            }
        });
    }
}
