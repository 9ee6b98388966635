package finance;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.firstEditText;
import static com.welbelor.jdxs.AppTestSupport.handBack;
import static com.welbelor.jdxs.AppTestSupport.installWeChat;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.open;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.startedIntent;
import static com.welbelor.jdxs.AppTestSupport.storeMenus;
import static com.welbelor.jdxs.AppTestSupport.tab;
import static com.welbelor.jdxs.AppTestSupport.tap;
import static com.welbelor.jdxs.AppTestSupport.throughParcel;
import static com.welbelor.jdxs.AppTestSupport.typeAmount;
import static com.welbelor.jdxs.AppTestSupport.toWeChat;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.book.BookBean;
import com.welbelor.jdxs.bean.check.AccountCheckListParams;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.statement.AccountBillBean;
import com.welbelor.jdxs.bean.collection.CollectionResultBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.bill.back.bill.BillBackActivity;
import com.welbelor.jdxs.module.bill.back.bill.BillBackBuyActivity;
import com.welbelor.jdxs.module.bill.back.bill.BillBackSaleActivity;
import com.welbelor.jdxs.module.bill.back.product.BackProductActivity;
import com.welbelor.jdxs.module.bill.back.reference.BackReferenceActivity;
import com.welbelor.jdxs.module.bill.back.reference.filter.BackReferenceFilterActivity;
import com.welbelor.jdxs.module.bill.back.settlement.BackSettlementActivity;
import com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity;
import com.welbelor.jdxs.module.book.BookActivity;
import com.welbelor.jdxs.module.check.AccountCheckActivity;
import com.welbelor.jdxs.module.check.detail.AccountCheckDetailActivity;
import com.welbelor.jdxs.module.check.list.AccountCheckListActivity;
import com.welbelor.jdxs.module.check.list.filter.AccountCheckListFilterActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.main.client.statement.StatementActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;
import com.welbelor.jdxs.module.settlement.SettlementBillActivity;
import com.welbelor.jdxs.module.settlement.client.SettlementClientActivity;
import com.welbelor.jdxs.module.settlement.collection.CollectionActivity;
import com.welbelor.jdxs.module.settlement.create.activity.GetMoneyBillActivity;
import com.welbelor.jdxs.module.settlement.detail.SettlementDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.accountcheck.AccountCheckFragment;
import app.accountcheck2.AccountCheckBillDetailFragment;
import app.accountcheck3.AccountCheckListFragment;
import app.bill.back.BackProductFragment;
import app.binding2.BillBackFragmentBinding;
import app.binding2.BillBackSettlementFragmentBinding;
import app.client.report.ClientReportFragment;
import app.dradaria.DradaRiaFragment;
import app.settlement.SettlementListFragment;
import app.settlement.client.SettlementClientFragment;
import app.settlement2.SettlementBillFragment;
import app.statement.OweProductFragment;
import app.statement.account.AccountStatementFragment;
import app.ui.BindingListAdapter;
import app.util.MenuPermissionHolder;

import bill.settle.BillSettleFragment;

