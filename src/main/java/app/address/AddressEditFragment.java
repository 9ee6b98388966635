/*
 * Edits one receiving address (consignee, phone, detail text and province/city/area), all held in
 * a single ReceivingAddress that every input path writes into. The address arrives through
 * newInstance's arguments, is restored in onCreate and is bound to the layout in onViewCreated.
 * Parsed text from paste or recognize, a picked contact and the region picker dialog each update
 * parts of it, through applyAddress, applyContact and applyArea. The save button returns the
 * object through setResultObject only when phone and consignee are both non-empty.
 */
package app.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.Contacts;
import com.welbelor.jdxs.bean.client.address.AddressBean;
import com.welbelor.jdxs.bean.contact.ReceivingAddress;

import java.io.Serializable;

import app.binding2.AddressFragmentBinding;
import app.dialog.ToastDialog;
import app.ui.BaseFragment;
import app.util.AddressParser;
import app.util.AppResources;
import app.util.ContactPicker;
import app.util.EditTextUtil;

public class AddressEditFragment extends BaseFragment implements View.OnClickListener {

    private AddressFragmentBinding binding;
    /**
     * Starts empty so the screen works when newInstance got no address; onCreate replaces it with
     * the argument object when one was passed.
     */
    private ReceivingAddress receivingAddress = new ReceivingAddress();

    private void recognizeAddress(String detail) {
        // The parse result comes back through applyAddress, and AddressParser decides when that
        // callback runs.
        AddressParser.parseAddress(detail, this::applyAddress);
    }

    private void applyAddress(ReceivingAddress receiving) {
        // A null parse result leaves the form untouched.
        if (receiving != null) {
            receivingAddress.consignee = receiving.consignee;
            receivingAddress.tel = receiving.tel;
            receivingAddress.address = receiving.address;

            receivingAddress.provinceName = receiving.provinceName;
            receivingAddress.provinceCode = receiving.provinceCode;
            receivingAddress.cityName = receiving.cityName;
            receivingAddress.cityCode = receiving.cityCode;
            receivingAddress.areaName = receiving.areaName;
            receivingAddress.areaCode = receiving.areaCode;

            // The region label here is joined with line breaks, e.g. "P\nC\nA", while applyArea
            // and onViewCreated join the same names with hyphens.
            String nameLabel = String.format("%s\n%s\n%s",
                    receivingAddress.provinceName, receivingAddress.cityName, receivingAddress.areaName);
            binding.regionText.setText(nameLabel);

            // Rebinds the same object so the consignee, phone and address fields show the parsed
            // values at once.
            binding.setAddress(receivingAddress);
            binding.executePendingBindings();
        }
    }

    private void applyContact(Contacts contact) {
        // Only name and phone come from the contact; detail address and region stay as they were.
        receivingAddress.consignee = contact.name;
        receivingAddress.tel = contact.phone;
        binding.setAddress(receivingAddress);
        binding.executePendingBindings();
    }

    /**
     * AddressPickerDialog calls this once an area is chosen; the label then reads e.g. "P-C-A".
     */
    private void applyArea(AddressBean bean) {
        String labelName = String.format("%s-%s-%s", bean.getProvinceName(), bean.getCityName(), bean.getAreaName());
        binding.regionText.setText(labelName);

        receivingAddress.provinceName = bean.getProvinceName();
        receivingAddress.provinceCode = bean.getProvinceCode();
        receivingAddress.cityName = bean.getCityName();
        receivingAddress.cityCode = bean.getCityCode();
        receivingAddress.areaName = bean.getAreaName();
        receivingAddress.areaCode = bean.getAreaCode();

        // Re-measures and redraws the scroll view after the region label's text has changed.
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    private void onRecognizeInput(Integer action) {
        // The action value is ignored; any go action runs recognition on the current detail text.
        recognizeAddress(binding.detailInput.getText().toString());
    }

    public static AddressEditFragment newInstance(ReceivingAddress address) {
        AddressEditFragment fragment = new AddressEditFragment();
        // With a null address no arguments are set, so onCreate keeps the empty default object.
        if (address != null) {
            Bundle args = new Bundle();
            // This key must match the one read back in onCreate.
            args.putSerializable("ADDRESS_TAG", address);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to ContactPicker, with applyContact as the callback for a picked
        // contact.
        ContactPicker.handlePickResult(requestCode, resultCode, data, this::applyContact);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backIV:
                goBack();
                break;
            case R.id.selectPhoneIV:
                ContactPicker.startPickContact(this);
                break;
            case R.id.defaultAddressLL:
                // Toggles between 1 and 0; any stored value other than 1 counts as not default and
                // becomes 1.
                if (receivingAddress.defaultAddress == 1) {
                    receivingAddress.defaultAddress = 0;
                    binding.setDefaultSelected(false);
                } else {
                    receivingAddress.defaultAddress = 1;
                    binding.setDefaultSelected(true);
                }
                break;
            case R.id.pasteTV:
                String clipboard = AppResources.getClipboardText();
                // Pasted text is shown in the detail field and parsed right away.
                binding.detailInput.setText(clipboard);
                recognizeAddress(clipboard);
                break;
            case R.id.discernTV:
                //识别地址信息
                recognizeAddress(binding.detailInput.getText().toString());
                break;
            case R.id.row3LL:
                AddressPickerDialog.show(getContext(), this::applyArea);
                break;
            case R.id.rightTV:
                // Phone is checked before consignee, so with both empty only the phone message
                // shows; detail address and region are not required to save.
                if (TextUtils.isEmpty(receivingAddress.tel)) {
                    ToastDialog.showMessageRes(getContext(), R.string.enter_or_select_from_book);
                } else if (TextUtils.isEmpty(receivingAddress.consignee)) {
                    ToastDialog.showMessageRes(getContext(), R.string.enter_consignee_name);
                } else {
                    setResultObject(receivingAddress);
                    goBack();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Serializable ss = args.getSerializable("ADDRESS_TAG");
            // An argument that is not a ReceivingAddress is ignored and the empty default stays.
            if (ss instanceof ReceivingAddress) {
                receivingAddress = (ReceivingAddress) ss;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the click listener set here serves every case handled in
        // onClick.
        binding = AddressFragmentBinding.inflate(inflater);
        binding.setClickListener(this);

        EditTextUtil.setGoActionListener(binding.detailInput, this::onRecognizeInput);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.setAddress(receivingAddress);

        //标记默认收货地址
        if (receivingAddress.defaultAddress == 1) {
            binding.setDefaultSelected(true);
        } else {
            binding.setDefaultSelected(false);
        }

        // The region label is filled only when a province code is present; otherwise the label is
        // left unchanged.
        if (!TextUtils.isEmpty(receivingAddress.provinceCode)) {
            String nameLabel = String.format("%s-%s-%s",
                    receivingAddress.provinceName, receivingAddress.cityName, receivingAddress.areaName);
            binding.regionText.setText(nameLabel);

            binding.scrollView.requestLayout();
            binding.scrollView.invalidate();
        }
    }
}
