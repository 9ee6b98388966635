/*
 * Gives the product search screen two streams: the whole product index, forwarded from
 * ProductIndexData, and the user's pick history. History is stored in LocalRepository as the JSON
 * of a KeyWords object. recordSelection adds a pick to it and loadHistory reads it back, both on
 * the disk I/O thread. The restored list is checked against the current user and against the
 * product index, then published on the main thread through searchResults.
 */
package search;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.welbelor.jdxs.bean.product.key.KeyWords;
import com.welbelor.jdxs.database.LocalRepository;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.ProductIndexData;
import com.welbelor.jdxs.database.repository.UserData;

import java.util.ArrayList;
import java.util.List;

import app.exec.ThreadUtil;

import app.util.GsonUtils;

public class ProductSearchViewModel extends AndroidViewModel {
    private final ProductIndexData productIndexData;
    private final LocalRepository localRepository;
    private final MediatorLiveData<List<ProductIndexEntity>> allProducts;
    /**
     * Carries restored history, not text-search matches. It starts as null, which the fragment's
     * observer skips.
     */
    private final MediatorLiveData<ArrayList<ProductIndexEntity>> searchResults;

    public ProductSearchViewModel(Application application) {
        super(application);

        productIndexData = ProductIndexData.getInstance();
        localRepository = LocalRepository.getInstance();

        ProductIndexData mProductIndexData = ProductIndexData.getInstance();
        allProducts = new MediatorLiveData<>();
        LiveData<List<ProductIndexEntity>> result = mProductIndexData.getAllProduct();
        // Every value from the repository is passed straight through to observers of allProducts.
        allProducts.addSource(result, allProducts::setValue);

        searchResults = new MediatorLiveData<>();
        searchResults.setValue(null);
    }

    public LiveData<List<ProductIndexEntity>> getAllProducts() {
        return allProducts;
    }

    public LiveData<ArrayList<ProductIndexEntity>> getSearchResults() {
        return searchResults;
    }

    void recordSelection(final ProductIndexEntity productIndex) {
        // do not block the UI event
        ThreadUtil.runOnDiskIo(() -> saveToHistory(productIndex));
    }

    private void saveToHistory(ProductIndexEntity productIndex) {
        String keyWordsText = localRepository.getKeyWord();
        KeyWords keywords = null;
        // Missing or empty stored text, or JSON that parses to null, falls back to a fresh
        // KeyWords below.
        if (!TextUtils.isEmpty(keyWordsText)) {
            //get local cached keywords
            keywords = GsonUtils.fromJson2(keyWordsText, KeyWords.class);
        }
        if (keywords == null) {
            keywords = new KeyWords();
        }

        ArrayList<ProductIndexEntity> keywordsList = keywords.getKeyList();
        if (keywordsList == null) {
            keywordsList = new ArrayList<>();
        }

        // Deduplicates by product id, ignoring case. A product already present returns before
        // anything is saved, so its position does not change. An empty id skips the insert, but
        // the list is still saved.
        String pid = productIndex.getP_id();
        if (!TextUtils.isEmpty(pid)) {
            for (ProductIndexEntity entity : keywordsList) {
                if (pid.equalsIgnoreCase(entity.getP_id())) {
                    return;
                }
            }
            // The newest pick goes first, so the history reads from most recent to oldest.
            keywordsList.add(0, productIndex);
        }
        // A list of 21 entries after the insert is cut to its first 19, which drops the oldest.
        if (keywordsList.size() > 20) {
            keywordsList = new ArrayList<>(
                    keywordsList.subList(0, 19)
            );
        }
        keywords.setKeyList(keywordsList);
        UserEntity user = UserData.getUser();
        if (user != null) {
            // Tagging the history with the current user lets restoreHistory discard history that
            // belongs to another account.
            keywords.setUserId(user.getUserId());
        }
        //save to local
        localRepository.setKeyWord(GsonUtils.toJsonShared(keywords));
    }

    private void postSearchResults(ArrayList<ProductIndexEntity> products) {
        // LiveData.setValue must run on the main thread, which is why restoreHistory posts this
        // call through runOnMainThread.
        searchResults.setValue(products);
    }

    public void loadHistory() {
        // do not block data provider, us a background thread
        ThreadUtil.runOnDiskIo(this::restoreHistory);
    }

    private void restoreHistory() {
        String keywordsText = localRepository.getKeyWord();
        if (!TextUtils.isEmpty(keywordsText)) {
            KeyWords oldKeywords = GsonUtils.fromJson2(keywordsText, KeyWords.class);
            if (oldKeywords != null) {
                UserEntity user = UserData.getUser();
                if (user != null) {
                    String userId = oldKeywords.getUserId();
                    // History saved under a different account is erased and nothing is published.
                    // With no signed-in user, the stored history is kept and used.
                    if (!user.getUserId().equals(userId)) {
                        //keywords saved when draw out last account
                        localRepository.setKeyWord("");
                        return;
                    }
                }

                //check validity of product
                ArrayList<ProductIndexEntity> temp = oldKeywords.getKeyList();
                if (temp != null && temp.size() > 0) {
                    final ArrayList<ProductIndexEntity> history = new ArrayList<>();
                    for (ProductIndexEntity entity : temp) {
                        //check if product exists
                        if (productIndexData.checkExist(entity.getP_id()) > 0) {
                            history.add(entity);
                        }
                    }

                    ThreadUtil.runOnMainThread(() -> postSearchResults(history));
                }
            }
        }
    }
}
