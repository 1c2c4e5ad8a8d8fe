/*
 * Builds one info-window view in code: a white vertical box holding an orange title and a plain
 * address line. getInfoWindow returns this same view for every marker. Callers set its text
 * through setTitle and setAddress and cap its width with getDm. Taps on the box go to the
 * listener, if one is set.
 */
package com.torvira.bzw.map.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.torvira.bzw.App;
import com.torvira.bzw.map.OnClickInfoWindowLisener;

/**
 * 起点图钉上方的信息窗口：标题和街道，点击回调 OnClickInfoWindowLisener
 */
public class InfoWindowAdapter implements AMap.InfoWindowAdapter {
    private final LinearLayout mView;
    private final TextView mTitle;
    private final TextView mAddress;
    private OnClickInfoWindowLisener mLisener;

    public InfoWindowAdapter(Context context) {
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setBackgroundColor(Color.WHITE);
        // Padding is in raw pixels, not dp.
        mView.setPadding(20, 10, 20, 10);
        mTitle = new TextView(context);
        mTitle.setTextColor(App.TEXT_ORANGE);
        mAddress = new TextView(context);
        mView.addView(mTitle);
        mView.addView(mAddress);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLisener != null) mLisener.onClickMarkerInfoWindow();
            }
        });
    }

    public void setOnClickInfoWindowLisener(OnClickInfoWindowLisener lisener) {
        mLisener = lisener;
    }

    /**
     * 信息窗口最宽为屏幕宽度的 2/3
     */
    public void getDm(DisplayMetrics dm) {
        // A 1080-pixel-wide screen gives a 720-pixel cap. Integer division truncates, so a
        // 1081-pixel screen also gives 720.
        mTitle.setMaxWidth(dm.widthPixels * 2 / 3);
        mAddress.setMaxWidth(dm.widthPixels * 2 / 3);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setAddress(String address) {
        mAddress.setText(address);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning a view here replaces the whole default frame, so getInfoContents is not
        // consulted.
        return mView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
