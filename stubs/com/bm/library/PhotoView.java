// Stand-in for PhotoView (com.bm.library, not served here), written from the project's calls:
// an ImageView whose enable() turns on gesture zooming; here it does nothing.
package com.bm.library;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public void enable() {
    }
}
