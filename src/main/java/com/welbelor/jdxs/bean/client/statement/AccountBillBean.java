/*
 * Gson-mapped bill line of a customer account statement, with a helper that picks a text colour
 * from billType.
 */
package com.welbelor.jdxs.bean.client.statement;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.AppResources;

public class AccountBillBean extends BaseBean {
    @Expose
    public String id;
    @Expose
    public double amount;
    @Expose
    public String billNo;
    @Expose
    public int billType;
    @Expose
    public String billDate;
    @Expose
    public int clearingStatus;
    @Expose
    public double debtAmount;

    public int getNotClearingAmountColor() {
        // Bill types 10, 15 and 21 give the red text colour, and 11, 20, 23, 60 and 61 give green.
        // Any other type, including an unset 0, gives opaque grey 0xFF888888.
        switch (billType) {
            default:
                return 0xFF888888;
            case 10:
            case 15:
            case 21:
                return AppResources.getColor(R.color.text_red);

            case 11:
            case 20:
            case 23:
            case 60:
            case 61:
                return AppResources.getColor(R.color.text_green);
        }
    }
}
