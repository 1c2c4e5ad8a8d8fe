/*
 * Settings screen with logout and links to text pages. Tapping the agreement, disclaimer or about
 * row asks the presenter for a dictionary entry by key; querySysDictUrlSuccess then opens its
 * value as a URL in BaseWebActivity with its label as title. Logout disables the button until the
 * presenter reports back: success exits the app, failure shows a toast and re-enables it. Clearing
 * cache and version only show a tip.
 */
package com.torvira.bzw.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseWebActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpFragment;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.presenter.Contract.LogoutContract;
import com.torvira.bzw.presenter.LogoutPresenter;

import java.util.List;

public class MySettingFragment extends BaseMvpFragment implements LogoutContract.View{

    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;

    private LogoutPresenter mPresenter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "设置", -1, null, null);
        registerBack();
    }
    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new LogoutPresenter(mContext, this);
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
        return R.layout.fragment_my_setting;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @OnClick({R.id.ll_disclaimer,R.id.ll_user_agreement, R.id.btn_exit_login,
            R.id.ll_about_us,R.id.ll_version,R.id.ll_clear_rom})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.ll_user_agreement: //用户协议
                   // The key names which dictionary entry to fetch; the page opens later from
                   // querySysDictUrlSuccess, not here.
                   mPresenter.querySysDictUrl("userUrl");

                break;
            case R.id.btn_exit_login: //安全退出
                   mPresenter.logout(App.getInstance().mUserInfoBean.getUserId());
                   // Disabling the button stops repeated logout requests while one is pending;
                   // logoutFail turns it back on.
                   btnExitLogin.setEnabled(false);
                break;
            case R.id.ll_disclaimer: //免责声明
                mPresenter.querySysDictUrl("disclaimerUrl");
                break;
            case R.id.ll_about_us://关于我们
                mPresenter.querySysDictUrl("aboutUserUrl");
                break;
            case R.id.ll_clear_rom: //清除缓存
                   // Shows only a tip; no cache is cleared here.
                   tip("清除缓存");
                break;
            case R.id.ll_version: //版本信息
                   tip("版本信息");
                break;
        }
    }

    /**
     * Starts BaseWebActivity with the title, the URL and a flag to show its bottom bar, under the
     * keys that activity reads.
     */
    private void goToWebViewAc(String url,String name){

        Bundle bundleExpress = new Bundle();
        bundleExpress.putString("BUNDLE_KEY_TITLE",name);
        bundleExpress.putString("BUNDLE_KEY_URL",url);
        bundleExpress.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundleExpress);
    }



    @Override
    public void logoutSuccess() {

        //调用成功退出
       App.getInstance().exitApp(mContext);

    }

    @Override
    public void logoutFail(String message) {
         ToastUtils.toast(mContext,message);
        // Re-enabled so the user can retry after a failed logout.
        btnExitLogin.setEnabled(true);
    }

    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {

      // Only the first entry of the result is used; an empty list makes get(0) throw
      // IndexOutOfBoundsException.
      String url =  systemDictInfoBeanList.get(0).getValue();
      String name = systemDictInfoBeanList.get(0).getLabel();

      goToWebViewAc(url,name);
    }

    @Override
    public void querySysDictUrlFail(String message) {


        // Failures from any of the three dictionary lookups end here as a toast, with no page
        // opened.
        ToastUtils.toast(mContext,message);

    }
}
