/*
 * Drives the password-login, quick-login, agreement, forgotten-password, register and log-out
 * screens through Robolectric against the stub server that BaseTest starts. Each test opens an
 * activity, types into fields and clicks. It then waits on the main looper for the toast or
 * started intent that the network reply produces, and checks the login flag and user kept by
 * ShareProferenceUtil. Tests that need a fresh account create it straight through ApiClient, each
 * with its own phone number, and then use the screens to log that number in.
 */
package com.torvira.bzw;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;

import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.base.ContainerActivity;
import com.torvira.bzw.model.bean.MessageBean;
import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.ui.activity.*;
import com.torvira.bzw.util.ShareProferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Password and quick login, agreement, forgotten password, register, log out; permissions, bad token. */
public class AccountTest extends BaseTest {

    /**
     * Resets the recorded toast before clicking, so the wait succeeds only on a toast raised by
     * this click. Otherwise two steps that expect the same text, such as both "请输入正确的手机号" checks,
     * would pass without the second toast ever firing.
     */
    private static void toast(Activity a, int id, String expected) {
        ShadowToast.reset();
        click(a, id);
        waitForToast(expected);
    }

    /**
     * Runs the activity through setup, then drops any intents it started meanwhile, so later
     * nextIntent calls see only what the test's own clicks start.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        T a = Robolectric.buildActivity(cls).setup().get();
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    /**
     * Requests a type "1" code for the number, reads that code back from the stub server, and
     * passes it to resetPwd with the MD5 of PWD. toBlocking().first() makes each call wait for its
     * reply on this thread.
     */
    private static void register(String tel) {
        ApiClient.getApi().getMobileCode(tel, "1", App.signStr(tel)).toBlocking().first();
        ApiClient.getApi().resetPwd(tel, App.stringToMD5(PWD), server.smsCode(tel, "1"), "1").toBlocking().first();
    }

    /**
     * Expects the phone field to be filled already. Succeeds only when MainActivity is started,
     * the login screen is finishing and the stored login flag is set.
     */
    private static void loginWith(LoginActivity l, String pwd) {
        type(l, R.id.et_login_password, pwd);
        click(l, R.id.btn_login);
        nextIntent(l, MainActivity.class);
        assertTrue(l.isFinishing() && ShareProferenceUtil.isLogin(app()));
    }

    @Test
    public void passwordLogin() {
        LoginActivity l = open(LoginActivity.class);
        type(l, R.id.et_login_tel, TEL);
        type(l, R.id.et_login_password, "654321");
        // "654321" differs from PWD, so the server must refuse it.
        toast(l, R.id.btn_login, "用户名或密码错误");
        // A refused login must keep the screen open and start nothing.
        assertTrue(!l.isFinishing() && shadowOf(l).getNextStartedActivity() == null);
        loginWith(l, PWD);
        assertEquals(TEL, ShareProferenceUtil.getBeanByFastJson(app(), ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class).getMobile());
    }

