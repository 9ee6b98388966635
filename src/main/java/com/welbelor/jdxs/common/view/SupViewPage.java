/*
 * Extends ViewPager with a flag, false by default, whose value alone answers both touch callbacks.
 */
package com.welbelor.jdxs.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class SupViewPage extends ViewPager {
    // false时不拦截也不处理触摸事件，禁止滑动
    private boolean slide = false;

    public SupViewPage(@NonNull Context context) {
        super(context);
    }

    public SupViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Neither override calls super, so only the flag decides. When true, the pager intercepts and
     * consumes every touch; when false, all touches go to the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slide;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide;
    }

    public void setSlide(boolean b) {
        this.slide = b;
    }
}
