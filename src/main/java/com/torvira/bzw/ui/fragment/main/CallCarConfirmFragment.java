/*
 * Confirm-trip screen. It reads the trip's addresses from the host activity's intent, marks start
 * and end on the map, and fetches the car types, the chosen type's charge standard and the route
 * distance. Two pieces of state gate the price: priceBean from the presenter, and distance from
 * the route search, which is -1 until known. showEstimatedPrice runs after either one changes and
 * shows a placeholder until both are set, and submit refuses to leave until then. A type can be
 * chosen from the horizontal list or from the all-types popup, whose choice arrives as EventBus
 * code 1025 carrying a position in the same list.
 */
package com.torvira.bzw.ui.fragment.main;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.obsessive.library.eventbus.EventCenter;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.map.lib.RouteTask;
import com.torvira.bzw.model.bean.AddCommonAddressBean;
import com.torvira.bzw.model.bean.CarPriceDetialsBean;
import com.torvira.bzw.model.bean.CarTypeBean;
import com.torvira.bzw.presenter.CarDetialsPresenter;
import com.torvira.bzw.presenter.Contract.CarDetialsContract;
import com.torvira.bzw.ui.activity.ConfirmOrderActivity;
import com.torvira.bzw.ui.adapter.ChooseCarAdatper;
import com.torvira.bzw.ui.widgets.ChooseAllCarPopupWindow;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认用车：路线距离、车型和预估价，确认后进入确认订单
 */
public class CallCarConfirmFragment extends BaseMvpFragment implements OnItemClickListeners, CarDetialsContract.View {

