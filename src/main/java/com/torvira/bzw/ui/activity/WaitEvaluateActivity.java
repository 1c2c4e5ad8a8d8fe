/*
 * Shows a finished order so the user can rate the driver. It loads the order details to fill the
 * driver panel, lets the user pick a star level and type a comment, and sends both through
 * EvaluatePresenter. initViewsAndEvents uses mPresenter, created in registePresenter, to request
 * the details when an id arrived in the extras. orderInfoDetailSuccess stores the result in
 * orderBean, which showCallDialog later reads for the phone number. After assessOrderSuccess the
 * stars and editor are locked and the submit button's text changes; OnClick reads that text to
 * choose between submitting and going back to the main screen.
 */
package com.torvira.bzw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.map.adapter.InfoWindowAdapterGif;
import com.torvira.bzw.map.lib.LocationTask;
import com.torvira.bzw.map.lib.OnLocationGetListener;
import com.torvira.bzw.map.lib.PositionEntity;
import com.torvira.bzw.map.lib.RegeocodeTask;
import com.torvira.bzw.model.bean.OrderDetialsBean;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.presenter.Contract.EvaluateContract;
import com.torvira.bzw.presenter.Contract.OrderDetialsContract;
import com.torvira.bzw.presenter.EvaluatePresenter;
import com.torvira.bzw.ui.widgets.StarView;

import java.util.List;

import rx.Subscription;

/**
 * 待评价界面
 */
public class WaitEvaluateActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener, OnLocationGetListener, OrderDetialsContract.View, EvaluateContract.View {

    @BindView(R.id.star_view_evaluate)//评价星级
            StarView mStarView;
    @BindView(R.id.et_evaluate)//评价编辑框
            EditText etEvaluate;
    @BindView(R.id.ll_evaluate)//评价内容
            LinearLayout llEvaluate;
    @BindView(R.id.tv_evaluate)//评价内容
            TextView tvEvaluate;
    @BindView(R.id.submit)// 提交按钮
            Button submit;
    @BindView(R.id.tv_driver_service_num)//司机服务单数
            TextView tvDriverServiceNum;
    @BindView(R.id.tv_driver_address)//司机所在城市
            TextView tvDriverAddress;
    @BindView(R.id.tv_driver_car)//司机车牌号
            TextView tvDriverCar;

    @BindView(R.id.iv_my_driver_call)//拨打电话
            ImageView ivMyDriverCall;
    @BindView(R.id.star_view)//司机星级
            StarView starViewEvaluate;
    @BindView(R.id.tv_my_driver_name)//司机姓名
            TextView tvMyDriverName;
    private RegeocodeTask mRegeocodeTask;
    private MapView mMapView;
    private AMap mAmap;
    /**
     * Last position reported by onLocationGet; the camera is animated to it.
     */
    private LatLng mStartPosition;
    /**
     * Shared instance from LocationTask.getInstance, built with the application context so it does
     * not hold this activity. Its listener is this activity, and onDestroy calls its onDestroy.
     */
    private LocationTask mLocationTask;
    private Marker mPositionMark; // 位置图钉标记

    /**
     * Handed to unSubscription in onDestroy.
     */
    private Subscription mTimerSubscription = null;
    private EvaluatePresenter mPresenter;
    /**
     * Comes from the "id" extra. It stays null when the extra is missing, and then no detail
     * request is made.
     */
    private String orderId;//订单id
    /**
     * Null until orderInfoDetailSuccess runs, so showCallDialog must handle a missing bean.
     */
    private OrderDetialsBean orderBean;//订单详情
    /**
     * Kept as a field so the anonymous button listeners can dismiss the same dialog they belong
     * to.
     */
    private CustomDialog callDialog;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "id" key gives null here, which leaves orderId unset rather than overwriting
        // it.
        String id = extras.getString("id");
        if (id != null) {
            this.orderId = id;
            Log.e("TAG", "-----WaitEvaluateActivity------orderId----------" + orderId);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_evaluate;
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
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, true, false, false, R.mipmap.back,
                getString(R.string.wait_evaluate), R.mipmap.express, null, null);
        // Star picking is allowed only until a rating succeeds; assessOrderSuccess turns it off
        // again.
        mStarView.setCanSelected(true);
        mMapView = (MapView) findViewById(R.id.map);
        // Without an order id the driver panel keeps whatever the layout shows by default.
        if (orderId != null) {
            mPresenter.orderInfoDetail(App.getInstance().mUserInfoBean.getUserId(),
                    App.getInstance().mUserInfoBean.getToken(), orderId);
        }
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

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected BasePresenter registePresenter() {
        // The presenter gets this activity as its view, so both the order-detail and the evaluate
        // callbacks come back here.
        mPresenter = new EvaluatePresenter(mContext, this);
        return mPresenter;
    }

