/*
 * Registers an account by phone: the user asks for a verification code, then submits the phone,
 * code and password, all sent through ResetPasswordPresenter with type "1". On success the screen
 * posts an EventCenter with code 1001 carrying the phone number on the default EventBus, then
 * closes. A failure of either request only shows the returned message.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.CheckUtils;
import com.github.obsessive.library.utils.CodeTimer;
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.presenter.Contract.ResetPasswordContract;
import com.torvira.bzw.presenter.ResetPasswordPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Definition：注册（验证码类型 "1"，服务端的设置密码接口按类型 "1" 新建用户）
 */
public class RegisterActivity extends BaseMvpActivity implements ResetPasswordContract.View {

    private EditText etTel;
    private EditText etCode;
    private EditText etPassword;
    private EditText etConfirmPassword;
    private TextView tvRequestCode;
    private ResetPasswordPresenter mPresenter;
    /**
     * Phone number from the last submit, kept so resetPwdSuccess can post it once the reply
     * arrives.
     */
    private String tel;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "注册", 0, null, null);
        registBack();
        // Views are looked up by id here rather than by binding, so they can only be used after
        // this method has run.
        etTel = (EditText) findViewById(R.id.et_register_tel);
        etCode = (EditText) findViewById(R.id.et_register_code);
        etPassword = (EditText) findViewById(R.id.et_register_password);
        etConfirmPassword = (EditText) findViewById(R.id.et_register_confirm_password);
        tvRequestCode = (TextView) findViewById(R.id.tv_request_code_register);
        tvRequestCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckCode();
            }
        });
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void getCheckCode() {
        String mobile = etTel.getText().toString().trim();
        // When the number fails CheckUtils.checkMobile, nothing is requested and the countdown
        // does not start.
        if (CheckUtils.checkMobile(mContext, mobile)) {
            // The countdown on the request button starts before the request is made, so it runs
            // even when getCeckCodeFail later reports an error.
            new CodeTimer(tvRequestCode).startTimerForTv();
            mPresenter.getMobileCode(mobile, "1", App.signStr(mobile));
        }
    }

    private void register() {
        tel = etTel.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        String confirmPwd = etConfirmPassword.getText().toString().trim();
        // The phone is checked first, then the other rules in order, and only the first failing
        // rule shows a message: an empty code with a 3-character password reports only the missing
        // code.
        if (!CheckUtils.checkMobile(mContext, tel)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(mContext, "请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.toast(mContext, "请输入密码");
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.toast(mContext, "请再次输入密码");
        } else if (pwd.length() < 6) {
            ToastUtils.toast(mContext, "请输入6-12位密码");
        } else if (!pwd.equals(confirmPwd)) {
            ToastUtils.toast(mContext, "两次输入的密码不一致，请重新输入");
        } else {
            // The password is sent as App.stringToMD5 of its trimmed text, never as typed; the
            // last argument "1" matches the type used for the code request.
            mPresenter.resetPwd(tel, App.stringToMD5(pwd), code, "1");
        }
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new ResetPasswordPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    public void resetPwdSuccess() {
        ToastUtils.toast(mContext, "注册成功");
        // Uses tel from the submit that succeeded; subscribers must listen for code 1001 to
        // receive the new phone number.
        EventBus.getDefault().post(new EventCenter(1001, tel));
        finish();
    }

    @Override
    public void resetPwdFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void getCheckCodeSuccess() {
        ToastUtils.toast(mContext, "获得验证码成功");
    }

    @Override
    public void getCeckCodeFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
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
