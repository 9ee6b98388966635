// Stand-in for the Baidu map SDK (not served on Maven Central), written from the project's calls.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
