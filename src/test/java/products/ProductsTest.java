/*
 * Robolectric tests that drive the product screens from login the way a user would, by taps, long
 * presses, held touches and typed text, then check the resulting data and a named screenshot. The
 * helpers form a path: login reaches the main screen, homeList and row find product rows,
 * editorFromHome and reportFromHome open the editor or the report page, and started together with
 * handBack carry a screen opened for a result and its answer back to the caller. Dialogs are found
 * through ShadowDialog's latest dialog, so a helper that taps in a dialog has to run after the
 * step that shows it. Private fields of fragments and bindings are read through field, and
 * storeMenus sets the user's menu codes before the screens that read them are reached.
 */
package products;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.firstEditText;
import static com.welbelor.jdxs.AppTestSupport.handBack;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.storeMenus;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.classify.ClassifyActivity;
import com.welbelor.jdxs.module.image.ImageActivity;
import com.welbelor.jdxs.module.image.circle.CircleIndicator;
import com.welbelor.jdxs.module.image.crop.CropActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.main.list.filter.BillListFilterActivity;
import com.welbelor.jdxs.module.product.create.ProductActivity;
import com.welbelor.jdxs.module.product.create.price.PriceActivity;
import com.welbelor.jdxs.module.product.create.spu.SpuActivity;
import com.welbelor.jdxs.module.product.create.unit.UnitActivity;
import com.welbelor.jdxs.module.product.detail.ProductDetailActivity;
import com.welbelor.jdxs.module.product.report.ReportActivity;
import com.welbelor.jdxs.module.product.search.SearchActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.binding2.HomeFragmentBinding;
import app.classify.ClassifyFragment;
import app.classify.FirstLevelAdapter;
import app.image.preview.ImagePreviewFragment;
import app.main.MainFragment;
import app.product.edit.ProductCreateFragment;
import app.product.edit.ProductEditFragment;
import app.productdetail.ProductDetailFragment;
import billlist.BillListFragment;
import filter.BillListFilterFragment;
import product.feature.ProductFeatureAdapter;
import product.feature.ProductFeatureFragment;
import product.image.ImageListAdapter;
import search.ProductSearchFragment;

