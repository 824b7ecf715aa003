/*
 * Connects the detail page's view fields to the views in its layout. The constructor finds each
 * view by id in the source view, checks its type and assigns it to the activity's field. unbind
 * sets those fields back to null and works only once.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.goodname.R;

public class ChNameDetailsActivity_ViewBinding implements Unbinder {
    private ChNameDetailsActivity target;

    @UiThread
    public ChNameDetailsActivity_ViewBinding(ChNameDetailsActivity target) {
        // Uses the window's decor view as the source, so the lookups cover the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChNameDetailsActivity_ViewBinding(ChNameDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", Button.class);
        target.cnName1 = Utils.findRequiredViewAsType(source, R.id.cn_name_1, "field 'cnName1'", TextView.class);
        target.cnName2 = Utils.findRequiredViewAsType(source, R.id.cn_name_2, "field 'cnName2'", TextView.class);
        target.cnName3 = Utils.findRequiredViewAsType(source, R.id.cn_name_3, "field 'cnName3'", TextView.class);
        target.cnName4 = Utils.findRequiredViewAsType(source, R.id.cn_name_4, "field 'cnName4'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.scoreName = Utils.findRequiredViewAsType(source, R.id.name_1, "field 'scoreName'", TextView.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", LinearLayout.class);
        // The navigation indicator is bound as a plain View, with no type check.
        target.mNavigation = Utils.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
        target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'mHeadBar'", RelativeLayout.class);
        target.mCollectionBack = Utils.findRequiredViewAsType(source, R.id.collection_back, "field 'mCollectionBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind call fail the null check.
        ChNameDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.collection = null;
        target.cnName1 = null;
        target.cnName2 = null;
        target.cnName3 = null;
        target.cnName4 = null;
        target.name = null;
        target.scoreName = null;
        target.mTop = null;
        target.mNavigation = null;
        target.mHeadBar = null;
        target.mCollectionBack = null;
    }
}
