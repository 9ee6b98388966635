package mainscreen;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.view.View;

import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.ClientParams;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.detail.order.BillOrderDetailActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.transfer.detail.DetailActivity;
import com.welbelor.jdxs.module.warehouse.WarehouseActivity;

import java.util.Arrays;

import app.binding2.ClientFragmentBinding;
import app.binding2.HomeFragmentBinding;
import app.binding2.MoreFragmentBinding;
import app.util.GsonUtils;
import app.util.MenuPermissionHolder;
import billlist.BillListUtils;
import client.ClientListFragment;
import client.ClientViewModel;

import androidx.fragment.app.Fragment;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.list.BillListBean;
import com.welbelor.jdxs.bean.bill.list.BillListFilterBean;
import com.welbelor.jdxs.bean.function.FunctionGroupBean;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.module.bill.detail.BillDetailActivity;
import com.welbelor.jdxs.internet.polling.UpdateTokenService;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.settlement.detail.SettlementDetailActivity;
import com.welbelor.jdxs.module.main.list.filter.BillListFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.binding2.BillListBinding2;
import app.binding2.BillListFilterBinding;
import app.binding2.MainFragmentBinding;
import app.home.HomeFunction;
import app.main.MainFragment;
import app.ui.BindingListAdapter;
import billlist.BillListFragment;
import filter.BillListFilterFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainActivity loginToMain() {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        return nextActivity(MainActivity.class);
    }

    private static <T> List<T> loaded(Object page) {
        return loaded(page, "adapter");
    }

    private static <T> List<T> loaded(Object page, String name) {
        BindingListAdapter<?, T> adapter = field(page, name);
        waitUntil("list rows of " + page.getClass().getSimpleName(),
                () -> adapter.getItems() != null && !adapter.getItems().isEmpty());
        return adapter.getItems();
    }

    /** A tab page: a child of the main screen's page. */
    private static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        return com.welbelor.jdxs.AppTestSupport.tab(page(activity, MainFragment.class), type);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void dropStarted() {
        while (nextStarted() != null) {
            // earlier starts
        }
    }

    @Test
    public void loginOpensTheFourTabsWhichSwitchAndLoad() {
        MainActivity activity = loginToMain();
        MainFragment main = page(activity, MainFragment.class);
        MainFragmentBinding binding = field(main, "binding");
        waitUntil("pages", () -> binding.pager.getAdapter() != null);
        assertEquals(4, binding.pager.getAdapter().getCount());
        String texts = visibleTexts(activity);
        for (String tab : new String[]{"首页", "单据", "往来单位", "更多"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
        assertTrue(loaded(tab(activity, home.product.HomeFragment.class)).size() > 0);

        List<MainTabItem> tabs = field(main, "tabItems");
        main.accept(tabs.get(2));
        assertEquals(1, binding.pager.getCurrentItem());
        main.accept(tabs.get(4));
        assertEquals(3, binding.pager.getCurrentItem());
        // 更多: without stored menu permissions only the tiles that need none are offered, and the
        // shortcuts button is hidden.
        app.home.HomeFragment more = tab(activity, app.home.HomeFragment.class);
        List<FunctionGroupBean> groups = loaded(more, "groupAdapter");
        for (FunctionGroupBean group : groups) {
            for (HomeFunction function : group.list) {
                assertNull(function.name(), function.getPermissionCode());
            }
        }
        assertEquals(View.GONE, binding.logoView.getVisibility());

        // Back goes to the first tab before it leaves.
        activity.onBackPressed();
        assertEquals(0, binding.pager.getCurrentItem());
        activity.reloadHome();
        assertEquals(2, binding.pager.getCurrentItem());
        activity.refreshData();
        assertEquals(0, binding.pager.getCurrentItem());
    }

    @Test
    public void billTabLoadsOpensDetailDeletesDraftAndFilters() {
        MainActivity activity = loginToMain();
        BillListFragment bills = tab(activity, BillListFragment.class);
        List<BillListBean> rows = loaded(bills);

        // Row 1 is a posted purchase-type bill: it opens the bill detail.
        BillListBean posted = rows.get(1);
        assertEquals(2, posted.getStatus());
        nextStarted();
        bills.onIndexedItem(R.id.constraint, posted);
        assertEquals(BillDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Row 0 is a draft: the dialog's delete button removes it (743).
        BillListBean draft = rows.get(0);
        int before = rows.size();
        bills.onIndexedItem(R.id.constraint, draft);
        waitUntil("the draft dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("草稿"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.leftTV).performClick();
        BindingListAdapter<?, BillListBean> adapter = field(bills, "adapter");
        waitUntil("the draft removed", () -> adapter.getItemCount() == before - 1);

        // The filter page returns its filter, which marks the list filtered and reloads it.
        BillListBinding2 binding = field(bills, "binding");
        binding.filterLayout.performClick();
        BillListFilterActivity filterActivity = nextActivity(BillListFilterActivity.class);
        BillListFilterFragment filterPage = page(filterActivity, BillListFilterFragment.class);
        BillListFilterBean filter = field(filterPage, "filter");
        filter.setType(11);
        BillListFilterBinding filterBinding = field(filterPage, "binding");
        // Its client row (the binding's dateLayout) picks a client, which the filter carries back.
        filterBinding.dateLayout.performClick();
        assertEquals(com.welbelor.jdxs.module.main.client.ClientActivity.class.getName(), nextStarted().getComponent().getClassName());
        ClientBean client = new ClientBean();
        client.setId("c1");
        client.setName("client");
        filterPage.onActivityResult(10015, 10015, new Intent().putExtra("OBJECT_TAG", client));
        filterBinding.confirmText.performClick();
        assertTrue(filterActivity.isFinishing());
        bills.onActivityResult(10015, shadowOf(filterActivity).getResultCode(), shadowOf(filterActivity).getResultIntent());
        BillListFilterBean applied = field(bills, "filter");
        assertEquals(11, applied.getType());
        assertEquals("c1", applied.getCustomerId());
        binding.executePendingBindings();
        assertTrue(binding.filterLayout.isSelected());
    }

    @Test
    public void aBillLinkGivenToTheLauncherOpensThatBillAfterLogin() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("jdxs://bill?billId=15-1-2&billtype=15&status=2&messageNumber=100"));
        org.robolectric.Robolectric.buildActivity(com.welbelor.jdxs.module.welcome.WelcomeActivity.class, link).setup();
        typeLogin(nextActivity(com.welbelor.jdxs.module.login.LoginActivity.class), PHONE, PASSWORD);
        MainActivity activity = nextActivity(MainActivity.class);
        tab(activity, BillListFragment.class);
        Intent opened = nextStarted();
        assertEquals(SettlementDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theReLoginDialogLogsTheStoredUserInAgain() {
        loginToMain();
        com.welbelor.jdxs.module.login.dialog.LoginDialogActivity.start();
        com.welbelor.jdxs.module.login.dialog.LoginDialogActivity dialogActivity =
                nextActivity(com.welbelor.jdxs.module.login.dialog.LoginDialogActivity.class);
        waitUntil("the re-login dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        waitUntil("logged in again", dialogActivity::isFinishing);
        assertTrue(com.welbelor.jdxs.database.repository.UserData.getUser().isCurrent());
    }

    @Test
    public void homeTabPagesAndPutsOnlineTakesOfflineAndDeletesTheChosenProduct() {
        MainActivity activity = loginToMain();
        home.product.HomeFragment home = tab(activity, home.product.HomeFragment.class);
        List<ProductBean> products = loaded(home);
        assertEquals(20, products.size());

        // Showing the last row asks for the next page (612), which is appended.
        HomeFragmentBinding binding = field(home, "binding");
        binding.listView.scrollToPosition(19);
        BindingListAdapter<?, ProductBean> adapter = field(home, "adapter");
        waitUntil("page 2", () -> adapter.getItemCount() == 40);

        // Row 0 is offline: its stock (675) is set per SKU in a dialog, then it goes online (677).
        ProductBean product = adapter.getItems().get(0);
        assertEquals(0, product.getOnlineStatus());
        home.onIndexedItem(R.id.openTV, product);
        waitUntil("the SKU stock dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        waitUntil("put online (677)", () -> product.getOnlineStatus() == 1);
        home.onIndexedItem(R.id.openTV, product);
        waitUntil("taken offline (676)", () -> product.getOnlineStatus() == 0);

        // Without menu permissions the long-press menu has no items and shows nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        home.onIndexedItem(0, product);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, ShadowDialog.getLatestDialog());

        // The swipe action 1 deletes after the confirmation (614).
        home.onActionClick(1, 0);
        waitUntil("the delete confirmation", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        waitUntil("deleted", () -> adapter.getItemCount() == 39 && !adapter.getItems().contains(product));

        // 排序 opens the filter panel (its motion scene); tapping it again closes it and reloads page 1.
        binding.cardLayout.performClick();
        binding.cardLayout.performClick();
        waitUntil("page 1 again", () -> adapter.getItemCount() == 20);
    }

    @Test
    public void clientTabLoadsSearchesAndSorts() {
        MainActivity activity = loginToMain();
        ClientListFragment clients = tab(activity, ClientListFragment.class);
        assertEquals(20, loaded(clients).size());
        ClientFragmentBinding binding = field(clients, "binding");
        ClientViewModel model = field(clients, "viewModel");
        ListRequest<ClientParams> request = field(model, "request");
        assertEquals("name", request.getSortField());
        assertEquals("asc", request.getSortType());

        binding.searchInput.setText("名称1");
        binding.getRoot().findViewById(R.id.searchIV).performClick();
        assertEquals("名称1", request.getParams().getSearchValue());
        // A new sort tab takes its default order, a second tap flips it; each reloads page 1.
        binding.getRoot().findViewById(R.id.moneyTab).performClick();
        assertEquals("arrears", request.getSortField());
        assertEquals("asc", request.getSortType());
        binding.getRoot().findViewById(R.id.moneyTab).performClick();
        assertEquals("desc", request.getSortType());
        binding.getRoot().findViewById(R.id.nameTab).performClick();
        assertEquals("name", request.getSortField());
        assertEquals("desc", request.getSortType());
        BindingListAdapter<?, ClientBean> adapter = field(clients, "adapter");
        waitUntil("reloaded", () -> !binding.swipeLayout.isRefreshing() && adapter.getItemCount() == 20);
    }

    /** Logs in and, before the main screen opens, stores these menu codes for the current user. */
    private static MainActivity loginToMainWith(String... menus) {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        waitUntil("login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UserEntity user = UserData.getUser();
        user.setMenus(GsonUtils.toJsonShared(new ListStringBean(Arrays.asList(menus))));
        UserData.getInstance().updateUser(user);
        MenuPermissionHolder.clearInstance();
        return nextActivity(MainActivity.class);
    }

    @Test
    public void storedMenusGateTheMoreTilesAndTheShortcuts() {
        MainActivity activity = loginToMainWith("40011000", "200310", "100503");
        MainFragment main = page(activity, MainFragment.class);
        MainFragmentBinding mainBinding = field(main, "binding");
        assertEquals(View.VISIBLE, mainBinding.logoView.getVisibility());
        List<MainTabItem> tabs = field(main, "tabItems");

        // 更多: the header shows the shop and the user; tiles without a code or with a stored one.
        main.accept(tabs.get(4));
        app.home.HomeFragment more = tab(activity, app.home.HomeFragment.class);
        List<HomeFunction> shown = new java.util.ArrayList<>();
        List<FunctionGroupBean> groups = loaded(more, "groupAdapter");
        for (FunctionGroupBean group : groups) {
            shown.addAll(group.list);
        }
        assertTrue(shown.containsAll(Arrays.asList(HomeFunction.report01, HomeFunction.report02, HomeFunction.bill02)));
        assertFalse(shown.contains(HomeFunction.bill01));
        MoreFragmentBinding moreBinding = field(more, "binding");
        assertEquals(View.VISIBLE, moreBinding.settingsImage.getVisibility());
        String header = visibleTexts(more.getView());
        assertTrue(header, header.contains("测试员工") && header.contains(SystemConfigData.getShop().getStoreName()));
        dropStarted();
        more.onIndexedItem(0, HomeFunction.report02);
        assertEquals(WarehouseActivity.class.getName(), nextStarted().getComponent().getClassName());
        more.onIndexedItem(0, HomeFunction.data02);
        assertEquals(2, mainBinding.pager.getCurrentItem());
        more.onIndexedItem(0, HomeFunction.data01);
        assertEquals(0, mainBinding.pager.getCurrentItem());

        // The shortcuts dialog offers only 销售开单, whose tile opens the sale bill.
        mainBinding.logoView.performClick();
        waitUntil("the shortcuts dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog shortcuts = ShadowDialog.getLatestDialog();
        assertEquals("销售开单", visibleTexts(shortcuts.getWindow().getDecorView()));
        ((android.view.ViewGroup) shortcuts.findViewById(R.id.listRV)).getChildAt(0).performClick();
        assertEquals(BillSaleActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(shortcuts.isShowing());
    }

    @Test
    public void openBillDetailDispatchesByTypeAndStatus() {
        MainFragment main = page(loginToMain(), MainFragment.class);
        Object[][] cases = {
                {10, 0, BillSaleActivity.class}, {20, 0, BillBuyActivity.class}, {44, 0, BillTransferActivity.class},
                {14, 2, BillOrderDetailActivity.class}, {23, 2, SettlementDetailActivity.class},
                {44, 2, DetailActivity.class}, {10, 2, BillDetailActivity.class},
        };
        dropStarted();
        for (Object[] c : cases) {
            BillListUtils.openBillDetail(main, (Integer) c[0], (Integer) c[1], "b1");
            assertEquals(c[0] + "/" + c[1], ((Class<?>) c[2]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void tokenPollingRunsWhileLoggedInAndStopsOnLogout() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        loginToMain();
        Intent started = shadowOf(application).getNextStartedService();
        while (started != null && !UpdateTokenService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(application).getNextStartedService();
        }
        assertEquals(UpdateTokenService.class.getName(), started.getComponent().getClassName());

        app.util.LogoutHelper.logout();
        waitUntil("the poller stopped", () -> {
            Intent stopped = shadowOf(application).getNextStoppedService();
            return stopped != null && UpdateTokenService.class.getName().equals(stopped.getComponent().getClassName());
        });
    }
}
