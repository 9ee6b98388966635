// Stand-in for the Baidu map SDK (not served on Maven Central), written from the project's calls.
// It keeps the coordinate type the app sets; there is no map service behind it.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context appContext) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
