/*
 * Reports an item together with a position and a second int.
 */
package app.listener;

public interface PositionCallback<T> {
    void onPositionChanged(int position, int pos, T t);
}
