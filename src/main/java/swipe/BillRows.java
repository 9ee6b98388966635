/*
 * Builds and edits the flat list of BillRow entries behind a RecyclerView that shows bills, their
 * products and each product's SKUs, and attaches a swipe menu to that list. flattenBills produces
 * the fully expanded list. toggleBill and toggleProduct then insert or remove child rows in place,
 * directly after the tapped row, and flip the isOpened flags on the shared bill and product
 * objects. When an entity key is 0, the row key falls back to the entity's index.
 */
package swipe;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;
import java.util.List;

import bill.BillRow;

/**
 * 功能描述：订单数据
 */

public class BillRows {
	// ================== menu ==================

	public static void attachSwipe(RecyclerView rv,
	                               ArrayList<String> labels, int[] colors,
	                               SwipeActionListener listener) {
		// One callback instance is shared by the touch listener, the ItemTouchHelper and the
		// decoration, so all three see the same menu state and the same swiped row.
		SwipeMenuCallback cb = new SwipeMenuCallback(labels, colors, listener);
		rv.addOnItemTouchListener(new SwipeTouchListener(cb));
		new ItemTouchHelper(cb).attachToRecyclerView(rv);
		rv.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override public void onDraw(@NonNull Canvas c,
			                             @NonNull RecyclerView parent,
			                             @NonNull RecyclerView.State state) {
				// This runs on every list redraw and paints the open row's buttons under the
				// items; drawMenu does nothing while no row is swiped.
				cb.drawMenu(c);
			}
		});
	}

	// ================== 单据展开 ==================

	public static List<BillRow> toggleBill(List<BillRow> rows, Integer billPos) {
		// A null or NO_POSITION index returns the list unchanged.
		if (billPos == null || billPos == RecyclerView.NO_POSITION) return rows;

		BillRow billRow = rows.get(billPos);
		long bKey = billRow.getBill().getKey();
		// The flag is flipped first, and the branch below follows the new value: true expands,
		// false collapses.
		billRow.getBill().isOpened = !billRow.getBill().isOpened;
		int bIndex = billRow.billIndex;

		if (billRow.getBill().isOpened) {
			int pIndex = 0;
			List<BillRow> billRows = new ArrayList<>();
			if(billRow.getBill().products != null){
				for(BillProduct product: billRow.getBill().products) {
					product.isOpened = true;		//默认打开产品下的sku单位
					long pKey = product.getKey();
                    // A product key of 0 falls back to its index, e.g. the third product with key
                    // 0 gets pKey 2.
                    if(pKey == 0) pKey = pIndex;

					billRows.add(new BillRow(billRow.bills, bIndex, bKey, pIndex, pKey));// 添加产品行

                    // 展开规格行
					if(product.skus != null){
						int sIndex = 0;
						for(SkuEntity sku: product.skus) {
                            long sKey = sku.getKey();
                            if(sKey == 0) sKey = sIndex;

							billRows.add(new BillRow(billRow.bills, bIndex, bKey, pIndex, pKey, sIndex, sKey));// 添加规格行
							sIndex++;
						}
					}
					pIndex++;
				}
			}
			// Children go straight after the bill row, e.g. 2 products with 3 SKUs each insert 8
			// rows and push later rows down by 8.
			rows.addAll(billPos + 1, billRows);
		}else{	// 收起：移除该单据下的子行
			// Matches are collected first and removed afterwards, because removing while iterating
			// would throw ConcurrentModificationException.
			List<BillRow> toRemove = new ArrayList<>();
			for (BillRow r : rows) {
				if (r.billIndex != bIndex) continue;
				// Only rows of this bill whose productIndex or skuIndex is not -1 are removed, so
				// the bill's own row stays.
				if (r.productIndex != -1 || r.skuIndex != -1) {
					toRemove.add(r);
				}
			}
			rows.removeAll(toRemove);
		}
		return rows;
	}

	/**
	 * pos must be a valid index of a product row; only that product's SKU rows are added or
	 * removed.
	 */
	public static List<BillRow> toggleProduct(List<BillRow> rows, Integer pos) {
		BillRow pRow = rows.get(pos);
		long bKey = pRow.getBill().getKey();
		BillProduct pItem = pRow.getProduct();
		long pKey = pItem.getKey();
		pItem.isOpened = !pItem.isOpened;

        int bIndex = pRow.billIndex;
        int pIndex = pRow.productIndex;

		List<BillRow> billRows = new ArrayList<>();
		if (pItem.isOpened) {
			// 展开规格行
			if(pItem.skus != null){
				int sIndex = 0;
				for(SkuEntity sku: pItem.skus) {
					long sKey = sku.getKey();
					if(sKey == 0) sKey = sIndex;

					billRows.add(new BillRow(pRow.bills, bIndex, bKey, pIndex, pKey, sIndex, sKey));// 添加规格行
					sIndex++;
				}
			}
			// SKU rows go directly under the product row, in SKU order.
			rows.addAll(pos + 1, billRows);
		} else {	// 收起：移除该产品下的sku 行
			for (BillRow r : rows) {
				// Rows must match both the bill index and the product index, so SKUs of other
				// products in the same bill are kept.
				if (r.billIndex != bIndex || r.productIndex != pIndex) continue;

				if (r.skuIndex != -1) {
					billRows.add(r);
				}
			}
			rows.removeAll(billRows);
		}
		return rows;
	}

    /**
     * Returns a new list ordered bill, its products, each product's SKUs; a null input yields an
     * empty list.
     */
    public static List<BillRow> flattenBills(List<BillBean> bills){
        List<BillRow> rows = new ArrayList<>();
		if(bills == null) return rows;

        int bIndex = 0;
        for (BillBean bill : bills) {
			// Every bill and product is marked open so the flags agree with the fully expanded
			// rows built here.
			bill.isOpened = true;
            long bKey = bill.getKey();
            // A key of 0 falls back to the position, e.g. the first bill without a key gets bKey
            // 0.
            if(bKey == 0) bKey = bIndex;

            rows.add(new BillRow(bills, bIndex, bKey));

            int pIndex = 0;
            if(bill.getProducts() != null){
                for(BillProduct product: bill.getProducts()) {
					product.isOpened = true;
                    long pKey = product.getKey();
                    if(pKey == 0) pKey = pIndex;

                    rows.add(new BillRow(bills, bIndex, bKey, pIndex, pKey));

                    int sIndex = 0;
                    if(product.skus != null){
                        for(SkuEntity sku: product.skus) {
                            long sKey = sku.getKey();
                            if(sKey == 0) sKey = sIndex;

                            rows.add(new BillRow(bills,bIndex, bKey, pIndex,pKey, sIndex,sKey));
                            sIndex++;
                        }
                    }
                    pIndex++;
                }
            }
            bIndex++;
        }
        return rows;
    }
}
