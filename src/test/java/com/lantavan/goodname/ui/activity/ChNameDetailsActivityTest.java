/*
 * Drives the name-details screen against the stub server. Each test opens it with the extras the
 * identification form sends and waits for the name to appear. The purchase check asks for
 * READ_PHONE_STATE with code 564, then sets the "isBuy" preference when the stub reports the phone
 * as paid. While unpaid, a tab tap opens the pay dialog, and while paid, the collect button
 * toggles a row in the "collects" table. setUp resets "isBuy" to false, and tearDown drains the
 * request pool before the next test starts.
 */
package com.lantavan.goodname.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.lantavan.goodname.R;
import com.lantavan.goodname.TestSupport;
import com.lantavan.goodname.bean.CNNameDetails;
import com.lantavan.goodname.bean.ScoreInfo;
import com.lantavan.goodname.ui.fragment.SancaiDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import stub.StubServer;
import unnamed.AssetDatabase;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class ChNameDetailsActivityTest {
    /**
     * The permission the purchase check asks for, passed back in the simulated permission results.
     */
    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
    private Application app;
    private StubServer server;
    private PrefStore prefs;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        prefs = PrefStore.getInstance(app);
        // Every test starts unpaid, so "isBuy" can only become true through the purchase check run
        // in that test.
        prefs.putBoolean2("isBuy", false);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    /** Started with the extras IdentificationFragment sends. */
    private ChNameDetailsActivity open(String surname, String given) {
        // The birthday's year, 2020, is what makes the zodiac tab describe the rat.
        Intent intent = new Intent(app, ChNameDetailsActivity.class).putExtra("birthday", "2020-03-15")
                .putExtra("sex", 1).putExtra("xingshi", surname).putExtra("mingzi", given);
        return Robolectric.buildActivity(ChNameDetailsActivity.class, intent).setup().get();
    }

    /**
     * Flattens a view to text. A TextView gives its own text, and a ViewGroup gives each child's
     * text followed by a newline, recursively. For example, a group of "a" and "b" gives "a\nb\n".
     * Any other view gives "".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            builder.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return builder.toString();
    }

    private void waitForName(final ChNameDetailsActivity activity, final String name) throws Exception {
        // Polls the main looper until the screen's name view shows the surname and given name
        // joined together.
        TestSupport.waitFor(() -> name.equals(text(activity.findViewById(R.id.name))));
    }

    @Test
    public void analysedNameShowsScoreAndZodiac() throws Exception {
        // The permission is granted before the screen opens, so the purchase check can read the
        // phone state without waiting on a reply.
        shadowOf(app).grantPermissions(PHONE_STATE);
        prefs.putString2("phone", "13900004001");
        server.markPaid("13900004001");
        ChNameDetailsActivity activity = open("王", "明");
        waitForName(activity, "王明");

        float score = TestSupport.analysis("王", "明").getFloatValue("name_score");
        // The shown score drops a trailing ".0" from the stub's float, so 98.0 appears as "98".
        assertEquals(String.valueOf(score).replace(".0", ""), text(activity.findViewById(R.id.name_1)));

        // The purchase check finds the phone paid, so the zodiac tab opens: 2020 is a year of the rat.
        TestSupport.waitFor(() -> prefs.getBoolean("isBuy"));
        activity.findViewById(R.id.cn_name_3).performClick();
        // Idling commits the fragment transaction that the tab click posted, before the fragment
        // is looked up.
        ShadowLooper.idleMainLooper();
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(text(tab.getView()).contains("属相为“鼠”的人"));
    }

    @Test
    public void tabTapWhileUnpaidOpensPayDialog() throws Exception {
        prefs.putString2("phone", "13900004002");
        ChNameDetailsActivity activity = open("李", "明");
        waitForName(activity, "李明");
        // The purchase check first asks for READ_PHONE_STATE; refused, the user stays unpaid.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The test replies with the same request code it read here, so the activity treats the
        // reply as the answer to its own request.
        assertEquals(564, request.requestCode);
        activity.onRequestPermissionsResult(564, PHONE_STATE, new int[]{PackageManager.PERMISSION_DENIED});

        activity.findViewById(R.id.cn_name_2).performClick();
        ShadowLooper.idleMainLooper();
        // The pay dialog is a fragment added under the tag "dialog".
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.buy).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("取名服务", started.getStringExtra("project_name"));
        // The buy button passes the naming service's name and its price of 29.8 to PayActivity.
        assertEquals(29.8, started.getDoubleExtra("price", 0), 0);
        // Idling lets the dialog's dismissal commit, so the tag lookup sees it gone.
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        // The closed dialog gives the screen's window back its keyboard.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Test
    public void sancaiTabWithoutThreeTalentsDataStaysEmpty() {
        // Only the wuxingxiang score is set, leaving the three-talents data empty. The fragment
        // must still build its view.
        CNNameDetails details = new CNNameDetails();
        details.setWuxingxiang(new ScoreInfo());
        Bundle args = new Bundle();
        args.putSerializable("arguments", details);
        SancaiDetailsFragment tab = new SancaiDetailsFragment();
        tab.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the fragment through its lifecycle at once, so its view exists as soon as
        // the call returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertNotNull(tab.getView());
    }

    @Test
    public void collectingWhilePaidWritesAndRemovesTheRow() throws Exception {
        prefs.putString2("phone", "13900004003");
        server.markPaid("13900004003");
        ChNameDetailsActivity activity = open("张", "伟");
        waitForName(activity, "张伟");
        // READ_PHONE_STATE granted when asked: the purchase check runs and finds the phone paid.
        shadowOf(app).grantPermissions(PHONE_STATE);
        activity.onRequestPermissionsResult(564, PHONE_STATE, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.waitFor(() -> prefs.getBoolean("isBuy"));

        // Opens the app's asset database directly, to count the rows the collect button writes.
        SQLiteDatabase db = AssetDatabase.openDatabase(app);
        TextView collection = activity.findViewById(R.id.collection);
        // The first click collects the name: the label changes and exactly one row named 张伟
        // appears.
        collection.performClick();
        assertEquals("已收藏", text(collection));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "collects", "name_ = ?", new String[]{"张伟"}));
        // Running the posted work between clicks lets the first toggle finish before the second
        // one starts.
        ShadowLooper.idleMainLooper();
        collection.performClick();
        assertEquals("+ 收藏", text(collection));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "collects", "name_ = ?", new String[]{"张伟"}));
        db.close();
    }

    @Test
    public void unknownCharacterEndsInFailureHandling() throws Exception {
        ChNameDetailsActivity activity = open("龙", "明");
        // The latest dialog at this point is the loading dialog the screen shows when it starts
        // its request.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The stub answers code 0: the loading goes, nothing is shown and no purchase check runs.
        TestSupport.waitFor(() -> shadowOf(loading).hasBeenDismissed());
        assertEquals("", text(activity.findViewById(R.id.name)));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
