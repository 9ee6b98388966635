/*
 * Declares an abstract binding with seven bindable properties: a name, a result-callback model,
 * position, total, color, size and label. Each has an abstract setter and a protected field for
 * subclasses.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listener.ResultCallback;

public abstract class SummaryBinding extends ViewDataBinding {
    protected String name;
    protected ResultCallback model;
    protected int position;
    protected int total;
    protected int color;
    protected int size;
    protected String label;

    /**
     * Passes the binding component, the root view and the local field count straight to
     * ViewDataBinding.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable ResultCallback model);

    public abstract void setPosition(int position);

    public abstract void setTotal(int total);

    public abstract void setColor(int color);

    public abstract void setName(@Nullable String name);

    public abstract void setSize(int size);

    public abstract void setLabel(@Nullable String label);
}
