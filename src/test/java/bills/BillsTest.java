/*
 * Robolectric tests that drive the bill screens as a user would. main() logs in, stores the menu
 * codes for every bill tile and opens the main screen; each test then taps tiles, rows and dialog
 * entries, moving between activities with next and handBack. The helpers share a few habits:
 * waitUntil repeats a labelled condition until it holds, rows are scrolled into view before they
 * are tapped, and page state is read from fragments' private fields through field. Many tests end
 * with checkScreen on the screen they reach.
 */
package bills;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.handBack;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.standsOutOnTheToolbar;
import static com.welbelor.jdxs.AppTestSupport.startedIntent;
import static com.welbelor.jdxs.AppTestSupport.tap;
import static com.welbelor.jdxs.AppTestSupport.typeAmount;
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
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.module.bill.back.bill.BillBackActivity;
import com.welbelor.jdxs.module.bill.batch.BatchActivity;
import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.detail.BillDetailActivity;
import com.welbelor.jdxs.module.bill.detail.order.BillOrderDetailActivity;
import com.welbelor.jdxs.module.bill.product.BillProductActivity;
import com.welbelor.jdxs.module.bill.reference.BillReferenceActivity;
import com.welbelor.jdxs.module.bill.reference.detail.BillReferenceProductActivity;
import com.welbelor.jdxs.module.bill.settlement.SettlementActivity;
import com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.print.cloud.preview.RenveMexPreviewActivity;
import com.welbelor.jdxs.module.settlement.SettlementBillActivity;
import com.welbelor.jdxs.module.settlement.create.SettlementCreateActivity;
import com.welbelor.jdxs.module.settlement.create.activity.GeneralCostBillActivity;
import com.welbelor.jdxs.module.settlement.create.activity.GetMoneyBillActivity;
import com.welbelor.jdxs.module.settlement.create.activity.MoneyCostBillActivity;
import com.welbelor.jdxs.module.settlement.create.activity.PayMoneyBillActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import app.bill.product.BillProductAdapter;
import app.bill.settlement.BillSettlementFragment;
import app.bill2.BillDetailFragment;
import app.billreference.ReferenceBillFragment;
import app.binding2.BillSettlementFragmentBinding;
import app.ui.BindingListAdapter;
import bill.reference.BillReferenceFragment;
import billlist.BillListFragment;
import client.ClientListFragment;
import com.welbelor.jdxs.module.main.list.filter.BillListFilterActivity;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.bill.product.BillProductFragment;
import app.binding2.BillFragmentBinding;
import app.util.GsonUtils;
import app.util.MenuPermissionHolder;

