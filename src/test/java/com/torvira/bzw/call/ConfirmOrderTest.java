/*
 * Exercises the order screen reached from a ride confirmation or opened as a booking: replacing
 * the route, picking time, contacts, coupon and options, submitting, and the checks that block
 * submitting. Robolectric records started activities instead of running them, so the helpers drive
 * each sub-screen by hand. route opens the saved routes in order mode and taps the first; contact
 * fills the contact form and feeds its result back through receiveResult; dialog clicks a row and
 * waits for a new alert dialog. order follows the total from ¥30.00 to ¥42.50 and, with a coupon,
 * ¥37.50.
 */
package com.torvira.bzw.call;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torvira.bzw.BaseTest;
import com.torvira.bzw.R;
import com.torvira.bzw.base.ContainerActivity;
import com.torvira.bzw.model.bean.AddCommonAddressBean;
import com.torvira.bzw.ui.activity.ConfirmOrderActivity;
import com.torvira.bzw.ui.activity.ContractActivity;
import com.torvira.bzw.ui.activity.WaitForDrivingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The order screen, its contacts and its validation. */
public class ConfirmOrderTest extends BaseTest {

    static <T extends Activity> T start(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * row is whichever view opens the saved routes; the list must be in order mode, unlike the
     * call mode used from the search screen, and row 0 is the 深圳北站 to 华强北 route.
     */
    static void route(ConfirmOrderActivity o, int row) {
        click(o, row);
        Intent i = nextIntent(o, ContainerActivity.class);
        assertEquals("order", i.getStringExtra("order"));
        tap((RecyclerView) start(ContainerActivity.class, i).findViewById(R.id.common_use_address_rc), 0);
    }

    static void contact(ConfirmOrderActivity o, int row, String name, String tel) {
        click(o, row);
        Intent i = nextIntent(o, ContractActivity.class);
        ContractActivity c = start(ContractActivity.class, i);
        type(c, R.id.et_send_name, name);
        type(c, R.id.et_send_tel, tel);
        click(c, R.id.right_tv);
        // The form's result code and intent are handed back to the order screen by hand; this is
        // the only way the names reach it in these tests.
        shadowOf(o).receiveResult(i, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    static AlertDialog dialog(Activity a, int id) {
        // The latest dialog is captured before the click and compared by identity, so an older
        // dialog still on record is not taken for the new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(a, id);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test // route replaced from common routes (1022), time, contacts, coupon, services, tip, toggles, remark, submit
    public void order() {
        login();
        // Shenzhen, type 1 and fixed coordinates give a 约¥30.00 estimate, the starting total on
        // the order screen.
        Activity c = CallCarTest.ride("0755", "1", "22.5363", "113.9732", "22.5178", "113.9546");
        CallCarTest.estimate(c, "约¥30.00");
        click(c, R.id.submit);
        ConfirmOrderActivity o = next(c, ConfirmOrderActivity.class);
        assertEquals("¥30.00", text(o, R.id.tv_total_price));
        route(o, R.id.tv_end_point);
        // Replacing the end from the saved routes recomputes the total to ¥42.50.
        waitUntil(() -> text(o, R.id.tv_total_price).equals("¥42.50"));
        assertEquals("深圳北站-华强北", text(o, R.id.tv_start_point) + "-" + text(o, R.id.tv_end_point));
        dialog(o, R.id.ll_picktime_start).getButton(BUTTON_POSITIVE).performClick();
        idle();
        // The time needs a second confirm on the latest alert dialog once idle has run pending
        // work; the field then holds a time shaped like yyyy-MM-dd HH:mm.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(o, R.id.tv_start_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        contact(o, R.id.ll_send, "张三", "13800138001");
        contact(o, R.id.ll_receiver, "李四", "13800138002");
        assertEquals("张三 13800138001|李四 13800138002", text(o, R.id.tv_send_name) + "|" + text(o, R.id.tv_receiver_name));
        click(o, R.id.ll_coupon);
        Intent i = nextIntent(o, ContainerActivity.class);
        assertEquals("4250", i.getStringExtra("order"));
        tap((RecyclerView) start(ContainerActivity.class, i).findViewById(R.id.coupon_list_recyclerview), 0);
        // Picking the first coupon lowers the total from ¥42.50 to ¥37.50.
        waitUntil(() -> text(o, R.id.tv_total_price).equals("¥37.50"));
        // Each option row opens a list dialog, and a fixed item index is chosen in each.
        shadowOf(dialog(o, R.id.ll_base_service)).clickOnItem(0);
        shadowOf(dialog(o, R.id.ll_update)).clickOnItem(1);
        shadowOf(dialog(o, R.id.give_change)).clickOnItem(1);
        click(o, R.id.iv_choose_driver);
        type(o, R.id.et_remark, "易碎品");
        click(o, R.id.submit_order);
        WaitForDrivingActivity w = next(o, WaitForDrivingActivity.class);
        // Submitting creates the order and opens the waiting screen; the server holds status 1 for
        // the new id, and that screen shows ¥42.50, the total from before the coupon.
        assertEquals("1", server.orderStatus(w.getIntent().getStringExtra("id")));
        waitUntil(() -> text(w, R.id.tv_total_price).equals("¥42.50"));
        assertEquals("深圳北站-华强北", text(w, R.id.start_address) + "-" + text(w, R.id.tv_down_address));
    }

    @Test // order validation (a booking): a type without a price in the city is told; the end address, the sender, the receiver and the time are required
    public void orderNeeds() {
        login();
        AddCommonAddressBean b = new AddCommonAddressBean();
        // A booking bean with only city 020 and type 4 and no addresses, so each required field
        // can be found missing in turn.
        b.setCityCode("020");
        b.setChooseType("4");
        ConfirmOrderActivity o = start(ConfirmOrderActivity.class, new Intent(app(), ConfirmOrderActivity.class)
                .putExtra("orderBean", b).putExtra("isOrder", true));
        waitForToast("该城市暂无此车型价格");
        click(o, R.id.submit_order);
        waitForToast("请选择目的地");
        // route clicks the add button instead of the end field; the same order-mode list opens and
        // the picked route supplies the missing destination.
        route(o, R.id.iv_common_address_add);
        click(o, R.id.submit_order);
        waitForToast("请填写发货人");
        contact(o, R.id.ll_send, "张三", "13800138001");
        click(o, R.id.submit_order);
        waitForToast("请填写收货人");
        contact(o, R.id.ll_receiver, "李四", "13800138002");
        click(o, R.id.submit_order);
        waitForToast("请选择用车时间");
        // With every field but the time filled, submit still stops at the time and starts nothing.
        assertNull(shadowOf(o).getNextStartedActivity());
    }

    @Test // empty name and malformed phone refused; the receiver page replies with result 115
    public void contract() {
        // send_key receiver switches the form to the 收货人 title and to a receiver result.
        ContractActivity c = start(ContractActivity.class, new Intent(app(), ContractActivity.class).putExtra("send_key", "receiver"));
        assertEquals("收货人", text(c, R.id.tv_send_title));
        click(c, R.id.right_tv);
        waitForToast("请输入姓名");
        type(c, R.id.et_send_name, "李四");
        // Ten digits fail the phone check; the eleven-digit number below passes.
        type(c, R.id.et_send_tel, "1380013800");
        click(c, R.id.right_tv);
        waitForToast("请输入正确的手机号");
        assertFalse(c.isFinishing());
        type(c, R.id.et_send_tel, "13800138002");
        click(c, R.id.right_tv);
        Intent r = shadowOf(c).getResultIntent();
        // Result code 115 with type, name and tel extras is the reply contact passes back to the
        // order screen.
        assertEquals("115 receiver 李四 13800138002", shadowOf(c).getResultCode() + " " + r.getStringExtra("type") + " "
                + r.getStringExtra("name") + " " + r.getStringExtra("tel"));
    }
}
