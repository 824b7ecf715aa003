/*
 * Shows a paged list of categories from the raise table, one row per category_id, read from the
 * asset database twenty groups at a time. initRecyclerView either restores position, page, group
 * count, items and end state from a Bundle, or counts the groups and loads page one. loadPage
 * reads on the shared executor and posts the rows to the handler. The handler sets the footer
 * state and fills the adapter. Tapping an item opens ItemDetailsActivity for that category.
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
import com.lantavan.goodname.bean.SaveBean;
import com.lantavan.goodname.ui.activity.ItemDetailsActivity;
import com.lantavan.goodname.ui.adapter.TextItemAdapter;
import com.fenrelin.recycler.PageRecyclerView;
import com.fenrelin.recycler.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssetDatabase;
import unnamed.DensityUtils;
import unnamed.LoadNextListener;
import unnamed.ViewBinder;

public class ParentingFragment extends BaseFragment implements ViewBinder<NameItem>, LoadNextListener {

	@BindView(R.id.page_recycler_view) PageRecyclerView recyclerView;
	private TextItemAdapter adapter;
	private SQLiteDatabase database;
	/**
	 * Number of distinct category groups in raise, compared against page * 20 to decide whether
	 * another page exists.
	 */
	private long count = 0;
	private int position = 0;
	private List<NameItem> nameItems = new ArrayList<>();
	private boolean isTheEnd = false;
	private static final int LOAD_MESSAGE_WHAT = 24;
	/**
	 * One-based page number, read by loadPage on the executor thread.
	 */
	private int page = 1;
	private Context context;
	private Intent intent;

	@Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_recycler_view, group, false);
		// context is captured here, before onViewCreated, so initRecyclerView can build the
		// adapter with it.
		context = getContext();
		return view;
	}

	@Override public void onViewCreated(View view,@Nullable Bundle savedState) {
		super.onViewCreated(view, savedState);
		ButterKnife.bind(this, view);

		initRecyclerView(savedState);
	}

	private void initRecyclerView(@Nullable Bundle savedState){
		// Every saved field, position included, is restored here. Without a Bundle the defaults
		// stay and the database query decides the first load.
		if (savedState != null) {
			position = savedState.getInt("position", 0);
			page = savedState.getInt("page", 1);
			count = savedState.getLong("count", 0);
			SaveBean saveBean = (SaveBean) savedState.getSerializable("saveBean");
			if (saveBean != null)
				nameItems = saveBean.nameItems;
			isTheEnd = savedState.getBoolean("isTheEnd", false);
		}
		adapter = new TextItemAdapter(context);
		adapter.setOnItemClickListener(this);

		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view,
							   RecyclerView parent, RecyclerView.State state) {
				outRect.set(0, 0, 0, DensityUtils.dpToPx(1.0F));
			}
		});
		recyclerView.setAdapter(adapter);
		recyclerView.setLoadNextListener(this);

		// Restored items are shown and scrolled to the saved position. An exception is logged and
		// setup goes on.
		try {
			if (nameItems != null && nameItems.size() != 0) {
				adapter.setItems(nameItems);
				recyclerView.scrollToPosition(position);
			}

			if (isTheEnd)
				recyclerView.setState(LoadingFooter.State.TheEnd);

		} catch (Exception e) {
			PrettyLogger.error(e.getMessage());
			e.printStackTrace();
		}
		database = AssetDatabase.openDatabase(BabyNameApplication.getAppContext());
		// Only a fresh start counts the groups and loads page one. Zero groups means no load at
		// all.
		if (savedState == null) {
			count = countRaiseGroups();
			if (count != 0) loadPage();
		}
	}


	/**
	 * page is raised before loadPage, so the query reads the next offset.
	 */
	@Override public void onLoadNext() {
		page++;
		loadPage();
	}

	/**
	 * Passes the category id, the item's title and the fixed tab name "raise" to
	 * ItemDetailsActivity. A null item is ignored.
	 */
	@Override public void bindView(NameItem item, View view) {
		if(item != null){
			intent = new Intent(context, ItemDetailsActivity.class);
			intent.putExtra("category_id", item.getCategory_id());
			intent.putExtra("title", item.getTitle());
			intent.putExtra("tab_name", "raise");
			startActivity(intent);
		}
	}

	private long countRaiseGroups() {
		long num = 0;
		SQLiteStatement sqLiteStatement = null;
		// The inner query yields one row per distinct category_id, so the outer count is the
		// number of categories, not of rows.
		String sql = "select count(1) AS c from (select 1 from \"raise\" group by  category_id)";
		sqLiteStatement = database.compileStatement(sql);
		num = sqLiteStatement.simpleQueryForLong();
		sqLiteStatement.close();
		PrettyLogger.debug("count === " + num);
		return num;
	}

	public void loadPage() {
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				// Page 2 gives begin 20, so the query ends with "limit 20,20".
				int begin = (page-1) * 20;
				// group by returns one row per category_id, and SQLite fills the other columns
				// from some row of that group.
				String sql = "select * from raise group by category_id limit " + begin + ",20;";
				Cursor cursor = database.rawQuery(sql, null);
				if (cursor != null) {
					// This local count is the number of rows in this page and hides the total held
					// in the field.
					int count = cursor.getCount();
					PrettyLogger.debug("count = " + count);
					if(count != 0){

						ArrayList<NameItem> list = new ArrayList<>();
						while (cursor.moveToNext()) {
							NameItem item = new NameItem();
							item.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
							int categoryId = cursor.getInt(cursor.getColumnIndex("category_id"));
							String title = cursor.getString(cursor.getColumnIndex("title"));
							item.setCategory_id(categoryId);
							// Title is set from the category_title column and category_title from
							// title, so bindView's title extra carries the category_title value.
							item.setTitle(cursor.getString(cursor.getColumnIndex("category_title")));
							item.setCategory_title(title);
							list.add(item);
						}
						cursor.close();
						Message msg = new Message();
						msg.what = LOAD_MESSAGE_WHAT;
						msg.obj = list ;
						// An empty page sends nothing, so the items and footer keep their state.
						handler.sendMessage(msg);
					} else {
						cursor.close();
					}
				}

			}
		});
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		if(recyclerView != null) {
			// Saves the last visible position and every field initRecyclerView restores. Nothing
			// is saved when the view was never bound.
			outState.putInt("position", ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
			outState.putLong("count", count);
			outState.putInt("page", page);
			boolean isTheEnd = recyclerView.getState() == LoadingFooter.State.TheEnd;
			outState.putBoolean("isTheEnd", isTheEnd);
			SaveBean saveBean = new SaveBean();
			saveBean.nameItems = adapter.getItems();
			outState.putSerializable("saveBean", saveBean);
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Handler() with no looper binds to the thread that constructs the fragment, so rows from the
	 * executor are applied there.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if(msg.what == LOAD_MESSAGE_WHAT && recyclerView != null)
			{
				nameItems = (ArrayList<NameItem>)msg.obj;
				if(nameItems != null) {
					// With 7 groups, page 1 gives 20, which is not below 7, so the footer becomes
					// TheEnd at once. With 45 groups, page 2 gives 40 < 45 and stays Idle.
					if(page * 20 < count )
						recyclerView.setState(LoadingFooter.State.Idle);
					else
						recyclerView.setState(LoadingFooter.State.TheEnd);

					adapter.setItems(nameItems);
					recyclerView.notifyDataChanged();
				} else {
					recyclerView.setState(LoadingFooter.State.TheEnd);
				}
			}
		}
	};

}
