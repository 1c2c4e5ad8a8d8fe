/*
 * Runs the screen for ordering a vehicle: a map whose centre pin is reverse-geocoded into the
 * start address, a horizontal list of vehicle types whose start price is fetched on selection, and
 * up to three optional stops between start and end. CarDetialsPresenter, created in
 * registrPresenter and needed by initViewsAndEvents, and GDYunMapSearchPresenter report back
 * through the View callbacks. Addresses picked in SearchChooseAddressActivity come back as
 * event-bus events to onEventComming. Every path writes into addBean, the shared order object
 * handed on to ConfirmUseCarActivity or ConfirmOrderActivity. setUpMap, run from onViewCreated,
 * creates the map, location and reverse-geocoding helpers that the click, camera and event
 * handlers use. Picking start, end or stop addresses and placing an advance order all need a
 * vehicle type to be chosen first.
 */
package com.torvira.bzw.ui.fragment.main;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.api.MyOnClickListener;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.map.OnClickInfoWindowLisener;
import com.torvira.bzw.map.adapter.InfoWindowAdapter;
import com.torvira.bzw.map.lib.LocationTask;
import com.torvira.bzw.map.lib.OnLocationGetListener;
import com.torvira.bzw.map.lib.PositionEntity;
import com.torvira.bzw.map.lib.RegeocodeTask;
import com.torvira.bzw.map.lib.RouteTask;
import com.torvira.bzw.model.bean.AddCommonAddressBean;
import com.torvira.bzw.model.bean.AddressListBean;
import com.torvira.bzw.model.bean.CarPriceDetialsBean;
import com.torvira.bzw.model.bean.CarTypeBean;
import com.torvira.bzw.model.bean.GDYunMapBean;
import com.torvira.bzw.presenter.CarDetialsPresenter;
import com.torvira.bzw.presenter.Contract.CarDetialsContract;
import com.torvira.bzw.presenter.Contract.GDYunMapSearchContract;
import com.torvira.bzw.presenter.GDYunMapSearchPresenter;
import com.torvira.bzw.ui.activity.ConfirmOrderActivity;
import com.torvira.bzw.ui.activity.ConfirmUseCarActivity;
import com.torvira.bzw.ui.activity.SearchChooseAddressActivity;
import com.torvira.bzw.ui.adapter.ChooseCarAdatper;
import com.torvira.bzw.ui.widgets.ChooseAllCarPopupWindow;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class CallCarFragment extends BaseMvpFragment implements OnItemClickListeners,
        PopupWindow.OnDismissListener,
        OnClickInfoWindowLisener,
        AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener,
        OnLocationGetListener,
        MyOnClickListener,
        CarDetialsContract.View,
        GDYunMapSearchContract {

    /**
     * Key of the Bundle extra given to SearchChooseAddressActivity. Its value, one of the five
     * strings below, tells whether the pick is for the start, one of the three stops, or the end.
     */
    public static final String CONFIRM_KEY = "CALL_CONFIRM_KEY";
    public static final String START = "call_start";
    public static final String MIDDLE_ONE = "call_middle_one";
    public static final String MIDDLE_TWO = "call_middle_two";
    public static final String MIDDLE_THREE = "call_middle_three";
    public static final String END = "call_end";
    @BindView(R.id.view_call_car)
    View viewCallCar;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_main_showall)
    ImageView ivMainShowAll;
    @BindView(R.id.iv_express_service)
    ImageView ivExpressService;
    @BindView(R.id.ll_main_recyclerview)
    LinearLayout llMainRecyclerView;
    @BindView(R.id.ll_tv_now)
    LinearLayout llTvNow;
    @BindView(R.id.ll_tv_order)
    LinearLayout llTvOrder;
    @BindView(R.id.tv_main_now)
    TextView tvMainNow;
    @BindView(R.id.tv_main_order)
    TextView tvMainOrder;
    @BindView(R.id.tv_start_point)
    TextView etStartPoint;
    @BindView(R.id.ll_middle_address_container)
    LinearLayout mContainerLayout;
    @BindView(R.id.tv_end_point)
    TextView etEndPoint;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.recyclerview_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.tv_car_standard)
    TextView tvCarStandard;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.main_car_detials)
    AutoLinearLayout alltMainCarDetials;
    /**
     * Last stop row inflated by addAndRemoveLayout. Each call overwrites it, so it holds only the
     * newest row; the rows themselves live in mContainerLayout.
     */
    private LinearLayout ll;
    /**
     * Set to this fragment in initViewsAndEvents. The stop-row click listeners call MyOnClick
     * through it, so it must be set before any row is tapped.
     */
    private MyOnClickListener listener;
    private LinearLayoutManager linearLayoutManager;
    private ChooseCarAdatper mAdapter;
    private ChooseAllCarPopupWindow mChooseAllCarPopupWindow;
    private boolean isShowMiddleAddress = false;
    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;
    private AMap mAmap;
    private InfoWindowAdapter mInfoWindowAdapter;
    private Marker mPositionMark;
    /**
     * Markers drawn for the latest cloud-map search. yunMapSearchSuccess removes and clears them,
     * and downLoadImgURL appends new ones on the UI thread.
     */
    private List<Marker> mSearchMarks = new ArrayList<>();
    /**
     * Vehicle types. The same list instance is given to ChooseCarAdatper and to each
     * ChooseAllCarPopupWindow, so clearing and refilling it here changes what they show once
     * notified.
     */
    private List<CarTypeBean> list = new ArrayList<>();
    /**
     * Order being assembled. The start comes from location fixes, reverse geocoding or event 1010,
     * the end and stops come from later events, and event 1023 replaces the whole object.
     */
    private AddCommonAddressBean addBean = new AddCommonAddressBean();
    /**
     * Only read by initOrderStatus; while false the "now" tab is drawn selected.
     */
    private boolean isOrder = false;
    private AddressListBean mBean = new AddressListBean();
    /**
     * Null until a vehicle type is chosen. Address picking and the advance-order button need it
     * non-null and non-blank, together with isClickCarType.
     */
    private String chooseCarType = null;
    /**
     * Latest map centre or location fix. onRegecodeGet copies it into the geocoding result, so it
     * must be set before a reverse-geocoding answer arrives.
     */
    private LatLng mStartPosition;
    private CarDetialsPresenter mPresenter;
    /**
     * Index of the chosen type, scrolled into view when its price arrives.
     */
    private int chooseCarPosition;
    /**
     * City code sent with the price query. It is seeded from App.cityCode and replaced by each
     * location fix; while null, no price is queried.
     */
    private String cityCode;
    private CustomDialog customDialog;
    private boolean isFirstLocation = true;
    /**
     * Stop titles gathered by initModifyLayout, emptied at each call before refilling.
     */
    private List<String> middleTitleList = new ArrayList<>();
    private GDYunMapSearchPresenter gdYunMapSearchPresenter;
    /**
     * Set once a type is selected, whether by a tap, by event 1025 or by the automatic first pick.
     * The address and order gates and the price panel depend on it.
     */
    private boolean isClickCarType;
    /**
     * Copy of the latest cloud search results. Its indexes line up with the list passed to
     * yunMapSearchSuccess.
     */
    private List<GDYunMapBean.DatasBean> gdYunList = new ArrayList<>();


    /**
     * Returns a fragment with an empty arguments Bundle, so it carries no start state.
     */
    public static CallCarFragment newInstance() {
        Bundle args = new Bundle();
        CallCarFragment fragment = new CallCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * queryAutoType's success path calls chooseCarTypeAndShow, which uses mAdapter, so
     * initRecyclerView must run before the query. mPresenter must already have been set by
     * registrPresenter.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initRecyclerView();
        initOrderStatus();
        setListener(this);
        // Animates rows as addAndRemoveLayout and MyOnClick add and remove stops in the container.
        LayoutTransition transition = new LayoutTransition();
        mContainerLayout.setLayoutTransition(transition);
        mPresenter.queryAutoType();
        cityCode = App.cityCode;
        // Gating starts closed. No address can be picked until a type is selected, either by the
        // user or by queryAutoTypeSuccess choosing the first one.
        isClickCarType = false;
        chooseCarType = null;
        gdYunMapSearchPresenter = new GDYunMapSearchPresenter(this);
    }

    /**
     * isOrder picks the selected tab, which gets orange text; the other tab gets white.
     */
    private void initOrderStatus() {
        if (!isOrder) {
            llTvNow.setSelected(true);
            tvMainNow.setTextColor(App.TEXT_ORANGE);
            llTvOrder.setSelected(false);
            tvMainOrder.setTextColor(Color.WHITE);
        } else {
            llTvNow.setSelected(false);
            tvMainNow.setTextColor(Color.WHITE);
            llTvOrder.setSelected(true);
            tvMainOrder.setTextColor(App.TEXT_ORANGE);
        }
    }

    /**
     * Horizontal list. Passing this as the listener routes item taps to onItemClick.
     */
    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ChooseCarAdatper(list, mContext, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Handles taps on the bound views. Start, end and advance-order taps go on only after a
     * vehicle type has been chosen; otherwise a toast asks for one.
     */
    @OnClick({R.id.iv_main_showall, R.id.main_car_detials, R.id.iv_location
            ,
            R.id.iv_express_service
            , R.id.iv_refresh,
            R.id.ll_tv_order,
            R.id.tv_start_point,
            R.id.tv_end_point,
            R.id.iv_common_address_add})
    public void OnClick(View view) {
        // Each of these taps first hides the price panel. Choosing a type brings it back when
        // queryChargeStandardSuccess runs.
        alltMainCarDetials.setVisibility(View.INVISIBLE);
        // Shared by the start and end cases. Each puts its own CONFIRM_KEY value before opening
        // the search screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_main_showall:
                Log.e("TAG", "开启");
                showChooseAllCarPopupWindow();
                break;
            case R.id.main_car_detials:
                alltMainCarDetials.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_location:
                mLocationTask.startSingleLocate();//开始定位
                showL();
                // Disabled so a second locate cannot be started. onLocationGet and onRegecodeGet
                // turn it back on.
                ivLocation.setClickable(false);
                break;
            case R.id.iv_express_service:
                readyGoContainer(1);
                break;
            case R.id.iv_refresh:
                // Bearing 0 turns a rotated map back to north-up.
                CameraUpdate cameraUpdate = CameraUpdateFactory.changeBearing(0);
                mAmap.animateCamera(cameraUpdate);
                break;
            case R.id.ll_tv_order:
                // Both checks guard the trim() call, because isClickCarType alone does not prove
                // chooseCarType is non-null. Blank text such as "  " trims to "" and gets the
                // toast.
                if (isClickCarType && chooseCarType != null) {
                    if (chooseCarType.trim().equals("")) {
                        ToastUtils.toast(mContext, "请选择车辆类型");
                    } else {
                        addBean.setChooseType(chooseCarType);
                        Bundle bundleOrder = new Bundle();
                        bundleOrder.putSerializable("orderBean", addBean);
                        // ConfirmOrderActivity receives addBean with distance 0, a null price bean
                        // and isOrder true.
                        bundleOrder.putInt("distance", 0);
                        bundleOrder.putSerializable("priceBean", null);
                        bundleOrder.putBoolean("isOrder", true);
                        readyGo(ConfirmOrderActivity.class, bundleOrder);
                    }
                } else {
                    ToastUtils.toast(mContext, "请选择车辆类型");
                }
                break;
            case R.id.tv_start_point:
                if (isClickCarType && chooseCarType != null) {
                    if (chooseCarType.trim().equals("")) {
                        ToastUtils.toast(mContext, "请选择车辆类型");
                    } else {
                        bundle.putString(CONFIRM_KEY, START);
                        readyGo(SearchChooseAddressActivity.class, bundle);
                    }
                } else {
                    ToastUtils.toast(mContext, "请选择车辆类型");
                }

                break;
            case R.id.tv_end_point:
                if (isClickCarType && chooseCarType != null) {
                    if (chooseCarType.trim().equals("")) {
                        ToastUtils.toast(mContext, "请选择车辆类型");
                    } else {
                        bundle.putString(CONFIRM_KEY, END);
                        readyGo(SearchChooseAddressActivity.class, bundle);
                    }
                } else {
                    ToastUtils.toast(mContext, "请选择车辆类型");
                }

                break;
            case R.id.iv_common_address_add:
                addAndRemoveLayout();
                break;
            default:
                break;
        }
    }

    /**
     * A new popup is built on each tap over the shared type list and dropped below viewCallCar.
     * Its dismissal reaches onDismiss, which does nothing.
     */
    private void showChooseAllCarPopupWindow() {
        mChooseAllCarPopupWindow = new ChooseAllCarPopupWindow(mContext, null, 0, list);
        mChooseAllCarPopupWindow.setOnDismissListener(this);
        mChooseAllCarPopupWindow.showAsDropDown(viewCallCar);
    }

    /**
     * Keeps the presenter in mPresenter for queryAutoType, queryChargeStandard and checkOpenCity.
     */
    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new CarDetialsPresenter(this, mContext);
        return mPresenter;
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_call_car;
    }

    /**
     * Receives results posted on the event bus. An AddressListBean replaces mBean and an
     * AddCommonAddressBean replaces addCommonAddressBean. Each keeps its last value, so an event
     * whose data is of another type works on beans from earlier events. The event code then
     * chooses what is updated.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getData() != null) {
            if (eventCenter.getData() instanceof AddressListBean) {
                mBean = (AddressListBean) eventCenter.getData();
            } else if (eventCenter.getData() instanceof AddCommonAddressBean) {
                addCommonAddressBean = (AddCommonAddressBean) eventCenter.getData();
            }
            if (mBean != null || addCommonAddressBean != null) {
                switch (eventCenter.getEventCode()) {
                    // Start chosen. Lat and lon arrive as strings and must parse as doubles, or
                    // NumberFormatException is thrown. The camera moves there, and reverse
                    // geocoding starts with its result landing in onRegecodeGet.
                    case 1010:
                        etStartPoint.setText(mBean.getTitle());
                        addBean.setStartTitle(mBean.getTitle());
                        addBean.setStartAddr(mBean.getAddress());
                        addBean.setStartLat(mBean.getLat());
                        addBean.setStartLon(mBean.getLon());
                        LatLng latLng = new LatLng(Double.parseDouble(mBean.getLat()), Double.parseDouble(mBean.getLon()));
                        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 100));
                        mRegeocodeTask.search(Double.parseDouble(mBean.getLat()), Double.parseDouble(mBean.getLon()));//根据经纬度进行逆地理编码
                        break;
                    // End chosen. addBean, now holding the end and the current type, goes straight
                    // to ConfirmUseCarActivity, so picking the end is the step that leaves this
                    // screen.
                    case 1011:
                        etEndPoint.setText(mBean.getTitle());
                        addBean.setEndTitle(mBean.getTitle());
                        addBean.setEndAddr(mBean.getAddress());
                        addBean.setEndLat(mBean.getLat());
                        addBean.setEndLon(mBean.getLon());
                        addBean.setChooseType(chooseCarType);
                        Bundle b = new Bundle();
                        b.putSerializable("bean", addBean);
                        readyGo(ConfirmUseCarActivity.class, b);
                        break;
                    // Stops 1 to 3 map to container rows 0 to 2. The row at that index must exist,
                    // because getChildAt returns null otherwise.
                    case 1012:
                        TextView middleAddressOne = (TextView) mContainerLayout.getChildAt(0).findViewById(R.id.tv_middle_address1);
                        middleAddressOne.setText(mBean.getTitle());
                        addBean.setThroughTitle1(mBean.getTitle());
                        addBean.setThroughAddr1(mBean.getAddress());
                        addBean.setThroughLat1(mBean.getLat());
                        addBean.setThroughLon1(mBean.getLon());
                        break;
                    case 1013:
                        TextView middleAddressTwo = (TextView) mContainerLayout.getChildAt(1).findViewById(R.id.tv_middle_address1);
                        middleAddressTwo.setText(mBean.getTitle());
                        addBean.setThroughTitle2(mBean.getTitle());
                        addBean.setThroughAddr2(mBean.getAddress());
                        addBean.setThroughLat2(mBean.getLat());
                        addBean.setThroughLon2(mBean.getLon());
                        break;
                    case 1014:
                        TextView middleAddressThree = (TextView) mContainerLayout.getChildAt(2).findViewById(R.id.tv_middle_address1);
                        middleAddressThree.setText(mBean.getTitle());
                        addBean.setThroughTitle3(mBean.getTitle());
                        addBean.setThroughAddr3(mBean.getAddress());
                        addBean.setThroughLat3(mBean.getLat());
                        addBean.setThroughLon3(mBean.getLon());
                        break;
                    // Common address chosen. addBean becomes that same object, so later edits here
                    // also change it. isChooseCommonAddress makes the next onRegecodeGet add the
                    // city code and open ConfirmUseCarActivity. Start lat and lon must be numeric
                    // strings.
                    case 1023:
                        Log.e("TAG", "收到Eventcode");
                        if (addCommonAddressBean != null) {
                            addBean = null;
                            addBean = addCommonAddressBean;
                        }
                        addBean.setChooseType(chooseCarType);
                        isChooseCommonAddress = true;
                        mRegeocodeTask.search(Double.parseDouble(addBean.getStartLat()), Double.parseDouble(addBean.getStartLon()));//根据经纬度进行逆地理编码
                        break;
                    // Here the event data must be an Integer type index, and it selects that type
                    // as a tap would.
                    case 1025:
                        int position = (Integer) eventCenter.getData();
                        chooseCarTypeAndShow(position);
                        break;

                }
            }
        }
    }


    /**
     * Last AddCommonAddressBean received; event 1023 installs it as addBean.
     */
    private AddCommonAddressBean addCommonAddressBean;
    /**
     * Set by event 1023 and cleared by onRegecodeGet after it opens ConfirmUseCarActivity. While
     * it is set, the geocoding result is not treated as a new start.
     */
    private boolean isChooseCommonAddress = false;

    /**
     * Rebuilds the stop rows from addBean. sortDates first packs the stops to the front, then one
     * row is built per non-empty title and filled in order. For example, with only stop 2 titled
     * "B", sortDates moves B to slot 1 and a single row reading "B" is built.
     */
    private void initModifyLayout() {
        if (middleTitleList != null && middleTitleList.size() > 0) {
            middleTitleList.clear();
        }
        if (addBean != null) {
            etStartPoint.setText(addBean.getStartTitle());
            etEndPoint.setText(addBean.getEndTitle());
            sortDates();
            //1-收集中间站点标题
            if (addBean.getThroughTitle1() != null && !addBean.getThroughTitle1().equals("")) {
                // sortDates has turned blank titles into null, so these checks keep only real
                // stops and the list index matches the row index.
                middleTitleList.add(addBean.getThroughTitle1());
            }
            if (addBean.getThroughTitle2() != null && !addBean.getThroughTitle2().equals("")) {
                middleTitleList.add(addBean.getThroughTitle2());
            }
            if (addBean.getThroughTitle3() != null && !addBean.getThroughTitle3().equals("")) {
                middleTitleList.add(addBean.getThroughTitle3());
            }
            //2-清空所有子布局
            if (mContainerLayout.getChildCount() > 0) {
                for (int i = 0; i < mContainerLayout.getChildCount(); i++)
                    mContainerLayout.removeView(mContainerLayout.getChildAt(i));
            }
            //3-根据中间站点数量和传递的数据正确显示选择按钮
            for (int i = 0; i < middleTitleList.size(); i++) {
                // addAndRemoveLayout appends the row and rebinds all listeners, so row i is the
                // child just added.
                addAndRemoveLayout();
                TextView middleAddress = (TextView) mContainerLayout.getChildAt(i).findViewById(R.id.tv_middle_address1);
                middleAddress.setText(middleTitleList.get(i));
            }
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    /**
     * Tap on a type in the horizontal list.
     */
    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        chooseCarTypeAndShow(position);
    }

    /**
     * position must index into list. When the list is empty, list.get(position) throws. The price
     * query is skipped while cityCode is still null, and the panel then stays hidden.
     */
    private void chooseCarTypeAndShow(int position) {
        // Opens the gates in OnClick and MyOnClick and lets queryChargeStandardSuccess show the
        // panel.
        isClickCarType = true;
        chooseCarPosition = position;
        Log.e("TAG", "XIN" + "----------CallCarFragment------------>" + list.get(position).getAutoType());
        chooseCarType = list.get(position).getAutoType();
        addBean.setChooseType(chooseCarType);
        // Stays hidden until the new price arrives, so the old type's price is not shown beside
        // the new weight and size.
        alltMainCarDetials.setVisibility(View.INVISIBLE);
        tvCarWeight.setText(list.get(position).getLoad());
        tvCarStandard.setText(list.get(position).getAutoSize());
        Log.e("TAG", "cityCode" + cityCode);
        if (cityCode != null) {
            mPresenter.queryChargeStandard(cityCode, list.get(position).getAutoType());
        }
        // Tells the adapter which item is selected; the full refresh then redraws the highlight.
        mAdapter.getTagPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Adds one stop row unless three are already shown. Removal happens in MyOnClick.
     */
    private void addAndRemoveLayout() {
        if (mContainerLayout.getChildCount() == 3) {
            ToastUtils.toast(getActivity(), "最多添加三个停靠地");
        } else {
            // With a null parent, the row's root layout attributes are not applied; addView gives
            // it the container's default params.
            ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.include_middle_address_choose, null);
            mContainerLayout.addView(ll);
            // Every row's listeners are rebound, not just the new one's.
            initContainerLayout();
        }
    }


    /**
     * Binds each row's text and delete icon to MyOnClick with the row's current index. Rebinding
     * after every add or remove keeps the indexes right. With rows 0, 1 and 2, removing row 0
     * moves the old row 1 to index 0, and it must now report 0 so its pick fills stop 1.
     */
    private void initContainerLayout() {
        if (mContainerLayout.getChildCount() > 0) {
            for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
                // Copied into a final local because the anonymous listeners capture it.
                final int finalI = i;
                ImageView ivMiddleAddress = (ImageView) mContainerLayout.getChildAt(i).findViewById(R.id.iv_middle_address1);
                TextView tvMiddleAddress = (TextView) mContainerLayout.getChildAt(i).findViewById(R.id.tv_middle_address1);
                // Both views call the same method, and MyOnClick tells them apart by view id.
                tvMiddleAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.MyOnClick(finalI, v, "0");
                    }
                });
                ivMiddleAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.MyOnClick(finalI, v, "0");
                    }
                });
            }
        }
    }

    private void setListener(MyOnClickListener onListener) {
        this.listener = onListener;
    }
