/*
 * Wraps an Android Dialog together with a data-binding layout that is inflated at construction,
 * for subclasses to fill in. Both constructors build the dialog, with R.style.Dialog or a
 * caller-given style, and inflate the layout with no parent. Only when isControlSize is true do
 * they install the binding root with a fixed width and set the dismiss behaviour. Both then take
 * the shared MenuPermissionHolder instance.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

import app.config.ApiConfig;

import app.util.MenuPermissionHolder;

public abstract class BaseDialog<T extends ViewDataBinding> {
    protected final MenuPermissionHolder permissions;
    protected final Context context;
    protected final Dialog dialog;
    protected final T binding;

    public BaseDialog(Context context, int layoutRes, boolean isControlSize) {
        this.dialog = new Dialog(context, R.style.Dialog);
        this.context = context;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, null, false);

        // When false, the binding root is not set as the dialog's content here, and cancel
        // behaviour keeps the dialog's defaults.
        if (isControlSize) {
            setupView();
        }

        permissions = MenuPermissionHolder.getInstance();
    }

    public BaseDialog(Context context, int layoutRes, int styleRes, boolean isControlSize) {
        this.dialog = new Dialog(context, styleRes);
        this.context = context;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, null, false);

        if (isControlSize) {
            setupView();
        }

        permissions = MenuPermissionHolder.getInstance();
    }

    private void setupView() {
        // Width is 70 percent of ApiConfig.errorCount, truncated to int; for example, 1000 gives
        // 700 pixels, while the height wraps the content.
        this.dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                (int) (ApiConfig.errorCount * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The back key cancels the dialog, but touches outside it do not.
        setDismissBehavior(true, false);
    }

    protected void setDismissBehavior(boolean cancel, boolean canceled) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(canceled);
    }
}
