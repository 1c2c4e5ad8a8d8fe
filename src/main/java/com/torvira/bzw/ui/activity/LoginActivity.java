/*
 * Runs the password login screen. On creation it sets the title and, on Android M and later, asks
 * PermissionGen for a set of runtime permissions. The results are routed back through
 * onRequestPermissionsResult to the annotated success and fail methods. Clicks either submit the
 * phone and password to LoginPresenter or open the quick login, forgot password or register
 * screens. The presenter reports back through onLoginSuccess, which stores the user and opens
 * MainActivity, or through onLoginFail.
 */
package com.torvira.bzw.ui.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.presenter.Contract.LoginContract;
import com.torvira.bzw.presenter.LoginPresenter;
import com.torvira.bzw.util.ShareProferenceUtil;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Definition：登录
 *
 */
public class LoginActivity extends BaseMvpActivity implements LoginContract.View {


    //请求授权相关
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    @BindView(R.id.et_login_tel)
    EditText etLoginTel;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_quick_login)
    TextView tvQuickLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Filled from the input fields on each submit; they are not validated here before going to the
     * presenter.
     */
    private String tel;
    private String pw;
    /**
     * Assigned in registePresenter and used by submit; it stays null until then.
     */
    private LoginPresenter mPresenter = null;


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initTitle(true, true, false, false, false, R.mipmap.back, "登录", 0, null, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        }
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new LoginPresenter(this, mContext);
        return mPresenter;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Code 1001 is posted by ForgetPasswordActivity after a successful reset with the phone
        // number as data, so the user comes back here with the number filled in.
        if (eventCenter.getEventCode() == 1001) {
            etLoginTel.setText(eventCenter.getData().toString());
        }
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
        // Returns true, unlike ForgetPasswordActivity, because this screen is the one that handles
        // events in onEventComming.
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.btn_login, R.id.tv_quick_login, R.id.tv_forget_password, R.id.tv_register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                submit();
                break;
            case R.id.tv_quick_login:
                readyGo(QuickLoginActivity.class);
                break;
            case R.id.tv_forget_password:
                // The reset screen closes itself on success, and its event fills the phone field
                // here.
                readyGo(ForgetPasswordActivity.class);
                break;
            case R.id.tv_register:
                readyGo(RegisterActivity.class);
                break;

        }

    }

    private void submit() {
        tel = etLoginTel.getText().toString().trim();
        pw = etLoginPassword.getText().toString().trim();
        // Passes the trimmed text as typed; this method does no checks of its own.
        mPresenter.login(tel, pw);
    }

    /**
     * request phone permissions dangerous for android six/M
     */
    private void requestPermissions() {
        // This inner SDK check makes the method a no-op below Android M even when it is called
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.with(LoginActivity.this)
                    .addRequestCode(REQUEST_CODE_ASK_PERMISSIONS)
                    .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // request code: doPermissionSuccess when all permissions are granted, doPermissionFail
        // otherwise.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Nothing happens when every permission is granted; the screen simply continues.
     */
    @PermissionSuccess(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionSuccess() {
    }

    //Fail
    @PermissionFail(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionFail() {
        // A denial only shows a message; login stays usable without the permissions.
        showMessage(R.string.permission_get_failed);
    }

    @Override
    public void onLoginSuccess(UserInfoBean userInfoBean) {
        Log.e("SSS", "onLoginSuccess :======" + userInfoBean.toString());
        // Stores the user via ShareProferenceUtil, marks the session as logged in and keeps the
        // bean on the App instance before MainActivity opens.
        ShareProferenceUtil.seveBeanByFastJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, userInfoBean);
        ShareProferenceUtil.setIsLogin(LoginActivity.this, true);
        App.getInstance().setmUserInfoBean(userInfoBean);
        readyGo(MainActivity.class);
        // finish removes login from the back stack, so pressing back in MainActivity does not
        // return here.
        finish();

    }

    @Override
    public void onLoginFail(String message) {
        // The failure text from the presenter is shown as is, and the fields are left unchanged.
        tip(message);
    }
}
