/*
 * Implements ProductIndexDao on a RoomDatabase for the ProductIndex table, whose rows hold id,
 * p_id, name and barcode. The constructor builds two reusable statements: an upsert adapter and a
 * delete for the whole table. insert and deleteAll run these inside their own transactions. Reads
 * use pooled RoomSQLiteQuery objects. getAll and checkExist run on the calling thread and release
 * their query at once, while getAllLiveData hands its query to a LiveData that reruns it. getAll
 * and getAllLiveData find columns by name, so the SELECT * column order does not affect the
 * mapping.
 */
package com.welbelor.jdxs.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.welbelor.jdxs.database.entity.ProductIndexEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductIndexDao_Impl implements ProductIndexDao {
    /**
     * Owns the connection and the transactions, and supplies the invalidation tracker that
     * getAllLiveData subscribes through.
     */
    private final RoomDatabase db;

    /**
     * Reusable upsert; its bind must fill placeholders 1 to 4 in the column order written in
     * createQuery.
     */
    private final EntityInsertionAdapter<ProductIndexEntity> insertionAdapterOfProductIndexEntity;

    /**
     * Compiled DELETE shared by every deleteAll call; each acquire must be paired with a release
     * so the statement can be handed out again.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public ProductIndexDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfProductIndexEntity = new EntityInsertionAdapter<ProductIndexEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL before the insert, so an entity with id
                // 0 goes in as NULL and one with id 7 goes in as 7. OR REPLACE removes any
                // existing row whose key clashes before the new row is inserted.
                return "INSERT OR REPLACE INTO `ProductIndex` (`id`,`p_id`,`name`,`barcode`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductIndexEntity value) {
                // id is a primitive and is always bound; each nullable string below binds SQL NULL
                // when its getter returns null, instead of passing null to bindString.
                stmt.bindLong(1, value.getId());
                if (value.getP_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getP_id());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getBarcode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBarcode());
                }
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ProductIndex";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<ProductIndexEntity> products) {
        // Refuses to run inside a Room suspending transaction, then writes the whole list in one
        // transaction, so either every entity is stored or, if one insert throws, none are.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Binds and runs the insert once per element; an empty list opens and commits a
            // transaction that writes nothing.
            insertionAdapterOfProductIndexEntity.insert(products);
            db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; otherwise the writes made so
            // far are rolled back.
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in finally after it ends, so the
        // shared statement is returned even if the delete throws.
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
    public LiveData<List<ProductIndexEntity>> getAllLiveData() {
        // Sorts by name ascending, and SQLite places NULL names ahead of all others.
        final String _sql = "SELECT * FROM ProductIndex ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // LiveData that re-runs the query whenever the ProductIndex table changes
        return db.getInvalidationTracker().createLiveData(new String[]{"ProductIndex"}, false, new Callable<List<ProductIndexEntity>>() {
            @Override
            public List<ProductIndexEntity> call() {
                // Runs on Room's background query executor whenever the LiveData needs fresh data;
                // false leaves the cursor uncopied and null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are found by name; a missing column throws instead of
                    // reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                    // Presized to the row count; an empty table yields an empty list, never null.
                    final List<ProductIndexEntity> _result = new ArrayList<ProductIndexEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProductIndexEntity _item;
                        _item = new ProductIndexEntity();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpP_id;
                        _tmpP_id = _cursor.getString(_cursorIndexOfPId);
                        _item.setP_id(_tmpP_id);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpBarcode;
                        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                        _item.setBarcode(_tmpBarcode);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run, since the same _statement is executed
                    // again on every change.
                    _cursor.close();
                }
            }

            // the query stays alive as long as the LiveData does
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<ProductIndexEntity> getAll() {
        final String _sql = "SELECT * FROM ProductIndex ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Blocking read on the calling thread, returning rows in the same name order as
        // getAllLiveData.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final List<ProductIndexEntity> _result = new ArrayList<ProductIndexEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ProductIndexEntity _item;
                _item = new ProductIndexEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpP_id;
                _tmpP_id = _cursor.getString(_cursorIndexOfPId);
                _item.setP_id(_tmpP_id);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpBarcode;
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                _item.setBarcode(_tmpBarcode);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor is closed, returning the pooled query object for reuse.
            _statement.release();
        }
    }

    @Override
    public int checkExist(String p_id) {
        // COUNT(p_id) skips NULL values, so the result equals the number of rows whose p_id equals
        // the argument. With two rows holding p_id "A", checkExist("A") returns 2. A null argument
        // binds NULL, p_id = NULL is never true, and the count is 0.
        final String _sql = "SELECT COUNT(p_id) FROM ProductIndex where (p_id ISNULL or p_id = ?) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (p_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, p_id);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // A COUNT query returns one row; the 0 branch covers only an empty cursor.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
