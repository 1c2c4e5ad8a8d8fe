// Stand-in for the outside "obsessive" base library's BaseAppCompatActivity: sets the layout, binds ButterKnife,
// registers on EventBus 3 when asked and hands EventCenter events to onEventComming; readyGo* start screens.
package com.github.obsessive.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    public enum TransitionMode {}

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) getBundleExtras(extras);
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        if (isBindEventBusHere()) EventBus.getDefault().register(this);
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        onEventComming(eventCenter);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(new Intent(this, clazz).putExtras(bundle), requestCode);
    }

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract void initViewsAndEvents();

    protected abstract boolean isBindEventBusHere();

    // The hooks below are declared for the screens' overrides; every screen answers false/null/nothing, so
    // this stand-in has no loading view, network watcher, translucency or transitions to drive with them.
    protected abstract View getLoadingTargetView();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    protected abstract boolean isApplyStatusBarTranslucency();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();
}
