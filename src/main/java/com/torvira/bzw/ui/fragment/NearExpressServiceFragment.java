/*
 * Shows a list of nearby express couriers fetched through ExpressServicePresenter and lets the
 * user search that list and phone a courier. initViewsAndEvents wires up the RecyclerView,
 * pull-to-refresh, the search box watcher and a scroll listener, then requests the unfiltered list
 * with the user id, token and current coordinates held by App. The presenter answers through
 * queryExpressServiceSuccess or queryExpressServiceFail, and a success replaces the contents of
 * the list field the adapter was created with. The right title icon switches to the search layout,
 * where each non-empty text change clears the rows and queries with the typed text; the cancel
 * button switches back and reloads the unfiltered list. Tapping a row that has a telephone number
 * opens a confirm dialog that places the call.
 */
package com.torvira.bzw.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.ExpressServiceBean;
import com.torvira.bzw.presenter.Contract.ExpressServiceContract;
import com.torvira.bzw.presenter.ExpressServicePresenter;
import com.torvira.bzw.ui.adapter.NearExpressRCAdapter;

import java.util.ArrayList;
import java.util.List;

public class NearExpressServiceFragment extends BaseMvpFragment implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, ExpressServiceContract.View,OnItemClickListeners {
    @BindView(R.id.rv_main_express_service)
    RecyclerView mRecyclerView;
    @BindView(R.id.express_swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_express_load_more)
    LinearLayout llExpressLoadMore;
    @BindView(R.id.ll_express_title_layout)
    LinearLayout llExpressTitleLayout;
    @BindView(R.id.ll_express_search_layout)
    LinearLayout llEXpressSearch;
    @BindView(R.id.et_express_search)
    EditText mEditText;
    @BindView(R.id.ll_express_search_init)
    LinearLayout llExpressSearchInit;
    @BindView(R.id.ll_express_show_rc)
    LinearLayout llExpressSHowRc;
    private ExpressServiceBean mBean;
    private ExpressServicePresenter mPresenter;
    private LinearLayoutManager linearLayoutManager;
    private NearExpressRCAdapter mAdapter;
    /**
     * Sent as the keyword for the unfiltered list; no shown code reassigns it, so it stays empty
     * and cancel reloads everything.
     */
    private String keyWords="";
    /**
     * Holds the layout last chosen in OnClick: 0 for the title bar, 1 for the search bar.
     */
    private int layoutType=0;
    /**
     * Rows on screen; onItemClick indexes it by adapter position, so it must hold exactly the rows
     * the adapter shows, in the same order.
     */
    private List<ExpressServiceBean> list=new ArrayList<>();
    /**
     * Kept in a field so the dialog's own button listeners, which are created before the
     * assignment completes, can dismiss it.
     */
    private CustomDialog callDialog;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, true, false, false, R.mipmap.back, "附近快递", R.mipmap.express, null, null);
        registerBack();
        // Must run before anything touches mAdapter, because afterTextChanged and the query
        // callbacks call notifyDataSetChanged on it.
        initRecyclerView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mEditText.addTextChangedListener(this);
        cancleScoller();
        // Initial load with the empty keyword; it relies on mPresenter having already been set by
        // registrPresenter.
        requestDates(keyWords);
    }

    private void requestDates(String keyWords) {
        // Reads the user id, token and longitude and latitude from App at call time, so a later
        // call picks up a newer position; the trailing 10 and 1 are the same on every call.
        mPresenter.expressService(App.getInstance().mUserInfoBean.getUserId(),App.getInstance().mUserInfoBean.getToken(),App.getInstance().currentLon,App.getInstance().currentLat,keyWords,10,1);
    }

    private void cancleScoller(){
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // An empty list counts as top 0. A first row whose top is, say, -24 px is partly
                // scrolled off, so refresh gets disabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                // Allowing refresh only at top >= 0 makes a downward drag in a scrolled list
                // scroll it rather than start the refresh gesture.
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }
    private void testDatas() {
        mBean=new ExpressServiceBean();
        mBean.setExpressName("顺丰快递");
        mBean.setDistance("0.3km");
        mBean.setCourierName("张三");
        mBean.setTelephone("13888888888");
        list.add(mBean);
        list.add(mBean);
        list.add(mBean);
        list.add(mBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter registrPresenter() {
        // Also stores the presenter for requestDates, which dereferences mPresenter.
        mPresenter=new ExpressServicePresenter(mContext,this);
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
        return R.layout.fragment_near_express;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
    private void initRecyclerView() {
        linearLayoutManager=new LinearLayoutManager(mContext,OrientationHelper.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Built over the list field with this fragment as item click listener, so later edits to
        // list reach the screen through notifyDataSetChanged.
        mAdapter = new NearExpressRCAdapter(list,mContext,this);
        mRecyclerView.setAdapter(mAdapter);
    }
    @OnClick({R.id.right_iv,R.id.tv_express_cancel,
            R.id.tv_title
    })
    public void OnClick(View view) {
        // tv_title is bound to this handler too, but it falls to default and does nothing.
        switch (view.getId()) {
            case R.id.right_iv:
                layoutType=1;
                showWitchLayout(layoutType);
                // Replaces the GONE set by showWitchLayout with INVISIBLE, so the results area
                // keeps its space while the search bar shows.
                llExpressSHowRc.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_express_cancel:
                layoutType=0;
                showWitchLayout(layoutType);
                // Reloads with keyWords, which is empty, giving back the unfiltered list after a
                // search.
                requestDates(keyWords);
                break;
            default:
                break;
        }
    }
    /**
     * 拨打电话提示框
     */
    private void showCallDialog(final String tel) {
        // The message is the number itself. The call button dismisses the dialog before dialing
        // through ActivityUtils.callPhone, and the cancel button only dismisses it.
        callDialog = new CustomDialog(mContext, tel, null, getString(R.string.call_tel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
                ActivityUtils.callPhone(mContext,tel);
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
    public void onRefresh() {
        // Only hides the spinner; no request is sent, so a pull leaves the list unchanged.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 控制布局显示
     * @param layoutType 0 显示title 1 显示查询框
     */
    private void showWitchLayout(int layoutType){
        if (layoutType==0){
            // Clearing the text fires afterTextChanged with empty input, which shows the init view
            // and hides the results. The lines below run afterwards and reverse both, so this call
            // has to stay first.
            mEditText.setText("");
            llExpressSearchInit.setVisibility(View.GONE);
            llEXpressSearch.setVisibility(View.GONE);
            llExpressTitleLayout.setVisibility(View.VISIBLE);
            llExpressSHowRc.setVisibility(View.VISIBLE);
        }else {
            llExpressSearchInit.setVisibility(View.VISIBLE);
            llEXpressSearch.setVisibility(View.VISIBLE);
            llExpressTitleLayout.setVisibility(View.GONE);
            llExpressSHowRc.setVisibility(View.GONE);
        }

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every non-empty edit, keystroke by keystroke, clears the shown rows before querying the
        // whole current text, so rows from the previous query cannot be tapped while the new one
        // is pending.
        if (s.length() > 0 ){
            if (list != null ){
                list.clear();
                mAdapter.notifyDataSetChanged();
            }
            llExpressSHowRc.setVisibility(View.VISIBLE);
            llExpressSearchInit.setVisibility(View.GONE);
            requestDates(s.toString());
        }else{
            // Empty text, whether typed away or reset by cancel, shows the initial search view and
            // hides the results without sending a request.
            llExpressSearchInit.setVisibility(View.VISIBLE);
            llExpressSHowRc.setVisibility(View.GONE);
        }
    }
    /**
     *  搜索附近快递服务成功
     * @param expressServiceBeanList
     */
    @Override
    public void queryExpressServiceSuccess(List<ExpressServiceBean> expressServiceBeanList) {
        if (list != null){
            // Replaces rather than appends: the reply for "ab" discards the rows that "a"
            // returned.
            list.clear();
        }
        if (list.size() > 10){
            llExpressLoadMore.setVisibility(View.VISIBLE);
        }
        list.addAll(expressServiceBeanList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryExpressServiceFail(String message) {
        ToastUtils.toast(mContext,message);
    }

    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        // position comes from the adapter and is used on list directly, which relies on both
        // holding the same rows.
        ExpressServiceBean bean = list.get(position);
        final String tel = bean.getTelephone();
        // A row without a telephone number does nothing on tap.
        if (tel != null ){
            showCallDialog(tel);
        }
    }
}
