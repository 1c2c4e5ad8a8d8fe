/*
 * Gets one location fix from the platform LocationManager, stores it in App, has RegeocodeTask
 * reverse-geocode it and passes the result to the listener. startSingleLocate listens to GPS and
 * network at once. The first fix from either stops both, and mLocating drops any callback that
 * arrives after that. getInstance lazily creates and then returns one shared instance.
 */
package com.torvira.bzw.map.lib;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.torvira.bzw.App;

import rx.functions.Action1;

/**
 * 单次定位：取设备的第一个定位结果（GPS 或网络），逆地理编码后回调 onLocationGet
 */
public class LocationTask {
    private static LocationTask mLocationTask;
    private final Context mContext;
    private final LocationManager mLocationManager;
    private OnLocationGetListener mOnLocationGetListener;
    /**
     * True only between startSingleLocate and the next stop, so a fix that arrives after
     * stopLocate is ignored.
     */
    private boolean mLocating;
    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mLocating) onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationTask(Context context) {
        // Uses the application context, so the long-lived instance holds on to no activity.
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationTask getInstance(Context context) {
        if (mLocationTask == null) mLocationTask = new LocationTask(context);
        return mLocationTask;
    }

    public void setOnLocationGetListener(OnLocationGetListener listener) {
        mOnLocationGetListener = listener;
    }

    public void startSingleLocate() {
        stopLocate();
        mLocating = true;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // getAllProviders also lists disabled providers. A minimum time and distance of 0 ask
            // for a fix as soon as possible, delivered on the main looper. Without location
            // permission, the platform throws SecurityException.
            if (mLocationManager.getAllProviders().contains(provider))
                mLocationManager.requestLocationUpdates(provider, 0, 0, mListener, Looper.getMainLooper());
        }
    }

    private void onFix(Location location) {
        stopLocate();
        App.getInstance().currentLat = location.getLatitude();
        App.getInstance().currentLon = location.getLongitude();
        RegeocodeTask.regeo(mContext, location.getLatitude(), location.getLongitude(), new Action1<PositionEntity>() {
            @Override
            public void call(PositionEntity entity) {
                // A result with no city code leaves the previous App.cityCode in place.
                if (entity.cityCode != null) App.cityCode = entity.cityCode;
                if (mOnLocationGetListener != null) mOnLocationGetListener.onLocationGet(entity);
            }
        });
    }

    public void stopLocate() {
        mLocating = false;
        mLocationManager.removeUpdates(mListener);
    }

    /**
     * Clearing the listener also silences a reverse-geocode reply that is still pending, because
     * the callback checks for null.
     */
    public void onDestroy() {
        stopLocate();
        mOnLocationGetListener = null;
    }
}
