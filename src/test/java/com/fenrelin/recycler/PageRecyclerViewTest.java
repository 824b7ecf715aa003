/*
 * Tests the adapter that PageRecyclerView puts around the one it is given. The list helper builds
 * a four-row inner adapter whose rows carry a letter and their view type. The first test adds a
 * header and checks that each wrapped position is created and bound as the inner row one place
 * earlier. The second test checks which items span the full width, in both a grid and a staggered
 * grid.
 */
package com.fenrelin.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageRecyclerViewTest {
    /**
     * Robolectric's application, used to build both the list and its row views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Rows "a".."d"; odd rows are of view type 1, and each row's view is tagged with its type. */
    private PageRecyclerView list(RecyclerView.LayoutManager layoutManager) {
        PageRecyclerView list = new PageRecyclerView(context);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return 4;
            }

            @Override
            public int getItemViewType(int position) {
                // Gives types 0, 1, 0, 1 for rows a to d.
                return position % 2;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(context);
                // The tag keeps the view type the holder was created for, so a test can check it
                // against the type the wrapper reports.
                row.setTag(viewType);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf((char) ('a' + position)));
            }
        });
        return list;
    }

    /**
     * Binds the holder through the wrapping adapter, so any layout params the wrapper sets on the
     * bound row are visible on the returned view.
     */
    private static View bind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void underAHeaderEachRowIsBuiltAndBoundAsItsOwnItem() {
        PageRecyclerView list = list(new LinearLayoutManager(context));
        list.addHeaderView(new View(context));
        RecyclerView.Adapter adapter = list.getAdapter();
        // The count is six: the header, the four inner rows and one further item the wrapper adds
        // after them.
        assertEquals(6, adapter.getItemCount());
        // Wrapped positions 1 to 4 map to inner rows 0 to 3. For example, i = 2 must show "b" and
        // be created with type 1, giving "b:1".
        for (int i = 1; i <= 4; i++) {
            TextView row = (TextView) bind(adapter, adapter.createViewHolder(list, adapter.getItemViewType(i)), i);
            assertEquals((char) ('a' + i - 1) + ":" + (i - 1) % 2, row.getText() + ":" + row.getTag());
        }
    }

    @Test
    public void onlyTheFullSpanItemsSpanTheWholeWidth() {
        GridLayoutManager grid = new GridLayoutManager(context, 2);
        PageRecyclerView list = list(grid);
        list.addHeaderView(new View(context));
        list.setFullSpanItems(0);
        // Full-span indexes count inner rows, so under the header inner row 0 sits at position 1
        // and takes both spans, while position 2 (inner row 1) takes one.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(2));

        // This list has no header, so inner row 0 is position 0, and the staggered grid gets its
        // full span from the layout params set at bind time.
        list = list(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.setFullSpanItems(0);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) bind(adapter, holder, 0).getLayoutParams()).isFullSpan());
        // The same holder is rebound to a row outside the full-span set, so each bind must also
        // clear the flag that a previous bind set.
        assertFalse(((StaggeredGridLayoutManager.LayoutParams) bind(adapter, holder, 2).getLayoutParams()).isFullSpan());
    }
}
