/*
 * Checks the article screens against the stub server. host() places each list fragment in a bare
 * activity, waitForRows and row() wait for rows and bind them, and a row click queues the next
 * screen's intent, which the test then builds. Paging is driven by scrolling to the end: rows load
 * 20 at a time until a short page sets the footer to TheEnd. FailureProbe subclasses the article
 * page to capture the failure message for the unknown-article test.
 */
package com.lantavan.goodname.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.fenrelin.recycler.PageRecyclerView;
import com.fenrelin.recycler.widget.LoadingFooter;
import com.lantavan.goodname.R;
import com.lantavan.goodname.TestSupport;
import com.lantavan.goodname.ui.activity.HotDetailsActivity;
import com.lantavan.goodname.ui.activity.ItemDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import unnamed.ApiHelper;

/**
 * The article screens: the category lists and the name articles of data.db (fragments that no
 * screen of the app hosts yet, so a bare activity hosts them), a category's article list, and the
 * article page from the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /** Records the failure the article page is handed. */
    public static class FailureProbe extends HotDetailsActivity {
        /**
         * Stays null until onFailure runs; the test polls this field.
         */
        String failure;

        @Override
        public void onFailure(long type, String message) {
            // super runs first, so the page's own failure handling still applies to its views.
            super.onFailure(type, message);
            failure = message;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when host() returns;
        // android.R.id.content is the activity's root frame.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Waits until the list holds count rows (the footer not counted). */
    private static void waitForRows(final PageRecyclerView list, final int count) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Subtracts one for the footer, so 21 items means 20 rows.
                return list.getAdapter().getItemCount() - 1 == count;
            }
        });
    }

    private static TextView row(PageRecyclerView list, int position) {
        // Off-screen rows have no holder; scrolling and then idling binds the row, without which
        // the lookup returns null.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** A user's swipe to the bottom of the list. */
    private static void scrollToEnd(PageRecyclerView list) {
        // 100000 px is far past any page, and RecyclerView stops at the end, which brings the
        // footer into view and asks for the next page.
        list.scrollBy(0, 100000);
    }

    @Test
    public void categoryListOpensItsArticlesWhichPage() throws Exception {
        FragmentActivity parenting = host(new ParentingFragment());
        PageRecyclerView categories = parenting.findViewById(R.id.page_recycler_view);
        waitForRows(categories, 5);
        assertEquals("孕期", text(row(categories, 0)));
        row(categories, 1).performClick();
        Intent intent = shadowOf(parenting).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("raise", intent.getStringExtra("tab_name"));
        // Position 1 carries category_id 2 here and position 0 carries 1 below, so ids equal
        // position + 1 in these lists.
        assertEquals(2, intent.getIntExtra("category_id", 0));
        assertEquals("新生儿护理", intent.getStringExtra("title"));

        FragmentActivity fortune = host(new FortuneTellFragment());
        categories = fortune.findViewById(R.id.page_recycler_view);
        waitForRows(categories, 5);
        assertEquals(LoadingFooter.State.TheEnd, categories.getState());
        row(categories, 0).performClick();
        intent = shadowOf(fortune).getNextStartedActivity();
        assertEquals("fortune", intent.getStringExtra("tab_name"));
        assertEquals(1, intent.getIntExtra("category_id", 0));

        ItemDetailsActivity details = Robolectric.buildActivity(ItemDetailsActivity.class, intent).setup().get();
        assertEquals("起名知识", text((TextView) details.findViewById(R.id.title)));
        PageRecyclerView articles = details.findViewById(R.id.page_recycler_view);
        // Pages hold 20 rows. The first page leaves the footer Idle, the second brings the total
        // to 40, and the third adds only 5 for 45; that short page turns the footer to TheEnd.
        waitForRows(articles, 20);
        assertEquals("宝宝起名的基本原则", text(row(articles, 0)));
        assertEquals(LoadingFooter.State.Idle, articles.getState());
        scrollToEnd(articles);
        waitForRows(articles, 40);
        assertEquals("起名要避免的常见误区", text(row(articles, 20)));
        scrollToEnd(articles);
        waitForRows(articles, 45);
        assertEquals("好名字的五个标准", text(row(articles, 44)));
        assertEquals(LoadingFooter.State.TheEnd, articles.getState());

        row(articles, 44).performClick();
        intent = shadowOf(details).getNextStartedActivity();
        assertEquals(HotDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // 1045 = 1001 + 44, the same numbering in which row 0 of the name list maps to 1001 in the
        // next test.
        assertEquals(ApiHelper.buildFallbackUrl(1045), intent.getStringExtra("url"));
    }

    @Test
    public void articleShowsTheServersTitleAndBody() throws Exception {
        FragmentActivity host = host(new NameFragment());
        PageRecyclerView names = host.findViewById(R.id.page_recycler_view);
        waitForRows(names, 20);
        row(names, 0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ApiHelper.buildApiUrl(1001), intent.getStringExtra("url"));

        HotDetailsActivity article = Robolectric.buildActivity(HotDetailsActivity.class, intent).setup().get();
        final TextView title = article.findViewById(R.id.title);
        // The page loads asynchronously, so the test waits for the title before reading it and the
        // body.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.length() > 0;
            }
        });
        assertEquals("宝宝起名的基本原则", text(title));
        String body = text((TextView) article.findViewById(R.id.content));
        // No < may remain, so any markup must be gone from the shown body.
        assertTrue(body, body.startsWith("名字要好读、好写、好记。") && !body.contains("<"));
    }

    @Test
    public void unknownArticleEndsInTheFailurePath() throws Exception {
        // Id 9999 is unknown to the stub server, so loading ends in onFailure instead of filling
        // the views.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FailureProbe.class)
                .putExtra("url", ApiHelper.buildFallbackUrl(9999));
        final FailureProbe article = Robolectric.buildActivity(FailureProbe.class, intent).setup().get();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return article.failure != null;
            }
        });
        assertTrue(article.failure, article.failure.contains("文章不存在"));
        // Both views stay empty on the failure path.
        assertEquals("", text((TextView) article.findViewById(R.id.title)));
        assertEquals("", text((TextView) article.findViewById(R.id.content)));
    }
}