    @OnClick({R.id.left_iv, R.id.submit, R.id.iv_my_driver_call})
    public void OnClick(View view) {
        switch (view.getId()) {
            //返回到首页
            case R.id.left_iv:
                readyGoMainActivity(mContext);
                finish();
                break;
            //提交评价按钮
            case R.id.submit:
                // The button text works as state. Once assessOrderSuccess has set it, a click
                // opens the main activity instead of sending the rating again. Unlike the back
                // arrow, this branch does not call finish.
                if (submit.getText().toString().trim().equals("再来一单")) {
                    readyGoMainActivity(mContext);
                } else {
                    // A level of 0 means no star was chosen, so the user sees a toast and no
                    // request is made.
                    if (mStarView.getLevel() == 0) {
                        ToastUtils.toast(mContext, "请选择星级");
                    } else {
                        // The comment must be non-empty after trimming. For example, "   " trims
                        // to "" and leads to the toast instead of a request.
                        if (etEvaluate.getText().toString().trim() != null && !etEvaluate.getText().toString().trim().equals("")) {
                            // The level is sent as text, so level 4 becomes "4", together with the
                            // trimmed comment.
                            mPresenter.assessOrder(App.getInstance().mUserInfoBean.getUserId(),
                                    App.getInstance().mUserInfoBean.getToken(), orderId, String.valueOf(mStarView.getLevel()),
                                    etEvaluate.getText().toString().trim());
                        } else {
                            ToastUtils.toast(mContext, "请选择评价内容");
                        }

                    }
                }
                break;
            case R.id.iv_my_driver_call:
                showCallDialog();
                break;
        }


    }

