/*
 * Shows a two-button dialog for an order taken from the launching intent and sends the user's
 * choice through EndOrderPresenter. onCreate reads the "title" and "id" extras and opens the
 * dialog only when both are present. Each button dismisses the dialog and calls endOrder with the
 * current user's id and token plus "1" for the first button or "2" for the second. A success
 * callback with type "1" or "2" finishes the activity. A failure shows the message as a toast and
 * reopens the dialog so the user can choose again.
 */
package com.torvira.bzw.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.model.bean.EndOrderBean;
import com.torvira.bzw.presenter.Contract.EndOrderContract;
import com.torvira.bzw.presenter.EndOrderPresenter;

public class BaseDialogActivity extends Activity implements EndOrderContract.View {

    private String title;
    private CustomDialog customDialog;
    private EndOrderPresenter mPresenter;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_dialog);
        // The presenter is built before the dialog can appear, because either button calls it.
        mPresenter = new EndOrderPresenter(this, this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            id = extras.getString("id");
        }
        if (title != null && id != null) {
            showCustomDialog();
        }
    }

    private void showCustomDialog() {
        // A new dialog is built on each call, so after a failure customDialog points to the fresh
        // instance, and the button handlers dismiss that one.
        customDialog = new CustomDialog(this, title, null, "同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                mPresenter.endOrder(App.getInstance().mUserInfoBean.getUserId(), id, App.getInstance().mUserInfoBean.getToken(), "1");
            }
        }, "拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                mPresenter.endOrder(App.getInstance().mUserInfoBean.getUserId(), id, App.getInstance().mUserInfoBean.getToken(), "2");
            }
        });
        if (customDialog != null && !customDialog.isShowing()) {
            customDialog.show();
        }
    }

    @Override
    public void endOrderSuccess(EndOrderBean endOrderBean) {
        hideL();
        if (endOrderBean != null) {
            String type = endOrderBean.getType();
            // Any type other than "1" or "2" matches no case and leaves the activity open.
            switch (type) {
                case "1":
                    finish();
                    break;
                case "2":
                    finish();
                    break;
            }
        }
    }

    @Override
    public void endOrderFail(String res) {
        hideL();
        ToastUtils.toast(this, res);
        showCustomDialog();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showL() {

    }

    @Override
    public void hideL() {

    }
}
