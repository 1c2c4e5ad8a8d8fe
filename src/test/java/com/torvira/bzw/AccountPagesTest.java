/*
 * Robolectric tests that log in before each test and drive the main drawer, the personal-info
 * editor, settings, messages, points, coupons and nearby couriers through their views. They check
 * screens, toasts, started intents and the data the server stored. The class registers itself on
 * EventBus around each test and collects every EventCenter posted, which the coupon test uses to
 * check what a pick or a back press sends.
 */
package com.torvira.bzw;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.obsessive.library.base.BaseWebActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.base.ContainerActivity;
import com.torvira.bzw.model.bean.CouponListBean;
import com.torvira.bzw.model.bean.PersonInfoBean;
import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.ui.activity.MainActivity;
import com.torvira.bzw.ui.activity.MessageActivity;
import com.torvira.bzw.ui.fragment.PersonalInfoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer and the account pages, driven as a user would against the stub server. */
public class AccountPagesTest extends BaseTest {
    /**
     * Filled by on() and checked in posting order, e.g. events.get(0) is the first post of a test.
     */
    final List<EventCenter> events = new ArrayList<>();

    @Subscribe
    public void on(EventCenter e) {
        events.add(e);
    }

    @Before
    public void in() {
        login();
        // Registered here and unregistered in out(). Each test runs on a fresh instance with its
        // own list, so it sees only its own events.
        EventBus.getDefault().register(this);
    }

    @After
    public void out() {
        EventBus.getDefault().unregister(this);
    }

