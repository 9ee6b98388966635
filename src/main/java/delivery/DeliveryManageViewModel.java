/*
 * Pages delivery records for two tabs that share one request and one LiveData. Each tab has its
 * own params object. On a tab switch, the outgoing tab's rows, page number and hasMore flag are
 * cached, so returning to it restores them without a fetch.
 */
package delivery;

import android.app.Application;

import app.api.DeliveryListApi;
import app.base.BaseListViewModel;

import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageParams;

import java.util.List;

public class DeliveryManageViewModel extends BaseListViewModel<DeliveryManageBean, DeliveryListApi, DeliveryManageParams> {
    private List<DeliveryManageBean> doingList;
    private List<DeliveryManageBean> doneList;
    private DeliveryManageParams draftParams;
    private DeliveryManageParams doneParams;
    private boolean doingHasMore;
    private boolean doneHasMore;
    private int doingPage;
    private int donePage;

    private boolean doing = true;

    public DeliveryManageViewModel(Application application) {
        super(application);
    }

    /**
     * Builds both tabs' params once and returns the in-progress one, because doing starts true.
     */
    @Override
    protected DeliveryManageParams createParams() {
        draftParams = new DeliveryManageParams(true);
        doneParams = new DeliveryManageParams(false);
        return draftParams;
    }

    @Override
    protected DeliveryListApi createService() {
        return DeliveryListApi.newInstance();
    }

    @Override
    protected void fetchPage() {
        service.loadDeliveries(request, this);
    }

    /**
     * The filter result replaces the active request params. It is also stored for the tab its
     * status names: 0 goes to draftParams, any other value to doneParams.
     */
    public void updateParams(DeliveryManageParams params) {
        request.setParams(params);
        if (params.status == 0) {
            draftParams = params;
        } else {
            doneParams = params;
        }
    }

    /**
     * Returns the tab now active. Example: at page 3 of in-progress, switching to done caches
     * those rows with page 3 and reloads, since done has no cache. Switching back restores page 3
     * without fetching.
     */
    public boolean switchDoing(boolean doing) {

        if (doing != this.doing) {

            List<DeliveryManageBean> beanList = liveData.getValue();

            // An empty list is not cached, so returning to that tab reloads it.
            if (null != beanList && beanList.size() > 0) {
                if (this.doing) {
                    doingList = beanList;
                    doingPage = pageNumber;
                    doingHasMore = hasMore;
                } else {
                    doneList = beanList;
                    donePage = pageNumber;
                    doneHasMore = hasMore;
                }
            }
            this.doing = doing;

            request.setParams(doing ? draftParams : doneParams);

            if (this.doing) {

                if (null != doingList && doingList.size() > 0) {
                    pageNumber = doingPage;
                    hasMore = doingHasMore;
                    liveData.setValue(doingList);
                } else {
                    reload();
                }
            } else {

                if (null != doneList && doneList.size() > 0) {
                    pageNumber = donePage;
                    hasMore = doneHasMore;
                    liveData.setValue(doneList);
                } else {
                    reload();
                }
            }
        }
        return this.doing;
    }

    public DeliveryManageParams currentParams() {
        return request.getParams();
    }
}
