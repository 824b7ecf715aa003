/*
 * Checks the collection list against names collected through the name-details screen. setUp stores
 * a phone number, marks it paid on the stub server, grants the phone-state permission and opens
 * the app's asset database, so the details screen's purchase check passes and its collect button
 * writes rows. The list then shows those rows, and its edit mode deletes checked rows from both
 * the list and the database. tearDown removes the collected names, so the shared database keeps
 * none of this test's rows.
 */
package com.lantavan.goodname.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrelin.recycler.PageRecyclerView;
import com.lantavan.goodname.R;
import com.lantavan.goodname.TestSupport;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.StubServer;
import unnamed.AssetDatabase;
import unnamed.PrefStore;

/**
 * My collection, which no screen of this version hosts: a bare activity hosts it over the names
 * the name-details screen collected.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentTest {
    /**
     * The names the test writes; tearDown deletes exactly these two.
     */
    private static final String[] COLLECTED = {"王明", "李明"};
    private Application app;
    private PrefStore prefs;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        StubServer server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        prefs = PrefStore.getInstance(app);
        prefs.putString2("phone", "13900008001");
        server.markPaid("13900008001");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        db = AssetDatabase.openDatabase(app);
    }

    @After
    public void tearDown() throws Exception {
        // Settles first, so the delete and close come after the test's own pending work.
        TestSupport.settle();
        db.delete("collects", "name_ in (?, ?)", COLLECTED);
        db.close();
    }

    /** Collects the name on its details screen, as the user does once the purchase check passes. */
    private void collect(String surname, String given) throws Exception {
        Intent intent = new Intent(app, ChNameDetailsActivity.class).putExtra("birthday", "2020-03-15")
                .putExtra("sex", 1).putExtra("xingshi", surname).putExtra("mingzi", given);
        ChNameDetailsActivity activity = Robolectric.buildActivity(ChNameDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.name);
        // Collecting works only once isBuy is set and the name is on screen, so the click waits
        // for both.
        TestSupport.waitFor(() -> prefs.getBoolean("isBuy") && (surname + given).equals(name.getText().toString()));
        activity.findViewById(R.id.collection).performClick();
    }

    private static String rowText(RecyclerView.ViewHolder holder) {
        return ((TextView) holder.itemView.findViewById(R.id.txt)).getText().toString();
    }

    private long count(String name) {
        // Counts rows by name in the table itself, independent of what the list shows.
        return DatabaseUtils.queryNumEntries(db, "collects", "name_ = ?", new String[]{name});
    }

    @Test
    public void listsCollectedNamesAndDeletesACheckedOne() throws Exception {
        collect("王", "明");
        collect("李", "明");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectionFragment()).commitNow();
        PageRecyclerView list = host.findViewById(R.id.page_recycler_view);
        // Two rows and the list's footer.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Rows keep collection order, and each shows the name followed by its score label.
        assertTrue(rowText(list.findViewHolderForAdapterPosition(0)).startsWith("王明    三才五格分数："));
        assertTrue(rowText(list.findViewHolderForAdapterPosition(1)).startsWith("李明    三才五格分数："));

        TextView edit = host.findViewById(R.id.right_txt);
        // The first tap enters edit mode; the second tap, after a row is checked, deletes that
        // row, leaves edit mode and restores the edit label.
        edit.performClick();
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        edit.performClick();
        // Leaves one row plus the footer.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(rowText(list.findViewHolderForAdapterPosition(0)).startsWith("李明"));
        assertEquals("编辑", edit.getText().toString());
        assertEquals(0, count("王明"));
        assertEquals(1, count("李明"));
    }
}
