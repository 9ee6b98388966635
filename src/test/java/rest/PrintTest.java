/*
 * Drives the app's printing screens under Robolectric the way a user would, and checks what they
 * store, send and show. Static helpers log in, tap tabs, tiles, dialog items and list rows, and
 * read fragments' private bindings and adapters by field name. Other helpers bond a shadow
 * Bluetooth printer, capture the bytes it receives as GBK text, and read or write the stored print
 * setting off the main thread. Each test starts with main(), because every later step assumes the
 * main screen is open. Where printed bytes are checked, listen() runs before anything prints so
 * that no bytes are missed.
 */
package rest;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.handBack;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.database.entity.RenveMexEntity;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.RenveMexData;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.database.repository.VelmeLioData;
import com.welbelor.jdxs.module.bill.detail.BillDetailActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.print.bluetooth.preview.BluetoothPreviewActivity;
import com.welbelor.jdxs.module.print.bluetooth.print.BluetoothPrintActivity;
import com.welbelor.jdxs.module.print.bluetooth.setting.BluetoothSettingActivity;
import com.welbelor.jdxs.module.print.cloud.RenveMexSettingActivity;
import com.welbelor.jdxs.module.print.cloud.preview.RenveMexPreviewActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.bill2.BillDetailFragment;
import app.binding2.PrinterBluetoothFragmentBinding;
import app.binding2.RenveMexPreviewBinding;
import app.binding2.VelmeLioFragmentBinding;
import app.binding2.VelmeLioPreviewFragmentBinding;
import app.exec.ThreadUtil;
import app.print2.PrintPreviewFragment;
import app.renvemex.RenveMexFragment;
import app.renvemex.RenveMexSettingAdapter;
import app.util.DecimalMath;
import app.util.GsonUtils;
import app.util.MenuPermissionHolder;
import printer.BluetoothPrintFragment;
import printer.BluetoothPrinter2;
import velmelio.VelmeLioFragment;

