// Stand-in for the AMap map SDK (com.amap.api.maps.AMap). Keeps the camera (target, zoom, bearing) and the markers;
// camera changes are applied at once and reported to the camera listener on the main thread; a marker's info window
// is the InfoWindowAdapter's view added to the MapView.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    // AMap's default centre (Beijing) and zoom.
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10, bearing;
    private boolean loaded;
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    void mapLoaded() {
        if (loaded) return;
        loaded = true;
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom, bearing);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = Math.max(3, Math.min(20, update.zoom));
        if (update.bearing != null) bearing = update.bearing;
        final CameraPosition position = getCameraPosition();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener == null) return;
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    /** Nothing is drawn, so an animation ends at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        markers.remove(marker);
    }

    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) return;
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) view = infoWindowAdapter.getInfoContents(marker);
        if (view == null) return;
        if (infoWindow != null) mapView.removeView(infoWindow);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        infoWindow = view;
        view.setTag(marker);
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hideInfoWindow(Marker marker) {
        if (infoWindow != null && infoWindow.getTag() == marker) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
    }
}
