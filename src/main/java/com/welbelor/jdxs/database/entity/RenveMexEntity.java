/*
 * Holds a file name and a printer IP and port for a bill type, tagged with the user and employee
 * they belong to. The no-argument constructor fills userId and empId from the current user held by
 * UserData, so a new instance already carries the signed-in user's IDs. Every field except key
 * carries @Expose, and key changes only through setKey.
 */
package com.welbelor.jdxs.database.entity;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.database.repository.UserData;

public class RenveMexEntity extends BaseBean {

    @Expose
    private int billType;
    @Expose
    private String fileName;
    @Expose
    private String printerIp;
    @Expose
    private String printerPort;
    @Expose
    private String userId;
    @Expose
    private String empId;

    private int key;

    public RenveMexEntity() {
        // If getUser returns null, both IDs stay null until they are set. Gson uses a no-argument
        // constructor when one exists, so deserialising also runs this lookup, and any userId or
        // empId in the JSON then overwrites the values taken here.
        UserEntity user = UserData.getUser();
        if (user != null) {
            userId = user.getUserId();
            empId = user.getEmpId();
        }
    }

    public int getBillType() {
        return billType;
    }

    public String getEmpId() {
        return empId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getKey() {
        return key;
    }

    public String getPrinterIp() {
        return printerIp;
    }

    public String getPrinterPort() {
        return printerPort;
    }

    public String getUserId() {
        return userId;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setPrinterIp(String printerIp) {
        this.printerIp = printerIp;
    }

    public void setPrinterPort(String printerPort) {
        this.printerPort = printerPort;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints key and billType bare and every string field in single quotes, with null shown as
        // 'null'.
        return "RenveMexEntity{" +
                "key=" + key +
                ", billType=" + billType +
                ", fileName='" + fileName + '\'' +
                ", printerIp='" + printerIp + '\'' +
                ", printerPort='" + printerPort + '\'' +
                ", userId='" + userId + '\'' +
                ", empId='" + empId + '\'' +
                '}';
    }
}
