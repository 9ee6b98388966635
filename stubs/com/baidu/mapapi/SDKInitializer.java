// Stand-in for the Baidu map SDK (not served on Maven Central), written from the project's calls.
// There is no map service behind it.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context appContext) {
    }

    public static void setCoordType(CoordType type) {
    }
}
