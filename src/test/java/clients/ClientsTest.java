package clients;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.installWeChat;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.toWeChat;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.bean.client.address.StateBean;
import com.welbelor.jdxs.bean.contact.ReceivingAddress;
import com.welbelor.jdxs.bean.fans.FansBean;
import com.welbelor.jdxs.bean.logistics.LogisticsBean;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.database.entity.BillBindEntity;
import com.welbelor.jdxs.database.repository.BillBindData;
import com.welbelor.jdxs.module.client.ClientDetailActivity;
import com.welbelor.jdxs.module.logistics.LogisticsActivity;
import com.welbelor.jdxs.module.main.client.address.AddressActivity;
import com.welbelor.jdxs.module.main.client.contact.edit.ContactEditActivity;
import com.welbelor.jdxs.module.main.client.statement.StatementActivity;
import com.welbelor.jdxs.module.main.home.bind.FansActivity;
import com.welbelor.jdxs.module.main.home.bind.detail.FansDetailActivity;
import com.welbelor.jdxs.module.person.PersonActivity;
import org.robolectric.shadows.ShadowDialog;
import java.util.Arrays;
import java.util.List;
import app.address.AddressEditFragment;
import app.billbinding.BillBindFragment;
import app.binding2.AddressFragmentBinding;
import app.binding2.ClientStatementFragmentBinding;
import app.binding2.ContactEditFragmentBinding;
import app.binding2.FansBinding;
import app.binding2.PersonFragmentBinding;
import app.client.ClientDetailFragment;
import app.client.report.ClientReportFragment;
import app.contact2.ContactAddressAdapter;
import app.contact2.ContactAddressFragment;
import app.listener.IndexedItemCallback;
import app.logistics.LogisticsFragment;
import app.util.AddressParser;
import app.util.GsonUtils;
import app.util.MenuPermissionHolder;
import fans.FansFragment;
import fans2.FansDetailFragment;
import com.welbelor.jdxs.bean.delivery.DeliveryBean;
import app.home.HomeFunction;
import com.welbelor.jdxs.module.delivery.pick.PickActivity;
import com.welbelor.jdxs.module.delivery.process.DeliveryProcessActivity;
import com.welbelor.jdxs.module.delivery.way.WayActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import app.bill.select.DeliveryPickFragment;
import app.binding2.DeliveryWayBinding;
import app.delivery2.DeliveryTraceFragment;
import com.welbelor.jdxs.bean.product.ProductBean;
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
        return start(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    /** Stores the mock account with the given menu codes, as login does, and starts the intent. */
    private static <T extends Activity> T start(Intent intent, Class<T> type, String... menus) {
        login(menus);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void login(String... menus) {
        com.welbelor.jdxs.AppTestSupport.reset();
        UserEntity user = new UserEntity();
        user.setName(PHONE);
        user.setPassword(PASSWORD);
        user.setAccessToken("token");
        user.setCurrent(true);
        user.setMenus(GsonUtils.toJsonShared(new ListStringBean(Arrays.asList(menus))));
        MenuPermissionHolder.clearInstance();
        UserData.getInstance().updateUser(user);
    }

    /** Hands a finished activity's result back to the activity that started it. */
    private static void deliver(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    private static final String[] REPORT_MENUS = {"20050004", "20012004", "30041004", "100303",
            "40011000", "40011100", "40030100", "40041500"};

    /** A client row of the client tab opens its report, as ClientListFragment does. */
    private static ClientReportFragment openStatement() {
        ClientBean client = new ClientBean();
        client.setId("id");
        client.setName("往来单位名称");
        client.setType(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatementActivity.class);
        intent.putExtra("CLIENT_REPORT_TAG", client);
        return page(start(intent, StatementActivity.class, REPORT_MENUS), ClientReportFragment.class);
    }

    /** The report's header opens the client detail, which loads the client. */
    private static ClientDetailFragment openDetail(ClientReportFragment report) {
        click(report, R.id.headerCL);
        ClientDetailFragment detail = page(nextActivity(ClientDetailActivity.class), ClientDetailFragment.class);
        LiveData<ClientBean> client = field(field(detail, "viewModel"), "clientData");
        waitUntil("client detail", () -> client.getValue() != null && "id".equals(client.getValue().getId()));
        return detail;
    }

    /** Report pages and action buttons follow the menus and client type; the header opens the detail. */
    @Test
    public void statementShowsReportsAndOpensTheClientDetail() {
        ClientReportFragment report = openStatement();
        ClientStatementFragmentBinding binding = field(report, "binding");
        waitUntil("report pages", () -> binding.viewPager.getAdapter() != null);
        assertEquals(3, binding.viewPager.getAdapter().getCount());
        List<MainTabItem> tabs = field(report, "tabItems");
        StringBuilder tags = new StringBuilder();
        for (MainTabItem tab : tabs) tags.append(tab.getTag());
        assertEquals("1345", tags.toString());
        click(report, R.id.oweGoods);
        assertEquals(2, binding.viewPager.getCurrentItem());
        report.accept(tabs.get(2));
        nextActivity(DeliveryActivity.class);
        openDetail(report);
    }

    /** The detail's edit icon opens the client editor, which loads the client and saves it back. */
    @Test
    public void editsAClientFromItsDetail() {
        ClientDetailFragment detail = openDetail(openStatement());
        click(detail, R.id.rightIV);
        ClientEditFragment edit = page(nextActivity(ClientCreateActivity.class), ClientEditFragment.class);
        waitUntil("client loaded", () -> field(edit, "client") != null && field(edit, "infoFragment") != null);
        ClientBean client = field(edit, "client");
        assertEquals("id", client.getId());
        client.setName("改名");
        click(edit, R.id.rightTV);
        ClientBean saved = (ClientBean) result(edit.getActivity());
        assertEquals("改名", saved.getName());
    }

    /** A contact's address screen adds an address entered by paste and recognise and by the region picker. */
    @Test
    public void addsARecognisedAddressToAContact() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactEditActivity.class);
        intent.putExtra("CLIENT_CONTACT_EMP_ID_TAG", "emp1");
        ContactAddressFragment contact = page(start(intent, ContactEditActivity.class), ContactAddressFragment.class);
        ContactEditFragmentBinding contactBinding = field(contact, "binding");
        waitUntil("contact", () -> contactBinding.getContact() != null && "emp1".equals(contactBinding.getContact().id));
        click(contact, R.id.addAddressIV);

        AddressEditFragment edit = page(nextActivity(AddressActivity.class), AddressEditFragment.class);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "张三 13812345678 四川省成都市成华区建设路1号"));
        click(edit, R.id.pasteTV);
        ReceivingAddress address = field(edit, "receivingAddress");
        waitUntil("recognised district", () -> "510108".equals(address.areaCode));
        assertEquals("张三", address.consignee);
        assertEquals("510100", address.cityCode);
        assertEquals("510000", address.provinceCode);
        assertEquals("建设路1号", address.address);

        click(edit, R.id.row3LL);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView regions = dialog.findViewById(R.id.listRV);
        for (String level : new String[]{"province", "city", "area"}) {
            waitUntil(level + " list", () -> regions.getAdapter() != null && regions.getAdapter().getItemCount() > 0
                    && !regions.getAdapter().equals(regions.getTag()));
            @SuppressWarnings("unchecked")
            BindingListAdapter<?, StateBean> adapter = (BindingListAdapter<?, StateBean>) regions.getAdapter();
            regions.setTag(adapter);
            IndexedItemCallback<StateBean> picker = field(adapter, "listener");
            picker.onIndexedItem(0, adapter.getItem(0));
        }
        AddressFragmentBinding form = field(edit, "binding");
        assertEquals("北京-北京-市辖区", form.regionText.getText().toString());
        click(edit, R.id.rightTV);

        deliver(contact.getActivity(), edit.getActivity());
        ContactAddressAdapter rows = field(contact, "adapter");
        assertEquals("13812345678", rows.getItem(0).tel);
        click(contact, R.id.rightTV);
        ContactBean saved = (ContactBean) result(contact.getActivity());
        assertEquals("张三", saved.receivingAddressList.get(0).consignee);
    }

    /** AddressParser's rules: token roles, province from a city, short names, and the synchronous cases. */
    @Test
    public void addressParserRules() {
        login();
        ReceivingAddress[] got = new ReceivingAddress[1];
        AddressParser.parseAddress("张三 13812345678", a -> got[0] = a);
        assertNull(got[0]);
        AddressParser.parseAddress("李四 王五 13812345678 ", a -> got[0] = a);
        assertEquals("王五", got[0].consignee);
        assertEquals("", got[0].address);
        AddressParser.parseAddress("a 13812345678 火星基地一号楼", a -> got[0] = a);
        assertEquals("火星基地一号楼", got[0].address);
        assertEquals("", got[0].provinceCode);
        got[0] = null;
        AddressParser.parseAddress("张三 13812345678 成都成华建设路", a -> got[0] = a);
        waitUntil("district", () -> got[0] != null);
        assertEquals("510000", got[0].provinceCode);
        assertEquals("成华区", got[0].areaName);
        assertEquals("建设路", got[0].address);
    }

    /** The fans list loads; a fan opens its detail, which binds it and hands it back to the list. */
    @Test
    public void fansListOpensAFanAndBindsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansActivity.class);
        intent.putExtra("ATTENTION_TAG", 5L);
        FansFragment fans = page(start(intent, FansActivity.class, "101003"), FansFragment.class);
        FansBinding binding = field(fans, "binding");
        waitUntil("focus count", () -> "8547521".contentEquals(binding.totalView.getText()));
        BindingListAdapter<?, FansBean> rows = field(fans, "fansAdapter");
        waitUntil("fans", () -> rows.getItemCount() > 0);
        FansBean fan = null;
        for (FansBean f : rows.getItems()) if (f.getMobile() != null) fan = f;
        fans.onIndexedItem(R.id.constraint, fan);

        FansDetailFragment detail = page(nextActivity(FansDetailActivity.class), FansDetailFragment.class);
        click(detail, R.id.rightTV);
        assertEquals(fan.getMobile(), ((FansBean) result(detail.getActivity())).getMobile());
        deliver(fans.getActivity(), detail.getActivity());
    }

    /** The order's logistics rows come from its numbers and codes; save joins them back. */
    @Test
    public void logisticsListsAndSavesExpressNumbers() {
        LogisticsBean bill = new LogisticsBean();
        bill.id = "bill1";
        bill.expressNo = "A1,B2";
        bill.expressCompanyCode = "shipperCode0,shipperCode1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class);
        intent.putExtra("LOGISTICS_BILL_TAG", bill);
        LogisticsFragment page = page(start(intent, LogisticsActivity.class), LogisticsFragment.class);
        BindingListAdapter<?, LogisticsBean> rows = field(page, "adapter");
        waitUntil("rows", () -> rows.getItemCount() == 2);
        assertNotNull(rows.getItem(1).expressCompanyName);
        click(page, R.id.addTV);
        click(page, R.id.rightTV);
        LogisticsBean saved = (LogisticsBean) result(page.getActivity());
        assertEquals("bill1", saved.id);
        assertEquals("A1,B2", saved.expressNo);
        assertEquals("shipperCode0,shipperCode1", saved.expressCompanyCode);
    }

    /** The person page's client row picks a client, which is saved to the bill binding and kept in Room. */
    @Test
    public void personPageBindsAClientToTheBillType() {
        BillBindFragment person = page(start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class),
                PersonActivity.class), BillBindFragment.class);
        PersonFragmentBinding binding = field(person, "viewBinding");
        waitUntil("bill binding", () -> binding.getBindEntity() != null);
        click(person, R.id.clientShowTV);
        ClientListFragment list = page(nextActivity(ClientActivity.class), ClientListFragment.class);
        BindingListAdapter<?, ?> clients = field(list, "adapter");
        waitUntil("clients", () -> clients.getItemCount() > 0);
        ClientBean first = (ClientBean) clients.getItem(0);
        list.onIndexedItem(0, first);
        result(list.getActivity());
        deliver(person.getActivity(), list.getActivity());

        BillBindEntity[] stored = new BillBindEntity[1];
        waitUntil("stored binding", () -> {
            BillBindData.getInstance().getBillBindData(10, e -> stored[0] = e);
            return stored[0] != null && first.getId().equals(stored[0].getCustomerId());
        });
    }

    private static void click(Fragment page, int id) {
        page.getView().getRootView().findViewById(id).performClick();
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

    /** The delivery tile opens a delivery without a client; its header picks one. */
    @Test
    public void bareDeliveryPicksItsClientFromTheHeader() {
        app.delivery.DeliveryFragment bills = page(fromHomeTile(DeliveryActivity.class), app.delivery.DeliveryFragment.class);
        click(bills, R.id.headerCL);
        ClientListFragment list = page(nextActivity(ClientActivity.class), ClientListFragment.class);
        BindingListAdapter<?, ?> clients = field(list, "adapter");
        waitUntil("clients", () -> clients.getItemCount() > 0);
        ClientBean first = (ClientBean) clients.getItem(0);
        list.onIndexedItem(0, first);
        result(list.getActivity());
        deliver(bills.getActivity(), list.getActivity());
        assertEquals(first.getId(), field(bills, "clientId"));
    }

    /** A client's delivery picks owed bills into Room; the way page sends them and the answer is shown. */
    @Test
    public void deliveryPicksBillsAndSendsThemOnTheWayPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryActivity.class);
        intent.putExtra("CLIENT_ID_TAG", "id");
        intent.putExtra("CLIENT_NAME_TAG", "往来单位名称");
        app.delivery.DeliveryFragment bills = page(start(intent, DeliveryActivity.class), app.delivery.DeliveryFragment.class);
        click(bills, R.id.searchLL);
        DeliveryPickFragment pick = page(nextActivity(PickActivity.class), DeliveryPickFragment.class);
        click(pick, R.id.timeTab);
        MultiTypeListAdapter owed = field(pick, "adapter");
        waitUntil("owed bills", () -> owed.getItemCount() > 0);
        pick.onIndexedItem(R.id.selectIV, 0);
        click(pick, R.id.bottomLL);
        waitUntil("bills saved", pick.getActivity()::isFinishing);

        MultiTypeListAdapter rows = field(bills, "deliveryDetailAdapter");
        waitUntil("picked bills", () -> rows.getItemCount() > 0);
        click(bills, R.id.bottomLL);
        delivery2.DeliveryFragment way = page(nextActivity(WayActivity.class), delivery2.DeliveryFragment.class);
        DeliveryWayBinding form = field(way, "binding");
        DeliveryBean delivery = form.getDelivery();
        delivery.deliveryWay = 2;
        delivery.planDeliveryDate = "2026-12-12";
        delivery.consignee = "张三";
        delivery.consigneePhone = "13812345678";
        click(way, R.id.deliveryTV);
        assertEquals("发物流失败", result(way.getActivity()));
        deliver(bills.getActivity(), way.getActivity());
        waitUntil("answer shown", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发物流失败"));
    }

    /** An express delivery's row opens its tracking steps. */
    @Test
    public void deliveryRowOpensItsTrackingSteps() {
        DeliveryManageFragment manage = page(fromHomeTile(DeliveryManageActivity.class), DeliveryManageFragment.class);
        BindingListAdapter<?, ?> rows = field(manage, "adapter");
        waitUntil("deliveries", () -> rows.getItemCount() > 0);
        DeliveryManageBean express = null;
        for (Object row : rows.getItems()) if (((DeliveryManageBean) row).deliveryWay == 1) express = (DeliveryManageBean) row;
        manage.onIndexedItem(R.id.deliveryTV, express);
        DeliveryTraceFragment trace = page(nextActivity(DeliveryProcessActivity.class), DeliveryTraceFragment.class);
        BindingListAdapter<?, ?> steps = field(trace, "adapter");
        waitUntil("steps", () -> steps.getItemCount() > 0);
    }

    /** The views with click listeners under the root, in layout order. */
    private static void clickable(View view, List<View> out) {
        if (view.hasOnClickListeners()) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickable(((ViewGroup) view).getChildAt(i), out);
    }

    /** A main screen tab. */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        return com.welbelor.jdxs.AppTestSupport.tab(page(main, app.main.MainFragment.class), type);
    }

    /** Invite (726), shop share (702) and product poster share (717) each hand WeChat their message. */
    @Test
    public void sharesThroughWeChat() throws Exception {
        installWeChat();
        typeLogin(startToLogin(), PHONE, PASSWORD);
        MainActivity main = nextActivity(MainActivity.class);
        tab(main, app.home.HomeFragment.class).onIndexedItem(0, HomeFunction.setting04);
        assertTrue(toWeChat().contains("versionCode=0.01"));

        home.product.HomeFragment products = tab(main, home.product.HomeFragment.class);
        click(products, R.id.shareIV);
        assertTrue(toWeChat().contains("gh_000000000000"));

        BindingListAdapter<?, ProductBean> rows = field(products, "adapter");
        waitUntil("products", () -> rows.getItemCount() > 0);
        products.onIndexedItem(R.id.shareTV, rows.getItem(0));
        List<View> buttons = new java.util.ArrayList<>();
        waitUntil("poster", () -> {
            buttons.clear();
            if (ShadowDialog.getLatestDialog() != null) clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons);
            return buttons.size() == 3;
        });
        buttons.get(1).performClick();
        assertTrue(toWeChat().contains("WXImageObject"));
    }

    /** A delivery row opens its delivery bill, which loads the bill's rows into Room and lists them. */
    @Test
    public void deliveryRowOpensItsBills() {
        DeliveryManageFragment manage = page(fromHomeTile(DeliveryManageActivity.class), DeliveryManageFragment.class);
        BindingListAdapter<?, ?> rows = field(manage, "adapter");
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
        BindingListAdapter<?, ?> rows = field(manage, "adapter");
        waitUntil("deliveries", () -> rows.getItemCount() > 0);
        click(manage, R.id.rightIV);
        DeliveryFilterFragment filter = page(nextActivity(DeliveryManageFilterActivity.class), DeliveryFilterFragment.class);
        click(filter, R.id.sureTV);
        assertNotNull((DeliveryManageParams) result(filter.getActivity()));
    }
}