    @Test
    public void permissionRequest() {
        LoginActivity l = open(LoginActivity.class);
        // The activity asks for its permissions during setup, so the request is already recorded
        // here.
        ShadowActivity.PermissionsRequest r = shadowOf(l).getLastRequestedPermission();
        assertEquals(LoginActivity.REQUEST_CODE_ASK_PERMISSIONS, r.requestCode);
        // A fresh int array is all zeros, which is PERMISSION_GRANTED for every entry, so no toast
        // may appear.
        int[] results = new int[r.requestedPermissions.length];
        l.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Denying only the fourth entry must be enough to show the failure text.
        results[3] = PackageManager.PERMISSION_DENIED;
        l.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        assertEquals(l.getString(R.string.permission_get_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickLoginAndAgreement() {
        QuickLoginActivity q = open(QuickLoginActivity.class);
        // Ten digits is one short of a mobile number, so both buttons must refuse it and the code
        // button must keep its label.
        type(q, R.id.et_login_tel, "2380013800");
        toast(q, R.id.tv_request_code, "请输入正确的手机号");
        toast(q, R.id.btn_login, "请输入正确的手机号");
        assertEquals("获取验证码", text(q, R.id.tv_request_code));
        assertFalse(q.findViewById(R.id.tv_register).isShown()); // no register link that does nothing
        type(q, R.id.et_login_tel, TEL);
        toast(q, R.id.tv_request_code, q.getString(R.string.get_check_code_success));
        // A valid number starts a 60 s countdown on the disabled code button. Advancing virtual
        // time by 61 s must re-enable it.
        assertTrue(text(q, R.id.tv_request_code).equals("60s") && !q.findViewById(R.id.tv_request_code).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(q.findViewById(R.id.tv_request_code).isEnabled());
        toast(q, R.id.btn_login, "请输入验证码");
        type(q, R.id.et_login_password, "x");
        toast(q, R.id.btn_login, "验证码错误");
        // The code issued for TEL under type "3" is the one this screen accepts.
        type(q, R.id.et_login_password, server.smsCode(TEL, "3"));
        toast(q, R.id.btn_login, "登录成功");
        nextIntent(q, MainActivity.class);
        assertTrue(ShareProferenceUtil.isLogin(app()));
        click(q, R.id.tv_quick_login_agreement);
        UserAgreementActivity u = next(q, UserAgreementActivity.class);
        WebView web = (WebView) u.findViewById(R.id.web_view);
        // The web view loads only after the screen sets up, so the test waits until a URL is
        // recorded.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/page/userUrl", shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", text(u, R.id.tv_title));
    }

    @Test
    public void forgotPassword() {
        String tel = "13900000002";
        // The number must already exist before its password can be recovered.
        register(tel);
        LoginActivity l = open(LoginActivity.class);
        click(l, R.id.tv_forget_password);
        ForgetPasswordActivity f = next(l, ForgetPasswordActivity.class);
        type(f, R.id.et_forget_tel, tel);
        toast(f, R.id.tv_request_code_forget, "获得验证码成功");
        toast(f, R.id.btn_forget_next, "请输入验证码");
        type(f, R.id.et_forget_password, server.smsCode(tel, "2"));
        click(f, R.id.btn_forget_next);
        // A correct code reveals the new-password section.
        assertTrue(f.findViewById(R.id.ll_forget_password_amend).isShown());
        // Each row holds a new password, its confirmation and the expected toast. The rows cover
        // an empty field, an empty confirmation, five characters (below 6), a mismatch, and then
        // success. Success finishes the screen, so it must come last.
        String[][] checks = {{"", "", "请输入新密码"}, {"654321", "", "请再次输入新密码"}, {"65432", "65432", "请输入6-12位密码"},
                {"654321", "654320", "两次输入的密码不一致，请重新输入"}, {"654321", "654321", "重置密码成功"}};
        for (String[] c : checks) {
            type(f, R.id.et_forget_new_password, c[0]);
            type(f, R.id.et_forget_confirm_password, c[1]);
            toast(f, R.id.btn_forget_confirm, c[2]);
        }
        assertTrue(f.isFinishing());
        // After the reset the login screen holds the number, and the new password logs in.
        assertEquals(tel, text(l, R.id.et_login_tel));
        loginWith(l, "654321");
    }

    @Test
    public void register() {
        LoginActivity l = open(LoginActivity.class);
        click(l, R.id.tv_register);
        RegisterActivity r = next(l, RegisterActivity.class);
        type(r, R.id.et_register_tel, TEL);
        // TEL is the seed user, so asking for a register code is refused.
        toast(r, R.id.tv_request_code_register, "该手机号已注册");
        String tel = "13900000001";
        type(r, R.id.et_register_tel, tel);
        toast(r, R.id.tv_request_code_register, "获得验证码成功");
        type(r, R.id.et_register_code, server.smsCode(tel, "1"));
        type(r, R.id.et_register_password, "abcdef");
        type(r, R.id.et_register_confirm_password, "abcdef");
        toast(r, R.id.btn_register, "注册成功");
        assertTrue(r.isFinishing());
        assertEquals(tel, text(l, R.id.et_login_tel));
        loginWith(l, "abcdef");
        UserInfoBean u = app().mUserInfoBean; // a new user gets the messages for all, not the seed user's own
        assertEquals("[系统升级通知, 端午节优惠, 邀请有礼]", ApiClient.getApi().messageInfo(u.getUserId(), u.getToken()).toBlocking().first()
                .data.stream().map(MessageBean::getTitle).collect(Collectors.toList()).toString());
    }

    @Test
    public void logoutThenOldTokenFails() {
        String tel = "13900000003";
        register(tel);
        // Stores a logged-in user in preferences before re-running the application's onCreate, so
        // its startup sees that user.
        UserInfoBean u = ApiClient.getApi().login(tel, App.stringToMD5(PWD)).toBlocking().first().data;
        ShareProferenceUtil.seveBeanByFastJson(app(), ShareProferenceUtil.LOGIN_USERINFO_LABEL, u);
        ShareProferenceUtil.setIsLogin(app(), true);
        app().onCreate();
        Intent i = new Intent(app(), ContainerActivity.class).putExtra("Container_Key", 2);
        ContainerActivity c = Robolectric.buildActivity(ContainerActivity.class, i).setup().get();
        click(c, R.id.btn_exit_login);
        // The exit button must be disabled straight after the click, before the reply arrives.
        assertFalse(c.findViewById(R.id.btn_exit_login).isEnabled());
        // The log-out starts LoginActivity from the application, so the wait is on the
        // application's started activities and not the page's.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(!ShareProferenceUtil.isLogin(app()) && app().mUserInfoBean == null);
        // Putting the old user back in memory makes page 3 load with the token the log-out ended,
        // which the server rejects.
        app().setmUserInfoBean(u);
        Robolectric.buildActivity(ContainerActivity.class, i.putExtra("Container_Key", 3)).setup();
        waitForToast("登录已失效，请重新登录");
    }
}
