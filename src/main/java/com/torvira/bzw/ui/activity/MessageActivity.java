/*
 * Shows the message center for the logged-in user. initViewsAndEvents sets the title and back
 * handling, then asks MessagePresenter for messages using the user id and token from App.
 * messageInfoSuccess sorts the result by messageType into sysList for type "1" and acList for type
 * "2", puts them into mList in that order, and only then attaches a MessageAdapter and links the
 * TabLayout. Until a success arrives the pager has no adapter, and a failure leaves it that way.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.MessageBean;
import com.torvira.bzw.presenter.Contract.MessageContract;
import com.torvira.bzw.presenter.MessagePresenter;
import com.torvira.bzw.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 消息中心
 */

public class MessageActivity extends BaseMvpActivity implements MessageContract.View {


    /**
     * Must be set by registePresenter before initViewsAndEvents runs, because the request there
     * calls it.
     */
    private MessagePresenter mPresenter;
    @BindView(R.id.order_tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.order_viewpager)
    ViewPager mViewPager;

    /**
     * Page data for MessageAdapter: index 0 is sysList and index 1 is acList, and both are the
     * same list objects each time.
     */
    private List<List<MessageBean>> mList = new ArrayList<>();

    private MessageBean mBean;

    private List<MessageBean> sysList = new ArrayList<>();

    private List<MessageBean> acList = new ArrayList<>();


    @Override
    protected void initViewsAndEvents() {

        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.message_center), -1, null, null);

        registBack();

        mPresenter.messageInfo(App.getInstance().mUserInfoBean.getUserId(), App.getInstance().mUserInfoBean.getToken());

        testDates();
    }

    private void testDates() {
    }

    /**
     * A new adapter is set on each success, replacing the earlier one; with two pages and an
     * offscreen limit of 1, both pages stay loaded.
     */
    private void initTabLayout() {
        mViewPager.setAdapter(new MessageAdapter(getSupportFragmentManager(), mList));

        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new MessagePresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    public void messageInfoSuccess(List<MessageBean> messageBeanList) {
        // mList holds these same list objects, so they are emptied in place before refilling;
        // without this a second response would add duplicates.
        if (sysList != null){
            sysList.clear();
        }

        if (acList != null){
            acList.clear();
        }

        if (mList != null){
            mList.clear();
        }




        // Example: types "1", "2", "1", null and "3" give two entries in sysList and one in
        // acList; null and other types are dropped.
        for ( int i = 0 ; i < messageBeanList.size() ; i++){
            Log.e("TAG",messageBeanList.get(i).toString());
            if (messageBeanList.get(i).getMessageType() != null){

              if (messageBeanList.get(i).getMessageType().equals("1")){
                  sysList.add(messageBeanList.get(i));
              }
                if (messageBeanList.get(i).getMessageType().equals("2")){
                    acList.add(messageBeanList.get(i));
                }

            }
        }

        // This order sets the tab order, with type "1" first.
        mList.add(sysList);
        mList.add(acList);
        initTabLayout();

    }

    @Override
    public void messageInfoFail(String mesage) {

    }
}
