// Stand-in for the Baidu location SDK (not served on Maven Central), written from the project's calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
