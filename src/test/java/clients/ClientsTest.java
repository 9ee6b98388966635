/*
 * Robolectric UI tests that log in through the login screen, reach MainActivity, then drive the
 * client and delivery screens by tapping visible text, view ids and list rows. Before acting on
 * any state that loads later, each step waits for it with waitUntil. Small helpers chain into
 * longer paths: main() gives a logged-in main screen, tile, deliveryFilter, clientEditor and
 * wayPage walk to deeper pages, nextActivity picks up the screen just started, result reads what a
 * finishing page hands back and handBack delivers it to the caller. Most job tests end with
 * checkScreen under a fixed name, and the last tests check single rules such as recreation, a
 * missing contact id and the cascading region picker.
 */
package clients;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.firstEditText;
import static com.welbelor.jdxs.AppTestSupport.handBack;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.open;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.reset;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.standsOutOnTheToolbar;
import static com.welbelor.jdxs.AppTestSupport.startedIntent;
import static com.welbelor.jdxs.AppTestSupport.tab;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.list.BillListBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.LocationBean;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageParams;
import com.welbelor.jdxs.bean.fans.FansBean;
import com.welbelor.jdxs.bean.logistics.LogisticsBean;
import com.welbelor.jdxs.database.entity.BillBindEntity;
import com.welbelor.jdxs.database.repository.BillBindData;
import com.welbelor.jdxs.module.bill.back.bill.BillBackActivity;
import com.welbelor.jdxs.module.bill.detail.order.BillOrderDetailActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.check.AccountCheckActivity;
import com.welbelor.jdxs.module.classify.ClassifyActivity;
import com.welbelor.jdxs.module.client.ClientDetailActivity;
import com.welbelor.jdxs.module.delivery.DeliveryActivity;
import com.welbelor.jdxs.module.delivery.management.DeliveryManageActivity;
import com.welbelor.jdxs.module.delivery.management.filter.DeliveryManageFilterActivity;
import com.welbelor.jdxs.module.delivery.pick.PickActivity;
import com.welbelor.jdxs.module.delivery.process.DeliveryProcessActivity;
import com.welbelor.jdxs.module.delivery.way.WayActivity;
import com.welbelor.jdxs.module.info.CustomerActivity;
import com.welbelor.jdxs.module.logistics.LogisticsActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.main.client.address.AddressActivity;
import com.welbelor.jdxs.module.main.client.contact.ClientContactActivity;
import com.welbelor.jdxs.module.main.client.contact.edit.ContactEditActivity;
import com.welbelor.jdxs.module.main.client.create.ClientCreateActivity;
import com.welbelor.jdxs.module.main.client.location.LocationActivity;
import com.welbelor.jdxs.module.main.client.statement.StatementActivity;
import com.welbelor.jdxs.module.main.home.bind.FansActivity;
import com.welbelor.jdxs.module.main.home.bind.detail.FansDetailActivity;
import com.welbelor.jdxs.module.main.list.filter.BillListFilterActivity;
import com.welbelor.jdxs.module.person.PersonActivity;
import com.welbelor.jdxs.module.settlement.client.SettlementClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;

import app.address.AddressEditFragment;
import app.billdetail.BillDetailFragment;
import app.contact2.ContactAddressFragment;
import app.main.MainFragment;
import app.ui.BindingListAdapter;
import billlist.BillListFragment;
import client.ClientListFragment;
import delivery.DeliveryManageFragment;
import fans.FansFragment;

