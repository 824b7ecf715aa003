/*
 * Collects a baby-naming order form, checks the required fields in a fixed order, and submits them
 * as one request whose answer leads to payment. Butter Knife binds the views and click handlers
 * after setContentView in onCreate. The man/girl handlers and the birthday dialog update the
 * gender and birthdayText fields, which commit() reads later. commit() builds a parameter map
 * keyed through paramKeys, wraps it in an HttpBean tagged with requestType and hands it to
 * handleResponse. The shared onSuccess/onFailure callbacks filter on that tag, and on success the
 * returned out_trade_no is passed to PayActivity and this screen closes.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.HttpBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiHelper;
import unnamed.AppManager;
import unnamed.PrefStore;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

/**
 * Implements DateSelectedListener so the birthday dialog can report the picked date back through
 * onDateSelected.
 */
public class CustomerServiceActivity extends BaseActivity implements SelectBirthdayPup.DateSelectedListener {

    /**
     * Tag used to pick this screen's own responses out of the shared onFailure/onSuccess callbacks.
     */
    private static final long requestType = 173L;
    /**
     * Keys are read by index in commit(), so reordering this array changes which value goes under
     * which key. Indices 10, 11, 14, 15 and 16 are optional fields.
     */
    private static final String[] paramKeys = {"name", "mobile", "software_name", "product_id",
            "name_number", "location", "father_name", "father_zodiac", "mom_name", "mom_zodiac",
            "ban_txt", "note", "contact_name", "phone", "QQ", "email", "weChat", "price", "project_name",
            "sex", "birthday"};

