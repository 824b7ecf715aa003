/*
 * Hosts a four-page pager with a bottom row of four tab views and keeps the pager and the tab
 * highlight in step. onCreate binds the views, builds the fragment list and adapter, and on a
 * fresh start also opens DialogActivity. Taps on a tab view move the pager through onClick, and
 * every page change reaches onPageSelected, which recolours the tabs through updateTabs. Page
 * indexes 0 to 3 tie the fragment order in initFragments to the cases in onClick and updateTabs,
 * so the three must change together.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.goodname.R;
import com.lantavan.goodname.ui.adapter.MainPagerAdapter;
import com.lantavan.goodname.ui.fragment.AboutFragment;
import com.lantavan.goodname.ui.fragment.HotFragment;
import com.lantavan.goodname.ui.fragment.IdentificationFragment;
import com.lantavan.goodname.ui.fragment.InTitleFragment;
import com.lantavan.goodname.utils.IndexViewPager;

import java.util.ArrayList;

public class MainNewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.mPager)
    IndexViewPager mPager;
    @BindView(R.id.aboutView)
    View aboutView;
    @BindView(R.id.helpView)
    View helpView;
    @BindView(R.id.buyView)
    View buyView;
    @BindView(R.id.reconveryView)
    View reconveryView;
    @BindView(R.id.aboutIcon)
    ImageView aboutIcon;
    @BindView(R.id.helpIcon)
    ImageView helpIcon;
    @BindView(R.id.buyIcon)
    ImageView buyIcon;
    @BindView(R.id.reconveryIcon)
    ImageView reconveryIcon;
    @BindView(R.id.aboutText)
    TextView aboutText;
    @BindView(R.id.helpText)
    TextView helpText;
    @BindView(R.id.buyText)
    TextView buyText;
    @BindView(R.id.reconveryText)
    TextView reconveryText;

    /**
     * Raw list of the four page fragments; its order is the page order, so index 0 is hotFragment
     * and index 3 is aboutFragment.
     */
    private ArrayList fragments;

    private MainPagerAdapter pagerAdapter;
    /**
     * The four fragment fields are created once each and reused if initFragments runs again while
     * they are non-null.
     */
    private HotFragment hotFragment; //热门
    private InTitleFragment inTitleFragment;
    private AboutFragment aboutFragment; //工具
    private IdentificationFragment identificationFragment;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_);
        // Must follow setContentView, since the binding looks up views under the window's decor
        // view; mPager is null before this call.
        ButterKnife.bind(this);

        // The listener is registered before initPager, but setting item 0 on a new pager does not
        // change the page, so no onPageSelected arrives for it.
        mPager.setOnPageChangeListener(this);
        initPager();
        // DialogActivity is started on the first onCreate only, not when the activity is recreated
        // after a configuration change.
        if (savedInstanceState == null) {
            startActivity(new Intent(this, DialogActivity.class));
        }
    }

    private void initPager() {
        initFragments();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        // With four fragments the limit is 4, more than the 3 other pages any page can have, so no
        // loaded page is destroyed when moving between them.
        mPager.setOffscreenPageLimit(fragments.size());

        mPager.setAdapter(pagerAdapter);
        mPager.setSwipeEnabled(true);
        mPager.setCurrentItem(0, true);
        // Called directly because the pager starts at 0 and setCurrentItem(0) raises no
        // page-selected event, so the first tab would otherwise not be highlighted.
        updateTabs(0);
    }

    private void initFragments() {
        // Each call appends all four fragments, so initPager calling it once gives a list of
        // exactly four.
        if (fragments == null) {
            fragments = new ArrayList();
        }
        if (hotFragment == null) {
            hotFragment = new HotFragment();
            Bundle bundle = new Bundle();
            // Arguments go on the new instance before the adapter attaches it; only this fragment
            // gets a url and a title.
            bundle.putString("url", "http://app.names.example/home/list/");
            bundle.putString("title", getString(R.string.hot));
            hotFragment.setArguments(bundle);
        }

        if (inTitleFragment == null) {
            inTitleFragment = new InTitleFragment();
        }

        if (identificationFragment == null) {
            identificationFragment = new IdentificationFragment();
        }

        if (aboutFragment == null) {
            aboutFragment = new AboutFragment();
        }


        // This order sets page indexes 0 to 3, which onClick and updateTabs rely on.
        fragments.add(hotFragment);
        fragments.add(inTitleFragment);
        fragments.add(identificationFragment);
        fragments.add(aboutFragment);
    }

    @OnClick({R.id.aboutView, R.id.helpView, R.id.buyView, R.id.reconveryView})
    public void onClick(View v) {
        // Tab views map to pages as reconvery 0, buy 1, help 2 and about 3; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.reconveryView:
                mPager.setCurrentItem(0, true);
                break;
            case R.id.buyView:
                mPager.setCurrentItem(1, true);
                break;
            case R.id.helpView:
                mPager.setCurrentItem(2, true);
                break;
            case R.id.aboutView:
                mPager.setCurrentItem(3, true);
                break;
        }
    }

    /**
     * Required by OnPageChangeListener; scroll progress needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, a change to page 2 calls updateTabs(2), which highlights help.
        updateTabs(position);
    }

    private void updateTabs(int position) {
        // Exactly one tab gets black text and the drawable without the _1 suffix, while the other
        // three get main_bottom_color and their _1 drawables. A position outside 0 to 3 leaves
        // every tab as it was.
        switch (position) {
            case 0:
                reconveryText.setTextColor(getResources().getColor(R.color.black));
                buyText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                helpText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                aboutText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                reconveryIcon.setBackgroundResource(R.drawable.is_kiss);
                buyIcon.setBackgroundResource(R.drawable.named_1);
                helpIcon.setBackgroundResource(R.drawable.identify_1);
                aboutIcon.setBackgroundResource(R.drawable.tools_1);
                break;

            case 1:
                reconveryText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                buyText.setTextColor(getResources().getColor(R.color.black));
                helpText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                aboutText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                reconveryIcon.setBackgroundResource(R.drawable.is_kiss_1);
                buyIcon.setBackgroundResource(R.drawable.named);
                helpIcon.setBackgroundResource(R.drawable.identify_1);
                aboutIcon.setBackgroundResource(R.drawable.tools_1);
                break;

            case 2:
                reconveryText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                buyText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                helpText.setTextColor(getResources().getColor(R.color.black));
                aboutText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                reconveryIcon.setBackgroundResource(R.drawable.is_kiss_1);
                buyIcon.setBackgroundResource(R.drawable.named_1);
                helpIcon.setBackgroundResource(R.drawable.identify);
                aboutIcon.setBackgroundResource(R.drawable.tools_1);
                break;

            case 3:
                reconveryText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                buyText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                helpText.setTextColor(getResources().getColor(R.color.main_bottom_color));
                aboutText.setTextColor(getResources().getColor(R.color.black));
                reconveryIcon.setBackgroundResource(R.drawable.is_kiss_1);
                buyIcon.setBackgroundResource(R.drawable.named_1);
                helpIcon.setBackgroundResource(R.drawable.identify_1);
                aboutIcon.setBackgroundResource(R.drawable.tools);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing this activity, and
        // returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        // Other keys, such as volume, go on to the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns this instance for the base class's getActivity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
