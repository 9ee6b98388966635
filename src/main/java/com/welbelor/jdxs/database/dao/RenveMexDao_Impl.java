/*
 * Implements the RenveMex queries on top of Room. The constructor builds one insertion adapter and
 * two reusable delete statements, and each method binds its arguments, runs against the shared
 * database and maps cursor rows onto RenveMexEntity through its setters. Writes go through the
 * adapter or a shared statement inside a begin, mark-successful, end transaction. Reads take a
 * pooled query, copy columns by name, then close the cursor and hand the query back to its pool.
 * Every method first checks that the thread is not inside a suspending transaction, since all of
 * them block the caller.
 */
package com.welbelor.jdxs.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import com.welbelor.jdxs.database.entity.RenveMexEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room implementation of RenveMexDao. Writes are wrapped in transactions, and reads build a
 * RenveMexEntity through its setters.
 */
public final class RenveMexDao_Impl implements RenveMexDao {
  /**
   * The database that every statement and cursor goes through; the adapter and both shared
   * statements run inside the transactions begun on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by both insert overloads, so a row that
   * collides with an existing key replaces it instead of failing.
   */
  private final EntityInsertionAdapter<RenveMexEntity> __insertionAdapterOfRenveMexEntity;

  /**
   * Reusable compiled statement for deleteAll; acquire hands it out and release returns it, so it
   * is not rebuilt on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement for deletePrintModel; its five placeholders are rebound on every call
   * before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePrintModel;

  /**
   * All three helpers hold the same database, so their work joins the transactions each method
   * opens on it.
   */
  public RenveMexDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRenveMexEntity = new EntityInsertionAdapter<RenveMexEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL, so an entity whose key is still 0 gets a new
        // key from SQLite, while a nonzero key replaces the row that already has it.
        return "INSERT OR REPLACE INTO `RenveMex` (`key`,`billType`,`fileName`,`printerIp`,`printerPort`,`userId`,`empId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RenveMexEntity value) {
        // Key and bill type are primitives and are bound directly; the bind indexes 1 to 7 must
        // follow the column order in createQuery.
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getBillType());
        // Each string field is bound as SQL NULL when it is null, because bindString does not
        // accept null. A stored NULL userId or empId later makes the row match any user or
        // employee in the lookup queries.
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getPrinterIp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrinterIp());
        }
        if (value.getPrinterPort() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrinterPort());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getEmpId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmpId());
        }
      }
    };
    // Takes no arguments, so the same statement is reused exactly as built.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RenveMex";
        return _query;
      }
    };
    // Uses the same WHERE clause as loadPrintModelByBillType but has no limit. If two rows match,
    // that lookup returns one of them while this delete removes both.
    this.__preparedStmtOfDeletePrintModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RenveMex WHERE (userId ISNULL or userId = ?) AND (empId ISNULL or empId = ?) AND printerIp = ? AND printerPort = ? AND billType = ?";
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
    // The delete commits as one unit. If executeUpdateDelete throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the statement goes back for
      // reuse only after the transaction is closed, whether the delete succeeded or threw.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deletePrintModel(final String userId, final String empId, final String ip,
      final String port, final int type) {
    __db.assertNotSuspendingTransaction();
    // All five placeholders are bound below, so values left over from an earlier call on this
    // shared statement are always overwritten.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePrintModel.acquire();
    int _argIndex = 1;
    // A null userId is bound as NULL. Since userId = NULL is never true, only rows whose own
    // userId is NULL are then deleted.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (empId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empId);
    }
    _argIndex = 3;
    if (ip == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ip);
    }
    _argIndex = 4;
    if (port == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, port);
    }
    _argIndex = 5;
    // type is a primitive, so it has no null branch; the int is widened to the long that bindLong
    // takes.
    _stmt.bindLong(_argIndex, type);
    // Only execution sits inside the transaction; the binding above touches no rows.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePrintModel.release(_stmt);
    }
  }

  @Override
  public void insert(final RenveMexEntity printBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, inserting an entity whose key already exists overwrites that row.
      __insertionAdapterOfRenveMexEntity.insert(printBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<RenveMexEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row throws, none of them is kept.
      // An empty list commits without writing anything.
      __insertionAdapterOfRenveMexEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RenveMexEntity loadPrintAddress(final String userId, final String empId) {
    // Only billType 0 rows are considered here. loadPrintModel filters on billType != 0, so the
    // two methods never return the same row.
    final String _sql = "select * from RenveMex where (userId ISNULL or userId = ?) and (empId ISNULL or empId = ?)and (billType = 0) limit 0,1";
    // Takes a query from Room's pool sized for two arguments; the finally block must release it so
    // it can return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId binds NULL, which then matches only rows whose userId is itself NULL.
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
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The false argument means the cursor is not copied into memory,
    // so it is read in full before being closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, and a missing column
      // throws instead of giving -1.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printerIp");
      final int _cursorIndexOfPrinterPort = CursorUtil.getColumnIndexOrThrow(_cursor, "printerPort");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
      final RenveMexEntity _result;
      // limit 0,1 gives at most one row. A row with a NULL userId and one with the exact userId
      // both qualify, and with no ORDER BY the query does not fix which of them comes first.
      if(_cursor.moveToFirst()) {
        _result = new RenveMexEntity();
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _result.setBillType(_tmpBillType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final String _tmpPrinterIp;
        _tmpPrinterIp = _cursor.getString(_cursorIndexOfPrinterIp);
        _result.setPrinterIp(_tmpPrinterIp);
        final String _tmpPrinterPort;
        _tmpPrinterPort = _cursor.getString(_cursorIndexOfPrinterPort);
        _result.setPrinterPort(_tmpPrinterPort);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpEmpId;
        _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
        _result.setEmpId(_tmpEmpId);
      } else {
        // No matching row yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or a getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RenveMexEntity> loadPrintModel(final String userId, final String empId,
      final String ip, final String port) {
    // Matching rows come back sorted by ascending bill type; for example, types 3, 1 and 2 are
    // returned as 1, 2, 3. A null ip or port binds NULL, and printerIp = NULL matches no row.
    final String _sql = "SELECT * FROM RenveMex WHERE (userId ISNULL or userId = ?) AND (empId ISNULL or empId = ?) AND printerIp = ? AND printerPort = ? AND billType != 0 order by billType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    if (ip == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ip);
    }
    _argIndex = 4;
    if (port == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, port);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printerIp");
      final int _cursorIndexOfPrinterPort = CursorUtil.getColumnIndexOrThrow(_cursor, "printerPort");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
      // The list is presized to the row count; it is empty, not null, when nothing matches.
      final List<RenveMexEntity> _result = new ArrayList<RenveMexEntity>(_cursor.getCount());
      // The cursor starts before the first row, so each pass maps exactly one row onto a new
      // entity.
      while(_cursor.moveToNext()) {
        final RenveMexEntity _item;
        _item = new RenveMexEntity();
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpPrinterIp;
        _tmpPrinterIp = _cursor.getString(_cursorIndexOfPrinterIp);
        _item.setPrinterIp(_tmpPrinterIp);
        final String _tmpPrinterPort;
        _tmpPrinterPort = _cursor.getString(_cursorIndexOfPrinterPort);
        _item.setPrinterPort(_tmpPrinterPort);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpEmpId;
        _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
        _item.setEmpId(_tmpEmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RenveMexEntity loadPrintModelByBillType(final String userId, final String empId,
      final String ip, final String port, final int type) {
    // Same filters as loadPrintModel but pinned to a single bill type, and only the first matching
    // row is kept.
    final String _sql = "SELECT * FROM RenveMex WHERE (userId ISNULL or userId = ?) AND (empId ISNULL or empId = ?) AND printerIp = ? AND printerPort = ? AND billType = ? limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    if (ip == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ip);
    }
    _argIndex = 4;
    if (port == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, port);
    }
    _argIndex = 5;
    // type cannot be null, so passing 0 selects the same billType 0 rows that loadPrintAddress
    // reads.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printerIp");
      final int _cursorIndexOfPrinterPort = CursorUtil.getColumnIndexOrThrow(_cursor, "printerPort");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
      final RenveMexEntity _result;
      // Only the first row is mapped; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RenveMexEntity();
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _result.setBillType(_tmpBillType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final String _tmpPrinterIp;
        _tmpPrinterIp = _cursor.getString(_cursorIndexOfPrinterIp);
        _result.setPrinterIp(_tmpPrinterIp);
        final String _tmpPrinterPort;
        _tmpPrinterPort = _cursor.getString(_cursorIndexOfPrinterPort);
        _result.setPrinterPort(_tmpPrinterPort);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpEmpId;
        _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
        _result.setEmpId(_tmpEmpId);
      } else {
        // No matching row yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every RenveMex row regardless of user or type. It is empty when the table is empty.
   */
  @Override
  public List<RenveMexEntity> selectAll() {
    final String _sql = "SELECT * FROM RenveMex";
    // The query has no placeholders, so the pooled query is taken with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printerIp");
      final int _cursorIndexOfPrinterPort = CursorUtil.getColumnIndexOrThrow(_cursor, "printerPort");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
      final List<RenveMexEntity> _result = new ArrayList<RenveMexEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RenveMexEntity _item;
        _item = new RenveMexEntity();
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpPrinterIp;
        _tmpPrinterIp = _cursor.getString(_cursorIndexOfPrinterIp);
        _item.setPrinterIp(_tmpPrinterIp);
        final String _tmpPrinterPort;
        _tmpPrinterPort = _cursor.getString(_cursorIndexOfPrinterPort);
        _item.setPrinterPort(_tmpPrinterPort);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpEmpId;
        _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
        _item.setEmpId(_tmpEmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here, right after the single run, because nothing reuses this query afterwards.
      _statement.release();
    }
  }
}
