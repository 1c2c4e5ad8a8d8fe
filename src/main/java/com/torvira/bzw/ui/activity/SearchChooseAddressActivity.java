/*
 * Lets the user type a place name, queries the Amap place text search for the current App.cityCode
 * on each edit, and lists the results by name and address. Tapping a row turns it into an
 * AddressListBean. It posts that bean on the EventBus when the screen was opened for one of the
 * five call-car keys, returns it as the "address" result and closes. The common-address link,
 * shown only when a key was passed, opens another container screen instead and closes this one.
 */
package com.torvira.bzw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.base.BaseMvpActivity;
import com.torvira.bzw.base.BasePresenter;
import com.torvira.bzw.map.lib.RegeocodeTask;
import com.torvira.bzw.model.bean.AddressListBean;
import com.torvira.bzw.ui.fragment.main.CallCarFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 搜索并选择地址：选中后按 CONFIRM_KEY 发出事件（起点 1010、终点 1011、停靠地 1012-1014），
 * 同时作为结果（"address"）返回
 */
public class SearchChooseAddressActivity extends BaseMvpActivity {

    /**
     * Order matters: a key's index is added to 1010 to build the event code, so moving an entry
     * changes the code its address is posted under.
     */
    private static final List<String> KEYS = Arrays.asList(CallCarFragment.START, CallCarFragment.END,
            CallCarFragment.MIDDLE_ONE, CallCarFragment.MIDDLE_TWO, CallCarFragment.MIDDLE_THREE);
    private String confirmKey;
    /**
     * Rows of title, address, lon and lat strings; SimpleAdapter shows only title and address,
     * while choose reads all four.
     */
    private final List<Map<String, String>> mList = new ArrayList<>();
    private SimpleAdapter mAdapter;
    /**
     * The pending search request, kept so the next keystroke can cancel it.
     */
    private Subscription mSearchSubscription;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "选择地址", -1, null, null);
        registBack();
        ListView lvAddress = (ListView) findViewById(R.id.lv_address);
        mAdapter = new SimpleAdapter(mContext, mList, android.R.layout.simple_list_item_2,
                new String[]{"title", "address"}, new int[]{android.R.id.text1, android.R.id.text2});
        lvAddress.setAdapter(mAdapter);
        lvAddress.setOnItemClickListener((parent, view, position, id) -> choose(mList.get(position)));
        View tvCommonAddress = findViewById(R.id.tv_common_address);
        // Reads confirmKey, so getBundleExtras must have run before this method.
        tvCommonAddress.setVisibility(confirmKey == null ? View.GONE : View.VISIBLE);
        tvCommonAddress.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("order", "call");
            readyGoContainerWithBundle(10, bundle);
            finish();
        });
        ((EditText) findViewById(R.id.et_search_address)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    private void search(String keywords) {
        // Cancelling the previous request first keeps a late reply for older text from adding rows
        // under the new text.
        unSubscription(mSearchSubscription);
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // Empty or all-space input leaves the list cleared and sends no request.
        if (keywords.isEmpty()) return;
        mSearchSubscription = RegeocodeTask.amap(ApiClient.getAmap().placeText(getString(R.string.amap_key), keywords, App.cityCode), json -> {
            JsonArray pois = json.getAsJsonArray("pois");
            if (pois != null) {
                for (JsonElement element : pois) {
                    JsonObject poi = element.getAsJsonObject();
                    // location is split on the comma into lon and then lat, so "120.1,30.2" gives
                    // lon "120.1" and lat "30.2".
                    String[] lonLat = RegeocodeTask.str(poi, "location").split(",");
                    Map<String, String> row = new HashMap<>();
                    row.put("title", RegeocodeTask.str(poi, "name"));
                    row.put("address", RegeocodeTask.str(poi, "address"));
                    row.put("lon", lonLat[0]);
                    row.put("lat", lonLat[1]);
                    mList.add(row);
                }
            }
            // Called even when pois is missing, so a reply with no results shows an empty list.
            mAdapter.notifyDataSetChanged();
        }, throwable -> tip("网络连接失败，请稍后重试"));
    }

    private void choose(Map<String, String> row) {
        AddressListBean bean = new AddressListBean();
        bean.setTitle(row.get("title"));
        bean.setAddress(row.get("address"));
        bean.setLat(row.get("lat"));
        bean.setLon(row.get("lon"));
        // With MIDDLE_TWO, at index 3, the event code is 1013; any other key, or none, posts
        // nothing, but the result is still set.
        if (KEYS.contains(confirmKey)) {
            EventBus.getDefault().post(new EventCenter<AddressListBean>(1010 + KEYS.indexOf(confirmKey), bean));
        }
        setResult(RESULT_OK, new Intent().putExtra("address", bean));
        finish();
    }

    @Override
    protected BasePresenter registePresenter() {
        // No presenter: the search goes straight through ApiClient and RegeocodeTask.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing CONFIRM_KEY leaves confirmKey null, which hides the common-address link and
        // makes choose post no event.
        confirmKey = extras.getString(CallCarFragment.CONFIRM_KEY);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_choose_address;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
