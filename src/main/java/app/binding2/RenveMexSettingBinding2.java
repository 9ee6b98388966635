/*
 * Abstract binding for the print_cloud_setting_fragment layout. It holds a recycler, a name text,
 * a container and an included toolbar binding, plus a RenveMexEntity and a click listener stored
 * by subclass setters. The static inflate methods build an instance from that layout; the
 * three-argument form supplies the library's default binding component. getRenveMex returns the
 * stored entity.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.RenveMexEntity;

public abstract class RenveMexSettingBinding2 extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    protected RenveMexEntity renveMex;

    public final RecyclerView recyclerView;
    public final TextView nameText;
    public final LinearLayout container;
    public final ToolbarBinding toolbar;

    protected RenveMexSettingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView recyclerView, TextView nameText, LinearLayout container, LinearLayout monitorLayout,
                                        ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The toolbar is kept as its own binding object, so its variables are set through
        // ToolbarBinding rather than on this class.
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.container = container;
        this.toolbar = toolbar;
    }

    public abstract void setRenveMex(RenveMexEntity renveMex);
    public abstract void setClickListener(View.OnClickListener clickListener);

    public static RenveMexSettingBinding2 inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need not pass one.
        return RenveMexSettingBinding2.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RenveMexSettingBinding2 inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal inflates print_cloud_setting_fragment with the given component. As with
        // LayoutInflater, attachToRoot true adds the new view to root.
        return (RenveMexSettingBinding2) inflateInternal(inflater, R.layout.print_cloud_setting_fragment, root, attachToRoot, _bindingComponent);
    }

    public RenveMexEntity getRenveMex() {
        // Returns the entity last stored by a subclass setter, or null before one is stored.
        return renveMex;
    }
}
