package bills;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.firstEditText;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.startedIntent;
import static com.welbelor.jdxs.AppTestSupport.storeMenus;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.module.bill.back.bill.BillBackActivity;
import com.welbelor.jdxs.module.bill.batch.BatchActivity;
import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.detail.BillDetailActivity;
import com.welbelor.jdxs.module.bill.detail.order.BillOrderDetailActivity;
import com.welbelor.jdxs.module.bill.product.BillProductActivity;
import com.welbelor.jdxs.module.bill.reference.BillReferenceActivity;
import com.welbelor.jdxs.module.bill.reference.detail.BillReferenceProductActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.bill.settlement.SettlementActivity;
import com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.print.cloud.preview.RenveMexPreviewActivity;
import com.welbelor.jdxs.module.settlement.client.SettlementClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.bill.buy.BillBuyListFragment;
import app.bill.product.BillProductFragment;
import app.bill.product2.BaseBillProductAdapter;
import app.bill.settlement.BillSettlementFragment;
import app.bill2.BillDetailFragment;
import app.bill3.ProductSelectFragment;
import app.billreference.ReferenceBillFragment;
import app.binding2.BillFragmentBinding;
import app.transfer.TransferFragment;
import app.ui.BindingListAdapter;
import app.ui.bill.BillSaleFragment;
import bill.BillRow;
import bill.reference.BillReferenceFragment;
import swipe.BillRows;

