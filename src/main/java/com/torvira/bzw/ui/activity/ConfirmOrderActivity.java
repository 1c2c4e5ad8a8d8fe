/*
 * Screen that turns a chosen route into an order: it shows the start, the end and up to three via
 * points, collects times, sender and receiver, service options, tip and coupon, keeps a running
 * price, and submits everything as one flat string map. Price state lives in estimatedAmt,
 * reduceAmt and tipAmt and is recomputed by showPrice whenever the tariff, distance, coupon or tip
 * changes. Route and coupon updates arrive as events, contacts as an activity result, and service
 * lists and the tariff through ConfirmOrderPresenter callbacks; a successful submit opens the
 * waiting-for-driver screen.
 */
package com.torvira.bzw.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.map.lib.RouteTask;
import com.torvira.bzw.model.bean.AddCommonAddressBean;
import com.torvira.bzw.model.bean.CarPriceDetialsBean;
import com.torvira.bzw.model.bean.CouponListBean;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.presenter.ConfirmOrderPresenter;
import com.torvira.bzw.presenter.Contract.ConfirmOrderContract;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 确认订单：路线、用车时间、发货人和收货人、服务、小费、优惠券和价格，提交后进入等待司机
 */
public class ConfirmOrderActivity extends BaseMvpActivity implements ConfirmOrderContract.View {

    /**
     * Request code for the contact picker; onActivityResult compares the result code, not the
     * request code, against the same literal 115, so the picker must finish with result code 115.
     */
    private static final int REQUEST_CONTRACT = 115;
    /**
     * Tip amounts in cents, indexed by the item picked in the tip dialog, so the four dialog
     * labels must stay in this order; the third item gives index 2 and 1000.
     */
    private static final int[] TIPS = {0, 500, 1000, 2000};

