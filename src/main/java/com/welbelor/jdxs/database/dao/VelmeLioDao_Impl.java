/*
 * Implements the VelmeLio queries for Room. An insertion adapter writes every column of a
 * VelmeLioEntity with replace-on-conflict, one shared statement clears the table, and two reads
 * fetch the first row matching a user and an employee. Both reads map onto VelmeLioBean, not the
 * entity, field by field, and turn the stored 0/1 flag back into a boolean. loadVelmeLio runs once
 * on the caller's thread, while loadLiveData gives the same query to the invalidation tracker so
 * observers get a fresh bean after each change to the table. In both reads, a row whose userId or
 * empId is NULL matches any value passed in.
 */
package com.welbelor.jdxs.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.database.entity.VelmeLioEntity;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO for the VelmeLio table. Every write runs in its own transaction, and every read
 * returns at most one row.
 */
public final class VelmeLioDao_Impl implements VelmeLioDao {
  /**
   * Shared by the adapter, the delete statement and both reads, so writes made here invalidate
   * what loadLiveData observes.
   */
  private final RoomDatabase __db;

  /**
   * Binds the seventeen columns for insert; the column order in createQuery must match bind
   * indexes 1 to 17.
   */
  private final EntityInsertionAdapter<VelmeLioEntity> __insertionAdapterOfVelmeLioEntity;

