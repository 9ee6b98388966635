/*
 * Hosts the four main pages behind a custom tab bar and loads the basic system settings before any
 * page is created. onCreateView builds the tab list, whose index i holds the item with tag i.
 * onViewCreated starts the settings request, and only its success path builds the pager. Tab taps,
 * the public select methods and back handling all clear every tab, select one, move the pager and
 * rebind the tab list. Tag 0 is not a page; it opens the shortcut dialog. A pending bill-open
 * request stored locally is handled once, after the pages exist.
 */
package app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.bean.open.BillOpenBean;
import com.welbelor.jdxs.database.LocalRepository;

import java.util.ArrayList;
import java.util.List;

import app.dialog.InputDialog;

import app.ui.BaseFragment;
import app.ui.MainPagerAdapter;

import app.listener.ValueConsumer;

import net.ResultCallback;

import app.api.SystemSettingApi;

import app.util.DialogHelper;
import app.util.GsonUtils;
import app.util.DecimalMath;
import app.util.MenuPermissionHolder;

import app.binding2.MainFragmentBinding;

import client.ClientListFragment;

import app.home.HomeFragment;


import billlist.BillListFragment;
import billlist.BillListUtils;

public class MainFragment extends BaseFragment implements ValueConsumer<MainTabItem> {

    private MainFragmentBinding binding;

    private ArrayList<MainTabItem> tabItems;

