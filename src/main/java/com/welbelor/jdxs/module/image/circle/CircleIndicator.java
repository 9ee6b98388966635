package com.welbelor.jdxs.module.image.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under an image pager, one per page; the current page's dot is filled.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;
    private float offset;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewSize(int count) {
        this.count = count;
        invalidate();
    }

    /**
     * offset is how far the pager has moved from position towards the next page (0 to 1).
     */
    public void select(int position, float offset) {
        this.selected = position;
        this.offset = offset;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // No adapter gives 0 dots. The count is read only once here, so a later adapter change
        // needs setViewSize.
        setViewSize(viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0);
        select(viewPager.getCurrentItem(), 0f);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset is fed in while scrolling, so the filled dot slides with the drag.
                select(position, positionOffset);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a positive count is set.
        if (count <= 0) {
            return;
        }
        // A small dot (3dp, less on a very low strip), whatever space the view is given.
        float radius = Math.min(getHeight() / 4f, 3 * getResources().getDisplayMetrics().density);
        float gap = radius * 4;
        // Centres the row. With width 200, radius 5 (gap 20) and 5 dots, start is (200 - 80) / 2 =
        // 60, so the dots sit at 60 to 140.
        float start = (getWidth() - gap * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(0x80FFFFFF);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + gap * i, cy, radius, paint);
        }
        paint.setColor(0xFFFFFFFF);
        // Position 1 with offset 0.5 draws the filled dot halfway between dots 1 and 2.
        canvas.drawCircle(start + gap * (selected + offset), cy, radius, paint);
    }
}
