/*
 * Drives a two-step password reset screen. Step one validates the phone number, starts a countdown
 * on the request-code view and asks the presenter for a code. The presenter's callbacks set
 * canGoToNext, which gates moving to step two. Step two swaps layouts, validates both password
 * fields and sends the phone, the App.stringToMD5 value of the password and the typed code to the
 * presenter. On success it posts the phone number on the EventBus and closes.
 */
package com.torvira.bzw.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.github.obsessive.library.utils.ToastUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.presenter.Contract.ResetPasswordContract;
import com.torvira.bzw.presenter.ResetPasswordPresenter;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Definition：忘记密码
 *
 */
public class ForgetPasswordActivity extends BaseMvpActivity implements ResetPasswordContract.View {
    @BindView(R.id.et_forget_tel)
    EditText etForgetTel;
    @BindView(R.id.et_forget_password)
    EditText etForgetPassword;
    @BindView(R.id.tv_request_code_forget)
    TextView tvRequestCodeForget;
    @BindView(R.id.btn_forget_next)
    Button btnForgetNext;
    @BindView(R.id.ll_forget_password)
    AutoLinearLayout llForgetPassword;
    @BindView(R.id.et_forget_new_password)
    EditText etForgetNewPassword;
    @BindView(R.id.et_forget_confirm_password)
    EditText etForgetConfirmPassword;
    @BindView(R.id.btn_forget_confirm)
    Button btnForgetConfirm;
    @BindView(R.id.ll_forget_password_amend)
    AutoLinearLayout llForgetPasswordAmend;
    /**
     * Becomes true only in getCheckCodeSuccess and false in getCeckCodeFail; until a code request
     * succeeds, the next button does nothing.
     */
    private boolean canGoToNext = false;
    private CodeTimer mCodeTimer;
    /**
     * Set from the phone field on every getCheckCode call, even when the number fails the check,
     * and reused later by resetPassword and by the success event.
     */
    private String tel;
    /**
     * Captured when moving to step two; only its emptiness is checked here.
     */
    private String code;
    private ResetPasswordPresenter mPresenter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initTitle(true, true, false, false, false, R.mipmap.back, "忘记密码", 0, null, null);
        registBack();
    }

    @Override
    protected BasePresenter registePresenter() {
        // Kept in mPresenter as well as returned, because the click handlers call its methods
        // directly.
        mPresenter =new ResetPasswordPresenter(mContext,this);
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
        return R.layout.activity_forget_password;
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

    @OnClick({R.id.tv_request_code_forget, R.id.btn_forget_next, R.id.btn_forget_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_request_code_forget:
                getCheckCode();
                break;
            case R.id.btn_forget_next:
                // Clicks are ignored silently, with no toast, while no code request has succeeded.
                if (canGoToNext)
                    GoToSetPassword();
                break;
            case R.id.btn_forget_confirm:
                resetPassword();
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast: empty new password, empty
     * confirmation, new password shorter than 6 characters, then mismatch. For example, "abc"
     * typed twice stops at the length check, while "abcdef" and "abcdeg" stop at the mismatch.
     */
    private void resetPassword() {
        String newPwd = etForgetNewPassword.getText().toString().trim();
        String confirmPwd = etForgetConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.toast(mContext, "请输入新密码");
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.toast(mContext, "请再次输入新密码");
        } else if (newPwd.length() < 6) {
            ToastUtils.toast(mContext, "请输入6-12位密码");
        } else if (!newPwd.equals(confirmPwd)) {
            ToastUtils.toast(mContext, "两次输入的密码不一致，请重新输入");
        } else {//重置密码
            // Only reached when both fields are equal, so passing confirmPwd is the same as
            // passing newPwd.
            mPresenter.resetPwd(tel, App.stringToMD5(confirmPwd), code,"2");
        }
    }

    private void GoToSetPassword() {
        code = etForgetPassword.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(mContext, "请输入验证码");
        } else {
            // Swaps the two layouts; nothing here switches back, so the code step stays hidden for
            // the rest of this screen.
            llForgetPasswordAmend.setVisibility(View.VISIBLE);
            llForgetPassword.setVisibility(View.GONE);
        }
    }

    private void getCheckCode() {
        tel = etForgetTel.getText().toString().trim();
        if (CheckUtils.checkMobile(mContext, tel)) {
            // A new CodeTimer is created on each valid request and started before the server
            // answers.
            mCodeTimer = new CodeTimer(tvRequestCodeForget);
            mCodeTimer.startTimerForTv();
            String sign=App.signStr(tel);
            mPresenter.getMobileCode(tel,"2",sign);
        }
    }

    @Override
    public void resetPwdSuccess() {
        ToastUtils.toast(mContext,"重置密码成功");
        // LoginActivity handles event code 1001 by putting this phone number into its phone field.
        EventCenter eventCenter=new EventCenter(1001,tel);
        EventBus.getDefault().post(eventCenter);
        finish();
    }

    @Override
    public void resetPwdFail(String message) {
        ToastUtils.toast(mContext,message);
    }
    @Override
    public void getCheckCodeSuccess() {
        ToastUtils.toast(mContext,"获得验证码成功");
        canGoToNext=true;
    }

    @Override
    public void getCeckCodeFail(String message) {
        ToastUtils.toast(mContext,message);
        // Resets the gate so a failed later request blocks the next step again.
        canGoToNext=false;

    }
}
