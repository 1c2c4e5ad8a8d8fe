// Stand-in for the AMap map SDK (com.amap.api.maps.AMap). Keeps the camera (target, zoom) and the markers; camera
// changes are applied at once and reported to the camera listener on the main thread; a marker's info window is the
// InfoWindowAdapter's view added to the MapView. Nothing is drawn, so no marker is ever tapped.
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
    private float zoom = 10;
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    void mapLoaded() {
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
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
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * The options are ignored: the marker gets no position or icon, unlike the SDK, which places
     * and draws it from them.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this);
        markers.add(marker);
        return marker;
    }

    /**
     * Gives every added marker in the order added, as a copy, while the SDK gives only the markers
     * in the visible map area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void removeMarker(Marker marker) {
        if (infoWindow != null && infoWindow.getTag() == marker) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
        markers.remove(marker);
    }

    public void showInfoWindow(Marker marker) {
        // An adapter must be set and must return a view here, and getInfoContents is never called;
        // the SDK instead falls back to getInfoContents, or to its default title window, when
        // these give null.
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (infoWindow != null) mapView.removeView(infoWindow);
        infoWindow = view;
        view.setTag(marker);
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