import settlementdetail.SettlementDetailFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FinanceTest {

    @After
    public void dropStoredMenus() {
        // The cached user and menu holder outlive the test; leave no menus to the next one.
        UserEntity user = UserData.getUser();
        if (user != null) user.setMenus(null);
        MenuPermissionHolder.clearInstance();
    }

    /** Logs in with the mock account, stores these menu codes and opens the main screen. */
    private static MainActivity main(String... menus) {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        waitUntil("login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        storeMenus(menus);
        return nextActivity(MainActivity.class);
    }

    /** Taps 更多 on the main screen, then the tile with the label, and opens the screen it starts. */
    private static <A extends Activity> A tile(MainActivity main, int label, Class<A> screen) {
        waitUntil("the 更多 tab", () -> clickText(main.getWindow().getDecorView(), "更多"));
        String text = main.getString(label);
        waitUntil("the tile " + text, () -> clickText(main.getWindow().getDecorView(), text));
        return nextActivity(screen);
    }

    /** Taps row i of the list, once it shows rows. */
    private static void tapRow(RecyclerView list, int i) {
        waitUntil("rows of the list", () -> list.getChildCount() > i);
        list.getChildAt(i).performClick();
    }

    /** The latest dialog, once one shows. */
    private static Dialog dialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the dialogs that are showing, latest first. */
    private static String dialogTexts() {
        StringBuilder texts = new StringBuilder();
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) texts.append(visibleTexts(shown.get(i).getWindow().getDecorView())).append('\n');
        }
        return texts.toString();
    }

    /** Waits until the latest dialog shows the text, then taps it. */
    private static void pick(String text) {
        try {
            waitUntil("a dialog with " + text, () -> {
                java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
                for (int i = shown.size() - 1; i >= 0; i--) {
                    if (shown.get(i).isShowing() && clickText(shown.get(i).getWindow().getDecorView(), text)) return true;
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the dialog shows: " + dialogTexts());
        }
    }

    /** The first shown list of the window that has rows. */
    private static RecyclerView list(View root) {
        RecyclerView[] found = new RecyclerView[1];
        waitUntil("a list with rows", () -> (found[0] = shownList(root)) != null);
        return found[0];
    }

    private static RecyclerView shownList(View view) {
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the screen the page starts for a result, brings it up and gives it with its intent. */
    private static <A extends Activity> A opened(Class<A> type) {
        return nextActivity(type);
    }

    /** A purchase or sale return from its tile, with the second warehouse, the first client and one product. */
    /** Taps the return's client row, picks the first client and waits for the bill to take it. */
    private static void pickFirstClient(Activity screen, BillBackFragmentBinding binding) {
        tap(screen, R.id.clientTV);
        ClientActivity clients = opened(ClientActivity.class);
        tapRow(list(clients.getWindow().getDecorView()), 0);
        handBack(screen, clients);
        waitUntil("the picked client", () -> binding.getBill().getCustomerId() != null);
    }

    private static BillBackFragmentBinding returnWithAProduct(Activity screen) {
        BackProductFragment page = page((FragmentActivity) screen, BackProductFragment.class);
        BillBackFragmentBinding binding = field(page, "binding");
        waitUntil("the new return", () -> binding.getBill() != null);
        tap(screen, R.id.storageTV);
        pick("仓库1");
        waitUntil("the picked warehouse", () -> "仓库1".equals(binding.getBill().getWarehouseName()));
        pickFirstClient(screen, binding);
        tap(screen, R.id.searchET);
        BackProductActivity products = opened(BackProductActivity.class);
        tap(products, R.id.searchIV);
        tapRow(list(products.getWindow().getDecorView()), 0);
        handBack(screen, products);
        list(binding.itemRV);
        return binding;
    }

    /** The lines of the return's first bill, opening the bill by its number when it is closed. */
    private static RecyclerView lines(BillBackFragmentBinding binding) {
        RecyclerView[] found = new RecyclerView[1];
        // A reload that lands after the page closed its bills leaves the bill marked open while it shows
        // closed; a tap on its number toggles it: tap again until its lines show.
        waitUntil("the bill's lines", () -> {
            View bill = binding.itemRV.getChildAt(0);
            if (bill == null || binding.itemRV.isLayoutRequested()) return false;
            if (!bill.findViewById(R.id.listRV).isShown()) {
                bill.findViewById(R.id.billNoTV).performClick();
                return false;
            }
            return (found[0] = shownList(bill.findViewById(R.id.listRV))) != null;
        });
        return found[0];
    }

    @Test
    public void aPurchaseReturnTakesWarehouseClientAndProductsAndItsLineOpensTheSkus() {
        BillBackBuyActivity screen = tile(main("40022100"), R.string.back_buy, BillBackBuyActivity.class);
        BillBackFragmentBinding binding = returnWithAProduct(screen);
        assertEquals(21, binding.getBill().getBillType());
        assertTrue(visibleTexts(screen).contains(binding.getBill().getCustomerName()));
        checkScreen(screen, "purchase-return");
        // The line's row (not its buttons) opens the line's SKUs and batches.
        RecyclerView lines = lines(binding);
        lines.getChildAt(0).performClick();
        assertEquals(21, startedIntent(BillProductSkuActivity.class).getIntExtra("BILL_TYPE_TAG", 0));
    }

    /** The client tab of the main screen, its first client's report (StatementActivity). */
    private static StatementActivity clientReport(String... menus) {
        // The statement and its three tabs, and the four buttons a customer's report offers.
        java.util.List<String> all = new java.util.ArrayList<>(java.util.Arrays.asList(menus));
        all.addAll(java.util.Arrays.asList("100304", "20050004", "20012004", "30041004",
                "40011000", "40011100", "40030100", "40041500"));
        MainActivity main = main(all.toArray(new String[0]));
        waitUntil("the 往来单位 tab", () -> clickText(main.getWindow().getDecorView(), "往来单位"));
        tapRow(list(tab(page(main, app.main.MainFragment.class), client.ClientListFragment.class).requireView()), 0);
        StatementActivity report = nextActivity(StatementActivity.class);
        page(report, ClientReportFragment.class);
        return report;
    }

    @Test
    public void aReturnOpensOnTheClientOfTheClientReport() {
        StatementActivity report = clientReport("40011100");
        ClientBean client = field(page(report, ClientReportFragment.class), "client");
        waitUntil("the 退货 button", () -> clickText(report.getWindow().getDecorView(), "退货"));
        BillBackActivity screen = nextActivity(BillBackActivity.class);
        BillBackFragmentBinding binding = field(page(screen, BackProductFragment.class), "binding");
        waitUntil("the client's return", () -> binding.getBill() != null && client.getId().equals(binding.getBill().getCustomerId()));
        assertEquals(11, binding.getBill().getBillType());
        assertTrue(visibleTexts(screen).contains(client.getName()));
        // A product picked (the first, 商品名称0, no gift), its line's SKUs opened, 折扣 100 and 4 typed on the first: the return is 4 at its price.
        tap(screen, R.id.searchET);
        BackProductActivity products = opened(BackProductActivity.class);
        tap(products, R.id.searchIV);
        tapRow(list(products.getWindow().getDecorView()), 0);
        handBack(screen, products);
        lines(binding).getChildAt(0).performClick();
        BillProductSkuActivity skus = opened(BillProductSkuActivity.class);
        app.binding2.BillProductSkuFragmentBinding form = field(page(skus, bill.sku.ProductEditFragment.class), "binding");
        View sku = list(form.skuList).getChildAt(0);
        double price = Double.parseDouble(((EditText) sku.findViewById(R.id.priceET)).getText().toString());
        assertTrue("the SKU's price", price > 0);
        assertTrue(form.nameInput.isShown() && form.nameInput.requestFocus());
        form.nameInput.setText("100");
        EditText quantity = sku.findViewById(R.id.quantityET);
        assertTrue(quantity.isShown() && quantity.requestFocus());
        quantity.setText("4");
        String amount = app.util.DecimalMath.formatAmount(4 * price);
        waitUntil("4 at the SKU's price", () -> visibleTexts(skus).endsWith("金额\n" + amount));
        tap(skus, R.id.rightTV);
        handBack(screen, skus);
        waitUntil("the return's total", () -> visibleTexts(screen).contains("合计金额\n" + amount + "\n"));
        checkScreen(screen, "return-on-client");
    }

    @Test
    public void productsAreSearchedForTheReturn() {
        BillBackSaleActivity screen = tile(main("40011100"), R.string.back_sale, BillBackSaleActivity.class);
        BillBackFragmentBinding binding = field(page(screen, BackProductFragment.class), "binding");
        waitUntil("the new return", () -> binding.getBill() != null && binding.getBill().getWarehouseId() != null);
        pickFirstClient(screen, binding);
        tap(screen, R.id.searchET);
        BackProductActivity products = opened(BackProductActivity.class);
        ((EditText) products.findViewById(R.id.searchET)).setText("商品");
        tap(products, R.id.searchIV);
        list(products.getWindow().getDecorView());
        checkScreen(products, "return-add-products");
    }

    @Test
    public void aReferenceBillIsFilteredAndPicked() {
        BillBackSaleActivity screen = tile(main("40011100"), R.string.back_sale, BillBackSaleActivity.class);
        BillBackFragmentBinding binding = field(page(screen, BackProductFragment.class), "binding");
        waitUntil("the new return", () -> binding.getBill() != null && binding.getBill().getWarehouseId() != null);
        pickFirstClient(screen, binding);
        // 引用单据 in the toolbar lists the client's bills (696).
        tap(screen, R.id.rightTV);
        BackReferenceActivity reference = opened(BackReferenceActivity.class);
        tap(reference, R.id.searchIV);
        list(reference.getWindow().getDecorView());
        // The filter screen hands its dates back and the list reloads.
        tap(reference, R.id.rightIV);
        BackReferenceFilterActivity filter = opened(BackReferenceFilterActivity.class);
        checkScreen(filter, "return-reference-filter");
        tap(filter, R.id.sureTV);
        handBack(reference, filter);
        RecyclerView bills;
        try {
            bills = list(reference.getWindow().getDecorView());
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ": " + visibleTexts(reference));
        }
        bills.getChildAt(0).findViewById(R.id.selectIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        checkScreen(reference, "return-reference-bills");
        tap(reference, R.id.bottomLL);
        waitUntil("the picked bill saved", reference::isFinishing);
    }

    @Test
    public void aReturnIsSettledAsADraftWithItsDiscount() {
        BillBackBuyActivity screen = tile(main("40022100"), R.string.back_buy, BillBackBuyActivity.class);
        BillBackFragmentBinding binding = returnWithAProduct(screen);
        // ⋯ → 折扣 shows the lines' quantity boxes: 2 typed on the first line; the toolbar's right button leaves.
        tap(screen, R.id.rightIV);
        pick("折扣");
        EditText quantity = lines(binding).getChildAt(0).findViewById(R.id.productQuantityTV);
        assertTrue(quantity.isShown());
        quantity.setText("2");
        tap(screen, R.id.rightTV);
        waitUntil("the totals", () -> !"0".equals(binding.getStoreName()));
        double total = Double.parseDouble(binding.getStoreName());
        tap(screen, R.id.doneCL);
        // The bill reaches the settlement through a Parcel, as on a phone: the settlement settles a copy.
        BackSettlementActivity settle = open(BackSettlementActivity.class, throughParcel(startedIntent(BackSettlementActivity.class))).get();
        BillBackSettlementFragmentBinding form = field(page(settle, BillSettleFragment.class), "binding");
        waitUntil("the payable amount", () -> form.getCustomer() != null);
        assertEquals(total, Double.parseDouble(form.getCustomer()), 0.001);
        // 抹零金额 takes 5 off what is payable; the debt follows.
        tap(settle, R.id.deleteLL);
        Dialog number = dialog();
        firstEditText(number.getWindow().getDecorView()).setText("5");
        number.findViewById(R.id.rightTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(total - 5, Double.parseDouble(form.getCustomer()), 0.001);
        assertTrue(visibleTexts(settle).contains(form.getCustomer()));
        // 结算账户: 20 of it is paid in cash.
        tap(settle, R.id.row2LL);
        Dialog accounts = dialog();
        typeAmount(list(accounts.getWindow().getDecorView()), "现金", "20");
        accounts.findViewById(R.id.rightTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        double paid = Double.parseDouble(form.getOperator());
        assertEquals(20, paid, 0.001);
        // 剩余信用额度: the supplier's credit balance (its limit less its arrears) less 本单欠款 with 计算前欠
        // on; the balance with it off.
        double balance = form.getBill().getCreditLimit() - form.getBill().getArrears();
        assertTrue(visibleTexts(settle), visibleTexts(settle).contains("剩余信用额度\n" + app.util.DecimalMath.formatAmount(balance - (total - 5 - paid)) + "\n"));
        tap(settle, R.id.swipeIncludeTitleTV);
        assertTrue(visibleTexts(settle), visibleTexts(settle).contains("剩余信用额度\n" + app.util.DecimalMath.formatAmount(balance) + "\n"));
        checkScreen(settle, "return-settlement");
        // 存草稿 saves (697) the bill as a draft with the amounts shown.
        tap(settle, R.id.draftTV);
        BillBean sent = form.getBill();
        assertEquals(0, sent.status);
        assertEquals(5, sent.getChange(), 0.001);
        assertEquals(total - 5, sent.getPayableAmount(), 0.001);
        assertEquals(paid, sent.getClearingAmount(), 0.001);
        assertEquals(total - 5 - paid, sent.getDebtAmount(), 0.001);
        // The done dialog's 打印 → 打印预览 (header and line columns on) names the save's handler, the
        // logged-in employee, and shows the return's lines and total.
        com.welbelor.jdxs.bean.print.VelmeLioBean setting = new com.welbelor.jdxs.bean.print.VelmeLioBean();
        setting.showDataHeader = -1;
        setting.showDataBody = -1;
        com.welbelor.jdxs.database.repository.VelmeLioData.getInstance().saveData(setting);
        waitUntil("the print setting", () -> setting.key != 0);
        handBack(screen, settle);
        // The done dialog shows what was paid.
        String done = visibleTexts(dialog().getWindow().getDecorView());
        assertTrue(done, done.contains("\n" + app.util.DecimalMath.formatAmount(paid) + "\n"));
        dialog().findViewById(R.id.printTV).performClick();
        pick("打印预览");
        Activity preview = nextActivity(com.welbelor.jdxs.module.print.bluetooth.preview.BluetoothPreviewActivity.class);
        app.binding2.VelmeLioPreviewFragmentBinding receipt = field(page((FragmentActivity) preview, app.print2.PrintPreviewFragment.class), "binding");
        waitUntil("the receipt", () -> receipt.tvTitle.getText().toString().contains("经手人:"));
        assertTrue(receipt.tvTitle.getText().toString(), receipt.tvTitle.getText().toString().contains("经手人:" + UserData.getUser().getUserName()));
        assertTrue(receipt.tvTitle.getText().toString(), receipt.tvTitle.getText().toString().contains(sent.products.get(0).getName()));
        assertTrue(receipt.tvTitle.getText().toString(), receipt.tvTitle.getText().toString().contains("合计金额:" + app.util.DecimalMath.formatAmount(total)));
        // and what the settlement settled and showed: 抹零 5, the cash paid and 本单欠款 (the preview draws '-' as '−').
        String printed = receipt.tvTitle.getText().toString().replace('\u2212', '-');
        for (String settled : new String[]{"抹零金额:5", "已结金额:" + form.getOperator(), "结算账户:现金", "结算账户金额:20", "本单欠款:" + form.getBillType()}) {
            assertTrue(settled + " in " + printed, printed.contains(settled));
        }
        // Its line (a quantity typed on the line, its SKUs left at 0) prints 数量 2 and the line's 金额.
        String line = printed.replace('\u2002', ' ').replaceAll(" +", " ");
        assertTrue(line, line.contains(sent.products.get(0).unitName + " 2 \n")
                && line.contains(" " + app.util.DecimalMath.formatAmount(sent.products.get(0).amount) + " \n"));
        checkScreen(preview, "return-print-preview");
    }

    /** A line switched to another unit with its price (是) moves the return's total to the line's money at that price. */
    @Test
    public void aReturnLineTakesAnotherUnitsPriceIntoTheTotal() {
        BillBackBuyActivity screen = tile(main("40022100"), R.string.back_buy, BillBackBuyActivity.class);
        BillBackFragmentBinding binding = returnWithAProduct(screen);
        tap(screen, R.id.rightIV);
        pick("折扣");
        EditText quantity = lines(binding).getChildAt(0).findViewById(R.id.productQuantityTV);
        quantity.setText("2");
        tap(screen, R.id.rightTV);
        waitUntil("the totals", () -> !"0".equals(binding.getStoreName()));
        java.util.List<BillBean> bills = ((app.ui.BindingListAdapter<?, BillBean>) field(page(screen, BackProductFragment.class), "adapter")).getItems();
        com.welbelor.jdxs.bean.bill.product.BillProduct line = bills.get(0).products.get(0);
        double oldPrice = line.price;
        // back in ⋯ → 折扣, the unit's name beside the quantity box opens the unit menu
        tap(screen, R.id.rightIV);
        pick("折扣");
        View unit = lines(binding).getChildAt(0).findViewById(R.id.unitSelectIV);
        unit = ((android.view.ViewGroup) unit.getParent()).getChildAt(((android.view.ViewGroup) unit.getParent()).indexOfChild(unit) - 1);
        assertTrue(unit.isShown());
        unit.performClick();
        pick(line.units.stream().filter(u -> !u.getName().equals(line.unitName)).findFirst().get().getName());
        pick(screen.getString(R.string.yes));
        waitUntil("the line's new price", () -> line.price != oldPrice);
        String money = app.util.DecimalMath.formatAmount(app.util.DecimalMath.multiply2(app.util.DecimalMath.multiply2(line.price, app.util.DecimalMath.divide2(line.discount, 100)), line.quantity));
        waitUntil("the total at the new price", () -> money.equals(binding.getStoreName()) && money.equals(bills.get(0).totalMoney));
        checkScreen(screen, "return-unit-price");
    }

    @Test
    public void theSettlementListSearchesScansAndFiltersByDate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Nothing in the app starts the settlement list (no tile or menu names it): after login it is
        // opened as its activity.
        main();
        SettlementBillActivity screen = Robolectric.buildActivity(SettlementBillActivity.class).setup().get();
        SettlementListFragment page = page(screen, SettlementListFragment.class);
        list(screen.getWindow().getDecorView());
        Object request = field(field(page, "viewModel"), "request");
        tap(screen, R.id.scanIV);
        Intent scan = startedIntent(CaptureActivity.class);
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("RESULT_BARCODE", "M-FSB1"));
        assertEquals("M-FSB1", ((EditText) screen.findViewById(R.id.searchET)).getText().toString());
        tap(screen, R.id.searchIV);
        assertTrue(request.toString().contains("M-FSB1"));
        tap(screen, R.id.dateBeginLL);
        Dialog picker = dialog();
        ((android.widget.DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2020, 0, 5);
        picker.findViewById(R.id.sureTV).performClick();
        assertTrue(request.toString().contains("2020-01-05"));
        list(screen.getWindow().getDecorView());
        checkScreen(screen, "settlement-list");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSettlementOfTheAccountStatementOpensItsDetail() {
        StatementActivity report = clientReport();
        AccountStatementFragment statement = tab(page(report, ClientReportFragment.class), AccountStatementFragment.class);
        RecyclerView rows = list(statement.requireView());
        // The first settlement row (types 15, 23, 60, 61), scrolled to.
        BindingListAdapter<?, AccountBillBean> bills = (BindingListAdapter<?, AccountBillBean>) rows.getAdapter();
        int at = 0;
        while (!java.util.Arrays.asList(15, 23, 60, 61).contains(bills.getItem(at).billType)) at++;
        int row = at;
        rows.scrollToPosition(row);
        waitUntil("the settlement row", () -> rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        SettlementDetailActivity detail = nextActivity(SettlementDetailActivity.class);
        list(page(detail, SettlementDetailFragment.class).requireView());
        checkScreen(detail, "settlement-detail");
    }

    /** 结款 on the first client's report opens the client's settlement. */
    private static SettlementClientActivity settleClient() {
        StatementActivity report = clientReport("40041500", "40042300");
        waitUntil("the 结款 button", () -> clickText(report.getWindow().getDecorView(), "结款"));
        return nextActivity(SettlementClientActivity.class);
    }

    @Test
    public void oneClientsBillsAreAllSelectedForSettling() {
        SettlementClientActivity screen = settleClient();
        SettlementClientFragment page = page(screen, SettlementClientFragment.class);
        BindingListAdapter<?, SettlementClientBillBean> bills = field(page, "billAdapter");
        list(screen.findViewById(R.id.listRV));
        app.binding2.SettlementClientBinding form = field(page, "binding");
        waitUntil("the client's settlement", () -> form.getSettlementClient() != null);
        tap(screen, R.id.selectAllLL);
        // Every bill is ticked (its amount is all of it, or what the accounts' money covers).
        for (SettlementClientBillBean bill : bills.getItems()) {
            assertTrue(bill.isSelected);
        }
        checkScreen(screen, "settle-client");
    }

    @Test
    public void aCollectionIsSplitOverCashAndWeChatInTheAccountsDialog() {
        SettlementClientActivity screen = settleClient();
        SettlementClientFragment page = page(screen, SettlementClientFragment.class);
        app.binding2.SettlementClientBinding form = field(page, "binding");
        list(screen.findViewById(R.id.accountRV));
        // 结算账户 lists every account with a box for its amount.
        tap(screen, R.id.row2LL);
        Dialog accounts = dialog();
        RecyclerView rows = list(accounts.getWindow().getDecorView());
        typeAmount(rows, "现金", "300");
        typeAmount(rows, "微信", "20");
        checkScreen(accounts, "settle-client-accounts");
        accounts.findViewById(R.id.rightTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(320, form.getSettlementClient().clearingAmount, 0.001);
        String shown = visibleTexts(screen.findViewById(R.id.accountRV));
        assertTrue(shown, shown.contains("现金") && shown.contains("300") && shown.contains("微信") && shown.contains("20"));
        // On the page an account's amount is set through its pencil (the number dialog): its box takes no typing.
        assertFalse(firstEditText(screen.findViewById(R.id.accountRV)).isFocusable());
        checkScreen(screen, "settle-client-collection");
        // 全选 then 结款 sends the two accounts with their money; the page then starts a new settlement.
        tap(screen, R.id.selectAllLL);
        com.welbelor.jdxs.bean.settlement.SettlementClientBean sending = form.getSettlementClient();
        tap(screen, R.id.rightTV);
        waitUntil("a new settlement", () -> form.getSettlementClient() != sending);
        assertEquals(0, form.getSettlementClient().clearingBillsAmount, 0.001);
        java.util.List<com.welbelor.jdxs.database.entity.bill.AccountsEntity> sent = sending.accounts;
        assertEquals(2, sent.size());
        assertEquals("现金", sent.get(0).getName());
        assertEquals(300, sent.get(0).getAmount(), 0.001);
        assertEquals("微信", sent.get(1).getName());
        assertEquals(20, sent.get(1).getAmount(), 0.001);
    }

    @Test
    public void aPaymentIsCollectedByScanningThePayersCode() {
        GetMoneyBillActivity bill = tile(main("40041503"), R.string.get_money_bill, GetMoneyBillActivity.class);
        SettlementBillFragment form = page(bill, SettlementBillFragment.class);
        tap(bill, R.id.clientLL);
        ClientActivity clients = opened(ClientActivity.class);
        tapRow(list(clients.getWindow().getDecorView()), 0);
        handBack(bill, clients);
        tap(bill, R.id.wayLL);
        pick("微信");
        tap(bill, R.id.key1TV);
        tap(bill, R.id.key2TV);
        SettlementBillBean filled = field(form, "bill");
        waitUntil("the typed amount", () -> "12".equals(filled.amount));
        tap(bill, R.id.keyMoneyTV);
        CollectionActivity collect = opened(CollectionActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(collect, R.id.scanIV);
        Intent scan = startedIntent(CaptureActivity.class);
        checkScreen(collect, "collection");
        // A WeChat code (18 digits from 13): 723 answers "wait", the poll of 724 seven seconds later "success".
        shadowOf(collect).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("RESULT_BARCODE", "134567890123456789"));
        waitUntil("the paid result", collect::isFinishing);
        Intent result = shadowOf(collect).getResultIntent();
        CollectionResultBean paid = (CollectionResultBean) result.getSerializableExtra("OBJECT_TAG");
        assertEquals("success", paid.result);
        assertEquals("12", paid.totalAmount);
    }

    @Test
    public void anAccountCheckOfTheClientIsCreatedAndShared() throws Exception {
        StatementActivity report = clientReport("40049111");
        tap(report, R.id.checkingTV);
        AccountCheckActivity screen = nextActivity(AccountCheckActivity.class);
        list(page(screen, AccountCheckFragment.class).requireView());
        checkScreen(screen, "account-check");
        tap(screen, R.id.createTV);
        waitUntil("the share question", () -> dialogTexts().contains(screen.getString(R.string.account_check_share)));
        installWeChat();
        pick(screen.getString(R.string.share));
        assertTrue(toWeChat().contains("pages/verify/detail"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCheckListIsFilteredByAHandlerFromTheAddressBook() {
        AccountCheckListActivity checks = tile(main("400491"), R.string.account_check_search, AccountCheckListActivity.class);
        AccountCheckListFragment page = page(checks, AccountCheckListFragment.class);
        list(checks.getWindow().getDecorView());
        tap(checks, R.id.rightIV);
        AccountCheckListFilterActivity filter = opened(AccountCheckListFilterActivity.class);
        tap(filter, R.id.handlerLL);
        BookActivity book = opened(BookActivity.class);
        ((EditText) book.findViewById(R.id.searchET)).setText("经手人");
        tap(book, R.id.searchIV);
        RecyclerView handlers = list(book.getWindow().getDecorView());
        checkScreen(book, "address-book");
        BookBean first = ((BindingListAdapter<?, BookBean>) handlers.getAdapter()).getItem(1);
        handlers.getChildAt(1).performClick();
        handBack(filter, book);
        assertTrue(visibleTexts(filter).contains(first.getName()));
        checkScreen(filter, "account-check-filter");
        tap(filter, R.id.sureTV);
        handBack(checks, filter);
        // The handler goes into the check list's request by its employee id.
        AccountCheckListParams params = ((app.accountcheck3.AccountCheckListViewModel) field(page, "viewModel")).getParams();
        assertEquals("empId1", params.handlerId);
        assertEquals(first.getName(), params.handlerName);
        list(checks.getWindow().getDecorView());
        checkScreen(checks, "account-check-list");
    }

    @Test
    public void aCheckOfTheListOpensItsDetailWhichSharesTheCheck() throws Exception {
        AccountCheckListActivity checks = tile(main("400491"), R.string.account_check_search, AccountCheckListActivity.class);
        tapRow(list(checks.getWindow().getDecorView()), 0);
        AccountCheckDetailActivity detail = nextActivity(AccountCheckDetailActivity.class);
        list(page(detail, AccountCheckBillDetailFragment.class).requireView());
        checkScreen(detail, "account-check-detail");
        // The share icon asks 702 for the check (type 601), not for a product.
        installWeChat();
        tap(detail, R.id.rightIV);
        String sent = toWeChat();
        assertTrue(sent, sent.contains("pages/verify/detail") && sent.contains("对账单"));
    }

    @Test
    public void theClientStatementTabsShowAccountsSalesAndOwedGoods() {
        StatementActivity report = clientReport();
        ClientReportFragment page = page(report, ClientReportFragment.class);
        list(tab(page, AccountStatementFragment.class).requireView());
        tap(report, R.id.saleRecord);
        list(tab(page, DradaRiaFragment.class).requireView());
        tap(report, R.id.oweGoods);
        OweProductFragment owed = tab(page, OweProductFragment.class);
        androidx.viewpager.widget.ViewPager pager = report.findViewById(R.id.pager);
        // The pager scrolls on each drawn frame; frames are drawn until it stands on the page.
        View window = report.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        waitUntil("the owed tab", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            window.draw(frame);
            return pager.getCurrentItem() == 2 && pager.getScrollX() == 2 * pager.getWidth();
        });
        list(owed.requireView());
        checkScreen(report, "client-statement");
        tap(report, R.id.searchAccount);
        waitUntil("the account tab", () -> ((androidx.viewpager.widget.ViewPager) report.findViewById(R.id.pager)).getCurrentItem() == 0);
    }

    /** What the app prints to System.err (caught exceptions' traces) while the action runs. */
    private static String errDuring(Runnable action) {
        java.io.PrintStream err = System.err;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        System.setErr(new java.io.PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    @Test
    public void noCaughtFaultOnPickingAReturnClientOrLoadingTheSaleRecords() {
        BillBackSaleActivity screen = tile(main("40011100", "100304", "20012004"), R.string.back_sale, BillBackSaleActivity.class);
        BillBackFragmentBinding binding = field(page(screen, BackProductFragment.class), "binding");
        waitUntil("the new return", () -> binding.getBill() != null);
        tap(screen, R.id.clientTV);
        ClientActivity clients = opened(ClientActivity.class);
        tapRow(list(clients.getWindow().getDecorView()), 0);
        // The picked client's credit balance is its credit limit less its arrears.
        String picking = errDuring(() -> {
            handBack(screen, clients);
            waitUntil("the picked client", () -> binding.getBill().getCustomerId() != null);
        });
        assertFalse(picking, picking.contains("NullPointerException"));
        assertEquals(binding.getBill().getCreditLimit() - binding.getBill().getArrears(), binding.getBill().getCreditBalance(), 0.005);
        // The sale records (their dates carry a time) load without a ParseException.
        ClientBean client = new ClientBean();
        client.setId("c1");
        client.setName("往来单位");
        client.setType(1);
        String loading = errDuring(() -> {
            StatementActivity report = Robolectric.buildActivity(StatementActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), StatementActivity.class).putExtra("CLIENT_REPORT_TAG", client)).setup().get();
            ClientReportFragment page = page(report, ClientReportFragment.class);
            tap(report, R.id.saleRecord);
            list(tab(page, DradaRiaFragment.class).requireView());
        });
        assertFalse(loading, loading.contains("ParseException"));
    }

    @Test
    public void aSavedGetMoneyBillIsSharedToWeChatAsASettlement() throws Exception {
        GetMoneyBillActivity bill = tile(main("40041503"), R.string.get_money_bill, GetMoneyBillActivity.class);
        SettlementBillFragment form = page(bill, SettlementBillFragment.class);
        tap(bill, R.id.clientLL);
        ClientActivity clients = opened(ClientActivity.class);
        tapRow(list(clients.getWindow().getDecorView()), 0);
        handBack(bill, clients);
        tap(bill, R.id.key1TV);
        SettlementBillBean filled = field(form, "bill");
        waitUntil("the typed amount", () -> "1".equals(filled.amount));
        tap(bill, R.id.rightIV);
        pick("保存并分享");
        installWeChat();
        pick("发送给微信好友");
        // 702 answers for the asked type (15), not with a product share.
        String sent = toWeChat();
        assertTrue(sent, sent.contains("pages/settlement/detail") && sent.contains("type=15") && sent.contains("收款单"));
        // 722 answers the saved bill's id, so the link names it.
        assertFalse(sent, sent.contains("?id=null"));
        checkScreen(bill, "get-money-bill-shared");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReturnOpensOnAPostedBillOfTheBillList() {
        // 退货 takes the bill's products as the return's reference.
        BillBackActivity screen = returnFromPostedBill(R.id.returnLL);
        BillBackFragmentBinding binding = field(page(screen, BackProductFragment.class), "binding");
        list(binding.itemRV);
        assertEquals(11, binding.getBill().getBillType());
        BindingListAdapter<?, BillBean> bills = (BindingListAdapter<?, BillBean>) binding.itemRV.getAdapter();
        // Line 0 is a gift, line 1 not: the gift icon shows on line 0 only.
        RecyclerView lines = lines(binding);
        assertTrue(lines.getChildAt(0).findViewById(R.id.deleteIV).isShown());
        assertFalse(lines.getChildAt(1).findViewById(R.id.deleteIV).isShown());
        // Line 1's SKU screen (its SKUs at its price, discount 70): its first SKU shows its price; +10 on it,
        // 确定: the line keeps its price, the total is that of the lines.
        double price = bills.getItem(0).products.get(1).price;
        lines.getChildAt(1).performClick();
        BillProductSkuActivity skus = opened(BillProductSkuActivity.class);
        View sku = pricedFirstSku(skus);
        // Scrolled to, as a user scrolls down to it.
        sku.requestRectangleOnScreen(new android.graphics.Rect(0, 0, sku.getWidth(), sku.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 10; i++) sku.findViewById(R.id.addIV).performClick();
        tap(skus, R.id.rightTV);
        handBack(screen, skus);
        waitUntil("the total of the lines", () -> Double.parseDouble(binding.getStoreName()) == linesTotal(bills.getItem(0)));
        assertEquals(price, bills.getItem(0).products.get(1).price, 0.005);
        // ⋯ → 赠品 shows the lines' + : + on the gift line 0 moves its 金额 but not the total.
        tap(screen, R.id.rightIV);
        pick("赠品");
        View plus = lines(binding).getChildAt(0).findViewById(R.id.addIV);
        assertTrue(plus.isShown());
        plus.performClick();
        java.util.List<String> shown = java.util.Arrays.asList(visibleTexts(lines(binding).getChildAt(0)).split("\n"));
        assertEquals(app.util.DecimalMath.formatAmount(bills.getItem(0).products.get(0).amount), shown.get(shown.indexOf("金额") + 1));
        assertEquals(linesTotal(bills.getItem(0)), Double.parseDouble(binding.getStoreName()), 0);
        // The select icons of lines 1 and 3 (no gifts, scrolled to) and the bar's 赠送: those two become
        // gifts, the others stay as they were (the even lines gifts), the total is that of the lines to the cent
        // (the page moves its total, kept in cents, by the lines' unrounded amounts: it may differ by one cent).
        for (int i : new int[] {1, 3}) {
            View select = lines(binding).getChildAt(i).findViewById(R.id.selectIV);
            select.requestRectangleOnScreen(new android.graphics.Rect(0, 0, select.getWidth(), select.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(select.isShown());
            select.performClick();
        }
        tap(screen, R.id.selectDoneButTV);
        java.util.List<com.welbelor.jdxs.bean.bill.product.BillProduct> products = bills.getItem(0).products;
        for (int i = 0; i < products.size(); i++) assertEquals("line " + i, i % 2 == 0 || i == 1 || i == 3, products.get(i).isDonate());
        assertTrue(lines(binding).getChildAt(3).findViewById(R.id.deleteIV).isShown());
        assertEquals(linesTotal(bills.getItem(0)), Double.parseDouble(binding.getStoreName()), 0.011);
        cancelTheFirstLinesGift(binding, 0.011);
        checkScreen(screen, "return-on-bill");
    }

    /** The first SKU row of the SKU screen, once it shows, with the price it shows above 0. */
    private static View pricedFirstSku(BillProductSkuActivity skus) {
        View sku = list(((app.binding2.BillProductSkuFragmentBinding) field(page(skus, bill.sku.ProductEditFragment.class), "binding")).skuList).getChildAt(0);
        assertTrue("the SKU's price", Double.parseDouble(((EditText) sku.findViewById(R.id.priceET)).getText().toString()) > 0);
        return sku;
    }

    /**
     * 取消赠品 on the return's first line, a gift, held on its row: the line counts from now on, the
     * total stays that of the lines, within delta.
     */
    @SuppressWarnings("unchecked")
    private static void cancelTheFirstLinesGift(BillBackFragmentBinding binding, double delta) {
        BindingListAdapter<?, BillBean> bills = (BindingListAdapter<?, BillBean>) binding.itemRV.getAdapter();
        assertTrue(bills.getItem(0).products.get(0).isDonate());
        lines(binding).getChildAt(0).performLongClick();
        pick("取消赠品");
        waitUntil("the line no gift", () -> !bills.getItem(0).products.get(0).isDonate());
        assertEquals(linesTotal(bills.getItem(0)), Double.parseDouble(binding.getStoreName()), delta);
    }

    /** The bill list's row 1, a posted sale return (row 0 a draft), in its detail; the button opens the return screen. */
    private static BillBackActivity returnFromPostedBill(int button) {
        MainActivity main = main("40011000", "40011100");
        waitUntil("the 单据 tab", () -> clickText(main.getWindow().getDecorView(), "单据"));
        RecyclerView bills = list(tab(page(main, app.main.MainFragment.class), billlist.BillListFragment.class).requireView());
        tapRow(bills, 1);
        com.welbelor.jdxs.module.bill.detail.BillDetailActivity detail =
                nextActivity(com.welbelor.jdxs.module.bill.detail.BillDetailActivity.class);
        app.binding2.BillDetailFragmentBinding form = field(page(detail, app.bill2.BillDetailFragment.class), "binding");
        waitUntil("the posted bill", () -> form.getBill() != null);
        tap(detail, button);
        return nextActivity(BillBackActivity.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCopiedReturnShowsTheBillItRefersToWithATotalOfItsLines() {
        // 复制 opens the return with the bill it refers to (745).
        BillBackActivity screen = returnFromPostedBill(R.id.copyLL);
        BillBackFragmentBinding binding = field(page(screen, BackProductFragment.class), "binding");
        list(binding.itemRV);
        waitUntil("the totals", () -> !"0".equals(binding.getStoreName()));
        RecyclerView lines = lines(binding);
        BindingListAdapter<?, BillBean> bills = (BindingListAdapter<?, BillBean>) binding.itemRV.getAdapter();
        // The first line, a gift, shows as its amount (金额) what its formula gives at its discount (70).
        assertTrue(bills.getItem(0).products.get(0).isDonate());
        java.util.List<String> shown = java.util.Arrays.asList(visibleTexts(lines.getChildAt(0)).split("\n"));
        String formula = shown.get(shown.indexOf("金额") - 1);
        assertEquals(formula, Double.parseDouble(formula.substring(formula.indexOf("= ¥") + 3)),
                Double.parseDouble(shown.get(shown.indexOf("金额") + 1)), 1);
        // To a few units: each shown row's quantity box rounds its quantity to two decimals, and the
        // total moves by each rounding, itself rounded to the cent.
        assertEquals(linesTotal(bills.getItem(0)), Double.parseDouble(binding.getStoreName()), 5);
        cancelTheFirstLinesGift(binding, 5);
        checkScreen(screen, "return-copy");
        // The line's SKU screen shows its SKUs at a price.
        lines(binding).getChildAt(0).performClick();
        BillProductSkuActivity skus = opened(BillProductSkuActivity.class);
        pricedFirstSku(skus);
        checkScreen(skus, "return-copy-skus");
        // Back on the return, every line deleted (⋯ → 删除, 全选, 删除), then the screen turned: with
        // no bill left to load, it says so.
        tap(skus, R.id.rightTV);
        handBack(screen, skus);
        tap(screen, R.id.rightIV);
        pick("删除");
        waitUntil("全选", () -> screen.findViewById(R.id.selectALLTV).isShown());
        tap(screen, R.id.selectALLTV);
        tap(screen, R.id.selectDoneButTV);
        waitUntil("no bill stored", () -> com.welbelor.jdxs.database.repository.BillData.getInstance().getAllBill().isEmpty());
        screen.recreate();
        waitUntil("获取单据失败", () -> dialogTexts().contains(screen.getString(R.string.get_bill_error)));
        checkScreen(dialog(), "return-copy-emptied-turned");
    }

    /** The sum of the amounts of the bill's lines that are no gifts, to the cent. */
    private static double linesTotal(BillBean bill) {
        double total = 0;
        for (com.welbelor.jdxs.bean.bill.product.BillProduct line : bill.products) {
            if (!line.isDonate()) total = app.util.DecimalMath.add2(total, line.amount);
        }
        return Double.parseDouble(app.util.DecimalMath.formatAmount(total));
    }
}
