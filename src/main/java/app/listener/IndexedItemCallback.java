/*
 * Reports an item together with its int index or position.
 */
package app.listener;

public interface IndexedItemCallback<T> {
    void onIndexedItem(int position, T t);
}