    /**
     * 拨打电话的弹窗
     */
    private void showCallDialog() {
        final String tel;
        String telCall = null;
        // telCall stays null if the details have not loaded yet or the order has no telephone.
        if (orderBean != null) {
            telCall = orderBean.getTelephone();
        }
        if (telCall != null) {
            // Copied into a final local so the anonymous "call" listener can capture it.
            tel = telCall;
            callDialog = new CustomDialog(mContext,
                    "是否拨打电话",
                    tel,
                    "拨打",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is closed before the dial action starts, so it is not
                            // left on screen behind the call.
                            callDialog.dismiss();
                            ActivityUtils.callPhone(mContext, tel);
                        }
                    }, "取消",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callDialog.dismiss();
                        }
                    });
            callDialog.show();
        } else {
            ToastUtils.toast(mContext, "司机号码为空");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            // Any exception thrown while the map is set up is printed and swallowed, so a map
            // failure does not stop the screen from opening. setUpMap dereferences mMapView, which
            // is only assigned in initViewsAndEvents.
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化AMap对象
     *
     * @param savedInstanceState
     */
    private void setUpMap(@Nullable Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap is called on it.
        mMapView.onCreate(savedInstanceState);
        try {
            mAmap = mMapView.getMap();
            // Sets the starting zoom to level 16. onLocationGet later keeps whatever zoom is
            // current.
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            mAmap.getUiSettings().setTiltGesturesEnabled(false);
            mAmap.getUiSettings().setLogoPosition(2);
            mAmap.setOnMapLoadedListener(this);
            mAmap.setOnCameraChangeListener(this);
            // The location callback is registered here, but no fix is requested until onMapLoaded
            // runs.
            mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
            //设置定位回调
            mLocationTask.setOnLocationGetListener(this);
            mRegeocodeTask = new RegeocodeTask(mContext);
            //设置InfoWindow适配器
            addGifMarker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addGifMarker() {
        AMap.InfoWindowAdapter infoWindow = new InfoWindowAdapterGif(mContext);
        mAmap.setInfoWindowAdapter(infoWindow);
    }

    @Override
    public void onMapLoaded() {
        // Asking for a single fix only after the map has loaded means the camera animation in
        // onLocationGet has a ready map to act on.
        mLocationTask.startSingleLocate();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void onLocationGet(PositionEntity entity) {
        mStartPosition = new LatLng(entity.latitue, entity.longitude);
        // Reuses the current zoom, so a user who zoomed to 14 stays at 14 and only the centre
        // moves.
        CameraUpdate cameraUpate = CameraUpdateFactory.newLatLngZoom(mStartPosition,
                mAmap.getCameraPosition().zoom);
        mAmap.animateCamera(cameraUpate);
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView does not follow the activity lifecycle by itself, so each stage is passed to it
        // here and in onPause, onSaveInstanceState and onDestroy.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        Logger.d("WaitOrder onPause");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the held subscriptions before the map and the shared location task are shut
        // down.
        unSubscription(mTimerSubscription);
        unSubscribe();
        mMapView.onDestroy();
        mLocationTask.onDestroy();
    }

    @Override
    public void assessOrderSuccess(String result) {
        ToastUtils.toast(mContext, "评价成功");
        // Both flags are turned off so the submitted level can no longer be changed.
        mStarView.setCanSelected(false);
        mStarView.setEnabled(false);
        // The trimmed comment is copied into the read-only text view, the editor is hidden and
        // llEvaluate is shown in its place.
        tvEvaluate.setText(etEvaluate.getText().toString().trim());
        etEvaluate.setVisibility(View.GONE);
        llEvaluate.setVisibility(View.VISIBLE);
        // OnClick compares against this exact text to switch the button from submitting to
        // starting a new order.
        submit.setText("再来一单");
    }

    @Override
    public void assessOrderFail(String message) {
        // The inputs stay editable, so the user can correct them and submit again.
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean) {
        Log.e("TAG", "-----WaitEvaluateActivity-----" + "orderDetialsBean" + "--------" + orderDetialsBean);
        if (orderDetialsBean != null) {
            orderBean = orderDetialsBean;
            // The driver's name falls back to the telephone when trueName is null or empty.
            if (orderDetialsBean.getTrueName() != null && !orderDetialsBean.getTrueName().equals("")) {
                tvMyDriverName.setText(orderDetialsBean.getTrueName());
            } else {
                tvMyDriverName.setText(orderDetialsBean.getTelephone());
            }
            starViewEvaluate.setLevel(orderDetialsBean.getStarLevel());
            // City and plate are set only when non-null, so otherwise the layout's text is kept.
            if (orderDetialsBean.getCityName() != null) {
                tvDriverAddress.setText(orderDetialsBean.getCityName());
            }
            if (orderDetialsBean.getAutoNum() != null) {
                tvDriverCar.setText(orderDetialsBean.getAutoNum());
            }
            // Concatenating with "" turns the count into text; for example, 12 becomes "12".
            tvDriverServiceNum.setText(orderDetialsBean.getServerCnt() + "");
        }
    }

    @Override
    public void orderInfoDetailFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    /**
     * The cancel and system-dictionary callbacks are required by the implemented view contracts,
     * but this screen does nothing with them.
     */
    @Override
    public void cancelOrderSuccess(String result) {

    }

    @Override
    public void cancelOrderFail(String message) {

    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {

    }

    @Override
    public void querySysDictFail(String message) {

    }

    /**
     * 监听点击回退键
     *
     * @param keyCode 默认参数
     * @param event   默认参数
     * @return 返回键时为false，其余交给父类处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the parent's handler is skipped and navigation comes from clearToMain.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //回退到首页
            clearToMain();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void clearToMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing MainActivity.
        // finish then also removes this screen if it is not among them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
