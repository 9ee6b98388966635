/*
 * Maps delivery status codes 0, 1 and 2 to display labels; any other code gives an empty string.
 */
package delivery;

public class DeliveryStatusText {

    public static String getStatusText(int status) {
        switch (status) {
            case 0:
                return "草稿";
            case 1:
                return "待发货";
            case 2:
                return "已发货";
            default:
                return "";
        }
    }
}
