/*
 * Bottom dialog that walks the user through province, city and area in one list, fetching each
 * level from AreaApi and filling one AddressBean as rows are tapped. open must run first: it
 * stores the result callback and creates the three adapters that the loaders and row taps use,
 * then shows the provinces. A row tap lands in onIndexedItem, which acts on currentLevel: levels 1
 * and 2 store the choice and load the next list, and level 3 stores the area, passes the bean to
 * the callback and dismisses. The progress bar doubles as a busy flag so only one list request
 * runs at a time, and dismissal cancels pending requests.
 */
package app.address;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.address.AddressBean;
import com.welbelor.jdxs.bean.client.address.AreaBean;
import com.welbelor.jdxs.bean.client.address.AreaResponse;
import com.welbelor.jdxs.bean.client.address.CityBean;
import com.welbelor.jdxs.bean.client.address.CityResponse;
import com.welbelor.jdxs.bean.client.address.ProvinceBean;
import com.welbelor.jdxs.bean.client.address.ProvinceResponse;
import com.welbelor.jdxs.bean.client.address.StateBean;

import java.util.List;

import app.api.AreaApi;
import app.binding2.RadioListFragmentBinding;
import app.dialog.ToastDialog;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;
import app.ui.BaseDialog;
import net.ResultCallback;

