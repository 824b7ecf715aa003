/*
 * Shows a full-screen splash image chosen by package name and writes login values to PrefStore. It
 * then copies the stored token into AppConfig.token and waits for the Handler to move on to
 * MainNewActivity. The Handler is shared by scheduleNavigation, which posts the delayed step, and
 * onDestroy, which removes anything still pending.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lantavan.goodname.AppConstants;
import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.R;

import unnamed.AppConfig;
import unnamed.AppManager;
import unnamed.PrefStore;

/**
 * Splash screen. It opens MainNewActivity after three seconds and then closes itself.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Created on the main thread together with the activity, so the posted runnable also runs on
     * the main thread.
     */
    private Handler mHandler=new Handler();

    @Override
    public Activity getActivity() {
        return WelcomeActivity.this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //隐藏状态栏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // SYSTEM_UI_FLAG_FULLSCREEN exists only from API 16 (JELLY_BEAN), so older devices get
            // the window flag instead. Both paths run before super.onCreate and setContentView.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);

        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setupImages();
    }

    private void setupImages() {
        ImageView imgBack= findViewById(R.id.img_back);
        ImageView icon= findViewById(R.id.icon);
        // The default icon is replaced only for the first two package names. The third sets just
        // the background image, and any other package keeps the background from the layout.
        icon.setImageResource(R.drawable.welcome_baby_back);

        // 根据应用包名选择欢迎页图片
        if (AppConstants.packageName.equals("com.lantavan.goodname")){
            icon.setImageResource(R.drawable.welcome_back);
            imgBack.setImageResource(R.drawable.welcome_good_back);
        }else if (AppConstants.packageName.equals("com.example.experts")){
            imgBack.setImageResource(R.drawable.welcome_experts);
            icon.setImageResource(R.drawable.welcome_experts_back);
        }else if (AppConstants.packageName.equals("com.lantavan.analysis.master")) {
            imgBack.setImageResource(R.drawable.welcome_baby);

        }

        PrefStore prefStore=PrefStore.getInstance(BabyNameApplication.getAppContext());
        // Every launch stores isLogin as true and a fixed phone string.
        prefStore.putBoolean2("isLogin",true);
        prefStore.putString2("phone","12345678910");
        // BaseActivity.onCreate has already checked the token by now, so a value loaded here is
        // seen only by later screens.
        AppConfig.token=prefStore.getString("token");

       scheduleNavigation();
    }

    private void scheduleNavigation() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateToMain();
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before its 3000 ms cancels the pending navigation.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void navigateToMain() {
        Intent intent = new Intent(this, MainNewActivity.class);
        startActivity(intent);
        // Finishing through AppManager keeps its activity list in step, so back from MainNewActivity
        // does not return here.
        AppManager.getInstance().finishActivity(this);
    }
}
