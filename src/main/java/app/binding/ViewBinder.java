/*
 * Static data-binding adapters that let layout XML set bold text, header and URL images, an image
 * resource and a right-hand drawable through bind: attributes.
 */
package app.binding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.welbelor.jdxs.R;

import app.util.AppResources;
import app.util.ImageUtils;

public class ViewBinder {

    @BindingAdapter({"bind:bold"})
    public static void setBold(TextView view, boolean v) {
        // Both branches set a style, so a recycled view that was bold returns to normal; passing a
        // null typeface keeps the default family.
        if (v) {
            view.setTypeface(null, Typeface.BOLD);
        }else {
            view.setTypeface(null, Typeface.NORMAL);
        }
    }

    @BindingAdapter({"bind:header1"})
    public static void loadBlueHeader(ImageView view, String url) {
        ImageUtils.loadImage(url, view, R.drawable.ic_header_blue_bg);
    }

    @BindingAdapter({"bind:header2"})
    public static void loadWhiteHeader(ImageView view, String url) {
        ImageUtils.loadImage(url, view, R.drawable.ic_header_white_bg);
    }

    @BindingAdapter({"bind:resourceId"})
    public static void setImageResourceId(ImageView view, int resourceId) {
        // Zero means no resource, so the view keeps whatever image it already had.
        if (resourceId != 0) {
            view.setImageResource(resourceId);
        }
    }

    @BindingAdapter({"bind:image"})
    public static void loadImage(final ImageView view, String url) {
        ImageUtils.loadImageWithDefault(url, view);
    }

    @BindingAdapter({"bind:rightDrawable"})
    public static void setRightDrawable(final TextView view, int resId) {
        if (resId != 0) {
            Drawable drawable = AppResources.getDrawable(resId);
            // setCompoundDrawables draws only drawables whose bounds are set, so the bounds are
            // sized from the drawable's minimum width and height first; the start, top and bottom
            // drawables are cleared.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
        }
    }

}
