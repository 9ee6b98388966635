/*
 * Drives the app's stock screens end to end under Robolectric: each test logs in, opens a tile on
 * the 更多 tab, then taps, types, long-presses or swipes views as a user would. It follows each
 * started screen with nextActivity and returns results with handBack. Screens load on executors
 * and the main looper, so the helpers poll with waitUntil for lists, laid-out rows and showing
 * dialogs before touching them. The stocktake mock's stored bills are cleared before each test, so
 * counts such as "before + 1" start from a known list. Assertions read view models, adapters and
 * bindings by reflection, and checkScreen is called on the screen each job ends on.
 */
package stock;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.drainDiskThread;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.handBack;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.startedIntent;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventoryParams;
import com.welbelor.jdxs.bean.transfer.TransferBean;
import com.welbelor.jdxs.database.base.AppDatabase;
import com.welbelor.jdxs.module.TSApplication;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.book.BookActivity;
import com.welbelor.jdxs.module.inventory.InventoryActivity;
import com.welbelor.jdxs.module.inventory.batch.InventoryBatchActivity;
import com.welbelor.jdxs.module.inventory.create.InventoryCreateActivity;
import com.welbelor.jdxs.module.inventory.detail.InventoryDetailActivity;
import com.welbelor.jdxs.module.inventory.done.InventoryDoneActivity;
import com.welbelor.jdxs.module.inventory.done.detail.InventoryDoneDetailActivity;
import com.welbelor.jdxs.module.inventory.filter.FilterActivity;
import com.welbelor.jdxs.module.inventory.merge.ValroZoActivity;
import com.welbelor.jdxs.module.inventory.product.InventoryProductActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.transfer.TransferActivity;
import com.welbelor.jdxs.module.transfer.confirm.ConfirmActivity;
import com.welbelor.jdxs.module.transfer.detail.DetailActivity;
import com.welbelor.jdxs.module.transfer.filter.TransferFilterActivity;
import com.welbelor.jdxs.module.warehouse.WarehouseActivity;
import com.welbelor.jdxs.module.warehouse.detail.WarehouseBillDetailActivity;
import com.welbelor.jdxs.module.warehouse.filter.WarehouseFilterActivity;
import com.welbelor.jdxs.module.warehouse.product.WarehouseProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.binding2.InventoryCreateFragmentBinding;
import app.binding2.TransferConfirmBinding;
import app.exec.AppExecutors;
import app.inventory.InventorySummaryFragment;
import app.inventory.batch.BatchFragment;
import app.inventory.create.InventoryBillFragment;
import app.inventory.filter.InventoryFilterFragment;
import app.inventory.product.InventoryProductSelectFragment;
import app.inventory2.InventoryCheckFragment;
import app.main.MainFragment;
import app.ui.BindingListAdapter;
import app.util.DecimalMath;
import app.valrozo.ValroZoFragment;
import app.warehouse.WarehouseListFragment;
import inventory.InventoryDoneFragment;
import inventory2.InventoryListFragment;
import transfer.TransferFilterFragment;
import transfer.TransferFragment;
import transfer.confirm.TransferConfirmFragment;
import transferdetail.TransferDetailFragment;
import warehouse.detail.WarehouseBillDetailFragment;
import warehouse.filter.WarehouseFilterFragment;
import warehouse.productdetail.WarehouseProductDetailFragment;

