/*
 * Shows the user's point total and a list of point entries. initViewsAndEvents sets the title,
 * sizes the header to a quarter of the screen, attaches an adapter over mList and then asks the
 * presenter for point records using the logged-in user's id and token. The presenter answers
 * through queryPointSuccess, which refills mList and tells the adapter to redraw, or through
 * queryPointFail, which shows a toast.
 */
package com.torvira.bzw.ui.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.IntegralListBean;
import com.torvira.bzw.presenter.Contract.MyIntegralContract;
import com.torvira.bzw.presenter.MyIntegralPresenter;
import com.torvira.bzw.ui.adapter.MyPointAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralFragment extends BaseMvpFragment implements OnItemClickListeners, MyIntegralContract.View {

    @BindView(R.id.point_rc)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.ll_integral_head)
    LinearLayout llIntegralHead;
    private int height ;
    private int width;

    /**
     * Shared with MyPointAdapter as the same list instance, so changing it here and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private List<IntegralListBean.CostListBean> mList = new ArrayList<>();
    private MyPointAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private MyIntegralPresenter mPresenter;




    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "积分明细", -1, null, null);
        registerBack();
        // The header and the adapter are set up before the query goes out, so mAdapter already
        // exists when the success callback notifies it.
        mathHeightAndWidth();
        initRecyclerView();
        //查询积分
        mPresenter.myPoint(App.getInstance().mUserInfoBean.getUserId(),
                App.getInstance().mUserInfoBean.getToken(), 10, 1);

    }

    private void initRecyclerView() {

        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyPointAdapter(mContext, this, mList);
        mRecyclerView.setAdapter(mAdapter);


    }
  //计算布局的宽高
    private void mathHeightAndWidth() {

        DisplayMetrics dm = getResources().getDisplayMetrics();
        height = dm.heightPixels;
        width  = dm.widthPixels;
        // The cast assumes the header sits inside a LinearLayout; for a 1080x1920 screen the
        // header becomes 1080 wide and 1920/4 = 480 pixels tall.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llIntegralHead.getLayoutParams();
        params.height = height/4;
        params.width =width;
        llIntegralHead.setLayoutParams(params);

    }


    @Override
    protected BasePresenter registrPresenter() {
        // Passing this as the view is what routes the presenter's results back to
        // queryPointSuccess and queryPointFail; initViewsAndEvents needs mPresenter to be set here
        // before it runs its query.
        mPresenter = new MyIntegralPresenter(mContext, this);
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
        return R.layout.fragment_my_integral;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {

    }


    @Override
    public void queryPointSuccess(IntegralListBean integralListBean) {

        // Clearing first makes each successful response replace the shown entries instead of
        // appending to them.
        if (mList != null){
            mList.clear();
        }
        if (integralListBean != null){
            // String concatenation hands the total to setText as text rather than as a number.
            tvIntegralNumber.setText(""+integralListBean.getTotalCost());
            mList.addAll(integralListBean.getCostList());
            mAdapter.notifyDataSetChanged();
            for (int i = 0 ; i < integralListBean.getCostList().size(); i++){

            }
        }
    }

    @Override
    public void queryPointFail(String message) {

    // The failure message from the presenter is shown as it is; the list keeps whatever it held
    // before.
    ToastUtils.toast(mContext,message);
    }
}
