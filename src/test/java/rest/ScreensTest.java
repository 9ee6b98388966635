package rest;

import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.webkit.WebView;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.sale.SaleProductBean;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.main.client.statement.StatementActivity;
import com.welbelor.jdxs.module.main.client.statement.filter.FilterActivity;
import app.client.report.ClientReportFragment;
import app.dradaria.DradaRiaFragment;
import app.dradaria.DradaRiaViewModel;
import app.dradaria.SaleProductAdapter;
import app.filter2.ProductFilterFragment;
import app.util.DateUtil;
import app.util.GsonUtils;
import app.util.MenuPermissionHolder;
import java.util.Collections;
import java.util.List;
import org.robolectric.Robolectric;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.module.print.cloud.RenveMexSettingActivity;
import com.welbelor.jdxs.module.print.cloud.preview.RenveMexPreviewActivity;
import com.welbelor.jdxs.module.web.WebActivity;
import com.welbelor.jdxs.test.ListTestActivity;
import com.welbelor.jdxs.module.about.AboutActivity;
import com.welbelor.jdxs.module.other.OtherActivity;
import com.welbelor.jdxs.module.setting.SettingActivity;
import com.welbelor.jdxs.module.store.StoreActivity;

import com.welbelor.jdxs.database.repository.SystemConfigData;

