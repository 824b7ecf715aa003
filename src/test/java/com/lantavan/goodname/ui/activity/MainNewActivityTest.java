/*
 * Walks the main screen in from the launcher: the splash opens it after a delay, it starts a promo
 * dialog screen, its four bottom tabs switch the pager and recolor their labels, and its pages
 * start further screens. setUp starts the stub server and keeps the application's shadow, whose
 * queue of started intents each step reads in order. open() checks that an intent targets the
 * expected class before building that activity, so each hand-off is both asserted and followed.
 */
package com.lantavan.goodname.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lantavan.goodname.R;
import com.lantavan.goodname.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {
    /**
     * The application shadow holds the started-intent queue that all screens in a test share.
     */
    private ShadowApplication app;
    /**
     * Set by launch(); assertTab and page read it, so they need launch() to run first.
     */
    private MainNewActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Fails at once if a step started a different screen than expected, before anything is built
     * from the intent.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void click(View view) {
        view.performClick();
        // Runs what the click posted to the main looper, such as a tab switch or a dialog show,
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** The splash, as the launcher starts it, then the main screen it opens after three seconds. */
    private void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher entry from the package manager, so the test follows whichever
        // activity the manifest marks as launcher.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        WelcomeActivity welcome = open(WelcomeActivity.class, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        // Idling 2900 ms and then 100 ms brackets the splash delay: nothing has started by 2.9 s,
        // and by 3.0 s the main screen is queued and the splash is finishing.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(null, app.peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        main = open(MainNewActivity.class, app.getNextStartedActivity());
    }

    private void assertTab(int page, TextView selected) {
        assertEquals(page, main.mPager.getCurrentItem());
        for (TextView text : new TextView[]{main.reconveryText, main.buyText, main.helpText, main.aboutText}) {
            // Only the selected label may be black; the other three must carry the bottom-bar
            // color.
            int color = main.getResources().getColor(text == selected ? R.color.black : R.color.main_bottom_color);
            assertEquals(color, text.getCurrentTextColor());
        }
    }

    private View page(int index) {
        // Relies on the fragment manager listing the pager's fragments in page order, so index n
        // is tab n's page.
        return ((MainNewActivity.class.cast(main)).getSupportFragmentManager().getFragments().get(index)).getView();
    }

    @Test
    public void aRecreatedMainScreenShowsNoSecondPromoAndOnlyBackIsItsOwn() {
        // Built without an intent, the first creation starts the promo screen.
        ActivityController<MainNewActivity> controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        assertEquals(DialogActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        controller.recreate();
        // The queue stays empty after recreate, so the promo is started only on first creation,
        // not when the activity is rebuilt.
        assertEquals(null, app.getNextStartedActivity());
        MainNewActivity screen = controller.get();
        // Keys other than back fall through and return false; back is consumed by the screen
        // itself and returns true.
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void launcherShowsTheMainScreenWithThePromoDialog() throws Exception {
        launch();
        assertTab(0, main.reconveryText);
        WebView web = page(0).findViewById(R.id.web_view);
        assertEquals("http://app.names.example/home/list/", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page(0).findViewById(R.id.back).getVisibility());

        // After launch(), the promo that the main screen started is the next intent in the queue.
        DialogActivity promo = open(DialogActivity.class, app.getNextStartedActivity());
        DialogFragment guide = (DialogFragment) promo.getSupportFragmentManager().findFragmentByTag("guideDialog");
        assertTrue(guide.getDialog().isShowing());
        GridView grid = guide.getView().findViewById(R.id.grid);
        assertEquals(6, grid.getAdapter().getCount());
        click(guide.getView().findViewById(R.id.btn_link));
        Intent vendor = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, vendor.getAction());
        assertEquals("http://app.vendor.example/wap/", vendor.getDataString());
        // Dismissing the guide and idling the looper must leave its host screen finishing.
        guide.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(promo.isFinishing());

        // A link tapped in the hot list opens in ShowWebActivity, which has a back button.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.names.example/item/7");
        // The hot-list client's shouldOverrideUrlLoading starts the detail screen instead of
        // loading the link in place; the same URL then loads in the new screen.
        ShowWebActivity detail = open(ShowWebActivity.class, app.getNextStartedActivity());
        View back = detail.findViewById(R.id.back);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("详情", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("http://app.names.example/item/7", shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void eachTabShowsItsPageAndStartsItsScreens() throws Exception {
        launch();
        // Drops the promo intent, so later reads of the queue see only starts caused by the tab
        // pages.
        app.clearNextStartedActivities();

        click(main.aboutView);
        assertTab(3, main.aboutText);
        RecyclerView tools = page(3).findViewById(R.id.recycler_view);
        // This list gets no size on its own here; measuring it and laying it out at 720 x 1000
        // creates the child rows, without which getChildAt(0) is null.
        tools.measure(0, 0);
        tools.layout(0, 0, 720, 1000);
        click(tools.getChildAt(0));
        assertEquals(DictionaryActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        click(main.buyView);
        assertTab(1, main.buyText);
        // The first child of select_way holds the options; the fourth (index 3) makes name_child
        // start the English-name screen with sex set.
        ViewGroup ways = (ViewGroup) ((ViewGroup) page(1).findViewById(R.id.select_way)).getChildAt(0);
        click(ways.getChildAt(3));
        click(page(1).findViewById(R.id.name_child));
        Intent english = app.getNextStartedActivity();
        assertEquals(EnglishNamedActivity.class.getName(), english.getComponent().getClassName());
        assertEquals("男", english.getStringExtra("sex"));
        assertNotNull(english.getStringExtra("state"));

        // The tabs map to pages as follows: reconvery 0, buy 1, help 2, about 3.
        click(main.reconveryView);
        assertTab(0, main.reconveryText);
        click(main.helpView);
        assertTab(2, main.helpText);
    }

    @Test
    public void nameTestTabChecksTheNameAndOpensTheAnalysis() throws Exception {
        launch();
        app.clearNextStartedActivities();
        click(main.helpView);
        View form = page(2);
        EditText surname = form.findViewById(R.id.name);
        EditText given = form.findViewById(R.id.name_);

        // Validation runs in this order: an empty surname, then a surname in Latin letters, then a
        // given name in Latin letters. Each gets its own toast, and no screen is started.
        click(form.findViewById(R.id.name_child));
        assertEquals("请输入姓氏", ShadowToast.getTextOfLatestToast());
        surname.setText("wang");
        click(form.findViewById(R.id.name_child));
        assertEquals("输入的姓氏不符", ShadowToast.getTextOfLatestToast());
        surname.setText("王");
        given.setText("xm");
        click(form.findViewById(R.id.name_child));
        assertEquals("输入的名字不符", ShadowToast.getTextOfLatestToast());
        assertEquals(null, app.peekNextStartedActivity());

        // The birthday picker starts at today and hands back a yyyy-MM-dd date.
        click(form.findViewById(R.id.birthday_item));
        // The picker is shown through the main activity's fragment manager under the tag show, not
        // through the page's.
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("show");
        click(picker.getView().findViewById(R.id.confirm));
        // Confirming without changing the date keeps today, formatted as TimeUtils formats dates.
        String today = TimeUtils.formatDate(System.currentTimeMillis());
        assertEquals(today, ((TextView) form.findViewById(R.id.birthday)).getText().toString());

        given.setText("小明");
        click(form.findViewById(R.id.name_child));
        Intent analysis = app.getNextStartedActivity();
        assertEquals(ChNameDetailsActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("王", analysis.getStringExtra("xingshi"));
        assertEquals("小明", analysis.getStringExtra("mingzi"));
        // sex arrives as 1 although the form never set it, so 1 is the form's starting choice.
        assertEquals(1, analysis.getIntExtra("sex", 0));
        assertEquals(today, analysis.getStringExtra("birthday"));
    }
}
