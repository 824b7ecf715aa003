/*
 * Lets the user type a name and opens DictionaryDetailsActivity with it under the extra key
 * "data". The input is trimmed and checked by ApiHelper.isChineseName, and input that is rejected
 * shows a hint toast instead. The clickLocked flag is set after a launch and cleared in onResume.
 * It stops repeated taps from starting several detail screens before this screen returns to the
 * front.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;

import unnamed.ApiHelper;
import unnamed.AppManager;
import unnamed.ViewUtils;

public class DictionaryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select)
    Button select;
    @BindView(R.id.input_select)
    EditText edit;
    private boolean clickLocked;
    private Intent detailsIntent;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        back.setOnClickListener(this);
        title.setText(getResources().getString(R.string.dictionary));
        setTextTypeface(title);
        select.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                ViewUtils.hideKeyboard(edit);
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.select:
                // Taps are ignored while a details screen launched from here has not yet returned;
                // onResume clears the lock.
                if (clickLocked) break;
                String input = edit.getText().toString().trim();
                if (!ApiHelper.isChineseName(input)) {
                    showToast(getResources().getString(R.string.dictionary_edit_hint));
                    break;
                }
                ViewUtils.hideKeyboard(edit);
                detailsIntent = new Intent(this, DictionaryDetailsActivity.class);
                detailsIntent.putExtra("data", input);
                startActivity(detailsIntent);
                // The lock is set only after startActivity, so rejected input leaves the button
                // usable.
                clickLocked = true;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the select button once this screen is visible again; on first start the flag is
        // already false.
        clickLocked = false;
    }
}
