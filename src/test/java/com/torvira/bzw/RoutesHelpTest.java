/*
 * Drives the common-route list, invite, help, call-centre, question-details and feedback screens
 * against the stub server, with the seed user logged in through the API before each test. Pages
 * open as ContainerActivity under a numeric key. Lists are read once they hold the expected row
 * count, and visible texts are compared as newline-joined strings. Route tests remove what they
 * add, so three seed routes stay the starting point.
 */
package com.torvira.bzw;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.obsessive.library.eventbus.EventCenter;
import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.base.ContainerActivity;
import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.ui.activity.CommonQuestionDetialsActivity;
import com.torvira.bzw.ui.activity.FeedBackActivity;
import com.torvira.bzw.ui.activity.SearchChooseAddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Common routes, invite, help, call centre, question details and feedback. */
public class RoutesHelpTest extends BaseTest {
    @Before
    public void in() {
        // Every page here loads data with the current user's id and token.
        login();
    }

    /** Taps the view, picks the place in the address search it opens, and returns the pick to the page. */
    private static void pick(ContainerActivity c, int id, String place) {
        c.findViewById(id).performClick();
        SearchChooseAddressActivity s = pick(c, place);
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // search's result is handed to the page, matched by the search's intent.
        shadowOf(c).receiveResult(s.getIntent(), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    @Test
    public void routeAddedEditedAndSwipeDeleted() {
        ContainerActivity list = box(10);
        // The seed user starts with three routes.
        RecyclerView r = rv(list, R.id.common_use_address_rc, 3);
        click(list, R.id.ll_add_address);
        ContainerActivity add = next(list, ContainerActivity.class);
        assertEquals("添加常用路线", text(add, R.id.tv_title));
        pick(add, R.id.tv_add_start, "深圳北");
        click(add, R.id.right_tv);
        // A start without an end must be refused before anything is saved.
        assertEquals("请选择终点", toast());
        pick(add, R.id.tv_add_end, "华强北");
        click(add, R.id.right_tv);
        waitUntil(add::isFinishing);
        rv(list, R.id.common_use_address_rc, 4);
        // The search for "深圳北" picks the row showing "深圳北站", and that text is what the new fourth
        // row shows.
        assertEquals("深圳北站\n华强北\n", screen(row(r, 3)));
        tap(r, 3);
        ContainerActivity edit = next(list, ContainerActivity.class);
        assertEquals("修改常用路线 深圳北站", text(edit, R.id.tv_title) + " " + text(edit, R.id.tv_add_start));
        pick(edit, R.id.tv_add_end, "世界之窗");
        click(edit, R.id.right_tv);
        waitUntil(() -> edit.isFinishing() && r.getAdapter().getItemCount() == 4);
        View v = row(r, 3);
        assertEquals("深圳北站\n世界之窗\n", screen(v));
        // A drag from 80 % of the row width to 200 px left of there reveals the row's second
        // child, a menu whose first child deletes the route.
        float x = v.getWidth() * 0.8f, y = v.getY() + v.getHeight() / 2f;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}})
            r.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], x - e[1], y, 0));
        View menu = ((ViewGroup) v).getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        ((ViewGroup) menu).getChildAt(0).performClick();
        rv(list, R.id.common_use_address_rc, 3);
        assertEquals("删除成功", toast());
    }

    @Test
    public void routesPageUntilEmptyAndRefresh() throws Exception {
        UserInfoBean u = app().mUserInfoBean;
        List<String> mine = new ArrayList<>();
        try {
            // Twenty added routes plus the three seed routes make 23, which the list loads ten a
            // page.
            for (int i = 0; i < 20; i++)
                mine.add(ApiClient.getApi().saveCommonRoute(u.getUserId(), u.getToken(), null, "起点" + i, "", "22.6", "114.0",
                        "终点" + i, "", "22.5", "114.1").toBlocking().first().data);
            ContainerActivity c = box(10);
            RecyclerView r = rv(c, R.id.common_use_address_rc, 10);
            String token = u.getToken();
            u.setToken("expired"); // a failed load-more asks for the same page next time
            r.scrollBy(0, 5000);
            waitForToast("登录已失效，请重新登录");
            u.setToken(token);
            for (int i = 0; i < 2; i++) { // the second scroll comes while page 2 is in flight and asks for nothing
                r.scrollBy(0, -300);
                r.scrollBy(0, 5000);
            }
            rv(c, R.id.common_use_address_rc, 20);
            // Sleeping and idling shows that the second scroll added no page.
            Thread.sleep(300);
            idle();
            assertEquals(20, r.getAdapter().getItemCount());
            waitUntil(() -> {
                r.scrollBy(0, -300);
                r.scrollBy(0, 5000);
                return "没有更多数据了".equals(toast());
            });
            // Page 3 holds the last three rows, and the next request gets the no-more toast.
            assertEquals(23, r.getAdapter().getItemCount());
            EventBus.getDefault().post(new EventCenter(1007)); // a saved route reloads page 1; the list scrolls meanwhile
            r.scrollBy(0, -5000);
            rv(c, R.id.common_use_address_rc, 10);
            waitUntil(() -> {
                if (r.getAdapter().getItemCount() == 20) return true; // load-more goes on from page 2
                r.scrollBy(0, -300);
                r.scrollBy(0, 5000);
                return false;
            });
            ((SwipeRefreshLayout.OnRefreshListener) c.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
            rv(c, R.id.common_use_address_rc, 10);
        } finally {
            // Deleting in finally keeps the added routes from reaching other tests even when an
            // assertion fails.
            for (String id : mine) ApiClient.getApi().delCommonRoute(u.getUserId(), u.getToken(), id).toBlocking().first();
        }
    }

    @Test
    public void inviteSharesDictionaryTextAndLink() {
        ContainerActivity c = box(6);
        waitUntil(() -> text(c, R.id.tv_invite_link).equals(server.url() + "/page/inviteFriend"));
        click(c, R.id.btn_share);
        // The share button starts a chooser whose wrapped intent carries the text and the link
        // from the server.
        Intent chooser = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("叫货车就用它，注册即送优惠券！\n" + server.url() + "/page/inviteFriend",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpOpensQuestionAndFeedback() {
        ContainerActivity c = box(8);
        RecyclerView r = rv(c, R.id.help_rc, 3);
        assertEquals("如何叫车？\n如何取消订单？\n费用如何计算？\n", screen(r));
        tap(r, 1);
        // Tapping the second row opens details for question id 2.
        assertEquals(2, nextIntent(c, CommonQuestionDetialsActivity.class).getIntExtra("QUESTION_ID", -1));
        click(c, R.id.tv_feed_back);
        nextIntent(c, FeedBackActivity.class);
    }

    @Test
    public void callCentreCallsHotlineAfterConfirming() {
        ContainerActivity c = box(9);
        waitUntil(() -> text(c, R.id.tv_hotline).equals("4008001234"));
        click(c, R.id.btn_call);
        // dial confirms the dialog the call button shows and returns the tel: URI started.
        assertEquals("tel:4008001234", dial(c));
    }

    @Test
    public void questionDetailsShowNonEmptyOptions() {
        Intent i = new Intent(app(), CommonQuestionDetialsActivity.class).putExtra("QUESTION_ID", 2);
        CommonQuestionDetialsActivity a = Robolectric.buildActivity(CommonQuestionDetialsActivity.class, i).setup().get();
        RecyclerView r = rv(a, R.id.question_rc, 2);
        assertEquals("如何取消订单？ 司机接单前可在订单中取消。", text(a, R.id.tv_title) + " " + text(a, R.id.tv_profile));
        assertEquals("打开我的订单\n点击取消订单\n", screen(r));
        // An id the server does not know must end in the "问题不存在" toast.
        Robolectric.buildActivity(CommonQuestionDetialsActivity.class, i.putExtra("QUESTION_ID", 99)).setup();
        waitForToast("问题不存在");
    }

    @Test
    public void feedbackCountsRefusesEmptyAndSubmits() {
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(f, R.id.submit);
        // An empty submit is refused without a server reply, so the toast is checked at once.
        assertEquals("请输入反馈内容", toast());
        type(f, R.id.give_your_device, "很好用");
        // The counter shows characters typed out of 200; "很好用" is three.
        assertEquals("3/200", text(f, R.id.tv_length));
        type(f, R.id.give_your_tel, TEL);
        click(f, R.id.submit);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(f.isFinishing());
    }
}
