package rest;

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
}
