package clients;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.baidu.location.LocationClient;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.LocationBean;
import com.welbelor.jdxs.bean.contact.ContactBean;
import com.welbelor.jdxs.module.main.client.contact.ClientContactActivity;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageParams;
import com.welbelor.jdxs.module.delivery.DeliveryActivity;
import com.welbelor.jdxs.module.delivery.management.DeliveryManageActivity;
import com.welbelor.jdxs.module.delivery.management.filter.DeliveryManageFilterActivity;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.main.client.create.ClientCreateActivity;
import com.welbelor.jdxs.module.main.client.location.LocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.Serializable;

import app.ui.BindingListAdapter;
import app.ui.MultiTypeListAdapter;
import client.ClientListFragment;
import client.edit.ClientEditFragment;
import client.edit.ClientContactsFragment;
import client.edit.ClientInfoFragment;
import app.contact.ContactFragment;
import delivery.DeliveryManageFragment;
import delivery3.DeliveryFilterFragment;
import location.picker.LocationPickerFragment;

@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    /** Stores the mock account as login does and opens a home tile's activity the way the tile does. */
    private static <T extends Activity> T fromHomeTile(Class<T> type) {
        UserEntity user = new UserEntity();
        user.setName(PHONE);
        user.setPassword(PASSWORD);
        user.setAccessToken("token");
        user.setCurrent(true);
        UserData.getInstance().updateUser(user);
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void click(Fragment page, int id) {
        page.getView().getRootView().findViewById(id).performClick();
    }

    /** A field the page inherits from its base class. */
    @SuppressWarnings("unchecked")
    private static <T> T inherited(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getSuperclass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The result a finished page handed back, as BaseFragment.getResultObject reads it. */
    private static Serializable result(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        waitUntil("result", activity::isFinishing);
        Intent data = shadow.getResultIntent();
        for (String key : data.getExtras().keySet()) {
            Serializable value = data.getSerializableExtra(key);
            if (value != null) return value;
        }
        return null;
    }

    private DeliveryFilterFragment filter;

    /** The client picker as the delivery management filter opens it. */
    private ClientListFragment openClientPicker() {
        DeliveryManageFragment manage = page(fromHomeTile(DeliveryManageActivity.class), DeliveryManageFragment.class);
        click(manage, R.id.rightIV);
        filter = page(nextActivity(DeliveryManageFilterActivity.class), DeliveryFilterFragment.class);
        click(filter, R.id.clientLL);
        return page(nextActivity(ClientActivity.class), ClientListFragment.class);
    }

    /** The way to a new client: the client picker's "+". */
    private ClientEditFragment openClientCreate() {
        click(openClientPicker(), R.id.rightIV);
        return page(nextActivity(ClientCreateActivity.class), ClientEditFragment.class);
    }

    /** The filter's client row opens the client list; the picked client comes back to the filter. */
    @Test
    public void filterPicksAClientThroughTheClientList() {
        ClientListFragment list = openClientPicker();
        BindingListAdapter<?, ?> adapter = field(list, "adapter");
        waitUntil("clients", () -> adapter.getItemCount() > 0);
        ClientBean first = (ClientBean) adapter.getItem(0);
        list.onIndexedItem(0, first);

        Activity picker = list.getActivity();
        assertEquals(first.getId(), ((ClientBean) result(picker)).getId());
        shadowOf(filter.getActivity()).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        DeliveryManageParams params = field(filter, "params");
        waitUntil("client in the filter", () -> first.getId().equals(params.customerId));
    }

    /** From the picker's "+" a new client is entered and saved; the form starts over blank. */
    @Test
    public void createsAClientFromThePicker() {
        ClientEditFragment edit = openClientCreate();
        ClientInfoFragment info = field(edit, "infoFragment");
        ClientBean client = field(info, "client");
        client.setName("新客户");
        client.setPhone("13900000000");
        click(edit, R.id.rightTV);

        waitUntil("blank form after save", () -> field(edit, "client") != client);
    }

    /** The map page takes the stand-in's location fix and hands the chosen location back. */
    @Test
    public void locationPickerReturnsTheLocatedPoint() {
        ClientInfoFragment info = field(openClientCreate(), "infoFragment");
        waitUntil("info tab", () -> info.getView() != null);
        click(info, R.id.row4LL);

        LocationActivity map = nextActivity(LocationActivity.class);
        LocationPickerFragment picker = page(map, LocationPickerFragment.class);
        BindingListAdapter<?, ?> places = field(picker, "adapter");
        waitUntil("nearby places", () -> places.getItemCount() > 0);
        click(picker, R.id.rightTV);

        LocationBean chosen = (LocationBean) result(map);
        assertEquals(LocationClient.FIXED_LOCATION.getLatitude(), chosen.lat, 1e-9);
        assertEquals(LocationClient.FIXED_LOCATION.getLongitude(), chosen.lng, 1e-9);
    }

    /** The contacts tab picks address book entries; the picked ones fill the tab's list. */
    @Test
    public void picksContactsForANewClient() {
        ClientContactsFragment contacts = field(openClientCreate(), "contactFragment");
        waitUntil("contacts tab", () -> contacts.getView() != null);
        click(contacts, R.id.contactsRL);

        ClientContactActivity book = nextActivity(ClientContactActivity.class);
        ContactFragment list = page(book, ContactFragment.class);
        BindingListAdapter<?, ?> rows = field(list, "adapter");
        waitUntil("address book", () -> rows.getItemCount() > 0);
        ContactBean first = (ContactBean) rows.getItem(0);
        list.onIndexedItem(0, first);
        click(list, R.id.rightTV);

        ClientBean picked = (ClientBean) result(book);
        assertEquals(first.name, picked.getAddressBookList().get(0).name);
        shadowOf(contacts.getActivity()).receiveResult(book.getIntent(), shadowOf(book).getResultCode(),
                shadowOf(book).getResultIntent());
        BindingListAdapter<?, ?> tab = field(contacts, "adapter");
        waitUntil("picked contact on the tab", () -> tab.getItemCount() == 1);
    }

    /** A delivery row opens its delivery bill, which loads the bill's rows into Room and lists them. */
    @Test
    public void deliveryRowOpensItsBills() {
        DeliveryManageFragment manage = page(fromHomeTile(DeliveryManageActivity.class), DeliveryManageFragment.class);
        BindingListAdapter<?, ?> rows = inherited(manage, "adapter");
        waitUntil("deliveries", () -> rows.getItemCount() > 0);
        manage.onIndexedItem(R.id.constraint, (DeliveryManageBean) rows.getItem(0));

        app.delivery.DeliveryFragment bill = page(nextActivity(DeliveryActivity.class), app.delivery.DeliveryFragment.class);
        MultiTypeListAdapter items = field(bill, "deliveryDetailAdapter");
        waitUntil("bill rows", () -> items.getItemCount() > 0);
    }

    /** Delivery management lists the deliveries; its filter hands the params back. */
    @Test
    public void deliveryManagementListsAndFilters() {
        DeliveryManageFragment manage = page(fromHomeTile(DeliveryManageActivity.class), DeliveryManageFragment.class);
        BindingListAdapter<?, ?> rows = inherited(manage, "adapter");
        waitUntil("deliveries", () -> rows.getItemCount() > 0);
        click(manage, R.id.rightIV);
        DeliveryFilterFragment filter = page(nextActivity(DeliveryManageFilterActivity.class), DeliveryFilterFragment.class);
        click(filter, R.id.sureTV);
        assertNotNull((DeliveryManageParams) result(filter.getActivity()));
    }
}
