package finance;

import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.installWeChat;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.reset;
import static com.welbelor.jdxs.AppTestSupport.storeMenus;
import static com.welbelor.jdxs.AppTestSupport.tab;
import static com.welbelor.jdxs.AppTestSupport.toWeChat;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.welbelor.jdxs.bean.base.ListBean;
import com.welbelor.jdxs.module.info.CustomerActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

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

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.accountcheck.filter.AccountCheckFilterFragment;
import app.binding2.BookFragmentBinding;
import app.binding2.ClientStatementOweBinding;
import app.client.report.ClientReportFragment;
import app.filter2.ProductFilterFragment;
import app.listener.IndexedItemCallback;
import app.statement.OweProductFragment;
import app.statement.OweProductViewModel;
import app.statement.account.AccountStatementFragment;
import app.util.MenuPermissionHolder;
import com.welbelor.jdxs.bean.check.AccountCheckListParams;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.statement.AccountBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.module.bill.back.bill.BillBackBuyActivity;
import com.welbelor.jdxs.module.bill.detail.BillDetailActivity;
import com.welbelor.jdxs.module.check.list.filter.AccountCheckListFilterActivity;
import com.welbelor.jdxs.module.main.client.statement.StatementActivity;
import com.welbelor.jdxs.module.main.client.statement.filter.FilterActivity;
import java.util.Collections;
import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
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
        reset();
        // Stores the current user as login does, so ApiClient sends requests.
        UserEntity user = new UserEntity();
        user.setName(PHONE);
        user.setCurrent(true);
        user.setAccessToken("token");
        UserData.getInstance().updateUser(user);
    }

    @After
    public void dropStoredMenus() {
        // The cached user and menu holder outlive the test; leave no menus to the next one.
        UserEntity user = UserData.getUser();
        if (user != null) user.setMenus(null);
        MenuPermissionHolder.clearInstance();
    }

    private static BindingListAdapter<?, ?> rows(Fragment fragment) {
        BindingListAdapter<?, ?> adapter = field(fragment, "adapter");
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
    public void theAddressBookSearchesAndHandsThePickedHandlerToTheFilter() {
        // As the check list's filter button starts it.
        AccountCheckListFilterActivity filter = open(
                AccountCheckListFilterActivity.class,
                new Intent().putExtra("FILTER_TAG", new AccountCheckListParams()));
        AccountCheckFilterFragment form = page(filter, AccountCheckFilterFragment.class);
        form.requireView().findViewById(R.id.handlerLL).performClick();
        Intent asked = shadowOf(filter).getNextStartedActivity();
        BookActivity book = Robolectric.buildActivity(BookActivity.class, asked).setup().get();
        BookListFragment list = page(book, BookListFragment.class);
        BindingListAdapter<?, BookBean> adapter = (BindingListAdapter<?, BookBean>) rows(list);
        ((EditText) list.requireView().findViewById(R.id.searchET)).setText("经手人");
        list.requireView().findViewById(R.id.searchIV).performClick();
        waitUntil("the searched handlers", () -> adapter.getItemCount() > 0
                && !((BookFragmentBinding) field(list, "binding")).swipeLayout.isRefreshing());
        BookBean first = adapter.getItem(0);
        ((IndexedItemCallback<BookBean>) field(adapter, "callback")).onIndexedItem(0, first);
        assertTrue(book.isFinishing());
        shadowOf(filter).receiveResult(asked, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first.getName(), ((AccountCheckListParams) field(form, "params")).handlerName);
        assertTrue(visibleTexts(filter).contains(first.getName()));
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
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() != null);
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
        BindingListAdapter<?, ?> bills = field(fragment, "billAdapter");
        waitUntil("unsettled bills", () -> bills.getItemCount() > 0);
    }

    @Test
    public void theKeypadOfAGetMoneyBillTypesTheAmount() {
        GetMoneyBillActivity activity = open(GetMoneyBillActivity.class, new Intent());
        SettlementBillFragment fragment = page(activity, SettlementBillFragment.class);
        SettlementCreateFragmentBinding binding = field(fragment, "binding");
        SettlementBillBean bill = field(fragment, "bill");
        click(fragment, R.id.key1TV, R.id.key2TV);
        waitUntil("the typed amount", () -> "12".equals(field(binding, "mCurrency")) && "12".equals(bill.amount));
        // A minus after a plus replaces it; the sum is worked out as typed.
        click(fragment, R.id.keyAddTV, R.id.keyMinusTV, R.id.key2TV);
        waitUntil("the difference", () -> "10".equals(bill.amount));
        assertEquals("12 - 2", field(binding, "mRemark"));
        // Backspace takes the digit, then the operator as a whole.
        click(fragment, R.id.keyDeleteIV, R.id.keyDeleteIV);
        waitUntil("the operator removed", () -> "12".equals(field(binding, "mRemark")));
        // Each number is capped at 99999999.
        click(fragment, R.id.key9TV, R.id.key9TV, R.id.key9TV, R.id.key9TV, R.id.key9TV, R.id.key9TV, R.id.key9TV);
        waitUntil("the capped amount", () -> "99999999".equals(bill.amount));
    }

    private static BillBackFragmentBinding newReturn(Class<? extends Activity> tile, int type) {
        BackProductFragment fragment = page((FragmentActivity) open(tile, new Intent()), BackProductFragment.class);
        BillBackFragmentBinding binding = field(fragment, "binding");
        waitUntil("the new return bill", () -> binding.getBill() != null);
        assertEquals(type, binding.getBill().getBillType());
        return binding;
    }

    @Test
    public void salesAndPurchaseReturnsOpenOnAnEmptyBillOfTheirType() {
        // Only the purchase return (21) prints and lets its lines be edited.
        assertFalse((Boolean) field(newReturn(BillBackSaleActivity.class, 11), "mShowPrint"));
        assertTrue((Boolean) field(newReturn(BillBackBuyActivity.class, 21), "mShowPrint"));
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
        BillData.getInstance().insertBills(Collections.singletonList(returnBill()));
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
        BillData.getInstance().insertBills(Collections.singletonList(stored));
        waitUntil("the stored bill", () -> !BillData.getInstance().getAllBill().isEmpty());
        // As BillBackActivity.startWithClientName builds it from the bill's detail screen.
        BillBackActivity activity = open(BillBackActivity.class, new Intent().putExtra("CLIENT_TAG", "11-2-1"));
        BackProductFragment fragment = page(activity, BackProductFragment.class);
        BillBackFragmentBinding binding = field(fragment, "binding");
        waitUntil("the returned bill", () -> binding.getBill() != null && "11-2-1".equals(binding.getBill().getId()));
    }

    /** The text of the latest dialog's window, once a dialog shows. */
    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Waits until the latest dialog shows the text, then clicks it. */
    private static void pick(String text) {
        waitUntil("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static void click(Fragment fragment, int... ids) {
        for (int id : ids) fragment.requireView().findViewById(id).performClick();
    }

    /** The client picker's answer, as setResultObject sends it back to the page that opened it. */
    private static void pickClient(Activity activity, Fragment fragment) {
        click(fragment, R.id.clientLL);
        ClientBean client = new ClientBean();
        client.setId("c1");
        client.setName("往来单位");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 10015,
                new Intent().putExtra("OBJECT_TAG", client));
    }

    /** A get-money bill of 12 for the client, paid into the named account. */
    private static SettlementBillFragment getMoneyBill(GetMoneyBillActivity activity, String account) {
        SettlementBillFragment fragment = page(activity, SettlementBillFragment.class);
        pickClient(activity, fragment);
        click(fragment, R.id.wayLL);
        pick(account);
        click(fragment, R.id.key1TV, R.id.key2TV);
        SettlementBillBean filled = field(fragment, "bill");
        // The keypad's sum is worked out on the disk thread and comes back through the main looper.
        waitUntil("the typed amount", () -> "12".equals(filled.amount));
        return fragment;
    }

    @Test
    public void aGetMoneyBillIsSavedWithClientAccountAndAmount() {
        GetMoneyBillActivity activity = open(GetMoneyBillActivity.class, new Intent());
        SettlementBillFragment fragment = getMoneyBill(activity, "现金");
        // Get money needs no charge model: that row hides, the payment account row stays.
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.modelLL).getVisibility());
        assertTrue(fragment.requireView().findViewById(R.id.wayLL).isShown());
        SettlementBillBean filled = field(fragment, "bill");
        assertEquals("c1", filled.customerId);
        assertEquals("现金", filled.accounts.get(0).getName());
        click(fragment, R.id.keyMoneyTV);
        // After the save (722) the form starts a new, empty bill of the same type and shows the answer.
        waitUntil("the saved bill", () -> dialogTexts().contains("成功"));
        SettlementBillBean fresh = field(fragment, "bill");
        assertEquals(2, filled.clearingStatus);
        assertEquals(12.0, filled.accounts.get(0).getAmount(), 0);
        assertEquals(null, fresh.customerId);
        assertEquals(15, fresh.settlementType);
    }

    @Test
    public void aGetMoneyBillPaidByWeChatIsCollectedBeforeItIsSaved() {
        GetMoneyBillActivity activity = open(GetMoneyBillActivity.class, new Intent());
        SettlementBillFragment fragment = getMoneyBill(activity, "微信");
        SettlementBillBean filled = field(fragment, "bill");
        click(fragment, R.id.keyMoneyTV);
        // A trade number (729) first, then the scan collection screen for the WeChat amount.
        Intent[] collect = new Intent[1];
        waitUntil("the collection screen", () -> (collect[0] = shadowOf(activity).getNextStartedActivity()) != null);
        CollectionBean asked = (CollectionBean) collect[0].getSerializableExtra("COLLECTION_ACTIVITY_TAG");
        assertEquals(1, asked.payType);
        assertEquals("12", asked.wxPayMoney);
        assertEquals(filled.billNo, asked.outTradeNo);
        assertEquals(0, filled.clearingStatus);
        // The paid result comes back and the bill is saved as cleared.
        CollectionResultBean paid = new CollectionResultBean();
        paid.tradeNo = "T1";
        shadowOf(activity).receiveResult(collect[0], 10015, new Intent().putExtra("OBJECT_TAG", paid));
        waitUntil("the saved bill", () -> dialogTexts().contains("成功"));
        assertEquals("T1", filled.tradeNo);
        assertEquals(2, filled.clearingStatus);
    }

    @Test
    public void aSettlementBillIsNotSavedUntilItHasAccountClientAndAmount() {
        GetMoneyBillActivity activity = open(GetMoneyBillActivity.class, new Intent());
        SettlementBillFragment fragment = page(activity, SettlementBillFragment.class);
        click(fragment, R.id.key1TV, R.id.keyMoneyTV);
        waitUntil("the account hint", () -> dialogTexts().contains(activity.getString(R.string.select_settlement_way)));
        click(fragment, R.id.wayLL);
        pick("现金");
        click(fragment, R.id.keyMoneyTV);
        waitUntil("the client hint", () -> dialogTexts().contains(activity.getString(R.string.select_client_please)));
        pickClient(activity, fragment);
        // The clear key empties the amount.
        click(fragment, R.id.deleteIV);
        SettlementBillBean bill = field(fragment, "bill");
        waitUntil("the cleared amount", () -> "".equals(bill.amount));
        click(fragment, R.id.keyMoneyTV);
        waitUntil("the amount hint", () -> dialogTexts().contains(activity.getString(R.string.enter_money)));
        assertEquals(0, bill.clearingStatus);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSettlementBillIsDeletedAfterConfirming() {
        SettlementBillActivity activity = open(SettlementBillActivity.class, new Intent());
        SettlementListFragment fragment = page(activity, SettlementListFragment.class);
        rows(fragment);
        // The row's swipe button 2 asks before deleting (719); the list reloads after the answer.
        fragment.onActionClick(2, 0);
        pick(activity.getString(R.string.delete));
        waitUntil("the delete answer", () -> dialogTexts().contains("成功"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSettlementRowOpensOnlyWithTheMenuOfItsTypeAndState() {
        // Only the detail menu of general cost bills (61), which all the mock's rows are.
        storeMenus("40043111");
        SettlementBillActivity activity = open(SettlementBillActivity.class, new Intent());
        SettlementListFragment fragment = page(activity, SettlementListFragment.class);
        BindingListAdapter<?, SettlementBillBean> rows =
                (BindingListAdapter<?, SettlementBillBean>) rows(fragment);
        // Row 0 is unsettled: its editor needs 40043103. Row 1 is settled and opens its detail.
        fragment.onIndexedItem(R.id.constraint, rows.getItem(0));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        fragment.onIndexedItem(R.id.constraint, rows.getItem(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettlementDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rows.getItem(1).id, detail.getStringExtra("SETTLEMENT_BILL_TAG"));
    }

    @Test
    public void creatingAnAccountCheckOffersToShareIt() throws Exception {
        AccountCheckActivity activity = open(AccountCheckActivity.class,
                new Intent().putExtra("CUSTOMER_ID_TAG", "c1").putExtra("CUSTOMER_NAME_TAG", "往来单位"));
        AccountCheckFragment fragment = page(activity, AccountCheckFragment.class);
        rows(fragment);
        fragment.requireView().findViewById(R.id.createTV).performClick();
        // The check is created (699) and its answer offered for sharing.
        String ask = activity.getString(R.string.account_check_share);
        waitUntil("the share question", () -> dialogTexts().contains(ask));
        installWeChat();
        pick(activity.getString(R.string.share));
        assertTrue(toWeChat().contains("pages/verify/detail"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSettlementListSearchesScansAndFiltersByDate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        SettlementBillActivity activity = open(SettlementBillActivity.class, new Intent());
        SettlementListFragment fragment = page(activity, SettlementListFragment.class);
        BindingListAdapter<?, SettlementBillBean> rows = (BindingListAdapter<?, SettlementBillBean>) rows(fragment);
        Object request = field(field(fragment, "viewModel"), "request");
        // The scanner's code fills the search box; the search button sends it (718) and the list reloads.
        click(fragment, R.id.scanIV);
        assertEquals(CaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fragment.onActivityResult(116, Activity.RESULT_OK, new Intent().putExtra("RESULT_BARCODE", "M-FSB1"));
        assertEquals("M-FSB1", ((app.binding2.SettlementFragmentBinding) field(fragment, "binding")).searchEdit.getText().toString());
        SettlementBillBean first = rows.getItem(0);
        click(fragment, R.id.searchIV);
        assertTrue(request.toString().contains("M-FSB1"));
        waitUntil("the searched list", () -> rows.getItemCount() > 0 && rows.getItem(0) != first);
        // The picked start date goes into the request and reloads the list.
        click(fragment, R.id.dateBeginLL);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2020, 0, 5);
        SettlementBillBean searched = rows.getItem(0);
        picker.findViewById(R.id.sureTV).performClick();
        assertTrue(request.toString().contains("2020-01-05"));
        waitUntil("the dated list", () -> rows.getItemCount() > 0 && rows.getItem(0) != searched);
    }

    @Test
    public void aSettlementBillIsSharedByWeChatOrToPickedCustomers() throws Exception {
        installWeChat();
        SettlementBillActivity activity = open(SettlementBillActivity.class, new Intent());
        SettlementListFragment fragment = page(activity, SettlementListFragment.class);
        String id = ((SettlementBillBean) rows(fragment).getItem(0)).id;
        // Swipe button 1: WeChat asks 702 for the mini program message of the bill.
        fragment.onActionClick(1, 0);
        pick("发送给微信好友");
        assertTrue(toWeChat().contains("id=" + id));
        // Or the customers picked in the client list get a message (725).
        fragment.onActionClick(1, 0);
        pick("发送给客户");
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), asked.getComponent().getClassName());
        ClientBean client = new ClientBean();
        client.setPhone(PHONE);
        shadowOf(activity).receiveResult(asked, 10015,
                new Intent().putExtra("OBJECT_TAG", new ListBean<>(Collections.singletonList(client))));
        waitUntil("the message answer", () -> dialogTexts().contains("成功"));
    }

    /** The client's report as the client list opens it, with the menus of its statement tabs stored. */
    private static ClientReportFragment clientReport() {
        storeMenus("20050004", "30041004");
        ClientBean client = new ClientBean();
        client.setId("c1");
        client.setName("往来单位");
        client.setType(1);
        return page(open(StatementActivity.class,
                new Intent().putExtra("CLIENT_REPORT_TAG", client)), ClientReportFragment.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAccountStatementTabOpensBillAndSettlementDetails() {
        AccountStatementFragment statement =
                tab(clientReport(), AccountStatementFragment.class);
        BindingListAdapter<?, AccountBillBean> rows =
                (BindingListAdapter<?, AccountBillBean>) rows(statement);
        Activity report = statement.requireActivity();
        // Row 0 is a sale bill (10), row 4 a get-money settlement (15).
        statement.onIndexedItem(0, rows.getItem(0));
        assertEquals(BillDetailActivity.class.getName(),
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        statement.onIndexedItem(4, rows.getItem(4));
        Intent detail = shadowOf(report).getNextStartedActivity();
        assertEquals(SettlementDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rows.getItem(4).id, detail.getStringExtra("SETTLEMENT_BILL_TAG"));
    }

    @Test
    public void theOwedProductsTabFiltersThroughItsFilterScreen() {
        OweProductFragment owed = tab(clientReport(), OweProductFragment.class);
        BindingListAdapter<?, ?> rows = field(owed, "adapter");
        waitUntil("the owed products (674)", () -> rows.getItemCount() > 0);
        owed.requireView().findViewById(R.id.filterIV).performClick();
        Intent asked = shadowOf(owed.requireActivity()).getNextStartedActivity();
        FilterActivity filter =
                Robolectric.buildActivity(FilterActivity.class, asked).setup().get();
        ProductFilterFragment form = page(filter, ProductFilterFragment.class);
        // The product field's search hands back the picked product.
        form.requireView().findViewById(R.id.productLL).performClick();
        ProductIndexEntity product = new ProductIndexEntity();
        product.setP_id("p1");
        product.setName("商品");
        shadowOf(filter).receiveResult(shadowOf(filter).getNextStartedActivity(), 10015, new Intent().putExtra("OBJECT_TAG", product));
        form.requireView().findViewById(R.id.sureTV).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(owed.requireActivity()).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        OweProductViewModel model = field(owed, "viewModel");
        assertEquals("p1", model.getParams().productId);
        SwipeRefreshLayout spinner = ((ClientStatementOweBinding) field(owed, "binding")).refreshLayout;
        waitUntil("the filtered reload", () -> !spinner.isRefreshing() && rows.getItemCount() > 0);
    }
}
