/*
 * Reads and writes bill binding rows for the current user and employee, running each database call
 * on the disk-IO thread. getInstance returns a new, field-less object each time, so all shared
 * state lives in the database reached through DataRepository.
 */
package com.welbelor.jdxs.database.repository;

import com.welbelor.jdxs.database.base.AppDatabase;
import com.welbelor.jdxs.database.base.DataRepository;
import com.welbelor.jdxs.database.dao.BillBindDao;
import com.welbelor.jdxs.database.entity.BillBindEntity;
import com.welbelor.jdxs.database.entity.UserEntity;

import app.listener.ValueConsumer;

import java.util.ArrayList;

import app.exec.ThreadUtil;

public class BillBindData {
    private AppDatabase getDB() {
        return DataRepository.getInstance().getDatabase();
    }

    public static BillBindData getInstance() {
        return new BillBindData();
    }

    private BillBindDao getTable() {
        return getDB().billBindDao();
    }

    /**
     * The value read in the background is handed to the consumer on the main thread.
     */
    public void getBillBindData(int billType,ValueConsumer<BillBindEntity> consumer){
        ThreadUtil.runOnDiskIo(() -> {
            UserEntity userEntity = UserData.getUser();
            // UserData.getUser() returns null when no user is stored; the consumer then receives null.
            BillBindEntity data = userEntity == null ? null : getTable().loadBillBindingData(userEntity.getUserId(), userEntity.getEmpId(),billType);
            ThreadUtil.runOnMainThread(() -> consumer.accept(data));
        });
    }

    public void updateBillBindData(BillBindEntity data) {
        if(data == null)
            return;

        ThreadUtil.runOnDiskIo(() -> {
            BillBindDao table = getTable();
            // A key of 0 marks an entity not yet stored. It takes the key of the stored row with
            // the same user, employee and bill type, so insert targets that row instead of a fresh
            // one. With no stored user or no match, the key stays 0.
            if (data.getKey() == 0) {
                UserEntity userEntity = UserData.getUser();
                if (userEntity != null) {
                    BillBindEntity localEntity = table.loadBillBindingData(userEntity.getUserId(), userEntity.getEmpId(),data.getBillType());
                    if (localEntity != null) {
                        data.setKey(localEntity.getKey());
                    }
                }
            }
            table.insert(data);
        });
    }

    //用服务器上的单据绑定数据替换本地数据
    public void updateServerBillBindData(ArrayList<BillBindEntity> datas){

        ThreadUtil.runOnDiskIo(() -> {
            BillBindDao table = getTable();
            // Clears every row and then inserts the server list within one background task, so the
            // two steps cannot run out of order.
            table.deleteAll();
            table.insert(datas);
        });
    }

}
