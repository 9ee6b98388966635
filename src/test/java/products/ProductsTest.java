package products;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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

    /** Job 2: the unit editor loads the unit list (616) with its "add" entry first. */
    @Test
    public void unitEditorLoadsUnits() {
        Activity main = login();
        UnitActivity units = Robolectric.buildActivity(UnitActivity.class,
                new Intent(main, UnitActivity.class).putExtra("PRODUCT_UNIT_TAG", new ProductBean())).setup().get();
        product.price2.ProductPriceFragment page = page(units, product.price2.ProductPriceFragment.class);
        waitUntil("units", () -> {
            java.util.Map<String, ?> map = field(page, "unitMap");
            return map != null && map.size() > 1;
        });
    }

    /** Job 3: the SPU page loads the feature tree (622) and list (623) into its rows. */
    @Test
    public void spuFeaturesLoad() {
        Activity main = login();
        ProductBean product = new ProductBean();
        product.setIndustryCategoryCode("CODE1");
        SpuActivity spu = Robolectric.buildActivity(SpuActivity.class,
                new Intent(main, SpuActivity.class).putExtra("PRODUCT_SPU_TAG", product)).setup().get();
        ProductFeatureFragment page = page(spu, ProductFeatureFragment.class);
        ProductFeatureAdapter adapter = field(page, "adapter");
        waitUntil("features", () -> adapter.getItemCount() > 0);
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
