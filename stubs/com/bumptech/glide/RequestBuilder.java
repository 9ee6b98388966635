// Stand-in for Glide's RequestBuilder, written from the project's calls (apply, into). It decodes a
// local file path or a file/content URI synchronously; remote urls get the placeholder (no network).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

/**
 * into() sets the ImageView's scale type for centerCrop or fitCenter, whereas Glide transforms the
 * bitmap and leaves the scale type alone. If decoding fails and no placeholder is set, the old
 * image stays, where Glide would clear it.
 */
public class RequestBuilder {
    private final Context context;
    private final String url;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView imageView) {
        Bitmap bitmap = decode();
        if (bitmap != null) {
            imageView.setScaleType(options.isCenterCrop() ? ImageView.ScaleType.CENTER_CROP
                    : ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(bitmap);
        } else if (options.getPlaceholderId() != 0) {
            imageView.setImageResource(options.getPlaceholderId());
        }
    }

    private Bitmap decode() {
        if (url == null) return null;
        try {
            if (url.startsWith("content://") || url.startsWith("file://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            if (url.startsWith("/")) {
                return BitmapFactory.decodeFile(url);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