import net.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.SystemSettingApi;
import app.bill.BillTypes;
import app.binding2.RenveMexPreviewBinding;
import app.binding2.WebFragmentBinding;
import app.renvemex.RenveMexSettingAdapter;
import app.settings.SettingsAdapter;
import test.ListTestFragment;
import web.WebFragment;
import app.settings.SettingsFragment;
import app.update.UpdateFragment;
import other.OtherFragment;
import store.StoreFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void systemSettingsListTheConfigs() {
        Activity main = PrintTest.host();
        // the system settings the app loads after login (665)
        SystemSettingApi.create().loadBasicSetting(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String error) {
            }
        });
        waitUntil("the system settings", () -> SystemConfigData.getConfig() != null);
        main.startActivity(new Intent(main, SettingActivity.class));
        SettingsFragment settings = page(nextActivity(SettingActivity.class), SettingsFragment.class);
        SettingsAdapter adapter = field(settings, "adapter");
        waitUntil("the settings list", () -> adapter.getItemCount() > 0);
    }

    @Test
    public void otherPageOpensFromItsTile() {
        Activity main = PrintTest.host();
        main.startActivity(new Intent(main, OtherActivity.class));
        OtherActivity other = nextActivity(OtherActivity.class);
        page(other, OtherFragment.class);
        assertTrue(visibleTexts(other).contains(text(R.string.other)));
    }

    @Test
    public void aboutUpdateOpensTheDownloadAddress() {
        Activity main = PrintTest.host();
        AboutActivity.launch(main);
        UpdateFragment about = page(nextActivity(AboutActivity.class), UpdateFragment.class);
        about.requireView().findViewById(R.id.updateLL).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith(".apk"));
    }

    @Test
    public void storeFormSubmits() {
        Activity main = PrintTest.host();
        StoreActivity.start(main);
        StoreFragment store = page(nextActivity(StoreActivity.class), StoreFragment.class);
        store.requireView().findViewById(R.id.rightTV).performClick();
        waitUntil("the answer", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(text(R.string.store_submit_success)));
    }

    @Test
    public void cloudPrinterSetupIsImportedAndUsedByThePreview() {
        Activity host = PrintTest.host();
        RenveMexSettingActivity.open(host);
        app.renvemex.RenveMexFragment settings =
                page(nextActivity(RenveMexSettingActivity.class), app.renvemex.RenveMexFragment.class);
        Intent scan = new Intent().putExtra("RESULT_BARCODE",
                "{\"ip\":\"192.168.1.9\",\"port\":\"8080\",\"xsckd\":\"sale.fr3\"}");
        settings.onActivityResult(116, Activity.RESULT_OK, scan);
        RenveMexSettingAdapter rows = field(settings, "adapter");
        waitUntil("the template rows", () -> rows.getItemCount() > 0);

        BillBean bill = new BillBean();
        bill.setBillType(10);
        RenveMexPreviewActivity.open(host, bill);
        app.velvafen.RenveMexFragment preview =
                page(nextActivity(RenveMexPreviewActivity.class), app.velvafen.RenveMexFragment.class);
        RenveMexPreviewBinding binding = field(preview, "binding");
        waitUntil("the saved address and template", () -> binding.getEntity() != null
                && "192.168.1.9".equals(binding.getEntity().getPrinterIp())
                && "sale.fr3".equals(binding.getEntity().getFileName()));

        // pick a template of this bill type from the printer's list (735)
        String template = BillTypes.billTypeName(10) + "-测试1";
        binding.getRoot().findViewById(R.id.modelSelectRL).performClick();
        waitUntil("the template menu", () -> ShadowDialog.getLatestDialog() != null
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), template));
        waitUntil("the picked template", () -> template.equals(binding.getEntity().getFileName()));

        binding.getRoot().findViewById(R.id.printBut).performClick();
        waitUntil("the print answer (736)", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成功"));
    }

    @Test
    public void webPageLoadsTheAddress() {
        Activity host = PrintTest.host();
        WebActivity.start(host, "https://example.com/log");
        WebFragment web = page(nextActivity(WebActivity.class), WebFragment.class);
        WebFragmentBinding binding = field(web, "binding");
        assertEquals("https://example.com/log", shadowOf((WebView) binding.webView).getLastLoadedUrl());
    }

    @Test
    public void listTestPageOpens() {
        Activity host = PrintTest.host();
        host.startActivity(new Intent(host, ListTestActivity.class));
        page(nextActivity(ListTestActivity.class), ListTestFragment.class);
    }

    @Test
    public void clientProductSalesListSortsAndFilters() {
        PrintTest.host();
        UserEntity user = UserData.getUser();
        // the client report's sales page needs its menu code
        user.setMenus(GsonUtils.toJsonShared(new ListStringBean(Collections.singletonList("20012004"))));
        UserData.getInstance().updateUser(user);
        MenuPermissionHolder.clearInstance();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClientBean client = new ClientBean();
        client.setId("c1");
        client.setName("张三");
        client.setType(1);
        StatementActivity.start(host, client);
        StatementActivity statement = nextActivity(StatementActivity.class);
        ClientReportFragment report = page(statement, ClientReportFragment.class);
        DradaRiaFragment[] sales = new DradaRiaFragment[1];
        waitUntil("the sales page", () -> {
            for (Fragment f : report.getChildFragmentManager().getFragments()) {
                if (f instanceof DradaRiaFragment && f.getView() != null) {
                    sales[0] = (DradaRiaFragment) f;
                }
            }
            return sales[0] != null;
        });
        SaleProductAdapter rows = field(sales[0], "saleAdapter");
        DradaRiaViewModel model = field(sales[0], "viewModel");
        waitUntil("the sales (673)", () -> rows.getItemCount() == 20);
        String today = DateUtil.today();
        assertEquals(DateUtil.minusSevenDays(today), model.getFilterParams().dateBegin);

        // the amount tab sorts the loaded rows
        View page = sales[0].requireView();
        page.findViewById(R.id.moneyTab).performClick();
        waitUntil("the amount order", () -> rows.getItems().get(0).sortTag == 4);
        List<SaleProductBean> sorted = rows.getItems();
        for (int i = 1; i < sorted.size(); i++) {
            assertTrue(sorted.get(i - 1).compareTo(sorted.get(i)) <= 0);
        }

        // another date range reloads
        page.findViewById(R.id.dateLL).performClick();
        waitUntil("the date menu", () -> ShadowDialog.getLatestDialog() != null
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "近30天"));
        waitUntil("the 30 day range", () -> DateUtil.minusThirtyDays(today).equals(model.getFilterParams().dateBegin));

        // a product picked on the filter screen comes back to the page
        page.findViewById(R.id.filterIV).performClick();
        FilterActivity filterActivity = nextActivity(FilterActivity.class);
        ProductFilterFragment filter = page(filterActivity, ProductFilterFragment.class);
        ProductIndexEntity product = new ProductIndexEntity();
        product.setP_id("p3");
        product.setName("商品名称3");
        filter.onActivityResult(10015, 10015, new Intent().putExtra("OBJECT_TAG", product));
        filter.requireView().findViewById(R.id.sureTV).performClick();
        shadowOf(statement).receiveResult(filterActivity.getIntent(),
                shadowOf(filterActivity).getResultCode(), shadowOf(filterActivity).getResultIntent());
        assertEquals("p3", model.getFilterParams().productId);
        assertEquals("c1", model.getFilterParams().customerId);
    }
}
