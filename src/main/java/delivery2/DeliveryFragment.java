/*
 * Fragment for entering and saving the delivery details of a client's bills: delivery way, planned
 * date, consignee and address, express company or driver, payment way and photos. newInstance
 * packs the arguments, onCreate reads them back, onCreateView binds a fresh empty DeliveryBean,
 * and onActivityCreated either loads the saved delivery for billId or prefills the bean from the
 * passed address. Clicks arrive in onClick, and results from pickers, the scanner and client
 * selection arrive in onActivityResult; each writes into the bean held by the binding. The
 * delivery field and the binding hold that same bean. Saving runs validateDelivery, then save
 * uploads any photos, then submit attaches every cached bill product and posts the bean before
 * returning its result.
 */
package delivery2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.address.AddressBean;
import com.welbelor.jdxs.bean.delivery.DeliveryBean;
import com.welbelor.jdxs.bean.express.ExpressCompanyBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.BillData;
import com.welbelor.jdxs.module.info.CustomerActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import product.image.ImageListAdapter;
import app.address.AddressPickerDialog;
import app.api.BaseSettingApi;
import app.api.BillRepository;
import app.binding2.DeliveryWayBinding;
import app.bill.WeChatShare;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.image.preview.ImagePickerHelper;
import app.listener.ValueConsumer;
import app.exec.ThreadUtil;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.listener.BillHeaderCallback;
import app.util.ClipboardUtil;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.ExpressCompanyLoader;

import net.ResultCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A simple {@link BaseFragment} subclass.
 * 配送管理
 */
