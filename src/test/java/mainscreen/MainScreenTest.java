/*
 * Exercises the main screen after a full login through the launcher's path. It covers the tabs,
 * the product list on 首页, the bills and their filter, clients, the 更多 tiles, the shortcut dialog,
 * re-login, token polling and a bill deep link. Helpers read private fragments and bindings by
 * reflection and wait for rows to be laid out. They also drain Robolectric's record of started
 * activities, so each check sees only the intent its own tap caused.
 */
package mainscreen;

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
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.list.BillListBean;
import com.welbelor.jdxs.bean.bill.list.BillListFilterBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.ClientParams;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.internet.polling.UpdateTokenService;
import com.welbelor.jdxs.module.bill.detail.BillDetailActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.login.LoginActivity;
import com.welbelor.jdxs.module.login.dialog.LoginDialogActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.main.client.statement.StatementActivity;
import com.welbelor.jdxs.module.main.list.filter.BillListFilterActivity;
import com.welbelor.jdxs.module.settlement.detail.SettlementDetailActivity;
import com.welbelor.jdxs.module.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.binding2.BillListBinding2;
import app.binding2.BillListFilterBinding;
import app.binding2.ClientFragmentBinding;
import app.binding2.HomeFragmentBinding;
import app.binding2.MainFragmentBinding;
import app.main.MainFragment;
import app.ui.BindingListAdapter;
import app.util.DecimalMath;
import billlist.BillListFragment;
import client.ClientListFragment;
import client.ClientViewModel;
import filter.BillListFilterFragment;

