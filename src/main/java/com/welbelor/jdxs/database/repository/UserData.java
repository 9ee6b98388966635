/*
 * Caches the logged-in user in a static field backed by the user table. getUserInfo loads it with
 * a synchronous DAO query when the cache is empty, updateUser replaces the cache and queues the
 * insert on the disk I/O thread, and deleteAllUsers clears both; getUser reads only the cache and
 * may return null.
 */
package com.welbelor.jdxs.database.repository;

import androidx.lifecycle.LiveData;

import com.welbelor.jdxs.database.base.AppDatabase;
import com.welbelor.jdxs.database.base.DataRepository;
import com.welbelor.jdxs.database.dao.UserDao;
import com.welbelor.jdxs.database.entity.UserEntity;

import app.exec.ThreadUtil;

/**
 * @描述 用户数据库操作
 */

public class UserData {
    private static UserEntity user;

    private AppDatabase getDB() {
        return DataRepository.getInstance().getDatabase();
    }

    public static UserData getInstance() {
        return new UserData();
    }

    private UserDao getTable() {
        return getDB().userDao();
    }

    public static UserEntity getUser() {
        return user;
    }

    public static UserEntity getUserInfo() {
        if (user==null){
            // The query runs on the calling thread.
            getInstance().currentUser();
        }
        return user;
    }

    public UserEntity currentUser() {
        // Whatever the DAO returns, null included, replaces the cache.
        user=getTable().currentUser();

        return user;
    }

    public void deleteAllUsers() {
        getTable().deleteAll();
        user = null;
    }

    public LiveData<UserEntity> loadCurrentUser(){
        return getTable().loadUser();
    }

    public void updateUser(UserEntity data) {
        // The caller's object itself is cached, so later changes the caller makes to it also show
        // through getUser().
        user = data;
        ThreadUtil.runOnDiskIo(()->getTable().insert(data));
    }
}
