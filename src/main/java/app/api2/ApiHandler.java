/*
 * Contract each mock route class implements: gets request details, answers through the callback.
 */
package app.api2;

import net.ResultCallback;

public interface ApiHandler {
    void handle(int code, String url, int method, String tag, Object data, String accessToken, ResultCallback<Object> callback);
}
