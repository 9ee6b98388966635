/*
 * Lets the current user view and edit their bill binding for one bill type at a time (customer,
 * outgoing warehouse, incoming warehouse and comment), and change their head image. On start it
 * loads the binding for type 10 from the BillBindData cache. Each edit copies the bound
 * BillBindEntity through JSON, changes the copy and sends it to ProfileApi.saveEmployeeBill. On
 * success the server's entity replaces the bound one and is written back to the cache. Results
 * from other screens (picked image, picked client) arrive through onActivityResult and feed the
 * same save path.
 */
package app.billbinding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.BaseSettingApi;
import app.api.ProfileApi;
import app.binding2.PersonFragmentBinding;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.image.preview.ImagePickerHelper;
import app.listener.DialogConfirmCallback;
import app.listener.ValueConsumer;
import app.exec.ThreadUtil;
import app.ui.BaseFragment;
import app.util.DialogHelper;
import app.util.GsonUtils;
import app.util.WarehouseLoader;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.database.entity.BillBindEntity;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.BillBindData;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.main.client.ClientActivity;

import net.ResultCallback;

import java.io.Serializable;

public class BillBindFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; every handler reads the current BillBindEntity from it, so they
     * all assume the view exists.
     */
    private PersonFragmentBinding viewBinding;
    /**
     * Used only to upload the picked picture file before it is set as the head image.
     */
    private final BaseSettingApi uploader = BaseSettingApi.create();
    private final ProfileApi userService = ProfileApi.create();
    /**
     * Local store of bindings: read by loadBillBind and updated after each successful save, so
     * reloading a type shows the last saved values.
     */
    private final BillBindData billBindData = BillBindData.getInstance();
    private final WarehouseLoader warehouseSelector = WarehouseLoader.create();

    public static BillBindFragment newInstance() {
        return new BillBindFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the container to the fragment framework.
        viewBinding = PersonFragmentBinding.inflate(inflater, container, false);
        viewBinding.setClickListener(this);
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the stored user right away, then loads bill type 10, the same type that menu index
        // 0 selects.
        viewBinding.setUser(UserData.getUser());
        loadBillBind(10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picker results are handled first; when handleResult returns true, it has taken the
        // result and passed the chosen path to uploadPicture.
        if (ImagePickerHelper.handleResult(this, requestCode, resultCode, data,
                this::uploadPicture)) {
            return;
        }
        // Otherwise the result may be a client picked in ClientActivity; any other object type is
        // ignored.
        Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof ClientBean) {
            ClientBean client = (ClientBean) serializable;
            BillBindEntity binding = viewBinding.getBindEntity();
            if (binding != null) {
                // The copy keeps the displayed entity unchanged until the server accepts the save;
                // if the save fails, the view keeps the old customer.
                binding = GsonUtils.cloneViaJson(binding, BillBindEntity.class);
                binding.setCustomerId(client.getId());
                binding.setCustomerName(client.getName());
                saveBillBind(binding);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clientShowIV:
            case R.id.clientShowTV: {
                BillBindEntity entity = viewBinding.getBindEntity();
                if (entity != null) {
                    // Opens the client picker with the current bill type; a ClientBean result is
                    // handled in onActivityResult. Nothing happens before a binding is loaded.
                    ClientActivity.startWithId(this, entity.getBillType());
                }
                break;
            }
            case R.id.nameLL: {
                ImagePickerHelper.openImagePicker(this);
                break;
            }
            case R.id.billTypeLL: {
                // Menu index maps to bill type: 0→10, 1→20, 2→11, 3→21, 4→44; other indexes do
                // nothing. The order must match the entries of R.array.binding_bill_type, because
                // only the index comes back.
                ValueConsumer<Integer> consumer = index -> {
                    switch (index) {
                        case 0:
                            loadBillBind(10);
                            break;
                        case 1:
                            loadBillBind(20);
                            break;
                        case 2:
                            loadBillBind(11);
                            break;
                        case 3:
                            loadBillBind(21);
                            break;
                        case 4:
                            loadBillBind(44);
                            break;
                        default:
                    }
                };
                MenuDialog.showMenuByIndex(getContext(), R.array.binding_bill_type, consumer);
                break;
            }
            case R.id.warehouseShowIV:
            case R.id.warehouseShowTV:
                // true writes the outgoing warehouse fields; the false below writes the input
                // warehouse fields.
                chooseWarehouse(true);
                break;
            case R.id.inWarehouseShowIV:
            case R.id.inWarehouseShowTV:
                chooseWarehouse(false);
                break;
            case R.id.warehouseTV:
                // Tapping a shown value asks to clear it. Field codes: 0 customer, 1 warehouse, 2
                // input warehouse, 3 comment, as decoded in clearBillField.
                clearBillField(1);
                break;
            case R.id.inWarehouseTV:
                clearBillField(2);
                break;
            case R.id.clientTV:
                clearBillField(0);
                break;
            case R.id.commentShowIV:
            case R.id.commentShowTV: {
                BillBindEntity entity = viewBinding.getBindEntity();
                if (entity != null) {
                    // The entity captured here is the one bound when the dialog opened. The dialog
                    // closes only after a successful save; on error it stays open with the typed
                    // text.
                    DialogConfirmCallback<String> callback =
                            (dialog, value) -> saveComment(entity, dialog, value);
                    InputDialog.showFilteredInput(getContext(),
                            R.string.note_info, entity.getComment(),
                            R.string.enter_please, R.string.sure, callback);
                }
                break;
            }
            case R.id.commentTV:
                clearBillField(3);
                break;
            case R.id.backIV:
                goBack();
                break;
            default:
        }
    }

    /**
     * Two requests in sequence. fetchKeyValue with key 4 uploads the file and returns its URL,
     * then uploadHeadImage assigns that URL to the profile. The loading dialog is hidden after the
     * first step, so the second step runs without it. On success the new user is bound at once and
     * stored in UserData.
     */
    private void uploadPicture(String imagePath) {
        DialogHelper.showLoadingMessage(getContext(),
                R.string.saving_picture, uploader.getRequestTag());
        uploader.fetchKeyValue(4, imagePath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String imgUrl) {
                DialogHelper.hideLoading();
                userService.uploadHeadImage(getContext(), imgUrl,
                        new ResultCallback<UserEntity>() {
                            @Override
                            public void onSuccess(UserEntity user) {
                                viewBinding.setUser(user);
                                viewBinding.executePendingBindings();
                                UserData.getInstance().updateUser(user);
                            }

                            @Override
                            public void onError(String message) {
                                showMessage(message);
                            }
                        });
            }

            @Override
            public void onError(String message) {
                // An upload failure stops here, so uploadHeadImage is never called.
                ToastDialog.showMessage(getContext(), message);
                DialogHelper.hideLoading();
            }
        });
    }

    private void loadBillBind(int billType) {
        // billType is captured so showBillBind can build a fresh entity of that type when nothing
        // is stored.
        billBindData.getBillBindData(billType, binding -> showBillBind(billType, binding));
    }

    /**
     * Shows a confirmation dialog; its entered value is ignored. On confirm, the chosen id/name
     * pair (or the comment) is set to "" on a copy, and the copy is saved. An unknown field code
     * saves an unchanged copy.
     */
    private void clearBillField(int field) {
        DialogConfirmCallback<String> callback = (dialog, value) -> {
            // The dialog is dismissed before the save, so a failed save only shows a message.
            DialogHelper.dismissSafely(dialog);
            BillBindEntity binding = viewBinding.getBindEntity();
            if (binding != null) {
                binding = GsonUtils.cloneViaJson(binding, BillBindEntity.class);
                switch (field) {
                    case 0:
                        binding.setCustomerId("");
                        binding.setCustomerName("");
                        break;
                    case 1:
                        binding.setWarehouseId("");
                        binding.setWarehouseName("");
                        break;
                    case 2:
                        binding.setInputWarehouseId("");
                        binding.setInputWarehouseName("");
                        break;
                    case 3:
                        binding.setComment("");
                        break;
                    default:
                }
                saveBillBind(binding);
            }
        };
        InputDialog.showInputWithTitle(getContext(),
                getString(R.string.clean_selected), R.string.sure, callback);
    }

    /**
     * When no binding is stored for the type, builds a new entity with that type and the current
     * user's userId and empId, so the first save sends a complete record. Without a user, those
     * ids stay unset.
     */
    private void showBillBind(int billType, BillBindEntity binding) {
        if (binding == null) {
            binding = new BillBindEntity();
            binding.setBillType(billType);
            UserEntity user = UserData.getUser();
            if (user != null) {
                binding.setUserId(user.getUserId());
                binding.setEmpId(user.getEmpId());
            }
        }
        BillBindEntity finalBinding = binding;
        // The cache callback is not assumed to run on the main thread, so the view update is
        // posted there.
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                viewBinding.setBindEntity(finalBinding);
                viewBinding.executePendingBindings();
            }
        });
    }

    private void saveBillBind(BillBindEntity binding) {
        saveBillBindWithCallback(binding, null);
    }

    /**
     * On success the server's returned entity becomes the bound one, is written to the cache, and
     * only then is onSaved called. On error the message is shown and onSaved is not called.
     */
    private void saveBillBindWithCallback(BillBindEntity binding,
                                          ValueConsumer<BillBindEntity> onSaved) {
        userService.saveEmployeeBill(getContext(), binding, new ResultCallback<BillBindEntity>() {
            @Override
            public void onSuccess(BillBindEntity binding) {
                viewBinding.setBindEntity(binding);
                viewBinding.executePendingBindings();
                billBindData.updateBillBindData(binding);
                if (onSaved != null) {
                    onSaved.accept(binding);
                }
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        });
    }

    /**
     * Loads the warehouse list and waits for a pick. true writes the pick into the outgoing
     * warehouse fields of a copy, false into the input warehouse fields, then saves. If no binding
     * is bound, the pick is dropped.
     */
    protected void chooseWarehouse(boolean displayOut) {
        ValueConsumer<WarehouseBean> consumer = warehouse -> {
            BillBindEntity entity = viewBinding.getBindEntity();
            if (entity != null) {
                entity = GsonUtils.cloneViaJson(entity, BillBindEntity.class);
                if (displayOut) {
                    entity.setWarehouseId(warehouse.getId());
                    entity.setWarehouseName(warehouse.getName());
                } else {
                    entity.setInputWarehouseId(warehouse.getId());
                    entity.setInputWarehouseName(warehouse.getName());
                }
                saveBillBind(entity);
            }
        };
        warehouseSelector.loadWarehouses(getContext(), false, consumer);
    }

    /**
     * Used as the onSaved step of saveComment, so the comment dialog closes only once the server
     * has accepted the comment.
     */
    private static void dismissDialog(Dialog dialog, BillBindEntity binding) {
        DialogHelper.dismissSafely(dialog);
    }

    private void saveComment(BillBindEntity binding, final Dialog dialog, String content) {
        // The copy is changed, not the bound entity, so a failed save leaves the shown comment as
        // it was.
        binding = GsonUtils.cloneViaJson(binding, BillBindEntity.class);
        binding.setComment(content);
        saveBillBindWithCallback(binding, (savedBinding) -> dismissDialog(dialog, savedBinding));
    }
}
