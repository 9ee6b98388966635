/*
 * Declares storing, looking up by name and clearing Setting rows.
 */
package com.welbelor.jdxs.database.dao;

import com.welbelor.jdxs.database.entity.SettingEntity;

public interface SettingDao {
    void insert(SettingEntity setting);

    SettingEntity currentUserSetting(String name);

    void deleteAll();
}
