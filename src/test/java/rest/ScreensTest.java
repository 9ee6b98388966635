/*
 * Robolectric screen tests that drive the app's activities through the shared helpers of
 * AppTestSupport and PrintTest. Each test reaches a screen, usually from the main screen through
 * main(), tile or tab, then catches the started activity with nextActivity. It pulls a fragment's
 * adapter, binding or view model out with field, and waits for loaded data with waitUntil. It then
 * acts through clicks, dialog picks and text input, asserts on the resulting state, and often
 * captures the screen with checkScreen. The order of steps matters: nextActivity only finds a
 * screen after the action that starts it, and dialog() only sees a dialog once it has been shown.
 */
package rest;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.firstEditText;
import static com.welbelor.jdxs.AppTestSupport.handBack;
import static com.welbelor.jdxs.AppTestSupport.installWeChat;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.toWeChat;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rest.PrintTest.billDetail;
import static rest.PrintTest.dialog;
import static rest.PrintTest.dialogShows;
import static rest.PrintTest.main;
import static rest.PrintTest.moreTab;
import static rest.PrintTest.pick;
import static rest.PrintTest.tab;
import static rest.PrintTest.tapRow;
import static rest.PrintTest.tile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.bean.system.ConfigBean;
import com.welbelor.jdxs.bean.system.StoreBean;
import com.welbelor.jdxs.database.repository.BillData;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.module.about.AboutActivity;
import com.welbelor.jdxs.module.bill.detail.BillDetailActivity;
import com.welbelor.jdxs.module.industry.second.IndustrySettingActivity;
import com.welbelor.jdxs.module.login.LoginActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.main.client.statement.StatementActivity;
import com.welbelor.jdxs.module.main.client.statement.filter.FilterActivity;
import com.welbelor.jdxs.module.other.OtherActivity;
import com.welbelor.jdxs.module.setting.SettingActivity;
import com.welbelor.jdxs.module.store.StoreActivity;
import com.welbelor.jdxs.module.web.WebActivity;
import com.welbelor.jdxs.module.welcome.WelcomeActivity;
import com.welbelor.jdxs.test.ListTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding2.StoreFragmentBinding;
import app.binding2.WebFragmentBinding;
import app.client.report.ClientReportFragment;
import app.dradaria.DradaRiaFragment;
import app.dradaria.DradaRiaViewModel;
import app.dradaria.SaleProductAdapter;
import app.filter2.ProductFilterFragment;
import app.settings.SettingsAdapter;
import app.settings.SettingsFragment;
import app.update.UpdateFragment;
import app.util.DateUtil;
import other.OtherFragment;
import store.StoreFragment;
import test.ListTestAdapter;
import test.ListTestFragment;
import web.WebFragment;

