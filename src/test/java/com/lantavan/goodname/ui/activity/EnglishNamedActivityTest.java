/*
 * Runs EnglishNamedActivity against the names in data.db, filtered by sex, a letter sequence the
 * name must contain, and a length range. The adapter count is always the names plus one footer
 * item. The first page holds 20 names with an idle footer. Scrolling to the end loads the rest and
 * leaves the footer at TheEnd. A name matching nothing leaves just the footer, which shows the
 * no-match text.
 */
package com.lantavan.goodname.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelin.recycler.PageRecyclerView;
import com.fenrelin.recycler.widget.LoadingFooter;
import com.lantavan.goodname.R;
import com.lantavan.goodname.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnglishNamedActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /** Starts the screen with the extras the naming tab sends. */
    private PageRecyclerView open(String sex, String name, String state, String end) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnglishNamedActivity.class)
                .putExtra("sex", sex).putExtra("name", name).putExtra("state", state).putExtra("end", end);
        // Returns the activity's paged list so the tests can read its adapter and footer state.
        return Robolectric.buildActivity(EnglishNamedActivity.class, intent).setup().get().recyclerView;
    }

    /** The names the list holds, each bound as its row; the last row is the footer. */
    private static List<String> names(PageRecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        // Stops one short of the count, which leaves out the footer.
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static void waitForNames(final PageRecyclerView list, final int count) throws Exception {
        // The expected count adds one for the footer item.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == count + 1);
    }

    @Test
    public void listsTheMatchingNamesAndLoadsTheNextPageOnScroll() throws Exception {
        // data.db holds 30 girls' names of 4 to 8 letters with an "a" in them.
        PageRecyclerView list = open("女", "a", "4", "8");
        // The first page stops at 20 of the 30 matching names.
        waitForNames(list, 20);
        assertEquals(LoadingFooter.State.Idle, list.getState());

        // Scrolling far past the end brings the footer into view, which asks for the next page.
        list.scrollBy(0, 100000);
        waitForNames(list, 30);
        List<String> names = names(list);
        // All 30 names differ, so the second page repeats nothing from the first.
        assertEquals(30, new HashSet<>(names).size());
        for (String name : names) {
            assertTrue(name, name.toLowerCase().contains("a") && name.length() >= 4 && name.length() <= 8);
        }
        assertTrue(names.contains("Alice"));
        // Adam meets the letter and length filters, so its absence shows the sex filter is
        // applied.
        assertFalse(names.contains("Adam"));
        assertEquals(LoadingFooter.State.TheEnd, list.getState());
    }

    @Test
    public void aNameThatMatchesNothingShowsTheNoMatchText() throws Exception {
        PageRecyclerView list = open("男", "xyz", "3", "9");
        // With no names, the footer is the only child laid out.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The message is read from the footer view's second child.
        TextView footerText = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        assertEquals("请输入正确的英文姓氏", footerText.getText().toString());
    }
}
