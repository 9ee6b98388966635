package bills;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.startedIntent;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.bill.product.BillProductFragment;
import app.binding2.BillFragmentBinding;
import app.util.GsonUtils;
import app.util.MenuPermissionHolder;

/**
 * The sale and purchase bill jobs and the money bills, each from the main screen by tapping what a
 * user sees, ending with the screen check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BillsTest {

    /** The menu codes of every bill tile and of the order detail's actions. */
    private static final String[] MENUS = {"40022000", "40011000", "40041503", "40042303", "40043103", "40046003",
            "40034400", "40011430", "40011431", "40011432", "40011433"};

    /** Logs in with the bill tiles' menus stored, and opens the main screen. */
    private static MainActivity main() {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        waitUntil("login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UserEntity user = UserData.getUser();
        user.setMenus(GsonUtils.toJsonShared(new ListStringBean(Arrays.asList(MENUS))));
        UserData.getInstance().updateUser(user);
        MenuPermissionHolder.clearInstance();
        return nextActivity(MainActivity.class);
    }

    /** Taps the 更多 tab, then the tile with this title, and opens the screen it starts. */
    private static <T extends Activity> T tile(int title, Class<T> type) {
        MainActivity main = main();
        waitUntil("the 更多 tab", () -> clickText(main.getWindow().getDecorView(), "更多"));
        String text = main.getString(title);
        waitUntil("the tile " + text, () -> clickText(main.getWindow().getDecorView(), text));
        return nextActivity(type);
    }

    /** Waits until the latest dialog shows the text, then taps it. */
    private static void pick(String text) {
        waitUntil("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** The local draft an edit page binds once Room has made it. */
    private static BillBean draft(Activity activity) {
        BillFragmentBinding binding = field(page((androidx.fragment.app.FragmentActivity) activity, BillProductFragment.class), "binding");
        waitUntil("draft bill", () -> binding.getBill() != null);
        return binding.getBill();
    }

    /** Taps the customer row and answers the client picker with a client, then taps the warehouse row and picks one. */
    private static void clientAndWarehouse(Activity bill) {
        BillBean draft = draft(bill);
        bill.findViewById(R.id.clientTV).performClick();
        ClientBean client = new ClientBean();
        client.setId("c1");
        client.setName("客户甲");
        shadowOf(bill).receiveResult(startedIntent(ClientActivity.class), 10015, new Intent().putExtra("OBJECT_TAG", client));
        bill.findViewById(R.id.storageTV).performClick();
        pick("仓库0");
        waitUntil("client and warehouse shown", () -> visibleTexts(bill).contains("客户甲") && visibleTexts(bill).contains("仓库0"));
        assertEquals("c1", draft.getCustomerId());
    }

    @Test
    public void saleBill() {
        BillSaleActivity sale = tile(R.string.bill_sale, BillSaleActivity.class);
        clientAndWarehouse(sale);
        checkScreen(sale, "p15-sale-bill");
    }
}