/**
 * Every test runs on Robolectric's simulated Android with native rendering and a fixed 360 by 640
 * dp xhdpi screen, so each checkScreen capture is made at the same size and density.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {

    /**
     * Resolves a string resource against the test application, so assertions compare against the
     * same text the screens display.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Scans the adapter's current items in order and returns the first whose name matches. A
     * missing name throws an AssertionError that carries the name, so the failing test says which
     * setting was absent.
     */
    private static ConfigBean row(SettingsAdapter rows, String name) {
        for (ConfigBean bean : rows.getItems()) {
            if (name.equals(bean.getName())) return bean;
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the settings row that shows this name. */
    private static void tapSetting(Activity screen, String name) {
        // The click itself is waitUntil's condition, so the tap is repeated until clickText
        // reports that it found a view showing the name.
        waitUntil("the row " + name, () -> clickText(screen.getWindow().getDecorView(), name));
    }

    /**
     * 更多 → 系统配置: the system constants load (707) under their group; 编辑 lets a number, an option
     * and a text be changed, 保存 sends them and the page shows what was saved; the app started again
     * loads its settings (665) as saved: a bill's quantities show three decimals.
     */
    @Test
    public void systemSettingsLoadEditAndSave() {
        MainActivity main = main();
        tile(main, R.string.system_config);
        SettingActivity screen = nextActivity(SettingActivity.class);
        // The adapter is taken from the settings fragment so the test can wait on its loaded rows
        // and later read values back.
        SettingsAdapter rows = field(page(screen, SettingsFragment.class), "adapter");
        waitUntil("the settings (707)", () -> rows.getItemCount() > 0);
        assertTrue(visibleTexts(screen).contains("基础设置"));

        // The toolbar's right button switches the page into editing; its label turning into 保存 is
        // the sign that edit mode is on.
        screen.findViewById(R.id.rightTV).performClick();
        waitUntil("保存 in the toolbar", () -> visibleTexts(screen).contains(text(R.string.save)));
        tapSetting(screen, "数量小数位数");
        waitUntil("the number input", () -> dialog() != null);
        // Runs the main thread's pending work so the dialog's content is in place before its first
        // EditText is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        firstEditText(dialog().getWindow().getDecorView()).setText("7");
        // rightTV inside the dialog is its confirm button; with 7 the dialog must stay open.
        dialog().findViewById(R.id.rightTV).performClick();
        // out of its range (0 ~ 6) the value is refused and the input stays open
        assertTrue(dialog().isShowing());
        // 3 lies inside the range, so this confirm is accepted and closes the input.
        firstEditText(dialog().getWindow().getDecorView()).setText("3");
        dialog().findViewById(R.id.rightTV).performClick();
        tapSetting(screen, "允许负库存");
        pick("否");
        tapSetting(screen, "商城名称");
        waitUntil("the text input", () -> dialog() != null && firstEditText(dialog().getWindow().getDecorView()) != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        firstEditText(dialog().getWindow().getDecorView()).setText("小店");
        dialog().findViewById(R.id.rightTV).performClick();

        // The same toolbar button, now labelled 保存, sends the three edited values.
        screen.findViewById(R.id.rightTV).performClick();
        // The page is closed and opened again so the values asserted below come from a fresh load,
        // not from the edited adapter.
        screen.finish();
        tile(main, R.string.system_config);
        SettingActivity again = nextActivity(SettingActivity.class);
        SettingsAdapter saved = field(page(again, SettingsFragment.class), "adapter");
        // Both checks sit in one condition so row() is only called once rows exist; on an empty
        // adapter it would throw instead of waiting.
        waitUntil("the saved settings", () -> saved.getItemCount() > 0 && "3".equals(row(saved, "数量小数位数").getValue()));
        assertEquals("否", row(saved, "允许负库存").getValue());
        assertEquals("小店", row(saved, "商城名称").getValue());
        checkScreen(again, "system-settings");

        // The app started again: login, and the main screen loads the settings (665).
        Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        typeLogin(nextActivity(LoginActivity.class), PHONE, PASSWORD);
        BillDetailActivity detail = billDetail(nextActivity(MainActivity.class));
        // a quantity line (× 446.199, the SKUs' 56.531) alone on its view
        java.util.regex.Pattern threeDecimals = java.util.regex.Pattern.compile("(?m)^\\d+\\.\\d{3}$");
        waitUntil("quantities with three decimals", () -> threeDecimals.matcher(visibleTexts(detail)).find());
        checkScreen(detail, "bill-detail-decimals");
    }

    /** The same page lists the chosen industry's parameters (609), not the system settings. */
    @Test
    public void industryParametersAreTheChosenIndustrys() {
        // Reaches the main screen first, as the other tests do, before starting the industry page
        // directly.
        main();
        IndustrySubmitBean chosen = new IndustrySubmitBean();
        chosen.industryId = "3";
        // The chosen industry id "3" is what the asserted titles below echo, as in 行业名称3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndustrySettingActivity.class)
                .putExtra("INDUSTRY_SUBMIT_BEAN_TAG", chosen);
        IndustrySettingActivity screen = Robolectric.buildActivity(IndustrySettingActivity.class, intent).setup().get();
        SettingsAdapter rows = field(page(screen, SettingsFragment.class), "adapter");
        waitUntil("the parameters (609)", () -> rows.getItemCount() > 0);
        assertEquals("行业名称3", rows.getItems().get(0).title);
        assertEquals("行业名称3商品", row(rows, "经营品类").getValue());
    }

    /** 更多 → 其他: the page opens under its title (its sections hold nothing yet, see README). */
    @Test
    public void other() {
        MainActivity main = main();
        tile(main, R.string.other);
        OtherActivity screen = nextActivity(OtherActivity.class);
        // page is called only to find the fragment on the screen; its result is not used.
        page(screen, OtherFragment.class);
        assertTrue(visibleTexts(screen).contains(text(R.string.other)));
        checkScreen(screen, "other");
    }

    /** 关于我们 (no launcher in the app): 检查更新 opens the download address. */
    @Test
    public void aboutAndUpdate() {
        // A bare Activity serves as the caller, since no screen in the app opens the about page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AboutActivity.launch(host);
        AboutActivity screen = nextActivity(AboutActivity.class);
        page(screen, UpdateFragment.class);
        assertTrue(visibleTexts(screen).contains("版本"));
        checkScreen(screen, "about");
        screen.findViewById(R.id.updateLL).performClick();
        // The update tap starts an activity; Robolectric records its intent so the test can check
        // the action and address.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith(".apk"));
    }

    /** The privacy dialog's 查看 opens the privacy page. */
    @Test
    public void webPagePrivacy() {
        LoginActivity login = startToLogin();
        waitUntil("the privacy dialog", () -> dialog() != null);
        pick("查看");
        WebActivity screen = nextActivity(WebActivity.class);
        WebFragmentBinding binding = field(page(screen, WebFragment.class), "binding");
        // The shadow of the WebView reports the last URL it was asked to load.
        assertEquals("https://api.backend.example/privacy.html", shadowOf((WebView) binding.webView).getLastLoadedUrl());
        checkScreen(screen, "web-privacy");
    }

    /** A bill's 操作记录 opens its log page (742): the host, a slash, then the answered path. */
    @Test
    public void webPageBillLog() {
        MainActivity main = main();
        BillDetailActivity detail = billDetail(main);
        // The bill's id is read from the detail fragment's binding, because the log address ends
        // with it as businessId.
        String id = ((app.binding2.BillDetailFragmentBinding) field(page(detail, app.bill2.BillDetailFragment.class), "binding")).getBill().getId();
        detail.findViewById(R.id.recordLL).performClick();
        WebActivity screen = nextActivity(WebActivity.class);
        WebFragmentBinding binding = field(page(screen, WebFragment.class), "binding");
        assertEquals("https://api.backend.example/saas/sys-log/bill-log.html?businessId=" + id,
                shadowOf((WebView) binding.webView).getLastLoadedUrl());
        checkScreen(screen, "web-bill-log");
    }

    /**
     * 更多 → the shop header: the form edits a copy (the header keeps the old name until saved), an
     * empty name is refused, a saved name reaches the header.
     */
    @Test
    public void storeEditSaveAndEmptyName() {
        MainActivity main = main();
        tab(main, "更多");
        // Waits until both the cached shop exists and the more tab shows its name, so the form
        // below starts from loaded data.
        waitUntil("the shop", () -> SystemConfigData.getShop() != null
                && visibleTexts(moreTab(main).requireView()).contains("所属门店0"));
        // The cached shop object is kept so the test can show that editing the form leaves it
        // untouched.
        StoreBean cached = SystemConfigData.getShop();
        moreTab(main).requireView().findViewById(R.id.storeLL).performClick();
        StoreActivity screen = nextActivity(StoreActivity.class);
        StoreFragmentBinding binding = field(page(screen, StoreFragment.class), "binding");
        android.widget.EditText name = firstEditText(binding.getRoot());
        assertEquals("所属门店0", name.getText().toString());

        name.setText("");
        // Clearing the field does not reach the cached shop, which proves the form works on a
        // copy.
        assertEquals("所属门店0", cached.getStoreName());
        screen.findViewById(R.id.rightTV).performClick();
        waitUntil("the refusal", () -> dialogShows(text(R.string.store_name_hint)));
        // The refusal is dismissed so later dialog() calls do not find it again.
        dialog().dismiss();

        name.setText("新门店");
        assertEquals("所属门店0", SystemConfigData.getShop().getStoreName());
        // The area picker is only opened and closed, so the area sent on saving stays as loaded.
        screen.findViewById(R.id.areaLL).performClick();
        waitUntil("the area picker", () -> dialog() != null);
        dialog().dismiss();
        checkScreen(screen, "store");
        screen.findViewById(R.id.rightTV).performClick();
        waitUntil("the answer", () -> dialogShows(text(R.string.store_submit_success)));
        // Only after the success answer does the cached shop carry the new name.
        assertEquals("新门店", SystemConfigData.getShop().getStoreName());
    }

    /** 往来单位 → a client → 商品销售: sort by amount, another date range, a product filter. */
    @Test
    public void clientProductSales() {
        MainActivity main = main();
        tab(main, "往来单位");
        StatementActivity statement = openClientReport(main);
        ClientReportFragment report = page(statement, ClientReportFragment.class);
        // A one-element array lets the lambda below store the fragment it finds, since a lambda
        // may not assign a local variable.
        DradaRiaFragment[] sales = new DradaRiaFragment[1];
        waitUntil("the sales page", () -> {
            // The tab is clicked on each try because the report's child pages may not exist yet.
            clickText(statement.getWindow().getDecorView(), "商品销售");
            for (Fragment f : report.getChildFragmentManager().getFragments()) {
                // The report's fragment manager holds other pages as well, so only a sales
                // fragment with a view that is visible is taken.
                if (f instanceof DradaRiaFragment && f.getView() != null && f.isVisible()) sales[0] = (DradaRiaFragment) f;
            }
            return sales[0] != null;
        });
        SaleProductAdapter rows = field(sales[0], "saleAdapter");
        DradaRiaViewModel model = field(sales[0], "viewModel");
        waitUntil("the sales (673)", () -> rows.getItemCount() > 0);
        // Today is taken once so the 30-day check compares against the same day the filter used.
        String today = DateUtil.today();

        View page = sales[0].requireView();
        page.findViewById(R.id.moneyTab).performClick();
        // After the amount tab is tapped, the first row's sortTag becomes 4.
        waitUntil("the amount order", () -> rows.getItems().get(0).sortTag == 4);
        page.findViewById(R.id.dateLL).performClick();
        pick("近30天");
        waitUntil("the 30 day range", () -> DateUtil.minusThirtyDays(today).equals(model.getFilterParams().dateBegin));

        page.findViewById(R.id.filterIV).performClick();
        FilterActivity filterActivity = nextActivity(FilterActivity.class);
        ProductFilterFragment filter = page(filterActivity, ProductFilterFragment.class);
        com.welbelor.jdxs.database.entity.ProductIndexEntity product = new com.welbelor.jdxs.database.entity.ProductIndexEntity();
        product.setP_id("p3");
        product.setName("商品名称3");
        // Hands the filter a picked product through onActivityResult, as the product picker's
        // answer would arrive, without opening the picker.
        filter.onActivityResult(10015, 10015, new Intent().putExtra("OBJECT_TAG", product));
        filter.requireView().findViewById(R.id.sureTV).performClick();
        // handBack returns the filter screen's result to the statement screen, which applies the
        // product to the sales model.
        handBack(statement, filterActivity);
        assertEquals("p3", model.getFilterParams().productId);
        waitUntil("the filtered sales", () -> rows.getItemCount() > 0);
        // the sales page (the report's header above it is the finance part's)
        checkScreen(sales[0].requireView(), "client-product-sales");
    }

    /** 往来单位 tab → the first client row → its report. */
    private static StatementActivity openClientReport(MainActivity main) {
        // AppTestSupport's tab, not PrintTest's, picks the client list among the main fragment's
        // pages.
        client.ClientListFragment clients = com.welbelor.jdxs.AppTestSupport.tab(page(main, app.main.MainFragment.class), client.ClientListFragment.class);
        app.binding2.ClientFragmentBinding binding = field(clients, "binding");
        // The adapter can be absent at first, so its presence is checked before its count.
        waitUntil("the clients", () -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0);
        tapRow(binding.recyclerView, 0);
        return nextActivity(StatementActivity.class);
    }

    /** 更多 → 邀请员工 hands WeChat the invite link (726); 客服 opens the support chat only on a WeChat that supports it. */
    @Test
    public void weChatShareInviteAndSupport() throws Exception {
        // WeChat is installed before the main screen starts, so the app finds it when the tiles
        // are tapped.
        installWeChat();
        MainActivity main = main();
        tile(main, R.string.invite_employee);
        // toWeChat returns what the app handed WeChat, which must carry the invite link's
        // versionCode.
        assertTrue(toWeChat().contains("versionCode=0.01"));
        // the support chat needs WeChat to report a support level; the stand-in app reports none,
        // so the tap hands WeChat nothing
        tile(main, R.string.customer_service);
        // Pending main-thread work runs first, so an activity the tap might start would already be
        // recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        checkScreen(main, "more-wechat");
    }

    /** The list test page (no launcher) shows the kept bills; a bill row folds its products. */
    @Test
    public void listTestRowsFold() {
        main();
        BillBean bill = new BillBean();
        bill.setBillType(10);
        bill.setBillNo("XS-0001");
        // The bill is stored on a separate thread that is joined before going on, so it is in the
        // database when the list page loads.
        Thread store = new Thread(() -> BillData.getInstance().insertBills(new ArrayList<>(Collections.singletonList(bill))));
        store.start();
        try {
            store.join();
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of letting it continue without the stored
            // bill.
            throw new AssertionError(e);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity starts the list test page, as nothing in the app opens it.
        host.startActivity(new Intent(host, ListTestActivity.class));
        ListTestActivity screen = nextActivity(ListTestActivity.class);
        ListTestAdapter rows = field(page(screen, ListTestFragment.class), "adapter");
        waitUntil("the bill rows", () -> rows.getItemCount() > 0);
        checkScreen(screen, "list-test");
        waitUntil("the bill number", () -> clickText(screen.getWindow().getDecorView(), "XS-0001"));
        // Tapping the bill number folds the row, so the first row's bill ends with isOpened false.
        waitUntil("the bill folded", () -> !rows.getItems().get(0).getBill().isOpened);
    }

    /** The sale order detail's 操作记录 joins the host and the answered path (742) the same way. */
    @Test
    public void orderDetailLogOpensTheLogPage() {
        main();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.welbelor.jdxs.module.bill.detail.order.BillOrderDetailActivity.class).putExtra("BILL_ID_TAG", "14-2-1");
        Activity detail = Robolectric.buildActivity(
                com.welbelor.jdxs.module.bill.detail.order.BillOrderDetailActivity.class, intent).setup().get();
        // detail is held as a plain Activity, so it is cast to FragmentActivity for page to reach
        // its fragment.
        app.binding2.BillOrderDetailBinding binding = field(page((androidx.fragment.app.FragmentActivity) detail,
                app.billdetail.BillDetailFragment.class), "binding");
        // The click waits for the loaded order, because the log address is built from the bill's
        // id.
        waitUntil("the order", () -> binding.getBill() != null);
        detail.findViewById(R.id.recordLL).performClick();
        WebActivity screen = nextActivity(WebActivity.class);
        WebFragmentBinding web = field(page(screen, WebFragment.class), "binding");
        assertEquals("https://api.backend.example/saas/sys-log/bill-log.html?businessId=" + binding.getBill().getId(),
                shadowOf((WebView) web.webView).getLastLoadedUrl());
    }
}
