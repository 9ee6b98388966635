/*
 * Declares the VelmeLio store: an insert returning a row key, a full wipe, and a lookup by user
 * and employee, as LiveData or directly.
 */
package com.welbelor.jdxs.database.dao;

import androidx.lifecycle.LiveData;

import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.database.entity.VelmeLioEntity;

public interface VelmeLioDao {
    public long insert(VelmeLioEntity entity);

    public void deleteAll();

    public LiveData<VelmeLioBean> loadLiveData(String userId, String empId);

    public VelmeLioBean loadVelmeLio(String userId, String empId);
}