@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /** Logs in with the mock account, then starts the activity the way its home tile does. */
    private static <T extends Activity> T fromHome(Intent intent, Class<T> type) {
        return controllerFromHome(intent, type).get();
    }

    private static <T extends Activity> ActivityController<T> controllerFromHome(Intent intent, Class<T> type) {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        nextActivity(MainActivity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** A new sale bill with the customer (as the client picker answers) and warehouse the user picks first. */
    private static ActivityController<BillSaleActivity> saleBill() {
        return withClientAndWarehouse(controllerFromHome(
                new Intent(RuntimeEnvironment.getApplication(), BillSaleActivity.class), BillSaleActivity.class));
    }

    private static <T extends FragmentActivity> ActivityController<T> withClientAndWarehouse(ActivityController<T> bill) {
        BillBean draft = draft(page(bill.get(), BillProductFragment.class));
        bill.get().findViewById(R.id.clientTV).performClick();
        ClientBean client = new ClientBean();
        client.setId("c1");
        client.setName("client");
        shadowOf(bill.get()).receiveResult(startedIntent(ClientActivity.class), 10015, new Intent().putExtra("OBJECT_TAG", client));
        bill.get().findViewById(R.id.storageTV).performClick();
        pick("仓库0");
        assertEquals("c1", draft.getCustomerId());
        assertEquals("id0", draft.getWarehouseId());
        return bill;
    }

    /** Hands a closed screen's result back to the bill page that started it, which then resumes. */
    private static void handBack(ActivityController<? extends Activity> caller, Activity child) {
        waitUntil(child.getClass().getSimpleName() + " closes", child::isFinishing);
        caller.pause();
        shadowOf(caller.get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        caller.resume();
    }

    /** Waits until the latest dialog shows the text, then clicks it. */
    private static void pick(String text) {
        waitUntil("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Types into the input dialog just opened and confirms it. */
    private static void confirmInput(String text) {
        // the input dialog shows at once (a loading dialog may follow it) and binds its views when the looper runs
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (text != null) {
            firstEditText(dialog.getWindow().getDecorView()).setText(text);
        }
        dialog.findViewById(R.id.rightTV).performClick();
    }

    private static void dialogShows(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        waitUntil("a dialog saying " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    /** Taps the search box of the bill, picks the picker's first product and returns to the bill. */
    private static BillProduct pickFirstProduct(ActivityController<? extends Activity> caller, BillProductFragment bill) {
        bill.getView().findViewById(R.id.searchET).performClick();
        BillProductActivity picker = nextActivity(BillProductActivity.class);
        ProductSelectFragment select = page(picker, ProductSelectFragment.class);
        waitUntil("products to pick", () -> {
            BaseBillProductAdapter<?> list = field(select, "adapter");
            return list != null && list.getItemCount() > 0;
        });
        BaseBillProductAdapter<?> list = field(select, "adapter");
        select.onIndexedItem(0, list.getItems().get(0));
        handBack(caller, picker);
        app.bill.product.BillProductAdapter lines = field(bill, "adapter");
        waitUntil("line in the bill", () -> lines.getItemCount() > 0);
        return lines.getItems().get(0);
    }

    private static <T extends Activity> T fromHomeTile(Class<T> type) {
        return fromHome(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    /** The local draft bill an edit page binds once Room has created it. */
    private static BillBean draft(Object page) {
        BillFragmentBinding binding = field(page, "binding");
        waitUntil("draft bill", () -> binding.getBill() != null);
        return binding.getBill();
    }

    @Test
    public void saleBillOpensFromHomeTileWithALocalDraft() {
        BillSaleFragment sale = page(fromHomeTile(BillSaleActivity.class), BillSaleFragment.class);
        assertEquals(10, draft(sale).getBillType());
    }

    @Test
    public void purchaseBillOpensFromHomeTileWithALocalDraft() {
        BillBuyListFragment buy = page(fromHomeTile(BillBuyActivity.class), BillBuyListFragment.class);
        assertEquals(20, draft(buy).getBillType());
    }

    @Test
    public void transferBillOpensFromHomeTileWithALocalDraft() {
        TransferFragment transfer = page(fromHomeTile(BillTransferActivity.class), TransferFragment.class);
        assertEquals(44, draft(transfer).getBillType());
    }

    @Test
    public void pickedProductsLandInTheLocalSaleAndPurchaseBills() {
        ActivityController<BillSaleActivity> sale = saleBill();
        BillSaleFragment page = page(sale.get(), BillSaleFragment.class);
        BillProduct line = pickFirstProduct(sale, page);
        assertEquals(draft(page).getKey(), line.getBillKey());
        assertTrue(line.getKey() != 0);
        sale.pause().stop();
        // a purchase bill's picks are detailed by 641 instead of 655
        ActivityController<BillBuyActivity> buy = withClientAndWarehouse(Robolectric.buildActivity(BillBuyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillBuyActivity.class)).setup());
        BillBuyListFragment purchase = page(buy.get(), BillBuyListFragment.class);
        assertEquals(draft(purchase).getKey(), pickFirstProduct(buy, purchase).getBillKey());
    }

    @Test
    public void skuEditorQuantityPriceAndDiscountReachTheBill() {
        ActivityController<BillSaleActivity> sale = saleBill();
        BillSaleFragment page = page(sale.get(), BillSaleFragment.class);
        BillProduct line = pickFirstProduct(sale, page);
        page.onIndexedItem(R.id.constraint, line);
        BillProductSkuActivity editor = nextActivity(BillProductSkuActivity.class);
        bill.sku.ProductEditFragment edit = page(editor, bill.sku.ProductEditFragment.class);
        BindingListAdapter<?, com.welbelor.jdxs.bean.bill.sku.SkuBodyItemBean> skus = field(edit, "skuBodyAdapter");
        edit.onIndexedItem(R.id.addIV, skus.getItems().get(0));
        edit.onIndexedItem(R.id.addIV, skus.getItems().get(0));
        app.binding2.BillProductSkuFragmentBinding form = field(edit, "binding");
        form.nameInput.setText("90");
        editor.findViewById(R.id.rightTV).performClick();
        handBack(sale, editor);
        app.bill.product.BillProductAdapter lines = field(page, "adapter");
        // the bill totals are recomputed from the saved line once it comes back from Room
        waitUntil("bill totals", () -> "2".equals(draft(page).totalQuantity));
        assertEquals(2, lines.getItems().get(0).quantity, 0);
        assertEquals(90, lines.getItems().get(0).discount, 0);
    }

    @Test
    public void batchSplitRewritesTheLineIntoBatches() {
        ActivityController<BillSaleActivity> sale = saleBill();
        BillSaleFragment page = page(sale.get(), BillSaleFragment.class);
        BillProduct line = pickFirstProduct(sale, page);
        page.onIndexedItem(R.id.batchLL, line);
        BatchActivity batches = nextActivity(BatchActivity.class);
        bill.batch.BatchFragment split = page(batches, bill.batch.BatchFragment.class);
        BindingListAdapter<?, com.welbelor.jdxs.bean.bill.product.BatchBean> rows = field(split, "batchAdapter");
        waitUntil("batches", () -> rows.getItemCount() > 1);
        split.onIndexedItem(R.id.addIV, rows.getItems().get(0));
        split.onIndexedItem(R.id.addIV, rows.getItems().get(1));
        batches.findViewById(R.id.rightTV).performClick();
        handBack(sale, batches);
        assertEquals(10022, shadowOf(batches).getResultCode());
        app.bill.product.BillProductAdapter lines = field(page, "adapter");
        waitUntil("one line per batch", () -> lines.getItemCount() == 2);
        assertEquals(rows.getItems().get(1).getBatchNo(), lines.getItems().get(1).batchNo);
    }

    @Test
    public void referencedOrderLinesLandInTheSaleBill() {
        ActivityController<BillSaleActivity> sale = saleBill();
        BillSaleFragment page = page(sale.get(), BillSaleFragment.class);
        sale.get().findViewById(R.id.rightTV).performClick();
        BillReferenceActivity orders = nextActivity(BillReferenceActivity.class);
        BillReferenceFragment list = page(orders, BillReferenceFragment.class);
        BindingListAdapter<?, BillOrderHeaderBean> rows = field(list, "adapter");
        waitUntil("orders", () -> rows.getItemCount() > 0);
        list.onIndexedItem(0, rows.getItems().get(0));
        BillReferenceProductActivity products = nextActivity(BillReferenceProductActivity.class);
        ReferenceBillFragment lines = page(products, ReferenceBillFragment.class);
        BindingListAdapter<?, ?> orderLines = field(lines, "adapter");
        waitUntil("order lines", () -> orderLines.getItemCount() > 0);
        products.findViewById(R.id.selectTV).performClick();
        products.findViewById(R.id.doneButTV).performClick();
        waitUntil("lines confirmed", products::isFinishing);
        shadowOf(orders).receiveResult(products.getIntent(), shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());
        handBack(sale, orders);
        app.bill.product.BillProductAdapter billLines = field(page, "adapter");
        waitUntil("referenced lines in the bill", () -> billLines.getItemCount() == orderLines.getItemCount());
        assertEquals(rows.getItems().get(0).getId(), billLines.getItems().get(0).getOrderId());
    }

    @Test
    public void settlingTheSaleBillSubmitsItAndShowsTheDoneDialog() {
        ActivityController<BillSaleActivity> sale = saleBill();
        BillSaleFragment page = page(sale.get(), BillSaleFragment.class);
        pickFirstProduct(sale, page);
        long draftKey = draft(page).getKey();
        page.getView().findViewById(R.id.doneCL).performClick();
        SettlementActivity settle = nextActivity(SettlementActivity.class);
        BillSettlementFragment form = page(settle, BillSettlementFragment.class);
        app.binding2.BillSettlementFragmentBinding binding = field(form, "binding");
        waitUntil("bill to settle", () -> binding.getBill() != null);
        assertEquals(draftKey, binding.getBill().getKey());
        settle.findViewById(R.id.sureTV).performClick();
        handBack(sale, settle);
        BillBean saved = (BillBean) shadowOf(settle).getResultIntent().getSerializableExtra("OBJECT_TAG");
        assertEquals(2, saved.status);
        // the done dialog reports the saved bill while a fresh draft takes its place
        waitUntil("done dialog", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(saved.getBillNo()));
        assertTrue(draft(page).getKey() != draftKey);
    }

    @Test
    public void savedBillAnswersParseAsTheBeansTheCodeReads() {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        MainActivity main = nextActivity(MainActivity.class);
        for (int type : new int[]{20, 10, 44, 11}) {
            BillBean bill = new BillBean();
            bill.setBillType(type);
            Object[] answer = new Object[1];
            app.api.BillApi.create().saveBill(main, bill, new net.ResultCallback<BillBean>() {
                @Override
                public void onSuccess(BillBean data) {
                    answer[0] = data;
                }

                @Override
                public void onError(String error) {
                    answer[0] = error;
                }
            });
            waitUntil("answer to " + type, () -> answer[0] != null);
            if (type == 11) {
                // no endpoint for other bill types: an error, no request
                assertTrue(answer[0] instanceof String);
            } else if (type == 44) {
                // a transfer's answer is not read back: an empty bill
                assertEquals(null, ((BillBean) answer[0]).getId());
            } else {
                assertEquals(type, ((BillBean) answer[0]).getBillType());
                assertTrue(((BillBean) answer[0]).getId() != null);
            }
        }
    }

    @Test
    public void billDetailStartsEditCopySettleAndPrint() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class)
                .putExtra("BILL_ID_TAG", "10-0-0");
        BillDetailActivity activity = fromHome(intent, BillDetailActivity.class);
        BillDetailFragment detail = page(activity, BillDetailFragment.class);
        app.binding2.BillDetailFragmentBinding binding = field(detail, "binding");
        waitUntil("bill", () -> binding.getBill() != null);
        activity.findViewById(R.id.copyLL).performClick();
        assertEquals("10-0-0", startedIntent(BillSaleActivity.class).getStringExtra("BILL_TAG"));
        activity.findViewById(R.id.doneLL).performClick();
        Intent settle = startedIntent(SettlementClientActivity.class);
        assertEquals(15, settle.getIntExtra("BILL_TYPE_TAG", 0));
        assertEquals("10-0-0", settle.getStringExtra("BILL_ID_TAG"));
        activity.findViewById(R.id.right2IV).performClick();
        pick(activity.getResources().getStringArray(R.array.print_type)[0]);
        startedIntent(RenveMexPreviewActivity.class);
        // edit opens the sale bill screen on this bill, which fetches it with its lines
        activity.findViewById(R.id.rightIV).performClick();
        BillSaleActivity edit = nextActivity(BillSaleActivity.class);
        BillSaleFragment sale = page(edit, BillSaleFragment.class);
        app.bill.product.BillProductAdapter lines = field(sale, "adapter");
        waitUntil("the bill's lines", () -> lines.getItemCount() > 0);
        assertEquals("10-0-0", draft(sale).getId());
    }

    @Test
    public void returnBillFromTheDetailOpensTheReturnScreenByBillId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class)
                .putExtra("BILL_ID_TAG", "11-0-0");
        BillDetailActivity activity = fromHome(intent, BillDetailActivity.class);
        BillDetailFragment detail = page(activity, BillDetailFragment.class);
        app.binding2.BillDetailFragmentBinding binding = field(detail, "binding");
        waitUntil("bill", () -> binding.getBill() != null);
        activity.findViewById(R.id.rightIV).performClick();
        assertEquals("11-0-0", startedIntent(BillBackActivity.class).getSerializableExtra("CLIENT_TAG"));
    }

    @Test
    public void saleOrderDetailChangesFreightConfirmsAndCancels() {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        nextActivity(MainActivity.class);
        storeMenus("40011430", "40011431", "40011432", "40011433");
        ActivityController<BillOrderDetailActivity> order = Robolectric.buildActivity(BillOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillOrderDetailActivity.class).putExtra("BILL_ID_TAG", "10-1-1")).setup();
        app.billdetail.BillDetailFragment detail = page(order.get(), app.billdetail.BillDetailFragment.class);
        app.binding2.BillOrderDetailBinding binding = field(detail, "binding");
        waitUntil("order", () -> binding.getBill() != null);
        order.get().findViewById(R.id.freightLL).performClick();
        confirmInput("8");
        waitUntil("new freight", () -> app.util.DecimalMath.formatAmount(8).equals(binding.getBill().carriage));
        order.get().findViewById(R.id.confirmLL).performClick();
        confirmInput(null);
        order.get().findViewById(R.id.invalidLL).performClick();
        confirmInput(null);
        waitUntil("cancelled order closes", order.get()::isFinishing);
        assertEquals(Boolean.TRUE, shadowOf(order.get()).getResultIntent().getSerializableExtra("OBJECT_TAG"));
    }

    @Test
    public void saleOrderTurnsIntoASaleBill() {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        nextActivity(MainActivity.class);
        storeMenus("40011433");
        BillOrderDetailActivity order = Robolectric.buildActivity(BillOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillOrderDetailActivity.class).putExtra("BILL_ID_TAG", "10-1-1")).setup().get();
        app.billdetail.BillDetailFragment detail = page(order, app.billdetail.BillDetailFragment.class);
        app.binding2.BillOrderDetailBinding binding = field(detail, "binding");
        waitUntil("order", () -> binding.getBill() != null);
        order.findViewById(R.id.turnSaleBillLL).performClick();
        pick("仓库0");
        BillSaleActivity sale = nextActivity(BillSaleActivity.class);
        assertTrue(order.isFinishing());
        BillSaleFragment page = page(sale, BillSaleFragment.class);
        app.bill.product.BillProductAdapter lines = field(page, "adapter");
        waitUntil("the order's lines", () -> lines.getItemCount() > 0);
        assertEquals("仓库0", draft(page).getWarehouseName());
        assertEquals("10-1-1", lines.getItems().get(0).getOrderId());
    }

    @Test
    public void transferBillPicksWarehousesAndLinesAndSaves() {
        ActivityController<BillTransferActivity> transfer = controllerFromHome(
                new Intent(RuntimeEnvironment.getApplication(), BillTransferActivity.class), BillTransferActivity.class);
        TransferFragment page = page(transfer.get(), TransferFragment.class);
        BillBean draft = draft(page);
        transfer.get().findViewById(R.id.outWarehouseLL).performClick();
        pick("仓库0");
        transfer.get().findViewById(R.id.inWarehouseLL).performClick();
        pick("仓库1");
        assertEquals("id0", draft.getWarehouseId());
        assertEquals("id1", draft.getInputWarehouseId());
        pickFirstProduct(transfer, page);
        transfer.get().findViewById(R.id.transferSaveButTV).performClick();
        // a saved transfer leaves a fresh bill on the screen
        waitUntil("fresh bill", () -> draft(page) != draft);
        assertEquals(44, draft(page).getBillType());
        assertEquals(null, draft(page).getInputWarehouseId());
    }

    @Test
    public void transferSaveNeedsBothWarehousesApartAndALine() {
        ActivityController<BillTransferActivity> transfer = controllerFromHome(
                new Intent(RuntimeEnvironment.getApplication(), BillTransferActivity.class), BillTransferActivity.class);
        TransferFragment page = page(transfer.get(), TransferFragment.class);
        // the new bill starts from the last used store as its out warehouse
        draft(page);
        View save = transfer.get().findViewById(R.id.transferSaveButTV);
        save.performClick();
        dialogShows(R.string.select_in_warehouse);
        transfer.get().findViewById(R.id.outWarehouseLL).performClick();
        pick("仓库1");
        transfer.get().findViewById(R.id.inWarehouseLL).performClick();
        pick("仓库1");
        save.performClick();
        dialogShows(R.string.same_warehouse);
        transfer.get().findViewById(R.id.inWarehouseLL).performClick();
        pick("仓库2");
        save.performClick();
        dialogShows(R.string.select_product_please);
    }

    @Test
    public void transferBillOpensFromTheDetailWithItsLines() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class)
                .putExtra("BILL_ID_TAG", "44-0-0");
        BillDetailActivity activity = fromHome(intent, BillDetailActivity.class);
        app.binding2.BillDetailFragmentBinding binding = field(page(activity, BillDetailFragment.class), "binding");
        waitUntil("bill", () -> binding.getBill() != null);
        activity.findViewById(R.id.rightIV).performClick();
        TransferFragment page = page(nextActivity(BillTransferActivity.class), TransferFragment.class);
        app.bill.product.BillProductAdapter lines = field(page, "adapter");
        waitUntil("the transfer's lines", () -> lines.getItemCount() > 0);
        assertEquals("44-0-0", draft(page).getId());
    }

    @Test
    public void billDetailLoadsTheBillAndItsLines() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class)
                .putExtra("BILL_ID_TAG", "1");
        BillDetailFragment detail = page(fromHome(intent, BillDetailActivity.class), BillDetailFragment.class);
        BindingListAdapter<?, ?> lines = field(detail, "productAdapter");
        waitUntil("bill lines", () -> lines.getItemCount() > 0);
        app.binding2.BillDetailFragmentBinding binding = field(detail, "binding");
        assertTrue(binding.getBill() != null);
    }

    @Test
    public void billRowsExpandAndCollapseByBill() {
        BillBean bill = new BillBean();
        bill.products = new ArrayList<>();
        bill.products.add(new com.welbelor.jdxs.bean.bill.product.BillProduct());
        List<BillBean> bills = new ArrayList<>();
        bills.add(bill);
        List<BillRow> rows = BillRows.flattenBills(bills);
        assertEquals(2, rows.size());
        assertEquals(1, rows.get(0).getType());
        assertEquals(2, rows.get(1).getType());
        // Toggling the opened bill removes its product row; toggling again brings it back.
        assertEquals(1, BillRows.toggleBill(rows, 0).size());
        assertEquals(2, BillRows.toggleBill(rows, 0).size());
    }
}
