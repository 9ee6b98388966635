/*
 * Small view helpers: RecyclerView dividers and scrolling, hiding a view's parent, styling
 * SwipeRefreshLayouts, and re-laying out a scroll container when an EditText changes.
 * setupSubRefresh marks which children can swipe and then delegates to setupRefreshLayout, so both
 * kinds of layout get the same styling.
 */
package app.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SubRefreshLayout;

public class ViewUtils {

    public static void addDivider(RecyclerView recyclerView) {
        // Draws a divider between the rows of a vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL));
    }

    /**
     * 隐藏父布局
     */
    public static void hideParent(View view) {
        // The parent is cast to View; a non-View parent throws, which is caught and printed,
        // leaving visibility unchanged.
        ViewParent vp = view.getParent();
        if (vp != null) {
            try {
                ((View) vp).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setupSubRefresh(SubRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        if (null == refreshLayout) {
            return;
        }
        refreshLayout.setSwipeableChildren(R.id.noteTV, R.id.recyclerView);
        ViewUtils.setupRefreshLayout(refreshLayout, listener);
    }

    public static void setupRefreshLayout(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        if (null == refreshLayout) {
            return;
        }
        refreshLayout.setColorSchemeResources(R.color.app_theme);
        // Pull distance, in pixels, needed before a refresh fires.
        refreshLayout.setDistanceToTriggerSync(200);
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * 文本变化时重新布局并刷新NestedScrollView
     */
    public static void refreshNestedScrollOnTextChange(EditText editText) {
        // Each call adds another watcher, so calling it twice on one field does the work twice per
        // edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The scroll view is looked up by id in the root view on every edit, and nothing
                // happens if it is not found. requestLayout re-measures for the new text height
                // and invalidate redraws it.
                View scrollView = editText.getRootView().findViewById(R.id.nestedScrollView);
                if (scrollView != null) {
                    scrollView.requestLayout();
                    scrollView.invalidate();
                }
            }
        });
    }

    /**
     * The offset argument is used as the adapter position, with a pixel offset of 0, so that item
     * is aligned to the top. Layout managers that are not LinearLayoutManager are ignored.
     */
    public static void scrollToOffset(RecyclerView recyclerView, int offset) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(offset, 0);
        }
    }
}
