/*
 * Edits a DeliveryManageParams filter and hands the edited object back to the caller. The filter
 * covers customer, handler, date range, planned delivery date range and delivery way. The params
 * arrive serialized in the arguments, and the binding is given the same object. Each edit re-reads
 * the params from the binding, changes one field and calls updateView to rebind. Customer and
 * handler are picked in other screens, whose results come back through onActivityResult; the dates
 * and delivery way come from dialogs. Confirm returns params through setResultObject and closes,
 * and reset builds fresh params that keep only whether status was 0.
 */
package delivery3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.book.BookBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageParams;
import com.welbelor.jdxs.module.book.BookActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;

import java.io.Serializable;

import app.binding2.DeliveryManageFilterFragmentBinding;
import app.dialog.DatePickerDialog2;
import app.dialog.MenuDialog;
import app.listener.DateRangeCallback;
import app.ui.BaseFragment;
import app.util.DateUtil;

/**
 * Delivery delivery manage filter
 */
public class DeliveryFilterFragment extends BaseFragment implements View.OnClickListener {
  private DeliveryManageParams params;
  private DeliveryManageFilterFragmentBinding binding;

  public static DeliveryFilterFragment newInstance(DeliveryManageParams params) {
    DeliveryFilterFragment fragment = new DeliveryFilterFragment();

    Bundle args = new Bundle();
    args.putSerializable("FILTER_TAG", params);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      Serializable serializable = args.getSerializable("FILTER_TAG");
      // Any other argument value falls back to new DeliveryManageParams(true).
      if (serializable instanceof DeliveryManageParams) {
        params = (DeliveryManageParams) serializable;
      } else {
        params = new DeliveryManageParams(true);
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    binding = DeliveryManageFilterFragmentBinding.inflate(inflater, container, false);
    binding.setClickHandler(this);
    binding.setParams(params);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Serializable serializable = getResultObject(requestCode, resultCode, data);
    if (serializable instanceof ClientBean) {
      ClientBean client = (ClientBean) serializable;
      // params is re-read from the binding so the change lands on the object the view is showing.
      params = binding.getParams();
      params.customerId = client.getId();
      params.ignoreCustomerName = client.getName();
      updateView();
    } else if (serializable instanceof BookBean) {
      BookBean handler = (BookBean) serializable;
      params = binding.getParams();
      // The handler id comes from the book entry's oauthEmployeeId, not from its own id.
      params.handlerId = handler.getOauthEmployeeId();
      params.ignoreHandlerName = handler.getName();
      updateView();
    }
  }

  @Override
  public void onClick(View v) {
    long begin, end;
    switch (v.getId()) {
      case R.id.backIV:
        goBack();
        break;
      case R.id.sureTV:
        setResultObject(params);
        goBack();
        break;
      case R.id.resetTV:
        // Only the status == 0 flag survives a reset. For example, status 0 gives new
        // DeliveryManageParams(true), and every other field returns to its default.
        params = new DeliveryManageParams(params.status == 0);
        updateView();
        break;
      case R.id.clientLL:
        // The picked ClientBean comes back through onActivityResult.
        ClientActivity.startWithId(this, 1);
        break;
      case R.id.handlerLL:
        BookActivity.start(this);
        break;
      case R.id.dateLL:
        // The stored date strings become millis to preselect the picker. The picked range is
        // formatted back into strings in the callback.
        begin = DateUtil.parseDateMillis(params.dateBegin);
        end = DateUtil.parseDateMillis(params.dateEnd);
        DatePickerDialog2.showStartDatePicker(getContext(), begin, end, new DateRangeCallback() {
          @Override
          public void onRangePicked(long beginDate, long endDate) {
            params = binding.getParams();
            params.dateBegin = DateUtil.formatDateMillis(beginDate);
            params.dateEnd = DateUtil.formatDateMillis(endDate);
            updateView();
          }
        });
        break;
      case R.id.planDateLL:
        // Same flow as the date range, applied to the planned delivery date fields.
        begin = DateUtil.parseDateMillis(params.planDeliveryDateBegin);
        end = DateUtil.parseDateMillis(params.planDeliveryDateEnd);
        DatePickerDialog2.showStartDatePicker(getContext(), begin, end, new DateRangeCallback() {
          @Override
          public void onRangePicked(long beginDate, long endDate) {
            params = binding.getParams();
            params.planDeliveryDateBegin = DateUtil.formatDateMillis(beginDate);
            params.planDeliveryDateEnd = DateUtil.formatDateMillis(endDate);
            updateView();
          }
        });
        break;
      case R.id.wayLL:
        MenuDialog.showMenuByIndex(getContext(), R.array.delivery_way,
                this::onDeliveryWaySelected);
        break;
    }
  }

  private void onDeliveryWaySelected(Integer index) {
    // A null index means nothing was chosen, so params stay untouched.
    if (index != null) {
      params = binding.getParams();
      // Menu indices start at 0 and deliveryWay starts at 1: the first entry (0) stores 1.
      params.deliveryWay = index + 1;
      updateView();
    }
  }

  private void updateView() {
    // executePendingBindings applies the new params at once, not on the next frame.
    binding.setParams(params);
    binding.executePendingBindings();
  }
}
