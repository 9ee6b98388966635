/*
 * A fragment with no behaviour of its own beyond BaseFragment, created through newInstance.
 */
package app.ui;

public class EmptyFragment extends BaseFragment {
    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }
}
