/*
 * Binding base for a ConstraintLayout container with a Flow helper that arranges its tag views; it
 * exposes both as final fields and has no inflate helper or variables.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FlowLayoutBinding
        extends ViewDataBinding {

    public final Flow tagFlow;
    public final ConstraintLayout containerLayout;

    protected FlowLayoutBinding(Object obj, View root, int vId, Flow tagFlow, ConstraintLayout containerLayout) {
        super(obj, root, vId);

        this.tagFlow = tagFlow;
        this.containerLayout = containerLayout;
    }
}
