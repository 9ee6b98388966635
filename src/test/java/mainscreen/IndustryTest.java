package mainscreen;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;

import android.content.Intent;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustryBean;
import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.module.industry.IndustryActivity;
import com.welbelor.jdxs.module.industry.IndustryFragment;
import com.welbelor.jdxs.module.industry.done.IndustryDoneActivity;
import com.welbelor.jdxs.module.industry.second.IndustrySettingActivity;
import com.welbelor.jdxs.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.industry.fragment.IndustryParamFragment;
import app.industry2.IndustrySubmitFragment;
import app.ui.BindingListAdapter;

@RunWith(RobolectricTestRunner.class)
public class IndustryTest {

    @SuppressWarnings("unchecked")
    private static <T> List<T> loaded(Object page) {
        BindingListAdapter<?, T> adapter;
        try {
            Class<?> type = page.getClass();
            while (!java.util.Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals("adapter"))) {
                type = type.getSuperclass();
            }
            java.lang.reflect.Field field = type.getDeclaredField("adapter");
            field.setAccessible(true);
            adapter = (BindingListAdapter<?, T>) field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitUntil("rows of " + page.getClass().getSimpleName(), () -> adapter.getItems() != null && !adapter.getItems().isEmpty());
        return adapter.getItems();
    }

    @Test
    public void industryListLeadsToParametersAndDoneLeadsToTheMainScreen() {
        typeLogin(startToLogin(), PHONE, PASSWORD);
        IndustryActivity.start(nextActivity(MainActivity.class));
        IndustryActivity activity = nextActivity(IndustryActivity.class);
        IndustryFragment list = page(activity, IndustryFragment.class);
        List<IndustryBean> industries = loaded(list);
        list.onIndexedItem(0, industries.get(0));
        activity.findViewById(R.id.rightTV).performClick();
        IndustrySettingActivity setting = nextActivity(IndustrySettingActivity.class);
        loaded(page(setting, IndustryParamFragment.class));

        // The last step submits (750) and opens the main screen.
        Intent done = new Intent(RuntimeEnvironment.getApplication(), IndustryDoneActivity.class)
                .putExtra("INDUSTRY_SUBMIT_BEAN_TAG", new IndustrySubmitBean());
        IndustryDoneActivity doneActivity = Robolectric.buildActivity(IndustryDoneActivity.class, done).setup().get();
        page(doneActivity, IndustrySubmitFragment.class).getView().findViewById(R.id.sureTV).performClick();
        nextActivity(MainActivity.class);
    }
}
