/*
 * Shows the user's saved common routes in a paged list that supports pull-to-refresh,
 * swipe-to-delete and row taps. initViewsAndEvents reads the launch extras, sets up the list and
 * refresh widget, requests page 1 through the presenter, and attaches a load-more hook that asks
 * for later pages. The presenter answers through getCommonUseAddressSuccess or
 * getCommonUseAddressFail, which append rows and update isLoading and isLoadAll. Pull-to-refresh
 * and event 1007 both clear the rows and reload from page 1. Depending on type, a tapped row is
 * either posted back over EventBus or opened in container 11 for editing, and a swiped row is
 * deleted through the presenter.
 */
package com.torvira.bzw.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseSwipeMenuCreator;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ToastUtils;
import com.mugen.Mugen;
import com.mugen.MugenCallbacks;
import com.mugen.attachers.BaseAttacher;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.AddCommonAddressBean;
import com.torvira.bzw.model.bean.CommonUseAddressBean;
import com.torvira.bzw.presenter.CommonUseAddressPresenter;
import com.torvira.bzw.presenter.Contract.CommonUseAddressContract;
import com.torvira.bzw.ui.adapter.CommonUseAddressRCAdapter;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own list click listener, swipe-menu listener, refresh listener and presenter view,
 * so every callback reads and writes the same fields below.
 */