    private static View header(MainActivity m, int id) {
        // The drawer's user details live in the navigation view's first header, not in the
        // activity layout.
        return ((NavigationView) m.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    /** Lets the drawer's slide run to its end, as frames drawn over a second would. */
    private static void settle(DrawerLayout d) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer's scroller forward to the position for the advanced
        // clock.
        d.computeScroll();
        idle();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void drawerShowsUserOpensNinePagesAndExitsOnSecondBack() throws Exception {
        // A blank name makes the header fall back to the phone number, as the next assertion
        // expects.
        app().mUserInfoBean.setTrueName(" ");
        app().mUserInfoBean.setPhoto(server.url() + "/img/car.png");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TEL, ((TextView) header(m, R.id.nav_head_name)).getText().toString());
        // The avatar is loaded from the server's image URL, and the test waits until it appears as
        // a rounded drawable.
        waitUntil(() -> ((ImageView) header(m, R.id.nav_head_icon)).getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(ShadowLog.getLogsForTag("TAG=====").stream().anyMatch(l -> l.msg.equals("极光推送 绑定成功")));
        StringBuilder titles = new StringBuilder();
        // Each menu item must start an activity. That activity is built from the intent and its
        // title collected, so the expected string lists the nine pages in menu order.
        for (int id : new int[]{R.id.nav_order, R.id.nav_integral, R.id.nav_coupon, R.id.nav_invite_friend, R.id.nav_express_service,
                R.id.nav_common_manager, R.id.nav_bzw_service, R.id.nav_call_center, R.id.nav_setting}) {
            ((NavigationView) m.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
            Intent in = shadowOf(m).getNextStartedActivity();
            Class<Activity> cls = (Class<Activity>) Class.forName(in.getComponent().getClassName());
            titles.append(text(Robolectric.buildActivity(cls, in).setup().get(), R.id.tv_title)).append(' ');
        }
        assertEquals("我的订单 积分明细 优惠券 邀请好友 附近快递 常用路线 帮助中心 客服中心 设置 ", titles.toString());
        click(m, R.id.right_iv);
        nextIntent(m, MessageActivity.class);
        DrawerLayout d = (DrawerLayout) m.findViewById(R.id.drawer_layout);
        click(m, R.id.left_iv);
        settle(d);
        assertTrue(d.isDrawerOpen(GravityCompat.START));
        // The first back press closes the open drawer without finishing the activity.
        m.onBackPressed();
        settle(d);
        assertFalse(d.isDrawerOpen(GravityCompat.START) || m.isFinishing());
        // With the drawer shut, a back press only hints. Two presses inside the waiting period
        // finish the activity, but a press after the wait starts over.
        m.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // too slow: the next press only hints again
        m.onBackPressed();
        assertFalse(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    @Test
    public void personalInfoTakesPhotoUploadsAndSaveRefreshesDrawer() {
        UserInfoBean u = app().mUserInfoBean;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        header(m, R.id.ll_user_information).performClick();
        // The profile page is opened for a result, so the drawer can refresh after a save.
        ShadowActivity.IntentForResult r = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_CODE, r.requestCode);
        ContainerActivity c = Robolectric.buildActivity(ContainerActivity.class, r.intent).setup().get();
        // The form must show the account's stored name and phone before the edits begin.
        waitUntil(() -> text(c, R.id.et_personal_name).equals("张三") && text(c, R.id.tv_personal_tel).equals(TEL));
        ((PersonalInfoFragment) c.getSupportFragmentManager().findFragmentById(R.id.container)).myInfoSuccess(null); // a reply with no profile
        // The finally block restores the server's profile, so later tests find the original name
        // again.
        try {
            click(c, R.id.ll_header);
            // button3, the dialog's neutral button, picks from the gallery; button1, the positive
            // one, takes a photo.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button3).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(c).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(c).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
            assertEquals("已取消拍摄", toast());
            PackageInfo pi = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
            // The index is kept so that the entry can be put back once the denial has been
            // checked.
            int cam0 = Arrays.asList(pi.requestedPermissions).indexOf(Manifest.permission.CAMERA);
            pi.requestedPermissions[cam0] = ""; // camera not granted (Robolectric grants the app all it asks)
            click(c, R.id.ll_header);
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            assertEquals("没有授予相机权限,请授予权限", toast());
            pi.requestedPermissions[cam0] = Manifest.permission.CAMERA;
            click(c, R.id.ll_header);
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            ShadowActivity.IntentForResult cam = shadowOf(c).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
            // The camera reply carries an 8 × 8 bitmap in the "data" extra, the shape PhotoUtils
            // reads for a capture.
            shadowOf(c).receiveResult(cam.intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            waitUntil(() -> ((ImageView) c.findViewById(R.id.iv_personal_header)).getDrawable() instanceof RoundedBitmapDrawable);
            // A name that is only a space is rejected on save.
            type(c, R.id.et_personal_name, " ");
            click(c, R.id.right_tv);
            assertEquals("请填写姓名", toast());
            type(c, R.id.et_personal_name, "李雷");
            click(c, R.id.right_tv);
            waitUntil(c::isFinishing);
            // The page's result code is passed back to MainActivity by hand, after which the
            // drawer header must show the new name.
            shadowOf(m).receiveResult(r.intent, shadowOf(c).getResultCode(), null);
            assertEquals("李雷", ((TextView) header(m, R.id.nav_head_name)).getText().toString());
            // Reads the profile straight from the API to check that the server stored both the
            // name and the uploaded photo.
            PersonInfoBean p = ApiClient.getApi().myInfo(u.getUserId(), u.getToken()).toBlocking().first().data;
            assertEquals("李雷", p.getTrueName());
            assertTrue(p.getPhoto().startsWith(server.url() + "/upload/"));
            assertEquals(p.getPhoto(), app().mUserInfoBean.getPhoto());
            // The page, reopened with the same intent, must load the saved name.
            ContainerActivity again = Robolectric.buildActivity(ContainerActivity.class, r.intent).setup().get();
            waitUntil(() -> text(again, R.id.et_personal_name).equals("李雷"));
            type(again, R.id.et_personal_name, "韩梅梅");
            click(again, R.id.right_tv);
            waitUntil(again::isFinishing);
            shadowOf(m).receiveResult(r.intent, shadowOf(again).getResultCode(), null);
            assertEquals("韩梅梅 " + p.getPhoto(), app().mUserInfoBean.getTrueName() + " " + app().mUserInfoBean.getPhoto()); // a name-only save keeps the photo
        } finally {
            // Puts back the name that the earlier wait expects, so a failed assertion does not
            // leave the account changed.
            ApiClient.getApi().updateMyInfo(u.getUserId(), u.getToken(), "", null, "1", "张三").toBlocking().first();
        }
    }

    @Test
    public void settingsOpenDictionaryPagesAndTips() {
        ContainerActivity s = box(2);
        StringBuilder pages = new StringBuilder();
        // Each of the three rows must open BaseWebActivity. Its title and URL path, with the
        // server address cut out, are collected in row order.
        for (int id : new int[]{R.id.ll_user_agreement, R.id.ll_disclaimer, R.id.ll_about_us}) {
            click(s, id);
            Intent in = nextIntent(s, BaseWebActivity.class);
            pages.append(in.getStringExtra("BUNDLE_KEY_TITLE")).append(in.getStringExtra("BUNDLE_KEY_URL").replace(server.url(), " ")).append(';');
        }
        assertEquals("用户协议 /page/userUrl;免责声明 /page/disclaimerUrl;关于我们 /page/aboutUserUrl;", pages.toString());
        // The clear-cache and version rows only show toasts here.
        click(s, R.id.ll_clear_rom);
        assertEquals("清除缓存", toast());
        click(s, R.id.ll_version);
        assertEquals("版本信息", toast());
    }

    private static String tab(MessageActivity a, int i) {
        android.support.v4.app.Fragment f = page(a, i);
        // A page that is missing or not yet laid out reads as empty, so the wait below simply
        // tries again.
        return f == null || f.getView() == null ? "" : screen(f.getView());
    }

    @Test
    public void messagesSplitIntoSystemAndActivityTabs() {
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Waits until both tabs have loaded before checking that each message appears only under
        // its own type.
        waitUntil(() -> tab(a, 0).contains("订单完成提醒") && tab(a, 1).contains("邀请有礼"));
        TabLayout t = (TabLayout) a.findViewById(R.id.order_tablayout);
        assertEquals("系统消息活动消息", "" + t.getTabAt(0).getText() + t.getTabAt(1).getText());
        assertTrue(tab(a, 0).contains("系统升级通知") && !tab(a, 0).contains("端午节优惠"));
        assertTrue(tab(a, 1).contains("端午节优惠") && !tab(a, 1).contains("系统升级通知"));
    }

    @Test
    public void pointsShowTotalAndRecords() {
        ContainerActivity c = box(4);
        rv(c, R.id.point_rc, 4);
        assertEquals("250", text(c, R.id.tv_integral_number));
    }

    @Test
    public void couponsListAndPickModeByOrderAmount() {
        ContainerActivity c = box(5);
        RecyclerView r = rv(c, R.id.coupon_list_recyclerview, 3);
        assertTrue(screen(r).contains("满50减10\n满50.00元可用"));
        // Opened without an amount, the page stays open when a coupon is tapped.
        tap(r, 1);
        assertFalse(c.isFinishing());
        // Opened with the amount 6000, the page is in pick mode. A coupon whose rule that amount
        // misses shows a toast and posts nothing, while a usable one closes the page and posts it.
        ContainerActivity p = box(5, "6000");
        r = rv(p, R.id.coupon_list_recyclerview, 3);
        tap(r, 2);
        assertEquals("当前金额未达到使用规则", toast());
        assertTrue(events.isEmpty());
        tap(r, 1);
        assertTrue(p.isFinishing());
        // The posted data is the tapped CouponListBean, here the one with id "2".
        assertEquals("2", ((CouponListBean) events.get(0).getData()).getCouponId());
        ContainerActivity b = box(5, "6000");
        // Leaving a pick page by the back arrow also finishes it and posts an event of its own.
        click(b, R.id.left_iv);
        assertTrue(b.isFinishing());
        // The pick posted code 1020 and the back arrow posted 1021.
        assertEquals("1020 1021", events.get(0).getEventCode() + " " + events.get(1).getEventCode());
    }

    @Test
    public void nearbyCouriersSortedSearchedAndCalled() {
        // The courier list is ordered by distance from this position.
        app().currentLat = 22.6094; // the device's fix at 深圳北站
        app().currentLon = 114.0292;
        ContainerActivity c = box(1);
        RecyclerView r = rv(c, R.id.rv_main_express_service, 4);
        String s = screen(r);
        // The first row is the nearest courier at 0.1 km, and 中通 must come before 韵达.
        assertTrue(s, s.startsWith("顺丰快递\n王师傅\n13888888888\n0.1km\n圆通快递") && s.indexOf("中通") < s.indexOf("韵达"));
        click(c, R.id.right_iv);
        type(c, R.id.et_express_search, "中");
        // Typing "中" narrows the list to one row before the held-back search starts.
        waitUntil(() -> r.getAdapter().getItemCount() == 1 && r.getChildCount() == 1);
        // The on-screen y of the row before the second search, plus one pixel so that the tap
        // lands inside it.
        float y = row(r, 0).getY() + 1;
        synchronized (server) { // the reply is held back while the user taps the former row
            type(c, R.id.et_express_search, "中通");
            idle();
            for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                r.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 10, y, 0));
            idle();
        }
        // Once the held reply is let through, the list must show only the new result.
        waitUntil(() -> r.getAdapter().getItemCount() == 1 && screen(r).startsWith("中通快递"));
        click(c, R.id.tv_express_cancel);
        // Cancelling the search brings back all four couriers and shows the title bar again.
        rv(c, R.id.rv_main_express_service, 4);
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_express_title_layout).getVisibility());
        tap(r, 0);
        // Tapping the first row starts a dial intent with that courier's number.
        assertEquals("tel:13888888888", dial(c));
    }
}
