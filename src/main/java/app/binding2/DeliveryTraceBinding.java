/*
 * Binds one delivery trace entry: a DeliveryProcessTraceBean goes in through setTrace, and the
 * trace text view is exposed as a final field for direct access.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessTraceBean;

public abstract class DeliveryTraceBinding extends ViewDataBinding {
    @NonNull
    public final TextView traceText;
    /**
     * Null until setTrace runs; the setter also accepts null.
     */
    @Bindable
    protected DeliveryProcessTraceBean mTrace;

    protected DeliveryTraceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView traceText, LinearLayout resultLayout, LinearLayout dateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.traceText = traceText;
    }

    public abstract void setTrace(@Nullable DeliveryProcessTraceBean trace);
}
