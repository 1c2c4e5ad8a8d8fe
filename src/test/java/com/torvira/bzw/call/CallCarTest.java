/*
 * Drives the map home screen, the address search, the ride confirmation and the booking screen
 * against the test server, checking the addresses, car types, prices and intents each step
 * produces. main resets the location singleton, builds the home screen and waits for the first
 * reverse-geocoded start address. located logs in, builds the home screen, simulates a GPS fix and
 * waits until the city, address and weight fit that fix. ride opens the confirmation directly from
 * a bean, and estimate polls for a shown price. Each test compares displayed strings with the
 * values the server's data yields, so changing that data changes the expected text.
 */
package com.torvira.bzw.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvira.bzw.App;
import com.torvira.bzw.BaseTest;
import com.torvira.bzw.R;
import com.torvira.bzw.base.ContainerActivity;
import com.torvira.bzw.map.lib.LocationTask;
import com.torvira.bzw.model.bean.AddCommonAddressBean;
import com.torvira.bzw.model.bean.AddressListBean;
import com.torvira.bzw.model.bean.CarPriceDetialsBean;
import com.torvira.bzw.ui.activity.ConfirmOrderActivity;
import com.torvira.bzw.ui.activity.ConfirmUseCarActivity;
import com.torvira.bzw.ui.activity.MainActivity;
import com.torvira.bzw.ui.activity.SearchChooseAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import bzw.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calling a car on the map screen, choosing addresses, the ride confirmation and booking ahead. */
public class CallCarTest extends BaseTest {
    /**
     * Start address expected after located's simulated fix at 22.6094, 114.0292; book also expects
     * it as the first address on the booking screen.
     */
    static final String NORTH = "广东省深圳市龙华区民治街道致远中路28号";

    static MainActivity main() throws Exception {
        Field f = LocationTask.class.getDeclaredField("mLocationTask"); // the singleton keeps a former test's LocationManager
        f.setAccessible(true);
        // Setting the static field to null through reflection lets the activity built below get a
        // new instance rather than the one a previous test left behind.
        f.set(null, null);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default camera's address arrives first, so its reply cannot land after a newer one
        waitUntil(() -> !text(m, R.id.tv_start_point).isEmpty());
        return m;
    }

    static MainActivity located() throws Exception {
        login();
        MainActivity m = main();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(22.6094);
        l.setLongitude(114.0292);
        // Robolectric's shadow LocationManager delivers this fix to the listeners registered with
        // it, which is what moves the start away from the default camera's address.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        // All three must hold before returning: the 0755 city code and the geocoded address come
        // from the fix, and the 0.6吨 weight shows the car-type data has been filled in as well.
        waitUntil(() -> "0755".equals(App.cityCode) && text(m, R.id.tv_start_point).equals(NORTH)
                && text(m, R.id.tv_car_weight).equals("0.6吨"));
        return m;
    }

    /**
     * p holds start latitude, start longitude, end latitude and end longitude in that order; fewer
     * than four values throws ArrayIndexOutOfBoundsException. The bean travels under the extra key
     * bean, the same key the home screen's own launch is read with in stops and chooseAddress.
     */
    static ConfirmUseCarActivity ride(String city, String type, String... p) {
        AddCommonAddressBean b = new AddCommonAddressBean();
        b.setCityCode(city);
        b.setChooseType(type);
        b.setStartLat(p[0]);
        b.setStartLon(p[1]);
        b.setEndLat(p[2]);
        b.setEndLon(p[3]);
        return Robolectric.buildActivity(ConfirmUseCarActivity.class, new Intent(app(), ConfirmUseCarActivity.class).putExtra("bean", b)).setup().get();
    }

    /**
     * Compares the exact text, so callers pass the formatted string, such as 约¥44.87, not a
     * number.
     */
    static void estimate(Activity a, String shown) {
        waitUntil(() -> text(a, R.id.tv_estimated_price).equals(shown));
    }

    @Test // locate, start address and city, nearby cars, types and start price, popup (1025), pan to an unopened city
    public void callCar() throws Exception {
        MainActivity m = located();
        AMap map = ((MapView) m.findViewById(R.id.map)).getMap();
        // The last step of this test expects one marker where no cars are, so one marker counted
        // here is not a car.
        waitUntil(() -> map.getMapScreenMarkers().size() == 3);
        // Tapping position 1 of the type strip selects the type whose start price is 45.0.
        tap((RecyclerView) m.findViewById(R.id.recyclerview_main), 1);
        waitUntil(() -> text(m, R.id.tv_car_price).equals("起步价¥45.0元"));
        click(m, R.id.iv_main_showall);
        // The show-all button opens a PopupWindow listing the types; choosing position 2 there
        // must update the same price and weight fields as the strip, to 80.0 and 1.5 tonnes.
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        tap((RecyclerView) pop.getContentView(), 2);
        waitUntil(() -> text(m, R.id.tv_car_price).equals("起步价¥80.0元") && text(m, R.id.tv_car_weight).equals("1.5吨"));
        // Panning to a Dongguan point triggers a new address lookup and a city check; the city has
        // no service, so a toast appears, yet the start address below still changes.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.0207, 113.7518), 16));
        waitForToast("该城市暂未开通服务");
        assertEquals("广东省东莞市南城街道南城街道鸿福路97号", text(m, R.id.tv_start_point));
        waitUntil(() -> map.getMapScreenMarkers().size() == 1); // no car here: the former search's cars have left the map
    }

