/*
 * Builds the tools tab: it hides the back button, titles the bar, makes one ToolsItem per icon
 * from two string arrays and lists them in a vertical RecyclerView. A row tap finds the tapped
 * item's index in the adapter and opens the screen at that index of SCREENS.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.ToolsItem;
import com.lantavan.goodname.ui.activity.CustomerServiceActivity;
import com.lantavan.goodname.ui.activity.DictionaryActivity;
import com.lantavan.goodname.ui.activity.FamilyNamesActivity;
import com.lantavan.goodname.ui.adapter.ToolsAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ViewBinder;

/**
 * 工具: the tools tab. Each row opens one tool screen; rows, icons and screens share their order.
 */
public class AboutFragment extends BaseFragment implements ViewBinder<ToolsItem> {

    private static final int[] ICONS = {R.drawable.tool_dictionary, R.drawable.tool_family_names,
            R.drawable.ic_experts_name};
    /**
     * Must stay in step with ICONS, because row i opens SCREENS[i]. A new tool needs an entry in
     * both arrays and in both string arrays.
     */
    private static final Class<?>[] SCREENS = {DictionaryActivity.class, FamilyNamesActivity.class,
            CustomerServiceActivity.class};

    private ToolsAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tools, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back).setVisibility(View.GONE);
        TextView title = view.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.tools));
        onViewReady(title);

        Resources res = getResources();
        String[] titles = res.getStringArray(R.array.tools_titles);
        String[] commentaries = res.getStringArray(R.array.tools_commentaries);
        List<ToolsItem> items = new ArrayList<>();
        // ICONS sets the row count. tools_titles and tools_commentaries need at least as many
        // entries, or indexing them throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ICONS.length; i++) {
            items.add(new ToolsItem(ICONS[i], titles[i], commentaries[i]));
        }
        adapter = new ToolsAdapter(getContext());
        adapter.setItems(items);
        adapter.setOnItemClickListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Leaves a 1dp gap below every row, the last one included.
                outRect.set(0, 0, 0, DensityUtils.dpToPx(1.0F));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ToolsItem item, View view) {
        // ToolsItem does not override equals, so indexOf matches the very instance the adapter
        // holds. Items are built in ICONS order, so the third row gives index 2 and opens
        // CustomerServiceActivity.
        startActivity(new Intent(getContext(), SCREENS[adapter.getItems().indexOf(item)]));
    }
}
