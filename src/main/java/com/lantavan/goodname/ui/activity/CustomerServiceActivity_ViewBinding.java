/*
 * Wires CustomerServiceActivity's fields and click handlers to views in its layout, and releases
 * them again in unbind. The constructor looks each view up under the given root and fails if a
 * required one is missing or has the wrong type. It attaches listeners that forward clicks to the
 * activity's man, girl, birthday, back and commit methods. Views that carry listeners are kept in
 * fields so that unbind can detach them after clearing the activity's references.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private CustomerServiceActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set on these views.
     */
    private View manView;
    private View girlView;
    private View birthdayView;
    private View backView;
    private View commitView;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        // With no root given, lookups start from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        // R is imported from android.support.v4 here, so the unqualified R.id.title resolves to
        // that library's id. Every other id below is written with the app's full R path.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method so the error shows which binding failed. castView then checks that the
        // view is a LinearLayout.
        view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.man, "field 'man' and method 'man'");
        target.man = Utils.castView(view, com.lantavan.goodname.R.id.man, "field 'man'", LinearLayout.class);
        manView = view;
        // DebouncingOnClickListener drops clicks on any bound view until the next frame after a
        // handled click. Rapid double taps on commit therefore reach commit() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.man();
            }
        });
        view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.girl, "field 'girl' and method 'girl'");
        target.girl = Utils.castView(view, com.lantavan.goodname.R.id.girl, "field 'girl'", LinearLayout.class);
        girlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.girl();
            }
        });

        view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.birthday, "field 'birthday' and method 'birthday'");
        target.birthday = Utils.castView(view, com.lantavan.goodname.R.id.birthday, "field 'birthday'", TextView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.birthday();
            }
        });

        // These fields only receive views and get no listeners, so they need no saved reference
        // for unbind.
        target.name = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.name, "field 'name'", EditText.class);
        target.name_number = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.number, "field 'name_number'", EditText.class);
        target.location = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.location, "field 'location'", EditText.class);
        target.father_name = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.father_name, "field 'father_name'", EditText.class);
        target.father_zodiac = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.father_zodiac, "field 'father_zodiac'", EditText.class);
        target.mom_name = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.mom_name, "field 'mom_name'", EditText.class);
        target.mom_zodiac = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.mom_zodiac, "field 'mom_zodiac'", EditText.class);
        target.ban_txt = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.ban_txt, "field 'ban_txt'", EditText.class);
        target.note = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.note, "field 'note'", EditText.class);
        target.contact_name = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.contact_name, "field 'contact_name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.phone, "field 'phone'", EditText.class);
        target.QQ = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.QQ, "field 'QQ'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.email, "field 'email'", EditText.class);
        target.weChat_editor = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.weChat_editor, "field 'weChat_editor'", EditText.class);

        // back and commit are bound as methods only: the activity has no field for these views, so
        // only the listener is set.
        view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.commit, "method 'commit'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.commit();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so code that uses them
        // after unbind gets a NullPointerException rather than a stale view.
        target.title = null;
        target.man = null;
        target.girl = null;
        target.birthday = null;
        target.name = null;
        target.name_number = null;
        target.location = null;
        target.father_name = null;
        target.father_zodiac = null;
        target.mom_name = null;
        target.mom_zodiac = null;
        target.ban_txt = null;
        target.note = null;
        target.contact_name = null;
        target.phone = null;
        target.QQ = null;
        target.email = null;
        target.weChat_editor = null;

        // Each anonymous listener captured target, so removing it breaks the link from the view
        // back to the activity.
        manView.setOnClickListener(null);
        manView = null;
        girlView.setOnClickListener(null);
        girlView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
