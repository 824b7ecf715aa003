/*
 * Shared base for the app's activities. onCreate applies the theme, sets up AppConfig, registers
 * the subclass's getActivity() with AppManager and starts an image request when AppConfig.token is
 * empty. Subclasses send requests through handleResponse, and results come back to onResponse,
 * which routes them to the onSuccess or onFailure hooks that subclasses override. One progress
 * dialog field is shared by showLoading, showProgress and dismissProgress, and onDestroy dismisses
 * that dialog before unregistering the activity.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.HttpBean;

import java.util.concurrent.ExecutorService;

import unnamed.ApiHelper;
import unnamed.AppConfig;
import unnamed.AppManager;
import unnamed.HttpCallback;
import unnamed.HttpRequestManager;
import unnamed.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity implements HttpCallback {

  private ProgressDialog progressDialog;
  private HttpRequestManager requestManager;
  private static final int IMG_REQUEST_TYPE = 68;

  /**
   * Must return this activity, because onCreate and onDestroy hand it to AppManager and
   * AppConfig.init.
   */
  public abstract Activity getActivity();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The theme is set before super.onCreate so that it applies to the window and to every view
    // created afterwards.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    requestManager = HttpRequestManager.getInstance();
    // AppConfig.init runs only while screenWidth still reads 0, so later activities skip it.
    if(AppConfig.screenWidth == 0) {
      AppConfig.init(getActivity());
    }
    AppManager.getInstance().addActivity(getActivity());
    // WelcomeActivity fills AppConfig.token only after this point, so on that screen this check
    // sees whatever value was there before.
    if(TextUtils.isEmpty(AppConfig.token)){
      getImgCode();
    }

  }

  /**
   * 交给请求管理器处理，结果回调到本页面
   * @param request http请求
   */
  public void handleResponse(HttpBean request){
    // Passes this activity as the callback, so the result arrives in onResponse.
    requestManager.sendRequest(this,request);
  }

  /**
   * 显示提示信息
   * @param msg 信息
   */
  public void showToast(CharSequence msg) {
    if (!TextUtils.isEmpty(msg)) {
      ToastUtils.showToast(msg);
    }
  }

  @Override
  public void onResponse(long type, int status, String data) {
    // Status 0 shows data as a toast and then calls onFailure, and 200 calls onSuccess. Any other
    // status, such as 500, calls onFailure without a toast.
    if(status == 0){
      showToast(data);
      onFailure(type,data);
    } else if(status == 200){
      onSuccess(type,data);
    }else {
      onFailure(type,data);
    }
  }

  public void onFailure(long type,String data){

  }

  public void onSuccess(long type,String data){

  }

  public ExecutorService getExecutor() {
    return requestManager.getExecutor();
  }

  public HttpRequestManager getRequestManager(){
    return requestManager;
  }

  @Override
  protected void onDestroy() {
    dismissProgress();
    if(getActivity() != null){
      AppManager.getInstance().finishActivity(getActivity());
    }
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    StatService.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    StatService.onPause(this);
  }

  public void showLoading(){
    showProgress("加载中···");
  }

  /**
   * 显示加载进度条
   * @param progressText 加载中时显示的文字
   */
  public void showProgress(String progressText) {
    // Only one dialog exists at a time. While one is held, further calls do nothing and their text
    // is ignored.
    if (progressDialog == null ) {
      progressDialog = ProgressDialog.show(this, null, progressText, true);
      progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          //响应返回键
          if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dismissProgress();
          }
          // Returning false leaves the back key event unconsumed after the dialog has been
          // dismissed.
          return false;
        }
      });
    }
  }

  /**
   * 隐藏加载进度条
   */
  public void dismissProgress() {
    if (progressDialog != null) {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
      // Clearing the field lets the next showProgress create a fresh dialog.
      progressDialog = null;
    }
  }

  public void getImgCode(){
    String url = ApiHelper.buildRecoveryUrl(5);
    PrettyLogger.info("img code url = " + url);
    final HttpBean imgRequest = new HttpBean();
    imgRequest.setType(IMG_REQUEST_TYPE);
    imgRequest.setUrl(url);
    imgRequest.isImg = true;
    imgRequest.setRequset_type(0);
    // Runs executeRequest on the manager's executor thread. Unlike handleResponse, no callback is
    // passed along with this request.
    getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        getRequestManager().executeRequest(imgRequest);

      }
    });
  }

  public void setTextTypeface(@Nullable View view) {
  }
}
