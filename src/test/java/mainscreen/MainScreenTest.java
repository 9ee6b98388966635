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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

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
        MainFragment main = page(activity, MainFragment.class);
        Object[] found = new Object[1];
        waitUntil(type.getSimpleName() + " tab", () -> {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
        // 更多: without stored menu permissions only the tiles that need none are offered; data01 and
        // data02 switch the main screen's tabs.
        app.home.HomeFragment more = tab(activity, app.home.HomeFragment.class);
        List<FunctionGroupBean> groups = loaded(more, "groupAdapter");
        for (FunctionGroupBean group : groups) {
            for (HomeFunction function : group.list) {
                assertNull(function.name(), function.getPermissionCode());
            }
        }
        more.onIndexedItem(0, HomeFunction.data02);
        assertEquals(2, binding.pager.getCurrentItem());
        more.onIndexedItem(0, HomeFunction.data01);
        assertEquals(0, binding.pager.getCurrentItem());
        main.accept(tabs.get(4));

        // Back goes to the first tab before it leaves.
        activity.onBackPressed();
        assertEquals(0, binding.pager.getCurrentItem());
        activity.reloadHome();
        assertEquals(2, binding.pager.getCurrentItem());
        activity.refreshData();
        assertEquals(0, binding.pager.getCurrentItem());

        main.accept(tabs.get(0));
        waitUntil("the shortcuts dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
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
        filterBinding.confirmText.performClick();
        assertTrue(filterActivity.isFinishing());
        bills.onActivityResult(10015, shadowOf(filterActivity).getResultCode(), shadowOf(filterActivity).getResultIntent());
        BillListFilterBean applied = field(bills, "filter");
        assertEquals(11, applied.getType());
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
    public void homeTabTakesTheChosenProductOffline() {
        MainActivity activity = loginToMain();
        home.product.HomeFragment home = tab(activity, home.product.HomeFragment.class);
        List<com.welbelor.jdxs.bean.product.ProductBean> products = loaded(home);

        com.welbelor.jdxs.bean.product.ProductBean online = products.get(0);
        online.setOnlineStatus(1);
        home.onIndexedItem(R.id.openTV, online);
        waitUntil("taken offline (676)", () -> online.getOnlineStatus() == 0);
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
