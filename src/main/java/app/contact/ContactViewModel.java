/*
 * Loads contacts page by page for a search text and address type, and keeps the user's selection
 * across reloads. currentPage holds the last page the server confirmed. loadContacts requests the
 * page after it, and reloadContacts sets it to 0 with hasMore true so that the next request is for
 * page 1. Page 1 replaces the published list, and later pages are appended after it. Selected
 * contacts live in a map keyed by id, and rows in each new page whose ids are in the map are
 * marked selected.
 */
package app.contact;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.ToastDialog;
import app.api.ContactApi;

import com.welbelor.jdxs.bean.contact.ContactBean;
import com.welbelor.jdxs.bean.contact.ContactParams;
import com.welbelor.jdxs.bean.contact.ContactResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ResultCallback;

public class ContactViewModel extends AndroidViewModel {
    /**
     * Starts false, so loadContacts before any reloadContacts only stops the spinner.
     */
    private boolean hasMore;
    private int currentPage = 1;
    private final ContactApi repository = ContactApi.create();
    private final ContactParams params;
    /**
     * Keyed by contact id: selecting a second object with the same id replaces the first.
     */
    private final Map<String, ContactBean> selectedContacts = new HashMap<>();
    private final ListRequest<ContactParams> listRequest = new ListRequest<>();
    private final MutableLiveData<List<ContactBean>> contactsLiveData;

    public ContactViewModel(@NonNull Application application) {
        super(application);
        listRequest.setCurrentPage(1);
        listRequest.setRowsPerPage(20);
        params = new ContactParams();
        listRequest.setParams(params);
        contactsLiveData = new MutableLiveData<>();
        // Null means no list has loaded yet, which the merge step treats like a first page.
        contactsLiveData.setValue(null);
    }

    public void selectContact(ContactBean contact) {
        selectedContacts.put(contact.id, contact);
    }

    LiveData<List<ContactBean>> getContactsLiveData() {
        return contactsLiveData;
    }

    public List<ContactBean> getSelectedContacts() {
        return new ArrayList<>(selectedContacts.values());
    }

    public void deselectContact(ContactBean contact) {
        selectedContacts.remove(contact.id);
    }

    void loadContacts(final Context context, final String search, final SwipeRefreshLayout refreshLayout) {
        if (!hasMore) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // Example: after a reload currentPage is 0, so page 1 is requested; once page 1 succeeds,
        // the next call asks for page 2.
        listRequest.setCurrentPage(currentPage + 1);
        params.searchValue = search;
        refreshLayout.setRefreshing(true);
        repository.getContactPage(context, listRequest, new ResultCallback<ContactResponse>() {
            @Override
            public void onSuccess(ContactResponse result) {
                ResponseListBean<ContactBean> listData = result.getData();
                if (listData != null) {
                    currentPage = listData.getCurrentPage();
                    int totalPage = listData.getTotalPage();
                    listRequest.setCurrentPage(currentPage);
                    List<ContactBean> list = listData.getList();
                    if (list != null) {
                        for (ContactBean contact : list) {
                            // Only sets the flag; rows whose ids are not in the map keep whatever
                            // isSelected they came with.
                            if (selectedContacts.containsKey(contact.id)) {
                                contact.isSelected = true;
                            }
                        }
                        List<ContactBean> currentList = contactsLiveData.getValue();
                        // Any page other than 1 is appended after the rows already shown. For
                        // example, a second page of 20 gives 40 rows. Page 1 replaces the list.
                        if (currentList != null && currentPage != 1) {
                            list.addAll(0, currentList);
                            contactsLiveData.setValue(list);
                        } else {
                            contactsLiveData.setValue(list);
                        }
                    }
                    // With 3 pages, hasMore turns false after page 3 loads. If the response has no
                    // data, hasMore and currentPage stay as they were.
                    if (totalPage <= currentPage) {
                        hasMore = false;
                    }
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                // Errors leave currentPage and hasMore unchanged, so the next call retries the
                // same page.
                ToastDialog.showMessage(context, error);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    void reloadContacts(Context context, String search, SwipeRefreshLayout refreshLayout) {
        currentPage = 0;
        hasMore = true;
        loadContacts(context, search, refreshLayout);
    }

    public void restoreSelection(List<ContactBean> contacts) {
        if (contacts.size() > 0) {
            for (ContactBean contact : contacts) {
                selectedContacts.put(contact.id, contact);
            }
        }
    }

    public void setAddrType(int addrType) {
        params.addrType = addrType;
    }
}