public class CommonUseAddressFragment extends BaseMvpFragment implements
        OnSwipeMenuItemClickListener, OnItemClickListeners,
        CommonUseAddressContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.common_use_address_rc)
    SwipeMenuRecyclerView mXRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The adapter gets this same list instance, so rows are changed here and then shown through
     * notifyDataSetChanged; adapter positions index straight into it.
     */
    private List<AddCommonAddressBean> list = new ArrayList<AddCommonAddressBean>();
    private CommonUseAddressRCAdapter mAdapter;
    private CommonUseAddressPresenter mPresenter = null;
    private CommonUseAddressBean mBean;

    /**
     * -1 means no delete is pending. The swipe menu sets it, and delCommonRouteSuccess uses it and
     * then resets it.
     */
    private int tagDelPosition = -1;


    private int pageSize = 10;
    /**
     * 1-based page counter: load-more increments it, refresh and event 1007 reset it to 1, and a
     * failed request steps it back.
     */
    private int pageNum = 1;
    /**
     * Set true when a page comes back empty, after which load-more only shows a toast until a
     * non-empty page clears it.
     */
    private boolean isLoadAll = false;
    /**
     * Set while a page request is in flight, so load-more asks for no other page meanwhile.
     */
    private boolean isLoading = false;

    private BaseAttacher attacher;

    public static final String MODIFY_BEAN = "MODIFY_BEAN";

    private String fromType = null;
    /**
     * The default "1" matches neither "order" nor "call", so a row tap opens the edit screen
     * unless an "order" extra overrides it.
     */
    private String type = "1"; // order(订单业务)  call(叫车业务)

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getBundle();
        initTitle(true,true ,false ,
                false,false , R.mipmap.back ,getString(R.string.common_address_use) ,-1,null,null
        );
        registerBack();
        initRecyclerView();

        // Page 1 is requested before load-more is attached, so the first page never comes from
        // onLoadMore.
        initDatas(pageSize, pageNum);

        attacher = Mugen.with(mXRecyclerView, new MugenCallbacks() {

            @Override
            public void onLoadMore() {
                // Called only while no page is in flight; hasLoadedAllItems always returns false,
                // so this flag decides whether another page is requested.
                if (!isLoadAll) {
                    showL();
                    // With pages 1 and 2 shown, pageNum becomes 3 and that page is requested next.
                    pageNum++;
                    initDatas(pageSize, pageNum);
                } else {
                    ToastUtils.toast(mContext, "没有更多数据了");
                }
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return false;
            }

        }).start();
        attacher.setLoadMoreEnabled(true);
    }

    /**
     * 获取其他页面的携带参数
     */
    private void getBundle() {
        // Reads the host activity's intent extras. Any non-null value under "order" replaces type,
        // and the cast throws ClassCastException if that value is not a String.
        Bundle b = getActivity().getIntent().getExtras();
        if (b != null) {
            fromType = (String) b.get("order");
            if (fromType != null) {
                type = fromType;
            }
        }
    }

    private void initDatas(int pageSize, int pageNum) {
        // Set before the request so load-more starts nothing else meanwhile; both presenter
        // callbacks clear it.
        isLoading = true;
        showL();
        // Requires App.getInstance().mUserInfoBean to be non-null, because the user id and token
        // come from it.
        mPresenter.myCommonRoute(App.getInstance().mUserInfoBean.getUserId(),
                App.getInstance().mUserInfoBean.getToken(), pageSize, pageNum);
    }


    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mXRecyclerView.setLayoutManager(mLinearLayoutManager);
        mXRecyclerView.setSwipeMenuItemClickListener(this);
        mXRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mXRecyclerView.setHasFixedSize(true);
        // Items of this swipe menu are delivered to onItemClick(Closeable, ...), which deletes the
        // row.
        mXRecyclerView.setSwipeMenuCreator(new BaseSwipeMenuCreator(mContext));
        //0.2 设置适配器
        mAdapter = new CommonUseAddressRCAdapter(mContext, this, list);
        mXRecyclerView.setAdapter(mAdapter);


        //下拉刷新
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }


    @Override
    protected BasePresenter registrPresenter() {
        // mPresenter stays null until this runs, and every request in this class goes through it.
        mPresenter = new CommonUseAddressPresenter(mContext, this);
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
        return R.layout.fragment_common_use_address;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        Log.e("TAG", "=============eventCode==CommonUseAddressFg==============" + eventCenter.getEventCode());
        // Event 1007 clears the rows first so the reloaded page 1 replaces them instead of being
        // appended, and load-more then goes on from page 2.
        if (eventCenter.getEventCode() == 1007) {
            list.clear();
            mAdapter.notifyDataSetChanged();
            pageNum = 1;
            initDatas(pageSize, pageNum);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true lets onEventComming receive events such as 1007.
        return true;
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        // menuPosition and direction are not read, so any swipe-menu item deletes the route at
        // adapterPosition.
        AddCommonAddressBean commonUseAddressBean = list.get(adapterPosition);
        // Only one pending delete is tracked, so a second swipe before the first reply overwrites
        // this position.
        tagDelPosition = adapterPosition;
        mPresenter.delCommonRoute(App.getInstance().mUserInfoBean.getUserId(),
                App.getInstance().mUserInfoBean.getToken(),
                commonUseAddressBean.getRouteId()
        );
    }

    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        AddCommonAddressBean bean = list.get(position);
        //点击常用地址Item跳转到添加常用地址
        Bundle b = new Bundle();
        // The bundle is used only by the default branch below.
        b.putSerializable(MODIFY_BEAN,bean);

        switch (type) {
            case "order":
                // Posts the route as event 1022 on the default EventBus and closes the activity,
                // so the route goes back to whoever listens for that code.
                EventCenter eventCenter = new EventCenter<AddCommonAddressBean>(1022, bean);
                EventBus.getDefault().post(eventCenter);
                getActivity().finish();
                break;
            case "call":
                EventCenter eventCenter1 = new EventCenter<AddCommonAddressBean>(1023, bean);
                EventBus.getDefault().post(eventCenter1);
                getActivity().finish();
                break;
            default:
                // Any other type, including the default "1", opens container 11 with the route
                // under MODIFY_BEAN for editing.
                readyGoContainerWithBundle(11, b);
                break;
        }


    }


    @OnClick({
            R.id.ll_add_address
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_address:
                //点击添加新的位置
                readyGoContainer(11);
                break;
        }
    }

    @Override
    public void getCommonUseAddressSuccess(List<AddCommonAddressBean> beanList) {
        swipeRefresh.setRefreshing(false);
        isLoading = false;
        hideL();
        // An empty page marks the end. With 23 routes and pageSize 10, pages 1 to 3 return 10, 10
        // and 3 rows, and page 4 returns none, which sets isLoadAll.
        if (beanList.size() > 0) {
            ToastUtils.toast(mContext, "加载完成");
            list.addAll(beanList);
            mAdapter.notifyDataSetChanged();
            isLoadAll = false;
        } else {
            isLoadAll = true;
        }
    }

    @Override
    public void getCommonUseAddressFail(String message) {
        isLoading = false;
        // The failed page is asked for again by the next load-more.
        if (pageNum > 1) pageNum--;
        hideL();
        ToastUtils.toast(mContext, message);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void delCommonRouteSuccess(String result) {
        ToastUtils.toast(mContext, "删除成功");
        // Guards against a reply with no pending position; otherwise the row at the stored index
        // is removed.
        if (tagDelPosition != -1) {
            list.remove(tagDelPosition);
            mAdapter.notifyDataSetChanged();
            //滑出删除之后应该关闭该菜单
            mXRecyclerView.smoothCloseMenu();
        }
        tagDelPosition = -1;
    }

    /**
     * 删除异常
     *
     * @param message
     */
    @Override
    public void delCommonRouteFail(String message) {
        // tagDelPosition stays set here, and the next swipe overwrites it.
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void onRefresh() {
        if (list != null) {
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The reload then starts over from page 1, and load-more resumes from page 2.
        pageNum = 1;
        initDatas(pageSize,pageNum);
    }

}
