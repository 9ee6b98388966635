/*
 * Robolectric tests that open three shared dialogs over the login screen and check what they show
 * and what their buttons do. Each test first clears the privacy dialog through screen(), then
 * shows one dialog straight through its static show method. It flushes the main looper with
 * shadowIdle so the dialog's rows are bound, and compares the dialog's visible texts, joined by
 * newlines. ShadowDialog.getLatestDialog is read right after each show call, so nothing may show
 * another dialog in between. Screens are compared by name through checkScreen.
 */
package mainscreen;

import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.dialog.SelectBean;
import com.welbelor.jdxs.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.SelectDialog;
import home.product.OnlineSkuDialog;

/** Shared dialogs whose buttons sat on slots no code wired. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SharedDialogsTest {

    /**
     * Starts the app at the login screen and confirms the privacy dialog with its right button, so
     * that dialog is out of the way before a test shows its own dialog.
     */
    private static LoginActivity screen() {
        LoginActivity activity = startToLogin();
        // The privacy dialog may not exist yet when the login screen starts, so the click waits
        // until one is showing.
        waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        return activity;
    }

    @Test
    public void theSelectDialogShowsItsTitleAndConfirmsTheTappedChoices() {
        LoginActivity activity = screen();
        List<SelectBean> chosen = new ArrayList<>();
        // chosen::addAll keeps whatever list the confirm callback hands over, so its size and each
        // item's selected flag can be checked after the right button is pressed.
        SelectDialog.showSelect(activity, "商品状态",
                Arrays.asList(new SelectBean(1, "上架"), new SelectBean(2, "下架")), chosen::addAll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs the queued main-thread work so the list rows are bound before the texts are read.
        shadowIdle();
        // The expected string is the title, the two choices and the two buttons, one per line.
        assertEquals("商品状态\n上架\n下架\n取消\n确定", visibleTexts(dialog.getWindow().getDecorView()));
        ((ViewGroup) dialog.findViewById(R.id.textRV)).getChildAt(1).performClick();
        checkScreen(dialog, "select-dialog");
        // Only row 1 was tapped, so confirming hands back both choices with only the second marked
        // selected, and the dialog closes.
        dialog.findViewById(R.id.rightTV).performClick();
        assertEquals(2, chosen.size());
        assertFalse(chosen.get(0).isSelected);
        assertTrue(chosen.get(1).isSelected);
        assertFalse(dialog.isShowing());
        checkScreen(activity, "select-closed");
    }

    @Test
    public void theOnlineStockDialogCancelsFromItsLeftButton() {
        LoginActivity activity = screen();
        // An empty SKU list leaves the product and SKU names as the first texts of the dialog,
        // which is all the startsWith check reads.
        com.welbelor.jdxs.bean.product.online.OnlineBean online = new com.welbelor.jdxs.bean.product.online.OnlineBean();
        online.productName = "商品A";
        online.skuName = "红色";
        online.skuList = new ArrayList<>();
        // The callback does nothing; the test only checks that the left button closes the dialog.
        OnlineSkuDialog.show(activity, online, (d, value) -> { });
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowIdle();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).startsWith("商品A\n红色"));
        checkScreen(dialog, "online-skus");
        dialog.findViewById(R.id.leftTV).performClick();
        assertFalse(dialog.isShowing());
        checkScreen(activity, "online-cancel");
    }

    @Test
    public void theShareDialogShowsTheProductAndItsThreeWays() {
        LoginActivity activity = screen();
        com.welbelor.jdxs.bean.product.ProductBean product = new com.welbelor.jdxs.bean.product.ProductBean();
        product.setId("p1");
        product.setName("商品A");
        product.setModel("型号1");
        product.setStandard("规格1");
        // The price goes in as the string "10"; the expected texts below hold the name, model,
        // standard and three action buttons, and the price is not among them.
        share.ShareDialog.showWithPrice(activity, product, "10");
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowIdle();
        assertEquals("商品A\n型号1\n规格1\n保存\n微信\n朋友圈", visibleTexts(dialog.getWindow().getDecorView()));
        checkScreen(dialog, "share");
    }

    /**
     * Runs every main-looper task already due, without moving the clock forward.
     */
    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
