// Stand-in for the Baidu map SDK (not served on Maven Central), written from the project's calls.
// No search service: a geocode answers the fixed location of the location stand-in and remembers
// the address it was given; a reverse geocode answers the point it was given, named by the last
// geocoded address when the point is that one, else by its coordinates. Results are posted.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private String lastAddress;
    private String lastCity;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        lastAddress = option.address;
        lastCity = option.city;
        LatLng point = new LatLng(LocationClient.FIXED_LOCATION.getLatitude(), LocationClient.FIXED_LOCATION.getLongitude());
        handler.post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(new GeoCodeResult(point));
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng p = option.location;
        boolean known = lastAddress != null && p != null
                && p.latitude == LocationClient.FIXED_LOCATION.getLatitude()
                && p.longitude == LocationClient.FIXED_LOCATION.getLongitude();
        String address = known ? lastAddress
                : p == null ? "" : String.format(Locale.US, "%.6f,%.6f", p.latitude, p.longitude);
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(p == null ? new LatLng(0, 0) : p, address,
                known ? lastCity : "", new ArrayList<>());
        handler.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }
}