/**
 * The sale and purchase bill jobs and the money bills, each from the main screen by tapping what a
 * user sees, ending with the screen check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BillsTest {

    /** The menu codes of every bill tile and of the order detail's actions. */
    private static final String[] MENUS = {"40022000", "40011000", "40041503", "40042303", "40043103", "40046003",
            "40034400", "40011430", "40011431", "40011432", "40011433"};

    /** Logs in with the bill tiles' menus stored, and opens the main screen. */
    private static MainActivity main() {
        // The login screen is filled with the shared phone and password, and the wait ends once it
        // has started its next activity, which nextActivity then opens as the main screen.
        typeLogin(startToLogin(), PHONE, PASSWORD);
        waitUntil("login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The stored user is rewritten only after the login wait, so the record exists to be
        // updated with MENUS as JSON.
        UserEntity user = UserData.getUser();
        user.setMenus(GsonUtils.toJsonShared(new ListStringBean(Arrays.asList(MENUS))));
        UserData.getInstance().updateUser(user);
        // Cleared once the stored user has changed, so menu permissions are not kept from before
        // the update.
        MenuPermissionHolder.clearInstance();
        return nextActivity(MainActivity.class);
    }

    /** Brings up the next started screen of this class. */
    private static <T extends Activity> ActivityController<T> next(Class<T> type) {
        return com.welbelor.jdxs.AppTestSupport.open(type);
    }

    /** Taps the 更多 tab, then the tile with this title, and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> tile(int title, Class<T> type) {
        // Each call logs in afresh; the overload below reuses a main screen already open, as tests
        // that open a tile twice need.
        return tile(main(), title, type);
    }

    private static <T extends Activity> ActivityController<T> tile(MainActivity main, int title, Class<T> type) {
        // clickText returns whether it found and tapped the text, so the wait retries until the
        // tab is laid out.
        waitUntil("the 更多 tab", () -> clickText(main.getWindow().getDecorView(), "更多"));
        // title is a string resource id, resolved to the text the tile shows.
        String text = main.getString(title);
        waitUntil("the tile " + text, () -> clickText(main.getWindow().getDecorView(), text));
        return next(type);
    }

    /** Taps the 单据 tab and then the list's row at this position (scrolled to, as a user would). */
    private static void billRow(int position) {
        MainActivity main = main();
        tapBillRow(billsTab(main), position);
    }

    private static BillListFragment billsTab(MainActivity main) {
        waitUntil("the 单据 tab", () -> clickText(main.getWindow().getDecorView(), "单据"));
        // The list fragment is looked up as a tab inside the main page fragment, not directly on
        // the activity.
        return com.welbelor.jdxs.AppTestSupport.tab(page(main, app.main.MainFragment.class), BillListFragment.class);
    }

    private static void tapBillRow(BillListFragment bills, int position) {
        // The adapter comes from the fragment's private field; the wait needs more rows than
        // position, e.g. position 12 needs 13.
        BindingListAdapter<?, ?> rows = field(bills, "adapter");
        waitUntil("bill rows", () -> rows.getItemCount() > position);
        // The RecyclerView is found by that same adapter instance, so other lists in the fragment
        // are not tapped.
        tapRow(findList(bills.getView(), rows), position);
    }

    private static RecyclerView findList(View root, RecyclerView.Adapter<?> adapter) {
        // Depth-first: a match is a RecyclerView whose adapter is this very instance; the first
        // match in child order wins, and null means there is none in the tree.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() == adapter) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list until its row at this position is laid out, and gives the row's view. */
    private static View rowOnScreen(RecyclerView list, int position) {
        waitUntil("row " + position + " on screen", () -> {
            // Each poll first checks for a laid-out holder; only if there is none does it scroll
            // and report false, so the next poll sees the layout after the scroll.
            if (list.findViewHolderForAdapterPosition(position) != null) {
                return true;
            }
            list.scrollToPosition(position);
            return false;
        });
        // Looked up again after the wait, since the holder found inside the lambda is not kept.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to the row and taps the row's view. */
    private static void tapRow(RecyclerView list, int position) {
        rowOnScreen(list, position).performClick();
    }

    /** Waits until the latest dialog shows the text, then taps it. */
    private static void pick(String text) {
        // The text must be in the latest dialog and that dialog must still be showing, so an
        // earlier dismissed dialog with the same text is not tapped.
        waitUntil("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static Dialog dialogWith(String text) {
        waitUntil("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** The local draft an edit page binds once Room has made it. */
    private static BillBean draft(Activity activity) {
        // The draft comes from the product page's binding, which holds null until the draft has
        // been made and bound, hence the wait.
        BillFragmentBinding binding = field(page((FragmentActivity) activity, BillProductFragment.class), "binding");
        waitUntil("draft bill", () -> binding.getBill() != null);
        return binding.getBill();
    }

    private static BillProductAdapter lines(Activity bill) {
        // The product page's private adapter, holding the bill's lines; it is read afresh on each
        // call.
        return field(page((FragmentActivity) bill, BillProductFragment.class), "adapter");
    }

    /** Taps the customer row and a row of the client list, then taps the warehouse row and picks one. */
    private static void clientAndWarehouse(Activity bill) {
        // Taken before the client is picked so the customer id can be checked on the same draft
        // object afterwards.
        BillBean draft = draft(bill);
        bill.findViewById(R.id.clientTV).performClick();
        ActivityController<ClientActivity> clients = next(ClientActivity.class);
        BindingListAdapter<?, ?> rows = field(page(clients.get(), ClientListFragment.class), "adapter");
        // More than one client row is needed because row 1, the second, is tapped.
        waitUntil("clients", () -> rows.getItemCount() > 1);
        tapRow(findList(clients.get().getWindow().getDecorView(), rows), 1);
        // The chosen client is read from the result the client list set, before that result is
        // handed back to the bill.
        ClientBean client = (ClientBean) shadowOf(clients.get()).getResultIntent().getSerializableExtra("OBJECT_TAG");
        handBack(bill, clients.get());
        bill.findViewById(R.id.storageTV).performClick();
        // The warehouse row opens a dialog whose entry 仓库0 is picked.
        pick("仓库0");
        // The bill's visible texts must hold both the client's name and the warehouse.
        waitUntil("client and warehouse shown", () -> visibleTexts(bill).contains(client.getName()) && visibleTexts(bill).contains("仓库0"));
        assertEquals(client.getId(), draft.getCustomerId());
    }

    /** The picker's row of the second product (each product shows once a batch, four batches), one without SKUs. */
    private static final int WITHOUT_SKUS = 4;

    /** Taps the search box and the picker's row at this position, which lands in the bill as one more line. */
    private static BillProduct pickProduct(ActivityController<? extends Activity> bill, int row) {
        // The line count before the pick lets the wait tell a new line from existing ones.
        int before = lines(bill.get()).getItemCount();
        ActivityController<BillProductActivity> picker = openPicker(bill.get());
        tapRow(picker.get().findViewById(R.id.recyclerView), row);
        handBack(bill, picker.get());
        BillProductAdapter lines = lines(bill.get());
        // The wait also needs some view with id deleteIV to be present in the bill.
        waitUntil("a line in the bill", () -> lines.getItemCount() > before && bill.get().findViewById(R.id.deleteIV) != null);
        // Returns the bill's first line, which is the picked product only when the bill had no
        // lines before, as in each caller that uses the result.
        return lines.getItems().get(0);
    }

    private static ActivityController<BillProductActivity> openPicker(Activity bill) {
        bill.findViewById(R.id.searchET).performClick();
        ActivityController<BillProductActivity> picker = next(BillProductActivity.class);
        RecyclerView list = picker.get().findViewById(R.id.recyclerView);
        // Ready once the list has an adapter with items and at least one laid-out child, so a row
        // can be tapped.
        waitUntil("products to pick", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return picker;
    }

    /** A sale bill from its tile with a client, a warehouse and one product. */
    private static ActivityController<BillSaleActivity> saleWithAProduct() {
        ActivityController<BillSaleActivity> sale = tile(R.string.bill_sale, BillSaleActivity.class);
        clientAndWarehouse(sale.get());
        pickProduct(sale, 0);
        return sale;
    }

    /** Taps the money bill keypad's keys, by their labels. */
    private static void keys(Activity bill, String... labels) {
        for (String label : labels) {
            // assertTrue fails with the label as its message when no key with that text is found
            // under bottomLL.
            assertTrue(label, clickText(bill.findViewById(R.id.bottomLL), label));
        }
    }

    private static String amountShown(Activity bill) {
        // The typed amount is read from the money bill page's hintText view.
        app.binding2.SettlementCreateFragmentBinding binding = field(page((FragmentActivity) bill, app.settlement2.SettlementBillFragment.class), "binding");
        return binding.hintText.getText().toString();
    }

    @Test
    public void saleBill() {
        ActivityController<BillSaleActivity> sale = saleWithAProduct();
        BillProduct line = lines(sale.get()).getItems().get(0);
        // The first line's quantity before +; the wait then expects exactly one more.
        double before = line.quantity;
        // findViewById gives the first addIV in the view tree, on the first line.
        sale.get().findViewById(R.id.addIV).performClick();
        waitUntil("one more", () -> lines(sale.get()).getItems().get(0).quantity == before + 1);
        // the second of two lines shows its arrow, which brings up its + and −
        pickProduct(sale, WITHOUT_SKUS);
        tapOnLine(sale.get(), 1, R.id.controlTV);
        tapOnLine(sale.get(), 1, R.id.addIV);
        tapOnLine(sale.get(), 1, R.id.addIV);
        tapOnLine(sale.get(), 1, R.id.deleteIV);
        BillProduct second = lines(sale.get()).getItems().get(1);
        waitUntil("one more on the second line", () -> second.quantity == 1);
        // the row's 金额 follows its formula after +, − and a typed quantity
        waitUntil("金额 of 1", () -> amountFollows(sale.get(), 1, "1"));
        typeQuantity(sale.get(), 1, "3");
        waitUntil("金额 of 3", () -> amountFollows(sale.get(), 1, "3"));
        // the bar shows the bill's total, the lines' sum to the cent (each step's total is kept rounded to cents)
        waitUntil("the bar's 金额", () -> {
            // totalMoney is a string; parseDecimal makes it a number to compare with the two
            // lines' amounts summed.
            double counted = app.util.DecimalMath.parseDecimal(draft(sale.get()).totalMoney);
            java.util.List<BillProduct> shownLines = lines(sale.get()).getItems();
            // 0.011 allows a one-cent rounding gap plus float error; e.g. a total of 7.50 against
            // lines summing to 7.505 passes.
            return Math.abs(counted - (shownLines.get(0).amount + shownLines.get(1).amount)) < 0.011
                    && visibleTexts(sale.get()).contains("金额\n" + app.util.DecimalMath.formatAmount(counted) + "\n");
        });
        // Kept formatted, to compare with the saved bill's amount after settling.
        String total = app.util.DecimalMath.formatAmount(app.util.DecimalMath.parseDecimal(draft(sale.get()).totalMoney));
        // a sale shows its 结算, not the transfer's 存草稿 (which it does not handle)
        String shown = visibleTexts(sale.get());
        assertTrue(shown, shown.contains(sale.get().getString(R.string.settle)) && !shown.contains(sale.get().getString(R.string.save_draft)));
        sale.get().findViewById(R.id.doneCL).performClick();
        ActivityController<SettlementActivity> settle = next(SettlementActivity.class);
        BillSettlementFragmentBinding form = field(page(settle.get(), BillSettlementFragment.class), "binding");
        waitUntil("bill to settle", () -> form.getBill() != null);
        // the client's credit limit less its arrears
        BillBean bill = form.getBill();
        // visibleTexts puts each text on its own line, so label, value and trailing newline match
        // the label right above its amount; e.g. a limit of 1000 and arrears of 250 need the
        // formatted 750 there.
        String credit = settle.get().getString(R.string.credit_left) + "\n" + app.util.DecimalMath.formatAmount(bill.getCreditLimit() - bill.getArrears()) + "\n";
        waitUntil("the client's credit balance", () -> visibleTexts(settle.get()).contains(credit));
        settle.get().findViewById(R.id.sureTV).performClick();
        handBack(sale, settle.get());
        // The result intent carries the saved bill; its status must be 2 and its amount must equal
        // the total shown before settling.
        BillBean saved = (BillBean) shadowOf(settle.get()).getResultIntent().getSerializableExtra("OBJECT_TAG");
        assertEquals(2, saved.status);
        assertEquals(total, app.util.DecimalMath.formatAmount(saved.getAmount()));
        // The done dialog is found by its text, then closed through doneTV, after which the page
        // must show an empty bill.
        Dialog done = dialogWith(sale.get().getString(R.string.done));
        checkScreen(done, "sale-done");
        done.findViewById(R.id.doneTV).performClick();
        waitUntil("a fresh bill", () -> lines(sale.get()).getItemCount() == 0);
        // the saved bill's print setting is looked up off the main thread: let it finish within this test
        long settled = System.currentTimeMillis() + 1000;
        waitUntil("the print setting lookup", () -> System.currentTimeMillis() > settled);
    }

    /** The picker with 全部 chosen: a typed search reloads the list for it. */
    @Test
    public void pickerSearchesUnderAll() {
        ActivityController<BillSaleActivity> sale = tile(R.string.bill_sale, BillSaleActivity.class);
        clientAndWarehouse(sale.get());
        ActivityController<BillProductActivity> picker = openPicker(sale.get());
        // 全部 is chosen before the search box is used.
        tap(picker.get(), R.id.filter0RB);
        android.widget.EditText box = picker.get().findViewById(R.id.searchET);
        assertTrue(box.isShown());
        box.setText("名称1");
        tap(picker.get(), R.id.searchIV);
        // The search value is read from the product view model's params through two reflective
        // reads.
        com.welbelor.jdxs.bean.bill.BillProductParams params = field(field(page(picker.get(), app.bill3.ProductSelectFragment.class), "viewModel"), "productParams");
        waitUntil("the search sent", () -> "名称1".equals(params.getSearchValue()));
        checkScreen(picker.get(), "picker-search");
    }

    /** Types the quantity into the quantity box of the line at this position, shown while the line is the bill's only or chosen one. */
    private static void typeQuantity(Activity bill, int position, String quantity) {
        // The first EditText inside the laid-out row is taken as its quantity box.
        android.widget.EditText box = com.welbelor.jdxs.AppTestSupport.firstEditText(rowOnScreen(lineList(bill), position));
        assertTrue(box.isShown());
        box.setText(quantity);
    }

    /** Whether the line's row shows this quantity in its formula (¥price X quantity = ¥amount) and that amount as its 金额. */
    private static boolean amountFollows(Activity bill, int position, String quantity) {
        // A newline is appended so the last text ends like the rest, as the pattern needs; e.g.
        // "¥2.5 X 3 = ¥7.5\n" gives group 7.5, and the row must also show "\n7.5\n" on its own.
        String row = visibleTexts(rowOnScreen(lineList(bill), position)) + "\n";
        java.util.regex.Matcher formula = java.util.regex.Pattern.compile(" X " + quantity + " = ¥(\\S+)\n").matcher(row);
        return formula.find() && row.contains("\n" + formula.group(1) + "\n");
    }

    /** Scrolls to the bill's line at this position and taps the view with this id on it, once it shows there. */
    private static void tapOnLine(Activity bill, int position, int id) {
        RecyclerView list = lineList(bill);
        // The wait finds the row again on each poll, since scrolling can rebind views; the tap
        // then finds it once more.
        waitUntil("line " + position + "'s " + bill.getResources().getResourceEntryName(id), () -> rowOnScreen(list, position).findViewById(id).isShown());
        rowOnScreen(list, position).findViewById(id).performClick();
    }

    @Test
    public void saleBillLeftWithALineOpensAgainAsANewBillThatTotalsItsLine() {
        MainActivity main = main();
        // One main screen is kept so the second tile tap below comes from it.
        ActivityController<BillSaleActivity> sale = tile(main, R.string.bill_sale, BillSaleActivity.class);
        clientAndWarehouse(sale.get());
        pickProduct(sale, WITHOUT_SKUS);
        typeQuantity(sale.get(), 0, "3");
        waitUntil("3 under 合计", () -> visibleTexts(sale.get()).contains("合计\n3\n"));
        // The left draft's key, to tell the next draft apart from it.
        long left = draft(sale.get()).getKey();
        // Back leaves the bill unsaved; the tile then opens a new bill in its place, without that line.
        sale.get().onBackPressed();
        // The controller is taken through pause, stop and destroy so this bill activity has ended
        // before the tile opens another.
        sale.pause().stop().destroy();
        ActivityController<BillSaleActivity> again = tile(main, R.string.bill_sale, BillSaleActivity.class);
        BillFragmentBinding form = field(page(again.get(), BillProductFragment.class), "binding");
        // Both a different key and zero lines are required: a new draft, not the left one
        // reloaded.
        waitUntil("the new bill without the line left", () -> form.getBill() != null && form.getBill().getKey() != left
                && lines(again.get()).getItemCount() == 0);
        clientAndWarehouse(again.get());
        BillProduct line = pickProduct(again, WITHOUT_SKUS);
        typeQuantity(again.get(), 0, "2");
        // 合计 2 and the picked line's formatted amount must appear right after each other.
        waitUntil("合计 of the line", () -> visibleTexts(again.get()).contains("合计\n2\n金额\n" + app.util.DecimalMath.formatAmount(line.amount) + "\n"));
        checkScreen(again.get(), "sale-opened-again");
    }

    @Test
    public void saleBulkMenuMarksTheChosenLinesAsGifts() {
        ActivityController<BillSaleActivity> sale = tile(R.string.bill_sale, BillSaleActivity.class);
        // One line of 3 at 12.5, confirmed so its price is 12.5.
        confirmLine(sale, saleLineTyped(sale, "3", "12.5").get(), 12.5);
        sale.get().findViewById(R.id.rightIV).performClick();
        // 赠品 from the bill's menu is followed by selectIV, and the bar's button must then read 赠品.
        pick("赠品");
        sale.get().findViewById(R.id.selectIV).performClick();
        View confirm = sale.get().findViewById(R.id.selectDoneButTV);
        waitUntil("the select bar", confirm::isShown);
        assertEquals(sale.get().getString(R.string.gift), ((android.widget.TextView) confirm).getText().toString());
        checkScreen(sale.get(), "sale-bulk");
        confirm.performClick();
        waitUntil("the line is a gift", () -> lines(sale.get()).getItemCount() > 0 && lines(sale.get()).getItems().get(0).isDonate());
        // the gift counts in 合计 only: through a pick priced in the editor, − on the gift and 取消赠品
        waitUntil("金额 0", () -> visibleTexts(sale.get()).contains("合计\n3\n金额\n0\n"));
        pickProduct(sale, 0);
        skuTyped(sale, "2", "10");
        // The second pick is 2 at 10 with no discount, so 20; the gift's 3 adds to 合计 only, giving
        // 5 and 20.
        waitUntil("金额 of the second line", () -> visibleTexts(sale.get()).contains("合计\n5\n金额\n20\n"));
        tapOnLine(sale.get(), 0, R.id.controlTV);
        // − on the gift line leaves 2 of it: 合计 4, with 金额 still 20.
        tapOnLine(sale.get(), 0, R.id.deleteIV);
        waitUntil("one gift less", () -> visibleTexts(sale.get()).contains("合计\n4\n金额\n20\n"));
        lineList(sale.get()).getChildAt(0).performLongClick();
        pick("取消赠品");
        // After 取消赠品 the line counts: 2 × 12.5 = 25, plus 20 gives 45.
        waitUntil("the line counted", () -> visibleTexts(sale.get()).contains("合计\n4\n金额\n45\n"));
        sale.get().findViewById(R.id.doneCL).performClick();
        ActivityController<SettlementActivity> settle = next(SettlementActivity.class);
        waitUntil("45 to settle", () -> visibleTexts(settle.get()).contains("单据金额\n45\n"));
        checkScreen(settle.get(), "sale-gift-settlement");
    }

    @Test
    public void purchaseBill() {
        ActivityController<BillBuyActivity> buy = tile(R.string.bill_buy, BillBuyActivity.class);
        assertEquals(20, draft(buy.get()).getBillType());
        clientAndWarehouse(buy.get());
        BillProduct line = pickProduct(buy, 0);
        // The picked line carries the draft's key, which ties it to this bill.
        assertEquals(draft(buy.get()).getKey(), line.getBillKey());
        skuTyped(buy, "4", "3.75");
        pickProduct(buy, 1);
        skuTyped(buy, "1.5", "20");
        // 4 × 3.75 = 15 and 1.5 × 20 = 30 make 45; totalMoney must be exactly the string "45".
        waitUntil("a 45 bill", () -> "45".equals(draft(buy.get()).totalMoney));
        checkScreen(buy.get(), "purchase-bill");
        // posted by 确定 with its money in cash, chosen through 结算账户 and its dialog
        buy.get().findViewById(R.id.doneCL).performClick();
        ActivityController<SettlementActivity> settle = next(SettlementActivity.class);
        BillSettlementFragmentBinding form = field(page(settle.get(), BillSettlementFragment.class), "binding");
        waitUntil("bill to settle", () -> form.getBill() != null);
        // row2LL opens the account dialog; typeAmount puts 45 against the 现金 entry in its list
        // before rightTV confirms.
        tap(settle.get(), R.id.row2LL);
        Dialog accounts = dialogWith("现金");
        typeAmount(accounts.findViewById(R.id.listRV), "现金", "45");
        accounts.findViewById(R.id.rightTV).performClick();
        waitUntil("cash on the page", () -> visibleTexts(settle.get()).contains("现金"));
        checkScreen(settle.get(), "purchase-settlement");
        tap(settle.get(), R.id.sureTV);
        handBack(buy, settle.get());
        BillBean saved = (BillBean) shadowOf(settle.get()).getResultIntent().getSerializableExtra("OBJECT_TAG");
        assertEquals("20-0-2", saved.getId());
        assertEquals("现金", saved.accounts.get(0).getName());
        assertEquals(45, saved.accounts.get(0).getAmount(), 0.001);
        checkScreen(dialogWith(buy.get().getString(R.string.done)), "purchase-done");
    }

    /** 赠品 on and off again leaves select mode; with 赠品 and 删除 on, the 删除 button deletes the chosen lines. */
    @Test
    public void purchaseMenuModesEndAndDeleteWhatTheButtonSays() {
        ActivityController<BillBuyActivity> buy = tile(R.string.bill_buy, BillBuyActivity.class);
        clientAndWarehouse(buy.get());
        pickProduct(buy, 0);
        View confirm = buy.get().findViewById(R.id.selectDoneButTV);
        buy.get().findViewById(R.id.rightIV).performClick();
        pick("赠品");
        waitUntil("the select bar", confirm::isShown);
        buy.get().findViewById(R.id.rightIV).performClick();
        pick("赠品");
        waitUntil("no select bar", () -> !confirm.isShown());
        buy.get().findViewById(R.id.rightIV).performClick();
        pick("赠品");
        buy.get().findViewById(R.id.rightIV).performClick();
        pick("删除");
        buy.get().findViewById(R.id.selectIV).performClick();
        assertEquals(buy.get().getString(R.string.delete), ((android.widget.TextView) confirm).getText().toString());
        confirm.performClick();
        waitUntil("the line deleted", () -> lines(buy.get()).getItemCount() == 0);
        checkScreen(buy.get(), "purchase-modes");
    }

    /** Taps the bill's last line, types 折扣 100 (none) and the quantity and price of its first SKU in the editor, then confirms. */
    private static void skuTyped(ActivityController<? extends Activity> screen, String quantity, String price) {
        // The row tapped is the last one by the adapter's count.
        tapRow(lineList(screen.get()), lines(screen.get()).getItemCount() - 1);
        ActivityController<BillProductSkuActivity> editor = next(BillProductSkuActivity.class);
        app.binding2.BillProductSkuFragmentBinding form = field(page(editor.get(), bill.sku.ProductEditFragment.class), "binding");
        waitUntil("the SKU rows", () -> form.skuList.getChildCount() > 0);
        View sku = form.skuList.getChildAt(0);
        android.widget.EditText priceBox = sku.findViewById(R.id.priceET);
        android.widget.EditText quantityBox = sku.findViewById(R.id.quantityET);
        assertTrue(form.nameInput.isShown() && form.nameInput.requestFocus());
        form.nameInput.setText("100");
        // Each box takes focus before its text is set, as typing into it would.
        priceBox.requestFocus();
        priceBox.setText(price);
        quantityBox.requestFocus();
        quantityBox.setText(quantity);
        // rightTV confirms the editor, and handBack returns its result to the bill.
        editor.get().findViewById(R.id.rightTV).performClick();
        handBack(screen, editor.get());
    }

    @Test
    public void purchaseDraftFromTheBillListOpensWithItsLines() {
        // row 12 of the mixed list is a purchase (20) draft
        billRow(12);
        // The row tap brings up a menu, and its 编辑 entry opens the draft in the purchase page.
        pick(RuntimeEnvironment.getApplication().getString(R.string.edit));
        ActivityController<BillBuyActivity> buy = next(BillBuyActivity.class);
        waitUntil("the draft's lines", () -> lines(buy.get()).getItemCount() > 0);
        assertEquals("20-12-0", draft(buy.get()).getId());
        checkScreen(buy.get(), "purchase-draft");
    }

    @Test
    public void productPicker() {
        ActivityController<BillSaleActivity> sale = tile(R.string.bill_sale, BillSaleActivity.class);
        clientAndWarehouse(sale.get());
        ActivityController<BillProductActivity> picker = openPicker(sale.get());
        picker.get().findViewById(R.id.filter0RB).performClick();
        RecyclerView list = picker.get().findViewById(R.id.recyclerView);
        // The wait repeats after 全部 so the reloaded list is on screen before the screenshot.
        waitUntil("all products", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        checkScreen(picker.get(), "product-picker");
        // Row 1 is tapped; the bill must then hold exactly one line.
        tapRow(list, 1);
        handBack(sale, picker.get());
        waitUntil("the picked line", () -> lines(sale.get()).getItemCount() == 1);
    }

    @Test
    public void skuEditor() {
        ActivityController<BillSaleActivity> sale = saleWithAProduct();
        // 折扣 80 and +10 on a SKU, then +10 on it again: the line keeps its SKUs' price
        tenMoreOfTheFirstSku(sale);
        // The line's price after the first edit; a second edit must keep it within half a cent.
        double price = lines(sale.get()).getItems().get(0).price;
        tenMoreOfTheFirstSku(sale);
        assertEquals(price, lines(sale.get()).getItems().get(0).price, 0.005);
        fourUnderTwoHeaders(sale, price);
        // another unit, taken with its price (是), once the editor's reload is done: the bill's total follows the line's
        // new amount (to the cent that patching a shown total can drift)
        BillProductFragment page = page(sale.get(), BillProductFragment.class);
        // shouldReload is read reflectively and cast from Object; the unit change waits until it
        // is false so it is made on the reloaded line.
        waitUntil("the reload after the editor done", () -> !(Boolean) field(page, "shouldReload"));
        BillProduct line = lines(sale.get()).getItems().get(0);
        // The first unit name that differs from the line's current one; get() throws if the
        // product has a single unit.
        String unit = line.units.stream().map(u -> u.getName()).filter(name -> !name.equals(line.unitName)).findFirst().get();
        tapOnLine(sale.get(), 0, R.id.unitTV);
        // Picking the unit brings a question about taking its price, answered 是.
        pick(unit);
        pick(sale.get().getString(R.string.yes));
        waitUntil("the bill's total, the line's in " + unit, () -> unit.equals(line.unitName)
                && Math.abs(app.util.DecimalMath.parseDecimal(draft(sale.get()).totalMoney) - line.amount) < 0.011);
        checkScreen(sale.get(), "sku-edited-sale");
    }

    /** In the first line's SKU editor, a tap on the word 全选 chooses every header and, tapped again, the first alone; with the second header chosen too, 4 typed on the second row counts under each at the line's price. */
    private static void fourUnderTwoHeaders(ActivityController<BillSaleActivity> sale, double price) {
        // The quantity before the editor, the base for the +8 check.
        double quantity = lines(sale.get()).getItems().get(0).quantity;
        tapRow(lineList(sale.get()), 0);
        ActivityController<BillProductSkuActivity> editor = next(BillProductSkuActivity.class);
        app.binding2.BillProductSkuFragmentBinding form = field(page(editor.get(), bill.sku.ProductEditFragment.class), "binding");
        java.util.List<com.welbelor.jdxs.bean.bill.sku.SkuHeaderItemBean> headers = ((bill.sku.SkuHeaderAdapter) form.unitList.getAdapter()).getItems();
        tap(editor.get(), R.id.selectALLHeaderTV);
        // headers is the adapter's own list, so selection flags are read as they change.
        assertTrue("全选 chooses every header", headers.size() > 1 && headers.stream().allMatch(header -> header.isSelected));
        tap(editor.get(), R.id.selectALLHeaderTV);
        assertEquals("全选 again: the first header alone", 1, headers.stream().filter(header -> header.isSelected).count());
        // Tapping header row 1 chooses the second header as well as the first.
        tapRow(form.unitList, 1);
        android.widget.EditText box = rowOnScreen(form.skuList, 1).findViewById(R.id.quantityET);
        assertTrue(box.isShown() && box.requestFocus());
        box.setText("4");
        checkScreen(editor.get(), "sku-editor-two-headers");
        tap(editor.get(), R.id.rightTV);
        handBack(sale, editor.get());
        waitUntil("4 under each of two headers at " + price, () -> {
            BillProduct line = lines(sale.get()).getItems().get(0);
            // Two headers × 4 give 8 more; the amount is price × 0.8 (the 80 discount set earlier)
            // times the new quantity, through multiply2 twice and compared exactly, e.g. price 10
            // and quantity 20 give 8 × 20 = 160.
            return line.quantity == quantity + 8 && line.price == price
                    && line.amount == app.util.DecimalMath.multiply2(app.util.DecimalMath.multiply2(price, 0.8), line.quantity);
        });
    }

    /** In the first line's SKU editor, types 折扣 80 and taps + on the first SKU ten times, then confirms; the bill's total is the line's. */
    private static void tenMoreOfTheFirstSku(ActivityController<BillSaleActivity> sale) {
        tapRow(lineList(sale.get()), 0);
        ActivityController<BillProductSkuActivity> editor = next(BillProductSkuActivity.class);
        app.binding2.BillProductSkuFragmentBinding form = field(page(editor.get(), bill.sku.ProductEditFragment.class), "binding");
        form.nameInput.setText("80");
        // The + of the first SKU row, looked up once and tapped ten times.
        View add = rowOnScreen(form.skuList, 0).findViewById(R.id.addIV);
        assertTrue(add.isShown());
        for (int i = 0; i < 10; i++) add.performClick();
        checkScreen(editor.get(), "sku-editor");
        editor.get().findViewById(R.id.rightTV).performClick();
        handBack(sale, editor.get());
        // The wait needs discount 80, a positive amount, and that amount formatted equal to
        // totalMoney as a string.
        waitUntil("the bill's total, the line's", () -> lines(sale.get()).getItems().get(0).discount == 80 && lines(sale.get()).getItems().get(0).amount > 0
                && app.util.DecimalMath.formatAmount(lines(sale.get()).getItems().get(0).amount).equals(draft(sale.get()).totalMoney));
    }

    /**
     * A sale bill with one line, a product without SKUs, typed in its editor (quantity and price in
     * the rows shown); the editor is left open.
     */
    private static ActivityController<BillProductSkuActivity> saleLineTyped(ActivityController<BillSaleActivity> sale, String quantity, String price) {
        clientAndWarehouse(sale.get());
        pickProduct(sale, WITHOUT_SKUS);
        tapRow(lineList(sale.get()), 0);
        ActivityController<BillProductSkuActivity> editor = next(BillProductSkuActivity.class);
        app.binding2.BillProductSkuFragmentBinding form = field(page(editor.get(), bill.sku.ProductEditFragment.class), "binding");
        // A product without SKUs shows stock and price boxes instead of SKU rows, and both must be
        // shown.
        assertTrue(form.stockInput.isShown() && form.priceInput.isShown());
        form.stockInput.setText(quantity);
        form.priceInput.setText(price);
        return editor;
    }

    /** Confirms the editor; its price lands on the bill's line. */
    private static void confirmLine(ActivityController<BillSaleActivity> sale, Activity editor, double price) {
        editor.findViewById(R.id.rightTV).performClick();
        handBack(sale, editor);
        // An exact double comparison; 12.5 and 52.75 are exactly representable.
        waitUntil("the typed price on the line", () -> lines(sale.get()).getItems().get(0).price == price);
    }

    @Test
    public void skuEditorPricesAProductWithoutSkus() {
        ActivityController<BillSaleActivity> sale = tile(R.string.bill_sale, BillSaleActivity.class);
        confirmLine(sale, saleLineTyped(sale, "3", "12.5").get(), 12.5);
        // 3 × 12.5 = 37.5.
        waitUntil("合计 3 金额 37.5", () -> visibleTexts(sale.get()).contains("合计\n3\n金额\n37.5\n"));
        // opened again, the editor shows the line's price and quantity, and + counts one more
        tapRow(lineList(sale.get()), 0);
        ActivityController<BillProductSkuActivity> editor = next(BillProductSkuActivity.class);
        app.binding2.BillProductSkuFragmentBinding form = field(page(editor.get(), bill.sku.ProductEditFragment.class), "binding");
        waitUntil("12.5 and 3 shown", () -> "12.5".contentEquals(form.priceInput.getText()) && "3".contentEquals(form.stockInput.getText()));
        View add = editor.get().findViewById(R.id.addIV);
        assertTrue(add.isShown());
        // + moves the quantity from 3 to 4.
        add.performClick();
        waitUntil("4 shown", () -> "4".contentEquals(form.stockInput.getText()));
        checkScreen(editor.get(), "sku-editor-without-skus");
    }

    private static RecyclerView lineList(Activity bill) {
        BillFragmentBinding binding = field(page((FragmentActivity) bill, BillProductFragment.class), "binding");
        return binding.listView;
    }

    @Test
    public void batchSplit() {
        MainActivity main = main();
        // a product with SKUs (split in each batch's SKU editor), then on a new bill one without (typed on the batches)
        ActivityController<BillSaleActivity> sale = splitOnBatches(tile(main, R.string.bill_sale, BillSaleActivity.class), 0);
        // Backing out and destroying the first bill lets the tile open a new draft with another
        // key.
        long left = draft(sale.get()).getKey();
        sale.get().onBackPressed();
        sale.pause().stop().destroy();
        ActivityController<BillSaleActivity> again = tile(main, R.string.bill_sale, BillSaleActivity.class);
        waitUntil("a new bill", () -> draft(again.get()).getKey() != left);
        checkScreen(splitOnBatches(again, WITHOUT_SKUS).get(), "bill-batch-split");
    }

    /** Gives the bill the picker's row and, through its line's 批次, takes 1 from the first batch and 2 from the second. */
    private static ActivityController<BillSaleActivity> splitOnBatches(ActivityController<BillSaleActivity> sale, int row) {
        clientAndWarehouse(sale.get());
        BillProduct product = pickProduct(sale, row);
        // The first line's 批次 row, tapped to open the batch screen.
        View batchLine = rowOnScreen(lineList(sale.get()), 0).findViewById(R.id.batchLL);
        assertTrue(batchLine.isShown());
        batchLine.performClick();
        ActivityController<BatchActivity> batches = next(BatchActivity.class);
        app.binding2.BillBatchFragmentBinding form = field(page(batches.get(), bill.batch.BatchFragment.class), "binding");
        RecyclerView rows = form.listView;
        // At least two batch rows are needed for positions 0 and 1.
        waitUntil("batches", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        for (int position = 0; position < 2; position++) {
            View batch = rowOnScreen(rows, position);
            // isSku picks the path: SKU products go through the SKU editor, others take the
            // quantity in the batch row's box; position p gets p + 1, so 1 and then 2.
            if (product.isSku) {
                batchSkuTyped(batches, batch, String.valueOf(position + 1));
            } else {
                android.widget.EditText box = batch.findViewById(R.id.productQuantityTV);
                assertTrue(box.isShown() && box.requestFocus());
                box.setText(String.valueOf(position + 1));
            }
        }
        // The title shows the total, 1 + 2 = 3.
        waitUntil("3 in all", () -> "3".equals(form.getTitle()));
        checkScreen(batches.get(), product.isSku ? "bill-batch" : "bill-batch-without-skus");
        tap(batches.get(), R.id.rightTV);
        // rightTV finishes the batch screen, whose result code is then checked after the
        // hand-back.
        waitUntil("the batch screen closes", batches.get()::isFinishing);
        handBack(sale, batches.get());
        assertEquals(10022, shadowOf(batches.get()).getResultCode());
        // one line a batch, 1 and 2 at the product's price
        waitUntil("1 + 2 at " + product.price, () -> {
            java.util.List<BillProduct> split = lines(sale.get()).getItems();
            return split.size() == 2 && split.get(0).quantity == 1 && split.get(1).quantity == 2
                    && split.get(0).price == product.price && split.get(1).price == product.price;
        });
        return sale;
    }

    /** Types the quantity into the first SKU row of the batch's SKU editor (opened by tapping the batch) and confirms. */
    private static void batchSkuTyped(ActivityController<BatchActivity> batches, View batch, String quantity) {
        assertTrue(batch.findViewById(R.id.batchLL).isShown());
        batch.findViewById(R.id.batchLL).performClick();
        ActivityController<BillProductSkuActivity> editor = next(BillProductSkuActivity.class);
        app.binding2.BillProductSkuFragmentBinding form = field(page(editor.get(), bill.sku.ProductEditFragment.class), "binding");
        waitUntil("the SKU rows", () -> form.skuList.getChildCount() > 0);
        android.widget.EditText box = form.skuList.getChildAt(0).findViewById(R.id.quantityET);
        assertTrue(box.isShown() && box.requestFocus());
        box.setText(quantity);
        tap(editor.get(), R.id.rightTV);
        // Hands the editor's result back to the batch screen, not to the bill.
        handBack(batches, editor.get());
    }

    @Test
    public void pickedLinesCarryAPricePerUnitAndSku() {
        ActivityController<BillSaleActivity> sale = saleWithAProduct();
        // 655 answers a price for every unit and SKU it answers, with recent prices (the answer
        // may reach the line after the line shows)
        waitUntil("655's prices on the line", () -> {
            BillProduct shown = lines(sale.get()).getItems().get(0);
            return shown.prices != null && !shown.prices.isEmpty();
        });
        BillProduct line = lines(sale.get()).getItems().get(0);
        for (com.welbelor.jdxs.bean.bill.product.PricesBean price : line.prices) {
            // Every answered price must be positive.
            assertTrue(price.getPrice() > 0);
        }
        // At least one price is for the line's current unit, and at least one carries recent
        // prices.
        assertTrue(line.prices.stream().anyMatch(p -> line.unitId.equals(p.getUnitId())));
        assertTrue(line.prices.stream().anyMatch(p -> p.recentPrices != null && !p.recentPrices.isEmpty()));
    }

    @Test
    public void referenceAnOrder() {
        ActivityController<BillSaleActivity> sale = tile(R.string.bill_sale, BillSaleActivity.class);
        clientAndWarehouse(sale.get());
        // rightTV on the sale opens the order list to reference.
        sale.get().findViewById(R.id.rightTV).performClick();
        ActivityController<BillReferenceActivity> orders = next(BillReferenceActivity.class);
        BindingListAdapter<?, BillOrderHeaderBean> rows = field(page(orders.get(), BillReferenceFragment.class), "adapter");
        waitUntil("orders", () -> rows.getItemCount() > 0);
        checkScreen(orders.get(), "reference-orders");
        tapRow(findList(orders.get().getWindow().getDecorView(), rows), 0);
        BillReferenceProductActivity products = next(BillReferenceProductActivity.class).get();
        BindingListAdapter<?, ?> orderLines = field(page(products, ReferenceBillFragment.class), "adapter");
        waitUntil("order lines", () -> orderLines.getItemCount() > 0);
        // selectTV chooses lines and doneButTV confirms; the page must finish before its result is
        // handed back.
        products.findViewById(R.id.selectTV).performClick();
        checkScreen(products, "reference-lines");
        products.findViewById(R.id.doneButTV).performClick();
        waitUntil("lines confirmed", products::isFinishing);
        // Results go back in reverse order: lines to the order list, then the order list to the
        // sale.
        handBack(orders.get(), products);
        handBack(sale, orders.get());
        // Every order line must land in the bill; the first is checked for the order's id.
        waitUntil("referenced lines in the bill", () -> lines(sale.get()).getItemCount() == orderLines.getItemCount());
        assertEquals(rows.getItems().get(0).getId(), lines(sale.get()).getItems().get(0).getOrderId());
    }

    @Test
    public void settlementCountsPreviousArrearsAndKeepsADraft() {
        ActivityController<BillSaleActivity> sale = tile(R.string.bill_sale, BillSaleActivity.class);
        // One line of 1 at 52.75, so the bill and 本单应收 are both 52.75.
        confirmLine(sale, saleLineTyped(sale, "1", "52.75").get(), 52.75);
        waitUntil("a 52.75 bill", () -> "52.75".equals(draft(sale.get()).totalMoney));
        sale.get().findViewById(R.id.doneCL).performClick();
        ActivityController<SettlementActivity> settle = next(SettlementActivity.class);
        BillSettlementFragmentBinding form = field(page(settle.get(), BillSettlementFragment.class), "binding");
        waitUntil("bill to settle", () -> form.getBill() != null);
        waitUntil("52.75 under 本单应收", () -> visibleTexts(settle.get()).contains("本单应收\n52.75\n"));
        BillSettlementFragment page = page(settle.get(), BillSettlementFragment.class);
        // countBefore is read reflectively; the switch must then flip it, whichever way it
        // started.
        boolean counted = field(page, "countBefore");
        settle.get().findViewById(R.id.swipeIncludeTV).performClick();
        assertEquals(!counted, field(page, "countBefore"));
        checkScreen(settle.get(), "bill-settlement");
        // draftTV saves the bill as a draft instead of posting it.
        settle.get().findViewById(R.id.draftTV).performClick();
        handBack(sale, settle.get());
        // a draft comes back as a draft (status 0), no longer as posted
        BillBean saved = (BillBean) shadowOf(settle.get()).getResultIntent().getSerializableExtra("OBJECT_TAG");
        assertEquals(0, saved.status);
        assertEquals("10-0-0", saved.getId());
        // the answer is the bill that was sent
        assertEquals("id1", saved.getCustomerId());
        // the page starts a fresh bill on the disk thread: let it come within this test
        waitUntil("a fresh bill", () -> lines(sale.get()).getItemCount() == 0);
    }

    @Test
    public void billDetailPrintsAndCopies() {
        // row 9 is a posted sale bill
        billRow(9);
        BillDetailActivity detail = next(BillDetailActivity.class).get();
        app.binding2.BillDetailFragmentBinding binding = field(page(detail, BillDetailFragment.class), "binding");
        waitUntil("bill", () -> binding.getBill() != null);
        // right2IV is the print icon; the first print type from its menu must start the preview.
        View print = detail.findViewById(R.id.right2IV);
        assertTrue(print.isShown());
        checkScreen(detail, "bill-detail");
        print.performClick();
        pick(detail.getResources().getStringArray(R.array.print_type)[0]);
        startedIntent(RenveMexPreviewActivity.class);
        detail.findViewById(R.id.copyLL).performClick();
        // copyLL starts a new sale with the copied bill's id in BILL_TAG.
        assertEquals("10-9-2", startedIntent(BillSaleActivity.class).getStringExtra("BILL_TAG"));
    }

    @Test
    public void draftDetailEditIconOpensTheEditor() {
        // row 10 is a return (11) draft, which opens in the generic detail
        billRow(10);
        pick(RuntimeEnvironment.getApplication().getString(R.string.edit));
        BillDetailActivity detail = next(BillDetailActivity.class).get();
        app.binding2.BillDetailFragmentBinding binding = field(page(detail, BillDetailFragment.class), "binding");
        waitUntil("bill", () -> binding.getBill() != null);
        // rightIV is the edit icon, waited for until it is shown.
        View edit = detail.findViewById(R.id.rightIV);
        waitUntil("the edit icon", edit::isShown);
        standsOutOnTheToolbar(edit);
        edit.performClick();
        // The return page gets the draft's id under CLIENT_TAG.
        assertEquals("11-10-0", startedIntent(BillBackActivity.class).getSerializableExtra("CLIENT_TAG"));
        checkScreen(detail, "draft-detail");
    }

    @Test
    public void saleOrderDetail() {
        // 单据 → filter → type 销售订单, then a posted order's row
        MainActivity main = main();
        BillListFragment bills = billsTab(main);
        // The filter page is opened from the list binding's filterLayout.
        app.binding2.BillListBinding2 list = field(bills, "binding");
        list.filterLayout.performClick();
        BillListFilterActivity filterPage = next(BillListFilterActivity.class).get();
        app.binding2.BillListFilterBinding form = field(page(filterPage, filter.BillListFilterFragment.class), "binding");
        form.typeLayout.performClick();
        pick("销售订单");
        form.confirmText.performClick();
        waitUntil("the filter closes", filterPage::isFinishing);
        handBack(main, filterPage);
        BindingListAdapter<?, com.welbelor.jdxs.bean.bill.list.BillListBean> rows = field(bills, "adapter");
        // Row 2 must be a type 14 order after the filter; with fewer than three rows the wait goes
        // on.
        waitUntil("sale orders", () -> rows.getItemCount() > 2 && rows.getItems().get(2).getBillType() == 14);
        tapBillRow(bills, 2);
        ActivityController<BillOrderDetailActivity> order = next(BillOrderDetailActivity.class);
        app.binding2.BillOrderDetailBinding binding = field(page(order.get(), app.billdetail.BillDetailFragment.class), "binding");
        waitUntil("order", () -> binding.getBill() != null);
        String orderId = binding.getBill().getId();
        checkScreen(order.get(), "order-detail");
        order.get().findViewById(R.id.freightLL).performClick();
        // The freight dialog is found by its 确定 text, and 8 goes into its first box.
        Dialog input = dialogWith(order.get().getString(R.string.sure));
        com.welbelor.jdxs.AppTestSupport.firstEditText(input.getWindow().getDecorView()).setText("8");
        input.findViewById(R.id.rightTV).performClick();
        // carriage is kept as a formatted string, so it is compared with formatAmount(8).
        waitUntil("new freight", () -> app.util.DecimalMath.formatAmount(8).equals(binding.getBill().carriage));
        // turnSaleBillLL with 仓库0 opens the order as a sale bill.
        order.get().findViewById(R.id.turnSaleBillLL).performClick();
        pick("仓库0");
        BillSaleActivity sale = next(BillSaleActivity.class).get();
        waitUntil("the order's lines", () -> lines(sale).getItemCount() > 0);
        assertEquals(orderId, lines(sale).getItems().get(0).getOrderId());
        // the order's gift lines count in 合计 only: the bar and 单据金额 are the other lines' sum, to the cent
        double paid = lines(sale).getItems().stream().filter(p -> !p.isDonate()).mapToDouble(p -> p.amount).sum();
        String total = app.util.DecimalMath.formatAmount(app.util.DecimalMath.parseDecimal(draft(sale).totalMoney));
        assertTrue(total + " / " + paid, Math.abs(app.util.DecimalMath.parseDecimal(total) - paid) < 0.011);
        waitUntil("the bar's 金额", () -> visibleTexts(sale).contains("金额\n" + total + "\n"));
        sale.findViewById(R.id.doneCL).performClick();
        ActivityController<SettlementActivity> settle = next(SettlementActivity.class);
        waitUntil("单据金额 " + total, () -> visibleTexts(settle.get()).contains("单据金额\n" + total + "\n"));
        checkScreen(settle.get(), "order-turned-settlement");
    }

    @Test
    public void transferBill() {
        ActivityController<BillTransferActivity> transfer = tile(R.string.bill_transfer, BillTransferActivity.class);
        // The first draft, kept to see it replaced after saving.
        BillBean draft = draft(transfer.get());
        // a transfer has no client
        assertTrue(!transfer.get().findViewById(R.id.clientTV).isShown());
        transfer.get().findViewById(R.id.storageTV).performClick();
        pick("仓库0");
        assertTrue(transfer.get().findViewById(R.id.inWarehouseLL).isShown());
        transfer.get().findViewById(R.id.inWarehouseLL).performClick();
        pick("仓库1");
        // Picking 仓库1 must store id1 as the draft's in-warehouse id.
        assertEquals("id1", draft.getInputWarehouseId());
        waitUntil("the in-warehouse shown", () -> visibleTexts(transfer.get()).contains("调入仓库\n仓库1\n"));
        pickProduct(transfer, 0);
        pickProduct(transfer, WITHOUT_SKUS);
        assertEquals(2, lines(transfer.get()).getItemCount());
        // + on the second line, then 删除 of the first from its long-press menu: the amount sent is the bar's 金额
        tapOnLine(transfer.get(), 1, R.id.controlTV);
        tapOnLine(transfer.get(), 1, R.id.addIV);
        // Child 0 is the first laid-out row; its long-press menu's 删除 then asks for 确定.
        lineList(transfer.get()).getChildAt(0).performLongClick();
        pick("删除");
        pick(transfer.get().getString(R.string.sure));
        waitUntil("one line left", () -> lines(transfer.get()).getItemCount() == 1);
        android.widget.TextView save = transfer.get().findViewById(R.id.transferSaveButTV);
        assertTrue(save.isShown());
        assertEquals(transfer.get().getString(R.string.save), save.getText().toString());
        // a transfer shows its own 存草稿 and 保存, and no money 结算
        String shown = visibleTexts(transfer.get());
        assertTrue(shown, shown.contains(transfer.get().getString(R.string.save_draft)) && !shown.contains(transfer.get().getString(R.string.settle)));
        checkScreen(transfer.get(), "transfer-bill");
        save.performClick();
        // The page swaps in a new draft object, while draft still holds the one that was sent.
        waitUntil("fresh bill", () -> draft(transfer.get()) != draft);
        assertTrue("sent " + draft.getAmount() + ", shown " + shown, shown.contains("金额\n" + app.util.DecimalMath.formatAmount(draft.getAmount()) + "\n"));
        assertEquals(44, draft(transfer.get()).getBillType());
    }

    @Test
    public void getMoneyBillTypesAmountsWithAPoint() {
        Activity bill = tile(R.string.get_money_bill, GetMoneyBillActivity.class).get();
        page((FragmentActivity) bill, app.settlement2.SettlementBillFragment.class);
        // Keys 1, 2, . and 5 build 12.5.
        keys(bill, "1", "2", ".", "5");
        waitUntil("12.5 typed", () -> "12.5".equals(amountShown(bill)));
        bill.findViewById(R.id.clientLL).performClick();
        // clientLL must start the client list.
        startedIntent(ClientActivity.class);
        checkScreen(bill, "get-money");
    }

    @Test
    public void payMoneyBillAndItsMenu() {
        Activity pay = tile(R.string.pay_money_bill, PayMoneyBillActivity.class).get();
        page((FragmentActivity) pay, app.settlement2.SettlementBillFragment.class);
        assertTrue(visibleTexts(pay).contains("付款单"));
        // The keypad adds 3 + 4 and shows 7.
        keys(pay, "3", "+", "4");
        waitUntil("3+4 counted", () -> "7".equals(amountShown(pay)));
        checkScreen(pay, "pay-money");
        pay.findViewById(R.id.rightIV).performClick();
        // The menu under rightIV must offer 保存并分享.
        dialogWith("保存并分享");
    }

    @Test
    public void generalCostBill() {
        Activity cost = tile(R.string.general_cost, GeneralCostBillActivity.class).get();
        page((FragmentActivity) cost, app.settlement2.SettlementBillFragment.class);
        assertTrue(visibleTexts(cost).contains("一般费用单"));
        // A general cost bill shows both the charge row and the client row.
        assertTrue(cost.findViewById(R.id.modelLL).isShown());
        assertTrue(cost.findViewById(R.id.clientLL).isShown());
        cost.findViewById(R.id.modelLL).performClick();
        pick("装卸费0");
        waitUntil("the charge shown", () -> visibleTexts(cost).contains("装卸费0"));
        checkScreen(cost, "general-cost");
    }

    @Test
    public void moneyCostBillShowsItsFormWithoutAClient() {
        Activity bill = tile(R.string.money_cost, MoneyCostBillActivity.class).get();
        page((FragmentActivity) bill, app.settlement2.SettlementBillFragment.class);
        assertTrue(bill.findViewById(R.id.bottomLL).isShown());
        assertTrue(bill.findViewById(R.id.modelLL).isShown());
        // A money cost bill shows no client row.
        assertTrue(!bill.findViewById(R.id.clientLL).isShown());
        bill.findViewById(R.id.modelLL).performClick();
        waitUntil("the charge menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        checkScreen(bill, "money-cost");
    }

    @Test
    public void settlementListPlusReachesASavableBillAndASharedSaveClearsIt() {
        main();
        // The settlement list is built directly, after main() has logged in.
        ActivityController<SettlementBillActivity> list = Robolectric.buildActivity(SettlementBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettlementBillActivity.class)).setup();
        page(list.get(), app.settlement.SettlementListFragment.class);
        list.get().findViewById(R.id.rightIV).performClick();
        Activity bill = next(SettlementCreateActivity.class).get();
        page((FragmentActivity) bill, app.settlement2.SettlementBillFragment.class);
        bill.findViewById(R.id.modelLL).performClick();
        pick("装卸费0");
        // Picking 装卸费0 turns the new bill into 一般费用单.
        waitUntil("a general cost bill", () -> visibleTexts(bill).contains("一般费用单"));
        bill.findViewById(R.id.clientLL).performClick();
        ClientBean client = new ClientBean();
        client.setId("c1");
        client.setName("客户甲");
        // The client list's answer is delivered directly, with request code 10015 and a client
        // built here.
        shadowOf(bill).receiveResult(startedIntent(ClientActivity.class), 10015, new Intent().putExtra("OBJECT_TAG", client));
        keys(bill, "8");
        waitUntil("8 typed", () -> "8".equals(amountShown(bill)));
        bill.findViewById(R.id.rightIV).performClick();
        pick("保存并分享");
        // the share menu comes up for the saved bill and the form starts clean
        waitUntil("cleared form", () -> amountShown(bill).isEmpty());
        keys(bill, "2");
        // The cleared form takes new keys.
        waitUntil("2 typed", () -> "2".equals(amountShown(bill)));
    }

    @Test
    public void aSaleBillOpensWithoutAnError() {
        java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
        java.io.PrintStream old = System.err;
        // System.err is captured and then restored in finally, so later tests write to the real
        // stream even if opening fails.
        System.setErr(new java.io.PrintStream(err, true));
        try {
            draft(tile(R.string.bill_sale, BillSaleActivity.class).get());
            // Idling the main looper runs the work posted while opening, so any error it prints
            // lands in the capture.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            System.setErr(old);
        }
        // The captured text is the failure message.
        assertTrue(err.toString(), !err.toString().contains("NullPointerException"));
    }
}
