package bill;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

/**
 * One row of a flattened bill list: a bill (type 1), one of its products (type 2) or one of a
 * product's skus (type 3). The row keeps the shared bills list and resolves its data by index.
 */
public class BillRow {
    /**
     * This is the shared list itself. Rows resolve their data by index on each call, so removing
     * or reordering bills shifts what existing rows return.
     */
    public final List<BillBean> bills;
    public final int billIndex;
    public final long billKey;
    public final int productIndex;
    public final long productKey;
    public final int skuIndex;
    public final long skuKey;

    /**
     * A value of -1 marks an absent level: product -1 makes a bill row, and sku -1 a product row.
     */
    public BillRow(List<BillBean> bills, int billIndex, long billKey) {
        this(bills, billIndex, billKey, -1, -1);
    }

    public BillRow(List<BillBean> bills, int billIndex, long billKey, int productIndex, long productKey) {
        this(bills, billIndex, billKey, productIndex, productKey, -1, -1);
    }

    public BillRow(List<BillBean> bills, int billIndex, long billKey, int productIndex, long productKey,
                   int skuIndex, long skuKey) {
        this.bills = bills;
        this.billIndex = billIndex;
        this.billKey = billKey;
        this.productIndex = productIndex;
        this.productKey = productKey;
        this.skuIndex = skuIndex;
        this.skuKey = skuKey;
    }

    public int getType() {
        if (productIndex == -1) return 1;
        return skuIndex == -1 ? 2 : 3;
    }

    /**
     * Folds the three keys with factor 31. For example, keys 2, 3 and -1 give (2*31+3)*31-1 =
     * 2014.
     */
    public long getId() {
        return (billKey * 31 + productKey) * 31 + skuKey;
    }

    public BillBean getBill() {
        return bills.get(billIndex);
    }

    public BillProduct getProduct() {
        return getBill().products.get(productIndex);
    }

    /**
     * Valid only for type 3 rows; on other rows the -1 index throws.
     */
    public SkuEntity getSku() {
        return getProduct().skus.get(skuIndex);
    }
}
