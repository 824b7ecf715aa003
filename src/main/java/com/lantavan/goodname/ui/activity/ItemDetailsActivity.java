/*
 * Lists one category's rows from a local SQLite table, 20 per page. The intent supplies the table
 * name ("tab_name") and the category ("category_id", default 1). initData counts matching rows
 * once and, if there are any, loads page 1. loadItems queries the current page on the executor and
 * posts the rows to handler, which appends them and sets the footer to Idle or TheEnd; onLoadNext
 * advances page and loads again. Tapping a row opens HotDetailsActivity with a URL built from the
 * row id. The pay callbacks route to login or payment.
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
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.NameItem;
import com.lantavan.goodname.ui.adapter.TextItemAdapter;
import com.lantavan.goodname.ui.fragment.PayDialogFragment;
import com.fenrelin.recycler.PageRecyclerView;
import com.fenrelin.recycler.widget.LoadingFooter;

import java.util.ArrayList;

import unnamed.ApiHelper;
import unnamed.AppManager;
import unnamed.AssetDatabase;
import unnamed.DensityUtils;
import unnamed.LoadNextListener;
import unnamed.PrefStore;
import unnamed.ViewBinder;

public class ItemDetailsActivity extends BaseActivity implements
		View.OnClickListener, PayDialogFragment.PayCallback, ViewBinder<NameItem>, LoadNextListener {
	/**
	 * Marks page-result messages; handler drops any other what value.
	 */
	private static final int PAGE_MESSAGE = 24;

	@BindView(R.id.back)
	LinearLayout back;
	@BindView(android.support.v4.R.id.title)
	TextView title;
	@BindView(R.id.page_recycler_view)
	PageRecyclerView recyclerView;
	private PayDialogFragment payDialog;
	private TextItemAdapter adapter;
	/**
	 * Page numbers start at 1; computeOffset turns the page into a row offset.
	 */
	private int page = 1;
	private String tabName;
	private int categoryId;

	/**
	 * Counted once in initData and compared against page * 20 to decide the footer state.
	 */
	private long totalCount = 0;
	private SQLiteDatabase database;
	private Intent intent;
	private PrefStore userManager;
	private boolean isBuy;
	private boolean isLogin;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// A null recyclerView means the views are unbound, so late results are dropped.
			if (msg.what != PAGE_MESSAGE || recyclerView == null) {
				return;
			}

			ArrayList<NameItem> newItems = (ArrayList<NameItem>) msg.obj;

			if (newItems == null) {
				return;
			}

			// More rows remain while page * 20 is below the total. With a total of 45, page 2
			// gives 40 < 45, so Idle; page 3 gives 60, so TheEnd.
			if (page * 20 < totalCount) {
				recyclerView.setState(LoadingFooter.State.Idle);
			} else {
				recyclerView.setState(LoadingFooter.State.TheEnd);
			}

			adapter.addAll(newItems);
			recyclerView.notifyDataChanged();
		}
	};

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item_details);
		ButterKnife.bind(this);
		initData();
	}

	private void initData() {
		intent = getIntent();
		tabName = intent.getStringExtra("tab_name");
		// Falls back to category 1 when the extra is absent.
		categoryId = intent.getIntExtra("category_id",1);
		String titleStr = intent.getStringExtra("title");
		back.setOnClickListener(this);

		title.setText(titleStr);
		setTextTypeface(title);

		adapter = new TextItemAdapter(this);
		adapter.setOnItemClickListener(this);

		recyclerView.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
					RecyclerView.State state) {
				outRect.set(0, 0, 0, DensityUtils.dpToPx(1.0F));
			}
		});

		recyclerView.setAdapter(adapter);
		recyclerView.setLoadNextListener(this);
		userManager = PrefStore.getInstance(BabyNameApplication.getAppContext());
		database = AssetDatabase
				.openDatabase(BabyNameApplication.getAppContext());
		totalCount = queryCount();
		// With no matching rows, no page is loaded and the list stays empty.
		if (totalCount == 0) {
			return;
		}
		loadItems();
	}

	@Override
	public void onLoadNext() {
		// page must advance before loadItems, because the query string reads page when the task
		// runs.
		page++;
		loadItems();
	}

	@Override
	public void onItemClick(NameItem item, View view) {
		if (null != item) {
			try {
				intent = new Intent(ItemDetailsActivity.this,
						HotDetailsActivity.class);
				// Any exception from building the URL or starting the screen is printed, and the
				// tap does nothing.
				String url  = ApiHelper.buildFallbackUrl(item.get_id());
				intent.putExtra("url", url);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private long queryCount() {
		String countSql = buildCountSql(tabName,categoryId);

		// The count query returns a single value, which simpleQueryForLong reads; the statement is
		// closed right after.
		SQLiteStatement statement = database.compileStatement(countSql);
		long count = statement.simpleQueryForLong();
		statement.close();
		PrettyLogger.debug("count === "+count);
		return count;
	}

	public void loadItems() {
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {

				String sql = buildQuerySql(tabName, categoryId);
				Cursor cursor = database.rawQuery(sql, null);
				if (null == cursor) {
					return;
				}
				int count = cursor.getCount();
				PrettyLogger.debug("count = "+count);
				// An empty page sends no message, so the adapter and footer are not updated.
				if (count == 0) {
					cursor.close();
					return;
				}
				ArrayList<NameItem> children = new ArrayList<NameItem>();
				while (cursor.moveToNext()) {
					NameItem item = new NameItem();
					// Column positions are looked up by name on every row; the rest of select * is
					// ignored.
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					int category_id = cursor.getInt(cursor
							.getColumnIndex("category_id"));
					String titleString = cursor.getString(cursor
							.getColumnIndex("title"));
					item.set_id(id);
					item.setCategory_id(category_id);
					String category_title = cursor.getString(cursor.getColumnIndex("category_title"));
					item.setTitle(titleString);
					item.setCategory_title(category_title);
					children.add(item);
				}
				cursor.close();

				// Only the freshly built msg below is sent.
				handler.obtainMessage();
				Message msg = new Message();
				msg.what = PAGE_MESSAGE;
				msg.obj = children;
				handler.sendMessage(msg);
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

	private String buildCountSql(String tableName,int categoryId) {
		// The table name goes through quoteIdentifier; categoryId is an int, so it is concatenated
		// directly.
		String sql = "select count(1) AS c from " + quoteIdentifier(tableName) + " where category_id = "+categoryId;
		return sql;
	}

	private String buildQuerySql(String tableName,int categoryId) {
		// SQLite "LIMIT a,b" reads b rows starting at offset a. Page 2 gives "limit 20,20".
		String sql = "select * from " + quoteIdentifier(tableName)+" where category_id = "+categoryId + " limit " + computeOffset() + ",20";
		return sql;
	}

	/**
	 * Wraps the name in double quotes and doubles any quote inside it, so my"tab becomes
	 * "my""tab". A null name becomes "null".
	 */
	private static String quoteIdentifier(String name) {
		return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
	}

	private int computeOffset() {
		// Page 1 gives 0 and page 3 gives 40.
		return (page - 1) * 20;
	}

	@Override
	public void onClose() {
		if (payDialog != null) {
			payDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, so it reflects the stored flag after returning from other
		// screens.
		isBuy = userManager.getBoolean("isBuy");
	}

	@Override
	public void onBuy() {
		isLogin = userManager.getBoolean("isLogin");

		// Without a login, the user goes to LoginActivity with goPay set; otherwise straight to
		// PayActivity. Both receive the same project name and a price of 19.
		if (!isLogin) {
			intent = new Intent(ItemDetailsActivity.this, LoginActivity.class);
			intent.putExtra("goPay", true);
		} else {
			intent = new Intent(ItemDetailsActivity.this, PayActivity.class);
		}

		intent.putExtra("project_name","育儿知识");
		intent.putExtra("price", 19);
		startActivity(intent);
		payDialog.dismiss();
	}
}
