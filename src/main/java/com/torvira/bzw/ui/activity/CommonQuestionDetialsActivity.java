/*
 * Shows one question's details: the activity reads a question id from its extras, asks
 * CommonQuestionDetialsPresenter for the details, and fills a title, a profile text and a vertical
 * list of answer options. Control runs from initViewsAndEvents to the presenter, which answers
 * through queryQuestionDetailSuccess or queryQuestionDetailFail of the contract view. The
 * presenter must be created in registePresenter, and the list adapter in initRecyclerView, before
 * a reply arrives, because the query and both callbacks use those fields.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.QuestionDetialsBean;
import com.torvira.bzw.presenter.CommonQuestionDetialsPresenter;
import com.torvira.bzw.presenter.Contract.CommonQuestionDetialsContract;
import com.torvira.bzw.ui.adapter.CommonQuestionDetialsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonQuestionDetialsActivity extends BaseMvpActivity implements CommonQuestionDetialsContract.View, OnItemClickListeners {

    @BindView(R.id.question_rc)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_title)   //标题
            TextView tvTitle;

    @BindView(R.id.tv_profile) //简介
            TextView tvProfile;

    private LinearLayoutManager mLinearLayoutManager;  //rcclerView布局

    private CommonQuestionDetialsPresenter mPresenter;

    private CommonQuestionDetialsAdapter mAdapter;  //adapter

    /**
     * Holds the option texts shown as rows. It is cleared and refilled on each successful reply
     * and is never reassigned, so the list object handed to the adapter at setup stays the same
     * one.
     */
    private List<String> optionsList = new ArrayList<>(); //数据列表

    /**
     * Stays -1 when the extras hold no QUESTION_ID, and that value is then what the query sends.
     */
    private int questionId = -1;  //问题id
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true,true,false,false,false,R.mipmap.back,"问题详情",-1,null,null);
        registBack();
        // The adapter is built here, before the query, so it already exists when
        // queryQuestionDetailSuccess calls notifyDataSetChanged.
        initRecyclerView();
        // mPresenter is only assigned in registePresenter, so that method must already have run or
        // this call throws a NullPointerException.
        mPresenter.queryQuestionDetials(questionId);  //请求获取问题详情
    }
    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new CommonQuestionDetialsAdapter(mContext,this,optionsList);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new CommonQuestionDetialsPresenter(mContext,this);
        return mPresenter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common_question_detials;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected boolean isBindEventBusHere() {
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

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            // A missing key yields the given default -1 rather than 0.
            questionId = extras.getInt("QUESTION_ID",-1);
            if(questionId != -1){

            }
        }
    }

    /**
     * Rebuilds the screen from a reply. Old options are dropped first, so rows never pile up
     * across repeated replies.
     */
    @Override
    public void queryQuestionDetailSuccess(QuestionDetialsBean questionDetialsBean) {
        if(optionsList != null){
            optionsList.clear();
        }
        if(questionDetialsBean != null){
            // Title and profile are only overwritten when present, so a null field leaves the
            // earlier text on screen.
            if(questionDetialsBean.getTitle() != null){
                tvTitle.setText(questionDetialsBean.getTitle());
            }
            if(questionDetialsBean.getProfile() != null){
                tvProfile.setText(questionDetialsBean.getProfile());
            }
            // Each of the four options is kept only when it is non-null and non-empty, in order 1
            // to 4. For example, options "A", "", null and "D" give two rows, A then D.
            if(questionDetialsBean.getOptions1() != null && !questionDetialsBean.getOptions1().equals("")){
                optionsList.add(questionDetialsBean.getOptions1());
            }
            if(questionDetialsBean.getOptions2() != null && !questionDetialsBean.getOptions2().equals("")){
                optionsList.add(questionDetialsBean.getOptions2());
            }
            if(questionDetialsBean.getOptions3() != null && !questionDetialsBean.getOptions3().equals("")){
                optionsList.add(questionDetialsBean.getOptions3());
            }
            if(questionDetialsBean.getOptions4() != null && !questionDetialsBean.getOptions4().equals("")){
                optionsList.add(questionDetialsBean.getOptions4());
            }
        }
        // This runs even for a null bean, so the emptied list is then shown as no rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryQuestionDetailFail(String msg) {
        // The presenter's message is shown unchanged.
        ToastUtils.toast(mContext,msg);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object o, int position) {

    }
}
