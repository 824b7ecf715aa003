/*
 * Base for fragments that send HTTP requests and give progress or toast feedback. onCreate fetches
 * the shared HttpRequestManager, and sendRequest passes this fragment in as the callback.
 * onResponse then routes each reply by status code to the onSuccess or onError hooks that
 * subclasses override. One ProgressDialog is held in a field; showProgressDialog creates it, and
 * dismissProgressDialog or the back key releases it.
 */
package com.lantavan.goodname.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.lantavan.goodname.bean.HttpBean;

import java.util.concurrent.ExecutorService;

import unnamed.HttpCallback;
import unnamed.HttpRequestManager;
import unnamed.ToastUtils;

/**
 * 基于网络请求的Fragment
 */

public class BaseFragment extends Fragment implements HttpCallback {
	/**
	 * Empty hook; nothing in this class calls it.
	 */
	public void onViewReady(@Nullable View view) {
	}
	private HttpRequestManager requestManager; //提交任务
	private ProgressDialog progressDialog; // 显示加载

	/**
	 * requestManager is only set here, so sendRequest and getExecutor must not run before
	 * onCreate.
	 */
	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestManager = HttpRequestManager.getInstance();
	}

	public void sendRequest(HttpBean httpBean) {
		requestManager.sendRequest(this, httpBean);
	}

	public void showToast(CharSequence msg) {
		ToastUtils.showToast(msg);
	}

	/**
	 * Status 0 toasts the content and then also reports it through onError. Status 200 goes to
	 * onSuccess. Any other code reaches onError with no toast.
	 */
	@Override public void onResponse(long jobId, int statusCode, String content) {
		if (statusCode == 0) {
			showToast(content);
			onError(jobId, content);
		} else if (statusCode == 200) {
			onSuccess(jobId, content);
		} else {
			onError(jobId, content);
		}
	}

	public void onError(long jobId, String msg) {}
	public void onSuccess(long jobId, String msg) {}

	public void showProgress() {
		showProgressDialog("");
	}

	/**
	 * 显示进度对话框
	 */
	public void showProgressDialog(String message) {
		// If a dialog is already held, nothing happens, so a second call neither changes the
		// message nor stacks another dialog.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this.getActivity(), null, message, true);
			progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Only the key-down half of a back press dismisses the dialog, and returning
					// false leaves the event unconsumed.
					if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
						dismissProgressDialog();
					}
					return false;
				}
			});
		}
	}

	/**
	 * 关闭对话框
	 */
	public void dismissProgressDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Clearing the reference lets the next showProgressDialog create a fresh dialog.
			progressDialog = null;
		}
	}

	public ExecutorService getExecutor(){
		return requestManager.getExecutor();
	}
}
