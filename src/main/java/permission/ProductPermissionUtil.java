package permission;

import android.content.Context;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;

import app.dialog.ToastDialog;
import app.listener.ValueConsumer;

/**
 * Checks before acting on a product.
 */
public class ProductPermissionUtil {

    /**
     * A deleted (disabled) product is locked: the user is told so and, once the notice closes,
     * the callback, when given, gets the product. Returns true when locked, so the caller stops.
     */
    public static boolean checkLocked(Context context, ProductBean product, ValueConsumer<ProductBean> callback) {
        if (product == null || product.getDeleted() == 0) {
            return false;
        }
        ToastDialog.show(context, R.string.notification_title, "商品已停用", R.string.i_know,
                callback == null ? null : dialog -> callback.accept(product));
        return true;
    }
}
