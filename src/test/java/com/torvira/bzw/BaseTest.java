package com.torvira.bzw;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.base.ContainerActivity;
import com.torvira.bzw.model.bean.UserInfoBean;
import com.torvira.bzw.ui.activity.SearchChooseAddressActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import bzw.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stub server once and points the app at it; helpers to drive screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseTest {
    protected static final String TEL = "13800138000", PWD = "123456";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("bzw.base_url", server.url());
            System.setProperty("bzw.amap_url", server.url());
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), at most 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs the seed user in through the backend and keeps it as the app's current user. */
    protected static UserInfoBean login() {
        UserInfoBean user = ApiClient.getApi().login(TEL, App.stringToMD5(PWD)).toBlocking().first().data;
        App.getInstance().setmUserInfoBean(user);
        return user;
    }

    /** The activity the given one starts next, checked to be of the class, and started in its turn. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, nextIntent(from, cls)).setup().get();
    }

    /** The intent of the activity the given one starts next (waited for), checked to be of the class. */
    protected static Intent nextIntent(Activity from, Class<?> cls) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A ContainerActivity showing the page of the key, with the "order" extra when given. */
    protected static ContainerActivity box(int key, String... order) {
        Intent i = new Intent(app(), ContainerActivity.class).putExtra("Container_Key", key);
        if (order.length > 0) i.putExtra("order", order[0]);
        return Robolectric.buildActivity(ContainerActivity.class, i).setup().get();
    }

    /** The list once it holds the number of rows and shows some. */
    protected static RecyclerView rv(Activity a, int id, int rows) {
        RecyclerView r = a.findViewById(id);
        waitUntil(() -> r.getAdapter().getItemCount() == rows && r.getChildCount() > 0);
        return r;
    }

    /** The view of the row, scrolled to and laid out. */
    protected static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static void tap(RecyclerView rv, int i) {
        row(rv, i).performClick();
        idle();
    }

    /** The page at the position of a FragmentPagerAdapter on R.id.order_viewpager, or null before it is made. */
    protected static Fragment page(FragmentActivity a, int i) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_viewpager + ":" + i);
    }

    /** Confirms the latest call dialog; returns the number dialled. */
    protected static String dial(Activity a) {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    /** In the address search the activity opens next: searches the place and picks the row that shows it. */
    protected static SearchChooseAddressActivity pick(Activity from, String place) {
        SearchChooseAddressActivity s = next(from, SearchChooseAddressActivity.class);
        type(s, R.id.et_search_address, place);
        ListView lv = (ListView) s.findViewById(R.id.lv_address);
        waitUntil(() -> lv.getCount() > 0);
        shadowOf(lv).clickFirstItemContainingText(place);
        idle();
        return s;
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What a screen shows: the texts (and empty fields' hints) of its visible views, one a line. */
    protected static String screen(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().length() > 0 ? t.getText().toString()
                    : t.getHint() != null ? "[" + t.getHint() + "]" : v instanceof EditText ? "[ ]" : "";
            if (!s.isEmpty()) out.append(s).append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }
}