/**
 * The stock jobs, each from the main screen (更多 → 盘点单 / 商品库存 / 调拨管理) by tapping what a user sees.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StockTest {

    /** The stocktake bills the 690 mock keeps between calls start afresh in each test. */
    @Before
    public void clearStocktakeBills() {
        // The map is reached through a throwaway mock instance, so clearing it only works because
        // BILLS is shared by the instance the app calls. stocktakeErrorsShowTheAnswersMessage also
        // calls this method mid-test, so the bill a user then deletes is already gone from the
        // mock.
        Map<?, ?> bills = field(new app.mock.InventoryBillListMock(), "BILLS");
        bills.clear();
    }

    // ---------------------------------------------------------------- helpers

    /** Auto-creates a stocktake from the warehouse's bills (688) and opens the new bill's editor. */
    private static InventoryBillFragment openNewStocktake() {
        InventorySummaryFragment bills = openBills();
        RecyclerView list = rows(bills);
        // The create button opens the options dialog. The two rightTV taps below confirm it and
        // then the follow-up prompt, each on whichever dialog is the latest at that moment.
        bills.getView().findViewById(R.id.createBillButTV).performClick();
        tapInDialog(R.id.rightTV);
        tapInDialog(R.id.rightTV);
        // Waiting for exactly three rows and then tapping index 2 relies on the cleared mock
        // listing two bills for this warehouse, so the new bill is the last row.
        waitUntil("the created bill", () -> list.getAdapter().getItemCount() == 3);
        tapRow(list, 2);
        return pageOf(InventoryCreateActivity.class, InventoryBillFragment.class);
    }

    /** Logs in (the login gives the menus), opens 更多 and taps the tile; gives the screen it opens. */
    private static <T extends Activity> T fromMore(String tile, Class<T> screen) {
        // Login starts MainActivity asynchronously. Reading it with nextActivity before
        // Robolectric has recorded a started activity would find nothing, hence the wait first.
        typeLogin(startToLogin(), PHONE, PASSWORD);
        waitUntil("login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = nextActivity(MainActivity.class);
        MainFragment mainPage = page(main, MainFragment.class);
        // 更多 is a tab of the main page. clickText returns false when no visible view shows the
        // text, which fails the assertion at once instead of timing out later.
        assertTrue(clickText(main.getWindow().getDecorView(), "更多"));
        app.home.HomeFragment more = com.welbelor.jdxs.AppTestSupport.tab(mainPage, app.home.HomeFragment.class);
        // The tiles come from the menus the login returns, so the tile text may appear only after
        // a later pass on the main looper.
        waitUntil("the " + tile + " tile", () -> visibleTexts(more.getView()).contains(tile));
        assertTrue(clickText(more.getView(), tile));
        return nextActivity(screen);
    }

    /** The page's list once its rows are laid out. */
    private static RecyclerView rows(Fragment page) {
        // A one-element array lets the polled lambda hand the found list out, because a lambda can
        // only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("rows of " + page.getClass().getSimpleName(), () -> {
            list[0] = firstOf(page.getView(), RecyclerView.class);
            // An adapter with items is not enough: tapRow and rowView need laid-out children, so
            // the wait also requires at least one child view.
            return list[0] != null && list[0].getAdapter() != null
                    && list[0].getAdapter().getItemCount() > 0 && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    /** The row's view once the list has laid it out. */
    private static View rowView(RecyclerView list, int index) {
        // The scroll is only requested here. Each poll below calls requestLayout so the list runs
        // the layout pass that actually moves to the row and binds its holder.
        list.scrollToPosition(index);
        waitUntil("row " + index, () -> {
            list.requestLayout();
            return list.findViewHolderForAdapterPosition(index) != null;
        });
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Swipes the row to the left with the finger, as a user opens its swipe menu, then taps the
     * menu's rightmost button (drawn over the row's right end).
     */
    private static void swipeAndTapFirstAction(RecyclerView list, int index) {
        View row = rowView(list, index);
        // The gesture runs along the row's vertical middle and starts 20 px inside the list's
        // right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float start = list.getWidth() - 20;
        // Every event of one drag shares this down time, which is how a view tells one gesture
        // from the next.
        long time = android.os.SystemClock.uptimeMillis();
        touch(list, android.view.MotionEvent.ACTION_DOWN, time, start, y);
        // The finger moves left in 20 px steps down to x = 20. For a 720 px wide list that is 700,
        // then 680, 660 … 20: thirty-four moves, each followed by a drawn frame.
        for (float x = start - 20; x >= 20; x -= 20) {
            touch(list, android.view.MotionEvent.ACTION_MOVE, time, x, y);
        }
        touch(list, android.view.MotionEvent.ACTION_UP, time, 20, y);
        // A separate down/up pair 10 px from the right edge, with fresh down times, is a new tap
        // landing on the button the swipe uncovered.
        touch(list, android.view.MotionEvent.ACTION_DOWN, android.os.SystemClock.uptimeMillis(), list.getWidth() - 10, y);
        touch(list, android.view.MotionEvent.ACTION_UP, android.os.SystemClock.uptimeMillis(), list.getWidth() - 10, y);
    }

    /** One touch event, then a frame drawn, as the screen draws while a finger moves. */
    private static void touch(RecyclerView list, int action, long down, float x, float y) {
        // The event time is taken now, while the down time stays the gesture's start. The meta
        // state 0 means no modifier keys.
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        // Recycling after dispatch returns the event to MotionEvent's pool. The list must not keep
        // it, and the next call obtains a new one.
        event.recycle();
        // Idling runs whatever the touch posted (callbacks, animation frames) before the frame is
        // drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Drawing into a bitmap the size of the list runs the list's draw pass, including any item
        // decorations, which dispatching touch events alone does not.
        list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                list.getWidth(), list.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Long-presses the row, as a user opens its menu. */
    private static void pressRow(RecyclerView list, int index) {
        list.scrollToPosition(index);
        // Unlike rowView, there is no requestLayout here. The wait relies on the list laying out
        // the scrolled position by itself while the looper is idled.
        waitUntil("row " + index, () -> list.findViewHolderForAdapterPosition(index) != null);
        list.findViewHolderForAdapterPosition(index).itemView.performLongClick();
    }

    /**
     * The cast is unchecked: T is chosen by the caller, so a wrong item type fails only where an
     * item is used, as a ClassCastException. Every list passed here is assumed to have a
     * BindingListAdapter.
     */
    private static <T> BindingListAdapter<?, T> adapterOf(RecyclerView list) {
        return (BindingListAdapter<?, T>) list.getAdapter();
    }

    /** Taps the row as a user does: the row's first view that takes a tap. */
    private static void tapRow(RecyclerView list, int index) {
        // Scrolls again while waiting: a list still reloading drops a scroll asked before its rows came.
        waitUntil("row " + index, () -> {
            list.scrollToPosition(index);
            return list.findViewHolderForAdapterPosition(index) != null;
        });
        // Fails when no visible view in the row carries a click listener.
        assertTrue(tapFirst(list.findViewHolderForAdapterPosition(index).itemView));
    }

    /**
     * Searches depth first, in child order. A hidden or gone view is skipped with its whole
     * subtree. The first view with a click listener is clicked and its performClick result
     * returned, so a row container without a listener passes the tap to its first child that has
     * one.
     */
    private static boolean tapFirst(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapFirst(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static Dialog dialog() {
        // Only the latest dialog counts. A dialog opened earlier and still showing underneath is
        // never found here.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogTexts() {
        // An empty string when no dialog exists lets waitForDialogText keep polling instead of
        // failing on null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : visibleTexts(d.getWindow().getDecorView());
    }

    private static void waitForDialogText(String text) {
        // The match is a substring of all visible texts joined, so "调拨" is also found in a dialog
        // that shows only "调拨管理".
        waitUntil("a dialog showing " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && dialogTexts().contains(text));
    }

    /** Taps the dialog's row or button that shows the text. */
    private static void tapInDialog(String text) {
        // clickText would fail at once on a dialog still being built, so the text must be showing
        // first.
        waitForDialogText(text);
        assertTrue(clickText(dialog().getWindow().getDecorView(), text));
    }

    private static void tapInDialog(int id) {
        // dialog() itself waits for a showing dialog. This wait then adds the button's presence,
        // and each call re-reads the latest dialog, so back-to-back taps reach a dialog that
        // replaced the previous one.
        waitUntil("a dialog with its button", () -> dialog().findViewById(id) != null);
        assertTrue(dialog().findViewById(id).performClick());
    }

    /** Taps a row of the list the latest dialog shows (a menu of warehouses, options). */
    private static void tapDialogRow(int index) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("dialog rows", () -> {
            list[0] = firstOf(dialog().getWindow().getDecorView(), RecyclerView.class);
            // The index counts laid-out child views, not adapter positions, so tapDialogRow(1)
            // taps the second row on screen.
            return list[0] != null && list[0].getChildCount() > index;
        });
        assertTrue(tapFirst(list[0].getChildAt(index)));
    }

    private static <V extends View> V firstOf(View view, Class<V> type) {
        // Visibility is checked only on the candidate itself; the search still descends into
        // groups whatever their visibility.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View toolbar(Fragment page, int id) {
        // Toolbar buttons live in the activity's layout outside the fragment's view, so the id is
        // looked up from the root view.
        return page.getView().getRootView().findViewById(id);
    }

    private static <T extends Fragment> T pageOf(Class<? extends FragmentActivity> type, Class<T> pageType) {
        return page(nextActivity(type), pageType);
    }

    /** The stocktake bills of the list's first (still counting) warehouse. */
    private static InventorySummaryFragment openBills() {
        // Row 0 of the stocktake list is the one the helper's description calls still counting;
        // finishedStocktakeShowsItsBillsAndARecord opens row 1 instead.
        InventoryListFragment list = page(fromMore("盘点单", InventoryActivity.class), InventoryListFragment.class);
        tapRow(rows(list), 0);
        return pageOf(InventoryDetailActivity.class, InventorySummaryFragment.class);
    }

    /** The stock list with the first warehouse picked from its menu, once rows are shown. */
    private static WarehouseListFragment stockList() {
        WarehouseListFragment list = page(fromMore("商品库存", WarehouseActivity.class), WarehouseListFragment.class);
        // warehouseTV opens a dialog menu of warehouses. Row 1 of that menu is tapped, and rows()
        // then waits for that warehouse's stock rows.
        list.getView().findViewById(R.id.warehouseTV).performClick();
        tapDialogRow(1);
        rows(list);
        return list;
    }

    private static TransferFragment transfers() {
        return page(fromMore("调拨管理", TransferActivity.class), TransferFragment.class);
    }

    /** Sets the date picker of the open range dialog on a day, as a user spins it. */
    private static void pickDay(int id, int year, int month, int day) {
        // id is startTV or endTV of the range dialog. Tapping it shows that side's DatePicker in
        // the same dialog, and the first visible picker gets the date.
        tapInDialog(id);
        // DatePicker months count from 0, so month 5 is June. That is why the test picks (2026, 5,
        // 10) and then expects "2026-06-10".
        firstOf(dialog().getWindow().getDecorView(), DatePicker.class).updateDate(year, month, day);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void stocktakeListFiltersByWarehouseDatesHandlerStatusAndLossIncome() {
        InventoryActivity activity = fromMore("盘点单", InventoryActivity.class);
        InventoryListFragment list = page(activity, InventoryListFragment.class);
        rows(list);

        // The toolbar's rightIV opens the filter screen, which reports back through handBack
        // below.
        toolbar(list, R.id.rightIV).performClick();
        FilterActivity filterActivity = nextActivity(FilterActivity.class);
        InventoryFilterFragment filter = page(filterActivity, InventoryFilterFragment.class);
        View screen = filter.getView();
        screen.findViewById(R.id.warehouseLL).performClick();
        tapDialogRow(1);
        // The filter's own params object is read by reflection. It is the object the form fills,
        // so waiting on its fields sees the pick as it happens.
        InventoryParams params = field(filter, "params");
        waitUntil("the picked warehouse", () -> params.warehouseId != null);
        assertTrue(visibleTexts(screen).contains(params.warehouseName));

        // A start after the end is refused with a message; a right range is taken.
        screen.findViewById(R.id.timeLL).performClick();
        // A start of June 20 after an end of June 10 is the refused case.
        pickDay(R.id.startTV, 2026, 5, 20);
        pickDay(R.id.endTV, 2026, 5, 10);
        // The range dialog is kept by reference because the error message becomes the latest
        // dialog, after which dialog() would no longer return the range dialog.
        Dialog range = dialog();
        tapInDialog(R.id.sureTV);
        waitForDialogText(filter.getString(R.string.date_pick_error));
        assertTrue(range.isShowing());
        // The start is reset on the kept dialog directly: pickDay would act on the latest dialog,
        // which is now the error message.
        range.findViewById(R.id.startTV).performClick();
        firstOf(range.getWindow().getDecorView(), DatePicker.class).updateDate(2026, 5, 1);
        range.findViewById(R.id.sureTV).performClick();
        // June 1 to June 10 is a valid range, and the filter stores both ends as year-month-day
        // strings.
        assertEquals("2026-06-01", params.dateBegin);
        assertEquals("2026-06-10", params.dateEnd);

        screen.findViewById(R.id.handlerLL).performClick();
        // Tapping the handler row only starts the contacts screen; the test checks that it was
        // started and goes on.
        startedIntent(BookActivity.class);

        ((TextView) screen.findViewById(R.id.doneCB)).performClick();
        ((TextView) screen.findViewById(R.id.evenCB)).performClick();
        // The two status checkboxes are tapped once each. The list's params are then expected to
        // hold status 0 and loss/income "0,2".
        checkScreen(filterActivity, "stocktake-filter");
        screen.findViewById(R.id.sureTV).performClick();
        // handBack delivers the filter's result to the stocktake list, whose view model then holds
        // the params used for the next load.
        handBack(activity, filterActivity);
        InventoryParams used = ((inventory2.InventoryViewModel) field(list, "viewModel")).getParams();
        assertEquals(params.warehouseId, used.warehouseId);
        assertEquals(Integer.valueOf(0), used.status);
        assertEquals("0,2", used.lossIncomeStatus);
        checkScreen(activity, "stocktake-list");
    }

    @Test
    public void warehouseBillsAutoCreateCheckMergeEditAndDelete() {
        InventorySummaryFragment bills = openBills();
        RecyclerView list = rows(bills);
        // Every later count is relative to this one, so the test does not depend on how many bills
        // the mock lists.
        int before = list.getAdapter().getItemCount();

        // 自动生成: the options, then 688 asks to confirm (1016), then the new bill is listed.
        bills.getView().findViewById(R.id.createBillButTV).performClick();
        checkScreen(dialog(), "stocktake-auto-create");
        tapInDialog(R.id.rightTV);
        // After the options are confirmed, a second prompt with this text must be confirmed before
        // the bill is made.
        waitForDialogText(bills.getString(R.string.inventory_product_too_much_tips));
        tapInDialog(R.id.rightTV);
        waitForDialogText("成功！");
        // The new bill is appended, so it sits at position before, which the edit step below
        // long-presses.
        waitUntil("the created bill", () -> list.getAdapter().getItemCount() == before + 1);

        // The new bill is still being counted: merging waits for it.
        bills.getView().findViewById(R.id.mergeButTV).performClick();
        // Merge is refused with this message while any listed bill is still being counted.
        waitForDialogText(bills.getString(R.string.inventory_record_product_ing));

        // A bill being counted offers delete and edit; edit opens the editor.
        pressRow(list, before);
        tapInDialog("编辑");
        startedIntent(InventoryCreateActivity.class);

        // A finished bill can only be deleted: 691 takes it out of the list.
        pressRow(list, 0);
        waitForDialogText(bills.getString(R.string.sure_delete_inventory_done));
        tapInDialog(R.id.rightTV);
        // The deleted bill goes, and the list is back to its earlier size, since one bill was
        // added above.
        waitUntil("one bill fewer", () -> list.getAdapter().getItemCount() == before);
        checkScreen(bills.getActivity(), "stocktake-bills");
    }

    @Test
    public void billEditorAddsAProductWithItsBatchAndSaves() {
        InventorySummaryFragment bills = openBills();
        RecyclerView billRows = rows(bills);
        int before = billRows.getAdapter().getItemCount();
        // right2IV opens the editor on a new local bill; the binding's bill is filled
        // asynchronously, hence the wait.
        toolbar(bills, R.id.right2IV).performClick();
        InventoryBillFragment editor = pageOf(InventoryCreateActivity.class, InventoryBillFragment.class);
        InventoryCreateFragmentBinding binding = field(editor, "binding");
        waitUntil("the local bill", () -> binding.getBill() != null);

        // A product counted as a whole, with no SKUs (商品名称1), then two with SKUs (商品名称2, 商品名称4).
        for (int row : new int[] {1, 2, 4}) {
            editor.getView().findViewById(R.id.searchIV).performClick();
            InventoryProductActivity pickerActivity = nextActivity(InventoryProductActivity.class);
            InventoryProductSelectFragment picker = page(pickerActivity, InventoryProductSelectFragment.class);
            tapRow(rows(picker), row);
            InventoryBatchActivity batchActivity = nextActivity(InventoryBatchActivity.class);
            BatchFragment batches = page(batchActivity, BatchFragment.class);
            tapRow(rows(batches), 0);
            if (row == 1) checkScreen(batchActivity, "stocktake-batches");
            batches.getView().findViewById(R.id.doneButTV).performClick();
            handBack(pickerActivity, batchActivity);
            // The picker closes itself once the batch screen's result reaches it, before its own
            // result is handed to the editor.
            assertTrue(pickerActivity.isFinishing());
            handBack(editor.getActivity(), pickerActivity);
        }

        RecyclerView lines = rows(editor);
        waitUntil("three lines", () -> lines.getAdapter().getItemCount() == 3);
        // Prices are captured before any counting, so the loop below can check that counting on
        // SKU screens leaves each price unchanged.
        double[] prices = adapterOf(lines).getItems().stream().mapToDouble(line -> ((BillProduct) line).price).toArray();
        double quantity = DecimalMath.parseDecimal(binding.getBill().totalQuantity);
        // whole is the first line without SKUs, the product counted as a single quantity.
        int whole = lineAt(lines, false, 0);
        View line = openLine(lines, whole);
        // + raises the bill's total quantity by 1 and − brings it back, so the totals follow the
        // line's buttons at once.
        tapShown(line.findViewById(R.id.addIV));
        assertEquals(quantity + 1, DecimalMath.parseDecimal(binding.getBill().totalQuantity), 0.001);
        tapShown(line.findViewById(R.id.deleteIV));
        assertEquals(quantity, DecimalMath.parseDecimal(binding.getBill().totalQuantity), 0.001);
        // Typing 8 sets the whole line's quantity to 8, the first term of the 8 + 6 + 6 below.
        typeQuantity(line, "8");

        // A long press offers 设为赠品: the line becomes a gift.
        rowView(lines, whole).findViewById(R.id.constraint).performLongClick();
        tapInDialog("设为赠品");
        waitUntil("the gift line", () -> ((BillProduct) adapterOf(lines).getItem(whole)).isDonate());

        // Counted on their SKU screens, the lines keep their prices, each its price × its quantity, and
        // 合计 and the bill's money are the lines'.
        countSkus(editor, lines, lineAt(lines, true, 0));
        countSkus(editor, lines, lineAt(lines, true, 1));
        // The count shown under the list is the first child of the inventoryCreateFragment_r2
        // group.
        TextView count = (TextView) ((ViewGroup) editor.getView().findViewById(R.id.inventoryCreateFragment_r2)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            BillProduct shown = (BillProduct) adapterOf(lines).getItem(i);
            assertEquals(prices[i], shown.price, 0);
            // Each line's formula must end with its own amount: for price 3 and quantity 6 the
            // ending is " = ¥" followed by formatAmount(18).
            assertTrue(shown.formulaShow, shown.formulaShow.endsWith(" = ¥" + DecimalMath.formatAmount(DecimalMath.multiply2(prices[i], shown.quantity))));
        }
        // The gift line's 8 still counts in 合计, while linesMoney below leaves the gift out of the
        // money.
        waitUntil("合计 8 + 6 + 6", () -> "20".contentEquals(count.getText()));
        assertEquals(linesMoney(lines), binding.getBill().totalMoney);

        // Saved, the draft is listed with the lines' count.
        editor.getView().findViewById(R.id.saveButTV).performClick();
        // Saving closes the editor once the save answer arrives; handBack then lets the bills list
        // reload.
        waitUntil("the editor to close after 687", () -> editor.getActivity().isFinishing());
        handBack(bills.getActivity(), editor.getActivity());
        // The draft is appended after the earlier bills, so it is read at position before.
        waitUntil("the draft listed with 20", () -> billRows.getAdapter().getItemCount() == before + 1
                && ((InventoryBillBean) adapterOf(billRows).getItem(before)).quantity == 20);

        // In a bill made by 自动生成 (692's lines, nothing counted yet), a line counted on its SKU screen keeps its price too.
        bills.getView().findViewById(R.id.createBillButTV).performClick();
        tapInDialog(R.id.rightTV);
        tapInDialog(R.id.rightTV);
        // This auto-created bill comes after the saved draft, at position before + 1.
        waitUntil("the created bill", () -> billRows.getAdapter().getItemCount() == before + 2);
        tapRow(billRows, before + 1);
        InventoryBillFragment again = pageOf(InventoryCreateActivity.class, InventoryBillFragment.class);
        RecyclerView made = rows(again);
        // The lines of an auto-created bill arrive in pages and are stored on the disk thread, so
        // counting before they settle could act on rows about to be replaced.
        waitForStoredLines(again);
        toolbar(again, R.id.rightIV).performClick();
        // A line counted on its own field too; saved, the listed bill shows the editor's 合计.
        typeQuantity(openLine(made, lineAt(made, false, 0)), "8");
        TextView total = (TextView) ((ViewGroup) again.getView().findViewById(R.id.inventoryCreateFragment_r2)).getChildAt(0);
        // Only the typed 8 is counted so far; the auto-created lines start uncounted.
        waitUntil("合计 8", () -> "8".contentEquals(total.getText()));
        int withSkus = lineAt(made, true, 0);
        // The price is read before counting so the assertion after countSkus can show the SKU
        // screen left it alone.
        double price = ((BillProduct) adapterOf(made).getItem(withSkus)).price;
        countSkus(again, made, withSkus);
        assertEquals(price, ((BillProduct) adapterOf(made).getItem(withSkus)).price, 0);
        // 8 from the typed line plus 6 from the counted SKU line gives 14.
        waitUntil("合计 8 + 6", () -> "14".contentEquals(total.getText()));
        tapShown(again.getView().findViewById(R.id.saveButTV));
        waitUntil("the editor to close after 687", () -> again.getActivity().isFinishing());
        handBack(bills.getActivity(), again.getActivity());
        waitUntil("the bill listed with 14", () -> ((InventoryBillBean) adapterOf(billRows).getItem(before + 1)).quantity == 14);
        // The list row's row2LL group shows the bill's quantity in its first child, the same 14 as
        // the editor's 合计.
        assertEquals("14", ((TextView) ((ViewGroup) rowView(billRows, before + 1).findViewById(R.id.row2LL)).getChildAt(0)).getText().toString());
        checkScreen(bills.getActivity(), "stocktake-bills-saved");
    }

    /**
     * Taps the line, which opens its SKU screen; there types 4 on the first SKU row shown, taps + + + −
     * on it (6), and confirms; then waits for the line stored.
     */
    private static void countSkus(InventoryBillFragment editor, RecyclerView lines, int index) {
        // The starting quantity is kept so the final wait can tell when the edited line has come
        // back. If the line already held 6 that wait could never end.
        double before = ((BillProduct) adapterOf(lines).getItem(index)).quantity;
        tapShown(rowView(lines, index).findViewById(R.id.constraint));
        BillProductSkuActivity screen = nextActivity(BillProductSkuActivity.class);
        app.binding2.BillProductSkuFragmentBinding form = field(page(screen, bill.sku.ProductEditFragment.class), "binding");
        waitUntil("SKU rows", () -> form.skuList.getChildCount() > 0);
        View sku = form.skuList.getChildAt(0);
        EditText typed = sku.findViewById(R.id.quantityET);
        // The field must be shown and take focus before typing, so the text reaches the focused
        // field as a user's typing would.
        assertTrue(typed.isShown() && typed.requestFocus());
        typed.setText("4");
        // Starting from 4, three + taps give 7 and one − gives 6, the 6 the callers add into their
        // totals.
        for (int i = 0; i < 3; i++) tapShown(sku.findViewById(R.id.addIV));
        tapShown(sku.findViewById(R.id.deleteIV));
        // rightTV confirms the SKU screen, whose result handBack then gives to the editor.
        tapShown(screen.findViewById(R.id.rightTV));
        handBack(editor.getActivity(), screen);
        waitUntil("the counted line", () -> ((BillProduct) adapterOf(lines).getItem(index)).quantity != before);
    }

    @Test
    public void finishingAStocktakeAsksForTheMissingPrice() {
        InventoryBillFragment editor = openNewStocktake();
        RecyclerView lines = rows(editor);
        waitForStoredLines(editor);
        toolbar(editor, R.id.rightIV).performClick();

        // A line without a price, not given away, opens its price editor instead of finishing.
        BillProduct line = (BillProduct) adapterOf(lines).getItem(0);
        // Setting price 0, no gift and no SKUs on the first line directly makes it the line the
        // finish check stops at.
        line.price = 0;
        line.setDonate(false);
        line.skus = null;
        editor.getView().findViewById(R.id.doneButTV).performClick();
        waitForDialogText(editor.getString(R.string.change_price));
        // The price dialog's first EditText takes the new price, and confirming writes 5 into the
        // same line object read below.
        firstOf(dialog().getWindow().getDecorView(), EditText.class).setText("5");
        tapInDialog(R.id.rightTV);
        assertEquals(5.0, line.price, 0);
        // The editor stays open: the first 完成 only led to the price dialog.
        assertFalse(editor.getActivity().isFinishing());

        // With every price given, 完成 sends the finished bill (687, status 1) and closes.
        editor.getView().findViewById(R.id.doneButTV).performClick();
        // With the price set, the second 完成 goes through and the editor closes once the answer
        // arrives.
        waitUntil("the editor to close after 687", () -> editor.getActivity().isFinishing());
        checkScreen(editor.getActivity(), "stocktake-finish");
    }

    @Test
    public void mergeSavesAndClosesTheBillsScreen() {
        InventorySummaryFragment bills = openBills();
        rows(bills);
        bills.getView().findViewById(R.id.mergeButTV).performClick();
        ValroZoActivity merge = nextActivity(ValroZoActivity.class);
        ValroZoFragment page = page(merge, ValroZoFragment.class);
        rows(page);
        // Saving the merge closes the merge screen. Its result then makes the bills screen close
        // too, which the assertion after handBack checks.
        page.getView().findViewById(R.id.saveButTV).performClick();
        waitUntil("the merge screen to close", merge::isFinishing);
        handBack(bills.getActivity(), merge);
        assertTrue(bills.getActivity().isFinishing());
        checkScreen(merge, "stocktake-merge");
    }

    @Test
    public void finishedStocktakeShowsItsBillsAndARecord() {
        InventoryListFragment list = page(fromMore("盘点单", InventoryActivity.class), InventoryListFragment.class);
        // Row 1 of the stocktake list opens the finished-stocktake screen rather than the bills
        // screen row 0 opens.
        tapRow(rows(list), 1);
        InventoryDoneFragment done = pageOf(InventoryDoneActivity.class, InventoryDoneFragment.class);
        RecyclerView products = rows(done);

        // rightTV switches the page to the stocktake's bills, and the mock gives ten of them.
        toolbar(done, R.id.rightTV).performClick();
        waitUntil("the stocktake's bills", () -> products.getAdapter() != null
                && products.getAdapter().getItemCount() == 10 && products.getChildCount() > 0);
        tapRow(products, 0);
        InventoryDoneDetailActivity record = nextActivity(InventoryDoneDetailActivity.class);
        rows(page(record, InventoryCheckFragment.class));
        checkScreen(record, "stocktake-record");
    }

    @Test
    public void stockListPicksWarehouseSortsPricesFiltersAndOffersStocktakeAndTransfer() {
        WarehouseListFragment list = stockList();
        app.warehouse.WarehouseViewModel viewModel = field(list, "viewModel");
        // The request object is read by reflection so the test can check the sort that was really
        // asked for, not just the tab shown.
        com.welbelor.jdxs.bean.response.ListRequest<?> request = field(viewModel, "request");

        // twoTab sorts by openableStock, descending.
        list.getView().findViewById(R.id.twoTab).performClick();
        waitUntil("the sorted page", () -> "desc".equals(request.getSortType()));
        assertEquals("openableStock", request.getSortField());

        list.getView().findViewById(R.id.priceTypeTV).performClick();
        tapInDialog("零售价");
        // Picking 零售价 switches the list's adapter to price mode 2.
        assertEquals(2, (int) field(rows(list).getAdapter(), "mode"));

        toolbar(list, R.id.rightIV).performClick();
        WarehouseFilterActivity filterActivity = nextActivity(WarehouseFilterActivity.class);
        WarehouseFilterFragment filter = page(filterActivity, WarehouseFilterFragment.class);
        // tab3RB is the third stock-status option; after the filter is returned, the view model's
        // params hold stockStatus 2.
        filter.getView().findViewById(R.id.tab3RB).performClick();
        filter.getView().findViewById(R.id.sureTV).performClick();
        handBack(list.getActivity(), filterActivity);
        assertEquals(2, viewModel.getParams().stockStatus);

        // The toolbar's menu icon shows, and its menu offers 盘点 and 调拨.
        View menu = toolbar(list, R.id.right2IV);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        // The menu is a dialog offering both 调拨 and 盘点. Tapping 盘点 starts the stocktake list.
        waitForDialogText("调拨");
        assertTrue(dialogTexts().contains("盘点"));
        tapInDialog("盘点");
        startedIntent(InventoryActivity.class);
        checkScreen(list.getActivity(), "stock-list");
    }

    @Test
    public void billHistoryTakesDatesAndOpensDraftsInTheEditorAndOthersAsDetail() {
        WarehouseListFragment list = stockList();
        RecyclerView rows = rows(list);
        // A long press on a stock row opens its menu, whose 出入库明细 entry opens the bill history for
        // that product.
        pressRow(rows, 0);
        tapInDialog("出入库明细");
        WarehouseBillDetailActivity activity = nextActivity(WarehouseBillDetailActivity.class);
        WarehouseBillDetailFragment history = page(activity, WarehouseBillDetailFragment.class);
        RecyclerView bills = rows(history);

        TextView dates = (TextView) toolbar(history, R.id.rightSmallTV);
        // The toolbar's date label shows the start and end dates on two lines.
        assertEquals(2, dates.getText().toString().split("\n").length);
        dates.performClick();
        // Confirming the range dialog unchanged still reloads the history, so rows() waits for the
        // list again.
        tapInDialog(R.id.sureTV);
        rows(history);

        tapRow(bills, 4);   // a finished transfer
        startedIntent(DetailActivity.class);
        tapRow(bills, 5);   // a draft sale
        startedIntent(BillSaleActivity.class);
        checkScreen(activity, "stock-bill-history");
    }

    @Test
    public void productStockTogglesInStockOnly() {
        WarehouseListFragment list = stockList();
        tapRow(rows(list), 0);
        WarehouseProductDetailActivity activity = nextActivity(WarehouseProductDetailActivity.class);
        WarehouseProductDetailFragment detail = page(activity, WarehouseProductDetailFragment.class);
        RecyclerView batches = rows(detail);
        // The toggle starts checked (in stock only), so this count is the in-stock batches.
        int inStock = batches.getAdapter().getItemCount();
        android.widget.CheckBox toggle = detail.getView().findViewById(R.id.statusTV);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(toggle.isChecked());
        // Showing every batch gives at least as many rows, since the in-stock batches are among
        // them.
        waitUntil("every batch", () -> batches.getAdapter().getItemCount() >= inStock && batches.getChildCount() > 0);
        toggle.performClick();
        // Checking the toggle again goes back to exactly the in-stock count taken earlier.
        waitUntil("only batches in stock", () -> batches.getAdapter().getItemCount() == inStock);
        checkScreen(activity, "product-stock");
    }

    @Test
    public void transferListFiltersAndOpensRowsByStatus() {
        TransferFragment list = transfers();
        RecyclerView rows = rows(list);

        // 昨天 sets a one-day range: the start and end dates are equal.
        clickText(list.getView(), "昨天");
        transfer.TransferViewModel viewModel = field(list, "viewModel");
        assertEquals(viewModel.getParams().dateBegin, viewModel.getParams().dateEnd);

        toolbar(list, R.id.rightIV).performClick();
        TransferFilterActivity filterActivity = nextActivity(TransferFilterActivity.class);
        TransferFilterFragment filter = page(filterActivity, TransferFilterFragment.class);
        checkScreen(filterActivity, "transfer-filter");
        // The filter's first EditText takes the bill number, which reaches the list's params as
        // billNo once the filter is returned.
        firstOf(filter.getView(), EditText.class).setText("M-44");
        filter.getView().findViewById(R.id.sureTV).performClick();
        handBack(list.getActivity(), filterActivity);
        waitUntil("the filtered list", () -> "M-44".equals(viewModel.getParams().billNo));

        // The double cast through List<?> turns the adapter's items into TransferBean without a
        // per-item check.
        List<TransferBean> items = (List<TransferBean>) (List<?>) adapterOf(rows).getItems();
        // Row 0 has status 0 and opens the transfer bill screen. Rows 2 and 3 open the confirm and
        // detail screens, and right2IV starts a new transfer bill.
        assertEquals(0, items.get(0).getStatus());
        tapRow(rows, 0);
        startedIntent(BillTransferActivity.class);
        tapRow(rows, 2);
        startedIntent(ConfirmActivity.class);
        tapRow(rows, 3);
        startedIntent(DetailActivity.class);
        toolbar(list, R.id.right2IV).performClick();
        startedIntent(BillTransferActivity.class);

        // Swiped left, a row offers 删除: asked, then 744, then the list reloads.
        Object shown = adapterOf(rows).getItem(0);
        // Row 1 is swiped, and the tap on its rightmost button asks for the delete confirmation.
        swipeAndTapFirstAction(rows, 1);
        waitForDialogText(list.getString(R.string.transfer_delete_tips));
        tapInDialog(R.id.rightTV);
        waitForDialogText("成功！");
        waitUntil("the list reloaded", () -> adapterOf(rows).getItem(0) != shown);
        checkScreen(list.getActivity(), "transfer-list");
    }

    @Test
    public void transferDetailShowsTheBill() {
        TransferFragment list = transfers();
        tapRow(rows(list), 3);
        DetailActivity activity = nextActivity(DetailActivity.class);
        rows(page(activity, TransferDetailFragment.class));
        checkScreen(activity, "transfer-detail");
    }

    @Test
    public void transferConfirmTakesQuantitiesConfirmsOrTurnsIntoADraft() {
        TransferFragment list = transfers();
        RecyclerView rows = rows(list);
        tapRow(rows, 2);
        ConfirmActivity activity = nextActivity(ConfirmActivity.class);
        TransferConfirmFragment confirm = page(activity, TransferConfirmFragment.class);
        TransferConfirmBinding binding = field(confirm, "binding");
        // The confirm page's bill comes from an answer, so the test waits for the binding's bill
        // before reading totals.
        waitUntil("the bill of 712", () -> binding.getBill() != null);
        RecyclerView products = rows(confirm);
        double total = DecimalMath.parseDecimal(binding.getBill().totalQuantity);
        BillProduct product = (BillProduct) adapterOf(products).getItem(0);
        EditText count = rowView(products, 0).findViewById(R.id.productQuantityTV);
        count.requestFocus();
        // Typing the quantity plus 2 into the first line raises the bill's total quantity by
        // exactly 2.
        count.setText(DecimalMath.formatQuantity(product.quantity + 2));
        assertEquals(total + 2, DecimalMath.parseDecimal(binding.getBill().totalQuantity), 0.001);

        confirm.getView().findViewById(R.id.submitButTV).performClick();
        waitUntil("the page to close after 713", activity::isFinishing);
        // The closing page's result carries "Refresh" under OBJECT_TAG, which the list's screen
        // receives.
        assertEquals("Refresh", shadowOf(activity).getResultIntent().getSerializableExtra("OBJECT_TAG"));

        tapRow(rows, 1);    // waiting to go out: it can turn back into a draft
        ConfirmActivity again = nextActivity(ConfirmActivity.class);
        TransferConfirmFragment draft = page(again, TransferConfirmFragment.class);
        waitUntil("the bill of 712", () -> ((TransferConfirmBinding) field(draft, "binding")).getBill() != null);
        TextView toDraft = (TextView) toolbar(draft, R.id.rightTV);
        // For a transfer still waiting to go out, the toolbar's rightTV shows the transfer_draft
        // text.
        assertEquals(draft.getString(R.string.transfer_draft), toDraft.getText().toString());
        toDraft.performClick();
        // Turning the transfer back into a draft closes the confirm page and opens the transfer
        // bill screen.
        waitUntil("the page to close after 714", again::isFinishing);
        startedIntent(BillTransferActivity.class);
        checkScreen(again, "transfer-confirm");
    }

    // ---------------------------------------------------------------- rules the screens keep

    /** Taps the view, which must show on screen. */
    private static void tapShown(View view) {
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window, so a hidden button fails here instead of being clicked unseen.
        assertTrue(view.isShown());
        view.performClick();
    }

    /** Taps 展开 on the line (a line opens one at a time) and gives the line's view, laid out again. */
    private static View openLine(RecyclerView lines, int index) {
        // controlTV expands the line. After the looper runs, the row is fetched again because
        // expanding can rebind or replace its view holder.
        tapShown(rowView(lines, index).findViewById(R.id.controlTV));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rowView(lines, index);
    }

    /**
     * Waits until the editor lists the lines its bill holds in the store once 692's pages are in: no answer on its
     * way, the disk thread through the inserts (one task a line) and the list as many lines as the store.
     */
    private static void waitForStoredLines(InventoryBillFragment editor) {
        InventoryCreateFragmentBinding binding = field(editor, "binding");
        RecyclerView lines = rows(editor);
        // The cache manager's executors are the app's own, so the wait can watch its network pool
        // and drain its disk thread.
        AppExecutors executors = TSApplication.getInstance().getCacheManager();
        ThreadPoolExecutor network = (ThreadPoolExecutor) executors.getNetworkExecutor();
        waitUntil("the lines of 692 stored", () -> {
            // The wait does not count lines while a refresh shows or the network pool has running
            // or queued tasks, because another page could still be on its way.
            if (binding.refreshLayout.isRefreshing() || network.getActiveCount() > 0 || !network.getQueue().isEmpty()) return false;
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Draining the disk thread runs the queued inserts, one task per line, before the
            // store is read.
            drainDiskThread(executors);
            // The lines are read back from the database by the bill's key, the same bill the
            // editor shows.
            List<BillProduct> stored = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).billDao().getBill(binding.getBill().getKey()).products;
            // The list must hold as many lines as the store, and the store must hold at least one
            // line.
            return stored != null && !stored.isEmpty() && adapterOf(lines).getItems().size() == stored.size();
        });
    }

    /** Types the quantity into the open line's own field. */
    private static void typeQuantity(View line, String quantity) {
        // productQuantityTV is the line's own quantity field; it is only shown while the line is
        // open.
        EditText field = line.findViewById(R.id.productQuantityTV);
        assertTrue(field.isShown());
        field.requestFocus();
        field.setText(quantity);
    }

    /** The position of the n-th (from 0) line with SKUs, or without. */
    private static int lineAt(RecyclerView lines, boolean skus, int n) {
        // Only lines whose isSku equals skus decrement n. Looking for the line without SKUs at n =
        // 1 in [sku, plain, sku, plain], i = 1 compares 1 with 0 and leaves 0, then i = 3 matches
        // and 3 is returned.
        List<?> items = adapterOf(lines).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (((BillProduct) items.get(i)).isSku == skus && n-- == 0) return i;
        }
        // Asking for more lines than the bill has fails the test here.
        throw new AssertionError("no such line");
    }

    /** The lines' money as the lines show it ("¥price X quantity = ¥amount"), gifts left out, added up and shown as an amount. */
    private static String linesMoney(RecyclerView lines) {
        double sum = 0;
        for (Object item : adapterOf(lines).getItems()) {
            // Gift lines are skipped, so their amounts never reach the sum the bill's totalMoney
            // is compared with.
            if (((BillProduct) item).isDonate()) continue;
            String formula = ((BillProduct) item).formulaShow;
            // The amount is the text after the last ¥: for "¥3 X 4 = ¥12" that is "12".
            sum = DecimalMath.add2(sum, DecimalMath.parseDecimal(formula.substring(formula.lastIndexOf('¥') + 1)));
        }
        return DecimalMath.formatAmount(sum);
    }

    /** A new stocktake's money total is the sum of its lines after a SKU row, typed quantities and the line's +. */
    @Test
    public void stocktakeTotalStaysTheSumOfItsLines() {
        InventoryBillFragment editor = openNewStocktake();
        InventoryCreateFragmentBinding binding = field(editor, "binding");
        RecyclerView lines = rows(editor);
        waitForStoredLines(editor);
        toolbar(editor, R.id.rightIV).performClick();

        // On a line with SKUs, a tap on a SKU row sets the SKU to its typed count (none: 0); again, it changes nothing.
        RecyclerView skus = openLine(lines, lineAt(lines, true, 0)).findViewById(R.id.listRV);
        waitUntil("SKU rows", () -> skus.getChildCount() > 0);
        // The second tap on the same SKU row must change nothing, so the total below still holds
        // only the two typed lines.
        tapShown(skus.getChildAt(0));
        tapShown(skus.getChildAt(0));

        // Two lines counted on their own field: 12 and 5, then + on the second.
        typeQuantity(openLine(lines, lineAt(lines, false, 0)), "12");
        View second = openLine(lines, lineAt(lines, false, 1));
        // The second line is typed 5 and then + takes it to 6, checked on the item itself.
        typeQuantity(second, "5");
        tapShown(second.findViewById(R.id.addIV));
        assertEquals(6, ((BillProduct) adapterOf(lines).getItem(lineAt(lines, false, 1))).quantity, 0);
        assertEquals(linesMoney(lines), binding.getBill().totalMoney);
        TextView count = (TextView) ((ViewGroup) editor.getView().findViewById(R.id.inventoryCreateFragment_r2)).getChildAt(0);
        // 12 + 6 = 18. The tapped SKU row had no typed count and adds 0.
        waitUntil("the count shown below: 12 + 6, nothing else counted", () -> "18".contentEquals(count.getText()));
        checkScreen(editor.getActivity(), "stocktake-editor-total");
    }

    /** A line's new price, and + on a gift, keep a stocktake's money the sum of its lines. */
    @Test
    public void stocktakeMoneyFollowsANewPriceAndLeavesGiftsOut() {
        InventoryBillFragment editor = openNewStocktake();
        InventoryCreateFragmentBinding binding = field(editor, "binding");
        RecyclerView lines = rows(editor);
        waitForStoredLines(editor);
        toolbar(editor, R.id.rightIV).performClick();
        // One line without SKUs carries both steps of this test: a new price, then gift status.
        int whole = lineAt(lines, false, 0);
        typeQuantity(openLine(lines, whole), "4");

        rowView(lines, whole).findViewById(R.id.constraint).performLongClick();
        tapInDialog("修改价格");
        waitForDialogText(editor.getString(R.string.change_price));
        // The new price 7 on a line counted 4 must reach the bill's money at once.
        firstOf(dialog().getWindow().getDecorView(), EditText.class).setText("7");
        tapInDialog(R.id.rightTV);
        assertEquals(linesMoney(lines), binding.getBill().totalMoney);

        rowView(lines, whole).findViewById(R.id.constraint).performLongClick();
        tapInDialog("设为赠品");
        waitUntil("the gift line", () -> ((BillProduct) adapterOf(lines).getItem(whole)).isDonate());
        // Idling lets the gift line rebind before its + button is looked up on the row.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // + on a gift raises its quantity but not the money, which must still equal the sum of the
        // non-gift lines.
        tapShown(rowView(lines, whole).findViewById(R.id.addIV));
        assertEquals(linesMoney(lines), binding.getBill().totalMoney);
        checkScreen(editor.getActivity(), "stocktake-editor-price");
    }

    /** The product stock page comes back after the activity is re-created. */
    @Test
    public void productStockPageSurvivesRecreation() {
        WarehouseListFragment list = stockList();
        tapRow(rows(list), 0);
        // The activity is built from the intent the stock list started, rather than taken with
        // nextActivity, so the controller can re-create it.
        ActivityController<WarehouseProductDetailActivity> controller = Robolectric.buildActivity(
                WarehouseProductDetailActivity.class, startedIntent(WarehouseProductDetailActivity.class)).setup();
        rows(page(controller.get(), WarehouseProductDetailFragment.class));
        // recreate destroys the activity and builds a new one from saved state; controller.get()
        // then returns the new instance, whose page must load rows again.
        controller.recreate();
        rows(page(controller.get(), WarehouseProductDetailFragment.class));
    }

    /** A failed 690 (no warehouse) and a failed 691 (bill gone meanwhile) show the answer's message. */
    @Test
    public void stocktakeErrorsShowTheAnswersMessage() {
        InventoryActivity activity = fromMore("盘点单", InventoryActivity.class);
        InventoryListFragment list = page(activity, InventoryListFragment.class);
        RecyclerView summaries = rows(list);
        // Setting the shop to null leaves no warehouse, so opening the bills screen from the
        // toolbar must show the answer's message.
        com.welbelor.jdxs.database.repository.SystemConfigData.setShop(null);
        toolbar(list, R.id.right2IV).performClick();
        nextActivity(InventoryDetailActivity.class);
        waitForDialogText("请先选择仓库");

        tapRow(summaries, 0);
        InventorySummaryFragment bills = pageOf(InventoryDetailActivity.class, InventorySummaryFragment.class);
        RecyclerView rows = rows(bills);
        // Emptying the mock's bills now makes the bill about to be deleted already gone, so the
        // delete answer carries the not-found message.
        clearStocktakeBills();
        pressRow(rows, 0);
        tapInDialog(R.id.rightTV);
        waitForDialogText("盘点单不存在或已删除");
    }

    /** After another warehouse is picked, merging uses that warehouse's stocktake. */
    @Test
    public void pickedWarehouseBringsItsOwnStocktake() {
        InventorySummaryFragment bills = openBills();
        RecyclerView list = rows(bills);
        // The first warehouse's first bill id is kept so the wait below sees when the other
        // warehouse's bills have replaced it.
        String first = ((InventoryBillBean) adapterOf(list).getItem(0)).billId;
        bills.getView().findViewById(R.id.warehouseLL).performClick();
        RecyclerView warehouses = firstOf(dialog().getWindow().getDecorView(), RecyclerView.class);
        waitUntil("warehouses", () -> warehouses.getChildCount() > 1);
        // The second row of the warehouse menu is a different warehouse; the tap's result is not
        // checked, and the wait below shows whether it took.
        tapFirst(warehouses.getChildAt(1));
        waitUntil("the other warehouse's bills",
                () -> !first.equals(((InventoryBillBean) adapterOf(list).getItem(0)).billId));
        String other = ((InventoryBillBean) adapterOf(list).getItem(0)).billId;
        bills.getView().findViewById(R.id.mergeButTV).performClick();
        Intent merge = startedIntent(ValroZoActivity.class);
        // The merge screen's intent extras must name the new warehouse's first bill, showing
        // merging follows the picked warehouse.
        assertTrue(merge.getExtras().toString(), merge.getExtras().toString().contains(other));
    }
}
