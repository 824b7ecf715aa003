/*
 * Asks the user to confirm removing one collected name and, on confirm, deletes its row from the
 * collects table. The name travels in the fragment arguments from newInstance to setupViews, which
 * runs after onCreateView has bound the views. The confirm handler then deletes the row, tells the
 * listener and closes the dialog.
 */
package com.lantavan.goodname.ui.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.bean.ChName;

import unnamed.AssetDatabase;

public class CollectDeleteDialog extends PopDialogFragment implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(com.lantavan.goodname.R.id.content)
    TextView content;
    @BindView(com.lantavan.goodname.R.id.confirm)
    TextView confirm;
    @BindView(com.lantavan.goodname.R.id.cancel)
    TextView cancel;

    private SQLiteDatabase database;
    private ChName chName;

    private OnDeleteListener deleteListener;


    public static CollectDeleteDialog newInstance(ChName chName) {
        CollectDeleteDialog dialog = new CollectDeleteDialog();

        Bundle bundle = new Bundle();
        // Fragment arguments are kept by the fragment manager, so the name is still available if
        // the dialog is recreated.
        bundle.putSerializable("chName", chName);

        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lantavan.goodname.R.layout.delect_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }


    private void setupViews() {

        Bundle bundle = getArguments();
        database = AssetDatabase.openDatabase(BabyNameApplication.getAppContext());

        chName = (ChName) bundle.getSerializable("chName");
        // Both buttons get their listener only when a name was passed, so onClick never sees a
        // null chName.
        if (chName != null) {
            title.setText("提示");
            content.setText("确定要删除对" + chName.getName() + "的收藏吗？");

            cancel.setOnClickListener(this);
            confirm.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.lantavan.goodname.R.id.cancel:
                dismiss();
                break;
            case com.lantavan.goodname.R.id.confirm:
                // The listener is told after the delete attempt even if execSQL threw, because
                // deleteCollect catches and prints the error.
                deleteCollect(chName.getId());
                if (null != deleteListener) {
                    deleteListener.onDelete(chName);
                }
                dismiss();
                break;
        }
    }


    /**
     * Removes the collects row whose _id equals id; if no row matches, nothing is deleted and no
     * error is raised.
     */
    private void deleteCollect(int id) {
        String sql = "delete from collects where _id = " + id;
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be set before confirm is pressed for the caller to learn of the deletion; if it is
     * null, the delete still happens without a callback.
     */
    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(ChName chName);
    }
}
