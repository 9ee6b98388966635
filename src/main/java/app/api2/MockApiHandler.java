/*
 * Base for mock handlers: handle parses the url query into params, keeps the request data, asks
 * the subclass for createData and passes the result to the callback on the calling thread. Paging
 * helpers mark a ResponseBean successful, attach page metadata read from params and fill twenty
 * rows by absolute index through a RowFactory or StatisticPageSource. For that reason params must
 * be parsed before createData runs.
 */
package app.api2;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.Logger;
import app.util.DecimalMath;

import net.ResultCallback;

public abstract class MockApiHandler<K> extends BaseBean implements ApiHandler {

    protected Map<String, String> params;
    protected Object data;

    @Override
    public void handle(int code, String url, int method, String tag, Object data, String accessToken, ResultCallback<Object> callback) {
        // Only url and data are read here; code, method, tag and accessToken are ignored.
        params = parseQuery(url);
        this.data = data;
        K mockData = createData();
        callback.onSuccess(mockData);
    }

    protected abstract K createData();

    /**
     * Not zero-padded: digit 3 can give "7" as well as "999".
     */
    protected String randomString(int digit) {
        return String.valueOf(randomInt(digit));
    }

    protected double randomDecimal(int digit) {
        digit = digit > 9 ? 9 : digit;
        return RandomUtil.nextDouble() * Math.pow(10, digit);
    }

    /**
     * The cap at 9 keeps 10^digit within int range; the result lies in [0, 10^digit), so digit 0
     * always gives 0.
     */
    protected int randomInt(int digit) {
        digit = digit > 9 ? 9 : digit;
        return (int) (RandomUtil.nextDouble() * Math.pow(10, digit));
    }

    /**
     * Only ResponseBean instances get code "200" and the success message; other objects pass
     * through untouched.
     */
    protected <T> T markSuccess(T data) {
        if (data instanceof ResponseBean) {
            ResponseBean responseBean = (ResponseBean) data;
            responseBean.setCode("200");
            responseBean.setMessage("成功！");
        }
        return data;
    }

    /**
     * Totals of 4 pages and 80 rows are fixed, matching four pages of twenty rows.
     */
    protected <T> ResponseListBean<T> buildPageList() {
        ResponseListBean<T> pageList = new ResponseListBean<>();
        pageList.setCurrentPage(DecimalMath.parseIntPart(params.get("currentPage")));
        pageList.setRowsPerPage(DecimalMath.parseIntPart(params.get("rowsPerPage")));
        pageList.setTotalPage(4);
        pageList.setTotalRows(80);
        return pageList;
    }

    /**
     * Row indices are absolute, e.g. currentPage 2 builds rows 20 to 39; exactly twenty rows are
     * made whatever rowsPerPage says.
     */
    protected <K, T extends ResponseBean<ResponseListBean<K>>> T paginate(T responseBean, Map<String, String> params, RowFactory<K> rowFactory) {
        responseBean = markSuccess(responseBean);
        responseBean.setData(buildPageList());
        ResponseListBean<K> pageList = responseBean.getData();
        int currentPage = DecimalMath.parseIntPart(params.get("currentPage"));
        List<K> list = new ArrayList<>();
        int startIndex = (currentPage - 1) * 20;
        int endIndex = currentPage * 20;
        for (int i = startIndex; i < endIndex; i++) {
            K row = rowFactory.createRow(i, params);
            list.add(row);
        }
        pageList.setList(list);
        responseBean.setData(pageList);
        return responseBean;
    }

    protected <K, X> ResponseStatisticListBean<K, X> buildStatisticPage() {
        ResponseStatisticListBean<K, X> pageList = new ResponseStatisticListBean<>();
        pageList.setCurrentPage(DecimalMath.parseIntPart(params.get("currentPage")));
        pageList.setRowsPerPage(DecimalMath.parseIntPart(params.get("rowsPerPage")));
        pageList.setTotalPage(4);
        pageList.setTotalRows(80);
        return pageList;
    }

    protected <K, X, T extends ResponseBean<ResponseStatisticListBean<K, X>>> T paginateStatistic(
            T responseBean, Map<String, String> params, StatisticPageSource<K, X> pageSource) {
        responseBean = markSuccess(responseBean);
        responseBean.setData(buildStatisticPage());
        ResponseStatisticListBean<K, X> pageList = responseBean.getData();
        // The statistic is built once, before the rows.
        K statistic = pageSource.createStatistic(params);
        pageList.setStatistic(statistic);
        int currentPage = DecimalMath.parseIntPart(params.get("currentPage"));
        List<X> list = new ArrayList<>();
        int startIndex = (currentPage - 1) * 20;
        int endIndex = currentPage * 20;
        for (int i = startIndex; i < endIndex; i++) {
            X row = pageSource.createRow(i, params);
            list.add(row);
        }
        pageList.setList(list);
        responseBean.setData(pageList);
        return responseBean;
    }

    /**
     * params is not refreshed here; it keeps what the last handle call set.
     */
    protected void respond(ResultCallback<Object> callback) {
        K mockData = createData();
        callback.onSuccess(mockData);
    }

    /**
     * Only a url that splits on '?' into exactly two parts is parsed; a later duplicate key
     * replaces the earlier value.
     */
    public Map<String, String> parseQuery(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        String[] split = url.split("\\?");
        if (split.length == 2) {
            split = split[1].split("&");
            for (String param : split) {
                // bracketed keys arrive encoded as %5B ... %5D
                if (param.contains("%5B")) {
                    // E.g. "f%5Bname%5D=abc" stores name=abc, dropping the outer key; "a=%5Bx%5D"
                    // stores a=x.
                    String[] split1 = param.split("%5B");
                    if (split1.length == 2) {
                        String half = split1[1].replace("%5D", "");
                        String[] halfSplit = half.split("=");
                        if (halfSplit.length == 2) {
                            params.put(halfSplit[0], halfSplit[1]);
                        } else {
                            String key = split1[0].replace("=", "");
                            params.put(key, half);
                        }
                    }
                } else {
                    String[] split1 = param.split("=");
                    // A pair such as "a=" splits into one piece and is skipped.
                    if (split1.length == 2) {
                        params.put(split1[0], split1[1]);
                    }
                }
            }
            for (String key : params.keySet()) {
                Logger.info(key + ":" + params.get(key));
            }
        }
        return params;
    }
}