public class AddressPickerDialog
        extends BaseDialog<RadioListFragmentBinding>
        implements IndexedItemCallback<StateBean>, View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * 1 = provinces, 2 = cities, 3 = areas. showProvinces sets 1 at once, but 2 and 3 are set only
     * when their list has loaded, so a failed load leaves the previous level in force.
     */
    private int currentLevel = 1;
    /**
     * The province list is kept after its first load and reused by showProvinces; cities and areas
     * are fetched again each time.
     */
    private List<ProvinceBean> provinces;
    private AreaAdapter<ProvinceBean> provinceAdapter;
    private AreaAdapter<CityBean> cityAdapter;
    private AreaAdapter<AreaBean> areaAdapter;
    private final AreaApi areaRepository = AreaApi.create();
    private ValueConsumer<AddressBean> selectionCallback;
    /**
     * The same instance is filled across all levels and handed to the callback, so the caller
     * receives this dialog's own object.
     */
    private final AddressBean addressBean = new AddressBean(); //保存地址的对象。

    private AddressPickerDialog(Context context, int layout) {
        super(context, layout, false);
        dialog.setContentView(binding.getRoot());
        setDismissBehavior(true, false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchored to the bottom of the screen, full width and as tall as its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.Dialog_Anim);
        }
    }

    private boolean isListHidden() {
        // True when the progress bar is gone; the loaders use this to refuse a new fetch while one
        // is still in flight.
        return binding.progressBar.getVisibility() == View.GONE;
    }

    private void onCancel(View v) {
        dialog.dismiss();
    }

    /**
     * 加载城市区域的数据
     */
    private void loadAreas() {
        String cityCode = addressBean.getCityCode();
        // Skipped when no city has been picked or another load is running.
        if (!TextUtils.isEmpty(cityCode) && isListHidden()) {
            showLoading();
            areaRepository.getAreas(cityCode, new ResultCallback<AreaResponse>() {
                @Override
                public void onSuccess(@NonNull AreaResponse data) {
                    List<AreaBean> areas = data.getData();
                    // Switches the list over to areas and resets the scroll position to the top.
                    areaAdapter.setItems(areas);
                    binding.recyclerView.setAdapter(areaAdapter);
                    binding.recyclerView.scrollToPosition(0);

                    // Set here rather than before the request, so a failed request keeps taps
                    // meaning a city choice.
                    currentLevel = 3;
                    // radioThree marks the province tab, radioTwo the city tab and radioAll the
                    // area tab; exactly one is checked per level.
                    binding.radioThree.setChecked(false);
                    binding.radioTwo.setChecked(false);
                    binding.radioAll.setChecked(true);

                    hideLoading();
                }

                @Override
                public void onError(@NonNull String message) {
                    // On failure the list and level stay as they were; the message is shown and
                    // the bar hidden so another load can start.
                    ToastDialog.showMessage(context, message);
                    hideLoading();
                }
            });
        }
    }

    /**
     * 加载城市的数据
     */
    private void loadCities() {
        String provinceCode = addressBean.getProvinceCode();
        // Needs a chosen province and no load running, so tapping the city tab before a province
        // is picked does nothing.
        if (!TextUtils.isEmpty(provinceCode) && isListHidden()) {
            showLoading();
            areaRepository.getCities(provinceCode, new ResultCallback<CityResponse>() {
                @Override
                public void onSuccess(@NonNull CityResponse data) {
                    List<CityBean> cities = data.getData();
                    cityAdapter.setItems(cities);
                    binding.recyclerView.setAdapter(cityAdapter);
                    binding.recyclerView.scrollToPosition(0);

                    currentLevel = 2;
                    binding.radioThree.setChecked(false);
                    binding.radioTwo.setChecked(true);
                    binding.radioAll.setChecked(false);

                    hideLoading();
                }

                @Override
                public void onError(@NonNull String message) {
                    ToastDialog.showMessage(context, message);
                    hideLoading();
                }
            });
        }
    }

    /**
     * 显示省份的数据。
     */
    private void showProvinces() {
        // Ignored while a load runs; otherwise the province tab is marked before the list appears.
        if (isListHidden()) {
            currentLevel = 1;
            binding.radioThree.setChecked(true);
            binding.radioTwo.setChecked(false);
            binding.radioAll.setChecked(false);

            // Fetches provinces only the first time; later visits reuse the stored list and its
            // adapter.
            if (provinces == null) {
                loadProvinces();
            } else {
                binding.recyclerView.setAdapter(provinceAdapter);
                binding.recyclerView.scrollToPosition(0);
            }
        }
    }

    public static void show(Context context, ValueConsumer<AddressBean> selectionCallback) {
        // Each call builds a new dialog with its own AreaApi instance and its own selection state.
        AddressPickerDialog dialog = new AddressPickerDialog(context, R.layout.dialog_area);
        dialog.open(selectionCallback);
    }

    private void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void loadProvinces() {
        // Called only from showProvinces, which has already checked that no load is running.
        showLoading();
        areaRepository.getProvinces(new ResultCallback<ProvinceResponse>() {
            @Override
            public void onSuccess(@NonNull ProvinceResponse data) {
                // Stored so the next return to the province tab skips the request.
                provinces = data.getData();
                provinceAdapter.setItems(provinces);
                binding.recyclerView.setAdapter(provinceAdapter);
                binding.recyclerView.scrollToPosition(0);
                hideLoading();
            }

            @Override
            public void onError(@NonNull String message) {
                ToastDialog.showMessage(context, message);
                hideLoading();
            }
        });
    }

    @Override
    public void onIndexedItem(int pos, StateBean state) {
        // The level tells which list the tapped row belongs to; pos is not used.
        switch (currentLevel) {
            case 3:
                addressBean.setAreaName(state.getName());
                addressBean.setAreaCode(state.getCode());
                binding.radioAll.setText(state.getName());
                // Area is the last level: the filled bean goes to the caller and the dialog
                // closes, which also runs onDismiss.
                selectionCallback.accept(addressBean);
                dialog.dismiss();
                break;
            case 2:
                addressBean.setCityName(state.getName());
                addressBean.setCityCode(state.getCode());
                binding.radioTwo.setText(state.getName());
                loadAreas();
                break;
            case 1:
                addressBean.setProvinceName(state.getName());
                addressBean.setProvinceCode(state.getCode());
                // Clearing the city means loadAreas does nothing until a city of the new province
                // is chosen.
                addressBean.setCityName(null);
                addressBean.setCityCode(null);
                binding.radioThree.setText(state.getName());
                loadCities();
                break;
            default:
                break;
        }
    }

    public Dialog open(ValueConsumer<AddressBean> selectionCallback) {
        this.selectionCallback = selectionCallback;
        // The adapters must exist before showProvinces below, since every loader and every row
        // bind uses them.
        provinceAdapter = new AreaAdapter<>(this);
        cityAdapter = new AreaAdapter<>(this);
        areaAdapter = new AreaAdapter<>(this);

        binding.setClickHandler(this);
        // Tapping the title closes the dialog, the same as the cancel button.
        binding.titleView.setOnClickListener(this::onCancel);

        dialog.setOnDismissListener(this);
        dialog.show();
        showProvinces();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTV:
                dialog.dismiss();
                break;
            case R.id.provinceRB:  //点击省份
                showProvinces();
                break;
            case R.id.cityRB:
                // The city and area tabs refetch their list from the stored codes rather than
                // reusing an earlier one.
                loadCities();
                break;
            case R.id.areaRB:
                loadAreas();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancels the requests of this dialog's own AreaApi instance once it is closed.
        if (areaRepository != null) {
            areaRepository.cancelRequests();
        }
    }

    public void hideLoading() {
        // Also clears the busy state that isListHidden reads.
        binding.progressBar.setVisibility(View.GONE);
    }
}
