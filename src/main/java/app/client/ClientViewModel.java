/*
 * Holds the loaded client in LiveData and fetches it through CustomerApi. A successful fetch
 * replaces the LiveData value, which observers then receive. A failed fetch leaves the data
 * unchanged and shows the error message as a toast on the given context.
 */
package app.client;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.CustomerApi;
import app.dialog.ToastDialog;

import com.welbelor.jdxs.bean.client.ClientBean;

import net.ResultCallback;

public class ClientViewModel extends AndroidViewModel {

    private final CustomerApi repository;

    private final MutableLiveData<ClientBean> clientData;

    public ClientViewModel(@NonNull Application application) {
        super(application);
        repository = CustomerApi.create();
        clientData = new MutableLiveData<>();
        // Starting at null gives observers a null first, which the detail fragment turns into an
        // empty client.
        clientData.setValue(null);
    }

    LiveData<ClientBean> getClient() {
        return clientData;
    }

    public void loadClient(Context context, String clientId) {
        repository.getCustomer(clientId, new ResultCallback<ClientBean>() {
            @Override
            public void onSuccess(ClientBean result) {
                clientData.setValue(result);
            }

            @Override
            public void onError(String message) {
                // The context is captured by the callback, so the toast appears on whichever
                // screen asked for the load.
                ToastDialog.showMessage(context, message);
            }
        });
    }
}
