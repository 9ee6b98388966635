// Stand-in for the Baidu map SDK (not served on Maven Central), written from the project's calls.
// No search service: a geocode looks for the name of one of the cities in CENTRES inside the
// address and answers that city's centre, else RESULT_NOT_FOUND with no location; a reverse
// geocode answers the point it was given, named (address and city) by the nearest city of
// CENTRES, with no nearby places, or RESULT_NOT_FOUND when there is no point. Results are posted.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class GeoCoder {
    /** Name, latitude, longitude of each city centre the stand-in knows. */
    private static final Object[][] CENTRES = {
            {"北京市", 39.915119, 116.403963},
            {"上海市", 31.230416, 121.473701},
            {"广州市", 23.129110, 113.264385},
            {"深圳市", 22.543099, 114.057868},
            {"成都市", 30.572815, 104.066801},
            {"天津市", 39.084158, 117.200983},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean geocode(GeoCodeOption option) {
        LatLng point = null;
        for (Object[] centre : CENTRES) {
            String name = (String) centre[0];
            // found by its name with or without 市
            if (option.address != null && option.address.contains(name.substring(0, name.length() - 1))) {
                point = new LatLng((Double) centre[1], (Double) centre[2]);
                break;
            }
        }
        GeoCodeResult result = new GeoCodeResult(point);
        if (point == null) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        handler.post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(result);
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng p = option.location;
        Object[] nearest = null;
        double best = Double.MAX_VALUE;
        for (Object[] centre : CENTRES) {
            double dLat = (Double) centre[1] - (p == null ? 0 : p.latitude);
            double dLng = (Double) centre[2] - (p == null ? 0 : p.longitude);
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = centre;
            }
        }
        ReverseGeoCodeResult result = p == null ? new ReverseGeoCodeResult(null, null, null, new ArrayList<>())
                : new ReverseGeoCodeResult(p, (String) nearest[0], (String) nearest[0], new ArrayList<>());
        if (p == null) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        handler.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }
}
