/*
 * Checks the dictionary lookup flow. Input that is not one or two Chinese characters shows a hint
 * toast and starts nothing. A single character starts DictionaryDetailsActivity, which loads the
 * stub's entry and shows the character, a commentary of pinyin and traditional form, and the
 * definition text.
 */
package com.lantavan.goodname.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lantavan.goodname.R;
import com.lantavan.goodname.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {

    @Test
    public void lookupShowsTheServersEntryAndAWrongEntryTheHint() throws Exception {
        TestSupport.server();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DictionaryActivity.class)).setup().get();
        EditText input = activity.findViewById(R.id.input_select);

        // Two Latin letters fail the one-or-two-characters rule, so no activity is started.
        input.setText("ab");
        activity.findViewById(R.id.select).performClick();
        assertEquals("请输入一到两个汉字", ShadowToast.getTextOfLatestToast());
        assertNull(app.getNextStartedActivity());

        // Clears the pending toast work before the valid lookup.
        ShadowLooper.idleMainLooper();
        input.setText("泽");
        activity.findViewById(R.id.select).performClick();
        Intent lookup = app.getNextStartedActivity();
        assertEquals(DictionaryDetailsActivity.class.getName(), lookup.getComponent().getClassName());

        // Builds the details screen from the intent the lookup started. It fetches the entry
        // itself, so the test polls until the commentary is filled.
        final DictionaryDetailsActivity details = Robolectric.buildActivity(DictionaryDetailsActivity.class, lookup).setup().get();
        final TextView commentary = details.findViewById(R.id.commentary);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return commentary.getText().length() > 0;
            }
        });
        assertEquals("泽", ((TextView) details.findViewById(R.id.txt)).getText().toString());
        // The commentary puts the pinyin and the traditional form on separate lines.
        assertEquals("拼音：zé\n繁体：澤", commentary.getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.content)).getText().toString().contains("聚水的洼地：沼泽。"));
    }
}
