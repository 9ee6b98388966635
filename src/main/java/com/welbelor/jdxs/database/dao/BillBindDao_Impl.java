/*
 * Implements BillBindDao on a RoomDatabase. Writes go through one insertion adapter that turns
 * each BillBindEntity into an INSERT OR REPLACE, and the wipe reuses one shared DELETE statement.
 * The lookup binds three arguments and maps at most one row back into an entity. Every write runs
 * in its own transaction, while the lookup opens none and closes its cursor and releases its query
 * in finally.
 */
package com.welbelor.jdxs.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbelor.jdxs.database.entity.BillBindEntity;

import java.util.List;

public final class BillBindDao_Impl implements BillBindDao {
  /**
   * All statements and queries in this class run against this database; it is passed in once and
   * never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the per-entity binding; both insert overloads share it.
   */
  private final EntityInsertionAdapter<BillBindEntity> __insertionAdapterOfBillBindEntity;

  /**
   * Reused DELETE statement: each caller must acquire it and release it afterwards, as deleteAll
   * does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BillBindDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillBindEntity = new EntityInsertionAdapter<BillBindEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a key of 0 into NULL, so an entity whose key is 0 is written with NULL
        // there while key 7 is written as 7; OR REPLACE makes a row that clashes on a unique
        // column be replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `BillBind` (`key`,`billType`,`comment`,`customerId`,`customerName`,`empId`,`id`,`inputWarehouseId`,`inputWarehouseName`,`userId`,`warehouseId`,`warehouseName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillBindEntity value) {
        // Parameter positions 1 to 12 must follow the column order in createQuery; key and
        // billType are ints bound as longs.
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getBillType());
        // Each nullable string column is bound with bindNull when its getter returns null, so the
        // row stores SQL NULL rather than a string.
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerName());
        }
        if (value.getEmpId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmpId());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        if (value.getInputWarehouseId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInputWarehouseId());
        }
        if (value.getInputWarehouseName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInputWarehouseName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        if (value.getWarehouseId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWarehouseId());
        }
        if (value.getWarehouseName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWarehouseName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BillBind";
        return _query;
      }
    };
  }

  @Override
  public void insert(BillBindEntity entity) {
    // Checks that the call is not made inside a suspending Room transaction before opening a
    // blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillBindEntity.insert(entity);
      // Marked successful only after the insert returns; if it throws, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally after it ends, so the
    // statement goes back to the shared holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public BillBindEntity loadBillBindingData(String userId, String empId, int billType) {
    // A NULL column matches any argument, while a NULL argument equals nothing, so it matches only
    // rows whose column is NULL. Example: userId "u1", empId null, billType 2 matches rows with
    // userId NULL or "u1", empId NULL and billType 2. limit 0,1 returns one row, and with no ORDER
    // BY which one is left to SQLite.
    final String _sql = "select * from BillBind where (userId ISNULL or userId = ?) and (empId ISNULL or empId = ?) and billType = ? limit 0,1";
    // Pooled query object sized for three arguments; released in finally once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, billType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before reading; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseId");
      final int _cursorIndexOfInputWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
      final BillBindEntity _result;
      // No matching row yields null, so callers must check the result.
      if (_cursor.moveToFirst()) {
        _result = new BillBindEntity();
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _result.setBillType(_tmpBillType);
        final String _tmpComment;
        // String columns keep NULL as null instead of calling getString on it.
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _result.setComment(_tmpComment);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        _result.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.setCustomerName(_tmpCustomerName);
        final String _tmpEmpId;
        if (_cursor.isNull(_cursorIndexOfEmpId)) {
          _tmpEmpId = null;
        } else {
          _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
        }
        _result.setEmpId(_tmpEmpId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpInputWarehouseId;
        if (_cursor.isNull(_cursorIndexOfInputWarehouseId)) {
          _tmpInputWarehouseId = null;
        } else {
          _tmpInputWarehouseId = _cursor.getString(_cursorIndexOfInputWarehouseId);
        }
        _result.setInputWarehouseId(_tmpInputWarehouseId);
        final String _tmpInputWarehouseName;
        if (_cursor.isNull(_cursorIndexOfInputWarehouseName)) {
          _tmpInputWarehouseName = null;
        } else {
          _tmpInputWarehouseName = _cursor.getString(_cursorIndexOfInputWarehouseName);
        }
        _result.setInputWarehouseName(_tmpInputWarehouseName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpWarehouseId;
        if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
          _tmpWarehouseId = null;
        } else {
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
        }
        _result.setWarehouseId(_tmpWarehouseId);
        final String _tmpWarehouseName;
        if (_cursor.isNull(_cursorIndexOfWarehouseName)) {
          _tmpWarehouseName = null;
        } else {
          _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
        }
        _result.setWarehouseName(_tmpWarehouseName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(List<BillBindEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure part way leaves none of the
      // list stored.
      __insertionAdapterOfBillBindEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
