/*
 * Implements UserDao over the User table, mapping each 21-column row one to one onto a UserEntity:
 * an int key, string fields, three boolean flags and a long polling interval. The constructor
 * prepares an upsert adapter and a shared DELETE, which insert and deleteAll run inside
 * transactions. Reads use pooled RoomSQLiteQuery objects. currentUser runs once on the calling
 * thread and releases its query. loadAllUsers and loadUser hand their queries to LiveData that
 * reruns them when User changes. The current user is a row whose isCurrent is stored as 1;
 * loadUser and currentUser each deliver one such row or null.
 */
package com.welbelor.jdxs.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.welbelor.jdxs.database.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDao_Impl implements UserDao {
    /**
     * The database behind every statement here, and the source of the invalidation tracker that
     * drives the LiveData readers.
     */
    private final RoomDatabase db;

    /**
     * Upsert adapter whose bind fills the 21 placeholders in exactly the column order listed in
     * createQuery, so adding or moving a column means changing both together.
     */
    private final EntityInsertionAdapter<UserEntity> insertionAdapterOfUserEntity;

    /**
     * A single compiled DELETE reused by deleteAll; each acquire must be matched by a release.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    /**
     * Stores the database and defines the two statements that insert and deleteAll use.
     */
    public UserDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any existing row whose primary or unique key clashes with the
                // new one, then inserts. Inserting a user with an existing key therefore rewrites
                // all 21 columns, and null strings become NULL rather than keeping the old values.
                return "INSERT OR REPLACE INTO `User` (`key`,`id`,`userId`,`empId`,`name`,`password`,`userName`,`mobile`,`isRemember`,`isVisiblePassword`,`isCurrent`,`authCode`,`pollingInterval`,`accessToken`,`shopId`,`shopName`,`deptId`,`deptName`,`headImage`,`companyName`,`menus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                // key is a primitive and is always bound, so a key of 0 is stored as 0; there is
                // no nullif here.
                stmt.bindLong(1, value.getKey());
                // Each nullable string is checked first and bound as SQL NULL when its getter
                // returns null, rather than passing null to bindString.
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getEmpId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmpId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPassword());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMobile());
                }
                // Booleans are stored as 1 for true and 0 for false; the readers below turn any
                // nonzero value back into true.
                final int _tmp;
                _tmp = value.isRemember() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isVisiblePassword() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isCurrent() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getAuthCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAuthCode());
                }
                // pollingInterval is bound as a 64-bit long, and the readers use getLong, so large
                // values round-trip unchanged.
                stmt.bindLong(13, value.getPollingInterval());
                if (value.getAccessToken() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAccessToken());
                }
                if (value.getShopId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getShopId());
                }
                if (value.getShopName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getShopName());
                }
                if (value.getDeptId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDeptId());
                }
                if (value.getDeptName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDeptName());
                }
                if (value.getHeadImage() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getHeadImage());
                }
                if (value.getCompanyName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCompanyName());
                }
                if (value.getMenus() == null) {
                    stmt.bindNull(21);
                } else {
                    // menus is the 21st and last placeholder; the number of bound indexes must
                    // stay equal to the number of ? marks.
                    stmt.bindString(21, value.getMenus());
                }
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every User row, the current user's included.
                final String _query = "DELETE FROM User";
                return _query;
            }
        };
    }

    /**
     * Stores one user, replacing any row with the same key, in a single committed transaction.
     */
    @Override
    public void insert(UserEntity user) {
        // Refuses to run inside a Room suspending transaction, then wraps the upsert in its own
        // transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            insertionAdapterOfUserEntity.insert(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Clears the User table in one transaction; any observed LiveData from loadAllUsers and
     * loadUser then reruns and yields an empty list and null.
     */
    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in finally after it ends, so the
        // shared statement is returned even when the delete fails.
        SupportSQLiteStatement stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            // Runs the DELETE; the affected-row count it returns is discarded.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAll.release(stmt);
        }
    }

    /**
     * Only builds the LiveData; no query runs on the calling thread.
     */
    @Override
    public LiveData<List<UserEntity>> loadAllUsers() {
        // No ORDER BY is given, so the order of the list is left to SQLite.
        final String _sql = "SELECT * FROM User";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // LiveData that re-runs the query whenever the User table changes
        return db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<List<UserEntity>>() {
            @Override
            public List<UserEntity> call() {
                // Runs on Room's background query executor when fresh data is needed; false leaves
                // the cursor uncopied and null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Indices are looked up by column name, so the SELECT * column order does not
                    // matter; a missing column throws instead of filling a wrong field.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemember");
                    final int _cursorIndexOfVisiblePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisiblePassword");
                    final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
                    final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
                    final int _cursorIndexOfPollingInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "pollingInterval");
                    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
                    final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
                    final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
                    final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
                    final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
                    final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
                    final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
                    final int _cursorIndexOfMenus = CursorUtil.getColumnIndexOrThrow(_cursor, "menus");
                    // Presized to the row count; an empty User table gives an empty list, never
                    // null.
                    final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UserEntity _item;
                        _item = new UserEntity();
                        final int _tmpKey;
                        // Read with getInt into the entity's int key, matching the value written
                        // with bindLong.
                        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
                        _item.setKey(_tmpKey);
                        final String _tmpId;
                        // getString gives null for a NULL column, so strings stored as NULL come
                        // back as null fields.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final String _tmpEmpId;
                        _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
                        _item.setEmpId(_tmpEmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpPassword;
                        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        _item.setPassword(_tmpPassword);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        _item.setUserName(_tmpUserName);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        _item.setMobile(_tmpMobile);
                        final boolean _tmpIsRemember;
                        final int _tmp;
                        // Decoded with != 0: a stored 1 reads true, 0 reads false, and any other
                        // nonzero value, such as 2, also reads true.
                        _tmp = _cursor.getInt(_cursorIndexOfRemember);
                        _tmpIsRemember = _tmp != 0;
                        _item.setRemember(_tmpIsRemember);
                        final boolean _tmpIsVisiblePassword;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePassword);
                        _tmpIsVisiblePassword = _tmp_1 != 0;
                        _item.setVisiblePassword(_tmpIsVisiblePassword);
                        final boolean _tmpIsCurrent;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrent);
                        _tmpIsCurrent = _tmp_2 != 0;
                        _item.setCurrent(_tmpIsCurrent);
                        final String _tmpAuthCode;
                        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
                        _item.setAuthCode(_tmpAuthCode);
                        final long _tmpPollingInterval;
                        // Read as a long to match the 64-bit bind of pollingInterval.
                        _tmpPollingInterval = _cursor.getLong(_cursorIndexOfPollingInterval);
                        _item.setPollingInterval(_tmpPollingInterval);
                        final String _tmpAccessToken;
                        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                        _item.setAccessToken(_tmpAccessToken);
                        final String _tmpShopId;
                        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
                        _item.setShopId(_tmpShopId);
                        final String _tmpShopName;
                        _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
                        _item.setShopName(_tmpShopName);
                        final String _tmpDeptId;
                        _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
                        _item.setDeptId(_tmpDeptId);
                        final String _tmpDeptName;
                        _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
                        _item.setDeptName(_tmpDeptName);
                        final String _tmpHeadImage;
                        _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
                        _item.setHeadImage(_tmpHeadImage);
                        final String _tmpCompanyName;
                        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                        _item.setCompanyName(_tmpCompanyName);
                        final String _tmpMenus;
                        _tmpMenus = _cursor.getString(_cursorIndexOfMenus);
                        _item.setMenus(_tmpMenus);
                        // Each row becomes a new entity that is fully populated before it is
                        // added.
                        _result.add(_item);
                    }
                    // Each run builds a new list, so observers receive a fresh list after every
                    // change.
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the same _statement runs again on
                    // the next invalidation.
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

    /**
     * Observable current user: the same row choice as currentUser, delivered through LiveData
     * instead of a blocking call.
     */
    @Override
    public LiveData<UserEntity> loadUser() {
        // limit 0,1 skips 0 rows and returns at most 1, so if several rows have isCurrent = 1,
        // only one is delivered. The flag is compared with 1, so a row whose flag holds another
        // nonzero value, such as 2, is not selected, although the readers would decode that value
        // as true.
        final String _sql = "select * from User where isCurrent = 1 limit 0,1";
        // Takes zero bind arguments, since the value 1 is written into the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // LiveData that re-runs the query whenever the User table changes
        return db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<UserEntity>() {
            @Override
            public UserEntity call() {
                // Uses the same executor and flags as loadAllUsers; each run yields at most one
                // user.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemember");
                    final int _cursorIndexOfVisiblePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisiblePassword");
                    final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
                    final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
                    final int _cursorIndexOfPollingInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "pollingInterval");
                    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
                    final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
                    final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
                    final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
                    final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
                    final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
                    final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
                    final int _cursorIndexOfMenus = CursorUtil.getColumnIndexOrThrow(_cursor, "menus");
                    final UserEntity _result;
                    // With no current user the cursor is empty and the LiveData emits null, so
                    // observers must handle a null value.
                    if(_cursor.moveToFirst()) {
                        _result = new UserEntity();
                        final int _tmpKey;
                        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
                        _result.setKey(_tmpKey);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _result.setUserId(_tmpUserId);
                        final String _tmpEmpId;
                        _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
                        _result.setEmpId(_tmpEmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final String _tmpPassword;
                        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        _result.setPassword(_tmpPassword);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        _result.setUserName(_tmpUserName);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        _result.setMobile(_tmpMobile);
                        final boolean _tmpIsRemember;
                        final int _tmp;
                        // Decoded as in loadAllUsers; isCurrent will read true here, because only
                        // rows stored with 1 are selected.
                        _tmp = _cursor.getInt(_cursorIndexOfRemember);
                        _tmpIsRemember = _tmp != 0;
                        _result.setRemember(_tmpIsRemember);
                        final boolean _tmpIsVisiblePassword;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePassword);
                        _tmpIsVisiblePassword = _tmp_1 != 0;
                        _result.setVisiblePassword(_tmpIsVisiblePassword);
                        final boolean _tmpIsCurrent;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrent);
                        _tmpIsCurrent = _tmp_2 != 0;
                        _result.setCurrent(_tmpIsCurrent);
                        final String _tmpAuthCode;
                        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
                        _result.setAuthCode(_tmpAuthCode);
                        final long _tmpPollingInterval;
                        _tmpPollingInterval = _cursor.getLong(_cursorIndexOfPollingInterval);
                        _result.setPollingInterval(_tmpPollingInterval);
                        final String _tmpAccessToken;
                        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                        _result.setAccessToken(_tmpAccessToken);
                        final String _tmpShopId;
                        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
                        _result.setShopId(_tmpShopId);
                        final String _tmpShopName;
                        _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
                        _result.setShopName(_tmpShopName);
                        final String _tmpDeptId;
                        _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
                        _result.setDeptId(_tmpDeptId);
                        final String _tmpDeptName;
                        _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
                        _result.setDeptName(_tmpDeptName);
                        final String _tmpHeadImage;
                        _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
                        _result.setHeadImage(_tmpHeadImage);
                        final String _tmpCompanyName;
                        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                        _result.setCompanyName(_tmpCompanyName);
                        final String _tmpMenus;
                        _tmpMenus = _cursor.getString(_cursorIndexOfMenus);
                        _result.setMenus(_tmpMenus);
                    } else {
                        // null here, not an empty entity, means no row had isCurrent = 1.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed, which keeps the pooled query available for the
                    // next rerun.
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

    /**
     * Blocking counterpart of loadUser that runs the same query on the calling thread and returns
     * the current user or null.
     */
    @Override
    public UserEntity currentUser() {
        final String _sql = "select * from User where isCurrent = 1 limit 0,1";
        // Acquires a fresh pooled query on each call and releases it in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before querying, so the read is never issued from inside a Room suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // All 21 columns are resolved by name up front, so a renamed column throws here rather
            // than leaving a field wrongly filled.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "empId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemember");
            final int _cursorIndexOfVisiblePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisiblePassword");
            final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authCode");
            final int _cursorIndexOfPollingInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "pollingInterval");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
            final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
            final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
            final int _cursorIndexOfMenus = CursorUtil.getColumnIndexOrThrow(_cursor, "menus");
            final UserEntity _result;
            // Only the first row is mapped, matching limit 0,1; an empty result leaves _result
            // null.
            if(_cursor.moveToFirst()) {
                _result = new UserEntity();
                final int _tmpKey;
                _tmpKey = _cursor.getInt(_cursorIndexOfKey);
                _result.setKey(_tmpKey);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final String _tmpEmpId;
                _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
                _result.setEmpId(_tmpEmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _result.setPassword(_tmpPassword);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _result.setUserName(_tmpUserName);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _result.setMobile(_tmpMobile);
                final boolean _tmpIsRemember;
                final int _tmp;
                // Decoded the same way as in the LiveData readers: any nonzero value becomes true.
                _tmp = _cursor.getInt(_cursorIndexOfRemember);
                _tmpIsRemember = _tmp != 0;
                _result.setRemember(_tmpIsRemember);
                final boolean _tmpIsVisiblePassword;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePassword);
                _tmpIsVisiblePassword = _tmp_1 != 0;
                _result.setVisiblePassword(_tmpIsVisiblePassword);
                final boolean _tmpIsCurrent;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCurrent);
                _tmpIsCurrent = _tmp_2 != 0;
                _result.setCurrent(_tmpIsCurrent);
                final String _tmpAuthCode;
                _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
                _result.setAuthCode(_tmpAuthCode);
                final long _tmpPollingInterval;
                _tmpPollingInterval = _cursor.getLong(_cursorIndexOfPollingInterval);
                _result.setPollingInterval(_tmpPollingInterval);
                final String _tmpAccessToken;
                _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                _result.setAccessToken(_tmpAccessToken);
                final String _tmpShopId;
                _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
                _result.setShopId(_tmpShopId);
                final String _tmpShopName;
                _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
                _result.setShopName(_tmpShopName);
                final String _tmpDeptId;
                _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
                _result.setDeptId(_tmpDeptId);
                final String _tmpDeptName;
                _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
                _result.setDeptName(_tmpDeptName);
                final String _tmpHeadImage;
                _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
                _result.setHeadImage(_tmpHeadImage);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _result.setCompanyName(_tmpCompanyName);
                final String _tmpMenus;
                _tmpMenus = _cursor.getString(_cursorIndexOfMenus);
                _result.setMenus(_tmpMenus);
            } else {
                // Reached when no row has isCurrent = 1, for example after deleteAll has emptied
                // the table.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the pooled query after the cursor is closed, so the query object goes back
            // to the pool for the next call.
            _statement.release();
        }
    }
}
