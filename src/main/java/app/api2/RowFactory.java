/*
 * Builds one list row from its absolute index and the parsed query.
 */
package app.api2;

import java.util.Map;

@FunctionalInterface
public interface RowFactory<T> {
    T createRow(int i, Map<String, String> params);
}
