package app.api2;

import net.ResultCallback;

/**
 * Answers one request by code; the result or error goes to callback.
 */
public interface ApiHandler {
    void handle(int code, String url, int shopId, String token, Object data, String version, ResultCallback<Object> callback);
}
