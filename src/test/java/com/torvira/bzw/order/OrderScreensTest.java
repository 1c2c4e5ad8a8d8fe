/*
 * Opens each screen for one order directly with an id and the flag extra, waits for the driver's
 * name to arrive, then checks the shown fields, the star level, the call-driver dialog and the
 * back button. The @Before login gives every test a user. open chooses the driver-name view by
 * screen type; shows checks the screen's text and its star level; callDriver expects the dialog to
 * dial and close; home expects back to reach the main screen with clear-top and finish. The last
 * test sends a push broadcast and answers the end-order dialog it produces.
 */
package com.torvira.bzw.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.torvira.bzw.BaseTest;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseDialogActivity;
import com.torvira.bzw.ui.activity.*;
import com.torvira.bzw.ui.widgets.StarView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The screens of one order. */
public class OrderScreensTest extends BaseTest {
    @Before
    public void user() {
        login();
    }

    static <T extends Activity> T open(Class<T> c, String id, String driver) {
        T a = Robolectric.buildActivity(c, new Intent().putExtra("id", id).putExtra("flag", "flag")).setup().get();
        // OrderDetailsActivity shows the driver's name in a different view than the other screens,
        // so the view waited on depends on the class.
        int name = c == OrderDetailsActivity.class ? R.id.tv_driver_name : R.id.tv_my_driver_name;
        waitUntil(() -> text(a, name).equals(driver));
        return a;
    }

    static void shows(Activity a, int star, String... values) {
        String s = screen(a.getWindow().getDecorView());
        for (String v : values) assertTrue(v + " in " + s, s.contains(v));
        // The star view's id also depends on the screen type, and its level must equal star
        // exactly.
        assertEquals(star, ((StarView) a.findViewById(a instanceof OrderDetailsActivity ? R.id.star_order_status : R.id.star_view)).getLevel());
    }

    static void callDriver(Activity a, int id, String tel) {
        click(a, id);
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's message holds the number; dial must then yield a tel: URI for it, after
        // which the dialog is no longer showing.
        assertEquals(tel, ((TextView) d.findViewById(android.R.id.message)).getText());
        assertEquals("tel:" + tel, dial(a));
        assertFalse(d.isShowing());
    }

    static void home(Activity a) {
        click(a, R.id.left_iv);
        // Flags are compared exactly, so any flag besides FLAG_ACTIVITY_CLEAR_TOP fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextIntent(a, MainActivity.class).getFlags());
        assertTrue(a.isFinishing());
    }

    @Test // details of 1003 fill every field; call dialog dials the driver; back goes home with flag, else only closes
    public void orderDetails() {
        OrderDetailsActivity a = open(OrderDetailsActivity.class, "1003", "王大力");
        shows(a, 5, "128", "深圳市", "粤B·D1234", "小货车", "2017-06-03 10:00", "装货", "尾板", "轻拿轻放", "华强北", "张三 13800138000",
                "世界之窗", "李四 13900139000", "BZW201706030003", "2017-06-03 09:00:00", "¥113.5元");
        callDriver(a, R.id.iv_driver_call, "13911112222");
        home(a);
        // Built with no extras, the details screen only finishes on back and starts nothing.
        OrderDetailsActivity b = Robolectric.buildActivity(OrderDetailsActivity.class).setup().get();
        click(b, R.id.left_iv);
        assertTrue(b.isFinishing() && shadowOf(b).getNextStartedActivity() == null);
    }

