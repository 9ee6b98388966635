/*
 * Extends SwipeRefreshLayout so the pull-to-refresh gesture starts only when one of a chosen set
 * of child views is shown and scrolled to its top. It also holds setRefreshing calls made before
 * the first measure pass and applies them once that pass runs. setSwipeableChildren looks its
 * views up once by id, so it must run after those children exist.
 */
package com.welbelor.jdxs.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.IdRes;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SubRefreshLayout extends SwipeRefreshLayout {
    // 参与判断能否下拉刷新的子视图
    private View[] swipeableChildren;

    /**
     * Set by the first onMeasure. Until then, setRefreshing only records the request in
     * pendingRefreshing, and the last value recorded wins.
     */
    private boolean measured = false;
    private boolean pendingRefreshing = false;

    public SubRefreshLayout(Context context) {
        super(context);
    }

    public SubRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 查看控件是否还能向上滑动。
    // Android SDK 14以上的实现方式
    private static boolean canViewScrollUp(View view) {
        if (Build.VERSION.SDK_INT >= 14) {
            return ViewCompat.canScrollVertically(view, -1);
        }
        if (view instanceof AbsListView) {
            final AbsListView absListView = (AbsListView) view;
            // A list counts as scrolled when it has children and either its first visible item is
            // past position 0 or its top child sits above the top padding.
            return absListView.getChildCount() > 0
                && (absListView.getFirstVisiblePosition() > 0
                || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
        } else {
            return view.getScrollY() > 0;
        }
    }

    // 是否禁止手动刷新
    @Override
    public boolean canChildScrollUp() {
        // Null entries from ids that were not found are skipped. If no entry is usable, this
        // returns true and the refresh gesture never starts.
        if (swipeableChildren != null && swipeableChildren.length > 0) {
            for (View view : swipeableChildren) {
                // 找到一个显示中且已滑动到顶部的控件，就可以手动刷新界面
                if (view != null && view.isShown() && !canViewScrollUp(view))
                    return false;
            }
        } // 否则，不能手动刷新
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            measured = true;
            // Example: setRefreshing(true) called before layout stores true, and this first
            // measure sets measured and then passes true to the superclass.
            setRefreshing(pendingRefreshing);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (measured)
            super.setRefreshing(refreshing);
        else
            pendingRefreshing = refreshing;
    }

    public void setSwipeableChildren(@IdRes int... ids) {
        swipeableChildren = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            swipeableChildren[i] = findViewById(ids[i]);
        }
    }
}
