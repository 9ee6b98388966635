/*
 * Thin view model that creates an IndustryApi once and passes each submit request to it unchanged.
 */
package app.industry2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.api.IndustryApi;

import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;

import net.ResultCallback;

public class IndustrySubmitViewModel extends AndroidViewModel {
    private final IndustryApi industryRepository;

    public IndustrySubmitViewModel(@NonNull Application application) {
        super(application);
        industryRepository = IndustryApi.create();
    }

    public void submitIndustry(IndustrySubmitBean bean,
                               ResultCallback<String> callback) {
        // The caller's callback goes straight to the API and receives its result without any
        // handling here.
        industryRepository.submitIndustrySettings(bean, callback);
    }
}
