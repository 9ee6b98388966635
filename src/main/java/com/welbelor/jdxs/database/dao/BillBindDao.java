/*
 * Declares the BillBind store: single and batch inserts, a full wipe, and a lookup of one binding
 * by user, employee and bill type.
 */
package com.welbelor.jdxs.database.dao;

import com.welbelor.jdxs.database.entity.BillBindEntity;

import java.util.List;

public interface BillBindDao {

    public void insert(BillBindEntity entity);

    public void deleteAll();

    public BillBindEntity loadBillBindingData(String userId, String empId, int billType);

    public void insert(List<BillBindEntity> entities);
}
