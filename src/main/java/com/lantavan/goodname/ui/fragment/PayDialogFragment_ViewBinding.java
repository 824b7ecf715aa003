/*
 * Binds PayDialogFragment's two views and sends clicks on the close and buy views to its close and
 * buy methods. unbind undoes all of it.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class PayDialogFragment_ViewBinding implements Unbinder {
	private PayDialogFragment target;

	private View closeView;
	private View buyView;

	@UiThread public PayDialogFragment_ViewBinding(final PayDialogFragment target, View source) {
		this.target = target;

		View view;
		target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ImageView.class);
		target.mHeadTop = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHeadTop'", RelativeLayout.class);
		// The clicked views are kept in fields so unbind can remove their listeners.
		view = Utils.findRequiredView(source, R.id.close, "method 'close'");
		closeView = view;
		// DebouncingOnClickListener ignores clicks that arrive before it re-enables, so rapid
		// repeated taps do not call close or buy each time.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.close();
			}
		});
		view = Utils.findRequiredView(source, R.id.buy, "method 'buy'");
		buyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.buy();
			}
		});
	}

	@Override @CallSuper
	public void unbind() {
		PayDialogFragment target = this.target;
		// A second unbind throws, since the first clears the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.content = null;
		target.mHeadTop = null;

		// Listeners are removed so the released views no longer call into the fragment.
		closeView.setOnClickListener(null);
		closeView = null;
		buyView.setOnClickListener(null);
		buyView = null;
	}
}
