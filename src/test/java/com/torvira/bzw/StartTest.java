/*
 * Starts the guide screen under Robolectric, presses its enter button and checks which activity
 * follows, printing the text of both screens. Which screen comes next depends only on the stored
 * login. The second test saves the user bean and the logged-in flag to shared preferences, then
 * reruns the application's onCreate before starting.
 */
package com.torvira.bzw;

import android.app.Activity;

import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.ui.activity.GuideActivity;
import com.torvira.bzw.ui.activity.LoginActivity;
import com.torvira.bzw.ui.activity.MainActivity;
import com.torvira.bzw.util.ShareProferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start, also the README's start command, printing what the first screen shows. */
public class StartTest extends BaseTest {

    private void start(Class<? extends Activity> expected) {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        System.out.println("== " + guide.getClass().getSimpleName() + "\n" + screen(guide.getWindow().getDecorView()));
        click(guide, R.id.btn_enter);
        Activity first = next(guide, expected);
        System.out.println("== " + first.getClass().getSimpleName() + "\n" + screen(first.getWindow().getDecorView()));
    }

    @Test
    public void withoutSavedLoginShowsLogin() {
        start(LoginActivity.class);
    }

    @Test
    public void withSavedLoginShowsMain() {
        UserInfoBean user = login();
        ShareProferenceUtil.seveBeanByFastJson(app(), ShareProferenceUtil.LOGIN_USERINFO_LABEL, user);
        ShareProferenceUtil.setIsLogin(app(), true);
        // Clearing the in-memory user first means the main screen can only be reached through what
        // onCreate reads back from the preferences.
        app().mUserInfoBean = null;
        app().onCreate(); // a new start restores the saved user
        start(MainActivity.class);
    }
}
