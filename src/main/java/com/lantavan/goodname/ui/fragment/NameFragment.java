/*
 * Shows a paged list of fortune rows with category_id 1, read from the asset database twenty rows
 * at a time. initRecyclerView either restores the page, total count, items and end state from a
 * saved Bundle, or counts the rows and loads the first page. loadPage queries on the shared
 * executor and posts the rows to the handler. The handler sets the footer to Idle or TheEnd and
 * gives the rows to the adapter. Tapping an item opens HotDetailsActivity with a URL built from
 * the item id.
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
import com.lantavan.goodname.ui.activity.HotDetailsActivity;
import com.lantavan.goodname.ui.adapter.TextItemAdapter;
import com.fenrelin.recycler.PageRecyclerView;
import com.fenrelin.recycler.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiHelper;
import unnamed.AssetDatabase;
import unnamed.DensityUtils;
import unnamed.LoadNextListener;
import unnamed.ViewBinder;

public class NameFragment extends BaseFragment implements ViewBinder<NameItem>, LoadNextListener {

	@BindView(R.id.page_recycler_view) PageRecyclerView recyclerView;
	private TextItemAdapter adapter;
	private SQLiteDatabase database;
	/**
	 * Adapter position to scroll to after a restore, read from the saved Bundle in onCreateView.
	 */
	private int position = 0;
	/**
	 * Total matching rows; the handler compares it with page * 20 to decide whether more pages
	 * remain.
	 */
	private long count = 0;
	private boolean isTheEnd = false;
	private static final int LOAD_MESSAGE_WHAT = 23;
	/**
	 * One-based page number, read by loadPage on the executor thread.
	 */
	private int page = 1;
	private List<NameItem> nameItems = new ArrayList<>();
	private Context context;
	private Intent intent;

	@Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
		PrettyLogger.info("savedInstanceState 50 in null == " + (savedInstanceState == null ? " true" : false));
		if(savedInstanceState != null) {
			// Position is read here because initRecyclerView restores every other saved field but
			// not this one.
			position = savedInstanceState.getInt("position", 0);
		}

		return inflater.inflate(R.layout.page_recycler_view, group, false);
	}

	@Override public void onViewCreated(View view,@Nullable Bundle savedState) {
		super.onViewCreated(view, savedState);
		ButterKnife.bind(this, view);
		this.context = getContext();
		initRecyclerView(savedState);
	}

	private void initRecyclerView(@Nullable Bundle savedState){

		if (savedState != null) {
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

		try {
			// Restored items are shown at once and scrolled to the saved last visible position. An
			// exception here is logged and setup goes on.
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

		// The database is opened after the adapter is attached and before loadPage, whose query
		// needs it.
		database = AssetDatabase.openDatabase(BabyNameApplication.getAppContext());
		// After a restore neither the count query nor a first load runs, because both values come
		// from the Bundle. When the count is zero, nothing is loaded.
		if (savedState == null) {
			count = countFortunes();
			if (count != 0) loadPage();
		}
	}

	private long countFortunes() {
		long num = 0;
		SQLiteStatement sqLiteStatement = null;
		String sql = "SELECT count(1) AS C FROM fortune where category_id = 1";

		sqLiteStatement = database.compileStatement(sql);
		num = sqLiteStatement.simpleQueryForLong();
		sqLiteStatement.close();
		return num;
	}

	/**
	 * Called by the recycler view for more rows. page is raised first, so loadPage reads the new
	 * value.
	 */
	@Override public void onLoadNext() {
		page++;
		loadPage();
	}

	/**
	 * Registered as the adapter's item click listener. A null item is ignored; otherwise
	 * HotDetailsActivity starts with the built URL.
	 */
	@Override public void bindView(NameItem item, View view) {
		if(item != null){
			intent = new Intent(context, HotDetailsActivity.class);
			String url = ApiHelper.buildApiUrl(item.get_id());
			intent.putExtra("url", url);
			startActivity(intent);
		}
	}

	public void loadPage() {
		// The query runs on the shared executor, and its rows come back only through the handler.
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {

				// Page 3 gives begin 40, so the query ends with "limit 40,20".
				int begin = (page-1) * 20;
				String sql = "select * from fortune where category_id = 1 limit " + begin + ",20;";
				Cursor cursor = database.rawQuery(sql, null);
				if (cursor != null) {
					// This local count is the number of rows in this page and hides the total held
					// in the field.
					int count = cursor.getCount();
					PrettyLogger.debug("129 count = " + count);
					// An empty page sends no message, so the items and footer state stay as they
					// were.
					if(count != 0){

						ArrayList<NameItem> list = new ArrayList<>();
						while (cursor.moveToNext()) {
							NameItem item = new NameItem();
							item.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
							item.setCategory_id(cursor.getInt(cursor.getColumnIndex("category_id")));
							item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
							item.setCategory_title(cursor.getString(cursor.getColumnIndex("category_title")));
							list.add(item);
						}
						cursor.close();

						Message msg = new Message();
						msg.what = LOAD_MESSAGE_WHAT;
						msg.obj = list ;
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
			// Saves the last visible position plus everything initRecyclerView reads back. Nothing
			// is saved when the view was never bound.
			outState.putInt("position", ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
			outState.putLong("count", count);
			outState.putInt("page", page);
			SaveBean saveBean = new SaveBean();
			saveBean.nameItems = adapter.getItems();
			outState.putSerializable("saveBean", saveBean);

			boolean isTheEnd = recyclerView.getState() == LoadingFooter.State.TheEnd;
			outState.putBoolean("isTheEnd", isTheEnd);
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Handler() with no looper binds to the thread that constructs the fragment, so handleMessage
	 * runs there and not on the executor.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if(msg.what == LOAD_MESSAGE_WHAT && recyclerView != null)
			{

				nameItems = (ArrayList<NameItem>)msg.obj;
				if (nameItems != null) {
					// With count 45, page 2 gives 40 < 45 and the footer goes Idle. Page 3 gives
					// 60, which is not below 45, so the footer becomes TheEnd.
					if(page * 20 < count )
						recyclerView.setState(LoadingFooter.State.Idle);
					else
						recyclerView.setState(LoadingFooter.State.TheEnd);

					// setItems receives only the rows of the page just loaded.
					adapter.setItems(nameItems);
					recyclerView.notifyDataChanged();
				}
			}


		}
	};

}
