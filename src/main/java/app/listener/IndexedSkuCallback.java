/*
 * Reports an item with three positions: product, row and SKU.
 */
package app.listener;

public interface IndexedSkuCallback<T> {
    void onSkuChanged(int productPosition, int rowPosition, int skuPosition, T t);
}
