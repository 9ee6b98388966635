/*
 * Checks a scanned payment code against the pay type the record allows, fills in the record,
 * submits it, and keeps asking for the outcome until it is settled. setCollection must run before
 * submitAuthCode, which reads and changes that shared record. The submit callback maps the
 * server's result string to a success or an error message for the caller.
 */
package collection;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.collection.CollectionBean;
import com.welbelor.jdxs.bean.collection.CollectionResultBean;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import app.util.AppResources;

import net.ResultCallback;

import app.api.CollectionApi;

public class CollectionViewModel extends AndroidViewModel {

    private final CollectionApi payRepository;

    private CollectionBean collection = null;

    public CollectionViewModel(Application application) {
        super(application);
        payRepository = CollectionApi.newInstance();
    }

    void setCollection(CollectionBean collection) {
        this.collection = collection;
    }

    void submitAuthCode(String authCode, ResultCallback<CollectionResultBean> callback) {
        final int type = getPayType(authCode);
        // A record payType of 3 accepts either type, otherwise the scanned type must equal it.
        // Example: a record with payType 1 and a scanned code of type 2 takes the else branch.
        if ((type == 1 || type == 2) && (collection.payType == 3 || collection.payType == type)) {

            collection.authCode = authCode;
            // From here the record is narrowed to the scanned type, and totalAmount is copied from
            // that type's money field.
            collection.payType = type;

            switch (type) {
                case 1:
                    collection.totalAmount = collection.wxPayMoney;
                    break;
                case 2:
                    collection.totalAmount = collection.aLiPayMoney;
                    break;
            }

            payRepository.submitCollection(collection, new ResultCallback<CollectionResultBean>() {
                @Override
                public void onSuccess(CollectionResultBean bean) {
                    if (bean == null) {
                        // A null reply ends here without calling callback, and so does any result
                        // string not matched below.
                        return;
                    }

                    switch (bean.result) {
                        case "wait":
                            // On wait, this same callback is passed to fetchCollectionResult after
                            // a 7-second delay, so that reply is handled by this switch again. A
                            // new Timer is made for each poll.
                            ResultCallback<CollectionResultBean> self = this;
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    payRepository.fetchCollectionResult(bean.id, self);
                                }
                            }, 7000L);
                            break;
                        case "success":
                            // Amount and type are copied from the local record, not read from the
                            // server reply.
                            bean.totalAmount = collection.totalAmount;
                            bean.paySuccessType = type;
                            callback.onSuccess(bean);
                            break;
                        case "fail":
                            callback.onError(AppResources.getString(R.string.collection_failed_tips));
                            break;
                        case "close":
                            callback.onError(AppResources.getString(R.string.collection_close_tips));
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            });
        } else {
            // The error names the type the record still expects, with an empty label for any
            // payType other than 1, 2 or 3.
            int payType = collection.payType;
            callback.onError(AppResources.getFormattedString(R.string.scan_qr_code_please,
                    payType == 1 ? "\u5fae\u4fe1"
                            : payType == 2 ? "\u652f\u4ed8\u5b9d"
                            : payType == 3 ? "\u5fae\u4fe1/\u652f\u4ed8\u5b9d"
                            : ""));
        }
    }

    // 1 for a WeChat auth code, 2 for an Alipay auth code, 0 otherwise
    public static int getPayType(String code) {
        int type = 0;
        // The code must be all digits (the pattern also allows a leading minus) and 16 to 24
        // characters long. Example: a 16-digit code starting 28 gives 2, an 18-digit code starting
        // 13 gives 1, and a 17-digit code starting 13 gives 0.
        if (Pattern.compile("^-?[0-9]+").matcher(code).matches() && code.length() >= 16 && code.length() <= 24) {
            int start = Integer.parseInt(code.substring(0, 2));
            if (start >= 25 && start <= 30) {
                type = 2;
            } else if (start >= 10 && start <= 15 && code.length() == 18) {
                type = 1;
            }
        }
        return type;
    }
}
