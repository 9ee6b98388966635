// Stand-in for the Baidu map SDK (not served on Maven Central), written from the project's calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String address;
    public LatLng location;
}
