/*
 * Walks the industry setup from the main screen to its end: the industry list, its parameters
 * page, the twelve-period page and the done page. Each page is reached through nextActivity after
 * a tap on the toolbar's rightTV. Pages are read by reflection, and their adapters are waited on
 * until rows arrive. The parameters page is also checked for asking its data only once, through
 * the version counter of its view model's LiveData.
 */
package mainscreen;

import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.system.ConfigBean;
import com.welbelor.jdxs.bean.industry.IndustryMonthBean;
import com.welbelor.jdxs.module.industry.IndustryActivity;
import com.welbelor.jdxs.module.industry.IndustryFragment;
import com.welbelor.jdxs.module.industry.done.IndustryDoneActivity;
import com.welbelor.jdxs.module.industry.second.IndustrySettingActivity;
import com.welbelor.jdxs.module.industry.third.IndustryMonthActivity;
import com.welbelor.jdxs.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.industry.fragment.IndustryParamFragment;
import app.ui.BindingListAdapter;

/** Industry setup: choose the industry, its parameters, the periods, done → main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndustryTest {

    /**
     * Reads the page's private field named adapter and waits until it holds at least one row, so
     * later lookups by position find data.
     */
    private static <T> List<T> loaded(Object page) {
        BindingListAdapter<?, T> adapter = field(page, "adapter");
        waitUntil("rows of " + page.getClass().getSimpleName(), () -> adapter.getItems() != null && !adapter.getItems().isEmpty());
        return adapter.getItems();
    }

    @Test
    public void choosingAnIndustryItsParametersAndPeriodsLeadsToTheMainScreen() {
        // The login opens this setup when 607 says the shop has none (the mock always says it has).
        MainActivity main = MainScreenTest.loginToMain();
        // The setup is started directly from the main screen rather than through login.
        IndustryActivity.start(main);
        IndustryActivity activity = nextActivity(IndustryActivity.class);
        IndustryFragment list = page(activity, IndustryFragment.class);
        loaded(list);
        RecyclerView industries = activity.findViewById(R.id.listRV);
        // The row's visible text is its industry name. After the tap the title must contain it,
        // which shows the choice was taken.
        View first = MainScreenTest.row(industries, 0);
        String name = visibleTexts(first);
        first.performClick();
        assertTrue(visibleTexts(activity.findViewById(R.id.titleTV)).contains(name));
        checkScreen(activity, "industry");
        activity.findViewById(R.id.rightTV).performClick();

        // The parameters page: 下一步 sits on the toolbar's action slot; a value left empty is named.
        IndustrySettingActivity setting = nextActivity(IndustrySettingActivity.class);
        IndustryParamFragment params = page(setting, IndustryParamFragment.class);
        List<ConfigBean> configs = loaded(params);
        // The toolbar's right slot reads 下一步 on this page.
        assertEquals(setting.getString(R.string.next_step), ((TextView) setting.findViewById(R.id.rightTV)).getText().toString());
        // the page's own: not the system settings' title, and its parameters asked (609) once
        assertFalse(visibleTexts(setting).contains(setting.getString(R.string.system_config)));
        // A fixed one-second wait by the clock, not a condition, lets any further answer arrive
        // before the count below is read. A second answer would raise the version to 1.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil("every answer in", () -> System.currentTimeMillis() > settled);
        // LiveData counts its values from -1: one answer leaves 0
        assertEquals(0, (int) field(((app.settings.SettingsViewModel) field(params, "viewModel")).getConfigs(), "mVersion"));
        checkScreen(setting, "industry-parameters");
        // Title rows carry no value. Any other empty value is set to "1" so the page's empty-value
        // check passes and 下一步 moves on.
        for (ConfigBean config : configs) {
            if (!config.isTitle && config.getValue() == null) {
                config.setValue("1");
            }
        }
        setting.findViewById(R.id.rightTV).performClick();

        // The periods page: the start date makes the twelve periods.
        IndustryMonthActivity month = nextActivity(IndustryMonthActivity.class);
        // Opens the date picker, whose positive button accepts the date it shows.
        month.findViewById(R.id.dateSelectLL).performClick();
        waitUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView periods = month.findViewById(R.id.listRV);
        // The list fills once the date is set, with exactly twelve rows.
        waitUntil("the periods", () -> periods.getAdapter() != null && periods.getAdapter().getItemCount() == 12);
        // The adapter's private items list holds the period beans.
        List<IndustryMonthBean> rows = field(periods.getAdapter(), "items");
        assertFalse(rows.isEmpty());
        checkScreen(month, "industry-periods");
        month.findViewById(R.id.rightTV).performClick();

        // Done submits (750) and opens the main screen.
        IndustryDoneActivity done = nextActivity(IndustryDoneActivity.class);
        // The page comes back when its screen is re-created (turned, or restored after the app was away).
        Robolectric.buildActivity(IndustryDoneActivity.class, done.getIntent()).setup().recreate();
        done.findViewById(R.id.sureTV).performClick();
        // Confirming on the done page leads to the main screen.
        nextActivity(MainActivity.class);
        checkScreen(done, "industry-done");
    }
}
