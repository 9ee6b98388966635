package bill;

/**
 * Status labels of a transfer bill (type 44): 0 draft, 2 awaiting outbound, 3 awaiting inbound,
 * 4 done. Other values give an empty label.
 */
public class BillStatusFormatter {
    /**
     * Status 1 and any other unlisted value give an empty string, the same as a null status.
     */
    public static String format(int status) {
        switch (status) {
            case 0:
                return "草稿";
            case 2:
                return "待出库";
            case 3:
                return "待入库";
            case 4:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * A null status (no filter chosen) gives an empty label.
     */
    public static String getStatusName(Integer status) {
        return status == null ? "" : format(status);
    }
}
