/*
 * Shows the user agreement page by asking SystemDictInfoPresenter for the dictionary entry
 * "userUrl" and loading the first returned value into a WebView. Only the URL callbacks do
 * anything; the other callbacks of the shared contract are left empty.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.presenter.Contract.SystemDictInfoContract;
import com.torvira.bzw.presenter.SystemDictInfoPresenter;

import java.util.List;

/**
 * 用户协议：系统字典 "userUrl" 的页面
 */
public class UserAgreementActivity extends BaseMvpActivity implements SystemDictInfoContract.View {

    /**
     * Set in registePresenter and used once, for the userUrl query.
     */
    private SystemDictInfoPresenter mPresenter;
    private WebView mWebView;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "用户协议", 0, null, null);
        registBack();
        mWebView = (WebView) findViewById(R.id.web_view);
        // With a WebViewClient set, links inside the page open in this WebView instead of being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        // Needs mPresenter, which registePresenter sets; the WebView shows nothing until
        // querySysDictUrlSuccess loads a URL.
        mPresenter.querySysDictUrl("userUrl");
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new SystemDictInfoPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // Only index 0 is used, so with three entries the other two are ignored, and an empty list
        // leaves the page blank with no message.
        if (systemDictInfoBeanList.size() > 0) mWebView.loadUrl(systemDictInfoBeanList.get(0).getValue());
    }

    @Override
    public void querySysDictUrlFail(String message) {
        // On failure only the message is shown; nothing is retried and the page stays empty.
        ToastUtils.toast(mContext, message);
    }

    /**
     * Part of SystemDictInfoContract.View, but nothing this screen requests triggers them.
     */
    @Override public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) { }
    @Override public void querySysDictFail(String message) { }
    @Override public void expressAuthorizeSuccess() { }
    @Override public void expressAuthorizeFail(String message) { }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_agreement;
    }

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