  /**
   * Compiled once and reused by every deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VelmeLioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVelmeLioEntity = new EntityInsertionAdapter<VelmeLioEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a key of 0 as NULL, so an entity whose key is still 0 gets a new key
        // from SQLite instead of replacing a row with key 0.
        return "INSERT OR REPLACE INTO `VelmeLio` (`key`,`userId`,`empId`,`isPrintAfterBillSaved`,`paperSize`,`paperRow`,`wordSize`,`header`,`headerCustom`,`footer`,`footerCustom`,`imageUrl`,`showDataHeader`,`showDataBody`,`showDataBold`,`defaultDeviceName`,`defaultDeviceAddress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final VelmeLioEntity value) {
        // The entity's public fields are read directly instead of through getters.
        stmt.bindLong(1, value.key);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.empId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.empId);
        }
        // The boolean is stored as 1 or 0; both readers turn any nonzero value back into true, so
        // a stored 1 reads as true and 0 as false.
        final int _tmp = value.isPrintAfterBillSaved ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.paperSize);
        stmt.bindLong(6, value.paperRow);
        stmt.bindLong(7, value.wordSize);
        if (value.header == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.header);
        }
        if (value.headerCustom == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.headerCustom);
        }
        if (value.footer == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.footer);
        }
        if (value.footerCustom == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.footerCustom);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.imageUrl);
        }
        // The three show flags are numeric fields and are bound as they are, with no conversion.
        stmt.bindLong(13, value.showDataHeader);
        stmt.bindLong(14, value.showDataBody);
        stmt.bindLong(15, value.showDataBold);
        if (value.defaultDeviceName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.defaultDeviceName);
        }
        if (value.defaultDeviceAddress == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.defaultDeviceAddress);
        }
      }
    };
    // Takes no arguments, so the same compiled statement serves every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VelmeLio";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Fails fast if this thread is inside a suspending transaction, where this blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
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
  public long insert(final VelmeLioEntity bluetoothEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id is captured inside the transaction but reaches the caller only after
      // endTransaction in the finally block has run. If the insert throws, no id is returned and
      // the write rolls back.
      final long _result = __insertionAdapterOfVelmeLioEntity.insertAndReturnId(bluetoothEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<VelmeLioBean> loadLiveData(final String userId, final String empId) {
    // The query and its bound arguments are built once here and reused on every re-run of the
    // Callable, so observing another user or employee needs a new call to loadLiveData.
    final String _sql = "select * from VelmeLio where (userId ISNULL or userId = ?) and (empId ISNULL or empId = ?) limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    // The Callable re-runs each time the VelmeLio table is invalidated. The false argument
    // means it runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VelmeLio"}, false, new Callable<VelmeLioBean>() {
      @Override
      public VelmeLioBean call() throws Exception {
        // The cursor is opened and closed on each run, while the bound statement stays alive
        // between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
          final int _cursorIndexOfIsPrintAfterBillSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrintAfterBillSaved");
          final int _cursorIndexOfPaperSize = CursorUtil.getColumnIndexOrThrow(_cursor, "paperSize");
          final int _cursorIndexOfPaperRow = CursorUtil.getColumnIndexOrThrow(_cursor, "paperRow");
          final int _cursorIndexOfWordSize = CursorUtil.getColumnIndexOrThrow(_cursor, "wordSize");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfHeaderCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "headerCustom");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
          final int _cursorIndexOfFooterCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "footerCustom");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfShowDataHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "showDataHeader");
          final int _cursorIndexOfShowDataBody = CursorUtil.getColumnIndexOrThrow(_cursor, "showDataBody");
          final int _cursorIndexOfShowDataBold = CursorUtil.getColumnIndexOrThrow(_cursor, "showDataBold");
          final int _cursorIndexOfDefaultDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDeviceName");
          final int _cursorIndexOfDefaultDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDeviceAddress");
          final VelmeLioBean _result;
          // Only the first row is read; limit 0,1 keeps it to one even when several rows match
          // through a NULL userId or empId.
          if(_cursor.moveToFirst()) {
            _result = new VelmeLioBean();
            _result.key = _cursor.getLong(_cursorIndexOfKey);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.empId = _cursor.getString(_cursorIndexOfEmpId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrintAfterBillSaved);
            _result.isPrintAfterBillSaved = _tmp != 0;
            _result.paperSize = _cursor.getInt(_cursorIndexOfPaperSize);
            _result.paperRow = _cursor.getInt(_cursorIndexOfPaperRow);
            _result.wordSize = _cursor.getInt(_cursorIndexOfWordSize);
            _result.header = _cursor.getString(_cursorIndexOfHeader);
            _result.headerCustom = _cursor.getString(_cursorIndexOfHeaderCustom);
            _result.footer = _cursor.getString(_cursorIndexOfFooter);
            _result.footerCustom = _cursor.getString(_cursorIndexOfFooterCustom);
            _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.showDataHeader = _cursor.getInt(_cursorIndexOfShowDataHeader);
            _result.showDataBody = _cursor.getInt(_cursorIndexOfShowDataBody);
            _result.showDataBold = _cursor.getLong(_cursorIndexOfShowDataBold);
            _result.defaultDeviceName = _cursor.getString(_cursorIndexOfDefaultDeviceName);
            _result.defaultDeviceAddress = _cursor.getString(_cursorIndexOfDefaultDeviceAddress);
          } else {
            // When no row matches, the LiveData emits null instead of skipping the update.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this Callable is finalized, because every
        // re-run needs the bound query until then.
        _statement.release();
      }
    });
  }

  @Override
  public VelmeLioBean loadVelmeLio(final String userId, final String empId) {
    // Same query as loadLiveData, but run once on the calling thread and returned directly.
    final String _sql = "select * from VelmeLio where (userId ISNULL or userId = ?) and (empId ISNULL or empId = ?) limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    // Fails fast if this thread is inside a suspending transaction, since the read below blocks.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
      final int _cursorIndexOfIsPrintAfterBillSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrintAfterBillSaved");
      final int _cursorIndexOfPaperSize = CursorUtil.getColumnIndexOrThrow(_cursor, "paperSize");
      final int _cursorIndexOfPaperRow = CursorUtil.getColumnIndexOrThrow(_cursor, "paperRow");
      final int _cursorIndexOfWordSize = CursorUtil.getColumnIndexOrThrow(_cursor, "wordSize");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfHeaderCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "headerCustom");
      final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
      final int _cursorIndexOfFooterCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "footerCustom");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfShowDataHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "showDataHeader");
      final int _cursorIndexOfShowDataBody = CursorUtil.getColumnIndexOrThrow(_cursor, "showDataBody");
      final int _cursorIndexOfShowDataBold = CursorUtil.getColumnIndexOrThrow(_cursor, "showDataBold");
      final int _cursorIndexOfDefaultDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDeviceName");
      final int _cursorIndexOfDefaultDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDeviceAddress");
      final VelmeLioBean _result;
      // Maps only the first row; if there is none, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new VelmeLioBean();
        _result.key = _cursor.getLong(_cursorIndexOfKey);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.empId = _cursor.getString(_cursorIndexOfEmpId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPrintAfterBillSaved);
        _result.isPrintAfterBillSaved = _tmp != 0;
        _result.paperSize = _cursor.getInt(_cursorIndexOfPaperSize);
        _result.paperRow = _cursor.getInt(_cursorIndexOfPaperRow);
        _result.wordSize = _cursor.getInt(_cursorIndexOfWordSize);
        _result.header = _cursor.getString(_cursorIndexOfHeader);
        _result.headerCustom = _cursor.getString(_cursorIndexOfHeaderCustom);
        _result.footer = _cursor.getString(_cursorIndexOfFooter);
        _result.footerCustom = _cursor.getString(_cursorIndexOfFooterCustom);
        _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.showDataHeader = _cursor.getInt(_cursorIndexOfShowDataHeader);
        _result.showDataBody = _cursor.getInt(_cursorIndexOfShowDataBody);
        _result.showDataBold = _cursor.getLong(_cursorIndexOfShowDataBold);
        _result.defaultDeviceName = _cursor.getString(_cursorIndexOfDefaultDeviceName);
        _result.defaultDeviceAddress = _cursor.getString(_cursorIndexOfDefaultDeviceAddress);
      } else {
        // No matching row yields null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData path, the query is released at once, since nothing runs it again.
      _statement.release();
    }
  }
}
