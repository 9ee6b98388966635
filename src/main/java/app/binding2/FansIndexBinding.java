/*
 * Binds a FansIndexBean to a layout that exposes no view fields, so callers work with it through
 * setFansIndex and the inherited ViewDataBinding members.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.fans.FansIndexBean;

public abstract class FansIndexBinding extends ViewDataBinding {
    @Bindable
    protected FansIndexBean mFansIndex;

    protected FansIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFansIndex(@Nullable FansIndexBean fansIndex);
}