public class DeliveryFragment extends BaseFragment implements
        View.OnClickListener
{
    /**
     * Bundle keys used by newInstance to write the arguments and by onCreate to read them back.
     */
    private static final String CLIENT_ID_TAG = "CLIENT_ID_TAG";
    private static final String CLIENT_NAME_TAG = "CLIENT_NAME_TAG";
    private static final String SHORT_SUPPLY_TAG = "SHORT_SUPPLY_TAG";
    private static final String TOTAL_QUANTITY_TAG = "TOTAL_QUANTITY_TAG";
    private static final String BILL_ID_TAG = "BILL_ID_TAG";

    /**
     * Key for the optional AddressBean used by onActivityCreated to prefill a new delivery.
     */
    private static final String ADDRESS_TAG = "ADDRESS_TAG";

    private DeliveryWayBinding binding;
    /**
     * Loads an existing delivery by bill id and saves the edited one.
     */
    private final BillRepository cacheRepository =
            BillRepository.create();
    /**
     * Uploads the selected photos, and supplies the request tag used by the loading message during
     * the upload.
     */
    private final BaseSettingApi settingsRepository =
            BaseSettingApi.create();

    /**
     * Source of the cached bills whose products submit attaches to the delivery.
     */
    private final BillData billData =
            BillData.getInstance();
    /**
     * Loads the express company list for the picker, and resolves a shipper name from its code in
     * refreshView.
     */
    private final ExpressCompanyLoader userSession =
            ExpressCompanyLoader.create();

    private String clientId;
    private String clientName;
    private String shortSupply;
    private String totalQuantity;
    private String billId;
    private AddressBean address;

    /**
     * The same bean the binding holds: created empty in onCreateView and replaced by the loaded
     * one when billId is set.
     */
    private DeliveryBean delivery;
    /**
     * Holds the photo paths or URLs; an empty string entry stands for the add-photo cell.
     */
    private ImageListAdapter pictureAdapter;
    /**
     * Status of the loaded delivery, left at 0 for a new one; submit sends this value, and the
     * deliveryTV click compares it with 2.
     */
    private int deliveryStatus;

    public DeliveryFragment()
    {
        // Required empty public constructor
    }

    /**
     * 添加图片
     *
     * @param path 路径
     */
    private void addPicture(String path)
    {
        // The list keeps the empty add-cell as its last entry, so a new path is inserted in front
        // of it. For example, [a, ""] has count 2 and becomes [a, path, ""].
        List<String> back = pictureAdapter.getItems();
        int count = back.size();
        // With four entries the list is full: the last entry (the add cell) is replaced by the
        // path, so no add cell is left.
        if (count == 4)
        {
            back.remove(count - 1);
            back.add(path);
        }
        else
        {
            // For an empty list, count is forced to 1 so the insert index is 0 and the list
            // becomes [path].
            if (count - 1 < 0)
            {
                count = 1;
            }
            back.add(count - 1, path);
        }
        pictureAdapter.setItems(back);
        pictureAdapter.notifyDataSetChanged();
        // The picture grid sits inside the scroll view, so the scroll view is re-measured to fit
        // the changed height.
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    /**
     * 校验送货方式
     *
     * @return (1)true  校验失败
     * (2)false 校验成功
     */
    private boolean validateDelivery()
    {
        // Checks run in a fixed order and stop at the first missing field, so the user sees one
        // message at a time: way, planned date, consignee, phone, then the way-specific fields.
        DeliveryBean delivery = binding.getDelivery();
        if (delivery == null || delivery.deliveryWay == 0)
        {
            ToastDialog.showMessageRes(getContext(), R.string.select_delivery_way);
            return true;
        }
        if (TextUtils.isEmpty(delivery.planDeliveryDate))
        {
            showMessageRes(R.string.select_delivery_plan_delivery_date);
            return true;
        }
        if (TextUtils.isEmpty(delivery.consignee))
        {
            // Way 2 gets its own wording for the missing consignee message.
            if (delivery.deliveryWay == 2)
            {
                showMessageRes(R.string.select_delivery_consignee2);
            }
            else
            {
                showMessageRes(R.string.select_delivery_consignee1);
            }
            return true;
        }
        if (TextUtils.isEmpty(delivery.consigneePhone))
        {
            showMessageRes(R.string.select_delivery_consignee_phone);
            return true;
        }
        switch (delivery.deliveryWay)
        {
            // Way 1 needs province, city and area, a street address and an express company.
            case 1:
            {
                if (TextUtils.isEmpty(delivery.consigneeProvince)
                        || TextUtils.isEmpty(delivery.consigneeCity)
                        || TextUtils.isEmpty(delivery.consigneeArea))
                {
                    showMessageRes(R.string.select_delivery_province);
                    return true;
                }
                if (TextUtils.isEmpty(delivery.consigneeAddress))
                {
                    showMessageRes(R.string.select_delivery_address);
                    return true;
                }
                if (TextUtils.isEmpty(delivery.expressCompany))
                {
                    showMessageRes(R.string.select_delivery_company);
                    return true;
                }
                break;
            }
            // Way 2 needs nothing beyond the consignee and phone checked above.
            case 2:
            {
                break;
            }
            // Way 3 needs an address plus the plate number, driver name and driver phone.
            case 3:
            {
                if (TextUtils.isEmpty(delivery.consigneeAddress))
                {
                    showMessageRes(R.string.select_delivery_address);
                    return true;
                }
                if (TextUtils.isEmpty(delivery.licensePlateNumber))
                {
                    showMessageRes(R.string.select_delivery_license_plate_number);
                    return true;
                }
                if (TextUtils.isEmpty(delivery.driver))
                {
                    showMessageRes(R.string.select_delivery_driver);
                    return true;
                }
                if (TextUtils.isEmpty(delivery.driverPhone))
                {
                    showMessageRes(R.string.select_delivery_driver_phone);
                    return true;
                }
                break;
            }
            // Way 4 needs only the address.
            case 4:
            {
                if (TextUtils.isEmpty(delivery.consigneeAddress))
                {
                    showMessageRes(R.string.select_delivery_address);
                    return true;
                }
                break;
            }
            // Any way outside 1 to 4 fails the check like an unset way.
            default:
            {
                ToastDialog.showMessageRes(getContext(), R.string.select_delivery_way);
                return true;
            }
        }
        return false;
    }

    /**
     * Click callback from the photo adapter, keyed by the clicked view id.
     */
    private void onPictureAction(int viewId, String tag)
    {
        switch (viewId)
        {
            case R.id.addCL:
            {
                // The picked image comes back through onActivityResult and is added by addPicture.
                ImagePickerHelper.openImagePicker(this);
                break;
            }
            case R.id.deleteIV:
            {
                // On delete only the scroll view is re-measured here.
                binding.scrollView.requestLayout();
                binding.scrollView.invalidate();
                break;
            }
        }
    }

    /**
     * Sends the text built for the rightIV click to WeChatShare once it has been copied to the
     * clipboard.
     */
    private static void copyText(StringBuilder builder)
    {
        WeChatShare.shareText(builder.toString());
    }

    /**
     * Callback from AddressPickerDialog: copies the chosen province, city and area names onto the
     * bound bean and redraws the form.
     */
    private void applyAddress(AddressBean addressBean)
    {
        DeliveryBean delivery = binding.getDelivery();
        if (delivery != null)
        {
            delivery.consigneeProvince = addressBean.getProvinceName();
            delivery.consigneeCity = addressBean.getCityName();
            delivery.consigneeArea = addressBean.getAreaName();
        }
        binding.setDelivery(delivery);
        binding.executePendingBindings();
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    /**
     * Callback from the express company list: stores both the display name and the shipper code on
     * the bound bean.
     */
    private void applyExpressCompany(ExpressCompanyBean companyBean)
    {
        DeliveryBean delivery = binding.getDelivery();
        if (delivery != null)
        {
            delivery.expressCompany = companyBean.shipperName;
            delivery.expressCompanyCode = companyBean.shipperCode;
            binding.setDelivery(delivery);
            binding.executePendingBindings();
        }
    }

    /**
     * Confirm handler of the send-anyway dialog; the typed text is ignored, and the delivery is
     * saved with status 1, as a normal delivery click does.
     */
    private void onSendAnyway(Dialog dialog, String newContent)
    {
        DialogHelper.dismissSafely(dialog);
        save(1);
    }

    /**
     * Receives the shipper name that refreshView looks up from a stored code, when the saved bean
     * has a code but no name.
     */
    private void setExpressCompany(String company)
    {
        DeliveryBean delivery = binding.getDelivery();
        if (delivery != null)
        {
            delivery.expressCompany = company;
            binding.setDelivery(delivery);
            binding.executePendingBindings();
        }
    }

    /**
     * Builds the fragment with its arguments; keyword is stored under the client-name key and
     * later shown through setKeyword.
     */
    public static DeliveryFragment newInstance(
            String clientId,
            String keyword,
            String shortSupply,
            String totalQuantity,
            String billId,
            AddressBean addressBean
    )
    {
        DeliveryFragment fragment = new DeliveryFragment();
        Bundle args = new Bundle();
        args.putString(CLIENT_ID_TAG, clientId);
        args.putString(CLIENT_NAME_TAG, keyword);
        args.putString(SHORT_SUPPLY_TAG, shortSupply);
        args.putString(TOTAL_QUANTITY_TAG, totalQuantity);
        args.putString(BILL_ID_TAG, billId);
        args.putSerializable(ADDRESS_TAG, addressBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The chosen status is written onto the bean, while submit sends the deliveryStatus field to
     * the repository alongside it.
     */
    private void save(int deliveryStatus)
    {
        delivery.deliveryStatus = deliveryStatus;
        int way = binding.getDelivery().deliveryWay;
        if (way == 0)
        {
            ToastDialog.showMessageRes(getContext(), R.string.select_delivery_way);
            return;
        }
        // Payment way is read from the radio group only for way 1; other ways keep whatever
        // paymentWay the bean already had. filter1RB to filter3RB map to 1 to 3.
        if (way == 1)
        {
            switch (binding.wayGroup.getCheckedRadioButtonId())
            {
                case R.id.filter1RB:
                {
                    delivery.paymentWay = 1;
                    break;
                }
                case R.id.filter2RB:
                {
                    delivery.paymentWay = 2;
                    break;
                }
                case R.id.filter3RB:
                {
                    delivery.paymentWay = 3;
                    break;
                }
            }
        }
        List<String> pictures = pictureAdapter.getItems();
        // More than one entry means at least one photo besides the add cell, so an upload is
        // needed first.
        if (pictures != null && pictures.size() > 1)
        {
            DialogHelper.showLoadingMessage(getContext(), R.string.saving_picture, settingsRepository.getRequestTag());
            List<String> valueList = new ArrayList<>();
            for (String item : pictures)
            {
                // Empty strings are the add-cell placeholder and are not uploaded.
                if (!TextUtils.isEmpty(item))
                {
                    valueList.add(item);
                }
            }
            if (valueList.size() > 0)
            {
                // 先上传图片，得到的地址以逗号拼接后再提交
                settingsRepository.fetchValues(6, valueList, new ResultCallback<List<String>>()
                {
                    @Override
                    public void onSuccess(List<String> value)
                    {
                        // Joins the returned URLs with commas and drops the trailing comma, so
                        // ["u1","u2"] becomes "u1,u2"; refreshView splits this format back apart.
                        StringBuilder sb = new StringBuilder();
                        for (String element : value)
                        {
                            sb.append(element);
                            sb.append(",");
                        }
                        if (sb.toString().endsWith(","))
                        {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        // Only once the upload succeeds is the bean submitted, so imageUrl always
                        // holds the uploaded addresses.
                        DeliveryBean delivery = binding.getDelivery();
                        delivery.imageUrl = sb.toString();
                        submit(delivery);
                    }

                    @Override
                    public void onError(String message)
                    {
                        DialogHelper.hideLoading();
                        ToastDialog.showMessage(getContext(), message);
                    }
                });
            }
        }
        else
        {
            // With no photos to upload, the bean is submitted directly and its imageUrl is left as
            // it was.
            submit(binding.getDelivery());
        }
    }

    private void submit(DeliveryBean param)
    {
        // Collecting the products reads the bill cache, so that work runs on the disk IO thread
        // while a loading dialog is shown.
        DialogHelper.showLoading(getContext());
        ThreadUtil.runOnDiskIo(new Runnable()
        {
            @Override
            public void run()
            {
                List<BillProduct> products = new ArrayList<>();
                // Every cached bill is included, and their products are flattened into one list
                // for the delivery.
                List<BillBean> bills = billData.getAllBill();
                if (bills != null && bills.size() > 0)
                {
                    for (BillBean item : bills)
                    {
                        String idxId = item.getId();

                        List<BillProduct> billProducts = item.products;
                        if (billProducts != null && billProducts.size() > 0)
                        {
                            for (BillProduct product : billProducts)
                            {
                                // Each product records the id of the bill it came from.
                                product.originalBillIdxId = idxId;
                                // Delivery quantity is set to the full ordered quantity, for the
                                // product and for each of its SKUs.
                                product.deliveryQty = product.quantity;
                                List<SkuEntity> skus = product.skus;
                                if (skus != null && skus.size() > 0)
                                {
                                    for (SkuEntity sku : skus)
                                    {
                                        sku.deliveryQty = sku.quantity;
                                    }
                                }
                                products.add(product);
                            }
                        }
                    }
                }
                param.products = products;
                // The total quantity from the arguments is sent as-is as the delivery quantity,
                // and the client id as the customer.
                param.deliveryQty = totalQuantity;
                param.customerId = clientId;
                cacheRepository.saveDelivery(param, deliveryStatus, new ResultCallback<String>()
                {
                    @Override
                    public void onSuccess(String value)
                    {
                        DialogHelper.hideLoading();
                        // The value returned by the save is handed back as this fragment's result
                        // before the fragment closes.
                        setResultObject(value);
                        goBack();
                    }

                    @Override
                    public void onError(String message)
                    {
                        DialogHelper.hideLoading();
                        ToastDialog.showMessage(getContext(), message);
                    }
                });
            }
        });
    }


    /**
     * Rebuilds the photo list from the comma-separated imageUrl, adding an empty add-cell when
     * fewer than three URLs exist or none at all. For example, "u1,u2" gives [u1, u2, ""], and an
     * empty imageUrl gives [""].
     */
    public void refreshView()
    {
        List<String> back = new ArrayList<>();
        if (!TextUtils.isEmpty(delivery.imageUrl))
        {
            String[] values = delivery.imageUrl.split(",");
            back.addAll(Arrays.asList(values));

            if (values.length < 3)
            {
                back.add("");
            }
        }
        else
        {
            back.add("");
        }
        pictureAdapter.setItems(back);
        pictureAdapter.notifyDataSetChanged();
        // Restores the payment radio button from paymentWay 1 to 3; any other value leaves the
        // group unchanged.
        switch (delivery.paymentWay)
        {
            case 1:
            {
                binding.wayGroup.check(R.id.filter1RB);
                break;
            }
            case 2:
            {
                binding.wayGroup.check(R.id.filter2RB);
                break;
            }
            case 3:
            {
                binding.wayGroup.check(R.id.filter3RB);
                break;
            }
        }
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
        binding.executePendingBindings();
        // A saved delivery may carry only the shipper code; the name is then fetched
        // asynchronously and filled in by setExpressCompany.
        if (!TextUtils.isEmpty(delivery.expressCompanyCode)
                && TextUtils.isEmpty(delivery.expressCompany))
        {
            userSession.getShipperName(getContext(), delivery.expressCompanyCode, this::setExpressCompany);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding exists; the adapter must be set before refreshView
        // fills it.
        pictureAdapter = new ImageListAdapter(getContext(), this::onPictureAction);
        binding.wayList.setAdapter(pictureAdapter);
        if (!TextUtils.isEmpty(billId))
        {
            // Editing an existing bill: the stored delivery replaces the empty bean, both in the
            // field and in the binding.
            cacheRepository.getDeliveryInfo(billId, new ResultCallback<DeliveryBean>()
            {
                @Override
                public void onSuccess(DeliveryBean value)
                {
                    if (value != null)
                    {
                        // The planned date is reduced to its date part for the date field.
                        value.planDeliveryDate =
                                DateUtil.truncateToDate(value.planDeliveryDate);
                        // Keeps the stored status so the deliveryTV check and submit can use it.
                        deliveryStatus = value.deliveryStatus;
                        delivery = value;
                        binding.setDelivery(value);
                        refreshView();
                        binding.executePendingBindings();
                    }
                }

                @Override
                public void onError(String message)
                {
                    showMessage(message);
                }
            });
        }
        else
        {
            // New delivery: the empty bean is shown first, then prefilled from the address
            // argument if no way has been chosen yet.
            refreshView();
            if (delivery.deliveryWay == 0 && address != null)
            {
                DeliveryBean delivery = binding.getDelivery();
                delivery.deliveryWay = address.getDeliveryWay();
                delivery.consignee = address.getConsignee();
                delivery.consigneePhone = address.getTel();
                // For way 2 the address text goes into the comment, not into consigneeAddress.
                if (delivery.deliveryWay == 2)
                {
                    delivery.comment = address.getAddress();
                }
                else
                {
                    delivery.consigneeAddress = address.getAddressDetail();
                }
                delivery.consigneeProvince = address.getProvinceName();
                delivery.consigneeCity = address.getCityName();
                delivery.consigneeArea = address.getAreaName();
                binding.setDelivery(delivery);
                binding.executePendingBindings();
                DialogHelper.hideLoading();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are checked in order: picked image first, then a scanned barcode, then a
        // selected client.
        if (ImagePickerHelper.handleResult(this, requestCode, resultCode, data, this::addPicture))
        {
            return;
        }
        if (data != null)
        {
            // A non-empty RESULT_BARCODE extra comes from the scanner and becomes the express
            // number.
            String retValue = data.getStringExtra("RESULT_BARCODE");
            if (!TextUtils.isEmpty(retValue))
            {
                DeliveryBean delivery = binding.getDelivery();
                delivery.expressNo = retValue;
                binding.setDelivery(delivery);
                binding.executePendingBindings();
                return;
            }
        }
        Serializable value = getResultObject(requestCode,
                resultCode,
                data);
        // A ClientBean comes back from the client screen; its first address marked default (value
        // 1) fills the consignee fields.
        if (value instanceof ClientBean)
        {
            ClientBean client = (ClientBean) value;
            DeliveryBean delivery = binding.getDelivery();
            boolean finded = false;
            List<AddressBean> addresses = client.getReceivingAddressList();
            if (addresses != null && addresses.size() > 0)
            {
                for (AddressBean addressBean : addresses)
                {
                    if (addressBean.getDefaultAddress() == 1)
                    {
                        finded = true;

                        delivery.consignee = addressBean.getConsignee();
                        delivery.consigneePhone = addressBean.getTel();
                        delivery.consigneeAddress = addressBean.getAddress();
                        delivery.consigneeProvince = addressBean.getProvinceName();
                        delivery.consigneeCity = addressBean.getCityName();
                        delivery.consigneeArea = addressBean.getAreaName();
                        break;
                    }
                }
            }
            // Without a default address, the client's own name, phone and address are used, and
            // province, city and area keep their previous values.
            if (!finded)
            {
                delivery.consignee = client.getName();
                delivery.consigneePhone = client.getPhone();
                delivery.consigneeAddress = client.getAddress();
            }
            binding.setDelivery(delivery);
            binding.executePendingBindings();
            binding.scrollView.requestLayout();
            binding.scrollView.invalidate();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.backIV:
            {
                goBack();
                break;
            }
            case R.id.scanExpressNoIV:
            {
                // The scanned number comes back through onActivityResult as RESULT_BARCODE.
                CaptureActivity.open(this);
                break;
            }
            case R.id.row9LL:
            {
                userSession.loadExpressCompanies(getContext(), this::applyExpressCompany);
                break;
            }
            case R.id.row1LL:
            {
                DialogHelper.showDatePicker(getContext(), new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int day)
                    {
                        // The date parts from the picker are formatted by DateUtil and stored as
                        // the planned delivery date.
                        String date = DateUtil.formatDate(year, month, day);
                        DeliveryBean delivery = binding.getDelivery();
                        delivery.planDeliveryDate = date;
                        binding.setDelivery(delivery);
                        binding.executePendingBindings();
                    }
                });
                break;
            }
            // Save stores the delivery with status 0 after validation passes.
            case R.id.saveTV:
            {
                if (validateDelivery())
                {
                    return;
                }
                save(0);
                break;
            }
            case R.id.selectManIV:
            {
                // Opens client selection for the current client id; the choice returns as a
                // ClientBean in onActivityResult.
                CustomerActivity.start(this, clientId);
                break;
            }
            case R.id.row44LL:
            {
                AddressPickerDialog.show(getContext(), this::applyAddress);
                break;
            }
            case R.id.wayLL:
            {
                // The menu reports a zero-based index, and delivery ways start at 1, so choosing
                // the first entry (index 0) sets way 1.
                MenuDialog.showMenuByIndex(getContext(),
                        R.array.delivery_way,
                        new ValueConsumer<Integer>()
                        {
                            @Override
                            public void accept(Integer integer)
                            {
                                if (integer != null)
                                {
                                    DeliveryBean delivery = binding.getDelivery();
                                    delivery.deliveryWay = integer + 1;
                                    binding.setDelivery(delivery);
                                    binding.executePendingBindings();
                                }
                            }
                        });
                break;
            }
            // Deliver validates, then saves with status 1.
            case R.id.deliveryTV:
            {
                if (validateDelivery())
                {
                    return;
                }
                DeliveryBean delivery = binding.getDelivery();
                // For way 1 with status 2 and no express number, the user must confirm first;
                // onSendAnyway then saves with status 1.
                if (delivery.deliveryWay == 1
                        && deliveryStatus == 2
                        && TextUtils.isEmpty(delivery.expressNo))
                {
                    InputDialog.showInputWithTitle(getContext(),
                            AppResources.getString(R.string.delivery_way_send_message),
                            R.string.delivery_send_anyway,
                            this::onSendAnyway);
                    return;
                }
                save(1);
                break;
            }
            case R.id.rightIV:
            {
                // Builds the consignee details as plain text for copying; nothing is done until a
                // way is chosen.
                DeliveryBean delivery = binding.getDelivery();
                if (delivery != null && delivery.deliveryWay != 0)
                {
                    StringBuilder sb = new StringBuilder();
                    // The first line holds name and phone, and the second line holds province,
                    // city, area and address, each separated by spaces and with null parts
                    // skipped.
                    sb.append("收货人信息：\n");
                    if (delivery.consignee != null)
                    {
                        sb.append(delivery.consignee);
                        sb.append(" ");
                    }
                    if (delivery.consigneePhone != null)
                    {
                        sb.append(delivery.consigneePhone);
                    }
                    sb.append("\n");
                    if (delivery.consigneeProvince != null)
                    {
                        sb.append(delivery.consigneeProvince);
                        sb.append(" ");
                    }
                    if (delivery.consigneeCity != null)
                    {
                        sb.append(delivery.consigneeCity);
                        sb.append(" ");
                    }
                    if (delivery.consigneeArea != null)
                    {
                        sb.append(delivery.consigneeArea);
                        sb.append(" ");
                    }
                    if (delivery.consigneeAddress != null)
                    {
                        sb.append(delivery.consigneeAddress);
                    }
                    sb.append("\n");
                    // Way 3 adds a driver section with driver name, phone and plate number.
                    if (delivery.deliveryWay == 3)
                    {
                        sb.append("司机信息：");
                        sb.append("\n");
                        if (delivery.driver != null)
                        {
                            sb.append(delivery.driver);
                            sb.append(" ");
                        }
                        if (delivery.driverPhone != null)
                        {
                            sb.append(delivery.driverPhone);
                            sb.append(" ");
                        }
                        if (delivery.licensePlateNumber != null)
                        {
                            sb.append(delivery.licensePlateNumber);
                            sb.append(" ");
                        }
                    }
                    // The text is copied to the clipboard first, and is shared only once the copy
                    // reports completion.
                    ClipboardUtil.copyToClipboard(getContext(),
                            sb.toString(),
                            new BillHeaderCallback()
                            {
                                @Override
                                public void onComplete()
                                {
                                    copyText(sb);
                                }
                            });
                }
                break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // The arguments are read here, before onCreateView, because onCreateView binds the
            // client name, short supply and total quantity.
            clientId = bundle.getString(CLIENT_ID_TAG);
            clientName = bundle.getString(CLIENT_NAME_TAG);
            shortSupply = bundle.getString(SHORT_SUPPLY_TAG);
            totalQuantity = bundle.getString(TOTAL_QUANTITY_TAG);
            billId = bundle.getString(BILL_ID_TAG);

            Serializable value = bundle.getSerializable(ADDRESS_TAG);
            // The address is kept only when the stored value really is an AddressBean.
            if (value instanceof AddressBean)
            {
                address = (AddressBean) value;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // A new empty bean is created with each view, and onActivityCreated fills it or replaces
        // it afterwards.
        delivery = new DeliveryBean();
        binding = DeliveryWayBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setDelivery(delivery);
        // Client name, short supply and total quantity are bound through the binding's keyword,
        // sortField and sortOrder properties.
        binding.setKeyword(clientName);
        binding.setSortField(shortSupply);
        binding.setSortOrder(totalQuantity);
        return binding.getRoot();
    }

}
