/*
 * Two-outcome callback: a typed result on success, a message string on error.
 */
package net;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(String error);
}