/**
 * The products part's jobs, each from the main screen by tapping what a user sees, each ending with
 * the screen check; then the rules the screens keep.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductsTest {

    /** The menu codes of a user who may use the whole report page: 上架, 下架, 删除, the bottom buttons and the three tabs. */
    private static final String[] REPORT_MENUS = {"100121", "100122", "100102", "40011000", "40022000", "40030100",
            "20031004", "30031004", "30041004"};

    // ---- how a user gets around -------------------------------------------------------------

    private static MainActivity login() {
        // Types the shared test phone and password on a fresh login screen; the main screen is the
        // next activity that login starts.
        typeLogin(startToLogin(), PHONE, PASSWORD);
        return nextActivity(MainActivity.class);
    }

    /** The main screen's product list (首页), loaded. */
    private static RecyclerView homeList(MainActivity main) {
        // The home tab's fragment is looked up inside the main page fragment, and its private
        // binding is read by reflection to get the list.
        home.product.HomeFragment home = com.welbelor.jdxs.AppTestSupport.tab(page(main, MainFragment.class),
                home.product.HomeFragment.class);
        RecyclerView list = ((HomeFragmentBinding) field(home, "binding")).listView;
        // Rows arrive after the screen shows, so the list is only returned once its adapter holds
        // at least one item; callers can then use row 0 and up.
        waitUntil("product rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The row view at position of a list on screen. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first lets the RecyclerView bind a holder for a position that is off screen.
        list.scrollToPosition(position);
        // Fifty milliseconds of looper time let the posted scroll work run before the holder is
        // looked for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // The wait's label carries the adapter's item count, so a timeout shows whether the
        // position was past the end.
        waitUntil("row " + position + " of " + (list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount() + " items"), () -> {
            // Each poll measures and lays out the list at its current size, forcing a layout pass;
            // findViewHolderForAdapterPosition only finds holders that a layout has created.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The wait above either found a holder or failed the test, so the holder is used without a
        // null check.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the window shows the text; a timeout tells what it showed. */
    private static void waitText(Activity activity, String text) {
        // On timeout the AssertionError is thrown again with every visible text of the window,
        // keeping the first error as its cause.
        try {
            waitUntil(text, () -> visibleTexts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + visibleTexts(activity), e);
        }
    }

    /** Taps a view the user sees (a hidden one is a fault of the test or the screen). */
    /** The colour the list draws at the left edge of its row's middle. */
    private static int shade(RecyclerView list, int position) {
        // The row is brought on screen first so its top is in the list's own coordinates.
        View row = row(list, position);
        // The whole list is drawn into an off-screen bitmap of the list's size.
        Bitmap drawn = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(drawn));
        // Samples x = 2, just inside the left edge, at the row's vertical middle; e.g. a row with
        // top 96 and height 48 is read at y = 120.
        return drawn.getPixel(2, row.getTop() + row.getHeight() / 2);
    }

    /**
     * Fails on a view that is not shown (itself or a parent hidden, or not attached), which
     * performClick alone would still click.
     */
    private static void tap(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
    }

    private static Dialog latestDialog() {
        // Waits for a dialog that exists and is still showing, so a dialog dismissed earlier is
        // never returned.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog is showing, so callers can poll contains() on it
        // without null checks.
        return dialog == null || !dialog.isShowing() ? "" : visibleTexts(dialog.getWindow().getDecorView());
    }

    private static void tapInDialog(String text) {
        // clickText reports whether it found and clicked the text; the failure message names the
        // text that was missing.
        assertTrue(text, clickText(latestDialog().getWindow().getDecorView(), text));
    }

    /** Types into the latest input dialog (null: leaves it) and presses its right button. */
    private static Dialog answerDialog(String text) {
        // With null the input is left alone, as for the confirm prompts of delete and 清空 below.
        Dialog dialog = latestDialog();
        if (text != null) {
            firstEditText(dialog.getWindow().getDecorView()).setText(text);
        }
        // The right button is pressed through tap, so a hidden button fails the test; the dialog
        // is returned so callers can check it closed.
        tap(dialog.findViewById(R.id.rightTV));
        return dialog;
    }

    /** The screen a page started for a result, brought up. */
    private static <T extends Activity> T started(Activity caller, Class<T> type, Intent[] intent) {
        // The start's intent is kept in the caller's one-element array, because handBack later
        // needs that same intent to deliver the result to the caller.
        intent[0] = startedForResult(caller, type);
        // open builds the started screen from that intent and get() gives its activity.
        return com.welbelor.jdxs.AppTestSupport.open(type, intent[0]).get();
    }

    /** The next start of that screen for a result (earlier starts of other screens are passed over). */
    private static Intent startedForResult(Activity caller, Class<? extends Activity> type) {
        // Each call to getNextStartedActivityForResult takes one recorded start off the queue, so
        // starts of other screens passed over here are gone for later lookups.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
                next != null; next = shadowOf(caller).getNextStartedActivityForResult()) {
            // Starts without an explicit component, such as a picker's intent, never match and are
            // skipped.
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) {
                return next.intent;
            }
        }
        // The queue ran out without a start of that screen.
        throw new AssertionError("no start of " + type.getSimpleName());
    }

    /** 首页 → long press on a product row → 编辑: the editor, loaded. */
    private static ProductActivity editorFromHome(MainActivity main, int position) {
        // The menu codes are stored first, before the home list and the row's long-press menu are
        // reached.
        storeMenus("100102", "100103");
        RecyclerView list = homeList(main);
        // The row's product name is read from the adapter before the press, so the editor counts
        // as loaded only once that same name shows.
        String name = ((ProductBean) ((app.ui.BindingListAdapter<?, ?>) list.getAdapter()).getItems().get(position)).getName();
        row(list, position).performLongClick();
        tapInDialog("编辑");
        ProductActivity editor = nextActivity(ProductActivity.class);
        page(editor, ProductEditFragment.class);
        // The edit page loads the product after it opens, hence the wait for the name.
        waitUntil("editor loaded", () -> visibleTexts(editor).contains(name));
        return editor;
    }

    /** The editor's base-info page. */
    private static ProductCreateFragment base(ProductActivity editor) {
        // baseFragment is set by the edit page after it loads, so it is polled until it exists and
        // has a view; the field is read again for the return because the lambda's local does not
        // leave it.
        ProductEditFragment edit = page(editor, ProductEditFragment.class);
        waitUntil("base page", () -> {
            ProductCreateFragment base = field(edit, "baseFragment");
            return base != null && base.getView() != null;
        });
        return field(edit, "baseFragment");
    }

    /** 首页 → tap a product row: its report page, loaded. */
    private static ReportActivity reportFromHome(MainActivity main, int position) {
        // A plain tap on the row opens the report; no menu codes are stored here, so callers store
        // the ones they need first.
        RecyclerView list = homeList(main);
        tap(row(list, position));
        ReportActivity report = nextActivity(ReportActivity.class);
        page(report, product.main.ProductDetailFragment.class);
        return report;
    }

    /**
     * Writes the bitmap as a PNG into the app's cache folder and returns the file; tests turn it
     * into a file Uri for picker results, and the same name overwrites an earlier file.
     */
    private static File png(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap qrCode(String text) throws Exception {
        // ZXing encodes the text as a 200 by 200 module matrix, one matrix cell per bitmap pixel
        // below.
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Set cells become opaque black, the rest opaque white, so the scanner can read
                // the code back.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        return bitmap;
    }

    /** A gallery the image picker can hand the pick to. */
    private static void installGallery(Activity activity) {
        // Registers an activity that answers ACTION_PICK on external images, so the picture picker
        // finds something to start.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // FileProvider keeps each authority's roots for the process: drop the last test's folders.
        try {
            // sCache is a private static field, so it is opened with setAccessible and read with
            // get(null).
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once instead of leaving stale roots
            // behind.
            throw new AssertionError(e);
        }
    }

    /** The editor's 添加图片 cell (a picture deleted first when four are there) → the gallery hands back the picture → the crop screen. */
    private static CropActivity pickPicture(ProductActivity editor, Bitmap picture, Intent[] crop) throws Exception {
        RecyclerView cells = editor.findViewById(R.id.imageRV);
        // The add control lives in the last cell; when it is hidden, that last cell holds a
        // picture instead.
        View last = row(cells, cells.getAdapter().getItemCount() - 1);
        if (!last.findViewById(R.id.addCL).isShown()) {
            // four pictures already: one is deleted to make room
            tap(last.findViewById(R.id.deleteIV));
        }
        // Deleting rebinds the list, so the last cell is fetched again on each poll rather than
        // reusing last.
        waitUntil("add cell", () -> row(cells, cells.getAdapter().getItemCount() - 1).findViewById(R.id.addCL).isShown());
        tap(row(cells, cells.getAdapter().getItemCount() - 1).findViewById(R.id.addCL));
        // The first start for a result after the tap is taken as the picker's intent, whatever its
        // component.
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The picker is answered with RESULT_OK and a file Uri of the written PNG, after which the
        // editor starts the crop screen.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png(picture, "picked.png"))));
        // The crop screen's start intent lands in crop[0] for the later handBack.
        return started(editor, CropActivity.class, crop);
    }

    /** A finger put down at the picture point (px, py) of the crop view, moved by (dx, dy) view pixels. */
    private static void drag(ImageView view, float px, float py, float dx, float dy) {
        float[] at = {px, py};
        // The picture point is mapped through the image matrix into view content coordinates, then
        // the padding is added; e.g. with scale 1.5 and translation (10, 0), point (199, 99) maps
        // to (308.5, 148.5) before padding.
        view.getImageMatrix().mapPoints(at);
        float x = at[0] + view.getPaddingLeft();
        float y = at[1] + view.getPaddingTop();
        long t = SystemClock.uptimeMillis();
        // Down, one move and up, 10 ms apart, give the view a single drag of (dx, dy).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** A finger held on a view near its right end for as long as a long press takes. */
    private static void hold(View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Touches 8 dp in from the right edge at half the height, in window coordinates; at xhdpi
        // density 2 a 720 px wide view at x 0 is touched at x 704.
        float x = at[0] + row.getWidth() - 8 * row.getResources().getDisplayMetrics().density;
        float y = at[1] + row.getHeight() / 2f;
        // Events go to the root view so they take the normal dispatch path to whatever child is
        // under the point.
        View window = row.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of looper time, longer than the platform long-press timeout, lets the long
        // press fire while the finger is down.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The up event carries the advanced clock, so its time is after the hold.
        window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    // ---- jobs ----------------------------------------------------------------------------------

    /**
     * Job: edit and save a product. 首页 long press → 编辑; name, barcode, code and (扩展信息) brand typed, status
     * picked, a picture added through the crop screen; 保存 uploads it (624) and saves (625).
     */
    @Test
    public void editAndSaveProduct() throws Exception {
        ProductActivity editor = editorFromHome(login(), 1);
        installGallery(editor);
        ProductCreateFragment base = base(editor);
        // The form binding and its name field are private, so they are read by reflection.
        app.binding2.ProductCreateBaseBinding form = field(base, "binding");
        ((EditText) field(form, "nameET")).setText("新名称");
        form.searchEdit.setText("6901234567892");
        form.codeEdit.setText("A-100");
        // 扩展信息: the brand.
        tap(editor.findViewById(R.id.extendTab));
        // The extend tab's fragment is looked up after its tab is tapped.
        app.product.edit.ProductPosterFragment extend = com.welbelor.jdxs.AppTestSupport.tab(
                page(editor, ProductEditFragment.class), app.product.edit.ProductPosterFragment.class);
        ((EditText) field(field(extend, "binding"), "brandEdit")).setText("新品牌");
        // A second of looper time lets the tab switch settle before the screenshot.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        checkScreen(editor, "product-edit-extend");
        // Back on the base tab so the status row and the picture cells are on screen.
        tap(editor.findViewById(R.id.baseTab));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // Stored status 1,2,3,4 (新品 在售 热销 促销): 新品 off, 清仓 on.
        tap(editor.findViewById(R.id.row6LL));
        // The dialog toggles items: tapping 新品 unchecks it and 清仓 checks it; the right button
        // confirms.
        tapInDialog("新品");
        tapInDialog("清仓");
        tap(latestDialog().findViewById(R.id.rightTV));
        // The row shows the checked names joined by commas; the saved status below is "2,3,4,6",
        // so 清仓 is stored as 6.
        waitText(editor, "在售,热销,促销,清仓");

        Intent[] crop = new Intent[1];
        // A blank 60 by 40 picture is enough; only where the result is kept is checked.
        CropActivity cropper = pickPicture(editor, Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), crop);
        tap(cropper.findViewById(R.id.cropSureTV));
        // handBack delivers the crop screen's result to the editor through the intent it was
        // started with.
        handBack(editor, crop[0], cropper);
        List<String> images = ((ImageListAdapter) field(base, "imageAdapter")).getItems();
        // A newly cropped picture is still a local path until saving uploads it.
        assertTrue(images.get(images.size() - 1).contains("android/local/images"));
        checkScreen(editor, "product-edit");

        tap(editor.findViewById(R.id.rightTV));
        // Success is known from a dialog text containing 成功; it is dismissed before waiting for
        // the editor to finish.
        waitUntil("saved", () -> dialogTexts().contains("成功"));
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil("editor closed", editor::isFinishing);
        // The product field is read after saving, so it holds what was sent.
        ProductBean saved = field(base, "product");
        assertEquals("新名称", saved.getName());
        assertEquals("6901234567892", saved.getBarCode());
        assertEquals("A-100", saved.getSelfCode());
        assertEquals("新品牌", saved.getBrand());
        assertEquals("2,3,4,6", saved.getStatus());
        // After the upload no other image URL keeps the local path checked above.
        assertFalse(saved.getOtherImageUrls().contains("android/local"));
    }

    /** Job: units. The unit row → 单位设置; a unit added (617) is the default; 保存 hands it back. */
    @Test
    public void unitsAddDefaultAndSaveBack() {
        ProductActivity editor = editorFromHome(login(), 1);
        ProductCreateFragment base = base(editor);
        // One-element holder that started fills with the unit screen's start intent for handBack.
        Intent[] start = new Intent[1];
        tap(editor.findViewById(R.id.row3LL));
        UnitActivity units = started(editor, UnitActivity.class, start);
        product.price2.ProductPriceFragment page = page(units, product.price2.ProductPriceFragment.class);
        // unitMap fills from the unit list answer; more than one entry means the pickable units
        // have arrived.
        waitUntil("units (616)", () -> {
            java.util.Map<String, ?> map = field(page, "unitMap");
            return map != null && map.size() > 1;
        });
        // Tapping the second row's unit field opens the unit picker, whose 新增单位 item asks for a
        // new name.
        tap(units.findViewById(R.id.unit21ET));
        tapInDialog("+ 新增单位");
        // The new unit's name is typed into the input dialog and confirmed.
        answerDialog("箱");
        waitUntil("unit added (617)", () -> visibleTexts(units).contains("箱"));
        // defaultUnit2LL marks the second unit row as the default.
        tap(units.findViewById(R.id.defaultUnit2LL));
        checkScreen(units, "product-units");

        // 保存 finishes the unit screen at once, with no wait needed.
        assertTrue(clickText(units.getWindow().getDecorView(), "保存"));
        assertTrue(units.isFinishing());
        handBack(editor, start[0], units);
        ProductBean edited = field(base, "product");
        // The expected id is what the unit-add answer gives for 箱, and index 1 of the temporary
        // prices is the second unit row.
        assertEquals("unit-箱", edited.getGeneralUnitId());
        assertEquals("箱", edited.getPricesTemp().get(1).unitName);
        checkScreen(editor, "product-units-back");
    }

    /**
     * Job: features. The 规格 row → the feature page (622, 623); a long press enters edit mode; a
     * feature is added (636), renamed (637), a group renamed (751), a feature deleted (638); 完成,
     * a feature picked and 保存 hands it back to the editor.
     */
    @Test
    public void featuresEditPickAndSaveBack() {
        ProductActivity editor = editorFromHome(login(), 1);
        ProductCreateFragment base = base(editor);
        Intent[] start = new Intent[1];
        tap(editor.findViewById(R.id.row7LL));
        SpuActivity spu = started(editor, SpuActivity.class, start);
        ProductFeatureFragment page = page(spu, ProductFeatureFragment.class);
        // The adapter's items are the live list the waits below poll, so changes made through the
        // screen show up in items.
        ProductFeatureAdapter adapter = field(page, "adapter");
        waitUntil("features", () -> adapter.getItemCount() > 0);
        List<SkuItemBean> items = adapter.getItems();
        RecyclerView list = ((app.binding2.ProductFeatureBinding) field(page, "binding")).rvList;
        // Rows: group SKU1 at 0, its twenty features at 1..20, its add chip at 21.
        row(list, 1).findViewById(R.id.itemCL).performLongClick();
        // In edit mode the add chip at row 21 asks for a name; the new feature takes index 21 and
        // the chip moves down a row.
        tap(row(list, 21).findViewById(R.id.itemAddTV));
        answerDialog("红色");
        waitUntil("added (636)", () -> "红色".equals(items.get(21).getLabel()));
        // Tapping a feature in edit mode opens its rename input.
        tap(row(list, 21).findViewById(R.id.itemCL));
        answerDialog("深红");
        waitUntil("renamed (637)", () -> "深红".equals(items.get(21).getLabel()));
        // Row 0 is the group header; tapping it renames the group.
        tap(row(list, 0));
        answerDialog("颜色");
        waitUntil("group renamed (751)", () -> "颜色".equals(items.get(0).getLabel()));
        // The feature is kept by reference so the wait can check it left the list, whatever index
        // shift the delete causes.
        SkuItemBean doomed = items.get(1);
        tap(row(list, 1).findViewById(R.id.deleteIV));
        // null leaves the prompt's text alone and only confirms the delete.
        answerDialog(null);
        waitUntil("deleted (638)", () -> !items.contains(doomed));

        // 完成 leaves edit mode, so the next tap selects a feature instead of renaming it.
        assertTrue(clickText(spu.getWindow().getDecorView(), "完成"));
        // Deleting row 1 moved the added feature from index 21 to 20.
        tap(row(list, 20).findViewById(R.id.itemCL));
        assertTrue(items.get(20).isSelected);
        checkScreen(spu, "product-features");
        assertTrue(clickText(spu.getWindow().getDecorView(), "保存"));
        assertTrue(spu.isFinishing());
        handBack(editor, start[0], spu);
        ProductBean edited = field(base, "product");
        // The picked feature must be among the items of the editor's first temporary SKU group.
        assertTrue(edited.tempSkuBeans.get(0).getDictItems().contains(items.get(20)));
        checkScreen(editor, "product-features-back");
    }

    /**
     * Job: SKU prices. Features and units saved first give the price page its SKU rows and units; batch entry fills the
     * first unit and copies by the unit rate; 清空 empties all; a row's scan fills its barcode;
     * 保存 hands the grid back and the product is saved with it (625).
     */
    @Test
    public void pricesBatchClearScanAndSaveWithProduct() {
        ProductActivity editor = editorFromHome(login(), 1);
        ProductCreateFragment base = base(editor);
        // The product's features kept (保存 on the feature page) give the grid its SKU rows.
        Intent[] spuStart = new Intent[1];
        tap(editor.findViewById(R.id.row7LL));
        SpuActivity spu = started(editor, SpuActivity.class, spuStart);
        // Saving the feature page unchanged is enough; no feature is picked here.
        ProductFeatureAdapter features = field(page(spu, ProductFeatureFragment.class), "adapter");
        waitUntil("features", () -> features.getItemCount() > 0);
        assertTrue(clickText(spu.getWindow().getDecorView(), "保存"));
        handBack(editor, spuStart[0], spu);
        Intent[] unitStart = new Intent[1];
        tap(editor.findViewById(R.id.row3LL));
        UnitActivity units = started(editor, UnitActivity.class, unitStart);
        product.price2.ProductPriceFragment unitPage = page(units, product.price2.ProductPriceFragment.class);
        waitUntil("units (616)", () -> {
            java.util.Map<String, ?> map = field(unitPage, "unitMap");
            return map != null && map.size() > 1;
        });
        // The unit page is saved unchanged, as the features were.
        assertTrue(clickText(units.getWindow().getDecorView(), "保存"));
        handBack(editor, unitStart[0], units);

        Intent[] start = new Intent[1];
        tap(editor.findViewById(R.id.row8LL));
        PriceActivity prices = started(editor, PriceActivity.class, start);
        product.price.ProductPriceFragment page = page(prices, product.price.ProductPriceFragment.class);
        // priceMaps index 0 is the first unit and index 1 the second, each with its own rate and
        // list of SKU price rows.
        List<com.welbelor.jdxs.bean.product.PriceMapBean> maps = field(page, "priceMaps");
        // When prices are off, scaleLL is tapped to switch them on, since the next line needs the
        // batch button visible.
        if (!((app.binding2.ProductCreatePriceFragmentBinding) field(page, "binding")).isPriceEnabled()) {
            tap(prices.findViewById(R.id.scaleLL));
        }
        assertEquals(View.VISIBLE, prices.findViewById(R.id.batchEntryTV).getVisibility());
        tap(prices.findViewById(R.id.batchEntryTV));
        Dialog batch = latestDialog();
        ((EditText) field(field(field(page, "copyDialog"), "binding"), "originalPriceET")).setText("2.5");
        // Confirming the batch dialog writes 2.5 to the first unit's row and a rate-scaled copy to
        // the second unit's row.
        tap(batch.findViewById(R.id.rightTV));
        assertEquals("2.5", maps.get(0).list.get(0).originalPriceString);
        String rate = maps.get(1).unitRate;
        // Both sides go through parseAmount and string conversion, so number formatting does not
        // matter; e.g. a rate of 6 expects 2.5 × 6 = 15.
        assertEquals(app.util.DecimalMath.multiply2(2.5, app.util.DecimalMath.parseAmount(rate)) + "", "" + app.util.DecimalMath.parseAmount(maps.get(1).list.get(0).originalPriceString));

        // 清空 asks first; once confirmed, the second unit's price is emptied as well, not just the
        // first.
        assertTrue(clickText(prices.getWindow().getDecorView(), "清空"));
        answerDialog(null);
        assertEquals("", maps.get(1).list.get(0).originalPriceString);

        RecyclerView grid = prices.findViewById(R.id.itemRV);
        // Camera permission is granted before the row's scan icon, which starts the scanner for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(row(grid, 0).findViewById(R.id.scanIV));
        Intent scan = startedForResult(prices, CaptureActivity.class);
        // The scanner is not run: its answer, the barcode under RESULT_BARCODE, is delivered to
        // the price screen directly.
        shadowOf(prices).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("RESULT_BARCODE", "6901234567892"));
        // The scan on grid row 0 fills the first unit's first SKU price row.
        assertEquals("6901234567892", maps.get(0).list.get(0).getBarCode());
        checkScreen(prices, "product-prices");

        assertTrue(clickText(prices.getWindow().getDecorView(), "保存"));
        handBack(editor, start[0], prices);
        ProductBean edited = field(base, "product");
        // The barcode survives the hand back into the editor's SKU price list.
        assertEquals("6901234567892", edited.getPricesSkuTemp().get(0).getBarCode());
        // The editor's right button saves the product together with the price grid.
        tap(editor.findViewById(R.id.rightTV));
        waitUntil("saved (625)", () -> dialogTexts().contains("成功"));
        ShadowDialog.getLatestDialog().dismiss();
        checkScreen(editor, "product-prices-saved");
    }

    /**
     * Job: product detail. 首页 row → report → its header → the detail page of that product (682):
     * banner images, unit tabs (the second shows its own prices), share poster with its QR (717).
     */
    @Test
    public void detailBannerUnitTabsAndSharePoster() {
        MainActivity main = login();
        storeMenus("100104");
        ReportActivity report = reportFromHome(main, 2);
        waitUntil("report of 商品名称2", () -> visibleTexts(report).contains("商品名称2"));
        // The report's header opens the detail page of the same product.
        tap(report.findViewById(R.id.headerCL));
        ProductDetailActivity detail = nextActivity(ProductDetailActivity.class);
        page(detail, ProductDetailFragment.class);
        waitUntil("detail of 商品名称2 (682)", () -> visibleTexts(detail).contains("商品名称2"));
        RecyclerView banner = detail.findViewById(R.id.imageRV);
        // Child views in the banner mean its images were bound.
        waitUntil("banner", () -> banner.getChildCount() > 0);

        RecyclerView tabs = detail.findViewById(R.id.titleRV);
        // More than one tab is needed so that tab 1 can be tapped.
        waitUntil("unit tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() > 1);
        tap(row(tabs, 1));
        waitUntil("second unit's rate", () -> visibleTexts(detail).contains("单位2"));

        tap(detail.findViewById(R.id.shareIV));
        // The wait also requires barcodeIV, so another showing dialog is not taken for the poster.
        waitUntil("share poster (717)", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.barcodeIV) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(share.getWindow().getDecorView()).contains("商品名称2"));
        // A drawable on barcodeIV shows the QR image was made and set.
        assertNotNull(((ImageView) share.findViewById(R.id.barcodeIV)).getDrawable());
        // The poster is dismissed before the detail screenshot.
        share.dismiss();
        checkScreen(detail, "product-detail");
    }

    /**
     * Job: product report. 首页 row 2 → its report (682 answers that product): the stock (678),
     * visitors (679) and owed goods (680) tabs show rows; the menu takes it offline (676), online
     * (675, 677) and deletes it (614); 销售出库, 采购入库 and 发货 start their screens.
     */
    @Test
    public void reportTabsMenuAndBottomButtons() {
        MainActivity main = login();
        // Every menu code the report page's items need is stored, before the report opens.
        storeMenus(REPORT_MENUS);
        ReportActivity report = reportFromHome(main, 2);
        product.main.ProductDetailFragment page = page(report, product.main.ProductDetailFragment.class);
        // Waiting on the id as well ties the load to this product's answer, not only to a name on
        // screen.
        waitUntil("loaded (682)", () -> "11112".equals(((ProductBean) field(page, "product")).getId())
                && visibleTexts(report).contains("商品名称2"));
        assertEquals("商品名称2", ((ProductBean) field(page, "product")).getName());

        ViewPager pager = report.findViewById(R.id.pager);
        // Each tab tap moves the pager at once: visitors to 1, owed goods to 2, stock back to 0.
        tap(report.findViewById(R.id.visitor));
        assertEquals(1, pager.getCurrentItem());
        waitText(report, "访客记录");
        // The visitor list is read from the binding of the tab fragment found by the class
        // stock.ProductStockFragment.
        RecyclerView visitors = ((app.binding2.ProductReportVisitorFragmentBinding) field(
                com.welbelor.jdxs.AppTestSupport.tab(page, stock.ProductStockFragment.class), "binding")).recyclerView;
        // Visible with children means rows were laid out, not only loaded.
        waitUntil("visitor rows (679)", () -> visitors.getVisibility() == View.VISIBLE && visitors.getChildCount() > 0);
        tap(report.findViewById(R.id.oweGoods));
        assertEquals(2, pager.getCurrentItem());
        RecyclerView owed = ((app.binding2.ProductReportOweBinding) field(
                com.welbelor.jdxs.AppTestSupport.tab(page, price.ProductPriceFragment.class), "binding")).recyclerView;
        waitUntil("owed rows (680)", () -> owed.getVisibility() == View.VISIBLE && owed.getChildCount() > 0);
        // A second of looper time settles the owed tab before its screenshot.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        checkScreen(report, "product-report-owe");
        tap(report.findViewById(R.id.productStorage));
        assertEquals(0, pager.getCurrentItem());
        // The stock list is checked by its adapter's item count.
        waitUntil("stock rows (678)", () -> {
            RecyclerView stock = report.findViewById(R.id.list1RV);
            return stock.getAdapter() != null && stock.getAdapter().getItemCount() > 0;
        });

        // Row 2 is offline: 上架 asks the SKUs' stock (675) and puts it online (677); 下架 (676).
        assertEquals(0, ((ProductBean) field(page, "product")).getOnlineStatus());
        // right2IV opens the product's menu dialog.
        tap(report.findViewById(R.id.right2IV));
        Dialog menu = latestDialog();
        tapInDialog("上架");
        // The SKU stock dialog is told apart from the menu by identity, since both are found as
        // the latest dialog.
        waitUntil("SKU stock dialog (675)", () -> ShadowDialog.getLatestDialog() != menu && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the stock dialog puts the product online, status 1.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightTV));
        waitUntil("online (677)", () -> ((ProductBean) field(page, "product")).getOnlineStatus() == 1);
        tap(report.findViewById(R.id.right2IV));
        // Offline needs no second dialog: the status goes back to 0 straight from the menu item.
        tapInDialog("下架");
        waitUntil("offline (676)", () -> ((ProductBean) field(page, "product")).getOnlineStatus() == 0);

        // Each bottom button must start its screen for a result; startedForResult fails the test
        // when it did not.
        Object[][] buttons = {{"销售出库", BillSaleActivity.class}, {"采购入库", BillBuyActivity.class}, {"发货", ClientActivity.class}};
        for (Object[] button : buttons) {
            assertTrue((String) button[0], clickText(report.getWindow().getDecorView(), (String) button[0]));
            // The started screen is only checked for, never opened.
            startedForResult(report, (Class<? extends Activity>) button[1]);
        }
        checkScreen(report, "product-report");

        tap(report.findViewById(R.id.right2IV));
        // Delete asks first; once confirmed, the report page finishes.
        tapInDialog("删除");
        answerDialog(null);
        waitUntil("deleted (614), page closed", report::isFinishing);
    }

    /**
     * Job: search. 首页's search → a pick from the local index opens its report and is kept in
     * the history, whose tag opens it again; from the bill filter the search picks and returns.
     */
    @Test
    public void searchHistoryAndSelectFromBillFilter() throws Exception {
        MainActivity main = login();
        storeMenus(REPORT_MENUS);
        // homeList waits for the main page's data before the tabs are switched.
        homeList(main);
        // 单据 → 筛选 → its product row opens the search in select mode; the pick comes back.
        assertTrue(clickText(main.getWindow().getDecorView(), "单据"));
        BillListFragment bills = com.welbelor.jdxs.AppTestSupport.tab(page(main, MainFragment.class), BillListFragment.class);
        // The product row of the filter is offered for the pending (order) list.
        tap(((app.binding2.BillListBinding2) field(bills, "binding")).pendingRadio);
        // The filter layout opens the bill filter screen.
        tap(((app.binding2.BillListBinding2) field(bills, "binding")).filterLayout);
        BillListFilterActivity filter = nextActivity(BillListFilterActivity.class);
        BillListFilterFragment filterPage = page(filter, BillListFilterFragment.class);
        Intent[] start = new Intent[1];
        // Tapping warehouseLayout starts the product search for a result.
        tap(((app.binding2.BillListFilterBinding) field(filterPage, "binding")).warehouseLayout);
        SearchActivity select = started(filter, SearchActivity.class, start);
        page(select, ProductSearchFragment.class);
        // The suggestion screenshot is taken inside pickFromSearch, before the pick.
        String picked = pickFromSearch(select, "商品名称8", "product-search-select");
        assertTrue(select.isFinishing());
        // The pick comes back as a ProductIndexEntity under OBJECT_TAG, with the suggestion's
        // name.
        assertEquals(picked, ((ProductIndexEntity) shadowOf(select).getResultIntent().getSerializableExtra("OBJECT_TAG")).getName());
        handBack(filter, start[0], select);
        // After handBack the filter shows the picked name.
        waitText(filter, picked);
        checkScreen(filter, "bill-filter-product");

        // 首页's search: a pick opens its report and is kept in the history, whose tag opens it again.
        assertTrue(clickText(main.getWindow().getDecorView(), "首页"));
        tap(main.findViewById(R.id.searchIV));
        SearchActivity search = nextActivity(SearchActivity.class);
        page(search, ProductSearchFragment.class);
        // null skips the suggestion screenshot for this pick.
        String name = pickFromSearch(search, "商品名称7", null);
        ReportActivity report = nextActivity(ReportActivity.class);
        page(report, product.main.ProductDetailFragment.class);
        waitText(report, name);

        // A new search screen is built straight from an intent, so what it lists can only come
        // from the history the earlier pick stored.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, new Intent(main, SearchActivity.class)).setup().get();
        page(again, ProductSearchFragment.class);
        waitText(again, name);
        // Clicking the history tag with that name opens the report again.
        assertTrue(clickText(again.getWindow().getDecorView(), name));
        ReportActivity fromHistory = nextActivity(ReportActivity.class);
        page(fromHistory, product.main.ProductDetailFragment.class);
        waitText(fromHistory, name);
        checkScreen(fromHistory, "product-search-history-report");
    }

    /** Types into the search box and taps the first suggestion row; gives its name. */
    private static String pickFromSearch(SearchActivity search, String text, String screen) {
        AutoCompleteTextView input = search.findViewById(R.id.autoCompleteTV);
        // Text is set and the dropdown shown again on each poll, since suggestions can arrive
        // after the first filter run.
        waitUntil("suggestions for " + text, () -> {
            input.setText(text);
            input.showDropDown();
            return input.isPopupShowing() && input.getAdapter() != null && input.getAdapter().getCount() > 0;
        });
        // mPopup is the platform AutoCompleteTextView's private popup; its list view holds the
        // suggestion rows.
        ListView rows = ((android.widget.ListPopupWindow) field(input, "mPopup")).getListView();
        waitUntil("suggestion rows", () -> rows != null && rows.getChildCount() > 0);
        if (screen != null) {
            checkScreen(search, screen);
        }
        View first = rows.getChildAt(0);
        String name = ((TextView) first.findViewById(R.id.titleTV)).getText().toString();
        // performItemClick passes the row view, position 0 and its id, which fires the item click
        // listener as a tap would.
        rows.performItemClick(first, 0, rows.getItemIdAtPosition(0));
        return name;
    }

    /**
     * Job: categories. The editor's 分类 row → the category tree (618); a long press enters edit
     * mode; a category is added (619) with the id the store gives it, a child added under it,
     * renamed (620), another deleted (621); 完成, a hold on its name edits again; the new category
     * picked and handed back.
     */
    @Test
    public void categoriesAddChildRenameDeleteAndPick() {
        ProductActivity editor = editorFromHome(login(), 1);
        ProductCreateFragment base = base(editor);
        Intent[] start = new Intent[1];
        tap(editor.findViewById(R.id.row4LL));
        ClassifyActivity tree = started(editor, ClassifyActivity.class, start);
        ClassifyFragment page = page(tree, ClassifyFragment.class);
        waitUntil("categories (618)", () -> {
            FirstLevelAdapter adapter = field(page, "firstLevelAdapter");
            return adapter != null && adapter.getItemCount() > 0;
        });
        List<ClassifyBean> first = ((FirstLevelAdapter) field(page, "firstLevelAdapter")).getItems();
        RecyclerView firstList = tree.findViewById(R.id.classify1RV);
        // The category count before the add is kept for the size checks below.
        int size = first.size();

        // hold sends real touch events, so the long press goes through the row's touch handling,
        // not performLongClick.
        hold(row(firstList, 0));
        assertTrue("a hold on the row enters edit mode", (Boolean) field(page, "editing"));
        // The add control sits in the last row of the first level.
        tap(row(firstList, size - 1).findViewById(R.id.itemAdd1TV));
        answerDialog("新分类");
        // The new category is put before the add row, so it takes index size - 1 and the list
        // grows by one.
        waitUntil("added (619)", () -> first.size() == size + 1);
        ClassifyBean added = first.get(size - 1);
        assertEquals("新分类", added.getName());
        // The id is the one the store's answer to the add gave it.
        assertNotNull(added.getId());

        // Tapping the new category's cell shows the add-child icon.
        tap(row(firstList, size - 1).findViewById(R.id.classifyCL));
        waitUntil("add-child icon", () -> tree.findViewById(R.id.itemAdd0TV).isShown());
        tap(tree.findViewById(R.id.itemAdd0TV));
        answerDialog("子分类");
        waitUntil("child added", () -> added.children != null && !added.children.isEmpty()
                && "子分类".equals(added.children.get(0).getName()));
        tap(row(firstList, size - 1).findViewById(R.id.classifyCL));
        Dialog rename = answerDialog("进口冷饮甜品");
        // The rename counts only once its dialog has also closed.
        waitUntil("renamed (620)", () -> "进口冷饮甜品".equals(added.getName()) && !rename.isShowing());
        // Row 0 is kept by reference so the wait can check it left the list.
        ClassifyBean doomed = first.get(0);
        tap(row(firstList, 0).findViewById(R.id.deleteIV));
        answerDialog(null);
        waitUntil("deleted (621)", () -> !first.contains(doomed));

        assertTrue(clickText(tree.getWindow().getDecorView(), "完成"));
        ArrayList<View> name = new ArrayList<>();
        // The name's text view is found by its text inside the row, so the hold lands on the name
        // rather than elsewhere in the row.
        row(firstList, first.indexOf(added)).findViewsWithText(name, "进口冷饮甜品", View.FIND_VIEWS_WITH_TEXT);
        hold(name.get(0));
        assertTrue("a hold on the name enters edit mode", (Boolean) field(page, "editing"));
        assertTrue(clickText(tree.getWindow().getDecorView(), "完成"));
        // Outside edit mode, tapping the cell picks the category.
        tap(row(firstList, first.indexOf(added)).findViewById(R.id.classifyCL));
        // The pick is checked by colour: the picked row's left-edge shade must differ from that of
        // row 0, which was not picked.
        waitUntil("the tapped category marked", () -> shade(firstList, first.indexOf(added)) != shade(firstList, 0));
        checkScreen(tree, "product-categories");
        // rightTV confirms the pick and closes the tree.
        tap(tree.findViewById(R.id.rightTV));
        assertTrue(tree.isFinishing());
        handBack(editor, start[0], tree);
        ProductBean edited = field(base, "product");
        assertEquals(added.getId(), edited.getProductCategoryId());
        waitUntil("category shown", () -> visibleTexts(editor).contains("进口冷饮甜品"));
        checkScreen(editor, "product-categories-back");
    }

    /**
     * Job: scanner. The editor's scan icon → the scanner; a QR code in a picture picked there
     * fills the barcode.
     */
    @Test
    public void scannerFillsEditorBarcode() throws Exception {
        ProductActivity editor = editorFromHome(login(), 1);
        // Camera permission is granted before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProductCreateFragment base = base(editor);
        Intent[] scan = new Intent[1];
        tap(editor.findViewById(R.id.scanBarcodeIV));
        CaptureActivity capture = started(editor, CaptureActivity.class, scan);
        tap(capture.findViewById(R.id.scanFile));
        // scanFile asks for a document with ACTION_OPEN_DOCUMENT, checked next.
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The document pick is answered with a PNG of a QR code holding the barcode digits.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(qrCode("6901234567892"), "code.png"))));
        // Reading the picture finishes the scanner with its result.
        waitUntil("scan result", capture::isFinishing);
        handBack(editor, scan[0], capture);
        assertEquals("6901234567892", ((ProductBean) field(base, "product")).getBarCode());
        waitUntil("barcode shown", () -> visibleTexts(editor).contains("6901234567892"));
        checkScreen(editor, "product-scanner");
    }

    /**
     * Job: image viewer and crop. 添加图片 → the crop screen shows the picture with its frame;
     * the frame dragged to the right and 确定 give that part of the picture; its cell opens the
     * image viewer.
     */
    @Test
    public void cropFramedPartAndViewIt() throws Exception {
        ProductActivity editor = editorFromHome(login(), 1);
        installGallery(editor);
        ProductCreateFragment base = base(editor);
        // Left half red, right half blue; the frame starts over the whole picture.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // The whole picture is painted red first, then the loop paints columns 100 to 199 blue.
        new Canvas(picture).drawColor(Color.RED);
        for (int y = 0; y < 100; y++) {
            for (int x = 100; x < 200; x++) {
                picture.setPixel(x, y, Color.BLUE);
            }
        }
        Intent[] crop = new Intent[1];
        CropActivity cropper = pickPicture(editor, picture, crop);
        ImageView frame = cropper.findViewById(R.id.cropIV);
        assertNotNull(frame.getDrawable());
        // mapRadius(1) gives the image matrix's scale, which turns picture pixels into view
        // pixels; e.g. at scale 1.5 a 100 px picture move is 150 view pixels.
        float scale = frame.getImageMatrix().mapRadius(1f);
        // The corner dragged to the middle, then the frame moved right as far as it goes.
        drag(frame, 199, 99, -100 * scale, 0);
        // The frame, now 100 px wide, is dragged by its middle 200 px to the right and stops over
        // the right half.
        drag(frame, 50, 50, 200 * scale, 0);
        checkScreen(cropper, "crop");
        tap(cropper.findViewById(R.id.cropSureTV));
        // 确定 sets RESULT_OK on the crop screen.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The output Uri is read from the crop screen's start intent.
        Uri output = crop[0].getParcelableExtra("output");
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        // Within 2 px of 100 allows rounding between picture and view coordinates; the height
        // stays 100, since only the width was dragged.
        assertTrue("half the picture: " + cropped.getWidth(), Math.abs(cropped.getWidth() - 100) <= 2 && cropped.getHeight() == 100);
        // A pixel a tenth in from the left is sampled: blue there means the frame left the red
        // half.
        int leftEdge = cropped.getPixel(cropped.getWidth() / 10, cropped.getHeight() / 2);
        assertTrue("the framed part is the blue right half", Color.blue(leftEdge) > 200 && Color.red(leftEdge) < 60);

        handBack(editor, crop[0], cropper);
        RecyclerView cells = editor.findViewById(R.id.imageRV);
        List<String> images = ((ImageListAdapter) field(base, "imageAdapter")).getItems();
        // The last image cell is the cropped picture, and its cell opens the viewer.
        tap(row(cells, images.size() - 1).findViewById(R.id.imageCL));
        ImageActivity viewer = nextActivity(ImageActivity.class);
        ImagePreviewFragment preview = page(viewer, ImagePreviewFragment.class);
        ViewPager pager = ((app.binding2.ImagePagerFragmentBinding) field(preview, "binding")).viewPager;
        // The pager's first page must hold a BitmapDrawable, so the picture was decoded.
        waitUntil("image", () -> pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        checkScreen(viewer, "picture-viewer");
    }

    // ---- rules the screens keep ----------------------------------------------------------------

    /** Editing rules: save stops on an empty name; back with changes asks before closing. */
    @Test
    public void editorEmptyNameAndBackWithChanges() {
        ProductActivity editor = editorFromHome(login(), 1);
        TextView name = field(field(base(editor), "binding"), "nameET");
        // An empty name is set on the form before saving.
        name.setText("");
        tap(editor.findViewById(R.id.rightTV));
        waitUntil("name rule", () -> dialogTexts().contains("名称不能为空"));
        latestDialog().dismiss();
        // After the notice the editor stays open.
        assertFalse(editor.isFinishing());
        // The cleared name counts as a change, so back asks before closing.
        editor.onBackPressed();
        waitUntil("discard prompt", () -> dialogTexts().contains("确定关闭"));
        // Confirming the prompt closes the editor.
        answerDialog(null);
        assertTrue(editor.isFinishing());
    }

    /**
     * Unit rules: save needs a base unit, a unit on the default row and no unit twice; a unit the
     * product is known to use (748 answers from the ids asked) stays locked, a new one does not.
     */
    @Test
    public void unitRulesAndUnitsInUse() {
        MainActivity main = login();
        // A used product with two prices, unit 001 and unit ID2 at rate 6; the ids asked decide
        // which of them the in-use answer locks.
        ProductBean used = new ProductBean();
        used.setId("11111");
        used.used = true;
        PriceBean sold = new PriceBean();
        sold.setUnitId("001");
        PriceBean fresh = new PriceBean();
        fresh.setUnitId("ID2");
        fresh.setUnitRate("6");
        used.setPricesTemp(new java.util.ArrayList<>(java.util.Arrays.asList(sold, fresh)));
        // The unit screen is built directly with the product under PRODUCT_UNIT_TAG, not reached
        // from the editor.
        UnitActivity units = Robolectric.buildActivity(UnitActivity.class,
                new Intent(main, UnitActivity.class).putExtra("PRODUCT_UNIT_TAG", used)).setup().get();
        product.price2.ProductPriceFragment page = page(units, product.price2.ProductPriceFragment.class);
        // price1 gets locked by the in-use answer; price2, the new unit, does not.
        waitUntil("748 answered", () -> ((PriceBean) field(page, "price1")).isUsed);
        assertFalse(((PriceBean) field(page, "price2")).isUsed);
        // The latest dialog is kept so the check can tell whether the tap showed a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(units.findViewById(R.id.unit1ET));
        assertTrue("a unit in use cannot be changed", ShadowDialog.getLatestDialog() == before);

        tap(units.findViewById(R.id.unit21ET));
        // 单位1 is picked for the second row and the first row's id is set to ID1 by hand, so saving
        // is refused as a repeated unit.
        tapInDialog("单位1");
        ((PriceBean) field(page, "price1")).setUnitId("ID1");
        assertTrue(clickText(units.getWindow().getDecorView(), "保存"));
        waitUntil("repeat rule", () -> dialogTexts().contains("单位名称重复"));
        latestDialog().dismiss();
        // defaultUnit4LL marks the fourth row default, which saving refuses under the default unit
        // rule.
        tap(units.findViewById(R.id.defaultUnit4LL));
        assertTrue(clickText(units.getWindow().getDecorView(), "保存"));
        waitUntil("default unit rule", () -> dialogTexts().contains("默认单位设置有误"));
        // Neither rule lets the screen finish.
        assertFalse(units.isFinishing());
    }

    /**
     * Feature rules: for a used product, dropping a priced feature asks whether its SKU is used
     * (749 answers from the ids asked): a SKU the bills carry stays, another is dropped; a third
     * feature group is refused.
     */
    @Test
    public void featureRulesSkusInUseAndGroupLimit() {
        MainActivity main = login();
        ProductBean used = new ProductBean();
        used.setIndustryCategoryCode("CODE1");
        used.used = true;
        com.welbelor.jdxs.bean.product.SpusBean spus = new com.welbelor.jdxs.bean.product.SpusBean();
        // Two features are chosen, each with its own priced SKU: ID10 with SKU id3 and ID11 with
        // SKU s1.
        spus.setSpuValue("ID10,ID11");
        used.setSpus(new java.util.ArrayList<>(java.util.Arrays.asList(spus)));
        PriceBean billed = new PriceBean();
        billed.setItemIds("ID10");
        billed.setSkuId("id3");
        PriceBean unbilled = new PriceBean();
        unbilled.setItemIds("ID11");
        unbilled.setSkuId("s1");
        used.setPrices(new java.util.ArrayList<>(java.util.Arrays.asList(billed, unbilled)));
        // The feature screen is built directly with the product under PRODUCT_SPU_TAG.
        SpuActivity spu = Robolectric.buildActivity(SpuActivity.class,
                new Intent(main, SpuActivity.class).putExtra("PRODUCT_SPU_TAG", used)).setup().get();
        ProductFeatureFragment page = page(spu, ProductFeatureFragment.class);
        ProductFeatureAdapter adapter = field(page, "adapter");
        waitUntil("features", () -> adapter.getItemCount() > 0);
        List<SkuItemBean> items = adapter.getItems();
        RecyclerView list = ((app.binding2.ProductFeatureBinding) field(page, "binding")).rvList;
        // Both features start selected, from the product's spu value.
        assertTrue(items.get(1).isSelected && items.get(2).isSelected);
        // Tapping a selected feature asks whether its SKU is in use; the answer keeps ID10's and
        // drops ID11's.
        tap(row(list, 1).findViewById(R.id.itemCL));
        tap(row(list, 2).findViewById(R.id.itemCL));
        waitUntil("unbilled dropped after 749", () -> !items.get(2).isSelected);
        // An idle lets any late answer for row 1 land before it is checked as still selected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("billed SKU kept", items.get(1).isSelected);

        // Groups: features of SKU1 at 1..20, SKU2 at 23..42, SKU3 at 45..64.
        tap(row(list, 23).findViewById(R.id.itemCL));
        // Selecting in the second group is allowed, but the third group's feature is refused: it
        // stays unselected and the limit notice shows.
        tap(row(list, 45).findViewById(R.id.itemCL));
        assertTrue(items.get(23).isSelected);
        assertFalse(items.get(45).isSelected);
        waitUntil("group limit", () -> dialogTexts().contains("规格数量已达上限"));
    }

    /**
     * Job: 首页's category filter. The picker leads with 全部 and a long press does not edit; recreated, the
     * picker comes back; a second-level category picked and 保存 send its path, and the list (612) answers for it.
     */
    @Test
    public void homeCategoryFilterAndRecreatedPicker() {
        MainActivity main = login();
        RecyclerView products = homeList(main);
        tap(main.findViewById(R.id.filterProductLL));
        // The filter starts the category screen for a result; open gives a controller so the
        // screen can be recreated.
        Intent start = startedForResult(main, ClassifyActivity.class);
        ActivityController<ClassifyActivity> controller = com.welbelor.jdxs.AppTestSupport.open(ClassifyActivity.class, start);
        ClassifyFragment page = page(controller.get(), ClassifyFragment.class);
        waitUntil("categories", () -> {
            FirstLevelAdapter adapter = field(page, "firstLevelAdapter");
            return adapter != null && adapter.getItemCount() > 0;
        });
        RecyclerView firstList = controller.get().findViewById(R.id.classify1RV);
        // In filter mode row 0 is the 全部 entry.
        assertTrue(visibleTexts(row(firstList, 0)).contains("全部"));
        // A long press in filter mode leaves editing off.
        row(firstList, 0).performLongClick();
        assertFalse((Boolean) field(page, "editing"));

        // Rotation: the framework makes the page again through its public constructor.
        controller.recreate();
        ClassifyFragment again = page(controller.get(), ClassifyFragment.class);
        // recreate yields a new fragment instance, not the old one.
        assertTrue(again != page);
        checkScreen(controller.get(), "product-category-filter");

        // 一级分类1, then its first child 二级分类6 (path "1,6"), and 保存.
        waitUntil("categories again", () -> field(again, "firstLevelAdapter") != null);
        // Row 1 is the first real category, since row 0 is 全部.
        tap(row(controller.get().findViewById(R.id.classify1RV), 1).findViewById(R.id.classifyCL));
        RecyclerView second = controller.get().findViewById(R.id.classify2RV);
        // Row 0 of the second level is the first child of the picked category.
        tap(row(second, 0).findViewById(R.id.classifyCL));
        tap(controller.get().findViewById(R.id.rightTV));
        assertTrue(controller.get().isFinishing());
        handBack(main, start, controller.get());
        // The first product of the answered list carries category 6.
        waitUntil("rows of 二级分类6 (612)", () -> {
            List<?> rows = ((app.ui.BindingListAdapter<?, ?>) products.getAdapter()).getItems();
            return !rows.isEmpty() && "6".equals(((ProductBean) rows.get(0)).getProductCategoryId());
        });
        checkScreen(main, "home-category");
    }

    /** A locked (deleted) product: sharing and putting it online are refused, each with its own notice. */
    @Test
    public void lockedProductRefusesShareAndOnline() {
        MainActivity main = login();
        storeMenus("100121", "100122");
        ReportActivity report = reportFromHome(main, 2);
        product.main.ProductDetailFragment page = page(report, product.main.ProductDetailFragment.class);
        waitUntil("loaded", () -> "商品名称2".equals(((ProductBean) field(page, "product")).getName()));
        ProductBean product = field(page, "product");
        // The loaded product object is marked deleted and offline directly, with no server round
        // trip.
        product.setDeleted(1);
        product.setOnlineStatus(0);
        // rightIV is the share button.
        tap(report.findViewById(R.id.rightIV));
        waitUntil("share refused", () -> dialogTexts().contains("商品已停用，不能分享"));
        latestDialog().dismiss();
        tap(report.findViewById(R.id.right2IV));
        tapInDialog("上架");
        waitUntil("online refused", () -> dialogTexts().contains("商品已停用，不能上架"));
        // Refused: the status stays 0.
        assertEquals(0, product.getOnlineStatus());
    }

    /** The pager's dots stay small dots whatever height the indicator is given. */
    @Test
    public void indicatorDotsStaySmall() {
        MainActivity main = login();
        CircleIndicator indicator = new CircleIndicator(main);
        // Three dots, with the first selected at offset 0.
        indicator.setViewSize(3);
        indicator.select(0, 0f);
        int w = 720;
        int h = 600;
        // A 600 px tall indicator checks that the dot does not stretch to the height it is given.
        indicator.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        int painted = 0;
        // Counts pixels with any alpha down the centre column x = 360; where that column crosses a
        // dot, the count is the dot's height.
        for (int y = 0; y < h; y++) {
            if (Color.alpha(bitmap.getPixel(w / 2, y)) > 0) {
                painted++;
            }
        }
        float dp = main.getResources().getDisplayMetrics().density;
        // At xhdpi density 2 the limit is 16 px.
        assertTrue("dot height " + painted, painted > 0 && painted <= 8 * dp);
    }

    /** The scanner reports a picture without a code and stays; a code in the camera's frame is read. */
    @Test
    public void scannerUnreadablePictureAndCameraFrame() throws Exception {
        ProductActivity editor = editorFromHome(login(), 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent[] scan = new Intent[1];
        tap(editor.findViewById(R.id.scanBarcodeIV));
        CaptureActivity capture = started(editor, CaptureActivity.class, scan);
        tap(capture.findViewById(R.id.scanFile));
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        // A blank 50 by 50 picture holds no code.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), "blank.png"))));
        waitUntil("not recognised", () -> dialogTexts().contains("未能识别"));
        latestDialog().dismiss();
        // The scanner stays open after the notice.
        assertFalse(capture.isFinishing());

        // surfaceCreated is called with the preview holder to start the camera, so a preview size
        // exists.
        capture.surfaceCreated(((android.view.SurfaceView) capture.findViewById(R.id.capture_preview)).getHolder());
        android.graphics.Point size = capture.getCameraManager().getPreviewSize();
        Bitmap code = qrCode("6901234567892");
        // An NV21 frame: size.x × size.y luminance bytes, then half as many for colour; e.g. 640
        // by 480 gives 460800 bytes.
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        // All bytes 255 make a white luminance plane.
        java.util.Arrays.fill(frame, (byte) 255);
        // The 200 by 200 code is centred: at 640 by 480 it starts at (220, 140).
        int left = (size.x - 200) / 2;
        int top = (size.y - 200) / 2;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Only the luminance plane is written; black pixels become 0.
                frame[(y + top) * size.x + x + left] = (byte) (code.getPixel(x, y) == 0xff000000 ? 0 : 255);
            }
        }
        android.hardware.Camera camera = field(capture.getCameraManager(), "camera");
        // The shadow camera hands the frame to the preview callback the scanner set.
        shadowOf(camera).invokePreviewCallback(frame);
        waitUntil("scan result", capture::isFinishing);
        // The decoded digits come back under RESULT_BARCODE.
        assertEquals("6901234567892", shadowOf(capture).getResultIntent().getStringExtra("RESULT_BARCODE"));
    }
}
