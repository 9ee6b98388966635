package bills;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.detail.BillDetailActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.bill.buy.BillBuyListFragment;
import app.bill2.BillDetailFragment;
import app.binding2.BillFragmentBinding;
import app.transfer.TransferFragment;
import app.ui.BindingListAdapter;
import app.ui.bill.BillSaleFragment;
import bill.BillRow;
import swipe.BillRows;

@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /** Logs in with the mock account, then starts the activity the way its home tile does. */
    private static <T extends Activity> T fromHome(Intent intent, Class<T> type) {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        nextActivity(MainActivity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T fromHomeTile(Class<T> type) {
        return fromHome(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    /** A field declared on the page's class or one of its superclasses. */
    @SuppressWarnings("unchecked")
    private static <T> T inherited(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(name);
    }

    /** The local draft bill an edit page binds once Room has created it. */
    private static BillBean draft(Object page) {
        BillFragmentBinding binding = inherited(page, "binding");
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
    public void billDetailLoadsTheBillAndItsLines() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class)
                .putExtra("BILL_ID_TAG", "1");
        BillDetailFragment detail = page(fromHome(intent, BillDetailActivity.class), BillDetailFragment.class);
        BindingListAdapter<?, ?> lines = inherited(detail, "productAdapter");
        waitUntil("bill lines", () -> lines.getItemCount() > 0);
        app.binding2.BillDetailFragmentBinding binding = inherited(detail, "binding");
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
