/*
 * Builds an IOException for failed HTTP requests, with every constructor calling the next one down
 * until the last passes message and cause to IOException.
 */
package app.cache;

import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public final class HttpException extends IOException {

  private static final long serialVersionUID = 1L;
  public HttpException(int statusCode) {
    // For example, a status of 404 gives the message "Http request failed with status code: 404".
    this("Http request failed with status code: " + statusCode, statusCode);
  }
  public HttpException(String message) {
    // -1 is passed when the caller has no status code.
    this(message, -1);
  }
  public HttpException(String message, int statusCode) {
    this(message, statusCode, null);
  }
  public HttpException(String message, int statusCode, Throwable e) {
    super(message, e);
  }
}