    @Test // the car-type guard: with no car types from the server, start, stop, end and booking only toast
    public void noCarTypeNoAddress() throws Exception {
        login();
        // Reflection reaches the server's private JSON database so the car types can be swapped
        // for an empty array for this test only.
        Field f = StubServer.class.getDeclaredField("db");
        f.setAccessible(true);
        JsonObject db = (JsonObject) f.get(server);
        JsonElement types;
        // The swap and the restore both synchronize on server, so they cannot interleave with each
        // other or with server code that locks the same object.
        synchronized (server) {
            types = db.remove("carTypes");
            db.add("carTypes", new JsonArray());
        }
        // The finally block puts the removed types back even when an assertion fails, leaving the
        // database as it was found.
        try {
            MainActivity m = main();
            Thread.sleep(300);
            idle(); // the empty list has arrived
            // No toast at this point: the empty type list is not reported when it arrives, only
            // when an action needs a type.
            assertNull(toast());
            // The add-stop click comes first so that a stop row with tv_middle_address1 exists for
            // the loop to click.
            click(m, R.id.iv_common_address_add);
            int toasts = ShadowToast.shownToastCount();
            for (int id : new int[]{R.id.tv_start_point, R.id.tv_middle_address1, R.id.tv_end_point, R.id.ll_tv_order})
                click(m, id);
            // Four clicks give four new toasts, so each of start, stop, end and booking is refused
            // on its own, the last reading 请选择车辆类型, and no activity starts.
            assertEquals(toasts + 4, ShadowToast.shownToastCount());
            assertEquals("请选择车辆类型", toast());
            assertNull(shadowOf(m).getNextStartedActivity());
        } finally {
            synchronized (server) {
                db.add("carTypes", types);
            }
        }
    }

    @Test // stop rules: three rows at most; removing one drops its stop and moves the next up; the route goes through it
    public void stops() throws Exception {
        MainActivity m = located();
        // Four presses: three create rows and the fourth is refused with a toast, which leaves the
        // container at three children.
        for (int i = 0; i < 4; i++) click(m, R.id.iv_common_address_add);
        waitForToast("最多添加三个停靠地");
        ViewGroup c = (ViewGroup) m.findViewById(R.id.ll_middle_address_container);
        assertEquals(3, c.getChildCount());
        String[] stops = {"华强北", "世界之窗"};
        for (int i = 0; i < 2; i++) {
            // Only the first two rows get places through the search screen; the third row stays
            // empty.
            c.getChildAt(i).findViewById(R.id.tv_middle_address1).performClick();
            pick(m, stops[i]);
        }
        // Removing row 0 deletes its view, so the former second row, 世界之窗, becomes child 0.
        c.getChildAt(0).findViewById(R.id.iv_middle_address1).performClick();
        assertEquals(2, c.getChildCount());
        assertEquals("世界之窗", ((TextView) c.getChildAt(0).findViewById(R.id.tv_middle_address1)).getText().toString());
        click(m, R.id.tv_end_point);
        pick(m, "深圳湾公园");
        ConfirmUseCarActivity r = next(m, ConfirmUseCarActivity.class);
        // The bean handed to the confirmation carries only the remaining stop: through title 1 is
        // 世界之窗 and through title 2 is null, the empty second row adding nothing.
        AddCommonAddressBean b = (AddCommonAddressBean) r.getIntent().getSerializableExtra("bean");
        assertEquals("世界之窗", b.getThroughTitle1());
        assertNull(b.getThroughTitle2());
        estimate(r, "约¥53.29");
    }

