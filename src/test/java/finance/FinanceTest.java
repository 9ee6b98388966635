package finance;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.bill.back.bill.BillBackBuyActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.bill.back.product.BackProductActivity;
import com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.bill.back.BackProductFragment;
import app.binding2.BillBackFragmentBinding;
import app.util.MenuPermissionHolder;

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

    private static View view(Activity activity, int id) {
        return activity.findViewById(id);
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

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Waits until the latest dialog shows the text, then taps it. */
    private static void pick(String text) {
        try {
            waitUntil("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                    && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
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
        return Robolectric.buildActivity(type, startedIntent(type)).setup().get();
    }

    /** Hands the result of the finished screen back to the one that started it. */
    private static void handBack(Activity from, Activity done) {
        waitUntil(done.getClass().getSimpleName() + " closing", done::isFinishing);
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " shown", v != null && v.isShown());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A purchase or sale return from its tile, with the second warehouse, the first client and one product. */
    private static BillBackFragmentBinding returnWithAProduct(Activity screen) {
        BackProductFragment page = page((FragmentActivity) screen, BackProductFragment.class);
        BillBackFragmentBinding binding = field(page, "binding");
        waitUntil("the new return", () -> binding.getBill() != null);
        tap(screen, R.id.storageTV);
        pick("仓库1");
        waitUntil("the picked warehouse", () -> "仓库1".equals(binding.getBill().getWarehouseName()));
        tap(screen, R.id.clientTV);
        ClientActivity clients = opened(ClientActivity.class);
        tapRow(list(clients.getWindow().getDecorView()), 0);
        handBack(screen, clients);
        waitUntil("the picked client", () -> binding.getBill().getCustomerId() != null);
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
        View bill = list(binding.itemRV).getChildAt(0);
        if (!bill.findViewById(R.id.listRV).isShown()) {
            bill.findViewById(R.id.billNoTV).performClick();
        }
        return list(list(binding.itemRV).getChildAt(0).findViewById(R.id.listRV));
    }

    @Test
    public void aPurchaseReturnTakesWarehouseClientAndProductsAndItsLineOpensTheSkus() {
        BillBackBuyActivity screen = tile(main("40022100"), R.string.back_buy, BillBackBuyActivity.class);
        BillBackFragmentBinding binding = returnWithAProduct(screen);
        assertEquals(21, binding.getBill().getBillType());
        assertTrue(visibleTexts(screen).contains(binding.getBill().getCustomerName()));
        checkScreen(screen, "p16-purchase-return");
        // The line's row (not its buttons) opens the line's SKUs and batches.
        RecyclerView lines = lines(binding);
        lines.getChildAt(0).performClick();
        assertEquals(21, startedIntent(BillProductSkuActivity.class).getIntExtra("BILL_TYPE_TAG", 0));
    }
}
