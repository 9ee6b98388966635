package app.accountcheck;

/**
 * Maps numeric settlement and verification status codes to display labels; any code without a case
 * yields an empty string.
 */
public class AccountCheckLabelsKt {
    public static String settleStatusText(int status) {
        switch (status) {
            case 0:
                return "未结算";
            case 1:
                return "已结算";
            case 2:
                return "强制结算";
        }
        return "";
    }

    public static String verifyStatusText(int status) {
        switch (status) {
            case 0:
                return "未对账";
            case 1:
                return "已对账";
        }
        return "";
    }
}
