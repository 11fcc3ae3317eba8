// Stand-in for the Daum/Kakao map SDK's MapPoint (vendor jar, not on Maven Central).
package net.daum.mf.map.api;

public class MapPoint {
    public static class GeoCoordinate {
        public final double latitude;
        public final double longitude;

        public GeoCoordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final GeoCoordinate geoCoord;

    private MapPoint(GeoCoordinate geoCoord) {
        this.geoCoord = geoCoord;
    }

    /**
     * Keeps only the latitude and longitude given; the SDK's MapPoint also gives other coordinate
     * systems.
     */
    public static MapPoint mapPointWithGeoCoord(double latitude, double longitude) {
        return new MapPoint(new GeoCoordinate(latitude, longitude));
    }

    public GeoCoordinate getMapPointGeoCoord() {
        return geoCoord;
    }
}
