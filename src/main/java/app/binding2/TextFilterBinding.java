/*
 * Binds a keyword filter item: a keyword string, an enabled flag and a String-typed callback go in
 * through setters, and the root layout and label are exposed.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

public abstract class TextFilterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView label;
    /**
     * Its String type argument matches mKeyword.
     */
    @Bindable
    protected IndexedItemCallback<String> mKeywordHolder;
    /**
     * Primitive, so mEnabled is false until setEnabled is called.
     */
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected String mKeyword;

    protected TextFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.label = label;
    }

    public abstract void setKeywordHolder(@Nullable IndexedItemCallback<String> keywordHolder);

    public abstract void setEnabled(boolean enabled);

    public abstract void setKeyword(@Nullable String keyword);
}