/** The main screen's jobs, each from the launcher by tapping what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {

    /** Launcher → privacy 同意 → login with the mock account → main screen. */
    static MainActivity loginToMain() {
        // The privacy dialog must be agreed to before the login form can be used.
        LoginActivity login = startToLogin();
        waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        typeLogin(login, PHONE, PASSWORD);
        MainActivity main = nextActivity(MainActivity.class);
        // The pager gets its adapter once the tabs are built, so tests can switch tabs and look up
        // pages right after.
        waitUntil("the tabs", () -> mainBinding(main).pager.getAdapter() != null);
        return main;
    }

    private static MainFragmentBinding mainBinding(MainActivity activity) {
        // The MainFragment's private binding, found by field name.
        return field(page(activity, MainFragment.class), "binding");
    }

    /** Taps the tab showing this label. */
    static void tapTab(MainActivity activity, String label) {
        // The label is the assertion message, naming the missing tab when clickText finds no
        // match.
        assertTrue(label, clickText(mainBinding(activity).tabLayout, label));
        // the pager scrolls to the page
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        // Looks the tab's fragment up inside MainFragment, so callers need only the class.
        return com.welbelor.jdxs.AppTestSupport.tab(page(activity, MainFragment.class), type);
    }

    /**
     * Works like the industry test's helper, but the adapter's field name is given, since the 更多
     * tab keeps its list in groupAdapter.
     */
    private static <T> List<T> loaded(Object page, String name) {
        BindingListAdapter<?, T> adapter = field(page, name);
        waitUntil("rows of " + page.getClass().getSimpleName(), () -> adapter.getItems() != null && !adapter.getItems().isEmpty());
        return adapter.getItems();
    }

    /** The row view a user taps: the list's item view at that position. */
    static View row(RecyclerView list, int position) {
        // The main looper is idled on each try so pending layout runs. Until the list lays the row
        // out, no view holder exists for that position.
        waitUntil("row " + position, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A row's price text: the lowest~highest of one kind of its units' prices. */
    private static String range(ProductBean product, java.util.function.ToDoubleFunction<PriceBean> kind) {
        // Minimum and maximum are taken over the same kind of price across all units, each
        // formatted by DecimalMath.formatPrice. With prices 5 and 8 the text is formatPrice(5) +
        // "~" + formatPrice(8). An empty price list makes getAsDouble throw
        // NoSuchElementException.
        return DecimalMath.formatPrice(product.getPrices().stream().mapToDouble(kind).min().getAsDouble())
                + "~" + DecimalMath.formatPrice(product.getPrices().stream().mapToDouble(kind).max().getAsDouble());
    }

    /** The screen draws frame by frame, as a device's does, till the 首页 filter panel (a MotionLayout: it moves only while drawn) is at that end. */
    private static void slide(MainActivity activity, MotionLayout panel, float end) {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view, and drawing into it each frame is what moves
        // the MotionLayout. A view with zero width or height would make createBitmap throw.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        waitUntil("the panel at " + end, () -> {
            // Each try advances the clock by one 16 ms frame, then draws.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(canvas);
            // Progress is compared exactly with the end (0 or 1 here), so the loop stops only when
            // the transition has fully arrived.
            return panel.getProgress() == end;
        });
    }

    static Dialog shownDialog(Dialog before) {
        // Passing the earlier dialog skips it while it is still the latest one; null accepts any
        // showing dialog.
        waitUntil("a new dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static Intent nextStarted() {
        // Takes the oldest recorded activity start not yet read, or null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void dropStarted() {
        // Each call removes one recorded start, so the loop empties the record and the next
        // nextStarted sees only what follows.
        while (nextStarted() != null) {
            // earlier starts
        }
    }

    @Test
    public void theFourTabsSwitchWhenTapped() {
        MainActivity activity = loginToMain();
        MainFragmentBinding binding = mainBinding(activity);
        // The tabs sit at pager positions 0 to 3: 首页, 单据, 往来单位 and 更多.
        tapTab(activity, "单据");
        assertEquals(1, binding.pager.getCurrentItem());
        tapTab(activity, "往来单位");
        assertEquals(2, binding.pager.getCurrentItem());
        tapTab(activity, "更多");
        assertEquals(3, binding.pager.getCurrentItem());
        tapTab(activity, "首页");
        assertEquals(0, binding.pager.getCurrentItem());
        checkScreen(activity, "tabs");
    }

    @Test
    public void homeTabPagesPutsOnlineTakesOfflineAndDeletes() throws Exception {
        MainActivity activity = loginToMain();
        home.product.HomeFragment home = tab(activity, home.product.HomeFragment.class);
        // The first page of products holds twenty rows.
        assertEquals(20, loaded(home, "adapter").size());
        HomeFragmentBinding binding = field(home, "binding");
        // Row 0 shows its units' lowest~highest 零售价; 价格 → 普通客户价 shows that kind's instead.
        BindingListAdapter<?, ProductBean> adapter = field(home, "adapter");
        ProductBean shown = adapter.getItems().get(0);
        // Before any choice, the row shows the range of reference retail prices.
        assertThat(visibleTexts(row(binding.listView, 0)), containsString(range(shown, PriceBean::getReferRetailPrice)));
        // Tapping 价格 starts the filter panel. slide draws frames until the panel is fully open
        // (progress 1), and after the choice until it is closed again.
        com.welbelor.jdxs.AppTestSupport.tap(activity, R.id.priceLL);
        slide(activity, binding.motionLayout, 1);
        assertTrue(binding.actionList.isShown() && clickText(binding.actionList, "普通客户价"));
        slide(activity, binding.motionLayout, 0);
        assertFalse(binding.actionList.isShown());
        assertThat(visibleTexts(row(binding.listView, 0)), containsString(range(shown, PriceBean::getGeneralCustomerPrice)));
        // The header's share stands out on its background and hands WeChat the shop (702).
        com.welbelor.jdxs.AppTestSupport.standsOutOnTheToolbar(activity.findViewById(R.id.shareIV));
        // Sharing needs WeChat present. toWeChat returns what was handed to WeChat, which must
        // name the shop's index page.
        com.welbelor.jdxs.AppTestSupport.installWeChat();
        com.welbelor.jdxs.AppTestSupport.tap(activity, R.id.shareIV);
        assertTrue(com.welbelor.jdxs.AppTestSupport.toWeChat().contains("pages/index/index"));
        // Showing the last of the 20 rows asks for the next page, which brings the count to 40.
        // Scrolling back keeps row 0 laid out for the steps below.
        binding.listView.scrollToPosition(19);
        waitUntil("page 2 (612)", () -> adapter.getItemCount() == 40);
        binding.listView.scrollToPosition(0);

        // Row 0 is offline: 上架 asks each SKU's stock (675) and puts it online (677); 下架 (676).
        ProductBean product = adapter.getItems().get(0);
        // Row 0 starts offline, with status 0. The bean is the adapter's own object, so the later
        // waits watch this instance change.
        assertEquals(0, product.getOnlineStatus());
        row(binding.listView, 0).findViewById(R.id.openTV).performClick();
        // The SKU dialog, whose right button confirms.
        Dialog skus = shownDialog(null);
        checkScreen(skus, "home-online-skus");
        skus.findViewById(R.id.rightTV).performClick();
        waitUntil("online", () -> product.getOnlineStatus() == 1);
        // The same button on the now-online row takes it offline.
        row(binding.listView, 0).findViewById(R.id.openTV).performClick();
        waitUntil("offline", () -> product.getOnlineStatus() == 0);

        // A long press offers 删除 and 编辑; 删除 asks first, then deletes (614).
        row(binding.listView, 0).performLongClick();
        // skus is still the latest dialog until the menu shows, so it is passed as the one to
        // skip.
        Dialog menu = shownDialog(skus);
        assertTrue(clickText(menu.getWindow().getDecorView(), "删除"));
        // The confirmation is a further dialog, and its right button deletes.
        Dialog confirm = shownDialog(menu);
        confirm.findViewById(R.id.rightTV).performClick();
        // Deleting leaves 39 of the 40 loaded rows, and the removed bean is gone.
        waitUntil("deleted", () -> adapter.getItemCount() == 39 && !adapter.getItems().contains(product));
        checkScreen(activity, "home");
    }

    @Test
    public void billTabRowsOpenTheDetailAndDraftsAreEditedOrDeleted() {
        MainActivity activity = loginToMain();
        tapTab(activity, "单据");
        BillListFragment bills = tab(activity, BillListFragment.class);
        List<BillListBean> rows = loaded(bills, "adapter");
        BillListBinding2 binding = field(bills, "binding");
        // Starts recorded during login and tab loading are dropped, so the next read is the detail
        // page's.
        dropStarted();

        // Row 1 is a posted bill: it opens the detail.
        assertEquals(2, rows.get(1).getStatus());
        row(binding.recycler, 1).performClick();
        assertEquals(BillDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Row 0 is a sale draft: 编辑 reopens it in the sale bill.
        row(binding.recycler, 0).performClick();
        // Tapping a draft shows a dialog instead of opening a page; its right button is 编辑.
        Dialog draft = shownDialog(null);
        assertTrue(visibleTexts(draft.getWindow().getDecorView()).contains("草稿"));
        checkScreen(draft, "bill-draft");
        draft.findViewById(R.id.rightTV).performClick();
        assertEquals(BillSaleActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Row 2 is a draft too: 删除 removes it (743).
        BillListBean second = rows.get(2);
        // Status 0 here marks a draft, and its dialog's left button is 删除.
        assertEquals(0, second.getStatus());
        row(binding.recycler, 2).performClick();
        // The earlier draft dialog is skipped, so the new one for row 2 is the one tapped.
        shownDialog(draft).findViewById(R.id.leftTV).performClick();
        BindingListAdapter<?, BillListBean> adapter = field(bills, "adapter");
        waitUntil("the draft removed", () -> !adapter.getItems().contains(second));
        checkScreen(activity, "bills");
    }

    @Test
    public void billFilterPicksATypeAndReturnsIt() {
        MainActivity activity = loginToMain();
        tapTab(activity, "单据");
        BillListFragment bills = tab(activity, BillListFragment.class);
        loaded(bills, "adapter");
        BillListBinding2 binding = field(bills, "binding");
        // Opens the filter page as a separate activity.
        binding.filterLayout.performClick();

        BillListFilterActivity filterActivity = nextActivity(BillListFilterActivity.class);
        BillListFilterFragment filterPage = page(filterActivity, BillListFilterFragment.class);
        BillListFilterBinding filterBinding = field(filterPage, "binding");
        filterBinding.typeLayout.performClick();
        // The type list is a dialog, and 销售单 is chosen by its text.
        assertTrue(clickText(shownDialog(null).getWindow().getDecorView(), "销售单"));
        // Idling lets the choice reach the page before its text is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(filterActivity).contains("销售单"));
        checkScreen(filterActivity, "bill-filter");
        filterBinding.confirmText.performClick();
        // Confirming finishes the page.
        assertTrue(filterActivity.isFinishing());

        // The system hands the page's result back to the list, which marks itself filtered.
        handBack(activity, filterActivity);
        BillListFilterBean applied = field(bills, "filter");
        // The chosen 销售单 arrives in the list's filter as type 10.
        assertEquals(10, applied.getType());
        // Pending data bindings run at once, so the selected state is on the view before it is
        // read.
        binding.executePendingBindings();
        assertTrue(binding.filterLayout.isSelected());
        checkScreen(activity, "bills-filtered");
    }

    @Test
    public void clientTabSearchesSortsAndOpensTheClientReport() {
        MainActivity activity = loginToMain();
        tapTab(activity, "往来单位");
        ClientListFragment clients = tab(activity, ClientListFragment.class);
        assertEquals(20, loaded(clients, "adapter").size());
        ClientFragmentBinding binding = field(clients, "binding");
        ClientViewModel model = field(clients, "viewModel");
        // The view model's request, whose fields the checks below read after each tap.
        ListRequest<ClientParams> request = field(model, "request");

        binding.searchInput.setText("名称1");
        // The search button copies the input into the request's search value.
        binding.getRoot().findViewById(R.id.searchIV).performClick();
        assertEquals("名称1", request.getParams().getSearchValue());
        // The first tap on the money column sorts by arrears, and a second tap turns the order to
        // desc.
        binding.getRoot().findViewById(R.id.moneyTab).performClick();
        assertEquals("arrears", request.getSortField());
        binding.getRoot().findViewById(R.id.moneyTab).performClick();
        assertEquals("desc", request.getSortType());
        BindingListAdapter<?, ClientBean> adapter = field(clients, "adapter");
        // The search and sort reload the list, and the refresh must end with rows before one is
        // tapped.
        waitUntil("reloaded", () -> !binding.swipeLayout.isRefreshing() && adapter.getItemCount() > 0);
        dropStarted();
        // A client row opens that client's statement.
        row(binding.recyclerView, 0).performClick();
        assertEquals(StatementActivity.class.getName(), nextStarted().getComponent().getClassName());
        checkScreen(activity, "clients");
    }

    @Test
    public void moreTabTilesOpenTheirPages() {
        MainActivity activity = loginToMain();
        tapTab(activity, "更多");
        app.home.HomeFragment more = tab(activity, app.home.HomeFragment.class);
        // The 更多 tab's tiles come from groupAdapter, and idling then lets the tiles be laid out
        // before their texts are read.
        loaded(more, "groupAdapter");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String tiles = visibleTexts(more.getView());
        // The text list is the assertion message, so a failure shows which tiles were present.
        assertTrue(tiles, tiles.contains("销售开单") && tiles.contains("采购开单") && tiles.contains("收款单"));
        dropStarted();
        assertTrue(clickText(more.getView(), "销售开单"));
        assertEquals(BillSaleActivity.class.getName(), nextStarted().getComponent().getClassName());
        checkScreen(activity, "more");
    }

    @Test
    public void thePlusShortcutOpensTheChosenBill() {
        MainActivity activity = loginToMain();
        // logoView is the plus button, and it opens the shortcut dialog.
        mainBinding(activity).logoView.performClick();
        Dialog shortcuts = shownDialog(null);
        assertTrue(visibleTexts(shortcuts.getWindow().getDecorView()).contains("销售开单"));
        checkScreen(shortcuts, "shortcuts");
        dropStarted();
        assertTrue(clickText(shortcuts.getWindow().getDecorView(), "销售开单"));
        assertEquals(BillSaleActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Choosing a shortcut also closes its dialog.
        assertFalse(shortcuts.isShowing());
        checkScreen(activity, "shortcut-closed");
    }

    @Test
    public void theReLoginDialogLogsTheStoredUserInAgain() {
        MainActivity main = loginToMain();
        // start takes no context, so the dialog screen is found through nextActivity.
        LoginDialogActivity.start();
        LoginDialogActivity dialogActivity = nextActivity(LoginDialogActivity.class);
        Dialog dialog = shownDialog(null);
        checkScreen(dialog, "relogin");
        dialog.findViewById(R.id.rightTV).performClick();
        // The dialog's right button logs the stored user in again, and the screen finishes once
        // that succeeds.
        waitUntil("logged in again", dialogActivity::isFinishing);
        assertTrue(com.welbelor.jdxs.database.repository.UserData.getUser().isCurrent());
        checkScreen(main, "relogin-done");
    }

    @Test
    public void tokenPollingRunsWhileLoggedInAndStopsOnLogout() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        MainActivity activity = loginToMain();
        // Services started during login are read in order until the token poller is found; the
        // others are skipped.
        Intent started = shadowOf(application).getNextStartedService();
        while (started != null && !UpdateTokenService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(application).getNextStartedService();
        }
        assertEquals(UpdateTokenService.class.getName(), started.getComponent().getClassName());

        // Logging out must stop the poller. Each read of the stopped record removes one entry, so
        // the wait keeps reading until the poller's entry comes up.
        app.util.LogoutHelper.logout();
        waitUntil("the poller stopped", () -> {
            Intent stopped = shadowOf(application).getNextStoppedService();
            return stopped != null && UpdateTokenService.class.getName().equals(stopped.getComponent().getClassName());
        });
        checkScreen(activity, "polling");
    }

    @Test
    public void aBillLinkGivenToTheLauncherOpensThatBillAfterLogin() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("jdxs://bill?billId=15-1-2&billtype=15&status=2&messageNumber=100"));
        // State is reset here because this test launches WelcomeActivity with the link itself
        // instead of using loginToMain.
        com.welbelor.jdxs.AppTestSupport.reset();
        // Even when launched with the link, the welcome screen still passes through the privacy
        // dialog and login first.
        Robolectric.buildActivity(WelcomeActivity.class, link).setup();
        LoginActivity login = nextActivity(LoginActivity.class);
        waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        typeLogin(login, PHONE, PASSWORD);
        MainActivity activity = nextActivity(MainActivity.class);
        // Once the main screen's bill list is there, the link has been acted on, and the next
        // recorded start is SettlementDetailActivity.
        tab(activity, BillListFragment.class);
        assertEquals(SettlementDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        checkScreen(activity, "bill-link");
    }
}