    @BindView(R.id.give_change)
    LinearLayout LLGiveChange;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_middle_address_container)
    LinearLayout mContainerLayout;
    @BindView(R.id.tv_start_point)
    TextView etStartPoint;
    @BindView(R.id.tv_end_point)
    TextView etEndPoint;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.iv_choose_driver)
    ImageView ivChooseDriver;
    @BindView(R.id.iv_send_my_driver)
    ImageView ivSendMyDriver;
    @BindView(R.id.tv_base_service)
    TextView tvBaseService;
    @BindView(R.id.tv_update_service)
    TextView tvUpdateService;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_estimated_price)
    TextView tvEstimatedPrice;
    @BindView(R.id.tv_changes)
    TextView tvChanges;
    @BindView(R.id.tv_reduce_price)
    TextView tvReducePrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_time_go)
    ImageView ivTimeGo;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    private ConfirmOrderPresenter mPresenter;
    /**
     * Current route; replaced as a whole when a new route event arrives.
     */
    private AddCommonAddressBean orderBean;
    /**
     * Distance fed to RouteTask.estimate; after a route change it is updated only when the route
     * search replies.
     */
    private int distance;
    /**
     * Tariff; null until it comes from the extras or from queryChargeStandard, and while null the
     * estimate is 0.
     */
    private CarPriceDetialsBean priceBean;
    /**
     * Booking mode changes the title, makes a start time mandatory and is sent as "1" or "0".
     */
    private boolean isOrder;
    private CouponListBean coupon;
    /**
     * All in cents; showPrice recomputes estimatedAmt and reduceAmt, while tipAmt changes only in
     * the tip dialog.
     */
    private int estimatedAmt, reduceAmt, tipAmt;
    /**
     * Sender and receiver stay null until the contact screen returns, and submit uses null to
     * detect a missing one; dictType records which service list was requested last.
     */
    private String consignor, consignorTel, receiver, receiverTel, dictType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // orderBean must be present, since showRoute, submit and the route event handler use it
        // without a null check.
        orderBean = (AddCommonAddressBean) extras.getSerializable("orderBean");
        distance = extras.getInt("distance");
        priceBean = (CarPriceDetialsBean) extras.getSerializable("priceBean");
        isOrder = extras.getBoolean("isOrder");
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, isOrder ? "预约用车" : "确认订单", -1, null, null);
        showRoute();
        // Runs before any tariff reply, so the price fields show 0 until a tariff exists.
        showPrice();
        // Only when no tariff came with the extras; the city code falls back to App.cityCode, and
        // the reply calls showPrice again.
        if (priceBean == null)
            mPresenter.queryChargeStandard(orderBean.getCityCode() != null ? orderBean.getCityCode() : App.cityCode, orderBean.getChooseType());
    }

    private void showRoute() {
        etStartPoint.setText(orderBean.getStartTitle());
        etEndPoint.setText(orderBean.getEndTitle());
        // Cleared first because showRoute runs again after every route event; without this, via
        // rows would pile up.
        mContainerLayout.removeAllViews();
        for (String title : new String[]{orderBean.getThroughTitle1(), orderBean.getThroughTitle2(), orderBean.getThroughTitle3()}) {
            // Empty via titles are skipped, so between none and three rows appear, in the bean's
            // order.
            if (TextUtils.isEmpty(title)) continue;
            View row = LayoutInflater.from(mContext).inflate(R.layout.include_middle_address_choose, mContainerLayout, false);
            ((TextView) row.findViewById(R.id.tv_middle_address1)).setText(title);
            // The row's icon is hidden; via points are only displayed on this screen.
            row.findViewById(R.id.iv_middle_address1).setVisibility(View.GONE);
            mContainerLayout.addView(row);
        }
    }

    /**
     * 合计 = 预估价 - 优惠券（不超过预估价）+ 小费，单位分
     */
    private void showPrice() {
        // With no tariff the estimate is 0, which also caps any coupon reduction at 0.
        estimatedAmt = priceBean == null ? 0 : RouteTask.estimate(priceBean, distance);
        // Capping keeps the total from dropping below the tip: an estimate of 3000 with a 5000
        // coupon gives reduceAmt 3000, and with a tip of 500 the total is 500.
        reduceAmt = coupon == null ? 0 : Math.min(coupon.getCouponAmt(), estimatedAmt);
        tvEstimatedPrice.setText(RouteTask.yuan(estimatedAmt));
        tvCouponPrice.setText(coupon == null ? "" : coupon.getCouponName());
        tvReducePrice.setText("-" + RouteTask.yuan(reduceAmt));
        tvTotalPrice.setText(RouteTask.yuan(estimatedAmt - reduceAmt + tipAmt));
    }

    @OnClick({R.id.give_change, R.id.tv_start_point, R.id.tv_end_point, R.id.iv_choose_driver, R.id.iv_send_my_driver,
            R.id.ll_coupon, R.id.submit_order, R.id.ll_base_service, R.id.ll_update, R.id.ll_picktime_start,
            R.id.ll_picktime_end, R.id.iv_common_address_add, R.id.ll_send, R.id.ll_receiver, R.id.right_tv, R.id.left_iv})
    public void OnClick(View v) {
        // One bundle per click; only the branches that open another screen fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_start_point:
            case R.id.tv_end_point:
            case R.id.iv_common_address_add:
                // All three address entries open the same address container with the same "order"
                // flag.
                bundle.putString("order", "order");
                readyGoContainerWithBundle(10, bundle);
                break;
            case R.id.ll_picktime_start:
                pickTime(tvStartTime);
                break;
            case R.id.ll_picktime_end:
                pickTime(tvEndTime);
                break;
            case R.id.ll_send:
            case R.id.ll_receiver:
                // The picker is told which side it edits; its reply returns to onActivityResult
                // with a matching type.
                bundle.putString("send_key", v.getId() == R.id.ll_send ? "send" : "receiver");
                readyGoForResult(ContractActivity.class, REQUEST_CONTRACT, bundle);
                break;
            case R.id.ll_coupon:
                // The coupon screen gets the current estimate in cents as a string; a later tariff
                // or distance change does not resend it.
                bundle.putString("order", String.valueOf(estimatedAmt));
                readyGoContainerWithBundle(5, bundle);
                break;
            case R.id.ll_base_service:
                // dictType is set before the request because querySysDictSuccess reads it when the
                // reply arrives, so the tap made last decides which field a list fills.
                dictType = "baseService";
                mPresenter.querySysDict(dictType);
                break;
            case R.id.ll_update:
                dictType = "upgradeService";
                mPresenter.querySysDict(dictType);
                break;
            case R.id.give_change:
                new AlertDialog.Builder(this).setTitle("小费").setItems(new String[]{"不加小费", "5元", "10元", "20元"}, (dialog, which) -> {
                    // which is the item index, 0 to 3, used directly as the TIPS index.
                    tipAmt = TIPS[which];
                    // A zero tip clears the label instead of showing a zero amount.
                    tvChanges.setText(tipAmt == 0 ? "" : RouteTask.yuan(tipAmt));
                    showPrice();
                }).show();
                break;
            case R.id.iv_choose_driver:
            case R.id.iv_send_my_driver:
                // The selected flag is the state that submit reads as "1" or "0"; the image only
                // mirrors it.
                v.setSelected(!v.isSelected());
                ((ImageView) v).setImageResource(v.isSelected() ? android.R.drawable.checkbox_on_background
                        : android.R.drawable.checkbox_off_background);
                break;
            case R.id.submit_order:
                submit();
                break;
            case R.id.left_iv:
            case R.id.right_tv:
                // Both the back icon and the right title action close the screen without
                // submitting.
                finish();
                break;
        }
    }

    private void pickTime(final TextView target) {
        Calendar now = Calendar.getInstance();
        // Date first, then time in 24-hour mode; Calendar months start at 0, hence month + 1, so a
        // picked month of 0 is written as 01, in the same pattern submit uses for the default
        // booking time.
        new DatePickerDialog(this, (datePicker, year, month, day) -> new TimePickerDialog(this, (timePicker, hour, minute) ->
                target.setText(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show(),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        String startTime = tvStartTime.getText().toString();
        // Checks run in order and stop at the first failure: destination (by empty end latitude),
        // sender, receiver, then the start time only in booking mode.
        if (TextUtils.isEmpty(orderBean.getEndLat())) {
            tip("请选择目的地");
        } else if (consignor == null) {
            tip("请填写发货人");
        } else if (receiver == null) {
            tip("请填写收货人");
        } else if (isOrder && startTime.isEmpty()) {
            tip("请选择用车时间");
        } else {
            AddCommonAddressBean b = orderBean;
            // Keys and values alternate, so the length must stay even or the pairing loop reads
            // past the end. With no picked start time, which is allowed only outside booking mode,
            // bookingTime is the current time, and actualAmt repeats the total from showPrice.
            String[] fields = {"userId", App.getInstance().mUserInfoBean.getUserId(),
                    "token", App.getInstance().mUserInfoBean.getToken(),
                    "autoType", b.getChooseType(), "cityCode", b.getCityCode() != null ? b.getCityCode() : App.cityCode,
                    "startTitle", b.getStartTitle(), "startAddr", b.getStartAddr(), "startLat", b.getStartLat(), "startLon", b.getStartLon(),
                    "throughTitle1", b.getThroughTitle1(), "throughAddr1", b.getThroughAddr1(), "throughLat1", b.getThroughLat1(), "throughLon1", b.getThroughLon1(),
                    "throughTitle2", b.getThroughTitle2(), "throughAddr2", b.getThroughAddr2(), "throughLat2", b.getThroughLat2(), "throughLon2", b.getThroughLon2(),
                    "throughTitle3", b.getThroughTitle3(), "throughAddr3", b.getThroughAddr3(), "throughLat3", b.getThroughLat3(), "throughLon3", b.getThroughLon3(),
                    "endTitle", b.getEndTitle(), "endAddr", b.getEndAddr(), "endLat", b.getEndLat(), "endLon", b.getEndLon(),
                    "bookingTime", startTime.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()) : startTime,
                    "endTime", tvEndTime.getText().toString(),
                    "consignor", consignor, "consignorTel", consignorTel, "receiver", receiver, "receiverTel", receiverTel,
                    "baseServer", tvBaseService.getText().toString(), "upgradeServer", tvUpdateService.getText().toString(),
                    "tip", String.valueOf(tipAmt), "chooseDriver", ivChooseDriver.isSelected() ? "1" : "0",
                    "sendMyDriver", ivSendMyDriver.isSelected() ? "1" : "0", "remarks", etRemark.getText().toString().trim(),
                    "couponId", coupon == null ? "" : coupon.getCouponId(), "distance", String.valueOf(distance),
                    "estimatedAmt", String.valueOf(estimatedAmt), "actualAmt", String.valueOf(estimatedAmt - reduceAmt + tipAmt),
                    "isOrder", isOrder ? "1" : "0"};
            Map<String, String> map = new HashMap<>();
            // Null values become empty strings so every key is present; a repeated key would keep
            // only its last value.
            for (int i = 0; i < fields.length; i += 2) map.put(fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
            mPresenter.submitOrder(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unexpected results are ignored and the previous contact stays.
        if (resultCode != 115 || data == null) return;
        String name = data.getStringExtra("name"), tel = data.getStringExtra("tel");
        // Any type other than "send", including none, fills the receiver.
        if ("send".equals(data.getStringExtra("type"))) {
            consignor = name;
            consignorTel = tel;
            tvSendName.setText(name + " " + tel);
        } else {
            receiver = name;
            receiverTel = tel;
            tvReceiverName.setText(name + " " + tel);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 1020 carries the chosen CouponListBean and 1021 removes the coupon; both reprice
        // immediately.
        switch (eventCenter.getEventCode()) {
            case 1020:
                coupon = (CouponListBean) eventCenter.getData();
                showPrice();
                break;
            case 1021:
                coupon = null;
                showPrice();
                break;
            case 1022:
                AddCommonAddressBean bean = (AddCommonAddressBean) eventCenter.getData();
                // The new route keeps the vehicle type of the current order and inherits its city
                // code when it has none.
                bean.setChooseType(orderBean.getChooseType());
                if (bean.getCityCode() == null) bean.setCityCode(orderBean.getCityCode());
                orderBean = bean;
                showRoute();
                // Distance arrives asynchronously, so until then the price still uses the old
                // distance; the subscription goes to addSubscribe and errors go to tip.
                addSubscribe(RouteTask.getInstance(mContext).search(orderBean, d -> {
                    distance = d;
                    showPrice();
                }, this::tip));
                break;
        }
    }

    @Override
    public void submitOrderSuccess(String orderId) {
        // The new order id is passed as "id", and this screen closes so that back does not return
        // to the form.
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        readyGo(WaitForDrivingActivity.class, bundle);
        finish();
    }

    @Override
    public void submitOrderFail(String message) {
        tip(message);
    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> list) {
        // Labels are copied into an array for the list dialog; the chosen one is written into the
        // service field, which submit sends as is.
        final String[] labels = new String[list.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = list.get(i).getLabel();
        // Any dictType other than "baseService" targets the upgrade field.
        final TextView target = "baseService".equals(dictType) ? tvBaseService : tvUpdateService;
        new AlertDialog.Builder(this).setItems(labels, (dialog, which) -> target.setText(labels[which])).show();
    }

    @Override
    public void querySysDictFail(String message) {
        tip(message);
    }

    @Override
    public void queryChargeStandardSuccess(CarPriceDetialsBean bean) {
        // The server tariff replaces the missing one and the price is recomputed with the current
        // distance.
        priceBean = bean;
        showPrice();
    }

    @Override
    public void queryChargeStandardFail(String message) {
        tip(message);
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new ConfirmOrderPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true; coupon and route updates reach this screen only through onEventComming.
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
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
