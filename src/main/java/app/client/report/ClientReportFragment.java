/*
 * Shows a client's report screen: a header bound to the client, a bottom tab bar of bill actions
 * and a pager of up to three statement pages. The client comes from the fragment arguments in
 * onCreate, and the binding is built in onCreateView. Tabs and pages are built in
 * onPermissionsLoaded, which also records the permission flags and page numbers that accept and
 * onClick later read. A tab tap reaches accept with the tab's tag and opens the matching bill or
 * settlement screen. A returned ClientBean in onActivityResult replaces the shown client.
 */
package app.client.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseFragment;
import app.ui.MainPagerAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.module.bill.back.bill.BillBackActivity;
import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.check.AccountCheckActivity;
import com.welbelor.jdxs.module.client.ClientDetailActivity;
import com.welbelor.jdxs.module.delivery.DeliveryActivity;
import com.welbelor.jdxs.module.settlement.client.SettlementClientActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.dialog.MenuDialog;

import app.util.AppResources;
import app.util.MenuPermissionHolder;

import app.binding2.ClientStatementFragmentBinding;

import app.listener.ValueConsumer;

import app.statement.OweProductFragment;
import app.dradaria.DradaRiaFragment;
import app.statement.account.AccountStatementFragment;

public class ClientReportFragment extends BaseFragment implements ValueConsumer<MainTabItem>, View.OnClickListener {

    private ClientStatementFragmentBinding binding;
    private ArrayList<MainTabItem> tabItems;
    private MainPagerAdapter pagerAdapter;
    private boolean saleReturnPermission;
    private boolean purchaseReturnPermission;
    private boolean receiptPermission;
    private boolean paymentPermission;
    /**
     * Pager page of each statement page, or -1 when its permission is missing; reset and filled in
     * by onPermissionsLoaded in build order.
     */
    private int accountPage = -1;
    private int salePage = -1;
    private int owePage = -1;

    /**
     * Stays null only if the fragment has no arguments; newInstance always sets them, and onCreate
     * falls back to an empty ClientBean when the stored value is not a ClientBean.
     */
    private ClientBean client = null;

