/*
 * Implements SettingDao over the Setting table, whose columns are id, name and shopID. The
 * constructor builds one reusable upsert adapter and one shared DELETE statement. Writes run in
 * their own transactions. currentUserSetting runs a blocking lookup on the calling thread and maps
 * at most one row back to a SettingEntity, or returns null.
 */
package com.welbelor.jdxs.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.welbelor.jdxs.database.entity.SettingEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SettingDao_Impl implements SettingDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<SettingEntity> insertionAdapterOfSettingEntity;

    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public SettingDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfSettingEntity = new EntityInsertionAdapter<SettingEntity>(database) {
            @Override
            public String createQuery() {
                // id is bound as given, with no nullif, so an id of 0 is written as 0. Under OR
                // REPLACE, any row whose key clashes with the new row is removed first.
                return "INSERT OR REPLACE INTO `Setting` (`id`,`name`,`shopID`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingEntity value) {
                // id is a primitive and is always bound; nullable strings bind SQL NULL in place
                // of a null value.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getShopID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getShopID());
                }
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Setting";
                return _query;
            }
        };
    }

    @Override
    public void insert(SettingEntity setting) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A single-row insert wrapped in a transaction, so the replace and the insert commit
            // or roll back together.
            insertionAdapterOfSettingEntity.insert(setting);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it, so a failed delete
        // still returns the shared statement.
        SupportSQLiteStatement stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public SettingEntity currentUserSetting(String name) {
        // A null name binds NULL, and name = NULL is never true, so nothing matches and the method
        // returns null. A name that matches several rows yields only the first row read.
        final String _sql = "select * from Setting where name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfShopID = CursorUtil.getColumnIndexOrThrow(_cursor, "shopID");
            final SettingEntity _result;
            // Only the first row is mapped; an empty cursor gives null rather than an empty
            // entity.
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
            // Released after the cursor is closed, so the pooled query can serve the next call.
            _statement.release();
        }
    }
}
