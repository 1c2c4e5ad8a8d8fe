package com.torvira.bzw;

import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.ui.activity.GuideActivity;
import com.torvira.bzw.ui.activity.LoginActivity;
import com.torvira.bzw.ui.activity.MainActivity;
import com.torvira.bzw.util.ShareProferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 1, the start: also the README's start command, printing what the first screen shows. */
public class StartTest extends BaseTest {

    private <T extends android.app.Activity> T start(Class<T> expected) {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        System.out.println("== " + guide.getClass().getSimpleName() + "\n" + screen(guide.getWindow().getDecorView()));
        click(guide, R.id.btn_enter);
        T first = next(guide, expected);
        System.out.println("== " + first.getClass().getSimpleName() + "\n" + screen(first.getWindow().getDecorView()));
        return first;
    }

    @Test
    public void withoutSavedLoginShowsLogin() {
        LoginActivity login = start(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.et_login_tel));
        assertNotNull(login.findViewById(R.id.et_login_password));
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    @Test
    public void withSavedLoginShowsMainWithDrawer() {
        UserInfoBean user = login();
        ShareProferenceUtil.seveBeanByFastJson(app(), ShareProferenceUtil.LOGIN_USERINFO_LABEL, user);
        ShareProferenceUtil.setIsLogin(app(), true);
        app().mUserInfoBean = null;
        app().onCreate(); // a new start restores the saved user
        MainActivity main = start(MainActivity.class);
        android.support.design.widget.NavigationView nav = (android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view);
        assertTrue(main.findViewById(R.id.drawer_layout) != null && nav.getMenu().size() == 9);
    }
}
