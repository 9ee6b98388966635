/*
 * Holds the views of an image picker row: a root layout and two layout and icon pairs, each set
 * once in the constructor and exposed as a public final field. A label and an IndexedItemCallback
 * of String come in through the abstract setters, which an implementing subclass applies to these
 * views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

public abstract class BaseImagePickerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ImageView secondIcon;

    /**
     * The ViewDataBinding constructor runs first with the component, root and local field count;
     * the views are then copied into their final fields and cannot be reassigned.
     */
    protected BaseImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView, @NonNull ConstraintLayout firstLayout, @NonNull ImageView firstIcon, @NonNull ConstraintLayout secondLayout, @NonNull ImageView secondIcon, @NonNull TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.firstIcon = firstIcon;
        this.secondLayout = secondLayout;
        this.secondIcon = secondIcon;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setCallback(@Nullable IndexedItemCallback<String> callback);

    /**
     * Protected so an implementing subclass can keep the values passed to setLabel and
     * setCallback; both start null.
     */
    protected String mLabel;

    protected IndexedItemCallback<String> mCallback;

}
