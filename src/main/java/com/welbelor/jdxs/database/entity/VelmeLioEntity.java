/*
 * Holds print layout settings as public fields: header and footer texts and their custom variants,
 * sizes, an image URL, display flags, a default device and a print-after-save flag. As in
 * RenveMexEntity, the constructor stamps userId and empId from UserData's current user when one
 * exists, and key stays out of JSON.
 */
package com.welbelor.jdxs.database.entity;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.database.repository.UserData;

public class VelmeLioEntity extends BaseBean {
    @Expose
    public String header = "欢迎光临";
    @Expose
    public String footer = "谢谢惠顾";
    @Expose
    public String headerCustom;
    @Expose
    public String footerCustom;
    @Expose
    public int wordSize;
    @Expose
    public int paperRow;
    @Expose
    public int paperSize;
    @Expose
    public String imageUrl;
    @Expose
    public int showDataHeader;
    @Expose
    public int showDataBody;
    @Expose
    public long showDataBold;

    @Expose
    public String defaultDeviceName;

    @Expose
    public String defaultDeviceAddress;

    @Expose
    public boolean isPrintAfterBillSaved;

    @Expose
    public String userId;
    @Expose
    public String empId;
    public long key;

    public VelmeLioEntity() {
        UserEntity user = UserData.getUser();
        if (user != null) {
            userId = user.getUserId();
            empId = user.getEmpId();
        }
    }
}
