/*
 * Shows the picture fitted into the view and keeps a crop frame over it in picture pixels.
 * setPicture sets the frame to the largest centred rectangle of the asked aspect. A touch drag
 * moves the frame, or resizes it when it starts near the bottom-right corner; both are clamped to
 * the picture. Drawing and the corner hit test map the frame to the screen through the image
 * matrix, while drag distances are mapped back through its inverse. getCropRect rounds the frame
 * to whole pixels for the cut.
 */
package com.welbelor.jdxs.module.image.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.widget.ImageView;

/**
 * The picture to crop, fitted into the view, with the crop frame drawn over it: the largest frame
 * of the asked aspect, centred at first. Dragging inside the frame moves it within the picture;
 * dragging its bottom-right corner resizes it (keeping the aspect when one is asked).
 */
public class CropImageView extends ImageView {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /** The frame in picture pixels. */
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    private int aspectX;
    private int aspectY;
    /**
     * Chosen on ACTION_DOWN and kept for the whole gesture: true resizes from the corner, false
     * moves the frame.
     */
    private boolean resizing;
    /**
     * Last touch point in view pixels; each move event applies only the step since the previous
     * event.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    public void setPicture(Bitmap bitmap, int aspectX, int aspectY) {
        this.bitmap = bitmap;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        setImageBitmap(bitmap);
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            // A picture wider than the aspect has its width trimmed, otherwise its height.
            // Example: 1200x800 with aspect 1:1 gives w = 800 and the frame (200,0)-(1000,800).
            if (w * aspectY > h * aspectX) {
                w = h * aspectX / aspectY;
            } else {
                h = w * aspectY / aspectX;
            }
        }
        frame.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        invalidate();
    }

    /** The framed part of the picture, in picture pixels. */
    public Rect getCropRect() {
        Rect rect = new Rect();
        frame.round(rect);
        return rect;
    }

    /** Moves the bottom-right corner by (dx, dy) picture pixels, within the picture. */
    private void resize(float dx, float dy) {
        // The frame cannot shrink below a tenth of the picture's shorter side, for example 80 px
        // on a 1200x800 picture.
        float min = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
        // Width and height are each held between that minimum and the room left to the picture's
        // right and bottom edges.
        float w = Math.max(min, Math.min(bitmap.getWidth() - frame.left, frame.width() + dx));
        float h = Math.max(min, Math.min(bitmap.getHeight() - frame.top, frame.height() + dy));
        if (aspectX > 0 && aspectY > 0) {
            // With an aspect, width leads and height follows; if that height runs past the bottom
            // edge, height is cut to the room left and width is recomputed from it.
            h = w * aspectY / aspectX;
            if (frame.top + h > bitmap.getHeight()) {
                h = bitmap.getHeight() - frame.top;
                w = h * aspectX / aspectY;
            }
        }
        frame.right = frame.left + w;
        frame.bottom = frame.top + h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF();
        // The frame is mapped to view pixels through the fit matrix, then shifted by the padding
        // because the image matrix works inside the padding.
        getImageMatrix().mapRect(shown, frame);
        shown.offset(getPaddingLeft(), getPaddingTop());
        // Four shade bands cover everything outside the frame: above it, below it, then left and
        // right of it between its top and bottom.
        canvas.drawRect(0, 0, getWidth(), shown.top, shadePaint);
        canvas.drawRect(0, shown.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, shown.top, shown.left, shown.bottom, shadePaint);
        canvas.drawRect(shown.right, shown.top, getWidth(), shown.bottom, shadePaint);
        canvas.drawRect(shown, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF shown = new RectF();
                getImageMatrix().mapRect(shown, frame);
                shown.offset(getPaddingLeft(), getPaddingTop());
                // The corner grab zone reaches 24dp each way from the shown bottom-right corner.
                float corner = 24 * getResources().getDisplayMetrics().density;
                resizing = Math.abs(event.getX() - shown.right) < corner && Math.abs(event.getY() - shown.bottom) < corner;
                lastX = event.getX();
                lastY = event.getY();
                // Returning true on down is what lets the view receive the move events that
                // follow.
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                // screen distance to picture distance through the fitted scale
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] d = {event.getX() - lastX, event.getY() - lastY};
                // mapVectors applies scale but not translation, which suits a distance. Example: a
                // picture shown at scale 0.5 turns a 10 px drag into 20 picture pixels.
                inverse.mapVectors(d);
                if (resizing) {
                    resize(d[0], d[1]);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    return true;
                }
                // A move keeps the frame inside the picture: the step is clamped between -left and
                // the room to the right edge, and likewise vertically.
                float dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, d[0]));
                float dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, d[1]));
                frame.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            // Up and cancel go to ImageView's own handling; resizing keeps its value until the
            // next down resets it.
            default:
                return super.onTouchEvent(event);
        }
    }
}
