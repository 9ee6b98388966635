/*
 * Holds the referenced order, the local bill key and that bill's entity, and turns them into
 * network and database calls for the product-reference screen. loadBill must run first, because it
 * stores the key and header and loads the entity that referenceProducts needs. fetchProducts
 * publishes the order's products through LiveData, and referenceProducts fetches details for the
 * chosen ids. It then fills in quantities and units, inserts the products into the local bill, and
 * links the bill to the order.
 */
package app.billreference;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;
import com.welbelor.jdxs.bean.bill.order.BillOrderProductBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.entity.bill.UnitEntity;
import com.welbelor.jdxs.database.repository.BillData;
import com.welbelor.jdxs.database.repository.SystemConfigData;

import app.listener.BillHeaderCallback;
import app.listener.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

import app.exec.ThreadUtil;

import app.util.DialogHelper;

import net.ResultCallback;

import app.api.SaleOrderApi;

public class ReferenceViewModel extends AndroidViewModel {
	private final BillData billData;
	private final SaleOrderApi repository;
	private final MutableLiveData<List<BillOrderProductBean>> products;
	private long billKey;
	private BillOrderHeaderBean bill;
	private BillEntity billEntity;

	public ReferenceViewModel(@NonNull Application application) {
		super(application);
		billData = BillData.getInstance();
		repository= SaleOrderApi.create();
		products = new MutableLiveData<>();
		// Starting with an explicit null means an observer receives null first, which the fragment
		// treats as no products.
		products.setValue(null);
	}

	private void onBillHeaderLoaded(BillHeaderCallback loadCallback, BillEntity entity) {
		billEntity = entity;
		// Completion is posted to the main thread because the callback starts UI work, such as
		// showing the refresh spinner.
		ThreadUtil.runOnMainThread(loadCallback::onComplete);
	}

	LiveData<List<BillOrderProductBean>> getProducts() {
		return products;
	}

	public void loadBill(long key, BillOrderHeaderBean billBean, BillHeaderCallback loadCallback) {
		billKey = key;
		bill = billBean;
		// The header lookup is asynchronous, so billEntity stays null until it returns, and
		// referenceProducts does nothing before then.
		billData.getBillHeader(key, entity -> onBillHeaderLoaded(loadCallback, entity));
	}

	public void fetchProducts(ValueConsumer<String> errorConsumer) {
		repository.loadOrderProducts(bill.getId(), new ResultCallback<List<BillOrderProductBean>>() {
			@Override
			public void onSuccess(List<BillOrderProductBean> result) {
				// A null result is ignored, so observers keep the previous list.
				if (result != null) {
					products.setValue(result);
				}
			}

			@Override
			public void onError(String message) {
				errorConsumer.accept(message);
			}
		});
	}

	void referenceProducts(Context context, ArrayList<String> idList, ResultCallback<String> callback) {
		// If the header or the entity is missing, no dialog appears and the callback is never
		// invoked.
		if (billEntity != null && bill != null) {
			DialogHelper.showLoadingText(context, repository.getRequestTag());
			// The warehouse of the local bill is sent with the ids so stock figures come from that
			// warehouse.
			repository.loadOrderProductDetails(bill.getId(), idList, billEntity.getWarehouseId(), new ResultCallback<List<BillProduct>>() {
				@Override
				public void onSuccess(List<BillProduct> result) {
					// An empty or null result hides the loading dialog and reports success
					// with nothing inserted.
					if (result != null && result.size() > 0) {
						String orderId = bill.getId();
						for (BillProduct product : result) {
							product.setOrderId(orderId);
							// Pre-fill with the missing quantity, capped by stock unless negative stock is allowed
							if (SystemConfigData.isStorageQuantityUnderZero) {
								product.quantity = product.lackQty;
							} else {
								product.quantity = Math.min(product.lackQty, product.getStock());
							}
							// Worked example without negative stock: lackQty 5 and stock 3 give 3;
							// lackQty 5 and stock -2 give -2, which is then raised to 0.
							if (product.quantity < 0) {
								product.quantity = 0;
							}
							List<UnitsBean> units = product.units;
							UnitEntity mainUnit = null;
							if (units != null) {
								for (UnitsBean unit : units) {
									// If several units have type 0, the last one in the list
									// becomes the main unit.
									if (unit.getType() == 0) {
										mainUnit = unit;
									}
								}
							}
							List<SkuEntity> skus = product.skus;
							if (skus != null && skus.size() > 0) {
								for (SkuEntity sku : skus) {
									// Only SKUs still short get an order id, a unit and a
									// quantity; the others keep their values.
									if (sku.lackQty > 0) {
										sku.orderId = orderId;
										if (mainUnit != null) {
											sku.unitId = mainUnit.getId();
											sku.unitName = mainUnit.getName();
										}
										if (SystemConfigData.isStorageQuantityUnderZero) {
											sku.quantity = sku.lackQty;
										} else {
											sku.quantity = Math.min(sku.lackQty, sku.getStock());
										}
										if (sku.quantity < 0) {
											sku.quantity = 0;
										}
									}
								}
							}
						}
						// Success is reported only after the insert finishes, and it is moved to
						// the main thread to hide the dialog.
						billData.insertProduct(billKey, result, () -> ThreadUtil.runOnMainThread(() -> {
							DialogHelper.hideLoading();
							callback.onSuccess("");
						}));
						// The order id is written to the bill right after the insert starts,
						// without waiting for it to finish.
						billEntity.setOrderId(orderId);
						billData.updateOrderId(billEntity);
					} else {
						DialogHelper.hideLoading();
						callback.onSuccess("");
					}
				}
				
				@Override
				public void onError(String message) {
					DialogHelper.hideLoading();
					callback.onError(message);
				}
			});
		}
	}
}
