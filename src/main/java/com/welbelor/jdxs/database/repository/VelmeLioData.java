/*
 * Reads and saves the VelmeLio setting row for the current user and employee. Each lookup calls
 * UserData.getUser() and reads its ids without a null check, so a stored user is required.
 */
package com.welbelor.jdxs.database.repository;

import androidx.lifecycle.LiveData;

import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.database.base.AppDatabase;
import com.welbelor.jdxs.database.base.DataRepository;
import com.welbelor.jdxs.database.dao.VelmeLioDao;
import com.welbelor.jdxs.database.entity.UserEntity;

import app.listener.ValueConsumer;

import app.exec.ThreadUtil;

public class VelmeLioData {
    private AppDatabase getDB() {
        return DataRepository.getInstance().getDatabase();
    }

    public static VelmeLioData getInstance() {
        return new VelmeLioData();
    }

    private VelmeLioDao getTable() {
        return getDB().velmeLioDao();
    }

    /**
     * Runs on the caller's thread and returns the DAO's LiveData, keyed by the user present at
     * call time.
     */
    public LiveData<VelmeLioBean> getVelmeLio() {
        UserEntity userEntity = UserData.getUser();
        return getTable().loadLiveData(userEntity.getUserId(), userEntity.getEmpId());
    }

    public void getVelmeLio(ValueConsumer<VelmeLioBean> listener) {
        ThreadUtil.runOnDiskIo(() -> {
            UserEntity userEntity = UserData.getUser();
            VelmeLioBean data = getTable().loadVelmeLio(userEntity.getUserId(), userEntity.getEmpId());
            // The loaded value reaches the listener on the main thread.
            ThreadUtil.runOnMainThread(() -> listener.accept(data));
        });
    }

    public VelmeLioBean getVelmeLioSetting() {
        UserEntity userEntity = UserData.getUser();
        return getTable().loadVelmeLio(userEntity.getUserId(), userEntity.getEmpId());
    }

    public void saveData(VelmeLioBean data) {
        ThreadUtil.runOnDiskIo(() -> {
            // The value insert returns is written into data.key on the disk-IO thread, so it is
            // only there after the task has run.
            data.key = getTable().insert(data);
        });
    }
}
