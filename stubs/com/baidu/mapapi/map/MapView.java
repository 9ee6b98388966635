// Stand-in for the Baidu map SDK (not served on Maven Central), written from the project's calls.
// A plain view where the map would be drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
    }

    public void setLogoPosition(LogoPosition position) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
