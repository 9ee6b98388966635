/*
 * Abstract binding for the industry completion screen. It holds the done message text and the
 * included toolbar binding, and declares a click-listener setter for the subclass to implement;
 * inflate builds it from the industry_done_fragment layout.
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

import com.welbelor.jdxs.R;

public abstract class IndustryDoneFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView doneText;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Protected so that the subclass implementing setClickListener can keep the listener between
     * rebinds.
     */
    protected View.OnClickListener clickListener;

    protected IndustryDoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView doneText, LinearLayout textLayout, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.doneText = doneText;
        this.toolbar = toolbar;
    }

    /**
     * Uses DataBindingUtil's default component; attach controls whether the root is added to vg.
     */
    @NonNull
    public static IndustryDoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup vg, boolean attach) {
        return inflateWithComponent(inflater, vg, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IndustryDoneFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup vg, boolean attach, Object component) {
        return inflateInternal(inflater, R.layout.industry_done_fragment, vg, attach, component);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
