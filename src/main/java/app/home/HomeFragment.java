/*
 * Hosts the home menu screen: it shows the current user, the store name and bill totals, and
 * builds the function grid from menu permissions. onCreateView must run first, since it creates
 * the binding and group adapter that the later callbacks write to. Permissions arrive through
 * onPermissionsLoaded, which filters and groups HomeFunction values into FunctionGroupAdapter
 * rows, and tile taps come back through onIndexedItem, which starts the function's activity or
 * runs a special action. Totals are reloaded on every resume, and pending requests are cancelled
 * on pause.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.function.FunctionGroupBean;
import com.welbelor.jdxs.bean.main.BillTotalBean;
import com.welbelor.jdxs.bean.system.StoreBean;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.person.PersonActivity;
import com.welbelor.jdxs.module.store.StoreActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.BillTotalApi;
import app.binding2.MoreFragmentBinding;
import app.bill.WeChatShare;
import app.dialog.ToastDialog;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.MenuPermissionHolder;

import net.ResultCallback;

public class HomeFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback<HomeFunction> {

	private MoreFragmentBinding binding;
	/**
	 * One api instance per fragment, shared by the totals load in onResume and the cancel in
	 * onPause.
	 */
	private final BillTotalApi stateManager = BillTotalApi.create();

	private FunctionGroupAdapter groupAdapter;
	private boolean hasStorePermission;
	/**
	 * Set when the store screen is opened, so the next onResume re-reads the store name, which may
	 * have changed there.
	 */
	private boolean storeJumped;

	private final MediatorLiveData<UserEntity> userLiveData = new MediatorLiveData<>();

	public HomeFragment() {
		// The source is wired at construction but only observed in onActivityCreated with the view
		// lifecycle owner, so refreshUser runs only while the binding exists.
		userLiveData.addSource(UserData.getInstance().
				loadCurrentUser(), userLiveData::setValue);
	}

	private void refreshUser(UserEntity user) {
		binding.setUser(user);
		binding.executePendingBindings();
	}

	public static HomeFragment newInstance() {
		return new HomeFragment();
	}

	@Override
	public void onIndexedItem(int position, HomeFunction item) {
		Context context = getContext();
		if (context == null) {
			return;
		}
		// A non-null activity class wins. The switch handles only constants with no class, and any
		// other class-less constant, such as report01 or bill12, falls to the default wait
		// message.
		Class<? extends ContainerActivity> clazz = item.getActivityClass();
		if (clazz != null) {
			context.startActivity(new Intent(context, clazz));
		} else {
			switch (item) {
				case setting01:
					MoreActions.showPrintTypeDialog(context);
					break;
				case setting04:
					MoreActions.shareApp(context);
					break;
				case setting06:
					WeChatShare.openCustomerService();
					break;
				case data01: {
					FragmentActivity activity = getActivity();
					// data01 and data02 do nothing unless the host activity is MainActivity.
					if (activity instanceof MainActivity) {
						((MainActivity) activity).refreshData();
					}
				}
				break;
				case data02: {
					FragmentActivity activity = getActivity();
					if (activity instanceof MainActivity) {
						((MainActivity) activity).reloadHome();
					}
				}
				break;
				default:
					ToastDialog.showMessageRes(context, R.string.wait_program);
					break;
			}
		}
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		StoreBean store = SystemConfigData.getShop();
		if (store != null) {
			binding.setVersion(store.getStoreName());
		}
		// Binds the stored user at once, before the LiveData delivers its first value.
		binding.setUser(UserData.getUser());
		binding.executePendingBindings();

		userLiveData.observe(getViewLifecycleOwner(), this::refreshUser);
	}

	@Override
	public void onClick(View view) {
		Context context = getContext();
		if (context == null) {
			return;
		}
		switch (view.getId()) {
			case R.id.storeLL:
				// Without the store permission the tap is ignored.
				if (hasStorePermission) {
					storeJumped = true;
					StoreActivity.start(context);
				}
				break;
			case R.id.userLL:
				PersonActivity.launch(context);
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = MoreFragmentBinding.inflate(inflater, container, false);
		binding.setClickListener(this);
		groupAdapter = new FunctionGroupAdapter(this);
		binding.menuList.setAdapter(groupAdapter);
		return binding.getRoot();
	}


	@Override
	public void onPause() {
		super.onPause();
		// Cancels requests started through this api, such as the totals load from onResume.
		stateManager.cancelRequests();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (storeJumped) {
			storeJumped = false;
			StoreBean store = SystemConfigData.getShop();
			if (store != null) {
				binding.setVersion(store.getStoreName());
			}
		}
		// Runs on each resume, so the totals refresh whenever the user returns from another
		// screen.
		stateManager.loadBillTotal(new ResultCallback<BillTotalBean>() {
			@Override
			public void onSuccess(BillTotalBean data) {
				// A null result is skipped and the totals already shown stay in place.
				if (data != null && binding != null) {
					binding.setTotals(data);
				}
			}

			@Override
			public void onError(String message) {

			}
		});
	}

	@Override
	protected void onPermissionsLoaded(MenuPermissionHolder state) {
		super.onPermissionsLoaded(state);

		hasStorePermission = state.hasMenu("100503");
		// The same permission code decides both whether onClick opens the store screen and whether
		// the settings image shows.
		binding.settingsImage.setVisibility(state.getVisibilityOrGone("100503"));


		// 处理菜单权限
		ArrayList<HomeFunction> functionArrayList = new ArrayList<>(Arrays.asList(HomeFunction.values()));
		// LinkedHashMap keeps groups in the order first met in values(), so groups appear as
		// report, bill, data, setting, and tiles keep declaration order inside each group.
		Map<Integer, ArrayList<HomeFunction>> groupMap = new LinkedHashMap<>();
		for (HomeFunction function : functionArrayList) {
			String permissionCode = function.getPermissionCode();
			// A null code means the tile is always shown. For example, report01 is kept for
			// everyone, while report02 is dropped unless state.hasMenu("200310") is true.
			if (permissionCode != null && !state.hasMenu(permissionCode)) {
				continue;
			}
			int groupRes = function.getGroupRes();
			if (groupMap.containsKey(groupRes)) {
				groupMap.get(groupRes).add(function);
			} else {
				ArrayList<HomeFunction> functions = new ArrayList<>();
				functions.add(function);
				groupMap.put(groupRes, functions);
			}
		}

		// If every function was filtered out, setItems is skipped and the adapter keeps whatever
		// it showed before.
		if (groupMap.size() > 0) {
			ArrayList<FunctionGroupBean> groupBeans = new ArrayList<>();
			for (Map.Entry<Integer, ArrayList<HomeFunction>> entry : groupMap.entrySet()) {
				groupBeans.add(new FunctionGroupBean(AppResources.getString(entry.getKey()), entry.getValue()));
			}
			groupAdapter.setItems(groupBeans);
		}
	}
}
