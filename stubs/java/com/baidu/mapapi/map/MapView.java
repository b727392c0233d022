/* Stand-in for the Baidu Map SDK's MapView (com.baidu.mapapi.map), not served by any reachable
 * registry: a plain FrameLayout that draws no tiles; it owns one BaiduMap and hands touches to it. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.SDKInitializer;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!SDKInitializer.isInitialized()) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) must run before a MapView is created");
        }
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        map.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /** Nothing is rendered, so there is no rendering to resume. */
    public void onResume() {
    }

    /** Nothing is rendered, so there is no rendering to pause. */
    public void onPause() {
    }

    /** Releases the map: overlays, info window and pending status callbacks are dropped. */
    public void onDestroy() {
        map.release();
    }
}
