/*
 * Builds the help screen: on setup it asks the presenter for the commonQuestion dictionary, and on
 * success keeps the entries in mBeans and copies their labels into the list the adapter displays.
 * A tap uses the row position to pick the matching entry, parses its value as the question id and
 * opens the detail screen with it; the feedback link opens the feedback screen.
 */
package com.torvira.bzw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.presenter.Contract.SystemDictInfoContract;
import com.torvira.bzw.presenter.SystemDictInfoPresenter;
import com.torvira.bzw.ui.activity.CommonQuestionDetialsActivity;
import com.torvira.bzw.ui.activity.FeedBackActivity;
import com.torvira.bzw.ui.adapter.CommonQuestionDetialsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心：系统字典 "commonQuestion" 的常见问题（label 问题，value 问题id），以及意见反馈入口
 */
public class HelpFragment extends BaseMvpFragment implements SystemDictInfoContract.View, OnItemClickListeners {

    private SystemDictInfoPresenter mPresenter;
    /**
     * Same order as questionList, so a row position indexes straight into it; null until the first
     * successful reply.
     */
    private List<SystemDictInfoBean> mBeans;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<String> questionList = new ArrayList<>();
    private CommonQuestionDetialsAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "帮助中心", -1, null, null);
        registerBack();
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.help_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonQuestionDetialsAdapter(mContext, this, questionList);
        recyclerView.setAdapter(mAdapter);
        getView().findViewById(R.id.tv_feed_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(FeedBackActivity.class);
            }
        });
        mPresenter.querySysDict("commonQuestion");
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new SystemDictInfoPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        Bundle b = new Bundle();
        // Value must be a decimal integer: "12" becomes QUESTION_ID 12, while a non-numeric value
        // throws NumberFormatException.
        b.putInt("QUESTION_ID", Integer.parseInt(mBeans.get(position).getValue()));
        readyGo(CommonQuestionDetialsActivity.class, b);
    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        mBeans = systemDictInfoBeanList;
        // Clearing first means a repeated reply replaces the rows instead of appending duplicates.
        questionList.clear();
        for (SystemDictInfoBean bean : mBeans) questionList.add(bean.getLabel());
        // Without this the adapter would not redraw for the changed list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void querySysDictFail(String message) {
        // On failure the list keeps whatever it showed before.
        ToastUtils.toast(mContext, message);
    }

    /**
     * The contract's other callbacks have no role here and are left empty.
     */
    @Override public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) { }
    @Override public void querySysDictUrlFail(String message) { }
    @Override public void expressAuthorizeSuccess() { }
    @Override public void expressAuthorizeFail(String message) { }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_help;
    }

    @Override protected void onFirstUserVisible() { }
    @Override protected void onUserVisible() { }
    @Override protected void onUserInvisible() { }
    @Override protected View getLoadingTargetView() { return null; }
    @Override protected void onEventComming(EventCenter eventCenter) { }
    @Override protected boolean isBindEventBusHere() { return false; }
}
