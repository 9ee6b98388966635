package com.welbelor.jdxs.database.dao;

import android.database.Cursor;

import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.q_2;

import com.welbelor.jdxs.database.entity.SettingEntity;

import m0.b_2;

import n0.f_2;

/**
 * Room-style DAO for the Setting table; each write runs in its own transaction.
 */
public final class SettingDao_Impl implements SettingDao {
    private final j_2 db;

    private final c_2<SettingEntity> insertionAdapterOfSettingEntity;

    private final q_2 preparedStmtOfDeleteAll;

    public SettingDao_Impl(j_2 database) {
        this.db = database;
        this.insertionAdapterOfSettingEntity = new c_2<SettingEntity>(database) {
            @Override
            public String createQuery() {
                // Unlike ProductIndex, the id is bound as given, so an id of 0 is stored or
                // replaced as row 0 and is not auto-assigned.
                return "INSERT OR REPLACE INTO `Setting` (`id`,`name`,`shopID`) VALUES (?,?,?)";
            }

            @Override
            public void bind(f_2 stmt, SettingEntity value) {
                stmt.n(1, value.getId());
                if (value.getName() == null) {
                    stmt.j(2);
                } else {
                    stmt.f(2, value.getName());
                }
                if (value.getShopID() == null) {
                    stmt.j(3);
                } else {
                    stmt.f(3, value.getShopID());
                }
            }
        };
        this.preparedStmtOfDeleteAll = new q_2(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Setting";
                return _query;
            }
        };
    }

    @Override
    public void insert(SettingEntity setting) {
        // This blocking call must not run inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfSettingEntity.insert(setting);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The shared delete statement is acquired up front and released in finally, after the
        // transaction ends.
        f_2 stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            stmt.g();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public SettingEntity currentUserSetting(String name) {
        // "name = ?" never matches a NULL binding, so a null name always returns null.
        final String _sql = "select * from Setting where name = ?";
        final m_2 _statement = m_2.u(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.j(_argIndex);
        } else {
            _statement.f(_argIndex, name);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = m0.c_2.b(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = b_2.c(_cursor, "id");
            final int _cursorIndexOfName = b_2.c(_cursor, "name");
            final int _cursorIndexOfShopID = b_2.c(_cursor, "shopID");
            final SettingEntity _result;
            // Only the first matching row is mapped; any further rows with the same name are
            // ignored.
            if(_cursor.moveToFirst()) {
                _result = new SettingEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpShopID;
                _tmpShopID = _cursor.getString(_cursorIndexOfShopID);
                _result.setShopID(_tmpShopID);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }
}
