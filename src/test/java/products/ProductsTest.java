package products;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.firstEditText;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.storeMenus;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import com.welbelor.jdxs.database.LocalRepository;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import search.ProductSearchAdapter;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.delivery.DeliveryActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import android.widget.EditText;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.SpusBean;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;
import com.welbelor.jdxs.module.product.create.price.PriceActivity;
import app.product.edit.ProductCreateFragment;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import com.welbelor.jdxs.module.image.crop.CropActivity;
import java.util.Arrays;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.classify.ClassifyActivity;
import com.welbelor.jdxs.module.image.ImageActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.product.create.ProductActivity;
import com.welbelor.jdxs.module.product.detail.ProductDetailActivity;
import com.welbelor.jdxs.module.product.report.ReportActivity;
import com.welbelor.jdxs.module.product.search.SearchActivity;
import com.welbelor.jdxs.module.product.create.spu.SpuActivity;
import com.welbelor.jdxs.module.product.create.unit.UnitActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.classify.ClassifyFragment;
import app.classify.FirstLevelAdapter;
import app.image.preview.ImagePickerHelper;
import app.image.preview.ImagePreviewFragment;
import app.product.edit.ProductEditFragment;
import app.productdetail.ProductDetailFragment;
import app.binding2.HomeSearchFragmentBinding;
import product.feature.ProductFeatureAdapter;
import product.image.ImageListAdapter;
import product.feature.ProductFeatureFragment;
import search.ProductSearchFragment;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    private static Activity login() {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        return nextActivity(MainActivity.class);
    }

    private static File pngOf(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        return bitmap;
    }

    private static Dialog latestDialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Hands an activity's result back to the screen that started it for a result. */
    private static void returnResult(Activity caller, Intent started, Activity callee) {
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Types into the latest input dialog (null: leaves it) and presses its right button. */
    private static Dialog answerDialog(String text) {
        Dialog dialog = latestDialog();
        if (text != null) {
            firstEditText(dialog.getWindow().getDecorView()).setText(text);
        }
        dialog.findViewById(R.id.rightTV).performClick();
        return dialog;
    }

    /** The editor's base-info page (a child page of its edit page). */
    private static ProductCreateFragment base(ProductActivity editor) {
        ProductEditFragment edit = page(editor, ProductEditFragment.class);
        waitUntil("base page", () -> {
            ProductCreateFragment base = field(edit, "baseFragment");
            return base != null && base.getView() != null;
        });
        return field(edit, "baseFragment");
    }

    /** The product editor for product 11111 as the detail page opens it, loaded. */
    private static ProductActivity editor(Activity main) {
        ProductActivity.open(main, "11111");
        ProductActivity editor = nextActivity(ProductActivity.class);
        page(editor, ProductEditFragment.class);
        waitUntil("editor loaded", () -> visibleTexts(editor).contains("商品名称1"));
        return editor;
    }

    /** Job 5 then 1: the detail page loads the product (682); its edit button opens the editor. */
    @Test
    public void detailShowsProductAndEditOpensEditor() {
        Activity main = login();
        ProductDetailActivity.open(main, "11111");
        ProductDetailActivity detail = nextActivity(ProductDetailActivity.class);
        page(detail, ProductDetailFragment.class);
        waitUntil("product name", () -> visibleTexts(detail).contains("商品名称1"));

        detail.findViewById(R.id.editIV).performClick();
        ProductActivity editor = nextActivity(ProductActivity.class);
        page(editor, ProductEditFragment.class);
        waitUntil("editor loaded", () -> visibleTexts(editor).contains("商品名称1"));

        // Back with nothing changed closes the editor at once (no loop through onBackPressed).
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    /**
     * Job 1 with 10: the report's menu opens the editor (682); a picked image goes through the crop
     * screen; save uploads it (624) and saves (625); the report header shows the saved product.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editorSavesPickedImageAndReturnsProduct() throws Exception {
        Activity main = login();
        storeMenus("100103");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        ProductBean product = new ProductBean();
        product.setId("11111");
        ReportActivity.open(main, product);
        ReportActivity report = nextActivity(ReportActivity.class);
        page(report, product.main.ProductDetailFragment.class);
        report.findViewById(R.id.right2IV).performClick();
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), "编辑"));
        Intent edit = shadowOf(report).getNextStartedActivityForResult().intent;
        ProductActivity editor = Robolectric.buildActivity(ProductActivity.class, edit).setup().get();
        page(editor, ProductEditFragment.class);
        waitUntil("editor loaded", () -> visibleTexts(editor).contains("商品名称1"));
        ProductCreateFragment base = base(editor);
        ((TextView) field(field(base, "binding"), "nameET")).setText("新名称");

        base.onIndexedItem(R.id.addCL, null);
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        File picked = pngOf(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), "picked.png");
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, null);
        java.util.List<String> images = ((ImageListAdapter) field(base, "imageAdapter")).getItems();
        assertTrue(images.get(images.size() - 1).contains("android/local/images"));

        editor.findViewById(R.id.rightTV).performClick();
        waitUntil("saved", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成功"));
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil("editor closed", editor::isFinishing);
        ProductBean saved = (ProductBean) shadowOf(editor).getResultIntent().getSerializableExtra("OBJECT_TAG");
        assertEquals("新名称", saved.getName());
        assertTrue(saved.getOtherImageUrls().length() > 0 && !saved.getOtherImageUrls().contains("android/local"));

        returnResult(report, edit, editor);
        waitUntil("report header", () -> visibleTexts(report).contains("新名称"));
    }

    /**
     * Job 2: the editor's unit row opens the unit editor; a new unit (617) made the default unit
     * comes back to the editor.
     */
    @Test
    public void unitEditorAddsDefaultUnitForEditor() {
        ProductActivity editor = editor(login());
        ProductCreateFragment base = base(editor);
        editor.findViewById(R.id.row3LL).performClick();
        Intent start = shadowOf(editor).getNextStartedActivityForResult().intent;
        UnitActivity units = Robolectric.buildActivity(UnitActivity.class, start).setup().get();
        product.price2.ProductPriceFragment page = page(units, product.price2.ProductPriceFragment.class);
        waitUntil("units", () -> {
            java.util.Map<String, ?> map = field(page, "unitMap");
            return map != null && map.size() > 1;
        });
        units.findViewById(R.id.unit1ET).performClick();
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), "+ 新增单位"));
        answerDialog("箱");
        waitUntil("unit added", () -> "id".equals(((PriceBean) field(page, "price1")).getUnitId()));
        units.findViewById(R.id.defaultUnit1LL).performClick();
        units.findViewById(R.id.rightTV).performClick();
        assertTrue(units.isFinishing());

        returnResult(editor, start, units);
        ProductBean edited = field(base, "product");
        assertEquals("id", edited.getGeneralUnitId());
        assertEquals("新增的单位", edited.getPricesTemp().get(0).unitName);
    }

    /**
     * Job 3: on the SPU page (622, 623) a long press enters edit mode; a feature is added (636),
     * renamed (637), a group renamed (751) and a feature deleted (638); a picked feature goes back
     * to the editor.
     */
    @Test
    public void spuFeaturesEditAndReturnToEditor() {
        ProductActivity editor = editor(login());
        ProductCreateFragment base = base(editor);
        editor.findViewById(R.id.row7LL).performClick();
        Intent start = shadowOf(editor).getNextStartedActivityForResult().intent;
        SpuActivity spu = Robolectric.buildActivity(SpuActivity.class, start).setup().get();
        ProductFeatureFragment page = page(spu, ProductFeatureFragment.class);
        ProductFeatureAdapter adapter = field(page, "adapter");
        waitUntil("features", () -> adapter.getItemCount() > 0);
        java.util.List<SkuItemBean> items = adapter.getItems();
        // Rows: group SKU1 at 0, its twenty features at 1..20, its add button at 21.
        assertTrue(items.get(21).isAdd);

        page.onIndexedItem(0, 0);
        page.onIndexedItem(R.id.itemAddTV, 21);
        answerDialog("红色");
        waitUntil("added (636)", () -> "红色".equals(items.get(21).getLabel()));
        page.onIndexedItem(R.id.itemCL, 21);
        answerDialog("深红");
        waitUntil("renamed (637)", () -> "深红".equals(items.get(21).getLabel()));
        page.onIndexedItem(R.id.constraint, 0);
        answerDialog("颜色");
        waitUntil("group renamed (751)", () -> "颜色".equals(items.get(0).getLabel()));
        SkuItemBean doomed = items.get(1);
        page.onIndexedItem(R.id.deleteIV, 1);
        answerDialog(null);
        waitUntil("deleted (638)", () -> !items.contains(doomed));

        spu.findViewById(R.id.rightTV).performClick();
        page.onIndexedItem(R.id.itemCL, 20);
        assertTrue(items.get(20).isSelected);
        spu.findViewById(R.id.rightTV).performClick();
        assertTrue(spu.isFinishing());
        returnResult(editor, start, spu);
        ProductBean edited = field(base, "product");
        assertTrue(edited.tempSkuBeans.get(0).getDictItems().contains(items.get(20)));
    }

    /**
     * Job 4: the SKU price grid: batch fill copies to the other unit by its rate, clear empties all,
     * the rate copy can be switched off; save hands the prices back to the editor.
     */
    @Test
    public void priceGridBatchFillClearAndReturn() {
        ProductActivity editor = editor(login());
        ProductCreateFragment base = base(editor);
        ProductBean edited = field(base, "product");
        PriceBean piece = new PriceBean();
        piece.setUnitId("u1");
        piece.unitName = "个";
        piece.setUnitRate("1");
        PriceBean box = new PriceBean();
        box.setUnitId("u12");
        box.unitName = "箱";
        box.setUnitRate("12");
        box.setUnitType(1);
        edited.setPricesTemp(new java.util.ArrayList<>(Arrays.asList(piece, box)));
        editor.findViewById(R.id.row8LL).performClick();
        Intent start = shadowOf(editor).getNextStartedActivityForResult().intent;
        PriceActivity prices = Robolectric.buildActivity(PriceActivity.class, start).setup().get();
        product.price.ProductPriceFragment page = page(prices, product.price.ProductPriceFragment.class);
        java.util.List<com.welbelor.jdxs.bean.product.PriceMapBean> maps = field(page, "priceMaps");
        if (!((app.binding2.ProductCreatePriceFragmentBinding) field(page, "binding")).isPriceEnabled()) {
            prices.findViewById(R.id.scaleLL).performClick();
        }

        prices.findViewById(R.id.batchEntryTV).performClick();
        Dialog batch = latestDialog();
        ((EditText) field(field(field(page, "copyDialog"), "binding"), "originalPriceET")).setText("2.5");
        batch.findViewById(R.id.rightTV).performClick();
        assertEquals("2.5", maps.get(0).list.get(0).originalPriceString);
        assertEquals("30", maps.get(1).list.get(0).originalPriceString);

        prices.findViewById(R.id.rightTV).performClick();
        answerDialog(null);
        assertEquals("", maps.get(1).list.get(0).originalPriceString);

        prices.findViewById(R.id.scaleLL).performClick();
        prices.findViewById(R.id.batchEntryTV).performClick();
        Dialog again = latestDialog();
        ((EditText) field(field(field(page, "copyDialog"), "binding"), "originalPriceET")).setText("3");
        again.findViewById(R.id.rightTV).performClick();
        assertEquals("", maps.get(1).list.get(0).originalPriceString);

        prices.findViewById(R.id.right2TV).performClick();
        returnResult(editor, start, prices);
        assertEquals(2, edited.getPricesSkuTemp().size());
        assertEquals("3", edited.getPricesSkuTemp().get(0).originalPriceString);
    }

    /** Job 5: the detail page's share button loads the QR code (717) into the share poster. */
    @Test
    public void detailSharesProductWithQrCode() {
        Activity main = login();
        ProductDetailActivity.open(main, "11111");
        ProductDetailActivity detail = nextActivity(ProductDetailActivity.class);
        page(detail, ProductDetailFragment.class);
        waitUntil("product name", () -> visibleTexts(detail).contains("商品名称1"));
        detail.findViewById(R.id.shareIV).performClick();
        waitUntil("share poster", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.barcodeIV) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(share.getWindow().getDecorView()).contains("商品名称1"));
        assertNotNull(((ImageView) share.findViewById(R.id.barcodeIV)).getDrawable());
    }

    /**
     * Job 6: the report page's menu takes the product offline (676), online through the SKU dialog
     * (675, 677) and deletes it (614); its bottom buttons start sale, buy and (after a client pick)
     * delivery.
     */
    @Test
    public void reportMenuAndBottomButtons() {
        Activity main = login();
        storeMenus("100121", "100122", "100102", "40011000", "40022000", "40030100");
        ProductBean start = new ProductBean();
        start.setId("11111");
        ReportActivity.open(main, start);
        ReportActivity report = nextActivity(ReportActivity.class);
        product.main.ProductDetailFragment page = page(report, product.main.ProductDetailFragment.class);
        waitUntil("loaded (682)", () -> "商品名称1".equals(((ProductBean) field(page, "product")).getName()));
        assertEquals(1, ((ProductBean) field(page, "product")).getOnlineStatus());

        report.findViewById(R.id.right2IV).performClick();
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), "下架"));
        waitUntil("offline (676)", () -> ((ProductBean) field(page, "product")).getOnlineStatus() == 0);
        report.findViewById(R.id.right2IV).performClick();
        Dialog menu = latestDialog();
        assertTrue(clickText(menu.getWindow().getDecorView(), "上架"));
        waitUntil("SKU stock dialog (675)", () -> ShadowDialog.getLatestDialog() != menu && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        waitUntil("online (677)", () -> ((ProductBean) field(page, "product")).getOnlineStatus() == 1);

        String[][] buttons = {{"销售出库", BillSaleActivity.class.getName()}, {"采购入库", BillBuyActivity.class.getName()},
                {"发货", ClientActivity.class.getName()}};
        Intent started = null;
        for (String[] button : buttons) {
            assertTrue(button[0], clickText(report.getWindow().getDecorView(), button[0]));
            started = shadowOf(report).getNextStartedActivityForResult().intent;
            assertEquals(button[1], started.getComponent().getClassName());
        }
        ClientBean client = new ClientBean();
        client.setId("c1");
        shadowOf(report).receiveResult(started, 10015, new Intent().putExtra("OBJECT_TAG", client));
        assertEquals(DeliveryActivity.class.getName(),
                shadowOf(report).getNextStartedActivityForResult().intent.getComponent().getClassName());

        report.findViewById(R.id.right2IV).performClick();
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), "删除"));
        answerDialog(null);
        waitUntil("deleted (614), page closed", report::isFinishing);
    }

    /**
     * Job 7: in select mode a pick from the local product index (613) is returned and kept in the
     * history; in plain mode its history tag opens the report.
     */
    @Test
    public void searchPickReturnsProductAndHistoryOpensReport() {
        Activity main = login();
        SearchActivity select = Robolectric.buildActivity(SearchActivity.class,
                new Intent(main, SearchActivity.class).putExtra("PRODUCT_SELECT_TAG", 1)).setup().get();
        ProductSearchFragment page = page(select, ProductSearchFragment.class);
        ProductSearchAdapter adapter = field(page, "adapter");
        waitUntil("index hits", () -> {
            adapter.getFilter().filter("Product商品名称7");
            return adapter.getCount() > 0;
        });
        HomeSearchFragmentBinding binding = field(page, "binding");
        View row = adapter.getView(0, null, new android.widget.FrameLayout(select));
        String name = ((ProductIndexEntity) row.getTag()).getName();
        binding.searchInput.getOnItemClickListener().onItemClick(null, row, 0, 0);
        assertTrue(select.isFinishing());
        ProductIndexEntity picked = (ProductIndexEntity) shadowOf(select).getResultIntent().getSerializableExtra("OBJECT_TAG");
        assertEquals(name, picked.getName());
        waitUntil("history saved", () -> LocalRepository.getInstance().getKeyWord().contains(name));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(main, SearchActivity.class)).setup().get();
        page(search, ProductSearchFragment.class);
        waitUntil("history tag", () -> visibleTexts(search).contains(name));
        assertTrue(clickText(search.getWindow().getDecorView(), name));
        ReportActivity report = nextActivity(ReportActivity.class);
        page(report, product.main.ProductDetailFragment.class);
        assertTrue(visibleTexts(report).contains(name));
    }

    /** Job 8: product (618-621) and customer (630-633) categories: add, rename and delete in edit mode. */
    @Test
    public void classifyAddRenameDelete() {
        Activity main = login();
        for (int type : new int[]{1, 2}) {
            ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class,
                    new Intent(main, ClassifyActivity.class).putExtra("CLASSIFY_TAG", type)).setup().get();
            ClassifyFragment classify = page(activity, ClassifyFragment.class);
            waitUntil("categories", () -> {
                FirstLevelAdapter adapter = field(classify, "firstLevelAdapter");
                return adapter != null && adapter.getItemCount() > 0;
            });
            java.util.List<ClassifyBean> items = ((FirstLevelAdapter) field(classify, "firstLevelAdapter")).getItems();
            int size = items.size();
            classify.onIndexedItem(0, items.get(0));
            classify.onIndexedItem(R.id.itemAdd1TV, items.get(size - 1));
            answerDialog("新分类");
            waitUntil("added", () -> items.size() == size + 1);
            ClassifyBean added = items.get(size - 1);
            assertEquals("新分类", added.getName());

            classify.onIndexedItem(R.id.classifyCL, added);
            classify.onIndexedItem(R.id.classifyCL, added);
            Dialog rename = answerDialog("改名");
            waitUntil("renamed", () -> "改名".equals(added.getName()) && !rename.isShowing());

            classify.onIndexedItem(R.id.deleteIV, added);
            answerDialog(null);
            waitUntil("deleted", () -> !items.contains(added));
        }
    }

    /**
     * Job 9 from its caller: the editor's scan button opens the scanner; a QR code in a file picked
     * there fills the editor's barcode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editorScanFromPickedImageFillsBarcode() throws Exception {
        ProductActivity editor = editor(login());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProductCreateFragment base = base(editor);
        editor.findViewById(R.id.scanBarcodeIV).performClick();
        Intent scan = shadowOf(editor).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.findViewById(R.id.scanFile).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File file = pngOf(qrCode("6901234567892"), "code.png");
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil("scan result", capture::isFinishing);
        returnResult(editor, scan, capture);
        assertEquals("6901234567892", ((ProductBean) field(base, "product")).getBarCode());
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Job 1 rules: save stops on an empty name or empty codes; back with changes asks before closing. */
    @Test
    public void editorSaveRulesAndDiscardPrompt() {
        ProductActivity editor = editor(login());
        app.binding2.ProductCreateBaseBinding form = field(base(editor), "binding");
        TextView name = field(form, "nameET");
        name.setText("");
        editor.findViewById(R.id.rightTV).performClick();
        waitUntil("name rule", () -> dialogTexts().contains("名称不能为空"));
        latestDialog().dismiss();
        name.setText("商品名称1");
        form.searchEdit.setText("");
        form.codeEdit.setText("");
        editor.findViewById(R.id.rightTV).performClick();
        waitUntil("code rule", () -> dialogTexts().contains("条码和自编码不能为空"));
        latestDialog().dismiss();
        assertTrue(!editor.isFinishing());

        editor.onBackPressed();
        waitUntil("discard prompt", () -> dialogTexts().contains("确定关闭"));
        answerDialog(null);
        assertTrue(editor.isFinishing());
    }

    /**
     * Job 2 rules: a used product's rows are checked (748) and stay choosable when unused; save
     * needs a base unit, a unit on the default row and no unit twice.
     */
    @Test
    public void unitEditorRules() {
        Activity main = login();
        ProductBean used = new ProductBean();
        used.setId("11111");
        used.used = true;
        PriceBean row = new PriceBean();
        row.setUnitId("001");
        used.setPricesTemp(new java.util.ArrayList<>(Arrays.asList(row)));
        UnitActivity units = Robolectric.buildActivity(UnitActivity.class,
                new Intent(main, UnitActivity.class).putExtra("PRODUCT_UNIT_TAG", used)).setup().get();
        product.price2.ProductPriceFragment page = page(units, product.price2.ProductPriceFragment.class);
        waitUntil("units", () -> {
            java.util.Map<String, ?> map = field(page, "unitMap");
            return map != null && map.size() > 1;
        });
        assertTrue(!((PriceBean) field(page, "price1")).isUsed);
        ((PriceBean) field(page, "price1")).setUnitId(null);

        units.findViewById(R.id.rightTV).performClick();
        waitUntil("base unit rule", () -> dialogTexts().contains("请选择基本单位"));
        latestDialog().dismiss();
        units.findViewById(R.id.unit1ET).performClick();
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), "单位1"));
        units.findViewById(R.id.defaultUnit2LL).performClick();
        units.findViewById(R.id.rightTV).performClick();
        waitUntil("default unit rule", () -> dialogTexts().contains("默认单位设置有误"));
        latestDialog().dismiss();
        units.findViewById(R.id.unit21ET).performClick();
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), "单位1"));
        ((PriceBean) field(page, "price2")).setUnitRate("6");
        units.findViewById(R.id.rightTV).performClick();
        waitUntil("repeat rule", () -> dialogTexts().contains("单位名称重复"));
        assertTrue(!units.isFinishing());
    }

    /**
     * Job 3 rules: for a used product, dropping a priced feature asks whether its SKU is used (749)
     * and drops it when not; a third feature group is refused.
     */
    @Test
    public void spuSelectionRules() {
        Activity main = login();
        ProductBean used = new ProductBean();
        used.setIndustryCategoryCode("CODE1");
        used.used = true;
        SpusBean spus = new SpusBean();
        spus.setSpuValue("ID10");
        used.setSpus(new java.util.ArrayList<>(Arrays.asList(spus)));
        PriceBean price = new PriceBean();
        price.setItemIds("ID10");
        price.setSkuId("s1");
        used.setPrices(new java.util.ArrayList<>(Arrays.asList(price)));
        SpuActivity spu = Robolectric.buildActivity(SpuActivity.class,
                new Intent(main, SpuActivity.class).putExtra("PRODUCT_SPU_TAG", used)).setup().get();
        ProductFeatureFragment page = page(spu, ProductFeatureFragment.class);
        ProductFeatureAdapter adapter = field(page, "adapter");
        waitUntil("features", () -> adapter.getItemCount() > 0);
        java.util.List<SkuItemBean> items = adapter.getItems();
        assertTrue(items.get(1).isSelected);
        page.onIndexedItem(R.id.itemCL, 1);
        waitUntil("dropped after 749", () -> !items.get(1).isSelected);

        // Groups: features of SKU1 at 1..20, SKU2 at 23..42, SKU3 at 45..64.
        page.onIndexedItem(R.id.itemCL, 2);
        page.onIndexedItem(R.id.itemCL, 23);
        page.onIndexedItem(R.id.itemCL, 45);
        assertTrue(items.get(2).isSelected && items.get(23).isSelected);
        assertTrue(!items.get(45).isSelected);
        waitUntil("group limit", () -> dialogTexts().contains("规格数量已达上限"));
    }

    /** Job 8 rules: the filter picker (type 3) leads with "全部" and a long press does not enter edit mode. */
    @Test
    public void classifyFilterModeCannotEdit() {
        Activity main = login();
        ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class,
                new Intent(main, ClassifyActivity.class).putExtra("CLASSIFY_TAG", 3)).setup().get();
        ClassifyFragment classify = page(activity, ClassifyFragment.class);
        waitUntil("categories", () -> {
            FirstLevelAdapter adapter = field(classify, "firstLevelAdapter");
            return adapter != null && adapter.getItemCount() > 0;
        });
        ClassifyBean all = ((FirstLevelAdapter) field(classify, "firstLevelAdapter")).getItem(0);
        assertEquals("全部", all.getName());
        classify.onIndexedItem(0, all);
        assertTrue(!(Boolean) field(classify, "editing"));
    }

    /** Job 9 rules: a picked image without a code is reported as not recognised and the scanner stays. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannerReportsUnreadableImage() throws Exception {
        Activity main = login();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(main, CaptureActivity.class)).setup().get();
        File file = pngOf(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), "blank.png");
        capture.onActivityResult(1337, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil("not recognised", () -> dialogTexts().contains("未能识别"));
        assertTrue(!capture.isFinishing());
    }

    /** Job 6: the report page shows the product and builds its three tabs. */
    @Test
    public void reportShowsProductWithTabs() {
        Activity main = login();
        ProductBean product = new ProductBean();
        product.setId("11111");
        product.setName("商品名称1");
        ReportActivity.open(main, product);
        ReportActivity report = nextActivity(ReportActivity.class);
        product.main.ProductDetailFragment page = page(report, product.main.ProductDetailFragment.class);
        waitUntil("name", () -> visibleTexts(report).contains("商品名称1"));
        ViewPager pager = ((app.binding2.ProductReportFragmentBinding) field(page, "binding")).viewPager;
        waitUntil("tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
    }

    /** Job 8: the product category tree (618) loads; the right button returns the pick. */
    @Test
    public void classifyPickReturnsCategory() {
        Activity main = login();
        Intent intent = new Intent(main, ClassifyActivity.class).putExtra("CLASSIFY_TAG", 1);
        ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class, intent).setup().get();
        ClassifyFragment classify = page(activity, ClassifyFragment.class);
        waitUntil("categories", () -> {
            FirstLevelAdapter adapter = field(classify, "firstLevelAdapter");
            return adapter != null && adapter.getItemCount() > 0;
        });
        activity.findViewById(R.id.rightTV).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getSerializableExtra("OBJECT_TAG") instanceof ClassifyBean);
    }

    /** Job 9: a QR code in a picked image file is decoded and handed back as RESULT_BARCODE. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannerDecodesPickedImage() throws Exception {
        Activity main = login();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(main, CaptureActivity.class)).setup().get();
        File file = pngOf(qrCode("6901234567892"), "code.png");
        capture.onActivityResult(1337, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil("scan result", capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("6901234567892", shadowOf(capture).getResultIntent().getStringExtra("RESULT_BARCODE"));
    }

    /** Job 7 with 9: the search page's scan button opens the scanner; its code fills the search box. */
    @Test
    public void searchTakesScannedCode() {
        Activity main = login();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(main, SearchActivity.class)).setup().get();
        ProductSearchFragment page = page(search, ProductSearchFragment.class);
        search.findViewById(R.id.scanIV).performClick();
        Intent scan = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(search).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("RESULT_BARCODE", "6901234567892"));
        HomeSearchFragmentBinding binding = field(page, "binding");
        assertEquals("6901234567892", binding.searchInput.getText().toString());
    }

    /** Job 9, camera path: a QR code in a preview frame of the (shadow) camera is handed back. */
    @Test
    public void scannerDecodesCameraFrame() throws Exception {
        Activity main = login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(main, CaptureActivity.class)).setup().get();
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.capture_preview)).getHolder());
        Point size = capture.getCameraManager().getPreviewSize();
        Bitmap code = qrCode("6901234567892");
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame[(y + 10) * size.x + x + 10] = (byte) (code.getPixel(x, y) == 0xff000000 ? 0 : 255);
            }
        }
        Camera camera = field(capture.getCameraManager(), "camera");
        shadowOf(camera).invokePreviewCallback(frame);
        waitUntil("scan result", capture::isFinishing);
        assertEquals("6901234567892", shadowOf(capture).getResultIntent().getStringExtra("RESULT_BARCODE"));
    }

    /** Job 10: the image viewer shows a local image file. */
    @Test
    public void imageViewerShowsLocalImage() throws Exception {
        Activity main = login();
        // Local images live where the picker puts them (…/android/local/images/…).
        File file = ImagePickerHelper.createImageFile(main);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageActivity.start(main, file.getAbsolutePath());
        ImageActivity viewer = nextActivity(ImageActivity.class);
        ImagePreviewFragment preview = page(viewer, ImagePreviewFragment.class);
        ViewPager pager = ((app.binding2.ImagePagerFragmentBinding) field(preview, "binding")).viewPager;
        waitUntil("image", () -> pager.getChildCount() > 0);
        ImageView image = (ImageView) pager.getChildAt(0);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
