/*
 * Hosts a GuideDialogFragment on a dialog-themed, title-less activity and finishes the activity
 * when the dialog reports that it was dismissed. onCreate reuses a fragment already tagged
 * "guideDialog" or shows a new one, then registers itself as the dismiss listener, so both paths
 * end in onDismissed. The back key dismisses the dialog before the default back handling runs.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.ui.fragment.GuideDialogFragment;

public class DialogActivity extends BaseActivity implements GuideDialogFragment.DismissListener {

    private GuideDialogFragment dialogFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme and the no-title feature are set before any content exists, because window
        // features cannot be requested once content has been added.
        setTheme(R.style.dialogStyle);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // After a recreation the restored dialog is taken up instead of showing a second one.
        dialogFragment = (GuideDialogFragment) getSupportFragmentManager().findFragmentByTag("guideDialog");
        if (dialogFragment == null) {
            dialogFragment = new GuideDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), "guideDialog");
        }
        // These settings are applied on both paths, so a restored fragment also reports back to
        // this new activity instance.
        dialogFragment.setCancelable(true);
        dialogFragment.setDismissListener(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    public void onDismissed() {
        PrettyLogger.info(" ======== 65 onDismiss ======= ");
        finish();
    }
}
