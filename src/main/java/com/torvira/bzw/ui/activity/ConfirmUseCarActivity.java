/*
 * Shows the car-use confirmation screen by placing a fresh CallCarConfirmFragment into the
 * fl_confirm_use_car container of activity_confirm_use_car, under a titled bar with a back action.
 * The activity itself reads no extras, binds no event bus and reacts to no network changes, so all
 * the work of the screen is done in the fragment.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.torvira.bzw.R;
import com.torvira.bzw.ui.fragment.main.CallCarConfirmFragment;

/**
 * 确认用车：承载 CallCarConfirmFragment，它从本页的 Intent 读 "bean"（AddCommonAddressBean）
 */
public class ConfirmUseCarActivity extends BaseActivity {

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.mipmap.back, "确认用车", -1, null, null);
        registBack();
        // replace, not add, empties the container first, so each run of initViewsAndEvents leaves
        // exactly one CallCarConfirmFragment in it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_confirm_use_car, new CallCarConfirmFragment()).commit();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_use_car;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        // null means no view is handed to the base class as a loading target.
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
}
