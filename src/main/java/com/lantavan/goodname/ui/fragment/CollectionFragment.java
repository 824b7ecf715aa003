/*
 * Shows the user's collected names from the collects table and lets the user open one or delete
 * several in an edit mode. loadCollects reads the table on the executor and hands the list to the
 * handler. The handler fills the adapter and switches the flipper to child 1 when there is nothing
 * to show. The right header button toggles between edit and delete; in edit mode the check
 * callbacks and the select-all box fill the selected list. deleteSelected deletes those rows one
 * by one, and message 2 then restores normal mode.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.ChName;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;
import com.lantavan.goodname.ui.adapter.ChNameListAdapter;
import com.lantavan.goodname.widget.CheckBox;
import com.fenrelin.recycler.PageRecyclerView;
import com.fenrelin.recycler.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppManager;
import unnamed.AssetDatabase;
import unnamed.DensityUtils;
import unnamed.ItemLongClickListener;
import unnamed.ViewBinder;

public class CollectionFragment extends BaseFragment implements
        View.OnClickListener, ChNameListAdapter.OnCheckListener, CollectDeleteDialog.OnDeleteListener, ViewBinder, ItemLongClickListener<ChName> {

    private Context context;
    private Intent intent;

    private ChNameListAdapter adapter;
    private SQLiteDatabase database;

    /**
     * The what code the handler checks for a finished load; message 2 marks a finished batch
     * delete.
     */
    private static final int MSG_LOAD_COLLECTS = 98;

    /**
     * Names checked in edit mode, added and removed by onCheck and the select-all box, and emptied
     * by deleteSelected after its deletes.
     */
    private List<ChName> selected = new ArrayList<>();

    @BindView(R.id.page_recycler_view)
    PageRecyclerView recyclerView;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id._head_bar)
    RelativeLayout mHeadBar;
    @BindView(android.support.v4.R.id.title)
    TextView title;
    @BindView(R.id.left_btn)
    LinearLayout back;
    @BindView(R.id.right_txt)
    TextView right;
    @BindView(R.id.all)
    LinearLayout all;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    /**
     * Runs on the thread that created the fragment, and the worker results are applied to the
     * views there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // recyclerView is null until ButterKnife binds it, so a result that arrives with no
            // views is dropped.
            if (MSG_LOAD_COLLECTS == msg.what && recyclerView != null) {
                recyclerView.setState(LoadingFooter.State.TheEnd);
                // The fresh query result replaces the whole list, so reloading on each resume does
                // not duplicate rows.
                adapter.clearItems();

                List<ChName> list = (List<ChName>) msg.obj;
                // With no collects, the edit button is hidden and child 1 of the flipper is shown
                // in place of the list.
                if (null == list || list.size() == 0) {
                    right.setVisibility(View.GONE);
                    viewFlipper.setDisplayedChild(1);
                } else {
                    adapter.addItems(list);
                    right.setVisibility(View.VISIBLE);
                }

                recyclerView.notifyDataChanged();

            } else if (msg.what == 2) {
                // Sent once the batch delete finishes. It leaves edit mode by restoring the edit
                // label, hiding the select-all row and all checkboxes, and unchecking everything.
                dismissProgressDialog();
                right.setVisibility(View.VISIBLE);
                all.setVisibility(View.GONE);
                right.setText("编辑");
                adapter.setShowCheckBox(false);
                adapter.setAllChecked(false);
                checkBox.setChecked(false);
                recyclerView.notifyDataChanged();
                // If the delete emptied the list, the edit button goes away and the flipper shows
                // child 1, as after an empty load.
                if (adapter.getDataCount() == 0) {
                    right.setVisibility(View.GONE);
                    viewFlipper.setDisplayedChild(1);
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_item_details, container, false);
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

        right.setVisibility(View.GONE);
        back.setOnClickListener(this);
        right.setOnClickListener(this);

        title.setText(getResources().getString(R.string.my_collection));
        mHeadBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        title.setTextColor(getResources().getColor(R.color.title));

        // Runs after binding in onViewCreated, so title is already set when it is passed on.
        onViewReady(title);

        database = AssetDatabase.openDatabase(BabyNameApplication.getAppContext());

        adapter = new ChNameListAdapter(context);
        adapter.setCheckListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Leaves a 1 dp gap above every row, converted to pixels for the screen density.
                outRect.set(0, DensityUtils.dpToPx(1.0F), 0, 0);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Taps reach onItemClick, which opens the details screen for the tapped name.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(adapter);
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox view, boolean isChecked) {
                // Checking the box marks every row and makes selected refer to what getAllItems
                // returns. Unchecking empties selected and clears every mark.
                if (isChecked) {
                    adapter.setAllChecked(true);
                    recyclerView.notifyDataChanged();
                    try {
                        selected.clear();
                        selected = adapter.getAllItems();
                    } catch (Exception e) {
                        PrettyLogger.error(e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    selected.clear();
                    adapter.setAllChecked(false);
                    recyclerView.notifyDataChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while the fragment is visible and its views are bound. Flipper
        // child 0 is restored first so the list can show again after an earlier empty result.
        if (getUserVisibleHint() && recyclerView != null) {
            viewFlipper.setDisplayedChild(0);
            loadCollects();
        }
    }

    @Override
    public void onItemClick(Object item, View view) {
        ChName chName = (ChName) item;
        openDetails(chName, view);
    }

    public void openDetails(ChName chName, View view) {
        if (chName != null) {
            intent = new Intent(context, ChNameDetailsActivity.class);
            intent.putExtra("xingshi", chName.getXing());
            // mingzi is the name after its first xing.length() characters: xing Li and name LiMing
            // give Ming. A surname longer than the name throws.
            intent.putExtra("mingzi", chName.getName().substring(chName.getXing().length(), chName.getName().length()));
            intent.putExtra("collect", true);
            intent.putExtra("id", chName.getId());
            startActivity(intent);
        }
    }

    public void showDeleteDialog(ChName chName, View view) {
        // The dialog calls onDelete after removing the row, so the list here stays in step with
        // the table.
        CollectDeleteDialog dialog = CollectDeleteDialog.newInstance(chName);
        dialog.setDeleteListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    private void loadCollects() {
        // The query runs on the executor, off the handler's thread, and only the finished list is
        // posted back.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String sql = "select _id,xing_,name_,score_ from collects";
                Cursor cursor = database.rawQuery(sql, null);

                List<ChName> chNames = new ArrayList<ChName>();
                while (cursor.moveToNext()) {
                    ChName chName = new ChName();
                    chName.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                    chName.setName(cursor.getString(cursor.getColumnIndex("name_")));
                    chName.setScore(cursor.getFloat(cursor.getColumnIndex("score_")));
                    chName.setXing(cursor.getString(cursor.getColumnIndex("xing_")));
                    chNames.add(chName);
                }

                // The cursor is closed before posting, since only the built ChName objects leave
                // this thread.
                cursor.close();

                Message message = new Message();
                message.what = MSG_LOAD_COLLECTS;
                message.obj = chNames;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onDelete(ChName chName) {
        // Skipped when the adapter or views are not set up yet. Otherwise the removed name leaves
        // the list, and the flipper shows child 1 only if nothing remains.
        if (null != adapter && null != recyclerView) {
            adapter.removeItem(chName);
            recyclerView.notifyDataChanged();
            if (adapter.getDataCount() == 0) {
                viewFlipper.setDisplayedChild(1);
            } else {
                viewFlipper.setDisplayedChild(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                AppManager.getInstance().finishActivity();
                break;
            case R.id.right_txt:
                // The button's label holds the mode. 编辑 (edit) enters edit mode; any other label,
                // set to 删除 (delete) on entry, deletes what is checked.
                String txt = right.getText().toString().trim();
                if (txt.equals("编辑")) {
                    all.setVisibility(View.VISIBLE);
                    right.setText("删除");
                    adapter.setShowCheckBox(true);
                    recyclerView.notifyDataChanged();
                } else {
                    deleteSelected();
                }
                break;
        }
    }

    private void deleteSelected() {
        // The progress dialog stays up until message 2 reaches the handler, which dismisses it.
        showProgressDialog("正在删除···");
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (ChName chName : selected) {
                        String sql = "delete from collects where _id = " + chName.getId();
                        database.execSQL(sql);
                        // The list the views show changes on the main thread; message 2 then redraws it.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.removeItem(chName);
                            }
                        });
                    }
                    // Reached only after every row was deleted. If a delete throws, the loop stops
                    // and the remaining names stay in selected, but message 2 is still sent.
                    selected.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                handler.sendEmptyMessage(2);
            }
        });

    }

    @Override
    public void onCheck(ChName chName, boolean isChecked) {
        PrettyLogger.info("isChecked" + isChecked);
        if (null != chName) {
            // Unchecking removes the name only if it is in selected; null names are ignored.
            if (!isChecked) {
                if (selected.contains(chName)) {
                    selected.remove(chName);
                }
            } else {
                selected.add(chName);
            }
        }
    }
}
