/*
 * Collects a child's surname, given name, sex and birthday, and once both names pass validation
 * starts ChNameDetailsActivity with them as extras. Sex starts as boy and the birthday as today's
 * date formatted by TimeUtils. A SelectBirthdayPup dialog reports a new date back through
 * onDateSelected. Tapping the visible sex item flips the choice with a two-step card turn, while
 * the first setup applies the default without animation. One click listener handles all four
 * tappable views and hides the keyboard before dispatching.
 */
package com.lantavan.goodname.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;
import com.lantavan.goodname.ui.activity.SelectBirthdayPup;

import java.util.List;

import unnamed.ApiHelper;
import unnamed.AppConfig;
import unnamed.TimeUtils;
import unnamed.ViewUtils;

public class IdentificationFragment extends BaseFragment implements View.OnClickListener,
        SelectBirthdayPup.DateSelectedListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;

    /**
     * Three labels that, like the title and the sex label, are each passed to onViewReady during
     * setup.
     */
    @BindViews({R.id.family_name, R.id.last_name, R.id.birthday_text})
    List<TextView> text;


    @BindView(R.id.name_child)
    Button nameChild;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.name_)
    EditText name_;
    @BindView(R.id.boyItem)
    LinearLayout boyItem;
    @BindView(R.id.girlItem)
    LinearLayout girlItem;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.birthday_item)
    LinearLayout mBirthdayItem;
    @BindView(R.id.sex_txt)
    TextView mSexText;
    @BindView(R.id.select_back)
    ImageView mSelectBack;
    @BindView(R.id.head_bar)
    RelativeLayout headBar;

    private Context mContext;


    /**
     * Holds either "boy" or "girl". It is sent as sex 1 for "boy" and 2 for anything else.
     */
    private String mSex = "boy";
    /**
     * Holds today's date until the picker reports a non-empty date, and is sent unchanged as the
     * birthday extra.
     */
    private String mBirthday;
    private Intent mIntent;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        return inflater.inflate(R.layout.fragment_identification, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        for (TextView textView : text) {
            onViewReady(textView);
        }
        headBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        back.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.name_identification));
        title.setTextColor(getResources().getColor(R.color.title));
        onViewReady(title);

        onViewReady(mSexText);
        mBirthday = TimeUtils.formatDate(System.currentTimeMillis());
        birthday.setText(mBirthday);
        mBirthdayItem.setOnClickListener(this);
        nameChild.setOnClickListener(this);
        boyItem.setOnClickListener(this);
        girlItem.setOnClickListener(this);

        // The header image spans the screen width with a 750:295 ratio, so a 1080 px screen gives
        // 1080*295/750 = 424.8, truncated to 424.
        ViewGroup.LayoutParams layoutParams = mSelectBack.getLayoutParams();
        layoutParams.width = AppConfig.screenWidth;
        layoutParams.height = (int) (AppConfig.screenWidth * 295 / 750.0f);
        mSelectBack.setLayoutParams(layoutParams);
        mSelectBack.setVisibility(View.VISIBLE);
        // Applies the default boy choice without animation, so the sex views start in a consistent
        // state.
        setSex(true, false);
    }

    private void setSex(boolean isBoy, boolean isAnimation) {
        String sexStr;
        int index;
        // index 0 means boy and 1 means girl; updateSexViews branches on it.
        if (isBoy) {
            mSex = "boy";
            sexStr = getString(R.string.boy);
            index = 0;
        } else {
            sexStr = getString(R.string.girl);
            mSex = "girl";
            index = 1;
        }
        updateSexViews(index, sexStr, isAnimation);
    }

    @Override
    public void onClick(View v) {
        // 隐藏键盘
        ViewUtils.hideKeyboard(name);
        // The keyboard is hidden first on every tap, including taps that fall through to default.
        switch (v.getId()) {
            case R.id.boyItem:
                setSex(true, true);
                break;
            case R.id.girlItem:
                setSex(false, true);
                break;
            case R.id.birthday_item:
                SelectBirthdayPup pup = SelectBirthdayPup.create();
                pup.setCallback(this);
                pup.show(getActivity().getSupportFragmentManager(), "show");
                break;
            case R.id.name_child:
                // The surname is checked before the given name. The first failing check shows a
                // toast and nothing is launched. Each name must be non-empty after trimming and
                // must pass ApiHelper.isChineseNameWithin with a limit of 4.
                String surname = name.getText().toString().trim();
                if (TextUtils.isEmpty(surname)) {
                    showToast("请输入姓氏");
                } else if (!ApiHelper.isChineseNameWithin(surname, 4)) {
                    showToast("输入的姓氏不符");
                } else {
                    String givenName = name_.getText().toString().trim();
                    if (TextUtils.isEmpty(givenName)) {
                        showToast("请输入名字");
                    } else if (!ApiHelper.isChineseNameWithin(givenName, 4)) {
                        showToast("输入的名字不符");
                    } else {
                        mIntent = new Intent(mContext, ChNameDetailsActivity.class);
                        mIntent.putExtra("birthday", mBirthday);
                        mIntent.putExtra("sex", mSex.equals("boy") ? 1 : 2);
                        mIntent.putExtra("xingshi", surname);
                        mIntent.putExtra("mingzi", givenName);
                        startActivity(mIntent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSelected(String date) {
        // A null or empty date from the picker keeps the previous birthday.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        mBirthday = date;
        birthday.setText(date);
    }

    /**
     * Choosing boy hides boyItem and shows girlItem, and choosing girl does the reverse, so the
     * item left on screen is the one that switches to the other sex. Without animation the hidden
     * item becomes INVISIBLE and keeps its space; the animated path ends with GONE instead.
     */
    private void updateSexViews(int sex, String sexStr, boolean isAnimation) {
        if (isAnimation) {
            if (sex == 0) {
                animateSexSwitch(boyItem, girlItem, R.drawable.boy_select, sexStr);
            } else {
                animateSexSwitch(girlItem, boyItem, R.drawable.girl_select, sexStr);
            }
        } else {
            if (sex == 0) {
                girlItem.setVisibility(View.VISIBLE);
                boyItem.setVisibility(View.INVISIBLE);
            } else {
                girlItem.setVisibility(View.INVISIBLE);
                boyItem.setVisibility(View.VISIBLE);
            }
            mSexText.setText(sexStr);
        }
    }

    /**
     * Turns hideView from 0 to 90 degrees about the Y axis in 300 ms, then turns showView from -90
     * to 0 in another 300 ms, 600 ms in all. The swap of visibility and the new label happen only
     * when the first half ends, so showView begins its turn edge-on.
     */
    private void animateSexSwitch(final View hideView, final View showView, int resId, final String label) {
        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(hideView, "rotationY", 0, 90);
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(showView, "rotationY", -90, 0);
        hideAnim.setDuration(300L);
        showAnim.setDuration(300L);
        hideAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideView.setVisibility(View.GONE);
                showView.setVisibility(View.VISIBLE);
                mSexText.setText(label);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Sets the start state explicitly, so the animation works whether the last switch left the
        // item INVISIBLE (first setup) or GONE (after an animation).
        hideView.setVisibility(View.VISIBLE);
        showView.setVisibility(View.GONE);
        AnimatorSet set = new AnimatorSet();
        // before() chains the two turns so the second starts when the first ends.
        set.play(hideAnim).before(showAnim);
        set.start();
    }
}
