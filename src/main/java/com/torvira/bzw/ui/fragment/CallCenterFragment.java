/*
 * Loads the support phone number from the system dictionary when the view is set up, shows it, and
 * lets the call button open a confirm dialog that dials it. hotline stays null until a dictionary
 * reply contains a hotline entry, and until then the button does nothing.
 */
package com.torvira.bzw.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.presenter.Contract.SystemDictInfoContract;
import com.torvira.bzw.presenter.SystemDictInfoPresenter;

import java.util.List;

/**
 * 客服中心：系统字典 "callCenter" 的客服电话（label "hotline"），确认后拨打
 */
public class CallCenterFragment extends BaseMvpFragment implements SystemDictInfoContract.View {

    private SystemDictInfoPresenter mPresenter;
    private TextView tvHotline;
    /**
     * Set only by querySysDictSuccess; null means no number is known yet.
     */
    private String hotline;
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    private CustomDialog callDialog;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "客服中心", -1, null, null);
        registerBack();
        tvHotline = (TextView) getView().findViewById(R.id.tv_hotline);
        getView().findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the number loads, or when the reply had no hotline entry, are
                // ignored.
                if (hotline != null) {
                    showCallDialog(hotline);
                }
            }
        });
        // Sent after the views are bound, because the reply writes into tvHotline.
        mPresenter.querySysDict("callCenter");
    }

    /**
     * 拨打电话提示框
     */
    private void showCallDialog(final String tel) {
        // The first button's handler dismisses the dialog and dials tel; the second only dismisses
        // it.
        callDialog = new CustomDialog(mContext, tel, null, getString(R.string.call_tel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
                ActivityUtils.callPhone(mContext, tel);
            }
        }, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new SystemDictInfoPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // Each entry labelled hotline overwrites the previous one, so with duplicates the last
        // wins; entries with other labels are skipped.
        for (SystemDictInfoBean bean : systemDictInfoBeanList) {
            if ("hotline".equals(bean.getLabel())) {
                hotline = bean.getValue();
                tvHotline.setText(hotline);
            }
        }
    }

    @Override
    public void querySysDictFail(String message) {
        // Failure only shows a toast; hotline keeps its value, so the button stays inert if
        // nothing loaded earlier.
        ToastUtils.toast(mContext, message);
    }

    /**
     * The contract's other callbacks have no use on this screen and are left empty.
     */
    @Override public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) { }
    @Override public void querySysDictUrlFail(String message) { }
    @Override public void expressAuthorizeSuccess() { }
    @Override public void expressAuthorizeFail(String message) { }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_call_center;
    }

    @Override protected void onFirstUserVisible() { }
    @Override protected void onUserVisible() { }
    @Override protected void onUserInvisible() { }
    @Override protected View getLoadingTargetView() { return null; }
    @Override protected void onEventComming(EventCenter eventCenter) { }
    /**
     * No EventBus subscription, matching the empty onEventComming.
     */
    @Override protected boolean isBindEventBusHere() { return false; }
}
