/*
 * Logs a user in with a phone number and an SMS code. Tapping the request-code view checks the
 * number, starts a countdown on that view and asks QuickLoginPresenter for a code. Tapping login
 * checks the number and the code and then calls quickLogin. The presenter answers through the four
 * callbacks at the end, and a successful login saves the user in preferences and in App before
 * opening MainActivity.
 */
package com.torvira.bzw.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.CheckUtils;
import com.github.obsessive.library.utils.CodeTimer;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.presenter.Contract.QuickLoginContract;
import com.torvira.bzw.presenter.QuickLoginPresenter;
import com.torvira.bzw.util.ShareProferenceUtil;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 快捷登录
 */
public class QuickLoginActivity extends BaseMvpActivity implements QuickLoginContract.View {

    /**
     * Bound to the view with id tv_user_agreement, typed as a layout.
     */
    @BindView(R.id.tv_user_agreement)
    AutoLinearLayout llUserAgreement;
    @BindView(R.id.et_login_tel)
    EditText etLoginTel;
    /**
     * The code field is the view whose id is et_login_password.
     */
    @BindView(R.id.et_login_password)
    EditText etCheckCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_request_code)
    TextView tvRequestCode;
    @BindView(R.id.tv_quick_login_agreement)
    TextView tvQuickLoginAgreement;

    private QuickLoginPresenter mPresenter = null;
    private CodeTimer mCodeTimer;

    /**
     * tel and checkCode hold the trimmed input from the last tap; both tap paths rewrite tel
     * before using it.
     */
    private String tel;
    private String checkCode;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back,
                "快捷登录", 0, null, null);
        registBack();

        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // it to the flags already there.
        tvQuickLoginAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    protected BasePresenter registePresenter() {
        // Kept in mPresenter for the login and code requests.
        mPresenter = new QuickLoginPresenter(this, this);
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
        return R.layout.activity_quick_login;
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

    @OnClick({R.id.tv_request_code, R.id.btn_login, R.id.tv_quick_login_agreement})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login://登录

                submit();

                break;
            case R.id.tv_request_code://获取验证码

                getCheckCode();

                break;
            case R.id.tv_quick_login_agreement://用户协议

                readyGo(UserAgreementActivity.class);

                break;
        }
    }

    //登录
    private void submit() {

        tel = etLoginTel.getText().toString().trim();
        checkCode = etCheckCode.getText().toString().trim();

        // Nothing is sent unless checkMobile accepts the number; an accepted number with an empty
        // code only shows a tip.
        if (CheckUtils.checkMobile(mContext, tel)) {
            if (checkCode != null && !checkCode.equals("")) {

                //快捷登录请求
                mPresenter.quickLogin(tel, checkCode);

            } else {
                tip("请输入验证码");
            }
        }
    }

    //获取验证码
    private void getCheckCode() {
        tel = etLoginTel.getText().toString().trim();
        if (CheckUtils.checkMobile(mContext, tel)) {

            // Each tap makes a new CodeTimer on the request view, and the countdown starts before
            // the request is sent rather than after it succeeds.
            mCodeTimer = new CodeTimer(tvRequestCode);
            mCodeTimer.startTimerForTv();

            // The signature is computed from the same trimmed number that is sent.
            String sign = App.signStr(tel);

            mPresenter.getMobileCode(tel, "3", sign);
        }
    }

    //登录成功
    @Override
    public void onLoginSuccess(UserInfoBean userInfoBean) {
        tip("登录成功");
        // The user is stored under LOGIN_USERINFO_LABEL and the login flag is set so the state
        // survives a restart, while setmUserInfoBean makes it readable at once, for example by
        // OrderDetailsActivity when it fetches an order.
        ShareProferenceUtil.seveBeanByFastJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, userInfoBean);
        //设置登录状态
        ShareProferenceUtil.setIsLogin(QuickLoginActivity.this, true);
        App.getInstance().setmUserInfoBean(userInfoBean);

        readyGo(MainActivity.class);
        // Finishing removes the login screen, so back from MainActivity does not return here.
        finish();
    }

    //登录失败
    @Override
    public void onLoginFail(String msg) {
        tip(msg);
    }

    //获取验证码success
    @Override
    public void onGetCodeSuccess() {
        tip(getString(R.string.get_check_code_success));
    }

    //获取验证码fail
    @Override
    public void onGetCodeFail(String msg) {
        tip(msg);
    }
}
