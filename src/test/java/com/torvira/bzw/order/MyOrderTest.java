/*
 * Checks the my-orders list reached from the drawer, its five status tabs and what tapping a row's
 * status label opens, plus cancelling order 1002. tab selects a tab, waits for its page and
 * returns that page's list; seedRow builds a fresh list on the first tab and finds the row with a
 * given order time. statusRouting compares each tab's row count with what the API returns for the
 * same status, then maps every row's label through LABEL to the screen it should start.
 */
package com.torvira.bzw.order;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torvira.bzw.BaseTest;
import com.torvira.bzw.R;
import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.ui.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My orders and status routing, and cancelling an order. */
public class MyOrderTest extends BaseTest {
    /**
     * A row's label is looked up here and its index picks the target screen in statusRouting; any
     * other label, such as 已取消, gives -1 and must start nothing.
     */
    static final String[] LABEL = {"待派单", "派单中", "司机已接单", "待支付", "待评价"};

    static RecyclerView tab(MyOrderActivity a, int tab) {
        ((TabLayout) a.findViewById(R.id.order_tablayout)).getTabAt(tab).select();
        // The page is waited for after the select rather than assumed to exist when the tab
        // changes.
        waitUntil(() -> page(a, tab) != null);
        return (RecyclerView) page(a, tab).getView().findViewById(R.id.order_recyclerview);
    }

    static String t(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View seedRow(String time) {
        RecyclerView rv = tab(Robolectric.buildActivity(MyOrderActivity.class).setup().get(), 0);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // The loop has no bound and keeps asking row for higher indexes until the time matches, so
        // the order with that time must be on the list.
        for (int i = 0; ; i++) if (t(row(rv, i), R.id.tv_order_time).equals(time)) return row(rv, i);
    }

    @Test // drawer → my orders; the to-pay tab lists 1005, whose details label opens its details
    public void myOrdersFromDrawer() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_order, 0);
        MyOrderActivity a = next(main, MyOrderActivity.class);
        TabLayout tabs = (TabLayout) a.findViewById(R.id.order_tablayout);
        assertEquals("全部待派单进行中待支付待评价", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText()
                + tabs.getTabAt(2).getText() + tabs.getTabAt(3).getText() + tabs.getTabAt(4).getText());
        // Tab 3 is 待支付; its first row is order 1005, showing time, status, both ends, price and
        // the 查看详情 label.
        View r = row(tab(a, 3), 0);
        assertEquals("2017-06-05 09:00:00\n待支付\n广州塔\n广州南站\n¥79.20\n查看详情\n", screen(r));
        r.findViewById(R.id.tv_checkout_status).performClick();
        assertEquals("1005", nextIntent(a, OrderDetailsActivity.class).getStringExtra("id"));
    }

    @Test // every row of every tab: the tab's status only; its status label opens the screen of its status (1/2 cancel with isWaitFor 0/1), 4 and 7 none
    public void statusRouting() {
        UserInfoBean u = login();
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // to is indexed by a row's label index; status is indexed by tab, with tab 0 listing all
        // orders through a null filter.
        Class<?>[] to = {CancelOrderActivity.class, CancelOrderActivity.class, WaitForDrivingActivity.class, WaitPayActivity.class, WaitEvaluateActivity.class};
        String[] status = {null, "1", "3", "5", "6"};
        for (int tab = 0; tab < 5; tab++) {
            RecyclerView rv = tab(a, tab);
            // The expected count comes from calling the API directly with the same user, status,
            // page size 10 and page 1, blocking on the first reply.
            int n = ApiClient.getApi().myOrderInfo(u.getUserId(), u.getToken(), status[tab], 10, 1).toBlocking().first().data.size();
            waitUntil(() -> rv.getAdapter().getItemCount() == n);
            for (int i = 0; i < n; i++) {
                View r = row(rv, i);
                int k = Arrays.asList(LABEL).indexOf(t(r, R.id.tv_order_status_type));
                // Tab 1 is titled 待派单, which is LABEL[0], so tab 1 maps to index 0; tabs 2 to 4
                // match LABEL at their own index.
                if (tab > 0) assertEquals(LABEL[tab == 1 ? 0 : tab], t(r, R.id.tv_order_status_type));
                r.findViewById(R.id.tv_order_status_type).performClick();
                Intent in = shadowOf(a).getNextStartedActivity();
                // Unknown labels start nothing; known ones start to[k], the two cancel screens
                // with isWaitFor 0 or 1 and the rest with none, and every started screen gets an
                // id.
                assertEquals(k < 0 ? null : to[k].getName(), in == null ? null : in.getComponent().getClassName());
                if (k >= 0) assertEquals(k < 2 ? "" + k : null, in.getStringExtra("isWaitFor"));
                if (k >= 0) assertNotNull(in.getStringExtra("id"));
            }
        }
    }

    @Test // 1002 (派单中) → reasons from the dictionary; none chosen is refused; cancelled with one, listed as cancelled
    public void cancelOrder() {
        login();
        View r = seedRow("2017-06-02 09:00:00");
        assertEquals("派单中", t(r, R.id.tv_order_status_type));
        r.findViewById(R.id.tv_order_status_type).performClick();
        CancelOrderActivity c = next((MyOrderActivity) r.getContext(), CancelOrderActivity.class);
        RadioGroup g = (RadioGroup) c.findViewById(R.id.rg_cancel_reason);
        // Four radio buttons appear once the reason dictionary has loaded.
        waitUntil(() -> g.getChildCount() == 4);
        assertTrue(screen(c.getWindow().getDecorView()).contains("正在为您指派司机，请选择取消原因\n行程有变\n司机太远\n叫错车型\n其他原因\n"));
        click(c, R.id.submit);
        waitForToast("请选择取消原因");
        // The refused submit leaves order 1002 at server status 2.
        assertEquals("2", server.orderStatus("1002"));
        g.getChildAt(1).performClick();
        click(c, R.id.submit);
        waitForToast("取消成功");
        assertTrue(c.isFinishing());
        // A newly built list reads the orders again and shows the same row as 已取消.
        assertEquals("已取消", t(seedRow("2017-06-02 09:00:00"), R.id.tv_order_status_type));
    }
}
