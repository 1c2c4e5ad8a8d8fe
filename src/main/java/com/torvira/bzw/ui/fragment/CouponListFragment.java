/*
 * Lists the user's coupons and, when opened with an "order" extra, lets the user pick one.
 * initViewsAndEvents builds the list and asks the presenter for the first page of 10 coupons.
 * getCouponSuccess replaces the rows whenever the reply is non-empty. In selection mode, tapping a
 * coupon whose conAmt fits the amount posts event 1020 with that coupon and closes the screen,
 * while the back button posts event 1021 with no coupon before closing.
 */
package com.torvira.bzw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.CouponListBean;
import com.torvira.bzw.presenter.Contract.CouponContract;
import com.torvira.bzw.presenter.CouponPresenter;
import com.torvira.bzw.ui.adapter.CouponListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponListFragment extends BaseMvpFragment implements OnItemClickListeners, CouponContract.View {

    private CouponListAdapter mAdapter;
    /**
     * Shared with the adapter, so rows are replaced here and shown through notifyDataSetChanged.
     */
    private List<CouponListBean> list = new ArrayList<CouponListBean>();
    @BindView(R.id.coupon_list_recyclerview)
    RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;

    private CouponPresenter mPresenter = null;

    private CouponListBean bean;

    /**
     * Null means browse-only: taps do nothing and back posts no event. Otherwise it holds the
     * amount text that coupons are checked against.
     */
    private String type = null;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false
                , false, false, R.mipmap.back, "优惠券", -1, null, null);
        initRecyclerView();
        // The request is sent before type is read. The order doesn't matter, because type is only
        // used by the tap and back handlers.
        getCouponList();
        Bundle bundle = getActivity().getIntent().getExtras();
        if(bundle != null){
            // getString returns null when the key is absent, which keeps the screen in browse-only
            // mode.
            type = bundle.getString("order");
        }
    }


    private void getCouponList() {
        Log.e("TAG", "111111");
        // Always asks for page 1 with size 10, and no other page is requested in this class.
        mPresenter.myCoupon(App.getInstance().mUserInfoBean.getUserId(), App.getInstance().mUserInfoBean.getToken(), 10, 1);
    }

    private void testDatas() {
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CouponListAdapter(mContext, list, this);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected BasePresenter registrPresenter() {
        // mPresenter stays null until this runs, and getCouponList depends on it.
        mPresenter = new CouponPresenter(mContext, this);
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
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // false because onEventComming does nothing here.
        return false;
    }

    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        CouponListBean couponListBean = list.get(position);
        if (type != null) {
            // A coupon is accepted when the amount reaches conAmt. With type "50", conAmt 30 and 50
            // pass and 60 is refused. Integer.parseInt throws NumberFormatException if type is not
            // integer text.
            if (couponListBean.getConAmt() <= Integer.parseInt(type)) {
                EventCenter eventCenter = new EventCenter<CouponListBean>(1020, couponListBean);
                EventBus.getDefault().post(eventCenter);
                finishFragment();
            } else {
                ToastUtils.toast(mContext, "当前金额未达到使用规则");
            }
        }
    }

    @OnClick({
            R.id.left_iv
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                if (type != null) {
                    // Event 1021 carries no coupon, unlike 1020.
                    EventCenter eventCenter = new EventCenter<CouponListBean>(1021);
                    EventBus.getDefault().post(eventCenter);
                }

                finishFragment();
                break;
        }
    }

    @Override
    public void getCouponSuccess(List<CouponListBean> mBean) {
        for (int i = 0; i < mBean.size(); i++) {
            Log.e("TAG","CouponListFragment :"+mBean.get(i).toString());
        }
        // An empty reply leaves the current rows in place. A non-empty one replaces them, so a
        // repeated request doesn't duplicate rows.
        if (mBean.size() > 0) {
            //清空一下,避免出现重复的数据
            if (list != null) {
                list.clear();
            }
            list.addAll(mBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCouponFail(String message) {
        // The existing rows are left unchanged on failure.
        tip(message);
    }
}
