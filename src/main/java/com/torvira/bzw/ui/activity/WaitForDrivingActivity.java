/*
 * Shows one order while the rider waits. It loads the order by the "id" extra through
 * OrderDetialsPresenter, fills the driver, price and address views in orderInfoDetailSuccess, and
 * keeps the result in orderBean for the call and cancel actions. The submit button reloads the
 * order with openStatusScreen set, so the next successful load also routes to the screen for the
 * order's current status. The title bar's back icon goes to the main screen, and its right text
 * opens the cancel screen.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.OrderDetialsBean;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.presenter.Contract.OrderDetialsContract;
import com.torvira.bzw.presenter.OrderDetialsPresenter;
import com.torvira.bzw.ui.widgets.StarView;

import java.util.List;

/**
 * 等待接驾：订单与司机信息，拨打司机电话，价格明细，取消订单；提交按钮重新查询订单并打开其当前状态的界面。
 */
public class WaitForDrivingActivity extends BaseMvpActivity implements OrderDetialsContract.View {

    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.ll_wait_pay)
    LinearLayout layoutWaitPay;
    @BindView(R.id.tv_driver_service_num)//司机服务单数
    TextView tvDriverServiceNum;
    @BindView(R.id.tv_driver_address)//司机所在城市
    TextView tvDriverAddress;
    @BindView(R.id.tv_driver_car)//司机车牌号
    TextView tvDriverCar;
    @BindView(R.id.iv_my_driver_call)
    ImageView ivMyDriverCall;
    @BindView(R.id.star_view)
    StarView starViewEvaluate;
    @BindView(R.id.tv_my_driver_name)
    TextView tvMyDriverName;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_down_address)
    TextView tvDownAddress;
    @BindView(R.id.tv_price_details)
    TextView tvPriceDetails;

    private OrderDetialsPresenter mPresenter;
    private String orderId;//订单id
    /**
     * Null until the first successful load; the call and cancel handlers check for that.
     */
    private OrderDetialsBean orderBean;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private CustomDialog callDialog;
    /**
     * Set only by submit, read and reset by the next successful load, and reset on failure, so the
     * load in initViewsAndEvents never navigates.
     */
    private boolean openStatusScreen;//提交后按订单状态跳转

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, "等待接驾", -1, null, "取消订单");
        layoutWaitPay.setVisibility(View.GONE);
        getOrder();
    }

    private void getOrder() {
        mPresenter.orderInfoDetail(App.getInstance().mUserInfoBean.getUserId(),
                App.getInstance().mUserInfoBean.getToken(), orderId);
    }

    @OnClick({R.id.iv_my_driver_call, R.id.tv_price_details, R.id.left_iv, R.id.tv_title, R.id.submit, R.id.right_tv})
    public void OnClick(View view) {
        // One bundle holds the order id for every case, though only the price details and cancel
        // screens use it; a tap on tv_title matches no case and does nothing.
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        switch (view.getId()) {
            case R.id.iv_my_driver_call:
                showCallDialog();
                break;
            case R.id.tv_price_details:
                readyGo(OrderDetailsActivity.class, bundle);
                break;
            case R.id.left_iv://回到首页
                readyGoMainActivity(mContext);
                finish();
                break;
            case R.id.submit:
                openStatusScreen = true;
                getOrder();
                break;
            case R.id.right_tv://取消订单
                // Status "2" sends isWaitFor "1"; any other status, or no order loaded yet, sends
                // "0".
                bundle.putString("isWaitFor", orderBean != null && "2".equals(orderBean.getStatus()) ? "1" : "0");
                readyGo(CancelOrderActivity.class, bundle);
                break;
        }
    }

    /**
     * 与 MyOrderFragment.onClickTO 相同的状态跳转；已是本界面的状态时留在本界面（数据已刷新）。
     */
    private void goStatusScreen(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        Class<?> screen = null;
        if ("5".equals(status)) {
            screen = WaitPayActivity.class;
        } else if ("6".equals(status)) {
            screen = WaitEvaluateActivity.class;
        } else if ("3".equals(status)) {
            screen = WaitForDrivingActivity.class;
        } else if ("1".equals(status) || "2".equals(status)) {
            // Status "1" gives isWaitFor "0" and "2" gives "1", the same values the cancel button
            // sends.
            bundle.putString("isWaitFor", "1".equals(status) ? "0" : "1");
            screen = CancelOrderActivity.class;
        }
        // Unknown statuses map to null and do nothing. The comparison uses getClass(), so an
        // instance of a subclass would still open WaitForDrivingActivity for status "3".
        if (screen == null || screen == getClass()) return;
        readyGo(screen, bundle);
        // The cancel screen opens on top without closing this one, so backing out of it returns
        // here; every other move closes this screen.
        if (screen != CancelOrderActivity.class) finish();
    }

    //显示电话Dialog
    private void showCallDialog() {
        // Without a loaded order, or with a null phone, the dialog is not shown, only a toast.
        final String tel = orderBean == null ? null : orderBean.getTelephone();
        if (tel == null) {
            ToastUtils.toast(mContext, "司机号码为空");
            return;
        }
        callDialog = new CustomDialog(mContext, "是否拨打电话", tel, "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
                ActivityUtils.callPhone(mContext, tel);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }

    /** 提示语：派单中或司机已接单 */
    protected String remindText(String status) {
        // Any status other than "3", a null status included, gets the dispatching text.
        return "3".equals(status) ? "司机已接单，正在赶来" : "正在为您派单，请稍候";
    }

    @Override
    public void orderInfoDetailSuccess(OrderDetialsBean bean) {
        orderBean = bean;
        tvRemind.setText(remindText(bean.getStatus()));
        // A null or empty real name falls back to the driver's phone number.
        if (bean.getTrueName() != null && !bean.getTrueName().equals("")) {
            tvMyDriverName.setText(bean.getTrueName());
        } else {
            tvMyDriverName.setText(bean.getTelephone());
        }
        starViewEvaluate.setLevel(bean.getStarLevel());
        tvDriverServiceNum.setText(bean.getServerCnt() + "");
        tvDriverAddress.setText(bean.getCityName());
        tvDriverCar.setText(bean.getAutoNum());
        // The amount is divided by 100 and shown with two decimals, so 2350 becomes "¥23.50".
        tvTotalPrice.setText(String.format("¥%.2f", bean.getActualAmt() / 100.0));
        tvStartAddress.setText(bean.getStartTitle());
        tvDownAddress.setText(bean.getEndTitle());
        // Navigation happens after the views are filled, and the flag is cleared first, so one
        // submit routes at most once.
        if (openStatusScreen) {
            openStatusScreen = false;
            goStatusScreen(bean.getStatus());
        }
    }

    @Override
    public void orderInfoDetailFail(String msg) {
        // Clearing the flag here keeps a failed submit from routing on a later successful load.
        openStatusScreen = false;
        ToastUtils.toast(mContext, msg);
    }

    /**
     * This screen never asks the presenter to cancel, so these two callbacks stay empty.
     */
    @Override
    public void cancelOrderSuccess(String msg) {

    }

    @Override
    public void cancelOrderFail(String msg) {

    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> list) {

    }

    @Override
    public void querySysDictFail(String msg) {

    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new OrderDetialsPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Order id for every request and every screen opened from here; getOrder sends whatever
        // this field holds.
        orderId = extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_for_driving;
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
