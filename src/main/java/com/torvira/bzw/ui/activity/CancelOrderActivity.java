/*
 * Screen that cancels an order: on start it requests the cancel-reason dictionary, turns each
 * entry into a radio option, and on submit sends the label of the checked option as the reason
 * through OrderDetialsPresenter. The order id and waiting state come from the launch extras, and a
 * successful cancel shows the server message and closes the screen.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.OrderDetialsBean;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.presenter.Contract.OrderDetialsContract;
import com.torvira.bzw.presenter.OrderDetialsPresenter;

import java.util.List;

/**
 * 取消订单：取消原因取自字典 cancelReason（单选），提交后取消订单。
 */
public class CancelOrderActivity extends BaseMvpActivity implements OrderDetialsContract.View {

    private OrderDetialsPresenter mPresenter;
    private String orderId;//订单id
    private String isWaitFor;//"0" 待派单，"1" 派单中
    private RadioGroup rgReason;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "取消订单", -1, null, null);
        registBack();
        ((TextView) findViewById(R.id.tv_cancel_remind)).setText("1".equals(isWaitFor)
                ? "正在为您指派司机，请选择取消原因" : "订单等待派单中，请选择取消原因");
        // The group starts empty and is filled only by querySysDictSuccess.
        rgReason = (RadioGroup) findViewById(R.id.rg_cancel_reason);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, which is also the
                // case when the dictionary came back empty and the group has no buttons.
                int checked = rgReason.getCheckedRadioButtonId();
                if (checked == -1) {
                    ToastUtils.toast(mContext, "请选择取消原因");
                } else {
                    // The reason sent is the visible label of the checked button, looked up by the
                    // id the group holds for it; user id and token come from the logged-in user
                    // held by App.
                    mPresenter.cancelOrder(App.getInstance().mUserInfoBean.getUserId(), App.getInstance().mUserInfoBean.getToken(),
                            orderId, ((RadioButton) findViewById(checked)).getText().toString());
                }
            }
        });
        // Requested after the listener is set; until the reply arrives the group is empty and
        // submit only shows the prompt toast.
        mPresenter.querySysDict("cancelReason");
    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> list) {
        // Buttons are appended without clearing the group; RadioGroup gives each added button an
        // id, which the submit handler later looks up.
        for (SystemDictInfoBean bean : list) {
            RadioButton rb = new RadioButton(mContext);
            rb.setText(bean.getLabel());
            rgReason.addView(rb);
        }
    }

    @Override
    public void querySysDictFail(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    @Override
    public void cancelOrderSuccess(String msg) {
        // Shows the server message and closes the screen; nothing is passed back to the caller.
        ToastUtils.toast(mContext, msg);
        finish();
    }

    @Override
    public void cancelOrderFail(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    /**
     * Required by OrderDetialsContract.View; this screen never requests order details, so both
     * callbacks stay empty.
     */
    @Override
    public void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean) {

    }

    @Override
    public void orderInfoDetailFail(String msg) {

    }

    @Override
    protected BasePresenter registePresenter() {
        // Keeps a typed reference so the activity can call presenter methods; the same object goes
        // back to the base class.
        mPresenter = new OrderDetialsPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        orderId = extras.getString("id");
        // Only "1" shows the assigning-driver prompt; null or any other value shows the
        // waiting-for-dispatch prompt.
        isWaitFor = extras.getString("isWaitFor");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
