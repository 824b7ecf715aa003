package com.lantavan.goodname.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.WindowManager;

import com.lantavan.goodname.R;
import com.lantavan.goodname.ui.activity.BaseActivity;

/**
 * Base class for pop-up dialogs: no title, styled with SampleTheme_pop.
 */
public class PopDialogFragment extends DialogFragment {

	public PopDialogFragment() {}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag is set on the host activity's window, not the dialog's, and only on first
		// creation. onDestroy clears it again.
		if (savedInstanceState == null) getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		setStyle(STYLE_NO_TITLE, R.style.SampleTheme_pop);
	}

	@Override public void onDestroy() {
		super.onDestroy();
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}

	/**
	 * Shows the host screen's loading dialog.
	 */
	public void showProgress() {
		((BaseActivity) getActivity()).showLoading();
	}
}
