/*
 * Shows the detailed analysis of a Chinese name. The details come either from a network request
 * or, for an entry the user saved earlier, from a local collects table plus a JSON copy kept in
 * PrefStore. Both paths end in showDetails, which builds four fragments that the four tabs switch
 * between. Tabs and the save button work only when the isBuy flag in PrefStore is set; otherwise a
 * pay dialog opens. A network load made without that flag asks for READ_PHONE_STATE, reads the
 * device id and sends an auth request whose reply rewrites isBuy.
 */
package com.lantavan.goodname.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.CNNameDetails;
import com.lantavan.goodname.bean.HttpBean;
import com.lantavan.goodname.ui.fragment.BaseFragment;
import com.lantavan.goodname.ui.fragment.NameDetailsFiveFragment;
import com.lantavan.goodname.ui.fragment.NameDetailsFragment;
import com.lantavan.goodname.ui.fragment.PayDialogFragment;
import com.lantavan.goodname.widget.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import unnamed.AppConfig;
import unnamed.ApiHelper;
import unnamed.AppManager;
import unnamed.AssetDatabase;
import unnamed.DensityUtils;
import unnamed.PrefStore;
import unnamed.ViewUtils;

/**
 * 姓名详解页面
 */

public class ChNameDetailsActivity extends BaseActivity implements View.OnClickListener, PayDialogFragment.PayCallback, MyScrollView.ScrollListener ,EasyPermissions.PermissionCallbacks{
    private static final int PERMISSION_REQUEST_CODE = 564;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.collection)
    Button collection;
    @BindView(R.id.cn_name_1)
    TextView cnName1;
    @BindView(R.id.cn_name_2)
    TextView cnName2;
    @BindView(R.id.cn_name_3)
    TextView cnName3;
    @BindView(R.id.cn_name_4)
    TextView cnName4;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name_1)
    TextView scoreName;
    @BindView(R.id.top)
    LinearLayout mTop;
    @BindView(R.id.navigation)
    View mNavigation;
    /**
     * Starts as the launching intent, and onBuy later overwrites it with the PayActivity intent.
     */
    private Intent intent;

    private String surname;//姓氏
    private String firstName;//名字
    private int sex;//姓别
    private String birthday;//生日
    private int nameId;
    private CNNameDetails details;

    /**
     * Query parameters for the details request, filled from the surname and given-name extras in
     * initView.
     */
    private Map<String, String> params = new HashMap<>();
    private PayDialogFragment payDialog;
    /**
     * The four tab labels in order 0..3; a label's index is also the index of its fragment in
     * fragments and its key in scrollOffsets.
     */
    private List<TextView> nameViews = new ArrayList<>();
    private SQLiteDatabase database;
    /**
     * Marks the auth request so that onSuccess can tell its reply apart from the details reply.
     */
    private static final long AUTH_TYPE = 77996;

    private static final long DETAILS_TYPE = 707090;//姓名详解
    /**
     * True when the page was opened for a saved entry, which selects the database path in
     * loadDetails. The handler clears it when that lookup finds nothing, so the network path is
     * used instead.
     */
    private boolean isCollect;
    /**
     * Natural height of the header view, measured in showDetails; onScrollChanged never moves the
     * header further up than this.
     */
    int topHeight;
    /**
     * Header translation last recorded for each tab index, restored when that tab is tapped again;
     * tabs never scrolled read as 0.
     */
    private SparseIntArray scrollOffsets = new SparseIntArray(4);

    /**
     * Tab the navigation indicator rests on; it changes only when a slide animation finishes.
     */
    private int currentIndex = 0;

    //设置导航动画
    private int mMoveWith;
    /**
     * Tab whose scroll offset onScrollChanged records; set only by TabClickListener.
     */
    private int selectedIndex;

    @BindView(R.id.collection_back)
    ImageView mCollectionBack;
    @BindView(R.id.head_bar)
    RelativeLayout mHeadBar;
    @DrawableRes
    private int collectBtnBackground = R.drawable.selector_collection_btn;
    @DrawableRes
    private int[] collectBackIcons = {R.drawable.collection_back, R.drawable.collection_red_back};

    //导航
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Message code for the result that loadFromDb posts.
     */
    private static final int MSG_DETAILS_LOADED = 76;

    /**
     * Receives the loadFromDb result on the thread that created the activity. A non-null result
     * gets its zodiac from the birthday year and is shown. A null result means no stored JSON was
     * found, so the page falls back to a network load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_DETAILS_LOADED) {
                details = (CNNameDetails) msg.obj;
                if (details != null) {
                    try {
                        // Takes the text before the first dash as the year: "2018-05-01" gives
                        // 2018. A missing or non-numeric birthday lands in the catch and leaves
                        // the zodiac unset.
                        String[] split = birthday.split("-");
                        int year = Integer.valueOf(split[0]);
                        //获取属性
                        String shuxiang = ViewUtils.getZodiac(year);
                        PrettyLogger.info("shuxing === " + shuxiang);
                        details.setShuxiang(shuxiang);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showDetails();
                } else {
                    isCollect = false;
                    loadDetails();
                }
            }
        }
    };
    /**
     * Details JSON with line-break tags already converted. addCollect stores it under the name so
     * that loadFromDb can rebuild the details later.
     */
    private String detailsJson;
    private PrefStore dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ch_name_details);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Reads the extras and sets up the tabs and the indicator, then starts loading. dataStore,
     * database, params, isCollect and nameId must all be set before loadDetails runs, which is why
     * it comes last.
     */
    private void initView() {
        dataStore = PrefStore.getInstance(BabyNameApplication.getAppContext());
        setTextTypeface(title);
        mHeadBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        title.setTextColor(getResources().getColor(R.color.title));
        showLoading();
        collection.setOnClickListener(this);
        intent = getIntent();
        database = AssetDatabase.openDatabase(BabyNameApplication.getAppContext());
        surname = intent.getStringExtra("xingshi");
        firstName = intent.getStringExtra("mingzi");
        // Missing extras default to sex 1 and id 0.
        sex = intent.getIntExtra("sex", 1);
        birthday = intent.getStringExtra("birthday");
        nameId = intent.getIntExtra("id", 0);
        isCollect = intent.getBooleanExtra("collect", false);
        back.setOnClickListener(this);
        title.setText("姓名详解");
        params.put("lastname", surname);
        params.put("firstname", firstName);

        nameViews.add(cnName1);
        nameViews.add(cnName2);
        nameViews.add(cnName3);
        nameViews.add(cnName4);
        // Only the first tab starts selected; each tab's listener keeps its own index.
        for (int i = 0; i < nameViews.size(); i++) {
            nameViews.get(i).setSelected(false);
            if (i == 0) {
                nameViews.get(i).setSelected(true);
            }
            nameViews.get(i).setOnClickListener(new TabClickListener(i));
        }

        ViewGroup.LayoutParams layoutParams = mNavigation.getLayoutParams();
        // The indicator is one tab wide and 40 dp high, so moving it by mMoveWith per index lines
        // it up under each tab.
        mMoveWith = (int) (AppConfig.screenWidth / 4f);
        layoutParams.width = mMoveWith;
        layoutParams.height = DensityUtils.dpToPx(40f);
        mNavigation.setLayoutParams(layoutParams);
        loadDetails();
    }


    @Override
    public void onClick(View v) {
        // Back closes the page through AppManager; the save button adds or removes the entry,
        // depending on its label.
        switch (v.getId()) {
            case R.id.back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.collection:
                //先判断用户有没有付费
                if (!isBought()) {
                    //弹出付费弹窗
                    showPayDialog();
                    return;
                }
                // The button label is the saved state: "+ 收藏" adds and "已收藏" removes. Both need
                // details to be loaded, and any other label does nothing.
                String string = collection.getText().toString().trim();
                if (details != null && !TextUtils.isEmpty(string) && string.equals("+ 收藏")) {
                    addCollect();
                } else if (details != null && !TextUtils.isEmpty(string) && string.equals("已收藏")) {
                    // The button switches to unsaved before the rows are deleted.
                    collection.setSelected(false);
                    setCollectState(false);
                    collection.setText("+ 收藏");
                    deleteCollect();
                }
                break;
        }
    }


    /**
     * Removes the entry from the collects table by name and drops its stored JSON from dataStore
     * under the same key.
     */
    private void deleteCollect() {
        String names = details.getNames();
        String sql = "delete from collects where name_ = ?";
        database.execSQL(sql, new Object[]{names + " "});
        dataStore.remove2(names);
        database.delete("collects", "name_ = ?", new String[]{names});
    }

    /**
     * A saved entry is read on a background thread and arrives through the handler. Otherwise a
     * request tagged DETAILS_TYPE is sent and its reply is handled in onSuccess.
     */
    public void loadDetails() {
        //首先判断是不是从数据库读取的数据
        if (isCollect) {
            loadFromDb();
        } else {
            HttpBean bean = new HttpBean();
            bean.url = ApiHelper.buildHttpsUrl(3);
            bean.requset_type = 0;
            bean.param = params;
            bean.type = DETAILS_TYPE;
            handleResponse(bean);
        }
    }

    @Override
    public void onFailure(long type, String data) {
        super.onFailure(type, data);
        dismissProgress();
    }

    @Override
    public void onSuccess(long type, String data) {
        super.onSuccess(type, data);
        dismissProgress();
        if (!TextUtils.isEmpty(data)) {
            if (type == DETAILS_TYPE) {
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject.getIntValue("code") == 1) {
                    if (!isBought()) {
                        requestPhoneState();
                    }
                    PrettyLogger.info("data = " + data);
                    try {
                        // In a replaceAll replacement an escaped backslash-newline gives a plain
                        // newline, so "a<br />b<br>c" becomes "a", "b" and "c" on separate lines.
                        detailsJson = jsonObject.getString("data").replaceAll("<br />", "\\\n").replaceAll("<br>", "\\\n");
                        details = JSON.parseObject(detailsJson, CNNameDetails.class);
                        try {
                            String[] split = birthday.split("-");
                            int year = Integer.valueOf(split[0]);
                            //获取属性
                            String shuxiang = ViewUtils.getZodiac(year);
                            PrettyLogger.info("shuxing === " + shuxiang);
                            details.setShuxiang(shuxiang);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (details != null) {
                            showDetails();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (type == AUTH_TYPE) {
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject != null) {
                    // An auth value of 1 sets isBuy to true, and any other value sets it to false.
                    if (jsonObject.getInteger("auth") == 1) {
                        dataStore.putBoolean2("isBuy", true);
                    } else {
                        dataStore.putBoolean2("isBuy", false);
                    }
                }
            }
        }

    }


    /**
     * Sets the save button from the saved state, shows the name and score, measures the header,
     * then builds the four tab fragments and shows the first one.
     */
    private void showDetails() {
        dismissProgress();
        //显示成功，则判断该名字是否已经收藏。
        String names = details.getNames();

        // A page opened from a saved entry counts as saved without a query; any other page checks
        // the collects table by name.
        if (!isCollect) {
            boolean isHas = isCollected(names);
            if (!isHas) {
                setCollectState(false);
                collection.setSelected(false);
                collection.setText("+ 收藏");
            } else {
                collection.setSelected(true);
                setCollectState(true);
                collection.setText("已收藏");
            }
        } else {
            collection.setText("已收藏");
            collection.setSelected(true);
            setCollectState(true);
        }

        float name_score = details.getName_score();
        name.setText(names);
        setTextTypeface(name);
        // Drops a trailing ".0", so 85.0 shows as "85" while 85.5 stays "85.5".
        scoreName.setText(String.valueOf(name_score).replaceAll("\\.0$", ""));
        setTextTypeface(scoreName);


        //计算top view 的高度
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int wh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTop.measure(w, wh);
        topHeight = mTop.getMeasuredHeight();

        // Fragments for indices 0, 1 and 2 share the same details object; their list positions
        // match the tab indices.
        NameDetailsFragment nameDetailsFragment = new NameDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arguments", details);
        bundle.putInt("index", 0);
        bundle.putInt("height", topHeight);
        nameDetailsFragment.setArguments(bundle);
        fragments.add(nameDetailsFragment);

        NameDetailsFragment nameDetailsFragment_1 = new NameDetailsFragment();
        Bundle bundle_1 = new Bundle();
        bundle_1.putSerializable("arguments", details);
        bundle_1.putInt("index", 1);
        bundle_1.putInt("height", topHeight);
        nameDetailsFragment_1.setArguments(bundle_1);
        fragments.add(nameDetailsFragment_1);

        NameDetailsFragment nameDetailsFragment_2 = new NameDetailsFragment();
        Bundle bundle_2 = new Bundle();
        bundle_2.putSerializable("arguments", details);
        bundle_2.putInt("index", 2);
        bundle_2.putInt("height", topHeight);
        nameDetailsFragment_2.setArguments(bundle_2);
        fragments.add(nameDetailsFragment_2);

        // The fourth fragment reuses the first fragment's Bundle, so its arguments carry index 0.
        NameDetailsFiveFragment nameDetailsFiveFragment = new NameDetailsFiveFragment();
        nameDetailsFiveFragment.setArguments(bundle);
        fragments.add(nameDetailsFiveFragment);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, fragments.get(0))
                .commit();
    }

    /**
     * Counts rows in collects whose name_ equals the name; any count above zero, such as 2, means
     * the name is saved.
     */
    private boolean isCollected(String names) {
        String sql = "select count(1) AS c from collects where name_ = ?";
        SQLiteStatement statement = database.compileStatement(sql);
        statement.bindString(1, String.valueOf(names));
        long l = statement.simpleQueryForLong();
        statement.close();
        if (l == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Inserts the name, zodiac, five grid values, score and surname into collects, and keeps the
     * full JSON in dataStore under the name. If the insert throws, the exception is printed and
     * the button is left unchanged.
     */
    private void addCollect() {
        try {
            Object[] objects = new Object[]{
                    details.getNames(),//名字
                    details.getShuxiang(),//属相
                    details.getTiange(),//天格
                    details.getDige(),//地格
                    details.getRenge(),//人格
                    details.getWaige(),//外格
                    details.getZongge(),//总格
                    details.getName_score(),//分数
                    surname
            };

            String sql = "INSERT INTO collects (name_,shuxiang,tiange,dige,renge,waige,zongge,score_,xing_) " +
                    "VALUES(?,?,?,?,?,?,?,?,?)";

            database.execSQL(sql, objects);
            dataStore.putString2(details.getNames(), detailsJson);
            showToast("收藏成功");
            collection.setText("已收藏");
            setCollectState(true);
            collection.setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollChanged(View source, int left, int top, int oldLeft, int oldTop) {
        //当往上拉动往上移动top view
        if (oldTop > top) {
            mTop.setTranslationY(-top);
            scrollOffsets.put(selectedIndex, -top);
        } else {
            if (top > topHeight) {
                top = topHeight;
            }
            mTop.setTranslationY(-top);
            scrollOffsets.put(selectedIndex, -top);
        }
    }

    //从数据库加载
    private void loadFromDb() {
        // Runs the query on the executor and hands the result to the main thread through the
        // handler.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String sql = "select * from collects where _id = " + nameId;
                Cursor cursor = database.rawQuery(sql, null);
                CNNameDetails mdetails = null;
                // For each matching row, the name is used to look up the stored JSON. If no JSON
                // is stored, the result becomes null and the loop stops. The zodiac from the row
                // replaces the one in the JSON, and with several rows the last one wins.
                while (cursor.moveToNext()) {
                    //遍历cursor
                    String name = cursor.getString(cursor.getColumnIndex("name_"));
                    String detailsStr = dataStore.getString(name);
                    if (TextUtils.isEmpty(detailsStr)) {
                        mdetails = null;
                        break;
                    }
                    mdetails = JSON.parseObject(detailsStr, CNNameDetails.class);
                    mdetails.setShuxiang(cursor.getString(cursor.getColumnIndex("shuxiang")));
                }
                cursor.close();
                Message message = new Message();
                message.what = MSG_DETAILS_LOADED;
                message.obj = mdetails;
                handler.sendMessage(message);
            }
        });

    }

    //选项卡被点击
    class TabClickListener implements View.OnClickListener {
        private int position;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            //先判断是否被购买
            if (!isBought()) {
                showPayDialog();
            } else {
                //选项卡被点击了，改变导航条或者选项卡的状态然后加载不同的fragment
                selectedIndex = position;
                //做这个循环是因为一行代码搞定,如果有一个没设置，就回不到初始状态
                for (int i = 0; i < nameViews.size(); i++) {
                    nameViews.get(i).setSelected(false);
                    //高亮显示
                    if (i == position) {
                        animateNavigation(position);
                        nameViews.get(i).setSelected(true);
                    }
                }
                // Puts back the header offset this tab had last time, or 0 if it has none.
                int i = scrollOffsets.get(position, 0);
                mTop.setTranslationY(i);
                // fragments stays empty until showDetails runs, so a tap before loading only
                // changes the tab highlight and the offset.
                if (fragments != null && fragments.size() != 0 && position < fragments.size()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment, fragments.get(position))
                            .commit();
                }
            }
        }
    }

    /**
     * Slides the indicator from currentIndex × width to index × width, keeping the end position
     * through setFillAfter. With a width of 270, moving from tab 1 to tab 3 goes from 270 to 810.
     * currentIndex changes only when the 200 ms animation ends, so a tap during the slide starts
     * from the old tab.
     */
    private void animateNavigation(final int index) {

        if (index == currentIndex) {
            return;
        }
        int fromX;
        if (index < currentIndex) {
            fromX = mMoveWith * (currentIndex - index);
        } else {
            fromX = mMoveWith * currentIndex;
        }
        fromX = mMoveWith * currentIndex;
        int toX = mMoveWith * index;
        PrettyLogger.info("index = " + index + " beforeIndex = " + currentIndex
                + " mMoveWith  = " + mMoveWith + " fromX = " + fromX);
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                currentIndex = index;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mNavigation.startAnimation(animation);
    }

    /**
     * Builds a new dialog on each call and keeps it in payDialog so that onClose and onBuy can
     * dismiss it.
     */
    private void showPayDialog() {
        Bundle args = new Bundle();
        args.putString("contentTitle", getString(R.string.item_hint_title));
        args.putString("content", getString(R.string.item_hint_content));
        payDialog = PayDialogFragment.newInstance(args);
        payDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Reads the purchase flag that auth replies write in onSuccess.
     */
    private boolean isBought() {
        return dataStore.getBoolean("isBuy");
    }

    @Override
    public void onClose() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    @Override
    public void onBuy() {
        //购买商品
        intent = new Intent(this, PayActivity.class);
        intent.putExtra("project_name", "取名服务");
        intent.putExtra("price", 29.8);
        payDialog.dismiss();
        startActivity(intent);
    }

    /**
     * On Lollipop and later the same selector is set whatever the state; on older versions the
     * saved state picks the icon behind the button.
     */
    private void setCollectState(boolean isCollect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            collection.setBackgroundResource(collectBtnBackground);
        } else {
            if (isCollect) {
                mCollectionBack.setImageResource(collectBackIcons[1]);
            } else {
                mCollectionBack.setImageResource(collectBackIcons[0]);
            }
        }

    }

    /**
     * 检查用户是否付费
     */
    private void checkAuth() {
        //根据imei获取用户是否买过服务
        String imei = dataStore.getString("imei");
        //用户手机号
        String phone = dataStore.getString("phone");
        String url = ApiHelper.buildRecoveryUrl(11) + phone + "/" + AppConfig.appChannel + "/" + imei;
        PrettyLogger.info(" url = " + url);
        HttpBean bean = new HttpBean();
        bean.type = AUTH_TYPE;
        bean.requset_type = 0;
        bean.url = url;
        handleResponse(bean);
    }

    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    public void requestPhoneState(){
        if (EasyPermissions.hasPermissions(this,Manifest.permission.READ_PHONE_STATE)){
            readImei();
        }else {
            EasyPermissions.requestPermissions(this,
                    String.format(getString(R.string.permission_imei),getString(R.string.app_name)),
                    PERMISSION_REQUEST_CODE,Manifest.permission.READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void readImei() {
        // Saves the device id and then sends the auth check, so the check reads the id just
        // stored.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        dataStore.putString2("imei", imei);
        checkAuth();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        readImei();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
