package finance;

import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.welbelor.jdxs.bean.book.BookBean;
import com.welbelor.jdxs.bean.collection.CollectionBean;
import com.welbelor.jdxs.bean.collection.CollectionResultBean;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.BillData;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.book.BookActivity;
import com.welbelor.jdxs.module.check.list.AccountCheckListActivity;
import com.welbelor.jdxs.module.settlement.SettlementBillActivity;
import com.welbelor.jdxs.module.settlement.collection.CollectionActivity;
import com.welbelor.jdxs.module.settlement.detail.SettlementDetailActivity;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckListItem;
import com.welbelor.jdxs.module.bill.back.bill.BillBackActivity;
import com.welbelor.jdxs.module.bill.back.bill.BillBackSaleActivity;
import com.welbelor.jdxs.module.check.AccountCheckActivity;
import com.welbelor.jdxs.module.check.detail.AccountCheckDetailActivity;
import com.welbelor.jdxs.module.settlement.client.SettlementClientActivity;
import com.welbelor.jdxs.module.settlement.create.activity.GetMoneyBillActivity;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.module.bill.back.product.BackProductActivity;
import com.welbelor.jdxs.module.bill.back.reference.BackReferenceActivity;
import com.welbelor.jdxs.module.bill.back.settlement.BackSettlementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.accountcheck.AccountCheckFragment;
import app.accountcheck2.AccountCheckBillDetailFragment;
import app.accountcheck3.AccountCheckListFragment;
import app.bill.back.BackProductFragment;
import app.bill.backref.BillBackFragment;
import app.billproduct.BillProductListFragment;
import bill.settle.BillSettleFragment;
import app.binding2.BillBackFragmentBinding;
import app.binding2.SettlementCreateFragmentBinding;
import app.settlement.client.SettlementClientFragment;
import app.settlement2.SettlementBillFragment;
import app.settlement.SettlementListFragment;
import app.ui.BindingListAdapter;
import book.list.BookListFragment;
import collection.CollectionFragment;
import settlementdetail.SettlementDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    @Before
    public void logIn() {
        // Stores the current user as login does, so ApiClient sends requests.
        UserEntity user = new UserEntity();
        user.setName(PHONE);
        user.setCurrent(true);
        user.setAccessToken("token");
        UserData.getInstance().updateUser(user);
    }

    /** A field of the object or of one of its superclasses. */
    @SuppressWarnings("unchecked")
    private static <T> T member(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    private static BindingListAdapter<?, ?> rows(Fragment fragment) {
        BindingListAdapter<?, ?> adapter = member(fragment, "adapter");
        waitUntil("rows of " + fragment.getClass().getSimpleName(), () -> adapter.getItemCount() > 0);
        return adapter;
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void accountCheckListLoadsTheChecksOfTheCustomer() {
        // As AccountCheckListActivity.start builds it from the account check screen.
        AccountCheckListActivity activity = open(AccountCheckListActivity.class,
                new Intent().putExtra("CUSTOMER_ID_TAG", "c1").putExtra("CUSTOMER_NAME_TAG", "往来单位"));
        rows(page(activity, AccountCheckListFragment.class));
    }

    @Test
    public void settlementListLoadsItsBills() {
        SettlementBillActivity activity = open(SettlementBillActivity.class, new Intent());
        rows(page(activity, SettlementListFragment.class));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addressBookHandsThePickedHandlerBack() {
        // BookActivity.start opens it through startActivityWithExtra with no extra.
        BookActivity activity = open(BookActivity.class, new Intent());
        BindingListAdapter<?, BookBean> adapter = (BindingListAdapter<?, BookBean>) rows(page(activity, BookListFragment.class));
        BookBean first = adapter.getItem(0);
        ((app.listener.IndexedItemCallback<BookBean>) member(adapter, "callback")).onIndexedItem(0, first);
        Intent result = shadowOf(activity).getResultIntent();
        BookBean picked = (BookBean) result.getSerializableExtra(result.getExtras().keySet().iterator().next());
        assertEquals(first.getName(), picked.getName());
    }

    @Test
    public void settlementDetailShowsTheClearedBills() {
        // SettlementDetailActivity.start puts the bill id under SETTLEMENT_BILL_TAG.
        SettlementDetailActivity activity = open(SettlementDetailActivity.class,
                new Intent().putExtra("SETTLEMENT_BILL_TAG", "15-3-1"));
        rows(page(activity, SettlementDetailFragment.class));
    }

    @Test
    public void scannedPaymentWaitsThenHandsTheResultBack() {
        CollectionBean bean = new CollectionBean();
        bean.payType = 1;
        bean.wxPayMoney = "12.00";
        CollectionActivity activity = open(CollectionActivity.class,
                new Intent().putExtra("COLLECTION_ACTIVITY_TAG", bean));
        CollectionFragment fragment = page(activity, CollectionFragment.class);
        // The scanner hands back a WeChat code (18 digits starting with 13): 723 answers "wait",
        // and the poll of 724 seven seconds later answers "success".
        fragment.onActivityResult(116, Activity.RESULT_OK, new Intent().putExtra("RESULT_BARCODE", "134567890123456789"));
        waitUntil("the paid result", activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        CollectionResultBean paid = (CollectionResultBean) result.getSerializableExtra(result.getExtras().keySet().iterator().next());
        assertEquals("success", paid.result);
        assertEquals("12.00", paid.totalAmount);
        assertEquals(1, paid.paySuccessType);
    }

    @Test
    public void aCodeOfTheWrongWalletIsRefusedAndTheScreenStays() {
        CollectionBean bean = new CollectionBean();
        bean.payType = 1;
        CollectionActivity activity = open(CollectionActivity.class,
                new Intent().putExtra("COLLECTION_ACTIVITY_TAG", bean));
        CollectionFragment fragment = page(activity, CollectionFragment.class);
        // An Alipay code (starts with 28) on a WeChat-only collection.
        fragment.onActivityResult(116, Activity.RESULT_OK, new Intent().putExtra("RESULT_BARCODE", "281234567890123456"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void accountCheckOfACustomerLoadsItsBills() {
        // As AccountCheckActivity.start builds it from the client's screen.
        AccountCheckActivity activity = open(AccountCheckActivity.class,
                new Intent().putExtra("CUSTOMER_ID_TAG", "c1").putExtra("CUSTOMER_NAME_TAG", "往来单位"));
        rows(page(activity, AccountCheckFragment.class));
    }

    @Test
    public void accountCheckDetailLoadsTheCheckedBills() {
        AccountCheckListItem item = new AccountCheckListItem();
        item.id = "601-3-1";
        AccountCheckDetailActivity activity = open(AccountCheckDetailActivity.class,
                new Intent().putExtra("ACCOUNT_CHECK_BILL_TAG", item));
        rows(page(activity, AccountCheckBillDetailFragment.class));
    }

    @Test
    public void settlingOneClientListsItsUnsettledBills() {
        // As SettlementClientActivity.start builds it.
        SettlementClientActivity activity = open(SettlementClientActivity.class,
                new Intent().putExtra("CLIENT_ID_TAG", "c1").putExtra("BILL_TYPE_TAG", 15));
        SettlementClientFragment fragment = page(activity, SettlementClientFragment.class);
        BindingListAdapter<?, ?> bills = member(fragment, "billAdapter");
        waitUntil("unsettled bills", () -> bills.getItemCount() > 0);
    }

    @Test
    public void theKeypadOfAGetMoneyBillTypesTheAmount() {
        GetMoneyBillActivity activity = open(GetMoneyBillActivity.class, new Intent());
        SettlementBillFragment fragment = page(activity, SettlementBillFragment.class);
        fragment.requireView().findViewById(R.id.key1TV).performClick();
        fragment.requireView().findViewById(R.id.key2TV).performClick();
        SettlementCreateFragmentBinding binding = member(fragment, "binding");
        waitUntil("the typed amount", () -> "12".equals(member(binding, "mCurrency")));
    }

    @Test
    public void aSalesReturnOpensOnAnEmptyBill() {
        BillBackSaleActivity activity = open(BillBackSaleActivity.class, new Intent());
        BackProductFragment fragment = page(activity, BackProductFragment.class);
        BillBackFragmentBinding binding = member(fragment, "binding");
        waitUntil("the new return bill", () -> binding.getBill() != null);
        assertEquals(11, binding.getBill().getBillType());
    }

    private static BillBean returnBill() {
        BillBean bill = new BillBean();
        bill.setBillType(11);
        bill.setCustomerId("c1");
        bill.setCustomerName("往来单位");
        bill.setWarehouseId("w1");
        return bill;
    }

    @Test
    public void productsForAReturnAreListed() {
        // As BackProductActivity.open builds it from the return screen.
        BackProductActivity activity = open(BackProductActivity.class, new Intent()
                .putExtra("WAREHOUSE_TAG", "w1").putExtra("CLIENT_TAG", "c1")
                .putExtra("BILL_KEY_TAG", 1L).putExtra("BACK_BUY_TAG", false));
        BillProductListFragment fragment = page(activity, BillProductListFragment.class);
        // The list loads when the user searches.
        fragment.requireView().findViewById(R.id.searchIV).performClick();
        rows(fragment);
    }

    @Test
    public void referenceBillsOfTheClientAreListed() {
        BackReferenceActivity activity = open(BackReferenceActivity.class,
                new Intent().putExtra("BILL_TAG", returnBill()));
        BillBackFragment fragment = page(activity, BillBackFragment.class);
        fragment.requireView().findViewById(R.id.searchIV).performClick();
        rows(fragment);
    }

    @Test
    public void settlingAReturnSavesItAndHandsTheSavedBillBack() {
        // The return's lines are the bills stored in Room by the return screen.
        BillData.getInstance().insertBills(java.util.Collections.singletonList(returnBill()));
        waitUntil("the stored return", () -> !BillData.getInstance().getAllBill().isEmpty());
        BackSettlementActivity activity = open(BackSettlementActivity.class,
                new Intent().putExtra("BILL_TAG", returnBill()));
        BillSettleFragment fragment = page(activity, BillSettleFragment.class);
        fragment.requireView().findViewById(R.id.sureTV).performClick();
        waitUntil("the saved return", activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getSerializableExtra(result.getExtras().keySet().iterator().next()) instanceof BillBean);
    }

    @Test
    public void aReturnOpenedOnABillLoadsTheBillsReturnDetail() {
        BillBean stored = returnBill();
        stored.setId("11-2-1");
        BillData.getInstance().insertBills(java.util.Collections.singletonList(stored));
        waitUntil("the stored bill", () -> !BillData.getInstance().getAllBill().isEmpty());
        // As BillBackActivity.startWithClientName builds it from the bill's detail screen.
        BillBackActivity activity = open(BillBackActivity.class, new Intent().putExtra("CLIENT_TAG", "11-2-1"));
        BackProductFragment fragment = page(activity, BackProductFragment.class);
        BillBackFragmentBinding binding = member(fragment, "binding");
        waitUntil("the returned bill", () -> binding.getBill() != null && "11-2-1".equals(binding.getBill().getId()));
    }

    @Test
    public void aSettlementBillIsNotSavedWithoutAPaymentAccount() {
        GetMoneyBillActivity activity = open(GetMoneyBillActivity.class, new Intent());
        SettlementBillFragment fragment = page(activity, SettlementBillFragment.class);
        fragment.requireView().findViewById(R.id.key1TV).performClick();
        fragment.requireView().findViewById(R.id.keyMoneyTV).performClick();
        String hint = activity.getString(R.string.select_settlement_way);
        waitUntil("the account hint", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(hint));
        assertFalse(activity.isFinishing());
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private static boolean clickText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            android.view.View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
            return v.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (clickText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

}
