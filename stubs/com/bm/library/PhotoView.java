// Stand-in for PhotoView (com.bm.library, not served here), written from the project's calls:
// an ImageView whose enable() turns on gesture zooming; here it only records the flag.
package com.bm.library;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean enabled;

    public PhotoView(Context context) {
        super(context);
    }

    public void enable() {
        enabled = true;
    }
}