    private void loadConfig() {
        SystemSettingApi api = SystemSettingApi.create();
        // The loading indicator is tied to the request tag.
        DialogHelper.showLoadingText(getContext(), api.getRequestTag());
        api.loadBasicSetting(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                DialogHelper.hideLoading();

                initPages();
            }

            @Override
            public void onError(String hint) {
                DialogHelper.hideLoading();

                // On failure, an input dialog offers quit, which leaves the fragment, or retry,
                // which calls loadConfig again. Retries can repeat with no limit.
                InputDialog.showInputDialog(getContext(), R.string.get_config_failed, hint, R.string.quit, R.string.retry,
                        (dialog, data) -> {
                            DialogHelper.dismissSafely(dialog);
                            goBack();
                        },
                        (dialog, data) -> {
                            DialogHelper.dismissSafely(dialog);
                            loadConfig();
                        });
            }
        });
    }

    /**
     * Runs only after the settings have loaded, so the pages are never built with missing
     * configuration.
     */
    private void initPages() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(home.product.HomeFragment.newInstance());
        fragmentList.add(BillListFragment.newInstance());
        fragmentList.add(ClientListFragment.newInstance());
        fragmentList.add(HomeFragment.newInstance());
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), fragmentList);
        // A limit of 4 with four pages keeps every page alive, so switching tabs does not rebuild
        // the fragments.
        binding.pager.setOffscreenPageLimit(4);
        binding.pager.setAdapter(adapter);
        binding.pager.setCurrentItem(0);

        binding.setTabItems(tabItems);

        LocalRepository repository = LocalRepository.getInstance();
        String billOpenJson = repository.getBillOpenJson();
        // The stored bill-open JSON is cleared once it has been looked at, even when parsing fails
        // or its messageNumber is not "100", so a stored request is acted on only once.
        if (!TextUtils.isEmpty(billOpenJson)) {
            BillOpenBean billOpenBean = GsonUtils.fromJson2(billOpenJson, BillOpenBean.class);
            if (billOpenBean != null && "100".equals(billOpenBean.messageNumber)) {
                // parseIntPart turns the text fields into ints before they are passed on to
                // openBillDetail.
                int billType = DecimalMath.parseIntPart(billOpenBean.billtype);
                int status = DecimalMath.parseIntPart(billOpenBean.status);
                BillListUtils.openBillDetail(this, billType, status, billOpenBean.billId);
            }
            repository.setBillOpenJson("");
        }
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    private void clearSelection() {
        // Every tab is deselected first, so exactly one tab ends up selected after each switch.
        for (MainTabItem item : tabItems) {
            item.setSelected(false);
        }
    }

    /**
     * Selects the tab at index 3, tag 3, whose page is pager position 2. Tags 1 to 4 map to pages
     * 0 to 3.
     */
    public void selectClientTab() {
        setStatusBarStyle(true);

        clearSelection();

        MainTabItem item3 = tabItems.get(3);
        item3.setSelected(true);

        binding.pager.setCurrentItem(2);
        binding.setTabItems(tabItems);
        binding.executePendingBindings();
    }

    public void selectHomeTab() {
        setStatusBarStyle(false);

        clearSelection();

        // Index 1 holds the tag-1 tab, which owns pager page 0.
        MainTabItem item0 = tabItems.get(1);
        item0.setSelected(true);

        binding.pager.setCurrentItem(0);
        binding.setTabItems(tabItems);
        binding.executePendingBindings();
    }

    /**
     * Returns true when the home page was already showing, so the caller can handle the back press
     * itself. Otherwise it switches to home and returns false.
     */
    public boolean backToHomeTab() {
        int item = binding.pager.getCurrentItem();
        if (item != 0) {
            setStatusBarStyle(false);

            clearSelection();

            MainTabItem item0 = tabItems.get(1);
            item0.setSelected(true);

            binding.pager.setCurrentItem(0);
            binding.setTabItems(tabItems);
            binding.executePendingBindings();
        }

        return item == 0;
    }

    @Override
    public void accept(MainTabItem item) {
        if (item == null) {
            return;
        }

        switch (item.getTag()) {
            case 1:
                setStatusBarStyle(false);

                clearSelection();

                item.setSelected(true);

                binding.pager.setCurrentItem(0);
                binding.setTabItems(tabItems);
                binding.executePendingBindings();
                break;

            case 2:
                setStatusBarStyle(true);

                clearSelection();

                item.setSelected(true);

                binding.pager.setCurrentItem(1);
                binding.setTabItems(tabItems);
                binding.executePendingBindings();
                break;

            case 3:
                setStatusBarStyle(true);

                clearSelection();

                item.setSelected(true);

                binding.pager.setCurrentItem(2);
                binding.setTabItems(tabItems);
                binding.executePendingBindings();
                break;

            case 4:
                setStatusBarStyle(false);

                clearSelection();

                item.setSelected(true);

                binding.pager.setCurrentItem(3);
                binding.setTabItems(tabItems);
                binding.executePendingBindings();
                break;

            case 0:
                // Tag 0 opens the shortcut dialog and leaves both the selection and the page
                // unchanged.
                FunctionDialog.show(getContext());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainFragmentBinding.inflate(inflater);

        binding.setTabSelection(this);

        // tabItems is created here, and every selection method and accept depends on it, so they
        // are only valid after the view exists.
        tabItems = new ArrayList<>();
        tabItems.add(new MainTabItem(0));
        tabItems.add(new MainTabItem(1, "首页", R.drawable.ic_home_line, R.drawable.ic_home, true));
        tabItems.add(new MainTabItem(2, "单据", R.drawable.ic_order_line, R.drawable.ic_order, false));
        tabItems.add(new MainTabItem(3, "往来单位", R.drawable.ic_client_line, R.drawable.ic_client, false));
        tabItems.add(new MainTabItem(4, "更多", R.drawable.ic_shop_line, R.drawable.ic_shop, false));

        // The pager's view state is not saved or restored through its parent, so the pager starts
        // fresh each time the view is rebuilt.
        binding.pager.setSaveFromParentEnabled(false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadConfig();
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder pmsHolder) {
        super.onPermissionsLoaded(pmsHolder);

        // The logo is hidden only when the user holds none of these four menu permissions; any
        // single one keeps it visible.
        boolean isVisible1 = pmsHolder.hasMenu("40022000");
        boolean isVisible2 = pmsHolder.hasMenu("40011000");
        boolean isVisible3 = pmsHolder.hasMenu("40034400");
        boolean isVisible4 = pmsHolder.hasMenu("100101");

        if (!isVisible1 && !isVisible2 && !isVisible3 && !isVisible4) {
            binding.logoView.setVisibility(View.GONE);
        }
    }
}
