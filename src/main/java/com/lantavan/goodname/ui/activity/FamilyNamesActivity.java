/*
 * Shows family names grouped under index letters, with a side bar of letters for jumping through
 * the list. initViews wires the list and calls loadFamilies. That method parses FamilyJson's JSON
 * on the executor into flat FamilyItem rows and a letters array, then posts the rows to handler,
 * which fills the side bar and adapter on the main thread. The items field is shared: handler
 * replaces it and scrollToLetter searches it. Tapping a row opens FamilyDetailsActivity with that
 * row's name.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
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

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.FamilyItem;
import com.lantavan.goodname.bean.FamilyJson;
import com.lantavan.goodname.ui.adapter.FamilyAdapter;
import com.lantavan.goodname.widget.SideBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppManager;
import unnamed.DensityUtils;
import unnamed.ViewBinder;

public class FamilyNamesActivity extends BaseActivity implements
		View.OnClickListener, SideBar.OnLetterChangedListener, ViewBinder<FamilyItem> {
	/**
	 * Marks load-result messages; handler ignores any other what value.
	 */
	private static final int LOAD_MESSAGE = 23134;
	private FamilyAdapter adapter;
	private Intent detailIntent;
	/**
	 * Starts empty, so a letter touched before data arrives matches nothing.
	 */
	private ArrayList<FamilyItem> items = new ArrayList<>();
	/**
	 * Holds one slot per JSON group, filled from that group's "index". A group with an empty data
	 * array leaves its slot null.
	 */
	private String[] letters;

	@BindView(R.id.back)
	LinearLayout back;
	@BindView(android.support.v4.R.id.title)
	TextView title;
	@BindView(R.id.side_bar)
	SideBar sideBar;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	/**
	 * Bound to the thread that builds the activity, so handleMessage runs where it may touch
	 * views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == LOAD_MESSAGE) {
				items = (ArrayList<FamilyItem>) msg.obj;
				// Even for a null or empty result, items has already been replaced, but the side
				// bar and adapter are left as they were.
				if (items == null || items.size() == 0) {
					return;
				}
				sideBar.setData(letters);
				adapter.addAll(items);
				adapter.notifyDataSetChanged();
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
		setContentView(R.layout.fragment_tools);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		sideBar.setOnTouchingLetterChangedListener(this);
		title.setText(getResources().getString(R.string.family_names));
		setTextTypeface(title);
		sideBar.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);

		adapter = new FamilyAdapter(this);
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
					RecyclerView.State state) {
				// Leaves a 1dp gap under every row as a divider.
				outRect.set(0, 0, 0, DensityUtils.dpToPx(1.0F));
			}
		});
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
		loadFamilies();
	}

	private void loadFamilies() {
		getExecutor().execute(new Runnable() {

			@Override
			public void run() {
				String familyData = FamilyJson.getFamilyJson();
				// Expects an array of objects, each with "index" and a "data" string array. For
				// example, [{"index":"A","data":["X","Y"]}] yields rows X (index "A") and Y (index
				// null), and letters ["A"].
				if (!TextUtils.isEmpty(familyData)) {
					try {
						ArrayList<FamilyItem> items = new ArrayList<>();

						JSONArray array = new JSONArray(familyData);
						letters = new String[array.length()];
						for (int i = 0; i < array.length(); i++) {
							JSONObject itemObject = array.getJSONObject(i);
							JSONArray dataArray = itemObject
									.getJSONArray("data");

							for (int j = 0; j < dataArray.length(); j++) {
								FamilyItem item = new FamilyItem();
								// Only the first row of a group carries the index, so a letter
								// jump lands on the start of its group.
								if (j == 0){
									item.index = itemObject.getString("index");
									letters[i] = itemObject.getString("index");
								}
								item.data = dataArray.getString(j);
								items.add(item);
							}
						}

						Message msg = new Message();
						msg.what = LOAD_MESSAGE;
						msg.obj = items;
						handler.sendMessage(msg);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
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

	@Override
	public void onLetterChanged(String s) {
		scrollToLetter(s);
	}

	/**
	 * Scans rows in order and scrolls to the first whose index equals letter. Rows without an
	 * index are skipped, an empty letter matches nothing, and with no match the list stays where
	 * it is.
	 */
	private synchronized void scrollToLetter(String letter) {
		for (int i = 0; i < items.size(); i++) {
			String temp = items.get(i).index;
			if (!TextUtils.isEmpty(temp) && !TextUtils.isEmpty(letter)) {
				if (letter.equals(temp)) {
					recyclerView.scrollToPosition(i);
					break;
				}
			}
		}
	}

	@Override
	public void onItemClick(FamilyItem item, View view) {
		if (item != null) {
			detailIntent = new Intent(FamilyNamesActivity.this,
					FamilyDetailsActivity.class);
			// The detail screen receives the family name under the key "title".
			detailIntent.putExtra("title", item.data);
			startActivity(detailIntent);
		}
	}
}
