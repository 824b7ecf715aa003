/*
 * Shows the characters page of a name's details inside a running ChNameDetailsActivity. The
 * activity is started and waited on until it shows the name; then the fragment gets details parsed
 * from the stub analysis and replaces the activity's fragment container. Each view is compared
 * with the same details object, so the test checks display rather than the data.
 */
package com.lantavan.goodname.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lantavan.goodname.R;
import com.lantavan.goodname.TestSupport;
import com.lantavan.goodname.bean.CNNameDetails;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



/**
 * The characters' page of another version's name details, which no screen places: it is handed
 * the details of a name the way ChNameDetailsActivity hands its tabs theirs, in that activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ZiYiFragmentTest {

    @Test
    public void showsTheCharactersAndSurnameOfTheDetailsItIsHanded() throws Exception {
        TestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChNameDetailsActivity.class)
                .putExtra("birthday", "2020-03-15").putExtra("sex", 1).putExtra("xingshi", "王").putExtra("mingzi", "明");
        ChNameDetailsActivity activity = Robolectric.buildActivity(ChNameDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.name);
        // Waits until the activity shows the name before swapping the page in.
        TestSupport.waitFor(() -> "王明".equals(name.getText().toString()));

        // The analysis JSON is round-tripped through fastjson into CNNameDetails, the type the
        // page reads from its arguments.
        CNNameDetails details = JSON.parseObject(TestSupport.analysis("王", "明").toJSONString(), CNNameDetails.class);

        ZiYiFragment page = new ZiYiFragment();
        Bundle args = new Bundle();
        args.putSerializable("arguments", details);
        // height 120 sizes the head view, which is checked at the end.
        args.putInt("height", 120);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment, page).commitNow();

        ViewGroup rows = page.getView().findViewById(R.id.linearLayout);
        // There is one row per character, so two for a surname and a one-character given name.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            TextView character = rows.getChildAt(i).findViewById(R.id.family_name);
            assertEquals(details.getNames_info().get(i).get简体(), character.getText().toString());
        }
        // Position 0 holds the surname.
        assertEquals("王", details.getNames_info().get(0).get简体());
        TextView famous = page.getView().findViewById(R.id.historyMan);
        assertEquals(details.getLastname_info().get历史名人(), famous.getText().toString());
        assertEquals(120, page.getView().findViewById(R.id.head).getLayoutParams().height);
    }
}
