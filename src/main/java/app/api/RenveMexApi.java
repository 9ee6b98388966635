/*
 * Talks directly to a network printer at the address stored in a RenveMexEntity: one call lists
 * the print templates the printer holds for a bill type, and the other sends a print job. Both
 * build the URL from the entity's printer IP and port plus a fixed service path, post a JSON body
 * through the authenticated POST helper, and translate the printer's JSON reply into callback
 * results. Transport errors are passed on unchanged.
 */
package app.api;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.print.RenveMexPrintRequest;
import com.welbelor.jdxs.bean.print.RenveMexTemplateRequest;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseString;
import com.welbelor.jdxs.bean.response.ResponseStringList;
import com.welbelor.jdxs.database.entity.RenveMexEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppResources;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * 云打印机常用方法
 */
public class RenveMexApi extends ApiClient {

    public RenveMexApi() {
        requestTag = RenveMexApi.class.getName();
    }

    public static RenveMexApi create() {
        return new RenveMexApi();
    }


    /**
     * 获取云打印模板.
     *
     * @param mInfo       mInfo
     * @param billType1   bill type
     * @param mCallback00 result
     */
    public void loadPrintTemplates(final RenveMexEntity mInfo,
                                   final int billType1,
                                   final ResultCallback<List<RenveMexEntity>> mCallback00) {
        final String service = "/GetFiles";
        String ip = mInfo.getPrinterIp();
        String port = mInfo.getPrinterPort();
        String url = String.format("http://%s:%s" + service, ip, port);
        postWithAuth(735, url, new RenveMexTemplateRequest(billType1), new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                ResponseBean responseBean = GsonUtils.fromJson2(result, ResponseStringList.class);
                // An unparseable body, missing data and an empty file list all end in onError with
                // the no_template string, so onSuccess always gets at least one item.
                if (responseBean != null && responseBean.getData() != null) {
                    @SuppressWarnings("unchecked")
                    List<String> files = (List<String>) responseBean.getData();
                    if (files.size() > 0) {
                        List<RenveMexEntity> items = new ArrayList<>();
                        for (String file : files) {
                            // Each file name becomes a new entity that carries the requested bill
                            // type and the same printer IP and port, so every item holds what
                            // sendPrintJob needs to reach the printer.
                            RenveMexEntity entity = new RenveMexEntity();
                            entity.setBillType(billType1);
                            entity.setFileName(file);
                            entity.setPrinterIp(mInfo.getPrinterIp());
                            entity.setPrinterPort(mInfo.getPrinterPort());
                            items.add(entity);
                        }
                        // The return keeps the success path from falling through to the
                        // no-template error below.
                        mCallback00.onSuccess(items);
                        return;
                    }
                }
                mCallback00.onError(AppResources.getString(R.string.no_template));
            }

            @Override
            public void onError(String error) {
                mCallback00.onError(error);
            }
        });
    }

    /**
     * 发起云打印请求.
     *
     * @param mInfo     mInfo
     * @param callback1 result
     */
    public void sendPrintJob(final RenveMexEntity mInfo, RenveMexPrintRequest request,
                             final ResultCallback<String> callback1) {
        final String service = "/Print";
        String ip = mInfo.getPrinterIp();
        String port = mInfo.getPrinterPort();
        // Same URL scheme as the template call, ending in /Print; the request body is posted as
        // given.
        String url = String.format("http://%s:%s" + service, ip, port);
        postWithAuth(736, url, request, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseBean responseBean = GsonUtils.fromJson2(result, ResponseString.class);
                // Success means the code "200" in the response body, compared ignoring case. Any
                // other code sends the server's message to onError; a body that does not parse
                // sends the raw body.
                if (responseBean != null && "200".equalsIgnoreCase(responseBean.getCode())) {
                    callback1.onSuccess(responseBean.getMessage());
                } else {
                    callback1.onError(responseBean != null ? responseBean.getMessage() : result);
                }
            }

            @Override
            public void onError(String error) {
                callback1.onError(error);
            }
        });
    }
}
