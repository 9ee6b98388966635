/*
 * Reads and writes print templates for the logged-in user. Each public method posts its DAO work
 * to ThreadUtil's disk I/O executor, and methods that produce a result hand it back on the main
 * thread through a callback, so nothing is available when the method returns. Queries are keyed by
 * the user id and employee id from UserData.getUser(), which must already be set when the
 * background task runs, plus printer ip, port and bill type where given.
 */
package com.welbelor.jdxs.database.repository;

import com.welbelor.jdxs.database.base.AppDatabase;
import com.welbelor.jdxs.database.base.DataRepository;
import com.welbelor.jdxs.database.dao.RenveMexDao;
import com.welbelor.jdxs.database.entity.RenveMexEntity;
import com.welbelor.jdxs.database.entity.UserEntity;

import app.listener.BillHeaderCallback;
import app.listener.ValueConsumer;

import java.util.List;

import app.exec.ThreadUtil;

/**
 * @描述 打印模板数据库操作
 */

public class RenveMexData {
    private AppDatabase getDB() {
        return DataRepository.getInstance().getDatabase();
    }

    public static RenveMexData getInstance() {
        return new RenveMexData();
    }

    private RenveMexDao getTable() {
        return getDB().renveMexDao();
    }

    /**
     * The callback may be null, in which case the rows are deleted with no notification.
     */
    public void deleteAll(BillHeaderCallback callback) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().deleteAll();
            if (callback != null) {
                ThreadUtil.runOnMainThread(callback::onComplete);
            }
        });
    }

    public void getRenveMexAddress(ValueConsumer<RenveMexEntity> callback) {
        ThreadUtil.runOnDiskIo(() -> {
            // The user is read when the background task runs, not when this method is called.
            UserEntity user = UserData.getUser();
            RenveMexEntity renveMexAddress = getTable().loadPrintAddress(user.getUserId(), user.getEmpId());
            ThreadUtil.runOnMainThread(() -> callback.accept(renveMexAddress));
        });
    }

    public void getRenveMexBill(String ip, String port, ValueConsumer<List<RenveMexEntity>> callback) {
        ThreadUtil.runOnDiskIo(() -> {
            UserEntity user = UserData.getUser();
            List<RenveMexEntity> renveMexEntities = getTable().loadPrintModel(user.getUserId(), user.getEmpId(), ip, port);
            ThreadUtil.runOnMainThread(() -> callback.accept(renveMexEntities));
        });
    }

    public void getTemplateByBillType(String ip, String port, int billType, ValueConsumer<RenveMexEntity> callback) {
        ThreadUtil.runOnDiskIo(() -> {
            UserEntity user = UserData.getUser();
            RenveMexEntity renveMexEntities = getTable().loadPrintModelByBillType(user.getUserId(), user.getEmpId(), ip, port, billType);
            ThreadUtil.runOnMainThread(() -> callback.accept(renveMexEntities));
        });
    }

    public void saveData(RenveMexEntity update) {
        ThreadUtil.runOnDiskIo(() -> {
            RenveMexDao t = getTable();
            // Deleting the row with the same user, employee, printer ip, port and bill type before
            // inserting leaves one template for that key, whatever conflict rule the insert uses.
            t.deletePrintModel(update.getUserId(), update.getEmpId(), update.getPrinterIp(), update.getPrinterPort(), update.getBillType());
            t.insert(update);
        });
    }

    public void saveTemplateData(List<RenveMexEntity> data) {
        // Unlike saveData, nothing is deleted first and no completion is reported.
        ThreadUtil.runOnDiskIo(() -> getTable().insert(data));
    }
}
