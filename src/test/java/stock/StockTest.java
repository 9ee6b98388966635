package stock;

import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.bean.transfer.TransferBean;
import com.welbelor.jdxs.bean.transfer.TransferParams;
import com.welbelor.jdxs.module.inventory.InventoryActivity;
import com.welbelor.jdxs.module.inventory.detail.InventoryDetailActivity;
import com.welbelor.jdxs.module.inventory.done.InventoryDoneActivity;
import com.welbelor.jdxs.module.inventory.filter.FilterActivity;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.module.transfer.TransferActivity;
import com.welbelor.jdxs.module.transfer.confirm.ConfirmActivity;
import com.welbelor.jdxs.module.transfer.detail.DetailActivity;
import com.welbelor.jdxs.module.transfer.filter.TransferFilterActivity;
import com.welbelor.jdxs.module.warehouse.WarehouseActivity;
import com.welbelor.jdxs.module.warehouse.detail.WarehouseBillDetailActivity;
import com.welbelor.jdxs.module.warehouse.product.WarehouseProductDetailActivity;
import com.welbelor.jdxs.module.inventory.create.InventoryCreateActivity;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductBean;
import app.warehouse.WarehouseViewModel;
import app.inventory.create.InventoryBillFragment;
import warehouse.detail.WarehouseBillDetailFragment;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailItem;
import warehouse.productdetail.WarehouseProductDetailFragment;
import warehouse.productdetail.WarehouseBatchAdapter;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailItem;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.inventory.InventorySummaryFragment;
import app.inventory.batch.BatchAdapter;
import app.inventory.batch.BatchFragment;
import app.inventory.create.InventoryCreateAdapter;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.inventory.InventoryProductIndexBean;
import com.welbelor.jdxs.module.inventory.batch.InventoryBatchActivity;
import app.ui.BindingListAdapter;
import app.binding2.InventoryCreateFragmentBinding;
import app.inventory.product.InventoryProductSelectFragment;
import com.welbelor.jdxs.module.inventory.product.InventoryProductActivity;
import warehouse.filter.WarehouseFilterFragment;
import com.welbelor.jdxs.module.warehouse.filter.WarehouseFilterActivity;
import app.listener.IndexedItemCallback;
import app.inventory2.InventoryCheckFragment;
import com.welbelor.jdxs.module.inventory.done.detail.InventoryDoneDetailActivity;
import app.valrozo.ValroZoFragment;
import inventory.InventoryDoneFragment;
import com.welbelor.jdxs.module.inventory.merge.ValroZoActivity;
import static org.robolectric.Shadows.shadowOf;
import app.util.GsonUtils;
import app.util.DecimalMath;
import app.util.MenuPermissionHolder;
import java.util.Arrays;
import app.warehouse.WarehouseListFragment;
import app.warehouse.WarehouseProductAdapter;
import com.welbelor.jdxs.bean.response.ListRequest;
import inventory2.InventoryListFragment;
import transfer.TransferFilterFragment;
import transfer.TransferFragment;
import transfer.TransferAdapter;
import app.binding2.TransferConfirmBinding;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import transfer.confirm.TransferConfirmFragment;
import transferdetail.TransferDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    /** Stores the user as login does, with the menus these screens check, then opens a home tile's activity. */
    private static <T extends Activity> T fromHomeTile(Class<T> type) {
        com.welbelor.jdxs.AppTestSupport.reset();
        UserEntity user = new UserEntity();
        user.setName(PHONE);
        user.setCurrent(true);
        user.setAccessToken("token");
        user.setMenus(GsonUtils.toJsonShared(new ListStringBean(Arrays.asList(
                "40035003", "40035011", "40034400", "400350", "400344"))));
        MenuPermissionHolder.clearInstance();
        UserData.getInstance().updateUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page's list adapter once it holds rows. */
    private static BindingListAdapter<?, ?> loaded(Fragment page) {
        BindingListAdapter<?, ?> adapter = field(page, "adapter");
        waitUntil("rows", () -> adapter.getItemCount() > 0);
        return adapter;
    }

    private static <T extends Fragment> T pageOf(Class<? extends FragmentActivity> type, Class<T> pageType) {
        return page(nextActivity(type), pageType);
    }

    /** Clicks the button of the dialog shown last (the confirm side is rightTV). */
    private static void clickInLatestDialog(int id) {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static String latestDialogTexts() {
        return visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The stocktake bills of the first warehouse row, opened from the stocktake list. */
    private static InventorySummaryFragment openBills() {
        InventoryListFragment list = page(fromHomeTile(InventoryActivity.class), InventoryListFragment.class);
        InventorySummaryBean summary = (InventorySummaryBean) loaded(list).getItem(0);
        summary.status = 0;
        list.onIndexedItem(0, summary);
        return pageOf(InventoryDetailActivity.class, InventorySummaryFragment.class);
    }

    @Test
    public void stocktakeListLoadsFiltersAndOpensWarehouseBills() {
        InventoryListFragment list = page(fromHomeTile(InventoryActivity.class), InventoryListFragment.class);
        InventorySummaryBean summary = (InventorySummaryBean) loaded(list).getItem(0);

        list.getView().getRootView().findViewById(R.id.rightIV).performClick();
        assertNotNull(nextActivity(FilterActivity.class));

        summary.status = 0;
        list.onIndexedItem(0, summary);
        InventorySummaryFragment bills = pageOf(InventoryDetailActivity.class, InventorySummaryFragment.class);
        assertNotNull((InventoryBillBean) loaded(bills).getItem(0));
    }

    @Test
    public void billsAutoCreateAfterConfirmAndDelete() {
        InventorySummaryFragment bills = openBills();
        BindingListAdapter<?, ?> adapter = loaded(bills);
        bills.getView().findViewById(R.id.createBillButTV).performClick();
        clickInLatestDialog(R.id.rightTV);
        // 688 answers 1016 first: the user is asked, and the second call goes through.
        waitUntil("the confirm question", () -> latestDialogTexts().contains(
                bills.getString(R.string.inventory_product_too_much_tips)));
        clickInLatestDialog(R.id.rightTV);
        waitUntil("the created message", () -> latestDialogTexts().contains("成功！"));

        InventoryBillBean bill = (InventoryBillBean) adapter.getItem(0);
        bill.status = 1;
        bills.onIndexedItem(0, bill);
        waitUntil("the delete question", () -> latestDialogTexts().contains(
                bills.getString(R.string.sure_delete_inventory_done)));
        ((BindingListAdapter<?, InventoryBillBean>) adapter).setItems(new java.util.ArrayList<>());
        clickInLatestDialog(R.id.rightTV);
        waitUntil("the bills reloaded after 691", () -> adapter.getItemCount() > 0);
    }

    @Test
    public void billEditorSavesPickedBatches() {
        InventorySummaryFragment bills = openBills();
        loaded(bills);
        bills.getView().findViewById(R.id.right2IV).performClick();
        InventoryBillFragment editor = pageOf(InventoryCreateActivity.class, InventoryBillFragment.class);
        waitUntil("the local bill", () -> ((InventoryCreateFragmentBinding) field(editor, "binding")).getBill() != null);
        editor.getView().findViewById(R.id.searchIV).performClick();
        InventoryProductSelectFragment picker = pageOf(InventoryProductActivity.class, InventoryProductSelectFragment.class);
        picker.onIndexedItem(0, (InventoryProductIndexBean) loaded(picker).getItem(0));

        // The mock's products keep batches: 686, then the batch picker hands the chosen batch back.
        BatchFragment batches = pageOf(InventoryBatchActivity.class, BatchFragment.class);
        BatchAdapter batchAdapter = field(batches, "adapter");
        batches.onIndexedItem(0, batchAdapter.getItem(0));
        batches.getView().findViewById(R.id.doneButTV).performClick();
        Activity batchActivity = batches.getActivity();
        assertEquals(true, batchActivity.isFinishing());
        shadowOf(picker.getActivity()).receiveResult(batchActivity.getIntent(),
                shadowOf(batchActivity).getResultCode(), shadowOf(batchActivity).getResultIntent());
        assertEquals(true, picker.getActivity().isFinishing());

        InventoryCreateAdapter lines = field(editor, "adapter");
        waitUntil("the picked line in the bill", () -> lines.getItemCount() == 1);
        assertEquals(batchAdapter.getItem(0).getBatchNo(), lines.getItem(0).batchNo);
        editor.getView().findViewById(R.id.saveButTV).performClick();
        waitUntil("the editor to close after 687", () -> editor.getActivity().isFinishing());
    }

    @Test
    public void finishingAStocktakeNeedsAPriceOnEveryLine() {
        InventorySummaryFragment bills = openBills();
        bills.onIndexedItem(1, (InventoryBillBean) loaded(bills).getItem(0));
        InventoryBillFragment editor = pageOf(InventoryCreateActivity.class, InventoryBillFragment.class);
        InventoryCreateAdapter lines = field(editor, "adapter");
        waitUntil("the lines of 692", () -> lines.getItemCount() > 0);
        editor.getView().findViewById(R.id.rightIV).performClick();

        // A line without a price, not given away, opens its price editor instead of finishing.
        BillProduct line = lines.getItem(0);
        line.price = 0;
        line.setDonate(false);
        line.skus = null;
        editor.getView().findViewById(R.id.doneButTV).performClick();
        waitUntil("the price editor", () -> latestDialogTexts().contains(editor.getString(R.string.change_price)));
        ((android.widget.EditText) firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                android.widget.EditText.class)).setText("5");
        clickInLatestDialog(R.id.rightTV);
        assertEquals(5.0, line.price, 0);
        assertEquals(false, editor.getActivity().isFinishing());

        for (BillProduct other : lines.getItems()) {
            other.price = Math.max(other.price, 1);
        }
        editor.getView().findViewById(R.id.doneButTV).performClick();
        waitUntil("the editor to close after 687", () -> editor.getActivity().isFinishing());
    }

    private static View firstOf(View view, Class<? extends View> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void mergeReturnsToTheBillsScreen() {
        InventorySummaryFragment bills = openBills();
        for (Object bill : loaded(bills).getItems()) {
            ((InventoryBillBean) bill).status = 1;
        }
        bills.getView().findViewById(R.id.mergeButTV).performClick();
        ValroZoActivity merge = nextActivity(ValroZoActivity.class);
        ValroZoFragment page = page(merge, ValroZoFragment.class);
        loaded(page);
        page.getView().findViewById(R.id.saveButTV).performClick();
        waitUntil("the merge screen to close", merge::isFinishing);
        assertEquals("merge_success", shadowOf(merge).getResultIntent().getSerializableExtra("OBJECT_TAG"));
    }

    @Test
    public void finishedStocktakeOpensItsRecords() {
        InventoryListFragment list = page(fromHomeTile(InventoryActivity.class), InventoryListFragment.class);
        InventorySummaryBean summary = (InventorySummaryBean) loaded(list).getItem(0);
        summary.status = 1;
        list.onIndexedItem(0, summary);
        InventoryDoneFragment done = pageOf(InventoryDoneActivity.class, InventoryDoneFragment.class);
        loaded(done);

        done.getView().findViewById(R.id.rightTV).performClick();
        BindingListAdapter<?, ?> bills = field(done, "billAdapter");
        waitUntil("the stocktake bills", () -> bills.getItemCount() > 0);
        IndexedItemCallback<Object> row = field(bills, "callback");
        row.onIndexedItem(0, bills.getItem(0));
        loaded(pageOf(InventoryDoneDetailActivity.class, InventoryCheckFragment.class));
    }

    /** The stock list with the first warehouse picked from its menu, once rows are shown. */
    private static WarehouseListFragment stockList() {
        WarehouseListFragment list = page(fromHomeTile(WarehouseActivity.class), WarehouseListFragment.class);
        list.getView().findViewById(R.id.warehouseTV).performClick();
        waitUntil("the warehouse menu", () -> ShadowDialog.getLatestDialog() != null);
        RecyclerView menu = firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        waitUntil("warehouses", () -> menu.getChildCount() > 0);
        clickFirstClickable(menu.getChildAt(0));
        loaded(list);
        return list;
    }

    @Test
    public void billHistoryPicksDatesAndOpensABill() {
        WarehouseListFragment list = stockList();
        WarehouseProductBean item = (WarehouseProductBean) loaded(list).getItem(0);
        WarehouseBillDetailActivity.start(list.getContext(), item.productId,
                ((WarehouseViewModel) field(list, "viewModel")).getParams().warehouseId);
        WarehouseBillDetailFragment history = pageOf(WarehouseBillDetailActivity.class, WarehouseBillDetailFragment.class);
        BindingListAdapter<?, WarehouseBillDetailItem> rows = (BindingListAdapter<?, WarehouseBillDetailItem>) loaded(history);

        // The range shows on the toolbar's right and opens the date picker.
        android.widget.TextView dates = history.getView().findViewById(R.id.rightSmallTV);
        assertEquals(View.VISIBLE, dates.getVisibility());
        assertEquals(2, dates.getText().toString().split("\n").length);
        rows.setItems(new java.util.ArrayList<>());
        dates.performClick();
        clickInLatestDialog(R.id.sureTV);
        waitUntil("the bills of the picked range", () -> rows.getItemCount() > 0);

        WarehouseBillDetailItem transfer = rows.getItem(4);
        assertEquals(44, transfer.billType);
        history.onIndexedItem(0, transfer);
        assertNotNull(nextActivity(DetailActivity.class));
    }

    @Test
    public void productStockTogglesInStockOnly() {
        WarehouseListFragment list = stockList();
        list.onIndexedItem(R.id.constraint, (WarehouseProductBean) loaded(list).getItem(0));
        WarehouseProductDetailFragment detail = pageOf(WarehouseProductDetailActivity.class, WarehouseProductDetailFragment.class);
        WarehouseBatchAdapter batches = field(detail, "adapter");
        waitUntil("the batches of 709", () -> batches.getItemCount() == 10);

        // Batch 0 holds no stock at all and batch 1 lacks it in one SKU.
        WarehouseProductDetailItem product = field(field(detail, "viewModel"), "product");
        for (SkuEntity sku : product.batchList.get(0).skuList) {
            empty(sku);
        }
        empty(product.batchList.get(1).skuList.get(0));
        View toggle = detail.getView().findViewById(R.id.statusTV);
        toggle.performClick();
        waitUntil("every SKU", () -> batches.getItem(1).skuList.size() == 10);
        assertEquals(10, batches.getItemCount());
        toggle.performClick();
        waitUntil("only what is in stock", () -> batches.getItemCount() == 9);
        assertEquals(9, batches.getItem(0).skuList.size());
    }

    private static void empty(SkuEntity sku) {
        sku.setStock(0.0);
        sku.setOpenableStock(0.0);
        sku.setLackQty(0.0);
    }

    @Test
    public void stockListSortsPricesAndFilters() {
        WarehouseListFragment list = stockList();
        WarehouseProductAdapter rows = (WarehouseProductAdapter) loaded(list);
        WarehouseViewModel viewModel = field(list, "viewModel");
        ListRequest<?> request = field(viewModel, "request");

        // A sort tab sorts descending first, then flips on a second tap.
        View openableTab = list.getView().findViewById(R.id.twoTab);
        openableTab.performClick();
        waitUntil("the sorted page", () -> "desc".equals(request.getSortType()));
        assertEquals("openableStock", request.getSortField());
        openableTab.performClick();
        waitUntil("the other direction", () -> "asc".equals(request.getSortType()));

        list.getView().findViewById(R.id.priceTypeTV).performClick();
        waitUntil("the price types", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView types = firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        waitUntil("price type rows", () -> types.getChildCount() > 1);
        clickFirstClickable(types.getChildAt(1));
        assertEquals(2, (int) field(rows, "mode"));

        list.getView().findViewById(R.id.rightIV).performClick();
        WarehouseFilterFragment filter = pageOf(WarehouseFilterActivity.class, WarehouseFilterFragment.class);
        filter.getView().findViewById(R.id.tab3RB).performClick();
        filter.getView().findViewById(R.id.sureTV).performClick();
        Activity filterActivity = filter.getActivity();
        assertEquals(true, filterActivity.isFinishing());
        rows.setItems(new java.util.ArrayList<>());
        shadowOf(list.getActivity()).receiveResult(filterActivity.getIntent(),
                shadowOf(filterActivity).getResultCode(), shadowOf(filterActivity).getResultIntent());
        assertEquals(2, viewModel.getParams().stockStatus);
        waitUntil("the filtered page", () -> rows.getItemCount() > 0);
    }

    @Test
    public void transferListOpensFilterConfirmAndDetail() {
        TransferFragment list = page(fromHomeTile(TransferActivity.class), TransferFragment.class);
        BindingListAdapter<?, ?> adapter = loaded(list);

        list.getView().findViewById(R.id.rightIV).performClick();
        TransferFilterFragment filter = pageOf(TransferFilterActivity.class, TransferFilterFragment.class);
        TransferParams params = field(filter, "params");
        assertEquals(params.dateEnd, params.dateBegin);

        TransferBean bill = (TransferBean) adapter.getItem(0);
        bill.setStatus(3);
        list.onIndexedItem(0, bill);
        TransferConfirmFragment confirm = pageOf(ConfirmActivity.class, TransferConfirmFragment.class);
        assertNotNull(confirm);

        bill.setStatus(4);
        list.onIndexedItem(0, bill);
        TransferDetailFragment detail = pageOf(DetailActivity.class, TransferDetailFragment.class);
        loaded(detail);
    }

    @Test
    public void transferListDeletesABill() {
        TransferFragment list = page(fromHomeTile(TransferActivity.class), TransferFragment.class);
        TransferAdapter adapter = (TransferAdapter) loaded(list);
        list.onActionClick(0, 0);
        waitUntil("the delete question", () -> latestDialogTexts().contains(list.getString(R.string.transfer_delete_tips)));
        adapter.setItems(new java.util.ArrayList<>());
        clickInLatestDialog(R.id.rightTV);
        waitUntil("the message of 744", () -> latestDialogTexts().contains("成功！"));
        waitUntil("the list reloaded", () -> adapter.getItemCount() > 0);
    }

    /** The confirm page of a bill waiting to come in (the mock's third row, status 3), once 712 is shown. */
    private static TransferConfirmFragment openConfirm(TransferFragment list, TransferBean bill) {
        list.onIndexedItem(0, bill);
        TransferConfirmFragment confirm = pageOf(ConfirmActivity.class, TransferConfirmFragment.class);
        TransferConfirmBinding binding = field(confirm, "binding");
        waitUntil("the bill of 712", () -> binding.getBill() != null);
        return confirm;
    }

    @Test
    public void transferConfirmSubmitsOrTurnsIntoADraft() {
        TransferFragment list = page(fromHomeTile(TransferActivity.class), TransferFragment.class);
        TransferBean bill = (TransferBean) loaded(list).getItem(2);
        assertEquals(3, bill.getStatus());

        TransferConfirmFragment confirm = openConfirm(list, bill);
        Activity page = confirm.getActivity();
        confirm.getView().findViewById(R.id.submitButTV).performClick();
        waitUntil("the page to close after 713", page::isFinishing);
        assertEquals("Refresh", shadowOf(page).getResultIntent().getSerializableExtra("OBJECT_TAG"));

        TransferConfirmFragment again = openConfirm(list, bill);
        again.getView().findViewById(R.id.rightTV).performClick();
        waitUntil("the page to close after 714", again.getActivity()::isFinishing);
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BillTransferActivity.class.getName(), editor.getComponent().getClassName());
    }

    @Test
    public void transferConfirmTakesTypedQuantitiesOnlyWhileComingIn() {
        TransferFragment list = page(fromHomeTile(TransferActivity.class), TransferFragment.class);
        TransferConfirmFragment confirm = openConfirm(list, (TransferBean) loaded(list).getItem(2));
        BindingListAdapter<?, BillProduct> products = field(confirm, "adapter");
        waitUntil("the products", () -> products.getItemCount() > 0);
        TransferConfirmBinding binding = field(confirm, "binding");
        IndexedItemCallback<BillProduct> row = field(products, "callback");
        BillProduct product = products.getItem(0);
        double total = DecimalMath.parseDecimal(binding.getBill().totalQuantity);

        product.tempString = DecimalMath.formatQuantity(product.quantity + 2);
        row.onIndexedItem(R.id.productQuantityTV, product);
        assertEquals(total + 2, DecimalMath.parseDecimal(binding.getBill().totalQuantity), 0.001);

        binding.getBill().status = 4;
        product.tempString = "0";
        row.onIndexedItem(R.id.productQuantityTV, product);
        assertEquals(total + 2, DecimalMath.parseDecimal(binding.getBill().totalQuantity), 0.001);
    }

    @Test
    public void mergeWaitsForBillsStillRecording() {
        InventorySummaryFragment bills = openBills();
        ((InventoryBillBean) loaded(bills).getItem(0)).status = 0;
        bills.getView().findViewById(R.id.mergeButTV).performClick();
        waitUntil("the message", () -> latestDialogTexts().contains(bills.getString(R.string.inventory_record_product_ing)));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
