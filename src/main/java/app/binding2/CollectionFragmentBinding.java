/*
 * Binds the collection_fragment layout, keeping only its root RelativeLayout and one ImageView. It
 * routes three values into the layout: a CollectionBean, a loading flag and a click listener, each
 * through an abstract setter that the concrete subclass implements. inflate supplies the instance
 * by inflating R.layout.collection_fragment.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.collection.CollectionBean;

public abstract class CollectionFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    /**
     * None of these variables has a getter; collection and clickHandler start null and loading
     * starts false.
     */
    protected CollectionBean collection;
    protected boolean loading;
    protected View.OnClickListener clickHandler;

    protected CollectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RelativeLayout rootLayout, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    public abstract void setCollection(@Nullable CollectionBean collection);

    public abstract void setLoading(boolean loading);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static CollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), so callers that have no custom component get
        // the default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.collection_fragment,
                root, attachToRoot, component);
    }
}
