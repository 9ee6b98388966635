/*
 * Builds the service base URLs by appending paths to one host, and ends each with a slash so
 * relative paths can follow. PAY_API sits under OAUTH_API. It also holds two public mutable static
 * counters.
 */
package app.config;

public class ApiConfig {

    public static final String HOST = "https://api.backend.example";

    public static final String BASE_API = HOST + "/saas/api/base/";
    public static final String BILL_API = HOST + "/saas/api/bill/";
    public static final String WEIXIN_API = HOST + "/saas/api/weixin/";
    public static final String COURIER_API = HOST + "/saas/api/courier/";
    public static final String OSS_FILE_API = HOST + "/saas/api/oss-file/";

    private static final String ROOT_HOST = HOST;
    public static final String OAUTH_API = ROOT_HOST + "/oauth/api/";
    public static final String PAY_API = OAUTH_API + "pay/";

    public static int errorCount = 0;
    public static int retryCount = 0;
}