/**
 * Runs each test on Robolectric with native graphics and one fixed screen size and density, so
 * checkScreen always renders the same layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrintTest {

    /**
     * The one printer address used throughout: pairPrinter bonds a device with it, saveSetting
     * stores it as the default, and the settings and direct-print tests compare against it.
     */
    static final String MAC = "00:11:22:33:AA:BB";
    /** The menu codes the jobs here need: store, system settings, other, sales report, bill detail. */
    static final String[] MENUS = {"100503", "500100", "600300", "20012004", "20050004", "30041004",
            "40011430", "40011000", "40022000", "40034400", "100101"};

    // ---- the way a user goes ----

    /** Logs the mock account in through the login screen and opens the main screen. */
    static MainActivity main() {
        // Fills the login screen reached from app start with the support class's mock phone and
        // password.
        typeLogin(startToLogin(), PHONE, PASSWORD);
        // peekNextStartedActivity only looks at the started intent and does not consume it, so
        // nextActivity below can still take MainActivity.
        waitUntil("login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UserEntity user = UserData.getUser();
        // Only when the stored menus lack "500100" are they replaced by MENUS, stored as
        // ListStringBean JSON, and MenuPermissionHolder is cleared so the next permission check
        // reads the new list.
        if (user.getMenus() == null || !user.getMenus().contains("500100")) {
            user.setMenus(GsonUtils.toJsonShared(new ListStringBean(Arrays.asList(MENUS))));
            UserData.getInstance().updateUser(user);
            MenuPermissionHolder.clearInstance();
        }
        // Builds the MainActivity that the login started and returns it for the tab helpers.
        return nextActivity(MainActivity.class);
    }

    /** Taps the main screen's tab with this label. */
    static void tab(MainActivity main, String label) {
        // clickText reports whether it tapped anything, and waitUntil retries until it does, so a
        // tab that is not rendered yet is simply waited for.
        waitUntil("the tab " + label, () -> clickText(main.getWindow().getDecorView(), label));
    }

    /** Taps a tile of the 更多 tab. */
    static void tile(MainActivity main, int label) {
        // Opens 更多 first so the HomeFragment holding the tiles has a view for requireView().
        tab(main, "更多");
        String text = RuntimeEnvironment.getApplication().getString(label);
        try {
            // Each attempt tries to tap the tile, and only when that fails scrolls every list
            // under the tab by 300 px; "&& false" keeps the attempt failing after the scroll, so
            // waitUntil tries the tap again on the moved lists.
            waitUntil("the tile " + text, () -> clickText(moreTab(main).requireView(), text)
                    || scroll(moreTab(main).requireView()) && false);
        } catch (AssertionError e) {
            // Adds the texts visible on the tab and on the whole screen to the failure, showing
            // which tiles were reachable.
            throw new AssertionError(e.getMessage() + " in " + visibleTexts(moreTab(main).requireView()) + " / " + visibleTexts(main));
        }
    }

    /** Scrolls the lists under the view down a little, as a finger does. */
    static boolean scroll(View view) {
        // Only visible RecyclerViews are scrolled; the 300 px step is the same for lists and
        // NestedScrollViews.
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            ((RecyclerView) view).scrollBy(0, 300);
        }
        if (view instanceof androidx.core.widget.NestedScrollView) {
            ((androidx.core.widget.NestedScrollView) view).scrollBy(0, 300);
        }
        // Recurses into every child, so nested lists are scrolled too, not only the outermost one.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i));
        }
        // Always true; tile() relies on this only to run the scroll inside its && false
        // expression.
        return true;
    }

    /**
     * Finds the MainFragment page of the main screen, then its HomeFragment tab, which is the
     * content of 更多.
     */
    static app.home.HomeFragment moreTab(MainActivity main) {
        return com.welbelor.jdxs.AppTestSupport.tab(page(main, app.main.MainFragment.class), app.home.HomeFragment.class);
    }

    static Dialog dialog() {
        // A dismissed dialog counts as none, so helpers that wait for a dialog do not act on one
        // that has already closed.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Waits for a dialog showing the text and taps it. */
    static void pick(String text) {
        // Both conditions are retried together: a dialog must be showing and the tap on its text
        // must succeed.
        waitUntil("a dialog with " + text, () -> dialog() != null
                && clickText(dialog().getWindow().getDecorView(), text));
    }

    static boolean dialogShows(String text) {
        return dialog() != null && visibleTexts(dialog().getWindow().getDecorView()).contains(text);
    }

    /** Taps the row's view at this position once the list shows it. */
    static void tapRow(RecyclerView list, int position) {
        // A row that is not bound yet has no holder, so the list scrolls to it and the main looper
        // is idled to lay it out before the next try.
        waitUntil("row " + position, () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                list.scrollToPosition(position);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return false;
            }
            View row = holder.itemView;
            // Taps the row itself when it has a listener, otherwise its first clickable
            // descendant; a row with neither makes the attempt fail and retry.
            View target = row.hasOnClickListeners() ? row : firstClickable(row);
            return target != null && target.performClick();
        });
    }

    /**
     * Depth-first, parent before children: returns the first view in tree order with a click
     * listener, or null when the subtree has none.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 单据 tab → the posted bill (row 1) → its detail page, once loaded. */
    static BillDetailActivity billDetail(MainActivity main) {
        tab(main, "单据");
        // Reads the bill list fragment's private adapter and binding by field name; waiting for
        // more than one row makes sure position 1 exists before tapping it.
        billlist.BillListFragment bills = com.welbelor.jdxs.AppTestSupport.tab(page(main, app.main.MainFragment.class), billlist.BillListFragment.class);
        app.ui.BindingListAdapter<?, ?> rows = field(bills, "adapter");
        waitUntil("the bills", () -> rows.getItemCount() > 1);
        tapRow(((app.binding2.BillListBinding2) field(bills, "binding")).recycler, 1);
        // The bill's data loads after the detail opens, so the binding's bill is waited for before
        // any test reads its number, customer or type.
        BillDetailActivity detail = nextActivity(BillDetailActivity.class);
        app.binding2.BillDetailFragmentBinding binding = field(page(detail, BillDetailFragment.class), "binding");
        waitUntil("the bill", () -> binding.getBill() != null);
        return detail;
    }

    /** The bill detail's print icon, then the menu item. */
    static void printMenu(Activity detail, String item) {
        // right2IV is the detail's print icon; it shows a menu dialog that pick() taps by item
        // text.
        detail.findViewById(R.id.right2IV).performClick();
        pick(item);
    }

    /** A sale bill made from the 销售开单 tile: a client, a warehouse, one product at the typed price, then settled. */
    static class SaleBills {
        /**
         * Creates, fills and settles one sale bill, and returns the bill the settlement screen
         * hands back as its result.
         */
        static BillBean saveOne(MainActivity main, String price) {
            // the page stores a new bill of its own; one stored before (the last sale's next bill) may show first
            long before = com.welbelor.jdxs.database.base.AppDatabase.getInstance(RuntimeEnvironment.getApplication()).billDao()
                    .getAllBill().stream().mapToLong(BillBean::getKey).max().orElse(0);
            tile(main, R.string.bill_sale);
            org.robolectric.android.controller.ActivityController<com.welbelor.jdxs.module.bill.sale.BillSaleActivity> sale =
                    com.welbelor.jdxs.AppTestSupport.open(com.welbelor.jdxs.module.bill.sale.BillSaleActivity.class);
            app.ui.bill.BillSaleFragment page = page(sale.get(), app.ui.bill.BillSaleFragment.class);
            app.binding2.BillFragmentBinding binding = field(page, "binding");
            waitUntil("the draft bill", () -> binding.getBill() != null && binding.getBill().getKey() > before);
            // and binds it once the init that stored it has ended
            com.welbelor.jdxs.AppTestSupport.drainDiskThread(com.welbelor.jdxs.module.TSApplication.getInstance().getCacheManager());
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // clientTV starts the client picker; the picker is not driven, and its answer is
            // delivered straight to the sale screen with request code 10015 and the client under
            // OBJECT_TAG.
            sale.get().findViewById(R.id.clientTV).performClick();
            com.welbelor.jdxs.bean.client.ClientBean client = new com.welbelor.jdxs.bean.client.ClientBean();
            client.setId("c1");
            client.setName("client");
            shadowOf(sale.get()).receiveResult(com.welbelor.jdxs.AppTestSupport.startedIntent(com.welbelor.jdxs.module.main.client.ClientActivity.class),
                    10015, new Intent().putExtra("OBJECT_TAG", client));
            // storageTV shows the warehouse dialog, from which the row 仓库0 is picked.
            sale.get().findViewById(R.id.storageTV).performClick();
            pick("仓库0");
            // Both picks must show on the sale screen before products are added.
            waitUntil("client and warehouse shown", () -> visibleTexts(sale.get()).contains("client") && visibleTexts(sale.get()).contains("仓库0"));

            // searchET opens the product picker screen rather than taking typed text.
            page.getView().findViewById(R.id.searchET).performClick();
            com.welbelor.jdxs.module.bill.product.BillProductActivity picker = nextActivity(com.welbelor.jdxs.module.bill.product.BillProductActivity.class);
            app.bill3.ProductSelectFragment select = page(picker, app.bill3.ProductSelectFragment.class);
            // The picker's adapter field is read on each try, because it may be null until the
            // list is created.
            waitUntil("products to pick", () -> {
                app.bill.product2.BaseBillProductAdapter<?> list = field(select, "adapter");
                return list != null && list.getItemCount() > 0;
            });
            app.bill.product2.BaseBillProductAdapter<?> list = field(select, "adapter");
            // Selects the first listed product, then handBack returns the picker's result to the
            // sale screen.
            select.onIndexedItem(0, list.getItems().get(0));
            handBack(sale, picker);
            app.bill.product.BillProductAdapter lines = field(page, "adapter");
            waitUntil("line in the bill", () -> lines.getItemCount() > 0);
            // its line's editor: 折扣 100 (none), one of the first SKU at the price
            tapRow(binding.listView, 0);
            com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity editor = nextActivity(com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity.class);
            app.binding2.BillProductSkuFragmentBinding sku = field(page(editor, bill.sku.ProductEditFragment.class), "binding");
            waitUntil("the SKU rows", () -> sku.skuList.getChildCount() > 0);
            android.widget.EditText priceBox = sku.skuList.getChildAt(0).findViewById(R.id.priceET);
            android.widget.EditText quantityBox = sku.skuList.getChildAt(0).findViewById(R.id.quantityET);
            // Each box must be shown and take focus before its text is set, as for a user's
            // typing; otherwise the assert fails the test.
            assertTrue(sku.nameInput.isShown() && sku.nameInput.requestFocus());
            sku.nameInput.setText("100");
            assertTrue(priceBox.isShown() && priceBox.requestFocus());
            priceBox.setText(price);
            assertTrue(quantityBox.isShown() && quantityBox.requestFocus());
            quantityBox.setText("1");
            // rightTV confirms the editor, and handBack passes its result to the sale screen.
            editor.findViewById(R.id.rightTV).performClick();
            handBack(sale, editor);

            // doneCL opens settlement; sureTV saves there, and the result intent's OBJECT_TAG
            // carries the saved bill.
            page.getView().findViewById(R.id.doneCL).performClick();
            com.welbelor.jdxs.module.bill.settlement.SettlementActivity settle = nextActivity(com.welbelor.jdxs.module.bill.settlement.SettlementActivity.class);
            app.binding2.BillSettlementFragmentBinding form = field(page(settle, app.bill.settlement.BillSettlementFragment.class), "binding");
            waitUntil("bill to settle", () -> form.getBill() != null);
            settle.findViewById(R.id.sureTV).performClick();
            handBack(sale, settle);
            return (BillBean) shadowOf(settle).getResultIntent().getSerializableExtra("OBJECT_TAG");
        }
    }

    // ---- devices and stored settings ----

    static BluetoothDevice pairPrinter() {
        // Grants the connect permission, enables the shadow adapter and makes a device named
        // Printer58 the only bonded device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("Printer58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        return device;
    }

    /** What the printer receives, decoded as GBK. */
    static ByteArrayOutputStream listen(BluetoothDevice device) throws Exception {
        // A socket to the device is made with a random UUID, and a background thread copies every
        // byte from the shadow socket's output-stream sink into the returned buffer until the
        // stream ends.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            try (InputStream in = shadowOf(socket).getOutputStreamSink()) {
                int b;
                while ((b = in.read()) != -1) {
                    // Writes hold the buffer's lock, which text() also takes, so a read never sees
                    // a buffer in the middle of a write.
                    synchronized (received) {
                        received.write(b);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        reader.start();
        return received;
    }

    /**
     * Decodes a snapshot of the bytes so far as GBK; a snapshot may end partway through a
     * multibyte character, which is why callers poll with waitUntil.
     */
    static String text(ByteArrayOutputStream received) {
        synchronized (received) {
            return new String(received.toByteArray(), Charset.forName("GBK"));
        }
    }

    /**
     * Reads the stored setting on a new thread and joins it, keeping the read off the main thread;
     * callers treat a null result as nothing stored.
     */
    static VelmeLioBean savedSetting() {
        AtomicReference<VelmeLioBean> bean = new AtomicReference<>();
        Thread thread = new Thread(() -> bean.set(VelmeLioData.getInstance().getVelmeLioSetting()));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // An interrupted join fails the test rather than returning an unread value.
            throw new AssertionError(e);
        }
        return bean.get();
    }

    /** Stores print settings with every header and body line on, this paper size and printer. */
    static void saveSetting(int paperSize, boolean printAfterSave) {
        // Changes the stored setting when there is one, so fields not set here keep their stored
        // values.
        VelmeLioBean stored = savedSetting();
        VelmeLioBean setting = stored != null ? stored : new VelmeLioBean();
        // -1 has every bit set, so all header and body flags are turned on.
        setting.showDataHeader = -1;
        setting.showDataBody = -1;
        setting.paperSize = paperSize;
        setting.isPrintAfterBillSaved = printAfterSave;
        setting.defaultDeviceAddress = MAC;
        setting.defaultDeviceName = "Printer58";
        VelmeLioData.getInstance().saveData(setting);
        // The save is only seen once a read returns the new paper size, so this waits for that
        // before the test goes on.
        waitUntil("the saved setting", () -> {
            VelmeLioBean saved = savedSetting();
            return saved != null && saved.paperSize == paperSize;
        });
    }

    // ---- jobs ----

    /** 更多 → 打印设置 → 蓝牙打印: print after save and the default printer are saved. */
    @Test
    public void bluetoothPrintSettings() {
        // The printer is paired before the settings screen opens, so the default-device dialog can
        // list Printer58.
        MainActivity main = main();
        pairPrinter();
        tile(main, R.string.print_setting);
        pick("蓝牙打印");
        BluetoothSettingActivity screen = nextActivity(BluetoothSettingActivity.class);
        VelmeLioFragmentBinding binding = field(page(screen, VelmeLioFragment.class), "binding");
        waitUntil("the settings", () -> binding.getPrinter() != null);

        // Turning print-after-save on makes the default-device row visible; the test waits for
        // that before tapping it.
        screen.findViewById(R.id.printAfterBillSavedLL).performClick();
        waitUntil("the printer row", () -> screen.findViewById(R.id.defaultDeviceLL).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.defaultDeviceLL).performClick();
        pick("Printer58");
        // Both the print-after-save flag and the MAC must be stored before the screen is checked.
        waitUntil("the saved settings", () -> {
            VelmeLioBean saved = savedSetting();
            return saved != null && saved.isPrintAfterBillSaved && MAC.equals(saved.defaultDeviceAddress);
        });
        waitUntil("the printer shown", () -> visibleTexts(screen).contains("Printer58"));
        checkScreen(screen, "bluetooth-settings");
    }

    /** 单据 → a bill → print icon → 蓝牙打印 → the paired printer: the bill reaches the printer. */
    @Test
    public void bluetoothPrintFromTheBillDetail() throws Exception {
        MainActivity main = main();
        BluetoothDevice device = pairPrinter();
        // Paper size 0 with printing after save off, so only the explicit print below sends the
        // bill.
        saveSetting(0, false);
        // Listening starts before the bill detail opens, so every byte printed later is captured.
        ByteArrayOutputStream received = listen(device);
        BillDetailActivity detail = billDetail(main);
        String billNo = ((app.binding2.BillDetailFragmentBinding) field(page(detail, BillDetailFragment.class), "binding")).getBill().getBillNo();

        printMenu(detail, "蓝牙打印");
        BluetoothPrintActivity screen = nextActivity(BluetoothPrintActivity.class);
        PrinterBluetoothFragmentBinding binding = field(page(screen, BluetoothPrintFragment.class), "binding");
        // Tapping the first printer row sends the bill; the test passes once its number appears in
        // the GBK text received.
        tapRow(binding.printerList, 0);
        waitUntil("the bill on the printer", () -> text(received).contains(billNo));
        checkScreen(screen, "bluetooth-print");
    }

    /**
     * 单据 → a bill → print icon → 打印预览 (the third item) shows the bill on every paper
     * size (the receipt names the customer): the sale layout for 0-1, the receipt layout (small text) for 2-3.
     */
    @Test
    public void printPreviewOnEveryPaperSize() {
        MainActivity main = main();
        BillDetailActivity detail = billDetail(main);
        String customer = ((app.binding2.BillDetailFragmentBinding) field(page(detail, BillDetailFragment.class), "binding")).getBill().getCustomerName();
        // For each paper size 0 to 3, stores the size, then opens a new preview from the same bill
        // detail.
        for (int size = 0; size <= 3; size++) {
            saveSetting(size, false);
            printMenu(detail, "打印预览");
            BluetoothPreviewActivity screen = nextActivity(BluetoothPreviewActivity.class);
            VelmeLioPreviewFragmentBinding binding = field(page(screen, PrintPreviewFragment.class), "binding");
            waitUntil("the receipt", () -> binding.tvTitle.getText().toString().contains(customer));
            // Converts the text size from pixels to sp; with a scaledDensity of 2, a 28 px text is
            // 14 sp, within 0.5 of the 14 expected for sizes 0 and 1.
            float sp = binding.tvTitle.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity;
            assertEquals(size > 1 ? 6f : 14f, sp, 0.5f);
            checkScreen(screen, "print-preview-" + size);
            // Finishing the preview lets the next round's nextActivity take a fresh preview.
            screen.finish();
        }
    }

    /**
     * 更多 → 打印设置 → 蓝牙打印: 58mm, the body fields 品名 条码 型号 特性 数量 价格 金额; 单据 → the
     * posted bill → 打印预览: each SKU's row ends with 数量 价格 金额 on a line of its own (the 特性
     * wrapped in the last cell above it ends its own line), 价格 the line's price and 金额 the
     * quantity at the line's discount price (价格 × 折扣).
     */
    @Test
    public void previewOf58mmShowsEachSkusPriceBelowItsWrappedFeature() {
        MainActivity main = main();
        tile(main, R.string.print_setting);
        pick("蓝牙打印");
        BluetoothSettingActivity settings = nextActivity(BluetoothSettingActivity.class);
        VelmeLioFragmentBinding form = field(page(settings, VelmeLioFragment.class), "binding");
        // Waits until the body-field switches are listed, since toggle() only sees rows already
        // attached.
        waitUntil("the body fields", () -> form.getPrinter() != null && form.deviceList.getChildCount() > 0);
        settings.findViewById(R.id.paperSizeLL).performClick();
        pick("58mm");
        for (String title : new String[]{"品名", "条码", "型号", "特性", "数量", "价格", "金额"}) {
            toggle(form.deviceList, title);
        }
        // Reads the stored setting until its body flags equal the bit pattern expected after the
        // seven toggles.
        waitUntil("the saved fields", () -> savedSetting() != null && savedSetting().showDataBody == 0b101010101110);
        settings.finish();

        BillDetailActivity detail = billDetail(main);
        BillBean bill = ((app.binding2.BillDetailFragmentBinding) field(page(detail, BillDetailFragment.class), "binding")).getBill();
        printMenu(detail, "打印预览");
        BluetoothPreviewActivity screen = nextActivity(BluetoothPreviewActivity.class);
        VelmeLioPreviewFragmentBinding binding = field(page(screen, PrintPreviewFragment.class), "binding");
        waitUntil("the receipt", () -> binding.tvTitle.getText().toString().contains("金额"));
        // the body, between the two ==== lines: the field names, then a block a SKU, − lines between
        List<List<String>> blocks = new ArrayList<>();
        int doubles = 0;
        // En spaces become plain spaces; lines before the first ==== and lines before the first
        // minus-sign separator are dropped, so only SKU blocks are collected, each trimmed with
        // its runs of spaces collapsed to one.
        for (String line : binding.tvTitle.getText().toString().replace('\u2002', ' ').split("\n")) {
            if (line.startsWith("====")) doubles++;
            else if (doubles == 1 && line.startsWith("\u2212\u2212")) blocks.add(new ArrayList<>());
            else if (doubles == 1 && !blocks.isEmpty()) blocks.get(blocks.size() - 1).add(line.trim().replaceAll(" +", " "));
        }
        int row = 0;
        // Blocks are matched to SKUs in bill order, product by product, so the nth block must
        // belong to the nth SKU.
        for (BillProduct line : bill.products) {
            for (SkuEntity sku : line.skus) {
                List<String> block = blocks.get(row++);
                // The expected last line is quantity, line price and amount; the amount is
                // multiply2 of the SKU quantity and the line's discount price, formatted as an
                // amount, so one unit at a discount price of 80 gives multiply2(1, 80).
                assertEquals(block.toString(), DecimalMath.formatQuantity(sku.quantity) + " " + DecimalMath.formatQuantity(line.price)
                        + " " + DecimalMath.formatAmount(DecimalMath.multiply2(sku.quantity, line.discountPrice)), block.get(block.size() - 1));
            }
        }
        // Exactly one block per SKU: no extra blocks are allowed after the last SKU.
        assertEquals(row, blocks.size());
        checkScreen(screen, "print-preview-58mm-skus");
    }

    /** Taps the switch row with this title, scrolled onto the screen as a finger does. */
    static void toggle(RecyclerView list, String title) {
        // Finds the row whose first child's hint equals the title, scrolls it into view at once,
        // and requires a visible area and a successful click.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) ((ViewGroup) row).getChildAt(0)).getHint())) {
                row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
                assertTrue(title, row.getGlobalVisibleRect(new Rect()) && row.performClick());
                return;
            }
        }
        // No attached row had that hint.
        throw new AssertionError("no switch " + title);
    }

    /**
     * A sale bill saved with 单据保存后自动打印 on goes to the default printer at once; the done
     * dialog's 打印 offers the print menu, whose 打印预览 opens the preview of the saved bill. Both
     * 58 mm receipts (80, then 123.45) give the amount in words, whole across its wrap, and print an
     * empty remark as empty.
     */
    @Test
    public void autoPrintAfterSaveAndTheDoneDialogsPrint() throws Exception {
        MainActivity main = main();
        BluetoothDevice device = pairPrinter();
        // Print after save is on, so saving the sale itself sends it to the default printer.
        saveSetting(0, true);
        ByteArrayOutputStream received = listen(device);
        BillBean saved = SaleBills.saveOne(main, "80");
        // the save's answer names the logged-in employee as the bill's handler
        String handler = "经手人:" + UserData.getUser().getUserName();
        // The employee name must be known; a null name would print as the word null.
        assertTrue(handler, !handler.endsWith("null"));

        waitUntil("the saved bill on the printer", () -> text(received).contains(saved.getBillNo()));
        waitUntil("the handler on the printer", () -> text(received).contains(handler));
        // Requires a 结算备注: line that ends in a newline, so the remark line is printed even when
        // empty.
        waitUntil("the last remark on the printer", () -> text(received).matches("(?s).*结算备注:[^\n]*\n.*"));
        assertTrue(text(received), text(received).contains("合计金额（大写）:捌拾圆整") && !text(received).contains("null"));
        // a sale of 123.45, not printed at once, and the preview from its done dialog
        saveSetting(0, false);
        BillBean next = SaleBills.saveOne(main, "123.45");
        // The done dialog is known by the new bill's number.
        waitUntil("the done dialog", () -> dialogShows(next.getBillNo()));
        Dialog done = dialog();
        // printTV on the done dialog shows the print menu, where 打印预览 is picked.
        done.findViewById(R.id.printTV).performClick();
        pick("打印预览");
        BluetoothPreviewActivity screen = nextActivity(BluetoothPreviewActivity.class);
        VelmeLioPreviewFragmentBinding binding = field(page(screen, PrintPreviewFragment.class), "binding");
        // the receipt of the bill as made (the client picked), not the server's answer
        waitUntil("the receipt", () -> binding.tvTitle.getText().toString().contains("客户名:client"));
        assertTrue(binding.tvTitle.getText().toString(), binding.tvTitle.getText().toString().contains(handler));
        String preview = binding.tvTitle.getText().toString();
        // Newlines are removed before matching, so the amount in words must be whole even when the
        // receipt wraps it.
        assertTrue(preview, preview.replace("\n", "").contains("合计金额（大写）:壹佰贰拾叁圆肆角伍分") && !preview.contains("null"));
        checkScreen(screen, "done-dialog-preview");
    }

    /**
     * 更多 → 打印设置 → 云打印: the printer's address is typed, a bill type gets a template (735),
     * the setup is shown as a QR code, and a scanned setup is imported.
     */
    @Test
    public void cloudPrinterSettings() {
        MainActivity main = main();
        tile(main, R.string.print_setting);
        pick("云打印");
        RenveMexSettingActivity screen = nextActivity(RenveMexSettingActivity.class);
        RenveMexFragment settings = page(screen, RenveMexFragment.class);
        RenveMexSettingAdapter rows = field(settings, "adapter");

        // rightIV opens the address dialog, and the looper is idled so its fields exist before
        // they are collected.
        screen.findViewById(R.id.rightIV).performClick();
        waitUntil("the address dialog", () -> dialog() != null);
        Dialog address = dialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<android.widget.EditText> fields = new ArrayList<>();
        // Collects the dialog's EditTexts in tree order; the first takes the host and the second
        // the port.
        edits(address.getWindow().getDecorView(), fields);
        fields.get(0).setText("printer.local");
        fields.get(1).setText("8080");
        checkScreen(address, "cloud-print-address");
        address.findViewById(R.id.rightTV).performClick();
        // Confirming the address loads the template rows, six of them.
        waitUntil("the template rows", () -> rows.getItemCount() == 6);
        waitUntil("the address shown", () -> visibleTexts(screen).contains("printer.local"));

        // The list is read through the binding's recyclerView field; row 0 is then given the
        // template named from bill type 10.
        tapRow(field(field(settings, "binding"), "recyclerView"), 0);
        String template = app.bill.BillTypes.billTypeName(10) + "-测试1";
        pick(template);
        waitUntil("the picked template", () -> template.equals(rows.getItems().get(0).getFileName()));

        screen.findViewById(R.id.row1LL).performClick();
        // The QR dialog is told apart from the earlier address dialog by identity, then dismissed.
        waitUntil("the QR code", () -> dialog() != null && dialog() != address);
        dialog().dismiss();

        // The camera permission is granted before the scan icon is tapped, so the scanner can
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.right2IV).performClick();
        Intent scan = scanStarted(screen);
        // Answers the scanner with a JSON setup under RESULT_BARCODE; the new host showing on the
        // screen proves the import.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("RESULT_BARCODE",
                "{\"ip\":\"printer2.local\",\"port\":\"9090\",\"xsckd\":\"sale.fr3\",\"xsthd\":\"back.fr3\"}"));
        waitUntil("the imported address", () -> visibleTexts(screen).contains("printer2.local"));
        checkScreen(screen, "cloud-print-settings");
    }

    /** The scanner the screen started for its answer. */
    static Intent scanStarted(Activity screen) {
        // Consumes started-for-result intents until the scanner's; any others are dropped, and the
        // test fails when none remain.
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        while ((started = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (CaptureActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                return started.intent;
            }
        }
        throw new AssertionError("the scanner did not start");
    }

    /**
     * Adds every EditText in the subtree, parents before children, to the list.
     */
    private static void edits(View view, List<android.widget.EditText> out) {
        if (view instanceof android.widget.EditText) out.add((android.widget.EditText) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) edits(((ViewGroup) view).getChildAt(i), out);
    }

    /** 单据 → a bill → print icon → 云打印: pick a template (735) and print (736). */
    @Test
    public void cloudPrint() {
        MainActivity main = main();
        // The printer address is stored before the detail opens, so the preview screen loads it.
        RenveMexEntity address = new RenveMexEntity();
        address.setPrinterIp("printer.local");
        address.setPrinterPort("8080");
        RenveMexData.getInstance().saveData(address);
        BillDetailActivity detail = billDetail(main);
        // The bill's type picks the template name, so the same name works for any listed bill.
        int type = ((app.binding2.BillDetailFragmentBinding) field(page(detail, BillDetailFragment.class), "binding")).getBill().getBillType();

        printMenu(detail, "云打印");
        RenveMexPreviewActivity screen = nextActivity(RenveMexPreviewActivity.class);
        RenveMexPreviewBinding binding = field(page(screen, app.velvafen.RenveMexPreviewFragment.class), "binding");
        waitUntil("the saved address", () -> binding.getEntity() != null
                && "printer.local".equals(binding.getEntity().getPrinterIp()));
        String template = app.bill.BillTypes.billTypeName(type) + "-测试1";
        screen.findViewById(R.id.modelSelectRL).performClick();
        pick(template);
        waitUntil("the picked template", () -> template.equals(binding.getEntity().getFileName()));
        checkScreen(screen, "cloud-print");
        screen.findViewById(R.id.printBut).performClick();
        // The print answer is shown as a dialog containing 成功.
        waitUntil("the print answer (736)", () -> dialogShows("成功"));
    }

    // ---- rules the screens keep ----

    /**
     * Importing a scanned setup over a saved one keeps every imported template: the copies saved
     * per bill type do not carry the saved row's key, so none replaces another.
     */
    @Test
    public void scannedSetupOverASavedOneKeepsEveryTemplate() {
        MainActivity main = main();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String setup = "{\"ip\":\"printer.local\",\"port\":\"8080\",\"xsckd\":\"sale.fr3\",\"xsthd\":\"back.fr3\",\"cgrkd\":\"buy.fr3\"}";
        RenveMexSettingAdapter rows = null;
        // the second time the page opens on the saved setup (read back from Room with its key)
        for (int i = 0; i < 2; i++) {
            tile(main, R.string.print_setting);
            pick("云打印");
            RenveMexSettingActivity screen = nextActivity(RenveMexSettingActivity.class);
            RenveMexFragment settings = page(screen, RenveMexFragment.class);
            if (i == 1) {
                app.binding2.RenveMexSettingBinding2 binding = field(settings, "binding");
                waitUntil("the saved setup", () -> binding.getRenveMex() != null);
            }
            screen.findViewById(R.id.right2IV).performClick();
            shadowOf(screen).receiveResult(scanStarted(screen), Activity.RESULT_OK, new Intent().putExtra("RESULT_BARCODE", setup));
            RenveMexSettingAdapter list = field(settings, "adapter");
            waitUntil("the imported templates", () -> list.getItems() != null
                    && "sale.fr3".equals(fileOf(list, 10)) && "back.fr3".equals(fileOf(list, 11)));
            rows = list;
            screen.finish();
        }
        assertEquals("buy.fr3", fileOf(rows, 20));
    }

    /**
     * Returns the file of the first row with this bill type, or null when no row has it.
     */
    private static String fileOf(RenveMexSettingAdapter rows, int billType) {
        for (RenveMexEntity row : rows.getItems()) {
            if (row.getBillType() == billType) return row.getFileName();
        }
        return null;
    }

    /** Printing runs off Room's single disk thread: a busy database does not hold the print. */
    @Test
    public void printingDoesNotWaitForTheDatabaseThread() throws Exception {
        main();
        BluetoothDevice device = pairPrinter();
        ByteArrayOutputStream received = listen(device);
        // A setting with every flag on and a bill built in memory, with no stored setting or bill.
        VelmeLioBean setting = new VelmeLioBean();
        setting.showDataHeader = -1;
        setting.showDataBody = -1;
        BillBean bill = new BillBean();
        bill.setBillType(10);
        bill.setBillNo("XS-0001");
        // The disk thread is held before printing, so the print can only finish if it does not
        // need that thread.
        CountDownLatch release = holdDatabaseThread();
        try {
            BluetoothPrinter2.getInstance().print(RuntimeEnvironment.getApplication(), setting, MAC, bill);
            waitUntil("the bill on the printer while the database is busy", () -> text(received).contains("XS-0001"));
        } finally {
            // Releases the latch even when the wait fails, so the disk thread is not left blocked.
            release.countDown();
        }
    }

    /** Keeps Room's single disk thread busy until the returned latch is counted down. */
    private static CountDownLatch holdDatabaseThread() {
        CountDownLatch release = new CountDownLatch(1);
        // Queues a task on the disk-IO thread that blocks until release is counted down; an
        // interrupt also ends it.
        ThreadUtil.runOnDiskIo(() -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        return release;
    }

    /** 打印预览 builds the receipt off Room's single disk thread: a busy database does not hold it. */
    @Test
    public void printPreviewDoesNotWaitForTheDatabaseThread() {
        BillDetailActivity detail = billDetail(main());
        String customer = ((app.binding2.BillDetailFragmentBinding) field(page(detail, BillDetailFragment.class), "binding")).getBill().getCustomerName();
        saveSetting(0, false);
        // The disk thread is held only after the setting is saved and read back, so only building
        // the preview meets the held thread.
        CountDownLatch release = holdDatabaseThread();
        try {
            printMenu(detail, "打印预览");
            BluetoothPreviewActivity screen = nextActivity(BluetoothPreviewActivity.class);
            VelmeLioPreviewFragmentBinding binding = field(page(screen, PrintPreviewFragment.class), "binding");
            waitUntil("the receipt while the database is busy", () -> binding.tvTitle.getText().toString().contains(customer));
            checkScreen(screen, "print-preview");
        } finally {
            release.countDown();
        }
    }

    /** The sale order detail's print menu: its third item opens the print preview. */
    @Test
    public void orderDetailPrintMenuOpensThePreview() {
        main();
        // Opens the order detail directly with a fixed bill id, without going through the bill
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.welbelor.jdxs.module.bill.detail.order.BillOrderDetailActivity.class).putExtra("BILL_ID_TAG", "14-2-1");
        Activity detail = org.robolectric.Robolectric.buildActivity(
                com.welbelor.jdxs.module.bill.detail.order.BillOrderDetailActivity.class, intent).setup().get();
        app.binding2.BillOrderDetailBinding binding = field(page((androidx.fragment.app.FragmentActivity) detail,
                app.billdetail.BillDetailFragment.class), "binding");
        // The order must load before the print icon is tapped.
        waitUntil("the order", () -> binding.getBill() != null);
        printMenu(detail, "打印预览");
        BluetoothPreviewActivity screen = nextActivity(BluetoothPreviewActivity.class);
        // The test passes once the preview screen holds a PrintPreviewFragment.
        page(screen, PrintPreviewFragment.class);
    }

    /** A return's done dialog: 打印 → 打印预览 (the third item) opens the preview of the return. */
    @Test
    public void returnDoneDialogPrintMenuOpensThePreview() {
        main();
        // The return screen is built and run through setup() directly, not reached from a tile.
        Activity screen = org.robolectric.Robolectric.buildActivity(
                com.welbelor.jdxs.module.bill.back.bill.BillBackBuyActivity.class).setup().get();
        app.bill.back.BackProductFragment page = page((androidx.fragment.app.FragmentActivity) screen, app.bill.back.BackProductFragment.class);
        app.binding2.BillBackFragmentBinding binding = field(page, "binding");
        waitUntil("the new return", () -> binding.getBill() != null);
        app.bill.back2.BillBackBillAdapter bills = field(page, "adapter");
        // The adapter's items are waited for so the return's bills are loaded before settlement.
        waitUntil("the return's bills", () -> bills.getItems() != null);
        BillBean settled = new BillBean();
        settled.setBillNo("CT-0001");
        // the settlement page's answer
        page.onActivityResult(10015, 10015, new Intent().putExtra("OBJECT_TAG", settled));
        // Waits for the done dialog, the one with printTV, before tapping it.
        waitUntil("the done dialog", () -> dialog() != null && dialog().findViewById(R.id.printTV) != null);
        dialog().findViewById(R.id.printTV).performClick();
        pick("打印预览");
        BluetoothPreviewActivity preview = nextActivity(BluetoothPreviewActivity.class);
        page(preview, PrintPreviewFragment.class);
    }
}