    public static ClientReportFragment newInstance(ClientBean client) {
        ClientReportFragment fragment = new ClientReportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CLIENT_REPORT_TAG", client);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a copy holding only the client's id and name, then sets type 1 for the first return
     * label or type 2 for the second. Any other label leaves the type at the ClientBean default.
     */
    private void openReturnBill(String item) {
        ClientBean bean = new ClientBean();
        bean.setId(client.getId());
        bean.setName(client.getName());
        switch (item) {
            case "销售退货": {
                bean.setType(1);
                break;
            }
            case "采购退货": {
                bean.setType(2);
                break;
            }
        }
        BillBackActivity.startWithClient(this, bean);
    }

    @Override
    public void accept(MainTabItem item) {
        if (item != null) {
            switch (item.getTag()) {
                case 1: {
                    BillSaleActivity.startWithClient(this, client.getId(), client.getName());
                    break;
                }
                case 2: {
                    BillBuyActivity.openForResult(this, client.getId(), client.getName());
                    break;
                }
                case 3: {
                    // Client type 3 can take both return kinds. The menu is shown only when both
                    // permissions are held, a single permission opens that kind directly, and with
                    // neither nothing opens. Other client types pass the client itself through
                    // unchanged.
                    if (client.getType() == 3) {
                        if (saleReturnPermission && purchaseReturnPermission) {
                            ArrayList<String> arrayList = AppResources.getStringList(R.array.client_return_goods_click);
                            MenuDialog.showMenuList(getContext(), arrayList, new ValueConsumer<String>() {
                                @Override
                                public void accept(String item) {
                                    openReturnBill(item);
                                }
                            });
                        } else if (saleReturnPermission) {
                            openReturnBill("销售退货");
                        } else if (purchaseReturnPermission) {
                            openReturnBill("采购退货");
                        }
                    } else {
                        BillBackActivity.startWithClient(this, client);
                    }
                    break;
                }
                case 4: {
                    DeliveryActivity.start(this, client.getId(), client.getName());
                    break;
                }
                case 5: {
                    // The choice follows the same pattern as returns: receipt (15) or payment (23)
                    // for type 3 depending on the permissions held. Type 1 always gets 15, and any
                    // other type gets 23; for example, type 2 gives 23.
                    if (client.getType() == 3) {
                        if (receiptPermission && paymentPermission) {
                            ArrayList<String> arrayList = AppResources.getStringList(R.array.settlement_client_type);
                            MenuDialog.showMenuList(getContext(), arrayList, new ValueConsumer<String>() {
                                @Override
                                public void accept(String item) {
                                    // Stays 0 if the menu returns a label matching neither case.
                                    int type = 0;
                                    switch (item) {
                                        case "收款单": {
                                            type = 15;
                                            break;
                                        }
                                        case "付款单": {
                                            type = 23;
                                            break;
                                        }
                                    }
                                    SettlementClientActivity.start(getContext(), client.getId(), type);
                                }
                            });
                        } else if (receiptPermission) {
                            SettlementClientActivity.start(getContext(), client.getId(), 15);
                        } else if (paymentPermission) {
                            SettlementClientActivity.start(getContext(), client.getId(), 23);
                        }
                    } else {
                        int type = client.getType() == 1 ? 15 : 23;
                        SettlementClientActivity.start(getContext(), client.getId(), type);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The binding is refreshed at once so the header shows the returned client without waiting
        // for the next frame. Results that are not a ClientBean go to the base class.
        Serializable result = getResultObject(requestCode, resultCode, data);
        if (result instanceof ClientBean) {
            client = (ClientBean) result;
            binding.setClient(client);
            binding.executePendingBindings();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV: {
                goBack();
                break;
            }
            case R.id.searchAccount: {
                // Tab index is 1-based while the pager page is 0-based. The page number is the
                // one recorded when the pages were built, since pages are dropped when a
                // permission is missing.
                binding.setTabIndex(1);
                binding.viewPager.setCurrentItem(accountPage);
                binding.executePendingBindings();
                break;
            }
            case R.id.saleRecord: {
                binding.setTabIndex(2);
                binding.viewPager.setCurrentItem(salePage);
                binding.executePendingBindings();
                break;
            }
            case R.id.oweGoods: {
                binding.setTabIndex(3);
                binding.viewPager.setCurrentItem(owePage);
                binding.executePendingBindings();
                break;
            }
            case R.id.headerCL: {
                ClientDetailActivity.start(this, client.getId());
                break;
            }
            case R.id.checkingTV: {
                AccountCheckActivity.start(this, client.getId(), client.getName());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only reads the arguments. Views and tabs are not touched here because the binding does not
     * exist until onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("CLIENT_REPORT_TAG");
            if (serializable instanceof ClientBean) {
                client = (ClientBean) serializable;
            } else {
                client = new ClientBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ClientStatementFragmentBinding.inflate(inflater);
        binding.setTabCallback(this);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.setClient(client);
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder permissionGranter) {
        super.onPermissionsLoaded(permissionGranter);
        binding.balanceText.setVisibility(permissionGranter.getVisibilityOrGone("40049111"));
        saleReturnPermission = permissionGranter.hasMenu("40011100");
        purchaseReturnPermission = permissionGranter.hasMenu("40022100");
        receiptPermission = permissionGranter.hasMenu("40041500");
        paymentPermission = permissionGranter.hasMenu("40042300");
        // Defaults to 3, the type that shows every tab, when no client is set.
        int clientType = 3;
        if (client != null) {
            clientType = client.getType();
        }
        tabItems = new ArrayList<>();
        ArrayList<String> titles = AppResources.getStringList(R.array.client_bottom_button);
        ArrayList<String> tabPermission1 = AppResources.getStringList(R.array.client_bottom_button_permission1);
        ArrayList<String> tabPermission2 = AppResources.getStringList(R.array.client_bottom_button_permission2);
        int[] imageId = AppResources.getResourceIdArray(R.array.client_bottom_button_image);
        // Five tabs are checked, with tag index + 1. A type 1 client skips the purchase tab (index
        // 1) and a type 2 client skips the sale tab (index 0). A tab is kept if either of its two
        // permission codes is granted. For example, with type 1 and every permission granted, the
        // tags are 1, 3, 4 and 5.
        for (int index = 0; index < 5; index++) {
            if (clientType == 1 && index == 1) {
                continue;
            }
            if (clientType == 2 && index == 0) {
                continue;
            }
            boolean p1 = permissionGranter.hasMenu(tabPermission1.get(index));
            boolean p2 = permissionGranter.hasMenu(tabPermission2.get(index));
            if (p1 || p2) {
                tabItems.add(new MainTabItem(index + 1, titles.get(index), imageId[index], imageId[index], false));
            }
        }
        binding.setTabs(tabItems);
        List<BaseFragment> fragments = new ArrayList<>();
        accountPage = -1;
        salePage = -1;
        owePage = -1;
        // Each page takes the next free pager slot, so page numbers shift when an earlier page is
        // dropped. For example, without the account permission the sale page becomes 0 and the owe
        // page 1. A missing page hides its matching text instead.
        if (permissionGranter.hasMenu("20050004")) {
            accountPage = fragments.size();
            BaseFragment fragment1 = AccountStatementFragment.newInstance(client.getId());
            fragments.add(fragment1);
        } else {
            binding.dateText.setVisibility(View.INVISIBLE);
        }
        if (permissionGranter.hasMenu("20012004")) {
            salePage = fragments.size();
            BaseFragment fragment2 = DradaRiaFragment.newInstance(client.getId());
            fragments.add(fragment2);
        } else {
            binding.titleText.setVisibility(View.INVISIBLE);
        }
        if (permissionGranter.hasMenu("30041004")) {
            owePage = fragments.size();
            BaseFragment fragment3 = OweProductFragment.newInstance(client.getId());
            fragments.add(fragment3);
        } else {
            binding.creditText.setVisibility(View.INVISIBLE);
        }
        int fragmentCount = fragments.size();
        // With no page allowed, the pager gets no adapter and the tab index is left unset.
        if (fragmentCount > 0) {
            pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
            // The limit equals the page count, so every statement page stays alive while swiping.
            binding.viewPager.setOffscreenPageLimit(fragmentCount);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(0);
            // Marks whichever page sits at slot 0, using the same 1-based index as onClick:
            // account gives 1, then sale gives 2, otherwise owe gives 3.
            binding.setTabIndex(accountPage == 0 ? 1 : salePage == 0 ? 2 : 3);
        }
    }
}
