/*
 * Drives the naming form: it binds the views, sets defaults (today's birthday, the last
 * letter-count entry, the first naming way, boy, single name) and handles taps. Choosing a way in
 * the grid switches which form rows are shown: the English way shows the letter-count spinners and
 * hides the other rows. Sex and single/double taps update the field and the views at once, while
 * the birthday comes back from SelectBirthdayPup through onDateSelected. The name_child button
 * acts on the chosen way: the English way opens EnglishNamedActivity with sex, name and range, and
 * any other way shows a toast.
 */
package com.lantavan.goodname.ui.fragment;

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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.ui.activity.EnglishNamedActivity;
import com.lantavan.goodname.ui.activity.SelectBirthdayPup;
import com.lantavan.goodname.ui.adapter.NamedAdapter;

import java.util.List;

import unnamed.AppConfig;
import unnamed.TimeUtils;
import unnamed.ViewUtils;

/**
 * The naming tab. The form takes surname, sex, single or double name, birthday and a wanted
 * character; the naming way is picked from NamedAdapter's four. The English way takes a range of
 * letter counts instead and opens EnglishNamedActivity.
 */
public class InTitleFragment extends BaseFragment implements View.OnClickListener,
        SelectBirthdayPup.DateSelectedListener, NamedAdapter.OnNameClickListener {

    /** NamedAdapter's position of the English way. */
    private static final int WAY_ENGLISH = 3;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_btn)
    ImageView imgBtn;
    @BindView(R.id.right_img)
    LinearLayout rightImg;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.boyItem)
    LinearLayout boyItem;
    @BindView(R.id.girlItem)
    LinearLayout girlItem;
    @BindView(R.id.dan)
    TextView dan;
    @BindView(R.id.shuang)
    TextView shuang;
    @BindView(R.id.name_child)
    Button nameChild;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.birthday_item)
    LinearLayout mBirthdayItem;
    @BindView(R.id.state)
    Spinner state;
    @BindView(R.id.end)
    Spinner end;
    @BindView(R.id.instructions)
    TextView instructions;
    @BindView(R.id.instructions_title)
    TextView mTitleInstructions;
    @BindView(R.id.spinner_linear)
    LinearLayout spinnerLinear;
    @BindView(R.id.dan_shuang_linear)
    LinearLayout danShuangLinear;
    @BindView(R.id.select_name_linear)
    LinearLayout selectNameLinear;
    @BindView(R.id.bottom_linear)
    LinearLayout mBottomLinear;
    @BindView(R.id.select_name)
    EditText selectName;
    @BindView(R.id.select_way)
    LinearLayout mSelectWay;
    @BindView(R.id.head_bar)
    RelativeLayout headBar;
    @BindView(R.id.sex_txt)
    TextView mSexText;
    @BindView(R.id.select_back)
    ImageView mSelectBack;
    @BindView(R.id.dan_shuang)
    LinearLayout mDanLayout;
    @BindView(R.id.dan_back)
    View mDanBack;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Each of these TextViews is passed to onViewReady when the views are set up.
     */
    @BindViews({R.id.name_text, R.id.dan_text, R.id.select_text, R.id.birthday_text, R.id.name_length,
            R.id.girl, R.id.boy, R.id.sex_txt})
    List<TextView> text;

    private Context mContext;
    private NamedAdapter namedAdapter;
    /**
     * Either "boy" or "girl", set only through setSex, and mapped to 男 or 女 for
     * EnglishNamedActivity.
     */
    private String mSex = "boy";
    private String mBirthday;
    /**
     * The position of the chosen way in NamedAdapter; the name button compares it with
     * WAY_ENGLISH.
     */
    private int mWay;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // The context is kept here, before onViewCreated runs initViews, which builds the adapter
        // and the grid with it.
        mContext = getContext();
        return inflater.inflate(R.layout.fragment_in_title, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this, view);
        initViews();
    }

    private void initViews() {
        for (TextView textView : text) {
            onViewReady(textView);
        }
        headBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        back.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.take_name));
        title.setTextColor(getResources().getColor(R.color.title));
        onViewReady(title);

        // Today's date is the default, so a birthday is set even if the picker is never opened.
        mBirthday = TimeUtils.formatDate(System.currentTimeMillis());
        birthday.setText(mBirthday);
        mBirthdayItem.setOnClickListener(this);
        nameChild.setOnClickListener(this);
        boyItem.setOnClickListener(this);
        girlItem.setOnClickListener(this);
        dan.setOnClickListener(this);
        shuang.setOnClickListener(this);
        // The widest letter-count range to begin with.
        end.setSelection(end.getCount() - 1);

        ViewGroup.LayoutParams layoutParams = mSelectBack.getLayoutParams();
        layoutParams.width = AppConfig.screenWidth;
        // Keeps the image at a 750:295 ratio to the screen width: a width of 1080 gives a height
        // of 424 after truncation.
        layoutParams.height = (int) (AppConfig.screenWidth * 295 / 750.0f);
        mSelectBack.setLayoutParams(layoutParams);
        mSelectBack.setVisibility(View.VISIBLE);

        namedAdapter = new NamedAdapter(mContext);
        namedAdapter.addAll(getResources().getStringArray(R.array.named_way));
        namedAdapter.setOnNameClickListener(this);
        // The adapter sizes its items for a grid: a quarter of the screen each, in one row.
        GridView ways = new GridView(mContext);
        // One column per way puts all the ways in a single row.
        ways.setNumColumns(namedAdapter.getCount());
        ways.setAdapter(namedAdapter);
        mSelectWay.addView(ways);
        // Selecting the first way here sets the visible rows and the instructions before any tap.
        onNameClick(namedAdapter.getItem(0), 0);
        setSex(true);
        // Runs before layout, when dan's width may still be 0. The single choice needs no offset,
        // so that does not matter here.
        setDan(true);
    }

    @Override
    public void onNameClick(String wayName, int position) {
        mWay = position;
        // The adapter is given the way's text, not its position.
        namedAdapter.setSelectedName(wayName);
        boolean english = position == WAY_ENGLISH;
        // The English way shows the spinners and hides the single/double, wanted-character and
        // birthday rows; every other way does the reverse.
        spinnerLinear.setVisibility(english ? View.VISIBLE : View.GONE);
        danShuangLinear.setVisibility(english ? View.GONE : View.VISIBLE);
        selectNameLinear.setVisibility(english ? View.GONE : View.VISIBLE);
        mBirthdayItem.setVisibility(english ? View.GONE : View.VISIBLE);
        mTitleInstructions.setText(wayName);
        instructions.setText(english ? R.string.english_named_instructions : R.string.named_instructions);
    }

    /** Shows the chosen sex in sex_txt and leaves the other sex's item to switch to. */
    private void setSex(boolean isBoy) {
        mSex = isBoy ? "boy" : "girl";
        mSexText.setText(isBoy ? R.string.boy : R.string.girl);
        // INVISIBLE keeps the hidden item's space, so the items do not shift when the sex changes.
        boyItem.setVisibility(isBoy ? View.INVISIBLE : View.VISIBLE);
        girlItem.setVisibility(isBoy ? View.VISIBLE : View.INVISIBLE);
    }

    /** Moves dan_back under the chosen one of single (dan) and double (shuang) name. */
    private void setDan(boolean isDan) {
        // dan_back moves right by dan's measured width: with dan 200px wide, choosing shuang moves
        // it 200px.
        mDanBack.setTranslationX(isDan ? 0 : dan.getWidth());
        dan.setTextColor(getResources().getColor(isDan ? R.color.white : R.color.title));
        shuang.setTextColor(getResources().getColor(isDan ? R.color.title : R.color.white));
    }

    @Override
    public void onClick(View v) {
        // Every tap on these views first closes the keyboard opened for the name field.
        ViewUtils.hideKeyboard(name);
        switch (v.getId()) {
            case R.id.boyItem:
                setSex(true);
                break;
            case R.id.girlItem:
                setSex(false);
                break;
            case R.id.dan:
                setDan(true);
                break;
            case R.id.shuang:
                setDan(false);
                break;
            case R.id.birthday_item:
                // The picker reports back through onDateSelected, because this fragment is its
                // callback.
                SelectBirthdayPup pup = SelectBirthdayPup.create();
                pup.setCallback(this);
                pup.show(getActivity().getSupportFragmentManager(), "show");
                break;
            case R.id.name_child:
                String nameStr = name.getText().toString().trim();
                if (mWay == WAY_ENGLISH) {
                    // An empty name lists every name of the sex and letter counts.
                    Intent intent = new Intent(mContext, EnglishNamedActivity.class);
                    // The sex is sent as the Chinese character, not as the "boy"/"girl" kept in
                    // mSex.
                    intent.putExtra("sex", mSex.equals("boy") ? "男" : "女");
                    intent.putExtra("name", nameStr);
                    // The spinners' items are cast to String, so their adapters must hold Strings
                    // or this throws ClassCastException.
                    intent.putExtra("state", (String) state.getSelectedItem());
                    intent.putExtra("end", (String) end.getSelectedItem());
                    startActivity(intent);
                } else {
                    // No screen in the app takes the Chinese ways' form.
                    showToast(namedAdapter.getItem(mWay) + "暂未开放");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSelected(String date) {
        // An empty or null date leaves the earlier birthday in place.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        mBirthday = date;
        birthday.setText(date);
    }

    /** right_img's action; nothing in the app says what it adds, and the button stays hidden. */
    public void addImg(View view) {
    }
}
