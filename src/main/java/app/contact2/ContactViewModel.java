package app.contact2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.contact.ContactBean;

import app.dialog.ToastDialog;
import net.ResultCallback;
import app.api.ContactApi;

public class ContactViewModel extends AndroidViewModel {

    /**
     * Repository for data handling.
     */
    private final ContactApi repository = ContactApi.create();

    /**
     * Observable live data to contain the contact.
     */
    private final MutableLiveData<ContactBean> contactLiveData
            = new MutableLiveData<>();

    /**
     * Constructor.
     *
     * @param application The application.
     */
    public ContactViewModel(Application application) {
        super(application);
        // An initial null is posted, so observers first get null, which showContact turns into an
        // empty contact.
        contactLiveData.setValue(null);
    }

    /**
     * Gets the contact.
     *
     * @return The mutable live data of contact.
     */
    LiveData<ContactBean> getContact() {
        return contactLiveData;
    }

    /**
     * Saves the contact.
     *
     * @param contact the contact to save.
     */
    void saveContact(Context context, ContactBean contact, ResultCallback<String> callback) {
        // The caller's callback gets the result directly; this view model publishes nothing after
        // a save.
        repository.saveContact(context, contact, callback);
    }

    /**
     * Loads the contact of specified empId.
     *
     * @param context the context
     * @param empId   The empId to using.
     */
    void loadContact(Context context, String empId) {
        repository.getContactDetail(context, empId, new ResultCallback<ContactBean>() {

            @Override
            public void onSuccess(ContactBean contactBean) {
                // A null result is still posted and handled by showContact.
                contactLiveData.setValue(contactBean);
            }

            @Override
            public void onError(String error) {
                // On error contactLiveData keeps its last value.
                ToastDialog.showMessage(context, error);
            }
        });
    }
}
