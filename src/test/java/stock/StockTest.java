package stock;

import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.bean.transfer.TransferBean;
import com.welbelor.jdxs.bean.transfer.TransferParams;
import com.welbelor.jdxs.module.inventory.InventoryActivity;
import com.welbelor.jdxs.module.inventory.detail.InventoryDetailActivity;
import com.welbelor.jdxs.module.inventory.done.InventoryDoneActivity;
import com.welbelor.jdxs.module.inventory.filter.FilterActivity;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.module.transfer.TransferActivity;
import com.welbelor.jdxs.module.transfer.confirm.ConfirmActivity;
import com.welbelor.jdxs.module.transfer.detail.DetailActivity;
import com.welbelor.jdxs.module.transfer.filter.TransferFilterActivity;
import com.welbelor.jdxs.module.warehouse.WarehouseActivity;
import com.welbelor.jdxs.module.warehouse.detail.WarehouseBillDetailActivity;
import com.welbelor.jdxs.module.warehouse.product.WarehouseProductDetailActivity;
import com.welbelor.jdxs.module.inventory.create.InventoryCreateActivity;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductBean;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductParams;
import app.warehouse.WarehouseViewModel;
import app.inventory.create.InventoryBillFragment;
import warehouse.detail.WarehouseBillDetailFragment;
import warehouse.productdetail.WarehouseProductDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.inventory.InventorySummaryFragment;
import app.ui.BindingListAdapter;
import app.binding2.InventoryCreateFragmentBinding;
import app.inventory.product.InventoryProductSelectFragment;
import com.welbelor.jdxs.module.inventory.product.InventoryProductActivity;
import warehouse.filter.WarehouseFilterFragment;
import com.welbelor.jdxs.module.warehouse.filter.WarehouseFilterActivity;
import app.listener.IndexedItemCallback;
import app.inventory2.InventoryCheckFragment;
import com.welbelor.jdxs.module.inventory.done.detail.InventoryDoneDetailActivity;
import app.valrozo.ValroZoFragment;
import inventory.InventoryDoneFragment;
import com.welbelor.jdxs.module.inventory.merge.ValroZoActivity;
import static org.robolectric.Shadows.shadowOf;
import app.util.GsonUtils;
import app.util.MenuPermissionHolder;
import java.util.Arrays;
import app.warehouse.WarehouseListFragment;
import inventory2.InventoryListFragment;
import transfer.TransferFilterFragment;
import transfer.TransferFragment;
import transfer.confirm.TransferConfirmFragment;
import transferdetail.TransferDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    /** Stores the user as login does, with the menus these screens check, then opens a home tile's activity. */
    private static <T extends Activity> T fromHomeTile(Class<T> type) {
        UserEntity user = new UserEntity();
        user.setName(PHONE);
        user.setCurrent(true);
        user.setAccessToken("token");
        user.setMenus(GsonUtils.toJsonShared(new ListStringBean(Arrays.asList(
                "40035003", "40035011", "40034400", "400350", "400344"))));
        MenuPermissionHolder.clearInstance();
        UserData.getInstance().updateUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A field of the page or of its base classes. */
    @SuppressWarnings("unchecked")
    private static <T> T get(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the base class
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(name);
    }

    private static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page's list adapter once it holds rows. */
    private static BindingListAdapter<?, ?> loaded(Fragment page) {
        BindingListAdapter<?, ?> adapter = get(page, "adapter");
        waitUntil("rows", () -> adapter.getItemCount() > 0);
        return adapter;
    }

    private static <T extends Fragment> T pageOf(Class<? extends FragmentActivity> type, Class<T> pageType) {
        return page(nextActivity(type), pageType);
    }

    @Test
    public void stocktakeListLoadsFiltersAndOpensWarehouseBills() {
        InventoryListFragment list = page(fromHomeTile(InventoryActivity.class), InventoryListFragment.class);
        InventorySummaryBean summary = (InventorySummaryBean) loaded(list).getItem(0);

        list.getView().getRootView().findViewById(R.id.rightIV).performClick();
        assertNotNull(nextActivity(FilterActivity.class));

        summary.status = 0;
        list.onIndexedItem(0, summary);
        InventorySummaryFragment bills = pageOf(InventoryDetailActivity.class, InventorySummaryFragment.class);
        assertNotNull((InventoryBillBean) loaded(bills).getItem(0));

        bills.getView().findViewById(R.id.right2IV).performClick();
        InventoryBillFragment editor = pageOf(InventoryCreateActivity.class, InventoryBillFragment.class);
        waitUntil("the local bill", () -> ((InventoryCreateFragmentBinding) get(editor, "binding")).getBill() != null);
        editor.getView().findViewById(R.id.searchIV).performClick();
        loaded(pageOf(InventoryProductActivity.class, InventoryProductSelectFragment.class));
    }

    @Test
    public void mergeReturnsToTheBillsScreen() {
        InventoryListFragment list = page(fromHomeTile(InventoryActivity.class), InventoryListFragment.class);
        InventorySummaryBean summary = (InventorySummaryBean) loaded(list).getItem(0);
        summary.status = 0;
        list.onIndexedItem(0, summary);
        InventorySummaryFragment bills = pageOf(InventoryDetailActivity.class, InventorySummaryFragment.class);
        for (Object bill : loaded(bills).getItems()) {
            ((InventoryBillBean) bill).status = 1;
        }
        bills.getView().findViewById(R.id.mergeButTV).performClick();
        ValroZoActivity merge = nextActivity(ValroZoActivity.class);
        ValroZoFragment page = page(merge, ValroZoFragment.class);
        loaded(page);
        page.getView().findViewById(R.id.saveButTV).performClick();
        waitUntil("the merge screen to close", merge::isFinishing);
        assertEquals("merge_success", shadowOf(merge).getResultIntent().getSerializableExtra("OBJECT_TAG"));
    }

    @Test
    public void finishedStocktakeOpensItsRecords() {
        InventoryListFragment list = page(fromHomeTile(InventoryActivity.class), InventoryListFragment.class);
        InventorySummaryBean summary = (InventorySummaryBean) loaded(list).getItem(0);
        summary.status = 1;
        list.onIndexedItem(0, summary);
        InventoryDoneFragment done = pageOf(InventoryDoneActivity.class, InventoryDoneFragment.class);
        loaded(done);

        done.getView().findViewById(R.id.rightTV).performClick();
        BindingListAdapter<?, ?> bills = get(done, "billAdapter");
        waitUntil("the stocktake bills", () -> bills.getItemCount() > 0);
        IndexedItemCallback<Object> row = get(bills, "callback");
        row.onIndexedItem(0, bills.getItem(0));
        loaded(pageOf(InventoryDoneDetailActivity.class, InventoryCheckFragment.class));
    }

    @Test
    public void stockListLoads() {
        WarehouseListFragment list = page(fromHomeTile(WarehouseActivity.class), WarehouseListFragment.class);
        list.getView().findViewById(R.id.warehouseTV).performClick();
        waitUntil("the warehouse menu", () -> ShadowDialog.getLatestDialog() != null);
        RecyclerView menu = firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        waitUntil("warehouses", () -> menu.getChildCount() > 0);
        clickFirstClickable(menu.getChildAt(0));
        WarehouseProductBean item = (WarehouseProductBean) loaded(list).getItem(0);
        WarehouseProductParams params = ((WarehouseViewModel) get(list, "viewModel")).getParams();
        list.onIndexedItem(R.id.constraint, item);
        assertNotNull(pageOf(WarehouseProductDetailActivity.class, WarehouseProductDetailFragment.class));

        list.getView().findViewById(R.id.rightIV).performClick();
        assertNotNull(pageOf(WarehouseFilterActivity.class, WarehouseFilterFragment.class));

        WarehouseBillDetailActivity.start(list.getContext(), item.productId, params.warehouseId);
        loaded(pageOf(WarehouseBillDetailActivity.class, WarehouseBillDetailFragment.class));
    }

    @Test
    public void transferListOpensFilterConfirmAndDetail() {
        TransferFragment list = page(fromHomeTile(TransferActivity.class), TransferFragment.class);
        BindingListAdapter<?, ?> adapter = loaded(list);

        list.getView().findViewById(R.id.rightIV).performClick();
        TransferFilterFragment filter = pageOf(TransferFilterActivity.class, TransferFilterFragment.class);
        TransferParams params = field(filter, "params");
        assertEquals(params.dateEnd, params.dateBegin);

        TransferBean bill = (TransferBean) adapter.getItem(0);
        bill.setStatus(3);
        list.onIndexedItem(0, bill);
        TransferConfirmFragment confirm = pageOf(ConfirmActivity.class, TransferConfirmFragment.class);
        assertNotNull(confirm);

        bill.setStatus(4);
        list.onIndexedItem(0, bill);
        TransferDetailFragment detail = pageOf(DetailActivity.class, TransferDetailFragment.class);
        loaded(detail);
    }
}
