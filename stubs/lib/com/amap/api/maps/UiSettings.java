// Stand-in for the AMap map SDK (com.amap.api.maps.UiSettings): map controls; nothing is drawn here, so they do nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setZoomPosition(int position) {
    }

    public void setLogoPosition(int position) {
    }
}