    @Test // 1003 with its driver; call; price details; cancel; submit opens the screen of the current status; back home
    public void waitForDriving() {
        WaitForDrivingActivity a = open(WaitForDrivingActivity.class, "1003", "王大力");
        shows(a, 5, "128", "深圳市", "粤B·D1234", "华强北\n世界之窗", "¥113.50", "取消订单");
        callDriver(a, R.id.iv_my_driver_call, "13911112222");
        click(a, R.id.tv_price_details);
        assertEquals("1003", nextIntent(a, OrderDetailsActivity.class).getStringExtra("id"));
        click(a, R.id.right_tv);
        assertEquals("0", nextIntent(a, CancelOrderActivity.class).getStringExtra("isWaitFor"));
        String st = server.orderStatus("1003");
        ((TextView) a.findViewById(R.id.tv_remind)).setText("");
        click(a, R.id.submit);
        waitUntil(() -> !text(a, R.id.tv_remind).isEmpty());
        Intent n = shadowOf(a).getNextStartedActivity();
        assertEquals("3".equals(st) ? null : WaitPayActivity.class.getName(), n == null ? null : n.getComponent().getClassName());
        home(a);
    }

    @Test // 1005 to pay: amount due in ll_wait_pay, no cancel
    public void waitPay() {
        WaitPayActivity a = open(WaitPayActivity.class, "1005", "陈勇");
        shows(a, 3, "待支付", "订单已结束，等待支付", "粤A·G9012", "广州塔\n广州南站", "应付金额：\n¥79.20");
        assertFalse(screen(a.getWindow().getDecorView()).contains("取消订单"));
    }

    @Test // 1006: driver shown; no star, then no text refused; sent; 再来一单 goes home; the order is done
    public void evaluate() {
        WaitEvaluateActivity a = open(WaitEvaluateActivity.class, "1006", "刘强");
        shows(a, 4, "56", "粤B·D5678");
        a.orderInfoDetailSuccess(null); // a reply with no order keeps what is shown
        click(a, R.id.submit);
        waitForToast("请选择星级");
        StarView s = (StarView) a.findViewById(R.id.star_view_evaluate);
        // A touch at 70% of the star view's width must give level 4.
        s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, s.getWidth() * 0.7f, 1, 0));
        assertEquals(4, s.getLevel());
        // Whitespace alone counts as no text, and after both refusals the order is still status 6.
        type(a, R.id.et_evaluate, " ");
        click(a, R.id.submit);
        waitForToast("请选择评价内容");
        assertEquals("6", server.orderStatus("1006"));
        type(a, R.id.et_evaluate, "准时 ");
        click(a, R.id.submit);
        waitForToast("评价成功");
        // After success the text is shown without its trailing space, the button reads 再来一单 and
        // the order becomes status 7.
        assertEquals("准时再来一单7", text(a, R.id.tv_evaluate) + text(a, R.id.submit) + server.orderStatus("1006"));
        click(a, R.id.submit);
        // The same button now opens the main screen.
        nextIntent(a, MainActivity.class);
    }

    static BaseDialogActivity push(int button) {
        // The broadcast's title becomes the dialog title and its message is the order id 1003;
        // idle lets the receiver run so BaseDialogActivity is started.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, "司机申请结束订单").putExtra(JPushInterface.EXTRA_MESSAGE, "1003"));
        idle();
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(BaseDialogActivity.class.getName(), i.getComponent().getClassName());
        BaseDialogActivity a = Robolectric.buildActivity(BaseDialogActivity.class, i).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("司机申请结束订单", ((TextView) d.findViewById(android.R.id.title)).getText());
        // button picks the dialog button: button2 refuses and button1 agrees.
        d.findViewById(button).performClick();
        return a;
    }

    @Test // a push opens the end-order dialog of 1003: refuse closes; agree moves it to pay and closes; a failure shows the message and the dialog again
    public void endOrderByPush() {
        BaseDialogActivity a = push(android.R.id.button2);
        waitUntil(a::isFinishing);
        assertEquals("3", server.orderStatus("1003"));
        BaseDialogActivity b = push(android.R.id.button1);
        waitUntil(b::isFinishing);
        assertEquals("5", server.orderStatus("1003"));
        // Order 1003 is already at status 5 after the agree above, so this agree fails: the
        // message is toasted and the dialog shows again while the activity stays open.
        BaseDialogActivity c = push(android.R.id.button1);
        waitForToast("当前订单不可结束");
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && !c.isFinishing());
    }
}
