package com.welbelor.jdxs.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.q_2;

import com.welbelor.jdxs.database.entity.ProductIndexEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import m0.b_2;

import n0.f_2;

/**
 * Room-style DAO for the ProductIndex table; each write runs in its own transaction and each read
 * opens and closes its own cursor.
 */
public final class ProductIndexDao_Impl implements ProductIndexDao {
    private final j_2 db;

    private final c_2<ProductIndexEntity> insertionAdapterOfProductIndexEntity;

    private final q_2 preparedStmtOfDeleteAll;

    public ProductIndexDao_Impl(j_2 database) {
        this.db = database;
        this.insertionAdapterOfProductIndexEntity = new c_2<ProductIndexEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid for
                // unsaved entities; a nonzero id replaces the existing row with that id.
                return "INSERT OR REPLACE INTO `ProductIndex` (`id`,`p_id`,`name`,`barcode`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(f_2 stmt, ProductIndexEntity value) {
                // The id is a primitive and is always bound, so it needs no null check; the three
                // string columns below bind NULL when the getter returns null.
                stmt.n(1, value.getId());
                if (value.getP_id() == null) {
                    stmt.j(2);
                } else {
                    stmt.f(2, value.getP_id());
                }
                if (value.getName() == null) {
                    stmt.j(3);
                } else {
                    stmt.f(3, value.getName());
                }
                if (value.getBarcode() == null) {
                    stmt.j(4);
                } else {
                    stmt.f(4, value.getBarcode());
                }
            }
        };
        // The delete statement is compiled once and reused through acquire and release instead of
        // being rebuilt on every call.
        this.preparedStmtOfDeleteAll = new q_2(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ProductIndex";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<ProductIndexEntity> products) {
        // This blocking call must not run inside a suspending transaction; the assertion fails
        // fast instead of risking a deadlock.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list is written inside one transaction, so a failure on any row rolls back
            // every row in the list.
            insertionAdapterOfProductIndexEntity.insert(products);
            db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally so a thrown insert still closes the transaction
            // without committing it.
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it is
        // returned even when the delete throws.
        f_2 stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            stmt.g();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Release comes after endTransaction so the shared statement is not handed out again
            // while this transaction is still open.
            preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public LiveData<List<ProductIndexEntity>> getAllLiveData() {
        final String _sql = "SELECT * FROM ProductIndex ORDER BY name";
        // The statement is built once here and reused for every re-run of the query, which is why
        // it is released only in finalize and not after each call.
        final m_2 _statement = m_2.u(_sql, 0);
        // LiveData that re-runs the query whenever the ProductIndex table changes
        return db.getInvalidationTracker().d(new String[]{"ProductIndex"}, false, new Callable<List<ProductIndexEntity>>() {
            @Override
            public List<ProductIndexEntity> call() {
                // Each re-run opens a fresh cursor and closes it in finally; the statement itself
                // stays open for the next invalidation.
                final Cursor _cursor = m0.c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b_2.c(_cursor, "id");
                    final int _cursorIndexOfPId = b_2.c(_cursor, "p_id");
                    final int _cursorIndexOfName = b_2.c(_cursor, "name");
                    final int _cursorIndexOfBarcode = b_2.c(_cursor, "barcode");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // never null.
                    final List<ProductIndexEntity> _result = new ArrayList<ProductIndexEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProductIndexEntity _item;
                        _item = new ProductIndexEntity();
                        final int _tmpId;
                        // getInt reads a NULL id as 0.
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
                }
            }

            // the query stays alive as long as the LiveData does
            @Override
            protected void finalize() {
                _statement.x();
            }
        });
    }

    @Override
    public List<ProductIndexEntity> getAll() {
        final String _sql = "SELECT * FROM ProductIndex ORDER BY name";
        final m_2 _statement = m_2.u(_sql, 0);
        // Unlike the LiveData variant, this read runs on the calling thread and so must not be
        // inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = m0.c_2.b(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = b_2.c(_cursor, "id");
            final int _cursorIndexOfPId = b_2.c(_cursor, "p_id");
            final int _cursorIndexOfName = b_2.c(_cursor, "name");
            final int _cursorIndexOfBarcode = b_2.c(_cursor, "barcode");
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
            // Here the statement lives only for this one call and is released together with the
            // cursor.
            _statement.x();
        }
    }

    /**
     * Returns how many rows have a non-null p_id equal to the argument.
     */
    @Override
    public int checkExist(String p_id) {
        // COUNT(p_id) skips NULLs, so rows matched by "p_id ISNULL" add nothing to the count.
        final String _sql = "SELECT COUNT(p_id) FROM ProductIndex where (p_id ISNULL or p_id = ?) ";
        final m_2 _statement = m_2.u(_sql, 1);
        int _argIndex = 1;
        if (p_id == null) {
            // Binding NULL makes "p_id = ?" false for every row, so a null argument always yields
            // 0.
            _statement.j(_argIndex);
        } else {
            _statement.f(_argIndex, p_id);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = m0.c_2.b(db, _statement, false, null);
        try {
            final int _result;
            // COUNT always returns one row; the 0 fallback covers only an empty cursor.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }
}
