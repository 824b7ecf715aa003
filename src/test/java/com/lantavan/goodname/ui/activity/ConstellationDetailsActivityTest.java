/*
 * Opens ConstellationDetailsActivity with a Constellation extra whose fields are all filled. It
 * checks the title, the header text of the name followed by its date range in brackets, and the
 * first rows of the list, each a label and its content.
 */
package com.lantavan.goodname.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.Constellation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstellationDetailsActivityTest {

    @Test
    public void detailsFillTheirRows() {
        Constellation aries = new Constellation();
        aries.setTitle("白羊座");
        aries.setResId(R.drawable.tools);
        aries.setBirthday2("3.21-4.19");
        // The text holds a backslash and an "n" rather than a line break. The row must turn them
        // into a real newline.
        aries.setCharacter("热情\\n直率");
        aries.setPairing("狮子座");
        aries.setElement("火");
        aries.setColor("红色");
        aries.setEn_name("Ari");
        aries.setCareer("运动员");
        aries.setLove("直接");
        aries.setHealth("头部");
        aries.setCelebrity("梵高");
        aries.setEQ("冲动");
        aries.setDeclaration("我是第一");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstellationDetailsActivity.class)
                .putExtra("constellation", aries);
        ConstellationDetailsActivity activity = Robolectric.buildActivity(ConstellationDetailsActivity.class, intent).setup().get();

        assertEquals("白羊座", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("白羊座(3.21-4.19)", ((TextView) activity.findViewById(R.id.head)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // There is one row for each descriptive field set above, from character through
        // declaration: eleven in all, in that order.
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals("性格：", text(rows, 0, R.id.title));
        assertEquals("热情\n直率", text(rows, 0, R.id.content));
        assertEquals("配对：", text(rows, 1, R.id.title));
        assertEquals("狮子座", text(rows, 1, R.id.content));
    }

    /**
     * findViewHolderForAdapterPosition returns only holders that are laid out, so this reads rows
     * near the top of the list.
     */
    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
