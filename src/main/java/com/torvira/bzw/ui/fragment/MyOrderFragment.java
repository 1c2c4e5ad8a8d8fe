/*
 * Lists the user's orders of one status and opens the matching screen when an order's buttons are
 * tapped. newInstance stores the status in the arguments; initViewsAndEvents reads it back, builds
 * the list and calls getDates, which sends the user id, token and status to the presenter. Results
 * come back through myOrderInfoSuccess, which replaces mList and refreshes the adapter, or
 * myOrderInfoFail, which shows a toast. onClickTO maps the tapped order and view to an activity,
 * passing the order id.
 */
package com.torvira.bzw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.OrderListBean;
import com.torvira.bzw.presenter.Contract.MyOrderInfoContract;
import com.torvira.bzw.presenter.MyOrderInfoPresenter;
import com.torvira.bzw.ui.activity.CancelOrderActivity;
import com.torvira.bzw.ui.activity.OrderDetailsActivity;
import com.torvira.bzw.ui.activity.WaitEvaluateActivity;
import com.torvira.bzw.ui.activity.WaitForDrivingActivity;
import com.torvira.bzw.ui.activity.WaitPayActivity;
import com.torvira.bzw.ui.adapter.OrderRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseMvpFragment implements OrderRecyclerViewAdapter.OnClickListener ,MyOrderInfoContract.View{

    @BindView(R.id.order_recyclerview)
    RecyclerView mRecyclerView;

    private List<OrderListBean> mList = new ArrayList<>();

    private MyOrderInfoPresenter mPresenter;

    private LinearLayoutManager mLinearLayoutManager;
    private OrderRecyclerViewAdapter mAdapter;
    private String orderStatus = null; //订单状态

    /**
     * Argument key shared by newInstance and initViewsAndEvents for the order status string.
     */
    private static final String KEY = "OrderListBean";


    public static MyOrderFragment newInstance(String key )
    {
        Bundle args = new Bundle();
        args.putString(KEY, key);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        Bundle bundle = getArguments();
        // Without arguments orderStatus stays null and the query is still sent with a null status.
        if( bundle != null){
            orderStatus = bundle.getString(KEY);
            Log.e("TAG","=====getArguments======="+orderStatus);
        }
        // The adapter must exist before getDates, because the success callback notifies it.
        initRecyclerView();
        getDates();


    }

    /**
     * Public so the query can be rerun from outside; it does nothing while no presenter has been
     * registered.
     */
    public void getDates(){

        //查询订单分类信息
        if (mPresenter != null){
            mPresenter.myOrderInfo(App.getInstance().mUserInfoBean.getUserId(),
                    App.getInstance().mUserInfoBean.getToken(),
                    orderStatus,10,1);
        }

    }

    private void initRecyclerView() {

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter wraps mList itself, so clearing and refilling that list is what updates the
        // rows; this fragment receives the button taps.
        mAdapter = new OrderRecyclerViewAdapter(mList, mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(this);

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
        return R.layout.fragment_my_order;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new MyOrderInfoPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    public void myOrderInfoSuccess(List<OrderListBean> orderListBean) {

        //拿到订单列表
        if(mList != null){
            mList.clear();
            mList.addAll(orderListBean);
            mAdapter.notifyDataSetChanged();
        }
        // Logs every received order together with the status this fragment was created for.
        for (int i = 0; i < orderListBean.size(); i++){
            Log.e("TAG","-------------MyOrderList-----"+orderStatus+"----------"+orderListBean.get(i).toString());
        }

    }

    @Override
    public void myOrderInfoFail(String message) {

            // A null message is skipped so no empty toast appears.
            if(message != null){
                ToastUtils.toast(mContext,message);
            }

    }

    @Override
    public void onClickTO(int position, View view) {

        Bundle bundle = new Bundle();
        // position indexes mList, so it must match the adapter's current rows.
        OrderListBean listBean = mList.get(position);
        switch (view.getId()){
            case R.id.tv_checkout_status:
                      //查看订单详情
                      bundle.putString("id",listBean.getOrderId());
                      readyGo(OrderDetailsActivity.class, bundle);
                break;
            case R.id.tv_order_status_type:
                // Every status branch receives the order id under "id"; a status other than 5, 6,
                // 3, 1 or 2 opens nothing.
                bundle.putString("id",listBean.getOrderId());
                  if (listBean.getStatus().equals("5")){
                      //待支付
                      readyGo(WaitPayActivity.class,bundle);

                  }else if (listBean.getStatus().equals("6")){
                      //待评价
                      readyGo(WaitEvaluateActivity.class,bundle);

                  }else if (listBean.getStatus().equals("3")){
                      //等待司机接单
                      readyGo(WaitForDrivingActivity.class,bundle);

                  }else if (listBean.getStatus().equals("1")){
                      //取消订单
                        bundle.putString("isWaitFor","0");
                      // Statuses 1 and 2 both open CancelOrderActivity and are told apart only by
                      // the isWaitFor value, 0 here and 1 below.
                      readyGo(CancelOrderActivity.class,bundle);
                  }else if (listBean.getStatus().equals("2")){
                      //司机指派结果等待取消
                      bundle.putString("isWaitFor","1");
                      readyGo(CancelOrderActivity.class,bundle);
                  }
                break;
        }
    }




}
