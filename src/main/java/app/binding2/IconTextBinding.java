/*
 * Describes an icon-and-caption item. The constructor keeps the icon, root layout and caption
 * text, and the setters supply a caption string, icon and color resource ids, and a String-typed
 * callback.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView captionText;
    /**
     * Its String type argument matches the type of mCaption.
     */
    @Bindable
    protected IndexedItemCallback<String> mCaptionHolder;
    /**
     * Boxed Integer rather than int, so both resource fields can hold null, a state no real id can
     * take.
     */
    @Bindable
    protected Integer mIconRes;
    @Bindable
    protected Integer mColorRes;
    @Bindable
    protected String mCaption;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, ConstraintLayout rootLayout, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.captionText = captionText;
    }

    public abstract void setCaptionHolder(@Nullable IndexedItemCallback<String> captionHolder);

    public abstract void setIconRes(@Nullable Integer iconRes);

    public abstract void setColorRes(@Nullable Integer colorRes);

    /**
     * Accepts null; like the other object fields, mCaption is null until assigned.
     */
    public abstract void setCaption(@Nullable String caption);
}
