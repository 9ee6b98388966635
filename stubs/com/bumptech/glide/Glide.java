// Stand-in for Glide (com.bumptech.glide, not served here), written from the project's calls in
// app.util.ImageUtils. There is no network: local files and content/file URIs are decoded into the
// ImageView; anything else shows the placeholder.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
