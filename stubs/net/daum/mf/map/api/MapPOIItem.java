// Stand-in for the Daum/Kakao map SDK's MapPOIItem: a marker and what it shows.
package net.daum.mf.map.api;

public class MapPOIItem {
    public enum MarkerType { BluePin, RedPin, YellowPin, CustomImage }

    public enum CalloutBalloonButtonType { MainButton, LeftSideButton, RightSideButton }

    private int tag;
    private String itemName;
    private Object userObject;
    private MapPoint mapPoint;
    /**
     * These settings are only stored; the stub MapView draws no markers, so none of them changes
     * what is shown, unlike the SDK's map.
     */
    private MarkerType markerType = MarkerType.BluePin;
    private boolean showCalloutBalloonOnTouch = true;
    private int customImageResourceId;
    private boolean customImageAutoscale = true;
    private float customImageAnchorX = 0.5f;
    private float customImageAnchorY = 1.0f;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public MapPoint getMapPoint() {
        return mapPoint;
    }

    public void setMapPoint(MapPoint mapPoint) {
        this.mapPoint = mapPoint;
    }

    public MarkerType getMarkerType() {
        return markerType;
    }

    public void setMarkerType(MarkerType markerType) {
        this.markerType = markerType;
    }

    public boolean isShowCalloutBalloonOnTouch() {
        return showCalloutBalloonOnTouch;
    }

    public void setShowCalloutBalloonOnTouch(boolean show) {
        this.showCalloutBalloonOnTouch = show;
    }

    public int getCustomImageResourceId() {
        return customImageResourceId;
    }

    public void setCustomImageResourceId(int resourceId) {
        this.customImageResourceId = resourceId;
    }

    public boolean isCustomImageAutoscale() {
        return customImageAutoscale;
    }

    public void setCustomImageAutoscale(boolean autoscale) {
        this.customImageAutoscale = autoscale;
    }

    public void setCustomImageAnchor(float x, float y) {
        customImageAnchorX = x;
        customImageAnchorY = y;
    }
}
