/*
 * Shows one collection record on screen and turns a scanned code into a payment submission. The
 * record arrives as a serializable argument and is read in onCreate. Once the view exists, the
 * record is passed both to a fragment-scoped CollectionViewModel and to the data binding. Tapping
 * the scan view opens CaptureActivity, and the scanned string comes back through onActivityResult.
 * That method shows loading while the view model submits the code, then either hands back the
 * result and closes the screen, or clears loading and shows the error.
 */
package collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.collection.CollectionBean;
import com.welbelor.jdxs.bean.collection.CollectionResultBean;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import java.io.Serializable;

import app.binding2.CollectionFragmentBinding;
import app.ui.BaseFragment;

import net.ResultCallback;

public class CollectionFragment extends BaseFragment implements View.OnClickListener {

    private CollectionFragmentBinding binding;
    private CollectionViewModel viewModel;

    /**
     * Stays null only when there is no arguments bundle. newInstance always sets one, so a
     * fragment built there holds either the passed bean or a new empty one.
     */
    private CollectionBean collection = null;

    public static CollectionFragment newInstance(CollectionBean collection) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        if (collection != null) {
            // A null collection is left out of the bundle, and onCreate then turns it into a fresh
            // CollectionBean.
            bundle.putSerializable("COLLECTION_ACTIVITY_TAG", collection);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set when the record is bound below.
        viewModel = new ViewModelProvider(this).get(CollectionViewModel.class);

        viewModel.setCollection(collection);

        binding.setCollection(collection);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code or without data are ignored, and an empty or missing
        // barcode submits nothing.
        if (requestCode == 116 && data != null) {
            String code = data.getStringExtra("RESULT_BARCODE");
            if (!TextUtils.isEmpty(code)) {
                binding.setLoading(true);
                viewModel.submitAuthCode(code, new ResultCallback<CollectionResultBean>() {
                    @Override
                    public void onSuccess(CollectionResultBean result) {
                        // The result is handed over before finishLoading calls finishActivity.
                        showResult(result);
                        finishLoading();
                    }

                    @Override
                    public void onError(String message) {
                        binding.setLoading(false);
                        showMessage(message);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanIV:
                CaptureActivity.open(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("COLLECTION_ACTIVITY_TAG");
            if (serializable instanceof CollectionBean) {
                collection = (CollectionBean) serializable;
            } else {
                collection = new CollectionBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CollectionFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        return binding.getRoot();
    }

    // Hands the paid result back to the screen that started the collection.
    private void showResult(CollectionResultBean result) {
        setResultObject(result);
    }

    private void finishLoading() {
        binding.setLoading(false);
        finishActivity();
    }
}
