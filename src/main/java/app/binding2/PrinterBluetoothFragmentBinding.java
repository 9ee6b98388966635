/*
 * Abstract binding for the Bluetooth printer screen. It exposes the printer list, the status and
 * hint texts, the pull-to-refresh container and the included toolbar, plus a click-listener setter
 * for the subclass. inflate builds it from the print_bluetooth_print_fragment layout, whose name
 * differs from the class name, so look for the layout under that resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public abstract class PrinterBluetoothFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView printerList;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Protected so that the subclass implementing setClickListener can keep the listener between
     * rebinds.
     */
    protected View.OnClickListener clickListener;

    protected PrinterBluetoothFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RecyclerView printerList, TextView statusText, TextView hintText, SwipeRefreshLayout refreshLayout, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.printerList = printerList;
        this.statusText = statusText;
        this.hintText = hintText;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Uses DataBindingUtil's default component. When attach is false, vg only provides layout
     * parameters.
     */
    @NonNull
    public static PrinterBluetoothFragmentBinding inflate(LayoutInflater inflater, ViewGroup vg, boolean attach) {
        return inflateWithComponent(inflater, vg, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrinterBluetoothFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup vg, boolean attach, Object component) {
        return inflateInternal(inflater, R.layout.print_bluetooth_print_fragment, vg, attach, component);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
