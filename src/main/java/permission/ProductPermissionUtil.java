package permission;

import android.content.Context;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;

import app.dialog.ToastDialog;
import app.listener.ValueConsumer;

/**
 * Checks before acting on a product. A deleted (disabled) product is locked: each check tells the
 * user why the act is refused and returns true, so the caller stops; once the notice closes the
 * callback, when given, gets the product.
 */
public class ProductPermissionUtil {

    /** Before sharing from the detail page. */
    public static boolean checkSharePermission(Context context, ProductBean product, ValueConsumer<ProductBean> callback) {
        return refuse(context, product, R.string.product_locked_share, callback);
    }

    /** Before sharing from the report page. */
    public static boolean cannotShare(Context context, ProductBean product, ValueConsumer<ProductBean> callback) {
        return refuse(context, product, R.string.product_locked_share, callback);
    }

    /** Before putting the product online. */
    public static boolean cannotPutOnline(Context context, ProductBean product) {
        return refuse(context, product, R.string.product_locked_online, null);
    }

    /** Before opening the product from a list. */
    public static boolean checkLocked(Context context, ProductBean product, ValueConsumer<ProductBean> callback) {
        return refuse(context, product, R.string.product_locked, callback);
    }

    private static boolean refuse(Context context, ProductBean product, int message, ValueConsumer<ProductBean> callback) {
        // A null product or a deleted flag of 0 passes every check and returns false, so the
        // caller goes on; any other value locks it.
        if (product == null || product.getDeleted() == 0) {
            return false;
        }
        ToastDialog.show(context, R.string.notification_title, context.getString(message), R.string.i_know,
                callback == null ? null : dialog -> callback.accept(product));
        // True comes back at once, before the user closes the notice; the callback runs later.
        return true;
    }
}
