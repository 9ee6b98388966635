package app.listener;

/**
 * Receives the start and end of a picked date range, in milliseconds.
 */
public interface DateRangeCallback {
    /**
     * Nothing here checks that start comes before end.
     */
    void onRangePicked(long start, long end);
}
