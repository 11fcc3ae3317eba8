// Stand-in for the Daum/Kakao map SDK's MapView. It draws no map tiles (the map engine is a
// native vendor library): it keeps the markers, the selection, the centre and the zoom level.
package net.daum.mf.map.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    public interface POIItemEventListener {
        void onPOIItemSelected(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem, MapPOIItem.CalloutBalloonButtonType buttonType);

        void onDraggablePOIItemMoved(MapView mapView, MapPOIItem poiItem, MapPoint newMapPoint);
    }

    private final List<MapPOIItem> poiItems = new ArrayList<>();
    private MapPOIItem selectedItem;
    private MapPoint mapCenterPoint = MapPoint.mapPointWithGeoCoord(0.0, 0.0);
    private int zoomLevel = 4;
    private CalloutBalloonAdapter calloutBalloonAdapter;
    private POIItemEventListener poiItemEventListener;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /**
     * The animated flag is ignored here; the SDK's map animates to the new level.
     */
    public void setZoomLevel(int zoomLevel, boolean animated) {
        this.zoomLevel = zoomLevel;
    }

    public MapPoint getMapCenterPoint() {
        return mapCenterPoint;
    }

    public void setMapCenterPoint(MapPoint mapPoint, boolean animated) {
        this.mapCenterPoint = mapPoint;
    }

    public void setCalloutBalloonAdapter(CalloutBalloonAdapter adapter) {
        this.calloutBalloonAdapter = adapter;
    }

    /**
     * Stored only: this stub calls neither this listener nor the balloon adapter, while the SDK's
     * MapView uses both on marker taps.
     */
    public void setPOIItemEventListener(POIItemEventListener listener) {
        this.poiItemEventListener = listener;
    }

    public void addPOIItem(MapPOIItem poiItem) {
        poiItems.add(poiItem);
    }

    public void removeAllPOIItems() {
        poiItems.clear();
        selectedItem = null;
    }

    public MapPOIItem[] getPOIItems() {
        return poiItems.toArray(new MapPOIItem[0]);
    }

    public void selectPOIItem(MapPOIItem poiItem, boolean animated) {
        selectedItem = poiItem;
    }

    /** Stand-in only. */
    public MapPOIItem getSelectedPOIItem() {
        return selectedItem;
    }
}
