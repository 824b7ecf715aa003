/*
 * Fills the custom-naming order form, with the phone pre-filled from the stored preference. One
 * pass leaves the location blank and expects a toast. A second pass fills it, and the commit then
 * posts the order to the stub and opens PayActivity with price 199 and an order number starting
 * with "GN". The test checks the form the stub recorded under that number, and that the activity
 * finishes.
 */
package com.lantavan.goodname.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lantavan.goodname.R;
import com.lantavan.goodname.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.StubServer;

import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Test
    public void orderGoesToTheServerAndOnToThePayScreen() throws Exception {
        StubServer server = TestSupport.server();
        // WelcomeActivity stores the phone at start; the form sends it as "mobile".
        PrefStore.getInstance(RuntimeEnvironment.getApplication()).putString2("phone", "12345678910");
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class)).setup().get();
        assertEquals("12345678910", ((EditText) activity.findViewById(R.id.phone)).getText().toString());

        // Each field id is paired with the value at the same index in values.
        int[] required = {R.id.name, R.id.number, R.id.location, R.id.father_name, R.id.father_zodiac,
                R.id.mom_name, R.id.mom_zodiac, R.id.contact_name};
        String[] values = {"李", "2", "杭州", "李明", "虎", "王芳", "兔", "李明"};
        for (int i = 0; i < required.length; i++) {
            ((EditText) activity.findViewById(required[i])).setText(i == 2 ? " " : values[i]);
        }
        // Choosing girl is what makes the order's "sex" field arrive as "女".
        activity.findViewById(R.id.girl).performClick();
        ShadowLooper.idleMainLooper();
        // Calls the date callback directly, as the date picker would, with no dialog involved.
        activity.onDateSelected("2020-05-06");
        activity.findViewById(R.id.commit).performClick();
        assertEquals("请输入出生地址！", ShadowToast.getTextOfLatestToast());

        // Runs the pending toast work before the second attempt.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.location)).setText(values[2]);
        activity.findViewById(R.id.commit).performClick();
        // The order request finishes on another thread, so this waits for the activity that its
        // answer starts.
        Intent started = TestSupport.nextStarted();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(199, started.getIntExtra("price", 0));
        assertTrue(started.getBooleanExtra("hasOutTradeNo", false));
        assertTrue(started.getStringExtra("orderNumber").startsWith("GN"));
        // The stub returns the form fields it received for this order number.
        Map<String, String> form = server.order(started.getStringExtra("orderNumber"));
        assertEquals("女", form.get("sex"));
        assertEquals("2020-05-06", form.get("birthday"));
        assertTrue(activity.isFinishing());
    }
}
