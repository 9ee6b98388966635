/*
 * Declares User table access: insert, clear, blocking current-user read, and LiveData of all or
 * current users.
 */
package com.welbelor.jdxs.database.dao;

import androidx.lifecycle.LiveData;

import com.welbelor.jdxs.database.entity.UserEntity;

import java.util.List;

public interface UserDao {
    void insert(UserEntity user);

    LiveData<List<UserEntity>> loadAllUsers();

    LiveData<UserEntity> loadUser();

    UserEntity currentUser();

    void deleteAll();
}