/**
 * The clients and delivery jobs, each from the main screen by tapping what a user sees, ending with
 * the screen check; then the rules the screens keep.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClientsTest {

    // ---- helpers: the ways a user goes ----

    private static MainActivity main() {
        // typeLogin fills the login screen with the shared phone and password. Waiting for the
        // "更多" label makes sure the main tabs are drawn before any caller taps them.
        typeLogin(startToLogin(), PHONE, PASSWORD);
        MainActivity main = nextActivity(MainActivity.class);
        waitUntil("main tabs", () -> visibleTexts(main).contains("更多"));
        return main;
    }

    /** Taps the view showing the text (or its clickable parent) on the activity's window. */
    private static void tapText(Activity activity, String text) {
        // Waiting first keeps a label that appears only after loading from being tapped too early.
        // Asserting clickText's result makes a missing or unclickable view fail with the text as
        // its message.
        waitUntil("\"" + text + "\" shown", () -> visibleTexts(activity).contains(text));
        assertTrue(text, clickText(activity.getWindow().getDecorView(), text));
    }

    /** Taps the view showing the text on the latest dialog. */
    private static void tapDialogText(String text) {
        // getLatestDialog can still return a dialog that an earlier step dismissed, so the dialog
        // must also be showing and contain the text before it is tapped.
        waitUntil("dialog with \"" + text + "\"", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        assertTrue(text, clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Scrolls the latest dialog's list to the row showing the text and taps it. */
    private static void tapDialogRow(String text) {
        // There are two waits: one for a dialog list that has rows, then one for the wanted row. A
        // cascading picker swaps its rows after each tap, so the row search may need several
        // rounds.
        waitUntil("dialog list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A RecyclerView binds views only near what is on screen. Each position is therefore
        // scrolled to and the main looper idled so the row is laid out before clickText searches
        // the bound rows. The scan stops at the first match, so a row at position 30 is tapped
        // after 31 scroll-and-idle steps.
        waitUntil("\"" + text + "\" in the dialog's list", () -> {
            RecyclerView rows = findList(root);
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                if (clickText(rows, text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * performClick fires even on a hidden view, so the view must exist and be shown first. Either
     * failure reports the id's resource entry name.
     */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        assertTrue(activity.getResources().getResourceEntryName(id) + " shown", view.isShown());
        view.performClick();
    }

    /** A tile of the 更多 tab opens its screen. */
    private static <T extends Activity> T tile(MainActivity main, String text, Class<T> type) {
        // "更多" is tapped first so the tab holding the tiles is the one on screen.
        tapText(main, "更多");
        tapText(main, text);
        return nextActivity(type);
    }

    /** The first RecyclerView under the view that shows rows. */
    private static RecyclerView list(View root) {
        // The one-element array lets the lambda store the list it found, because a lambda can only
        // capture effectively final locals.
        RecyclerView[] found = new RecyclerView[1];
        waitUntil("a list with rows", () -> (found[0] = findList(root)) != null);
        return found[0];
    }

    /**
     * Depth-first search that returns the first shown RecyclerView with at least one child view.
     * Empty or hidden lists are skipped, so callers keep waiting until rows are bound. It returns
     * null when nothing matches.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row view at the position, once the list shows it. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition stays null until the row is laid out. This helper does
        // not scroll, so a row far down must be scrolled to by the caller.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(Activity activity, int position) {
        // Uses the first list with rows in the activity's window. On a screen with several lists,
        // this is the first one in view-tree order.
        row(list(activity.getWindow().getDecorView()), position).performClick();
    }

    private static void type(EditText field, String text) {
        // Only a field the user can see is filled. setText sets the text directly, without key
        // events.
        assertTrue(field.isShown());
        field.setText(text);
    }

    /** The result a finished page handed back. */
    private static Serializable result(Activity activity) {
        // The result is read only once the page is finishing. The first non-null serializable
        // extra in the Bundle's key order is returned. That order is not fixed, so the helper
        // suits results that carry one serializable extra. When no extra is serializable it
        // returns null.
        waitUntil("result of " + activity.getClass().getSimpleName(), activity::isFinishing);
        Intent data = shadowOf(activity).getResultIntent();
        for (String key : data.getExtras().keySet()) {
            Serializable value = data.getSerializableExtra(key);
            if (value != null) return value;
        }
        return null;
    }

    /** Picks the client on the client list's row and hands it back to the caller. */
    private static ClientBean pickClient(Activity caller, int position) {
        // The caller must already have started the client list. The chosen client is read from the
        // picker's result before handBack passes that result on to the caller.
        ClientActivity picker = nextActivity(ClientActivity.class);
        tapRow(picker, position);
        ClientBean client = (ClientBean) result(picker);
        handBack(caller, picker);
        return client;
    }

    /**
     * Shorthand for the text gathered from the activity's window, used in the many contains checks
     * below.
     */
    private static String texts(Activity activity) {
        return visibleTexts(activity);
    }

    // ---- jobs ----

    /** Pick a client: into the sale bill, then in the bill tab's filter with search and paging. */
    @Test
    public void picksAClientIntoTheSaleBillAndTheBillFilter() {
        // The first half picks a client for a sale bill. The second half uses the 单据 tab's filter,
        // which opens the same client list with search and paging.
        MainActivity main = main();
        tapText(main, "更多");
        tapText(main, "销售开单");
        BillSaleActivity sale = nextActivity(BillSaleActivity.class);
        tap(sale, R.id.clientTV);
        // Row 2 rather than row 0, so the bill shows a client other than the list's first.
        ClientBean billClient = pickClient(sale, 2);
        waitUntil("client on the sale bill", () -> texts(sale).contains(billClient.getName()));

        // The sale bill is left open. main still answers taps, and the test switches it to the 单据
        // tab.
        tapText(main, "单据");
        tapText(main, "筛选");
        Activity filter = nextActivity(BillListFilterActivity.class);
        tapText(filter, "客户");
        ClientActivity picker = nextActivity(ClientActivity.class);
        RecyclerView clients = list(picker.getWindow().getDecorView());
        // The picker loads 20 clients per page. After the scroll below, the count becomes 40.
        waitUntil("first page", () -> clients.getAdapter().getItemCount() == 20);
        // The search counts as done when the adapter holds a different list object (an identity
        // check). A search that returns the same rows still counts as a reload.
        Object unsearched = ((app.ui.BindingListAdapter<?, ?>) clients.getAdapter()).getItems();
        type(picker.findViewById(R.id.searchET), "往来单位");
        tap(picker, R.id.searchIV);
        waitUntil("searched first page", () -> ((app.ui.BindingListAdapter<?, ?>) clients.getAdapter()).getItems() != unsearched
                && clients.getAdapter().getItemCount() == 20);
        // Scrolling to position 19, the last row of the first page, makes the list load its second
        // page.
        clients.scrollToPosition(19);
        waitUntil("next page", () -> clients.getAdapter().getItemCount() == 40);
        // The list is scrolled back so that row 0 is bound before it is tapped.
        clients.scrollToPosition(0);
        row(clients, 0).performClick();
        ClientBean client = (ClientBean) result(picker);
        handBack(filter, picker);
        waitUntil("client shown", () -> texts(filter).contains(client.getName()));
        checkScreen(filter, "pick-client");
    }

    /**
     * Opens the delivery management tile and its filter, whose client row leads to a client picker
     * with a "+" button.
     */
    private static DeliveryManageFilterActivity deliveryFilter() {
        DeliveryManageActivity manage = tile(main(), "发货管理", DeliveryManageActivity.class);
        tap(manage, R.id.rightIV);
        return nextActivity(DeliveryManageFilterActivity.class);
    }

    /** Create a client from a client picker's "+": the empty-field messages, type, area, save. */
    @Test
    public void createsAClient() {
        // The client picker here is reached through the delivery filter, and its toolbar's rightIV
        // is the "+" that opens the create form.
        tap(deliveryFilter(), R.id.clientLL);
        ClientActivity picker = nextActivity(ClientActivity.class);
        standsOutOnTheToolbar(picker.findViewById(R.id.rightIV));
        checkScreen(picker, "client-picker");
        tap(picker, R.id.rightIV);
        ClientCreateActivity create = nextActivity(ClientCreateActivity.class);
        // Saving an empty form shows the phone message first. The name message comes only after a
        // phone is typed, so the checks follow that order.
        tapText(create, "保存");
        waitUntil("phone message", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入手机号"));
        // Each message is dismissed so that the form, not the dialog, is on top for the next step.
        ShadowDialog.getLatestDialog().dismiss();
        // The phone is the first EditText inside row1LL, and the name the first inside row2LL.
        type(firstField(create, R.id.row1LL), "13900000000");
        tapText(create, "保存");
        waitUntil("name message", () -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("名称"));
        ShadowDialog.getLatestDialog().dismiss();
        type(firstField(create, R.id.row2LL), "新客户");
        // row41LL opens a menu whose "客户" entry sets the client's type. row7LL opens the area
        // menu.
        tap(create, R.id.row41LL);
        tapDialogText("客户");
        tap(create, R.id.row7LL);
        // Only isShowing is checked because the latest dialog is the area menu just opened.
        waitUntil("area menu", () -> ShadowDialog.getLatestDialog().isShowing());
        tapDialogText("区域1");
        waitUntil("type and area shown", () -> texts(create).contains("区域1"));
        tap(create, R.id.row6LL);
        ClassifyActivity classify = nextActivity(ClassifyActivity.class);
        // The category's name is everything visible in its first row. The create form must later
        // show that text as one contiguous string.
        View category = row(list(classify.getWindow().getDecorView()), 0);
        String categoryName = visibleTexts(category);
        assertFalse(categoryName.isEmpty());
        // The click goes to the row's classifyCL child, not to the row itself, and rightTV then
        // confirms the choice.
        category.findViewById(R.id.classifyCL).performClick();
        tap(classify, R.id.rightTV);
        handBack(create, classify);
        waitUntil("category shown", () -> texts(create).contains(categoryName));
        checkScreen(create, "create-client");
        tapText(create, "保存");
        // A successful save clears the form, so "区域1" no longer being shown marks the save as
        // done.
        waitUntil("saved: blank form", () -> !texts(create).contains("区域1"));
    }


    /**
     * Finds the input of a form row. Each row layout holds its EditText somewhere below it.
     */
    private static EditText firstField(Activity activity, int rowId) {
        View row = activity.findViewById(rowId);
        return firstEditText(row);
    }

    /** The client tab's fragment view, once its list shows rows. */
    private static View clientTab(MainActivity main) {
        // Switches to the "往来单位" tab, then finds the ClientListFragment inside MainFragment's
        // page.
        tapText(main, "往来单位");
        return tab(page(main, MainFragment.class), ClientListFragment.class).getView();
    }

    /** Client report and detail: its tabs, the buttons that open bills, the detail and its pencil. */
    @Test
    public void clientReportOpensBillsAndTheDetail() {
        MainActivity main = main();
        // Row 0 is the client named "往来单位名称0", which is why that name marks the loaded report.
        row(list(clientTab(main)), 0).performClick();
        StatementActivity report = nextActivity(StatementActivity.class);
        waitUntil("report", () -> texts(report).contains("往来单位名称0"));
        // Each of the three report tabs only needs to be shown and clickable. The test does not
        // check what they load.
        tap(report, R.id.oweGoods);
        tap(report, R.id.saleRecord);
        tap(report, R.id.searchAccount);
        // Each button below must start the named activity. Only the delivery's intent is also
        // checked, for "id0" under CLIENT_ID_TAG.
        tapText(report, "销售开单");
        startedIntent(BillSaleActivity.class);
        tapText(report, "退货");
        startedIntent(BillBackActivity.class);
        tapText(report, "发货");
        assertEquals("id0", startedIntent(DeliveryActivity.class).getStringExtra("CLIENT_ID_TAG"));
        tapText(report, "结款");
        startedIntent(SettlementClientActivity.class);
        tap(report, R.id.checkingTV);
        startedIntent(AccountCheckActivity.class);

        // The report's header opens the client's detail page.
        tap(report, R.id.headerCL);
        ClientDetailActivity detail = nextActivity(ClientDetailActivity.class);
        // 669 answers the client that was tapped
        waitUntil("the tapped client's detail", () -> texts(detail).contains("往来单位名称0"));
        // The detail page's rightIV opens the same ClientCreateActivity, here as an editor already
        // filled with the client.
        tap(detail, R.id.rightIV);
        ClientCreateActivity edit = nextActivity(ClientCreateActivity.class);
        EditText name = firstField(edit, R.id.row2LL);
        // getText returns an Editable, so contentEquals compares characters where equals with a
        // String would be false.
        waitUntil("client in the editor", () -> "往来单位名称0".contentEquals(name.getText()));
        type(name, "改名");
        // Leaving an edited form through backIV asks for confirmation. Tapping "确定" must finish
        // the editor, and the detail is then captured unchanged.
        tap(edit, R.id.backIV);
        tapDialogText("确定");
        waitUntil("editor closed without saving", edit::isFinishing);
        checkScreen(detail, "client-detail");
    }

    /** The client editor from a picker's "+" (its rows as a user sees them). */
    private static ClientCreateActivity clientEditor() {
        // Goes through the delivery filter's client row and the picker's "+" to reach an empty
        // create form.
        tap(deliveryFilter(), R.id.clientLL);
        tap(nextActivity(ClientActivity.class), R.id.rightIV);
        return nextActivity(ClientCreateActivity.class);
    }

    /** The contact editor of the first contact picked from the address book on the editor's second tab. */
    private static ContactEditActivity contactEditor(ClientCreateActivity create) {
        // The edit button of the first picked contact opens its editor.
        row(twoContacts(create), 0).findViewById(R.id.editIV).performClick();
        return nextActivity(ContactEditActivity.class);
    }

    /** The editor's contacts tab with the address book's first two people picked. */
    private static RecyclerView twoContacts(ClientCreateActivity create) {
        // extendTab shows the form's second tab. contactsRL there opens the address book.
        tap(create, R.id.extendTab);
        tap(create, R.id.contactsRL);
        ClientContactActivity book = nextActivity(ClientContactActivity.class);
        // Rows 0 and 1 are selected, and rightTV confirms them. Exactly two contacts must then be
        // listed in the tab's itemRV.
        tapRow(book, 0);
        tapRow(book, 1);
        tap(book, R.id.rightTV);
        handBack(create, book);
        RecyclerView contacts = create.findViewById(R.id.itemRV);
        waitUntil("two contacts on the tab", () -> contacts.getAdapter().getItemCount() == 2);
        return contacts;
    }

    /** Contacts: the address book picks two people for a new client; a contact opens its editor. */
    @Test
    public void picksContactsFromTheAddressBook() {
        ContactEditActivity contact = contactEditor(clientEditor());
        waitUntil("contact shown", () -> page(contact, ContactAddressFragment.class) != null);
        checkScreen(contact, "contacts");
    }

    /** Searching the address book again keeps one divider between its rows. */
    @Test
    public void aSecondSearchKeepsOneDividerInTheAddressBook() {
        // Opens the address book directly, without picking, to check what a repeated search does
        // to the list.
        ClientCreateActivity create = clientEditor();
        tap(create, R.id.extendTab);
        tap(create, R.id.contactsRL);
        ClientContactActivity book = nextActivity(ClientContactActivity.class);
        RecyclerView rows = list(book.getWindow().getDecorView());
        // The items' identity before the search. A new list object after searchIV marks the search
        // as done, even with an empty search field.
        Object first = ((app.ui.BindingListAdapter<?, ?>) rows.getAdapter()).getItems();
        tap(book, R.id.searchIV);
        waitUntil("the searched rows", () -> ((app.ui.BindingListAdapter<?, ?>) rows.getAdapter()).getItems() != first);
        // A search that added its divider again would leave two item decorations here.
        assertEquals(1, rows.getItemDecorationCount());
        // A row's initial sits on a round badge, as wide as it is high.
        row(rows, 0);
        View initial = ((app.ui.BindingListAdapter.ViewHolder<app.binding2.ContactItemBinding4>) rows.findViewHolderForAdapterPosition(0)).binding.nameText;
        assertEquals(initial.getHeight(), initial.getWidth());
        checkScreen(book, "contacts-searched");
    }

    /** The second contact made the default is the new client's one default when it is saved. */
    @Test
    public void savesOneDefaultContact() {
        // Phone and name are filled first so that the save passes both required-field checks.
        ClientCreateActivity create = clientEditor();
        type(firstField(create, R.id.row1LL), "13900000000");
        type(firstField(create, R.id.row2LL), "新客户");
        RecyclerView contacts = twoContacts(create);
        // The picked beans are captured before saving because the form is cleared afterwards. The
        // assertions then read defaultStaff from these same objects.
        java.util.List<com.welbelor.jdxs.bean.contact.ContactBean> picked = ((app.ui.BindingListAdapter<?, com.welbelor.jdxs.bean.contact.ContactBean>) contacts.getAdapter()).getItems();
        // Row 1's defaultAddressLL marks the second contact as the default. It must be shown
        // before it is tapped.
        View makeDefault = row(contacts, 1).findViewById(R.id.defaultAddressLL);
        assertTrue(makeDefault.isShown());
        makeDefault.performClick();
        tapText(create, "保存");
        // An empty name field after saving marks the save as done.
        waitUntil("saved: blank form", () -> firstEditText(create.findViewById(R.id.row2LL)).length() == 0);
        // Exactly one captured contact may have defaultStaff 1, and it must be the second one, at
        // index 1.
        assertEquals("defaults", 1, picked.stream().filter(contact -> contact.defaultStaff == 1).count());
        assertEquals(1, picked.get(1).defaultStaff);
        checkScreen(create, "client-saved-with-a-default-contact");
    }

    /** Address: a contact's new address is pasted and recognised, then its region picked. */
    @Test
    public void addsAnAddressByPasteAndRegionPicker() {
        // The contact's addAddressIV opens the address page. The clipboard is filled before
        // pasteTV reads it.
        ContactEditActivity contact = contactEditor(clientEditor());
        tap(contact, R.id.addAddressIV);
        AddressActivity address = nextActivity(AddressActivity.class);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "张三 13812345678 四川省成都市成华区建设路1号"));
        tap(address, R.id.pasteTV);
        // Recognition must put both the street part and the person's name on the page.
        waitUntil("recognised", () -> texts(address).contains("建设路1号") && texts(address).contains("张三"));
        // row3LL opens the cascading picker: province, then city, then district, each replacing
        // the list's rows. The district chosen here is shown, not the one in the pasted text.
        tap(address, R.id.row3LL);
        tapDialogRow("四川省");
        tapDialogRow("成都市");
        tapDialogRow("武侯区");
        // The picked region is shown as its three names joined by hyphens.
        waitUntil("region shown", () -> texts(address).contains("四川省-成都市-武侯区"));
        checkScreen(address, "address");
        // rightTV saves the address, and handBack returns it to the contact editor, which must
        // then show the street.
        tap(address, R.id.rightTV);
        handBack(contact, address);
        waitUntil("address on the contact", () -> texts(contact).contains("建设路1号"));
    }

    /** Map location: the fix lists where the user is; a search for a city moves there; pick returns it. */
    @Test
    public void picksALocationOnTheMap() {
        ClientCreateActivity create = clientEditor();
        // row4LL on the create form opens the map page, whose list shows places near the current
        // fix.
        tap(create, R.id.row4LL);
        LocationActivity map = nextActivity(LocationActivity.class);
        RecyclerView places = list(map.getWindow().getDecorView());
        waitUntil("the fix's place", () -> texts(map).contains("北京市"));
        type(map.findViewById(R.id.addressET), "成都市春熙路");
        tap(map, R.id.searchIV);
        // Both conditions are needed: the new city must appear and the old fix's city must be
        // gone, so a list still holding old rows does not pass.
        waitUntil("moved to the searched city", () -> texts(map).contains("成都市") && !texts(map).contains("北京市"));
        // The first listed place is chosen, and rightTV hands back a LocationBean whose lat and
        // lng are compared within 1e-6.
        row(places, 0).performClick();
        checkScreen(map, "location");
        tap(map, R.id.rightTV);
        LocationBean chosen = (LocationBean) result(map);
        assertEquals(30.572815, chosen.lat, 1e-6);
        assertEquals(104.066801, chosen.lng, 1e-6);
    }

    /** Fans: the home tab's follower count opens the list; a fan binds a client; search reloads. */
    @Test
    public void bindsAFanToAClient() {
        MainActivity main = main();
        tapText(main, "首页");
        // On the 首页 tab, totalTV (the follower count) opens the fans list.
        tap(main, R.id.totalTV);
        FansActivity fans = nextActivity(FansActivity.class);
        RecyclerView rows = list(fans.getWindow().getDecorView());
        // field reads the fragment's fansAdapter so the test can look at the beans behind the
        // rows.
        BindingListAdapter<?, FansBean> adapter = field(page(fans, FansFragment.class), "fansAdapter");
        int withMobile = 0;
        while (adapter.getItem(withMobile).getMobile() == null) withMobile++;
        // The row's constraint view, not the row itself, opens the fan's detail.
        row(rows, withMobile).findViewById(R.id.constraint).performClick();
        FansDetailActivity detail = nextActivity(FansDetailActivity.class);
        tap(detail, R.id.clientLL);
        ClientBean client = pickClient(detail, 0);
        waitUntil("client on the fan", () -> texts(detail).contains(client.getName()));
        // rightTV saves the binding, and handBack returns to the fans list.
        tap(detail, R.id.rightTV);
        handBack(fans, detail);
        // A search for "189" reloads the list, and the screen is checked once rows show again.
        type(fans.findViewById(R.id.searchET), "189");
        tap(fans, R.id.searchIV);
        list(fans.getWindow().getDecorView());
        checkScreen(fans, "fans");
    }

    /** The 发货单 tile's delivery: a client and owed bills picked, then on to its way page. */
    private static WayActivity wayPage() {
        // The 发货单 tile's delivery page needs a client before owed bills can be searched for it.
        DeliveryActivity delivery = tile(main(), "发货单", DeliveryActivity.class);
        tap(delivery, R.id.headerCL);
        ClientBean client = pickClient(delivery, 0);
        waitUntil("client on the delivery", () -> texts(delivery).contains(client.getName()));
        tap(delivery, R.id.searchLL);
        PickActivity pick = nextActivity(PickActivity.class);
        // On the pick page's timeTab, the first row's selectIV selects one bill, and bottomLL
        // confirms it.
        tap(pick, R.id.timeTab);
        row(list(pick.getWindow().getDecorView()), 0).findViewById(R.id.selectIV).performClick();
        tap(pick, R.id.bottomLL);
        handBack(delivery, pick);
        // The delivery must list the picked bill before its bottomLL leads on to the way page.
        list(delivery.getWindow().getDecorView());
        tap(delivery, R.id.bottomLL);
        return nextActivity(WayActivity.class);
    }

    /** Customers: the way page's consignee button lists the client's customers; one is picked. */
    @Test
    public void picksACustomerAsConsignee() {
        WayActivity way = wayPage();
        // selectManIV opens the client's customers. Row 1 fills the consignee with "收货人1".
        tap(way, R.id.selectManIV);
        CustomerActivity customers = nextActivity(CustomerActivity.class);
        list(customers.getWindow().getDecorView());
        checkScreen(customers, "customers");
        tapRow(customers, 1);
        handBack(way, customers);
        waitUntil("consignee filled", () -> texts(way).contains("收货人1"));
    }

    /** Delivery: owed bills picked, the way page's way, date, customer, region and company; send. */
    @Test
    public void sendsADelivery() {
        WayActivity way = wayPage();
        // wayLL opens a menu whose "快递" entry sets the way. row1LL opens a DatePickerDialog, and
        // its positive button accepts the date it shows.
        tap(way, R.id.wayLL);
        tapDialogText("快递");
        tap(way, R.id.row1LL);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(way, R.id.selectManIV);
        CustomerActivity customers = nextActivity(CustomerActivity.class);
        tapRow(customers, 0);
        handBack(way, customers);
        // row44LL is the cascading region picker. row9LL opens the express company list.
        tap(way, R.id.row44LL);
        tapDialogRow("四川省");
        tapDialogRow("成都市");
        tapDialogRow("成华区");
        tap(way, R.id.row9LL);
        tapDialogRow("快递公司名称1");
        // The express number field is the first EditText in the parent of scanExpressNoIV, the row
        // that holds the scan button.
        type(firstEditText((View) way.findViewById(R.id.scanExpressNoIV).getParent()), "SF1001");
        waitUntil("company shown", () -> texts(way).contains("快递公司名称1"));
        checkScreen(way, "delivery-way");
        tap(way, R.id.deliveryTV);
        // The way page finishes with the string "发物流失败" as its result, and this test expects that
        // string.
        assertEquals("发物流失败", result(way));
    }

    /** Delivery management: the list, an express delivery's trace, and the filter. */
    @Test
    public void managesDeliveries() {
        DeliveryManageActivity manage = tile(main(), "发货管理", DeliveryManageActivity.class);
        RecyclerView rows = list(manage.getWindow().getDecorView());
        // doneCB and doingCB are each tapped once before the list is searched for an express
        // delivery.
        tap(manage, R.id.doneCB);
        tap(manage, R.id.doingCB);
        BindingListAdapter<?, DeliveryManageBean> adapter = field(page(manage, DeliveryManageFragment.class), "adapter");
        int express = 0;
        while (adapter.getItem(express).deliveryWay != 1) express++;
        row(rows, express).findViewById(R.id.deliveryTV).performClick();
        DeliveryProcessActivity trace = nextActivity(DeliveryProcessActivity.class);
        list(trace.getWindow().getDecorView());
        checkScreen(trace, "delivery-trace");
        // The management activity is tapped directly while the trace page is above it. Its rightIV
        // opens the filter, whose sureTV must hand back a DeliveryManageParams.
        tap(manage, R.id.rightIV);
        DeliveryManageFilterActivity filter = nextActivity(DeliveryManageFilterActivity.class);
        tap(filter, R.id.sureTV);
        assertNotNull((DeliveryManageParams) result(filter));
    }

    /** Delivery management re-created on its 已完成 tab still shows that tab checked. */
    @Test
    public void deliveriesDoneTabSurvivesRecreation() {
        MainActivity main = main();
        tapText(main, "更多");
        tapText(main, "发货管理");
        // open gives an ActivityController for the management page so that recreate can be called
        // on it.
        ActivityController<DeliveryManageActivity> manage = open(DeliveryManageActivity.class);
        list(manage.get().getWindow().getDecorView());
        tap(manage.get(), R.id.doneCB);
        // After recreate, manage.get() returns the new activity. Every check below reads that new
        // instance, and its fragment's list must show rows first.
        manage.recreate();
        list(page(manage.get(), DeliveryManageFragment.class).getView());
        // The 已完成 box must come back checked and the other box unchecked.
        assertTrue(((CheckBox) manage.get().findViewById(R.id.doneCB)).isChecked());
        assertFalse(((CheckBox) manage.get().findViewById(R.id.doingCB)).isChecked());
        checkScreen(manage.get(), "deliveries-done-recreated");
    }

    /** Person: the 更多 tab's user row; bill type, client, comment of the bill binding. */
    @Test
    public void setsThePersonsBillBinding() {
        MainActivity main = main();
        tapText(main, "更多");
        // The user row on the 更多 tab opens the person page, where each row sets one part of the
        // bill binding.
        tap(main, R.id.userLL);
        PersonActivity person = nextActivity(PersonActivity.class);
        tap(person, R.id.billTypeLL);
        // The first entry of binding_bill_type is read from resources, so the tapped text follows
        // the app's own string array.
        tapDialogText(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.binding_bill_type)[0]);
        tap(person, R.id.clientShowTV);
        ClientBean client = pickClient(person, 0);
        waitUntil("client shown", () -> texts(person).contains(client.getName()));
        tap(person, R.id.commentShowTV);
        // The comment row opens an input dialog, recognised by its "备注信息" text. Its first EditText
        // takes the comment, and "确定" confirms it.
        waitUntil("comment input", () -> ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("备注信息"));
        Dialog input = ShadowDialog.getLatestDialog();
        firstEditText(input.getWindow().getDecorView()).setText("备注一");
        tapDialogText("确定");
        waitUntil("comment shown", () -> texts(person).contains("备注一"));
        tap(person, R.id.warehouseShowTV);
        tapDialogRow("仓库1");
        waitUntil("warehouse shown", () -> texts(person).contains("仓库1"));
        // The binding is read back through a callback that may run later, so the read is repeated
        // until the stored customer id matches the picked client and the stored comment matches
        // the typed one.
        BillBindEntity[] stored = new BillBindEntity[1];
        waitUntil("stored binding", () -> {
            BillBindData.getInstance().getBillBindData(10, e -> stored[0] = e);
            return stored[0] != null && client.getId().equals(stored[0].getCustomerId()) && "备注一".equals(stored[0].getComment());
        });
        checkScreen(person, "person");
    }

    // ---- rules the screens keep ----

    /** A contact editor without a contact id closes instead of crashing. */
    @Test
    public void contactEditorRefusesAnEmptyId() {
        // main() logs in first. The editor is then built with an intent that carries no extras, so
        // no contact id is given.
        main();
        ContactEditActivity contact = Robolectric.buildActivity(ContactEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactEditActivity.class)).setup().get();
        // Without an id the editor must already be finishing after setup.
        assertTrue(contact.isFinishing());
        com.welbelor.jdxs.AppTestSupport.waitUntil("idle", () -> true);
        // A finishing editor must not have added any fragment.
        assertTrue(contact.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** The 单据 tab's orders; an order that was sent opens its detail. */
    private static BillOrderDetailActivity sentOrder() {
        MainActivity main = main();
        tapText(main, "单据");
        // billOrderRadio switches the 单据 tab's list to orders, and field reads the list fragment's
        // adapter.
        tap(main, R.id.billOrderRadio);
        View bills = tab(page(main, MainFragment.class), BillListFragment.class).getView();
        RecyclerView rows = list(bills);
        BindingListAdapter<?, BillListBean> adapter = field(
                tab(page(main, MainFragment.class), BillListFragment.class), "adapter");
        // the mock's orders 9 to 17 are sent (status 2)
        waitUntil("sent order in view", () -> {
            // Waiting goes on while position 9 is not loaded or holds a bill whose type is not 14.
            // Only then is that row scrolled into view and bound.
            if (adapter.getItemCount() <= 9 || adapter.getItem(9).getBillType() != 14) return false;
            rows.scrollToPosition(9);
            return rows.findViewHolderForAdapterPosition(9) != null;
        });
        row(rows, 9).performClick();
        return nextActivity(BillOrderDetailActivity.class);
    }

    /** Logistics: a sent order's delivery icon opens its express numbers; a number typed on a row is saved. */
    @Test
    public void typesAnExpressNumberForAnOrder() {
        BillOrderDetailActivity order = sentOrder();
        ImageView icon = order.findViewById(R.id.rightIV);
        // The delivery icon gets its drawable only once the order has loaded. It must also stand
        // out on the toolbar.
        waitUntil("delivery icon", () -> icon.getDrawable() != null);
        standsOutOnTheToolbar(icon);
        checkScreen(order, "order-detail");
        tap(order, R.id.rightIV);
        LogisticsActivity logistics = nextActivity(LogisticsActivity.class);
        RecyclerView rows = list(logistics.getWindow().getDecorView());
        // Row 0's first EditText takes the express number, and its row3LL opens the company list.
        type(firstEditText(row(rows, 0)), "SF1001");
        row(rows, 0).findViewById(R.id.row3LL).performClick();
        tapDialogRow("快递公司名称0");
        waitUntil("company on the row", () -> texts(logistics).contains("快递公司名称0"));
        checkScreen(logistics, "logistics");
        // rightTV hands back a LogisticsBean, which must carry the typed number.
        tap(logistics, R.id.rightTV);
        LogisticsBean saved = (LogisticsBean) result(logistics);
        assertEquals("SF1001", saved.expressNo);
    }

    /** The order detail's delivery icon tapped while the order has not loaded (no user stored, so no request is sent) does nothing. */
    @Test
    public void orderDetailIgnoresTheDeliveryIconBeforeItLoads() {
        // Unlike the other tests, this one does not call main() after reset, so the order page is
        // built without a login.
        reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillOrderDetailActivity.class);
        intent.putExtra("BILL_ID_TAG", "14-9-2");
        BillOrderDetailActivity order = Robolectric.buildActivity(BillOrderDetailActivity.class, intent).setup().get();
        // Waits only until the detail fragment is attached, before the order can load.
        page(order, BillDetailFragment.class);
        order.findViewById(R.id.rightIV).performClick();
        // No activity may have been started by the tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The region picker lists the cities of the province picked and the districts of that city. */
    @Test
    public void regionPickerFollowsThePickedProvince() {
        // Logs in, then builds the address page directly with an empty intent and waits for its
        // edit fragment.
        main();
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)).setup().get();
        page(address, AddressEditFragment.class);
        tap(address, R.id.row3LL);
        tapDialogRow("天津");
        // After "天津" is picked as province, the dialog's list must hold exactly one city, and no
        // row left from another province such as "成都市".
        waitUntil("the province's one city", () -> findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getAdapter().getItemCount() == 1);
        assertFalse(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成都市"));
        // The only city has the same name as the province, so "天津" is tapped again on the second
        // level before the district.
        tapDialogRow("天津");
        tapDialogRow("市辖区");
        waitUntil("region shown", () -> texts(address).contains("天津-天津-市辖区"));
    }
}
