/*
 * Keeps the current user's function settings in a static cache backed by the settings table.
 * getSettingInfo fills the cache with a synchronous query when it is empty, updateSetting replaces
 * it at once and writes it on the disk I/O thread, and deleteAll and clearSetting empty it so the
 * next getSettingInfo queries again.
 */
package com.welbelor.jdxs.database.repository;

import com.welbelor.jdxs.database.base.AppDatabase;
import com.welbelor.jdxs.database.base.DataRepository;
import com.welbelor.jdxs.database.dao.SettingDao;
import com.welbelor.jdxs.database.entity.SettingEntity;

import app.exec.ThreadUtil;

/**
 * @描述 功能设置表数据操作
 */

public class SettingData {
    /**
     * Shared by every instance; null means not loaded yet or cleared.
     */
    private static SettingEntity setting;

    private AppDatabase getDB() {
        return DataRepository.getInstance().getDatabase();
    }

    public static void clearSetting() {
        setting = null;
    }

    public static SettingData getInstance() {
        return new SettingData();
    }

    public static SettingEntity getSetting() {
        return setting;
    }

    /**
     * userId is only used when the cache is empty; a setting already cached is returned as is,
     * whichever user it was loaded for.
     */
    public static SettingEntity getSettingInfo(String userId) {
        if (setting == null) {
            //初始化设置
            getInstance().currentSetting(userId);
        }
        return setting;
    }

    private SettingDao getTable() {
        return getDB().settingDao();
    }

    public SettingEntity currentSetting(String userId) {
        try {
            // If the query throws, the stack trace is printed and the previous cached value,
            // possibly null, is returned.
            setting = getTable().currentUserSetting(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return setting;
    }

    public void deleteAll() {
        getTable().deleteAll();
        clearSetting();
    }

    public void updateSetting(SettingEntity update) {
        // The cache changes before the write is queued, so readers see the new value before it is
        // stored; the lambda reads the static field when it runs.
        setting = update;
        ThreadUtil.runOnDiskIo(() -> getTable().insert(setting));
    }
}
