/*
 * Gives callers direct access to the product index table: each call looks up the shared database
 * through DataRepository and forwards to the product index DAO on the calling thread, so callers
 * choose the thread themselves.
 */
package com.welbelor.jdxs.database.repository;

import androidx.lifecycle.LiveData;

import com.welbelor.jdxs.database.base.AppDatabase;
import com.welbelor.jdxs.database.base.DataRepository;
import com.welbelor.jdxs.database.dao.ProductIndexDao;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 商品检索数据库操作
 */

public class ProductIndexData {
    private AppDatabase getDB() {
        return DataRepository.getInstance().getDatabase();
    }

    public static ProductIndexData getInstance() {
        // Each call returns a new instance with no fields, so nothing is cached between calls.
        return new ProductIndexData();
    }

    private ProductIndexDao getTable() {
        return getDB().productIndexDao();
    }

    public int checkExist(String barCode) {
        return getTable().checkExist(barCode);
    }

    public void deleteAll() {
        getTable().deleteAll();
    }

    public LiveData<List<ProductIndexEntity>> getAllProduct() {
        return getTable().getAllLiveData();
    }

    public ArrayList<ProductIndexEntity> getAllProductIndex() {
        // The DAO result is copied into a new ArrayList to give callers the ArrayList type this
        // method declares.
        return new ArrayList<>(getTable().getAll());
    }

    public void insertAll(List<ProductIndexEntity> data) {
        getTable().insert(data);
    }
}
