/*
 * Shows one constellation passed in the launch intent under the extra key "constellation".
 * onCreate inflates the layout and binds the views, then populateViews reads the extra and fills
 * the title, icon and header. It also hands the object to a ConstellationDetailsAdapter for the
 * vertical list. If the extra is absent, the screen closes through the same back() path the back
 * button uses. ButterKnife.bind must run before populateViews, because populateViews writes
 * straight into the bound view fields.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.Constellation;
import com.lantavan.goodname.ui.adapter.ConstellationDetailsAdapter;

import unnamed.AppManager;

public class ConstellationDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Intent launchIntent;
    private Constellation constellation;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constellation_details);
        ButterKnife.bind(this);
        populateViews();
    }

    private void populateViews() {
        launchIntent = getIntent();
        // getSerializableExtra returns null when the key is missing, and casting null does not
        // throw, so the check below catches that case.
        constellation = (Constellation) launchIntent.getSerializableExtra("constellation");
        if (constellation == null) {
            // Returning right after back() keeps the null constellation from being dereferenced by
            // the lines below.
            back();
            return;
        }
        title.setText(constellation.getTitle());
        setTextTypeface(title);
        icon.setImageResource(constellation.getResId());
        // The header is the title followed by the birthday text in parentheses: a title T with
        // getBirthday2() value B gives "T(B)".
        head.setText(constellation.getTitle() + "(" + constellation.getBirthday2() + ")");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new ConstellationDetailsAdapter(this, constellation));
    }

    @OnClick(R.id.back)
    public void back() {
        AppManager.getInstance().finishActivity(this);
    }
}
