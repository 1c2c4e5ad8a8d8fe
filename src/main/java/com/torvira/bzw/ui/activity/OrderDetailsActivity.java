/*
 * Shows one order's details. The screen reads an order id and an optional return flag from the
 * launching extras. It asks OrderDetialsPresenter for the order using the signed-in user's id and
 * token held in App, and fills the bound views when orderInfoDetailSuccess comes back. The
 * returned bean is kept in orderBean, the only source of the number the call-driver dialog uses.
 * The title bar's back icon either finishes the screen or, when the flag extra equals "flag",
 * clears back to MainActivity, while the hardware back key is kept from the default handling.
 */
package com.torvira.bzw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
 * 订单详情
 */
public class OrderDetailsActivity extends BaseMvpActivity implements OrderDetialsContract.View {

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.star_order_status)
    StarView starOrderStatus;
    @BindView(R.id.tv_driver_service_num)
    TextView tvDriverServiceNum;
    @BindView(R.id.tv_driver_address)
    TextView tvDriverAddress;
    @BindView(R.id.tv_driver_car)
    TextView tvDriverCar;
    @BindView(R.id.iv_driver_call)
    ImageView ivDriverCall;
    @BindView(R.id.tv_driver_car_type)
    TextView tvDriverCarType;
    @BindView(R.id.tv_driver_time)
    TextView tvDriverTime;
    @BindView(R.id.tv_driver_normal)
    TextView tvDriverNormal;
    @BindView(R.id.tv_service_update)
    TextView tvServiceUpdate;
    @BindView(R.id.tv_driver_remark)
    TextView tvDriverRemark;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_driver_order_id)
    TextView tvDriverOrderId;
    @BindView(R.id.tv_driver_order_time)
    TextView tvDriverOrderTime;
    @BindView(R.id.tv_driver_estimate)
    TextView tvDriverEstimate;
    @BindView(R.id.tv_driver_reduce)
    TextView tvDriverReduce;
    @BindView(R.id.tv_driver_pay)
    TextView tvDriverPay;
    /**
     * Last order received from the presenter; it stays null until a successful detail response, so
     * the call dialog cannot open before then.
     */
    private OrderDetialsBean orderBean;
    private OrderDetialsPresenter mPresenter = null;
    private CustomDialog callDialog;//拨打电话dialog
    private String orderId;//订单id
    private String flag = null;//为 "flag" 时返回键回到首页

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back,
                getString(R.string.my_order_details), -1, null, null);

        //获得订单详情
        if (orderId != null) {
            // Without an id from the extras no request is sent and the views keep whatever the
            // layout gives them; the user id and token come from the user info that App holds
            // after login.
            mPresenter.orderInfoDetail(App.getInstance().mUserInfoBean.getUserId(), App.getInstance().mUserInfoBean.getToken(), orderId);
        }
    }

    @Override
    protected BasePresenter registePresenter() {
        // The same instance is kept in mPresenter, so the request in initViewsAndEvents and this
        // return value refer to one presenter.
        mPresenter = new OrderDetialsPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each value is taken only when its extra is present, so a missing key leaves the field at
        // its earlier value, which is null at start.
        if (extras.getString("id") != null) {
            orderId = extras.getString("id");
        }
        if (extras.getString("flag") != null) {
            flag = extras.getString("flag");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details;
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

    /**
     * Bound through ButterKnife to both the call icon and the title bar's left icon; the view id
     * picks the action.
     */
    @OnClick({R.id.iv_driver_call, R.id.left_iv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_driver_call://呼叫司机

                showCallDialog();

                break;
            case R.id.left_iv://返回

                // Only the exact string "flag" routes to MainActivity; any other value, or no
                // extra at all, just closes this screen.
                if (flag != null && flag.equals("flag")) {
                    clearToMain();//回到首页
                } else {
                    finish();
                }
                break;
        }
    }

    //回到首页
    private void clearToMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes the system remove the activities above an existing
        // MainActivity in the task and bring it forward, and finish() then drops this screen too,
        // so back from the main screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //显示电话Dialog
    private void showCallDialog() {
        String tel = null;
        if (orderBean != null) {
            tel = orderBean.getTelephone();
        }

        if (tel != null) {
            // tel is assigned twice above, so the anonymous listeners need this final copy to
            // capture it.
            final String finalTel = tel;
            // The listeners read the callDialog field, which this assignment sets before show()
            // makes any button clickable.
            callDialog = new CustomDialog(mContext, "是否拨打电话", tel, "拨打", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭dialog
                    callDialog.dismiss();
                    //去打电话
                    ActivityUtils.callPhone(mContext, finalTel);
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭dialog
                    callDialog.dismiss();
                }
            });

            callDialog.show();

        } else {
            // Reached when no order has loaded yet or the loaded order carries no telephone.
            ToastUtils.toast(mContext, "司机号码为空");
        }

    }


    //获得订单详情-success
    @Override
    public void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean) {
        Log.e("TAG", "--------OrderDetailsActivity---------orderDetialsBean------" + orderDetialsBean);

        // A null bean leaves every view and orderBean unchanged.
        if (orderDetialsBean != null) {
            orderBean = orderDetialsBean;

            // Falls back to the telephone when the name is null or empty, so the label still
            // identifies the driver.
            if (orderDetialsBean.getTrueName() != null && !orderDetialsBean.getTrueName().equals("")) {
                tvDriverName.setText(orderDetialsBean.getTrueName());
            } else {
                tvDriverName.setText(orderDetialsBean.getTelephone());
            }

            // Each optional field is written only when non-null, so a missing value keeps the text
            // the view already had instead of clearing it.
            if (orderDetialsBean.getAutoNum() != null) {
                tvDriverCar.setText(orderDetialsBean.getAutoNum());//车牌号
            }
            if (orderDetialsBean.getAutoTypeDesc() != null) {
                tvDriverCarType.setText(orderDetialsBean.getAutoTypeDesc());//车型
            }
            if (orderDetialsBean.getCityName() != null) {
                tvDriverAddress.setText(orderDetialsBean.getCityName());//区域地址
            }
            if (orderDetialsBean.getOrderNo() != null) {
                tvDriverOrderId.setText(orderDetialsBean.getOrderNo());//订单号
            }
            starOrderStatus.setLevel(orderDetialsBean.getStarLevel());//司机等级

            if (orderDetialsBean.getBookingTime() != null) {
                tvDriverTime.setText(orderDetialsBean.getBookingTime());//预约使用时间
            }

            if (orderDetialsBean.getCreateTime() != null) {
                tvDriverOrderTime.setText(orderDetialsBean.getCreateTime());//订单时间
            }
            // The start address decides whether to write, but the text shown is the start title;
            // the end address and end title below are paired the same way.
            if (orderDetialsBean.getStartAddress() != null) {
                tvSendAddress.setText(orderDetialsBean.getStartTitle());//起始地址
            }

            if (orderDetialsBean.getEndAddress() != null) {
                tvReceiverAddress.setText(orderDetialsBean.getEndTitle());//目的地址
            }

            // Sender and receiver lines need both the name and the phone, joined by one space;
            // with either one missing the line is left as it was.
            if (orderDetialsBean.getConsignor() != null && orderDetialsBean.getConsignorTel() != null) {
                tvSendName.setText(orderDetialsBean.getConsignor() + " " + orderDetialsBean.getConsignorTel());//发送
            }

            if (orderDetialsBean.getReceiver() != null && orderDetialsBean.getReceiverTel() != null) {
                tvReceiverName.setText(orderDetialsBean.getReceiver() + " " + orderDetialsBean.getReceiverTel());//接收
            }

            if (orderDetialsBean.getBaseServer() != null) {
                tvDriverNormal.setText(orderDetialsBean.getBaseServer());//基础服务
            }

            if (orderDetialsBean.getUpgradeServer() != null) {
                tvServiceUpdate.setText(orderDetialsBean.getUpgradeServer());//升级服务
            }
            if (orderDetialsBean.getRemarks() != null) {
                tvDriverRemark.setText(orderDetialsBean.getRemarks());//用户备注
            }

            //实际费用
            tvDriverEstimate.setText("¥" + (orderDetialsBean.getActualAmt() / 100) + "元");

            // Appending "" turns the count into text; an int passed straight to setText would be
            // read as a string resource id.
            tvDriverServiceNum.setText(orderDetialsBean.getServerCnt() + "");//司机服务次数

        }
    }

    //获得订单详情-fail
    @Override
    public void orderInfoDetailFail(String msg) {
        // The presenter's failure message is shown as it is, and the views stay untouched.
        ToastUtils.toast(mContext, msg);
    }

    /**
     * The contract also reports order cancelling and dictionary lookups; this screen takes no
     * action on them.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the activity's default back handling from
        // running, so leaving goes through the title bar's back icon; all other keys pass to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
