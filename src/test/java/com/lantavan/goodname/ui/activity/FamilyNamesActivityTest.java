/*
 * Drives the surname index end to end: once the stub server is started and the list's adapter has
 * rows, touches on the side bar scroll the list to a letter, and a tap on a surname row starts the
 * details screen. That screen is built from the intent the list screen started, then fills its
 * title and text. The steps must run in this order because each one uses the state left by the one
 * before it.
 */
package com.lantavan.goodname.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lantavan.goodname.R;
import com.lantavan.goodname.TestSupport;
import com.lantavan.goodname.ui.adapter.FamilyAdapter;
import com.lantavan.goodname.widget.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FamilyNamesActivityTest {

    @Test
    public void indexJumpsToALetterAndASurnameOpensItsDetails() throws Exception {
        TestSupport.server();
        FamilyNamesActivity activity = Robolectric.buildActivity(FamilyNamesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyNamesActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        final FamilyAdapter adapter = (FamilyAdapter) list.getAdapter();
        // Rows arrive asynchronously, so the side bar is touched only once the adapter holds
        // items; before that there is nothing to scroll to.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() > 0;
            }
        });

        // Touch the last letter, Z: its first row scrolls into view at the bottom. Slide up to W,
        // the 20th of the 23: scrolling back brings W's first row to the top.
        SideBar sideBar = activity.findViewById(R.id.side_bar);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        long now = SystemClock.uptimeMillis();
        // y = height - 1 is the bar's last pixel, inside the last letter's slot. The move at 55
        // reuses this down time, so it continues the same gesture.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, sideBar.getHeight() - 1, 0));
        // Idling 100 ms runs the scroll the touch posted, so the visible positions read next
        // reflect it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Z", adapter.getItems().get(layout.findLastVisibleItemPosition()).index);
        // 19.5/23 of the height is the middle of slot 19 counting from 0, which is the 20th
        // letter, clear of both slot edges. For example, on a 460 px bar the slots are 20 px, slot
        // 19 spans 380 to 400, and the touch lands at 390.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, sideBar.getHeight() * 19.5f / 23, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int w = layout.findFirstVisibleItemPosition();
        assertEquals("W", adapter.getItems().get(w).index);

        // In the test data, the row five past W's first row holds the surname checked next. The
        // assertion guards that offset before the click.
        int wang = w + 5;
        assertEquals("王", adapter.getItems().get(wang).data);
        // A holder exists only for a laid-out row, so this relies on the row being on screen after
        // the scroll to W.
        list.findViewHolderForAdapterPosition(wang).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyDetailsActivity.class.getName(), started.getComponent().getClassName());

        FamilyDetailsActivity details = Robolectric.buildActivity(FamilyDetailsActivity.class, started).setup().get();
        final TextView content = details.findViewById(R.id.content);
        // The details text loads asynchronously, so the assertions wait until the content view
        // holds any text.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return content.getText().length() > 0;
            }
        });
        assertEquals("王", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertTrue(content.getText().toString().contains("周灵王太子晋"));
    }
}
