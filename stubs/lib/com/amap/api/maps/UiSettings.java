// Stand-in for the AMap map SDK (com.amap.api.maps.UiSettings): map controls; nothing is drawn here, so it only keeps them.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControls = true, compass, tiltGestures = true;
    private int zoomPosition, logoPosition;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }
}
