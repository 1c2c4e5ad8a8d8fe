/*
 * Entry screen whose single button decides where the app starts. It opens the main screen when a
 * saved login and an in-memory user both exist, and the login screen otherwise, then closes
 * itself.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.util.ShareProferenceUtil;

/**
 * 启动页：点击进入后，已登录（保存了用户）进主页，否则进登录页
 */
public class GuideActivity extends BaseActivity {

    @OnClick(R.id.btn_enter)
    public void OnClick(View view) {
        // Both must hold: a saved login flag with mUserInfoBean still null sends the user to
        // LoginActivity.
        if (ShareProferenceUtil.isLogin(mContext) && App.getInstance().mUserInfoBean != null) {
            readyGo(MainActivity.class);
        } else {
            readyGo(LoginActivity.class);
        }
        // finish runs on either branch, so pressing back from the next screen does not return to
        // this one.
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    /**
     * Nothing to set up here; the button's click is wired by the view binding.
     */
    @Override protected void initViewsAndEvents() { }
    @Override protected boolean isApplyKitKatTranslucency() { return false; }
    @Override protected void getBundleExtras(Bundle extras) { }
    @Override protected void onEventComming(EventCenter eventCenter) { }
    @Override protected View getLoadingTargetView() { return null; }
    @Override protected void onNetworkConnected(NetUtils.NetType type) { }
    @Override protected void onNetworkDisConnected() { }
    @Override protected boolean isApplyStatusBarTranslucency() { return false; }
    @Override protected boolean isBindEventBusHere() { return false; }
    @Override protected boolean toggleOverridePendingTransition() { return false; }
    @Override protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() { return null; }
}