    @Test // keyword → places → a pick posts 1010 and returns the bean; 常用地址 → routes in call mode (1023)
    public void chooseAddress() throws Exception {
        MainActivity m = located();
        click(m, R.id.tv_start_point);
        // pick returns the search screen, which must have finished with a result whose address
        // extra holds the chosen place; the home screen then turns it into the full address below.
        SearchChooseAddressActivity s = pick(m, "华强北");
        assertTrue(s.isFinishing());
        assertEquals("华强北", ((AddressListBean) shadowOf(s).getResultIntent().getSerializableExtra("address")).getTitle());
        waitUntil(() -> text(m, R.id.tv_start_point).equals("广东省深圳市福田区华强北街道华强北路1号"));
        click(m, R.id.tv_end_point);
        SearchChooseAddressActivity e = next(m, SearchChooseAddressActivity.class);
        // The common-address link opens the saved routes in a ContainerActivity whose order extra
        // is call.
        click(e, R.id.tv_common_address);
        Intent i = nextIntent(e, ContainerActivity.class);
        assertEquals("call", i.getStringExtra("order"));
        ContainerActivity routes = Robolectric.buildActivity(ContainerActivity.class, i).setup().get();
        // Choosing route 0 closes the list and sends the home screen straight to the ride
        // confirmation with both ends, 深圳北站 to 华强北.
        tap((RecyclerView) routes.findViewById(R.id.common_use_address_rc), 0);
        assertTrue(routes.isFinishing());
        AddCommonAddressBean b = (AddCommonAddressBean) next(m, ConfirmUseCarActivity.class).getIntent().getSerializableExtra("bean");
        assertEquals("深圳北站-华强北", b.getStartTitle() + "-" + b.getEndTitle());
        ((MapView) m.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5363, 113.9732), 16));
        waitUntil(() -> text(m, R.id.tv_start_point).endsWith("深南大道9037号")); // a later pan only moves the start
        // Nothing was started by the pan, so the chosen route does not reopen the confirmation.
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test // picking the end opens the ride confirmation: distance, estimate, type change re-estimates, submit
    public void confirmRide() throws Exception {
        MainActivity m = located();
        click(m, R.id.tv_end_point);
        pick(m, "世界之窗");
        ConfirmUseCarActivity c = next(m, ConfirmUseCarActivity.class);
        estimate(c, "约¥44.87");
        // Selecting type 1 in the confirmation's own strip triggers a fresh estimate, from 44.87
        // up to 64.82.
        tap((RecyclerView) c.findViewById(R.id.recyclerview_main), 1);
        estimate(c, "约¥64.82");
        click(c, R.id.submit);
        Intent i = nextIntent(c, ConfirmOrderActivity.class);
        // The order screen gets the price bean (start price 4500), distance 9956, isOrder false
        // for a ride now, choose type 2 and the end title; they are joined into one string so a
        // mismatch shows every value at once.
        assertEquals("4500 9956 false 2 世界之窗", ((CarPriceDetialsBean) i.getSerializableExtra("priceBean")).getStartPrice() + " "
                + i.getIntExtra("distance", 0) + " " + i.getBooleanExtra("isOrder", true) + " "
                + ((AddCommonAddressBean) i.getSerializableExtra("orderBean")).getChooseType() + " "
                + ((AddCommonAddressBean) i.getSerializableExtra("orderBean")).getEndTitle());
    }

    @Test // the estimate: a type the city has no price for gives none, and submit waits for one
    public void noPrice() {
        // Guangzhou, type 4 and explicit coordinates: the city has no price for this type, so no
        // estimate ever arrives.
        ConfirmUseCarActivity g = ride("020", "4", "23.1066", "113.3245", "22.9887", "113.2691");
        waitForToast("该城市暂无此车型价格");
        click(g, R.id.submit);
        // Submit is refused while the field still reads 计算中..., and no order screen opens.
        waitForToast("正在计算价格，请稍候");
        assertEquals("计算中...", text(g, R.id.tv_estimated_price));
        assertNull(shadowOf(g).getNextStartedActivity());
    }

    @Test // booking ahead opens the order screen with isOrder true and no route; it fetches the price, so a route gets an estimate
    public void book() throws Exception {
        MainActivity m = located();
        click(m, R.id.ll_tv_order);
        ConfirmOrderActivity o = next(m, ConfirmOrderActivity.class);
        assertTrue(o.getIntent().getBooleanExtra("isOrder", false));
        // The booking screen's text begins with its title, the located start address and an empty
        // destination placeholder, so no end is prefilled.
        assertTrue(screen(o.getWindow().getDecorView()).startsWith("预约用车\n" + NORTH + "\n[目的地]"));
        // ConfirmOrderTest.route picks saved route 0 as the destination; the price the booking
        // screen already fetched then yields ¥42.50.
        ConfirmOrderTest.route(o, R.id.tv_end_point);
        estimate(o, "¥42.50");
        click(o, R.id.ll_coupon);
        // The coupon list receives 4250 in its order extra, matching the ¥42.50 shown.
        assertEquals("4250", nextIntent(o, ContainerActivity.class).getStringExtra("order"));
    }
}
