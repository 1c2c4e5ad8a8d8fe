/*
 * Shows the user's orders in five tabs, one MyOrderFragment per tab, each created with the status
 * code for its tab. The ViewPager's adapter reads STATUS and TITLES by the same position, and the
 * TabLayout then takes its tabs and labels from that adapter.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.torvira.bzw.R;
import com.torvira.bzw.ui.fragment.MyOrderFragment;

/**
 * 我的订单：每个标签一个按状态筛选的 MyOrderFragment（全部为 null）。
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * Paired by index with STATUS, so position 3 gives the title "待支付" and the status "5". Both
     * arrays must keep the same length, since getCount uses STATUS alone and getPageTitle would
     * index past a shorter TITLES.
     */
    private static final String[] TITLES = {"全部", "待派单", "进行中", "待支付", "待评价"};
    private static final String[] STATUS = {null, "1", "3", "5", "6"};

    @BindView(R.id.order_tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.order_viewpager)
    ViewPager mViewPager;

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.mipmap.back, "我的订单", -1, null, null);
        registBack();
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only for positions the FragmentManager does not already hold, so each
                // tab's fragment is built once and then reused.
                return MyOrderFragment.newInstance(STATUS[position]);
            }

            @Override
            public int getCount() {
                return STATUS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Must follow setAdapter, because the tabs are built from the adapter's page count and
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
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
        return R.layout.activity_my_order;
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
}