    @BindView(android.support.v4.R.id.title)
    TextView title;
    @BindView(R.id.man)
    LinearLayout man;
    @BindView(R.id.girl)
    LinearLayout girl;
    @BindView(R.id.birthday)
    TextView birthday;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.number)
    EditText name_number;
    @BindView(R.id.location)
    EditText location;
    @BindView(R.id.father_name)
    EditText father_name;
    @BindView(R.id.father_zodiac)
    EditText father_zodiac;
    @BindView(R.id.mom_name)
    EditText mom_name;
    @BindView(R.id.mom_zodiac)
    EditText mom_zodiac;
    @BindView(R.id.ban_txt)
    EditText ban_txt;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.contact_name)
    EditText contact_name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.QQ)
    EditText QQ ;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.weChat_editor)
    EditText weChat_editor;
    /**
     * Text sent as the "birthday" parameter. It starts as today's formatted date in initData and
     * is replaced only by non-empty picks from the dialog.
     */
    private String birthdayText;
    /**
     * Read twice: to prefill the phone field, and in commit() as the source of the "mobile"
     * parameter.
     */
    private PrefStore prefs;

    private String[] processNames;
    private Integer[] stepIcons = {
            R.drawable.ic_editor_msg,
            R.drawable.ic_pay_name,
            R.drawable.ic_experts_name,
            R.drawable.ic_send_result,
            R.drawable.ic_user_confirm
    };
    /**
     * Literal sent as the "sex" parameter. It starts as the male value and setGender keeps it in
     * step with the two selectable layouts.
     */
    private String gender = "男";

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initData relies on the bound fields being non-null.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        title.setText(getString(R.string.editor_msg));
        processNames = getResources().getStringArray(R.array.name_process);
        // Selecting male here makes the initial UI agree with the default gender value, so exactly
        // one of the two layouts shows as selected.
        setGender(true);
        birthdayText = TimeUtils.formatDate(System.currentTimeMillis());
        birthday.setText(birthdayText);

        prefs = PrefStore.getInstance(BabyNameApplication.getAppContext());
        // Prefills the contact phone with the stored "phone" preference, or leaves it blank when
        // none is saved.
        phone.setText(prefs.getStringOrDefault("phone", ""));
    }

    @OnClick(R.id.back)
    public void back() {
        // Closing goes through AppManager rather than calling finish() directly, and onBackPressed
        // also lands here, so both exits take the same path.
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced (super is not called), so the back key closes the
        // screen through back().
        back();
    }

    private void setGender(boolean isMen) {
        // Both layouts are set from one flag, so they can never both be selected. For example,
        // girl() passes false, which gives "女", man unselected and girl selected.
        gender = isMen ? "男" : "女";
        man.setSelected(isMen);
        girl.setSelected(!isMen);
    }

    @OnClick(R.id.man)
    public void man() {
        setGender(true);
    }

    @OnClick(R.id.girl)
    public void girl() {
        setGender(false);
    }

    @OnClick(R.id.birthday)
    public void birthday() {
        // The dialog reports its choice asynchronously via onDateSelected, and the tag "birthday"
        // identifies the fragment in the support fragment manager.
        SelectBirthdayPup pup = SelectBirthdayPup.create();
        pup.setCallback(this);
        pup.show(getSupportFragmentManager(), "birthday");
    }

    @Override
    public void onDateSelected(String birthday) {
        // A null or empty result leaves the previous date in place, both in birthdayText and on
        // screen.
        if (!TextUtils.isEmpty(birthday)) {
            this.birthdayText = birthday;
            this.birthday.setText(this.birthdayText);
        }
    }

    @OnClick(R.id.commit)
    public void commit() {
        ViewUtils.hideKeyboard(name);
        // Required fields are checked in this order: surname, name length, birthplace, father's
        // surname and zodiac, mother's surname and zodiac, contact, phone. Each value is trimmed
        // first, so a field holding only spaces counts as empty. The first empty one produces its
        // toast and nothing is sent.
        String nameContent = name.getText().toString().trim();
        if (TextUtils.isEmpty(nameContent)) {
            ToastUtils.showToast("请输入姓氏");
        } else {
            String nameNum = name_number.getText().toString().trim();
            if (TextUtils.isEmpty(nameNum)) {
                ToastUtils.showToast("请输入名字长度！");
            } else {
                String locationContent = location.getText().toString().trim();
                if (TextUtils.isEmpty(locationContent)) {
                    ToastUtils.showToast("请输入出生地址！");
                } else {
                    String fatherName = father_name.getText().toString().trim();
                    if (TextUtils.isEmpty(fatherName)) {
                        ToastUtils.showToast("请输入父亲的姓氏！");
                    } else {
                        String fatherZodiac = father_zodiac.getText().toString().trim();
                        if (TextUtils.isEmpty(fatherZodiac)) {
                            ToastUtils.showToast("请输入父亲的生肖！");
                        } else {
                            String momName = mom_name.getText().toString().trim();
                            if (TextUtils.isEmpty(momName)) {
                                ToastUtils.showToast("请输入母亲的姓氏！");
                            } else {
                                String momZodiac = mom_zodiac.getText().toString().trim();
                                if (TextUtils.isEmpty(momZodiac)) {
                                    ToastUtils.showToast("请输入母亲的生肖！");
                                } else {
                                    String contactname = contact_name.getText().toString().trim();
                                    if (TextUtils.isEmpty(contactname)) {
                                        ToastUtils.showToast("请输入联系人！");
                                    } else {
                                        String phoneContent = phone.getText().toString().trim();
                                        if (TextUtils.isEmpty(phoneContent)) {
                                            ToastUtils.showToast("请输入手机号码！");
                                        } else {
                                            // Sent under "product_id" as the string "3".
                                            final int vipType = 3;
                                            Map<String, String> params = new HashMap<>();
                                            params.put(paramKeys[0], nameContent);
                                            // "mobile" takes the stored phone preference, not the
                                            // edited phone field, which goes out separately under
                                            // "phone". If the user edits the field, the two values
                                            // can differ.
                                            params.put(paramKeys[1], prefs.getString("phone"));
                                            params.put(paramKeys[2], getString(R.string.app_name));
                                            params.put(paramKeys[3], String.valueOf(vipType));
                                            params.put(paramKeys[4], nameNum);
                                            params.put(paramKeys[5], locationContent);
                                            params.put(paramKeys[6], fatherName);
                                            params.put(paramKeys[7], fatherZodiac);
                                            params.put(paramKeys[8], momName);
                                            params.put(paramKeys[9], momZodiac);
                                            params.put(paramKeys[12], contactname);
                                            params.put(paramKeys[13], phoneContent);
                                            params.put(paramKeys[19], gender);
                                            params.put(paramKeys[20], birthdayText);

                                            // Optional fields are added only when they are
                                            // non-empty after trimming, so a blank entry leaves
                                            // its key out of the map instead of sending an empty
                                            // string. For example, leaving QQ blank means the
                                            // request has no "QQ" key.
                                            String bantxt= ban_txt.getText().toString().trim();

                                            if (!TextUtils.isEmpty(bantxt)) {
                                                params.put(paramKeys[10], bantxt);
                                            }

                                            String noteContent = note.getText().toString().trim();

                                            if (!TextUtils.isEmpty(noteContent)) {
                                                params.put(paramKeys[11], noteContent);
                                            }

                                            String qqContent = QQ.getText().toString().trim();
                                            if (!TextUtils.isEmpty(qqContent)) {
                                                params.put(paramKeys[14], qqContent);
                                            }

                                            String weChat_editorContent = weChat_editor.getText().toString().trim();
                                            if (!TextUtils.isEmpty(weChat_editorContent)) {
                                                params.put(paramKeys[16], weChat_editorContent);
                                            }

                                            String emailContent = email.getText().toString().trim();
                                            if (!TextUtils.isEmpty(emailContent)) {
                                                params.put(paramKeys[15], emailContent);
                                            }

                                            // The price is fixed here as the string "199" and
                                            // again as the int 199 passed to PayActivity in
                                            // onSuccess. Changing one without the other makes the
                                            // order and the payment screen disagree.
                                            params.put(paramKeys[17], "199");
                                            params.put(paramKeys[18], "专家起名");

                                            String url = ApiHelper.buildHostUrl(10);

                                            HttpBean httpBean = new HttpBean();
                                            // The tag lets onSuccess and onFailure recognise this
                                            // request's answer among others delivered to the same
                                            // callbacks.
                                            httpBean.setType(requestType);
                                            httpBean.setUrl(url);
                                            httpBean.setRequset_type(1);
                                            httpBean.setParam(params);
                                            handleResponse(httpBean);

                                            // The dialog is hidden again in onFailure or onSuccess.
                                            showProgress("提交中请稍候···");
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onFailure(long type, String res) {
        // Errors for other request types are left to the superclass. For this request the progress
        // dialog is closed and the server's message text is shown as the toast.
        super.onFailure(type, res);
        if (type == requestType) {
            dismissProgress();
            ToastUtils.showToast(res);
        }
    }

    @Override
    public void onSuccess(long type, String res) {
        super.onSuccess(type, res);
        PrettyLogger.debug("data = " + res);
        // Unlike in onFailure, the dialog is dismissed for every response type, before the tag is
        // checked.
        dismissProgress();
        if (type == requestType && !TextUtils.isEmpty(res)) {
            try {
                // fastjson's getString returns null when the key is absent, so PayActivity can
                // receive a null order number. A response that is not a JSON object throws
                // instead; the exception is only logged, and this screen stays open with no
                // message.
                String outTradeNo = JSON.parseObject(res).getString("out_trade_no");
                Intent intent = new Intent(CustomerServiceActivity.this, PayActivity.class);
                intent.putExtra("price", 199); // 订单价格
                intent.putExtra("hasOutTradeNo", true);
                intent.putExtra("orderNumber",outTradeNo);
                startActivity(intent);
                // Because this screen closes after startActivity, leaving the payment screen does
                // not return to the form.
                back();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
