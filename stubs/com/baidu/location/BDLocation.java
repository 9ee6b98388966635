// Stand-in for the Baidu location SDK (not served on Maven Central), written from the project's calls.
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
