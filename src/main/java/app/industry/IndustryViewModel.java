/*
 * Loads the industry list through IndustryApi and publishes it as LiveData for observers.
 * loadIndustries shows a loading dialog tagged with the API's request tag and hides it on either
 * outcome. On success the result goes through updateIndustries; on failure a notice dialog shows
 * the error message instead.
 */
package app.industry;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustryBean;

import java.util.List;

import app.dialog.ToastDialog;

import app.util.DialogHelper;

import net.ResultCallback;

import app.api.IndustryApi;

public class IndustryViewModel extends AndroidViewModel {
    private final IndustryApi repository;
    private final MutableLiveData<List<IndustryBean>> industries;

    public IndustryViewModel(@NonNull Application application) {
        super(application);
        this.repository = IndustryApi.create();
        industries = new MutableLiveData<>();
        // The list starts as null, so observers see null until a first load succeeds.
        industries.setValue(null);
    }

    public LiveData<List<IndustryBean>> getIndustries() {
        return this.industries;
    }

    public void loadIndustries(final Context context) {
        DialogHelper.showLoadingText(context, repository.getRequestTag());
        repository.loadIndustries(new ResultCallback<List<IndustryBean>>() {
            @Override
            public void onSuccess(List<IndustryBean> values) {
                DialogHelper.hideLoading();
                updateIndustries(values);
            }

            @Override
            public void onError(String message) {
                DialogHelper.hideLoading();
                ToastDialog.showNotice(context, R.string.notification_title, message, R.string.i_know);
            }
        });
    }

    /**
     * A null result is ignored, so the list already published stays in place rather than being
     * replaced by null.
     */
    public void updateIndustries(List<IndustryBean> data) {
        if (data != null) {
            this.industries.setValue(data);
        }
    }
}
