/*
 * Abstract binding for a single string row. It keeps the root layout and title text and declares
 * setters for the text, an enabled flag and an IndexedItemCallback<String>, all implemented by the
 * subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

public abstract class StringValueBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    protected String text;

    /**
     * Primitive boolean, so it reads false until setEnabled is called.
     */
    protected boolean enabled;

    protected IndexedItemCallback<String> listener;

    protected StringValueBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setListener(@Nullable IndexedItemCallback<String> listener);

    public abstract void setEnabled(boolean enabled);

    public abstract void setText(@Nullable String text);
}
