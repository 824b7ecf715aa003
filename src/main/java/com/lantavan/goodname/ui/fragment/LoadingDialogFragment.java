/*
 * Dialog fragment that shows the fragment_loading layout and picks its window theme by platform
 * version.
 */
package com.lantavan.goodname.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantavan.goodname.R;

public class LoadingDialogFragment extends DialogFragment {
	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// API 21 and later get the light Material dialog theme; older versions get a translucent
		// theme without a title bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
		else setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
	}

	@Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_loading, container, false);
	}
}