//————————————————————————————————————————————————————————地图

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Errors during map setup are caught and printed, so view creation still completes.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates mAmap, mLocationTask and mRegeocodeTask, which the click, camera and event handlers
     * call later.
     */
    private void setUpMap(@Nullable Bundle savedInstanceState) {
        // The MapView gets the saved state here and is then kept in step by the lifecycle
        // overrides further down.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        // Starts at zoom 16. onLocationGet keeps whatever zoom is current when it recentres.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setCompassEnabled(true);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.setOnMapLoadedListener(this);
        mAmap.setOnCameraChangeListener(this);
        mAmap.setOnMarkerClickListener(this);

        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mInfoWindowAdapter.setOnClickInfoWindowLisener(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mInfoWindowAdapter.getDm(dm);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);

        // Shared instance obtained with the application context. onDestroy releases it.
        mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);

        // The listener that routes its results to onRegecodeGet is registered in
        // onCameraChangeFinish, not here.
        mRegeocodeTask = new RegeocodeTask(mContext);
    }

    @Override
    public void onClickMarkerInfoWindow() {

    }

    /**
     * Runs once the map has loaded. It starts a single location fix and adds the centre pin.
     */
    @Override
    public void onMapLoaded() {
        mLocationTask.startSingleLocate();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(new LatLng(0, 0));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.home_location)));
        mPositionMark = mAmap.addMarker(markerOptions);
        // A marker fixed to the view's centre pixel stays at screen centre while the map pans, so
        // the camera target is the point under the pin.
        mPositionMark.setPositionByPixels(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        mPositionMark.setInfoWindowEnable(true);
        mPositionMark.setTitle("");
        // The window's text comes from mInfoWindowAdapter, which showInfoWindow updates after each
        // fix or geocode.
        mPositionMark.showInfoWindow();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Fires when panning or zooming stops. The new centre becomes the start-point candidate.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Stored before the search so onRegecodeGet can copy these coordinates into its result.
        mStartPosition = cameraPosition.target;
        // Registered on each call so reverse-geocoding results reach onRegecodeGet.
        mRegeocodeTask.setOnLocationGetListener(this);
        // Looks for nearby cars around the same centre; the results arrive in yunMapSearchSuccess.
        yunMapSearch(String.valueOf(mStartPosition.latitude), String.valueOf(mStartPosition.longitude));//启动云图搜索

        mRegeocodeTask.search(cameraPosition.target.latitude, cameraPosition.target.longitude);//根据经纬度进行逆地理编码

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    //定位成功回调
    @Override
    public void onLocationGet(PositionEntity entity) {
        // The locate button was disabled in OnClick. It is re-enabled here, and location is stopped
        // because only one fix is wanted.
        hideL();
        ivLocation.setClickable(true);
        mLocationTask.stopLocate();
        if (entity.address != null) {
            // Province and city names are stripped for a shorter title. For example, "P C Road 5"
            // with province "P" and city "C" becomes "  Road 5", and trim() below tidies it up.
            etStartPoint.setText(entity.address.replace(entity.provience, "").replace(entity.city, ""));
            showInfoWindow(entity);
            if (entity.distract != null) {

                App.distract = entity.distract;
            }
            //设置addBean
            addBean.setStartTitle(etStartPoint.getText().toString().trim());
            addBean.setStartAddr(entity.address);
            addBean.setStartLat(String.valueOf(entity.latitue));
            addBean.setStartLon(String.valueOf(entity.longitude));
            addBean.setCityCode(entity.cityCode);
            RouteTask.getInstance(mContext.getApplicationContext()).setStartPoint(entity);
        }
        // Runs even when the address is null: the camera is recentred on the fix at the current
        // zoom.
        mStartPosition = new LatLng(entity.latitue, entity.longitude);
        CameraUpdate cameraUpate = CameraUpdateFactory.newLatLngZoom(mStartPosition, mAmap.getCameraPosition().zoom);
        mAmap.animateCamera(cameraUpate);
        // Later price queries in chooseCarTypeAndShow use this code.
        cityCode = entity.cityCode;
        Log.e("XIN", "===========================>>>>定位成功");
    }

    /**
     * Feeds the pin's info window. The title is the trimmed start text and the address is the
     * street.
     */
    private void showInfoWindow(PositionEntity entity) {
        mInfoWindowAdapter.setTitle(etStartPoint.getText().toString().trim());
        mInfoWindowAdapter.setAddress(entity.street);
    }

    //逆地理编码回调
    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // Works in two modes. After event 1023 the geocoding only supplies the city code, and
        // ConfirmUseCarActivity opens with addBean. Otherwise the result is the new map-centre
        // start: its coordinates are replaced by mStartPosition, its address becomes the start
        // title, and the city is checked for service.
        ivLocation.setClickable(true);
        if (isChooseCommonAddress) {
            addBean.setCityCode(entity.cityCode);
            Bundle b1 = new Bundle();
            b1.putSerializable("bean", addBean);
            readyGo(ConfirmUseCarActivity.class, b1);
            // Cleared after use so later camera moves update the start again.
            isChooseCommonAddress = false;
        } else {
            // The result's coordinates are replaced by the stored centre, so addBean gets exactly
            // the point under the pin.
            entity.latitue = mStartPosition.latitude;
            entity.longitude = mStartPosition.longitude;

            if (entity.distract != null) {
                App.distract = entity.distract;
            }
            if (entity.address != null) {
                etStartPoint.setText(entity.address);
                //设置addBean
                addBean.setStartTitle(entity.address);
                addBean.setStartLat(String.valueOf(entity.latitue));
                addBean.setStartLon(String.valueOf(entity.longitude));
                addBean.setCityCode(entity.cityCode);
                Log.e("TAG", "城市编码 :" + entity.cityCode);
                // The answer comes back in checkOpenCitySuccess or checkOpenCityFail.
                mPresenter.checkOpenCity(entity.cityCode);
                showInfoWindow(entity);
            }
        }
        Log.e("XIN", "===========================>>>>逆地理");
    }

    /**
     * Forwards the fragment lifecycle to the MapView, as the next three overrides also do.
     */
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
        // The map is destroyed before the fragment's view is torn down.
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared location helper after the fragment itself is gone.
        mLocationTask.onDestroy();
    }

    //处理添加和删除中间站点的监听器
    @Override
    public void MyOnClick(int position, View view, String tel) {
        // Stop-row callbacks from initContainerLayout. A tap on the title picks an address for
        // that stop, and a tap on the icon deletes it.
        switch (view.getId()) {
            case R.id.tv_middle_address1:
                Bundle bundle = new Bundle();
                // Rows 0 to 2 select MIDDLE_ONE to MIDDLE_THREE. Any other position leaves
                // CONFIRM_KEY absent.
                switch (position) {
                    case 0:
                        bundle.putString(CONFIRM_KEY, MIDDLE_ONE);
                        break;
                    case 1:
                        bundle.putString(CONFIRM_KEY, MIDDLE_TWO);
                        break;
                    case 2:
                        bundle.putString(CONFIRM_KEY, MIDDLE_THREE);
                        break;
                }
                // Same gate as OnClick: the search screen opens only after a non-blank vehicle
                // type has been chosen.
                if (isClickCarType && chooseCarType != null) {
                    if (chooseCarType.trim().equals("")) {
                        ToastUtils.toast(mContext, "请选择车辆类型");
                    } else {
                        readyGo(SearchChooseAddressActivity.class, bundle);
                    }
                } else {
                    ToastUtils.toast(mContext, "请选择车辆类型");
                }
                break;
            case R.id.iv_middle_address1:
                // The row is removed first, then the rest are rebound so they report their new
                // indexes. clearDates then empties and packs the bean's stops to match. Example:
                // stops A, B, C and delete position 0. Stop 1 is cleared, sortDates moves B to
                // slot 1 and C to slot 2, and the remaining rows read B and C at indexes 0 and 1.
                mContainerLayout.removeView(mContainerLayout.getChildAt(position));
                initContainerLayout();
                clearDates(position);
            default:
                break;
        }

    }

    /**
     * Nulls the title, address, lat and lon of one stop slot. Positions other than 0 to 2 change
     * nothing before packing.
     */
    private void clearDates(int position) {
        switch (position) {
            case 0:
                addBean.setThroughTitle1(null);
                addBean.setThroughAddr1(null);
                addBean.setThroughLon1(null);
                addBean.setThroughLat1(null);
                break;
            case 1:
                addBean.setThroughTitle2(null);
                addBean.setThroughAddr2(null);
                addBean.setThroughLon2(null);
                addBean.setThroughLat2(null);
                break;
            case 2:
                addBean.setThroughTitle3(null);
                addBean.setThroughAddr3(null);
                addBean.setThroughLon3(null);
                addBean.setThroughLat3(null);
                break;
            default:
                break;
        }
        // Packing keeps stop slots 1, 2 and 3 in step with row indexes 0, 1 and 2.
        sortDates();
    }

    //删除中间站点之后排序
    private void sortDates() {
        // Packs the three stop slots forward so filled ones come first, keeping their order. Only
        // the title decides whether a slot is filled; address, lat and lon move with it. Blank
        // titles count as empty and are set to null first.
        if (addBean != null) {
            if (addBean.getThroughTitle1() != null && addBean.getThroughTitle1().equals("")) {
                addBean.setThroughTitle1(null);
            }
            if (addBean.getThroughTitle2() != null && addBean.getThroughTitle2().equals("")) {
                addBean.setThroughTitle2(null);
            }
            if (addBean.getThroughTitle3() != null && addBean.getThroughTitle3().equals("")) {
                addBean.setThroughTitle3(null);
            }
            // Only stop 3 is filled, so it moves straight to slot 1: (null, null, "C") becomes
            // ("C", null, null).
            if (addBean.getThroughTitle1() == null &&
                    addBean.getThroughTitle2() == null &&
                    addBean.getThroughTitle3() != null) {
                addBean.setThroughTitle1(addBean.getThroughTitle3());
                addBean.setThroughAddr1(addBean.getThroughAddr3());
                addBean.setThroughLon1(addBean.getThroughLon3());
                addBean.setThroughLat1(addBean.getThroughLat3());
                addBean.setThroughTitle3(null);
                addBean.setThroughAddr3(null);
                addBean.setThroughLon3(null);
                addBean.setThroughLat3(null);
            }
            // Slot 1 is empty, so stop 2 moves up: (null, "B", "C") becomes ("B", null, "C"), and
            // the next check finishes the packing.
            if (addBean.getThroughTitle1() == null && addBean.getThroughTitle2() != null) {
                addBean.setThroughTitle1(addBean.getThroughTitle2());
                addBean.setThroughAddr1(addBean.getThroughAddr2());
                addBean.setThroughLon1(addBean.getThroughLon2());
                addBean.setThroughLat1(addBean.getThroughLat2());
                addBean.setThroughTitle2(null);
                addBean.setThroughAddr2(null);
                addBean.setThroughLon2(null);
                addBean.setThroughLat2(null);
            }
            // A gap in slot 2 is filled from slot 3. ("A", null, "C") becomes ("A", "C", null),
            // and the case above ends as ("B", "C", null).
            if (addBean.getThroughTitle2() == null && addBean.getThroughTitle3() != null) {
                addBean.setThroughTitle2(addBean.getThroughTitle3());
                addBean.setThroughAddr2(addBean.getThroughAddr3());
                addBean.setThroughLon2(addBean.getThroughLon3());
                addBean.setThroughLat2(addBean.getThroughLat3());
                addBean.setThroughTitle3(null);
                addBean.setThroughAddr3(null);
                addBean.setThroughLon3(null);
                addBean.setThroughLat3(null);
            }
        }
    }

    /**
     * Fills the shared type list and selects the first type at once, which opens the address gates
     * and starts its price query.
     */
    @Override
    public void queryAutoTypeSuccess(List<CarTypeBean> carTypeBeanList) {
        if (list != null) {
            list.clear();
        }
        // The list is refilled in place because the adapter and popups hold this same instance.
        list.addAll(carTypeBeanList);
        // With no types, nothing is selected and the adapter is not notified; get(0) on an empty
        // list would throw.
        if (!list.isEmpty()) chooseCarTypeAndShow(0);
        for (int i = 0; i < carTypeBeanList.size(); i++) {
            Log.e("TAG", "===========ChargingStandardActivity=============>" + carTypeBeanList.get(i).toString());
        }

    }

    /**
     * 云图搜索
     */
    private void yunMapSearch(String latSearch, String lonSearch) {
        //经纬度处理：最多保留小数点后5位
        latSearch = latSearch.substring(0, latSearch.lastIndexOf(".")) + latSearch.substring(latSearch.lastIndexOf("."), Math.min(latSearch.length(), latSearch.lastIndexOf(".") + 6));
        // Each coordinate keeps at most five digits after the point, cut rather than rounded; the
        // latitude line above does the same. For example, in "39.9087234" the point is at index 2,
        // so "39" plus ".90872" gives "39.90872", while "116.4" is under the limit and stays as it
        // is. The string must contain a point, which String.valueOf gives for ordinary double
        // values.
        lonSearch = lonSearch.substring(0, lonSearch.lastIndexOf(".")) + lonSearch.substring(lonSearch.lastIndexOf("."), Math.min(lonSearch.length(), lonSearch.lastIndexOf(".") + 6));
        // The search centre is written with longitude first, then latitude.
        String center = lonSearch + "," + latSearch;
        // Asks the cloud map service for points around this centre. Results go to
        // yunMapSearchSuccess and failures to yunMapSearchFail.
        gdYunMapSearchPresenter.gdYunMapSearch("YOUR_AMAP_KEY", "YOUR_TABLE_ID", null, center, "5000", null, null, null);
    }

    @Override
    public void queryAutoTypeFail(String message) {
        ToastUtils.toast(mContext, message);
        Log.e("TAG", "queryAutoTypeFail :" + message);
    }

    /**
     * Shows the price panel for the chosen type and scrolls the list to it.
     */
    @Override
    public void queryChargeStandardSuccess(CarPriceDetialsBean bean) {
        // A response is only shown once a type has been chosen.
        if (isClickCarType) {
            alltMainCarDetials.setVisibility(View.VISIBLE);
            if (bean.getStartPrice() != null) {
                // The start price arrives as a string and is divided by 100 for display: "1500"
                // shows as 起步价¥15.0元. Text that is not a number throws NumberFormatException.
                float startPrice = Float.parseFloat(bean.getStartPrice()) / 100;
                tvCarPrice.setText("起步价" + "¥" + startPrice + "元");
            }
        }
        // Scrolls even when the panel stays hidden.
        mRecyclerView.smoothScrollToPosition(chooseCarPosition);
    }

    @Override
    public void queryChargeStandardFail(String message) {
        ToastUtils.toast(mContext, message);
        Log.e("TAG", "queryChargeStandardFail :" + message);
    }


    /**
     * Replaces the car markers from the previous search with one per new result.
     */
    @Override
    public void yunMapSearchSuccess(List<GDYunMapBean.DatasBean> datasBeanList) {
        // Cleared even when the new search is empty, so an empty result only removes the old
        // markers.
        if (gdYunList != null) {
            gdYunList.clear();
        }
        if (datasBeanList.size() > 0) {
            gdYunList.addAll(datasBeanList);
        }
        // The cars of the former search leave the map before this search's cars are added.
        for (Marker marker : mSearchMarks) {
            marker.remove();
            marker.destroy();
        }
        mSearchMarks.clear();
        // Each location splits at its last comma, so "116.39,39.90" gives lon "116.39" and lat
        // "39.90". The icon URL is read from datasBeanList at the same index, which matches
        // because gdYunList was copied from it.
        for (int i = 0; i < gdYunList.size(); i++) {
            String center = gdYunList.get(i).get_location();
            //_location 格式为 "经度,纬度"
            String lon = center.substring(0, center.lastIndexOf(","));
            String lat = center.substring(center.lastIndexOf(",") + 1, center.length());
            addMarkerWithYunSearch(lat, lon, datasBeanList.get(i).getAutoImgUrl());
            Log.e("TAG", "yunMapSearchSuccess :" + datasBeanList.get(i).toString());
        }
    }

    /**
     * The icon is fetched off the main thread, because Android forbids network access on it.
     */
    private void addMarkerWithYunSearch(String lat, String lon, final String imageUrl) {
        // Flat and anchored at its centre, like the pin. downLoadImgURL sets the icon later.
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
        // One thread per marker. Each adds its marker when its own download ends, so markers can
        // appear in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                downLoadImgURL(markerOptions, imageUrl);
            }
        }).start();

    }

    /**
     * Runs on the worker thread. It downloads and decodes the icon, then posts the marker add. A
     * MalformedURLException or IOException is printed, and no marker is added for that result.
     */
    private void downLoadImgURL(final MarkerOptions markerOptions, String imageUrl) {
        HttpURLConnection connection = null;
        try {
            //绘制网络图片
            URL picUrl = new URL(imageUrl);
            connection = (HttpURLConnection) picUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            InputStream is = connection.getInputStream(); //获得图片的数据流
            // decodeStream reads the image before the stream is closed below.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeStream(is)));
            // Markers must be added on the UI thread. The options object is complete once the icon
            // has been set above. A fragment that has left its activity adds none.
            Activity activity = getActivity();
            if (activity != null) activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Marker marker = mAmap.addMarker(markerOptions);
                    marker.setInfoWindowEnable(false);
                    mSearchMarks.add(marker);
                }
            });

            is.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The connection is released whether or not the download succeeded.
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    public void yunMapSearchFail(String message) {
    }

    @Override
    public void checkOpenCitySuccess(String cityName) {
        // Only logs the city name.
        Log.e("TAG", "==========检测城市是否开通成功 :" + cityName);
    }

    @Override
    public void checkOpenCityFail(String message) {
        // Shows the failure message as a toast; concatenation with the empty string turns a null
        // message into the text "null".
        ToastUtils.toast(mContext, "" + message);
        Log.e("TAG", "checkOpenCityFail :" + message);
    }

    private void showTipDialog(String tip) {

    }
}