    @BindView(R.id.recyclerview_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_call_car)
    View viewCallCar;
    @BindView(R.id.framelayout_rv)
    AutoRelativeLayout showRecyclerView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.tv_car_standard)
    TextView tvCarStandard;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_estimated_price)
    TextView tvEstimatedPrice;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.linear_bottom)
    LinearLayout bottomLinearLayout;
    @BindView(R.id.ll_show_price)
    LinearLayout llShowPrice;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.main_car_detials)
    AutoLinearLayout alltMainCarDetials;
    private CarDetialsPresenter mPresenter;
    private AMap mAmap;
    private ChooseCarAdatper mAdapter;
    /**
     * Kept as one object for the whole screen: the adapter and the popup are both given it, and
     * the positions in event 1025 index into it.
     */
    private List<CarTypeBean> list = new ArrayList<>();
    private AddCommonAddressBean addBean;
    private CarPriceDetialsBean priceBean;
    /**
     * -1 means the route search has not answered yet; showEstimatedPrice and submit both test for
     * a negative value.
     */
    private int distance = -1;
    private String cityCode;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // addBean is used by the map, by submit and by type choice, so the "bean" extra must be
        // present in the intent.
        addBean = (AddCommonAddressBean) getActivity().getIntent().getSerializableExtra("bean");
        // A null city code on the address falls back to App.cityCode for the charge-standard
        // query.
        cityCode = addBean.getCityCode() != null ? addBean.getCityCode() : App.cityCode;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ChooseCarAdatper(list, mContext, this);
        mRecyclerView.setAdapter(mAdapter);
        // With neither the price nor the distance known yet, this shows the placeholder text.
        showEstimatedPrice();
        mPresenter.queryAutoType();
        // The route callback only records the distance and refreshes the estimate, and its error
        // path goes to tip. The subscription is registered so that onDestroyView can drop it.
        addSubscribe(RouteTask.getInstance(mContext).search(addBean, d -> {
            distance = d;
            showEstimatedPrice();
        }, this::tip));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView's onCreate must run before getMap and before the markers are added.
        // onResume, onPause, onSaveInstanceState and onDestroyView below forward the other
        // lifecycle calls.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        // Both markers and the camera read addBean, so it must be set by this point.
        addMarker(addBean.getStartLat(), addBean.getStartLon());
        addMarker(addBean.getEndLat(), addBean.getEndLon());
        moveToStart();
    }

    private void addMarker(String lat, String lon) {
        // A missing latitude skips the marker, so an address without coordinates adds nothing.
        // Coordinates arrive as strings and are parsed here.
        if (lat == null) return;
        mAmap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.home_location))));
    }

    private void moveToStart() {
        // Same guard as in addMarker: without a start latitude the camera stays where it is.
        if (addBean.getStartLat() == null) return;
        LatLng start = new LatLng(Double.parseDouble(addBean.getStartLat()), Double.parseDouble(addBean.getStartLon()));
        // Centres on the start point at zoom level 14.
        mAmap.animateCamera(CameraUpdateFactory.newLatLngZoom(start, 14));
    }

    @OnClick({R.id.iv_location, R.id.submit, R.id.ll_show_price, R.id.main_car_detials,
            R.id.iv_express_service, R.id.iv_main_showall, R.id.iv_refresh})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                moveToStart();
                break;
            case R.id.submit:
                // Blocks leaving while either value is missing, for example right after a type
                // change, when priceBean has just been reset to null.
                if (priceBean == null || distance < 0) {
                    tip("正在计算价格，请稍候");
                    break;
                }
                // The bundle carries the address bean with the chosen type, the distance and the
                // charge standard to ConfirmOrderActivity.
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderBean", addBean);
                bundle.putInt("distance", distance);
                bundle.putSerializable("priceBean", priceBean);
                bundle.putBoolean("isOrder", false);
                readyGo(ConfirmOrderActivity.class, bundle);
                break;
            case R.id.ll_show_price:
                alltMainCarDetials.setVisibility(View.VISIBLE);
                break;
            case R.id.main_car_detials:
                // Tapping the details panel itself hides it again; INVISIBLE keeps its space in
                // the layout.
                alltMainCarDetials.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_express_service:
                readyGoContainer(1);
                break;
            case R.id.iv_main_showall:
                // The popup is given the same list, so the position it posts back matches this
                // fragment's list.
                new ChooseAllCarPopupWindow(mContext, null, 0, list).showAsDropDown(viewCallCar);
                break;
            case R.id.iv_refresh:
                // Turns the map back to bearing 0 without changing position or zoom.
                mAmap.animateCamera(CameraUpdateFactory.changeBearing(0));
                break;
        }
    }

    /**
     * Applies a choice. It stores the type on addBean so it travels to the order, shows the type's
     * load and size, and drops the old charge standard so the estimate reverts to the placeholder
     * and submit is blocked. It then asks for the new type's standard and marks the row as
     * selected.
     */
    private void chooseCarTypeAndShow(int position) {
        CarTypeBean bean = list.get(position);
        addBean.setChooseType(bean.getAutoType());
        tvCarWeight.setText(bean.getLoad());
        tvCarStandard.setText(bean.getAutoSize());
        // Must come before the query; otherwise a quick submit could pair the new type with the
        // previous type's price.
        priceBean = null;
        showEstimatedPrice();
        mPresenter.queryChargeStandard(cityCode, bean.getAutoType());
        mAdapter.getTagPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    private void showEstimatedPrice() {
        // Needs both the charge standard and a non-negative distance; RouteTask.estimate combines
        // them and RouteTask.yuan formats the result.
        tvEstimatedPrice.setText(priceBean == null || distance < 0 ? "计算中..."
                : "约" + RouteTask.yuan(RouteTask.estimate(priceBean, distance)));
    }

    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        chooseCarTypeAndShow(position);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 1025 is the code that ChooseAllCarPopupWindow posts, and its data is an Integer
        // position.
        if (eventCenter.getEventCode() == 1025) {
            chooseCarTypeAndShow((Integer) eventCenter.getData());
        }
    }

    @Override
    public void queryAutoTypeSuccess(List<CarTypeBean> carTypeBeanList) {
        // Refilled in place, so the list object handed to the adapter and the popup stays the
        // same.
        list.clear();
        list.addAll(carTypeBeanList);
        int position = 0;
        // Preselects the type already on addBean. With no match, or no type set, position stays 0.
        // E.g. types A, B, C with chooseType B give position 1, and a repeated type resolves to
        // its last index.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAutoType().equals(addBean.getChooseType())) position = i;
        }
        // An empty reply selects nothing, so the estimate keeps showing the placeholder.
        if (list.size() > 0) chooseCarTypeAndShow(position);
    }

    @Override
    public void queryAutoTypeFail(String message) {
        tip(message);
    }

    @Override
    public void queryChargeStandardSuccess(CarPriceDetialsBean bean) {
        priceBean = bean;
        // The start price arrives as a string and is parsed as an int before formatting.
        tvCarPrice.setText("起步价" + RouteTask.yuan(Integer.parseInt(bean.getStartPrice())) + "元");
        showEstimatedPrice();
    }

    @Override
    public void queryChargeStandardFail(String message) {
        tip(message);
    }

    @Override
    public void checkOpenCitySuccess(String cityName) {
    }

    @Override
    public void checkOpenCityFail(String message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Drops the route subscription before the map is destroyed, so a late distance reply no
        // longer updates this screen's views.
        unSubscribe();
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new CarDetialsPresenter(this, mContext);
        return mPresenter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_call_car_confirm;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Needed for onEventComming to receive event 1025 from the popup.
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
