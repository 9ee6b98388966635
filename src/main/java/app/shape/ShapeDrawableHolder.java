/*
 * Wraps a ShapeDrawable with left and top margins. Width, height and resizing go straight to the
 * drawable's Shape, while the margins are only stored for callers to read.
 */
package app.shape;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;

public class ShapeDrawableHolder {

    private ShapeDrawable shapeDrawable;
    /**
     * Both margins start at 0 and change only through their setters.
     */
    private float marginLeft = 0, marginTop = 0;

    public ShapeDrawableHolder(ShapeDrawable shapeDrawable) {
        this.shapeDrawable = shapeDrawable;
    }

    public void applyPaint(Paint paint) {

    }

    public float getHeight2() {
        return shapeDrawable.getShape().getHeight();
    }

    public ShapeDrawable getShapeDrawable() {
        return shapeDrawable;
    }

    public float getWidth2() {
        return shapeDrawable.getShape().getWidth();
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public float getMarginTop() {
        return marginTop;
    }

    /**
     * Resizes the underlying Shape itself, so getWidth2 and getHeight2 return the new size
     * afterwards.
     */
    public void setSize(float width, float height) {
        shapeDrawable.getShape().resize(width, height);
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }
}
