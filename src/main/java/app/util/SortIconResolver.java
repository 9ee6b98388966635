/*
 * Chooses the sort arrow for a column: up when current equals upValue, down when it equals
 * downValue, otherwise the neutral icon.
 */
package app.util;

import com.welbelor.jdxs.R;

public class SortIconResolver {
    public static int sortIconRes(int current, int upValue, int downValue) {
        if (current == upValue || current == downValue) {
            // If upValue and downValue are equal, the up icon wins.
            return current == upValue ? R.drawable.ic_sort_up
                    : R.drawable.ic_sort_down;
        } else {
            return R.drawable.ic_sort_none;
        }
    }
}
