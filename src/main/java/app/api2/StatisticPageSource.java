/*
 * Supplies one page's summary statistic and its rows by absolute index.
 */
package app.api2;

import java.util.Map;

public interface StatisticPageSource<K, X> {
    K createStatistic(Map<String, String> params);

    X createRow(int index, Map<String, String> params);
}
