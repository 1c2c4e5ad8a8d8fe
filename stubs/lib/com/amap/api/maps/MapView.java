// Stand-in for the AMap map SDK (com.amap.api.maps.MapView). The real view renders tiles on a GL thread, which cannot
// run here: this one is a plain FrameLayout that holds its AMap and shows the info windows added to it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The map counts as loaded right after creation: onMapLoaded is posted to the main thread. */
    public void onCreate(Bundle savedInstanceState) {
        final AMap aMap = getMap();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                aMap.mapLoaded();
            }
        });
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
