// Stand-in for the Baidu map SDK (not served on Maven Central), written from the project's calls.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
