/*
 * Binds each delivery trace to a row of the delivery process layout. The constructor passes a null
 * callback, so rows report no taps.
 */
package app.delivery2;

import app.binding2.DeliveryTraceBinding;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessTraceBean;

public class DeliveryProcessAdapter extends
        BindingListAdapter<DeliveryTraceBinding, DeliveryProcessTraceBean> {

    DeliveryProcessAdapter() {
        super(null);
    }


    @Override
    public void onBindViewHolder(ViewHolder<DeliveryTraceBinding> holder, int position) {
        // Only the trace is bound here; the base class's bind step is not called.
        DeliveryProcessTraceBean model = items.get(position);
        holder.binding.setTrace(model);
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(DeliveryProcessTraceBean deliveryProcessTraceBean, DeliveryProcessTraceBean t1) {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.delivery_process_item;
    }
}
