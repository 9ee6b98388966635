/*
 * Opens the app's SQLite database through Room. createOpenHelper wires a RoomOpenHelper delegate
 * that creates or drops fifteen tables and passes lifecycle events on to the registered callbacks.
 * createInvalidationTracker names the same fifteen tables so observers learn of changes, and
 * clearAllTables empties them in one transaction. Table names are listed in four places (create,
 * drop, tracker and clear), so a table added or renamed must change in all four. The identity hash
 * string also appears twice, and both copies must stay equal.
 */
package com.welbelor.jdxs.database.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welbelor.jdxs.database.dao.BillBindDao;
import com.welbelor.jdxs.database.dao.BillBindDao_Impl;
import com.welbelor.jdxs.database.dao.BillDao;
import com.welbelor.jdxs.database.dao.BillDao_Impl;
import com.welbelor.jdxs.database.dao.ProductIndexDao;
import com.welbelor.jdxs.database.dao.ProductIndexDao_Impl;
import com.welbelor.jdxs.database.dao.RenveMexDao;
import com.welbelor.jdxs.database.dao.RenveMexDao_Impl;
import com.welbelor.jdxs.database.dao.SettingDao;
import com.welbelor.jdxs.database.dao.SettingDao_Impl;
import com.welbelor.jdxs.database.dao.UserDao;
import com.welbelor.jdxs.database.dao.UserDao_Impl;
import com.welbelor.jdxs.database.dao.VelmeLioDao;
import com.welbelor.jdxs.database.dao.VelmeLioDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room 2.3.0 implementation of AppDatabase: the schema (one table per DAO entity, columns as the
 * DAOs' SQL uses them), the invalidation tracker and the DAO getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is built on first request and then cached. The fields are volatile so that a DAO
  // published under the lock is fully visible to threads that read it without locking.
  private volatile ProductIndexDao _productIndexDao;

  private volatile SettingDao _settingDao;

  private volatile UserDao _userDao;

  private volatile BillBindDao _billBindDao;

  private volatile VelmeLioDao _velmeLioDao;

  private volatile RenveMexDao _renveMexDao;

  private volatile BillDao _billDao;

  // Builds the helper that Room uses to open the file. The delegate below supplies the schema, and
  // the configuration's factory supplies the SQLite implementation.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2 goes to the delegate and the identity hash is passed after it.
    // RoomOpenHelper compares that hash with the one stored in room_master_table, so it must match
    // the string inserted at the end of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Unlike the other tables, User declares key as its primary key without AUTOINCREMENT, so
        // the value the entity carries is what identifies the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`key` INTEGER NOT NULL, `id` TEXT, `userId` TEXT, `empId` TEXT, `name` TEXT, `password` TEXT, `userName` TEXT, `mobile` TEXT, `isRemember` INTEGER NOT NULL, `isVisiblePassword` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, `authCode` TEXT, `pollingInterval` INTEGER NOT NULL, `accessToken` TEXT, `shopId` TEXT, `shopName` TEXT, `deptId` TEXT, `deptName` TEXT, `headImage` TEXT, `companyName` TEXT, `menus` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Setting` (`id` INTEGER NOT NULL, `name` TEXT, `shopID` TEXT, PRIMARY KEY(`id`))");
        // The id here is generated by SQLite, while p_id is a separate text column with no
        // uniqueness rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductIndex` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_id` TEXT, `name` TEXT, `barcode` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BillBind` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `billType` INTEGER NOT NULL, `comment` TEXT, `customerId` TEXT, `customerName` TEXT, `empId` TEXT, `id` TEXT, `inputWarehouseId` TEXT, `inputWarehouseName` TEXT, `userId` TEXT, `warehouseId` TEXT, `warehouseName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VelmeLio` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `empId` TEXT, `isPrintAfterBillSaved` INTEGER NOT NULL, `paperSize` INTEGER NOT NULL, `paperRow` INTEGER NOT NULL, `wordSize` INTEGER NOT NULL, `header` TEXT, `headerCustom` TEXT, `footer` TEXT, `footerCustom` TEXT, `imageUrl` TEXT, `showDataHeader` INTEGER NOT NULL, `showDataBody` INTEGER NOT NULL, `showDataBold` INTEGER NOT NULL, `defaultDeviceName` TEXT, `defaultDeviceAddress` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RenveMex` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `billType` INTEGER NOT NULL, `fileName` TEXT, `printerIp` TEXT, `printerPort` TEXT, `userId` TEXT, `empId` TEXT)");
        // Money and quantity fields are split between REAL NOT NULL columns and nullable TEXT
        // columns such as totalQuantity and totalMoney, so readers must handle null only for the
        // TEXT ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bill` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `totalQuantity` TEXT, `totalMoney` TEXT, `isCountBefore` INTEGER NOT NULL, `id` TEXT, `billId` TEXT, `billNo` TEXT, `billType` INTEGER NOT NULL, `warehouseId` TEXT, `warehouseName` TEXT, `inputWarehouseId` TEXT, `inputWarehouseName` TEXT, `customerId` TEXT, `customerName` TEXT, `arrears` REAL NOT NULL, `creditLimit` REAL NOT NULL, `creditBalance` REAL NOT NULL, `amount` REAL NOT NULL, `change` REAL NOT NULL, `clearingAmount` REAL NOT NULL, `debtAmount` REAL NOT NULL, `payableAmount` REAL NOT NULL, `clearingComment` TEXT, `comment` TEXT, `orderId` TEXT, `billDate` TEXT, `deliveryWay` INTEGER NOT NULL, `lackQty` REAL NOT NULL, `carriage` TEXT, `phone` TEXT, `clearingStatus` INTEGER NOT NULL, `payTradeNo` TEXT, `expressNo` TEXT, `expressCompanyCode` TEXT)");
        // billKey holds the key of a Bill row, but no foreign key is declared. Deleting a bill
        // therefore leaves its Accounts rows unless the caller removes them too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Accounts` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `billKey` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `id` TEXT, `amount` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`index` INTEGER NOT NULL, `key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `billKey` INTEGER NOT NULL, `formulaShow` TEXT, `discountPrice` REAL NOT NULL, `amount` REAL NOT NULL, `id` TEXT, `unitId` TEXT, `unitName` TEXT, `unitRate` REAL NOT NULL, `price` REAL NOT NULL, `discount` REAL NOT NULL, `quantity` REAL NOT NULL, `inputQty` REAL NOT NULL, `generalCustomerPrice` REAL NOT NULL, `importantCustomerPrice` REAL NOT NULL, `referRetailPrice` REAL NOT NULL, `weixinCustomerPrice` REAL NOT NULL, `batchNo` TEXT, `produceDate` TEXT, `validDate` TEXT, `produceAddress` TEXT, `customerId` TEXT, `customerName` TEXT, `batchJson` TEXT, `isSku` INTEGER NOT NULL, `skuTitle` TEXT, `stockShow` TEXT, `comment` TEXT, `batch` INTEGER NOT NULL, `imageUrl` TEXT, `name` TEXT, `openableStock` REAL NOT NULL, `productId` TEXT, `stock` REAL NOT NULL, `donate` INTEGER NOT NULL, `barcode` TEXT, `standard` TEXT, `model` TEXT, `lackQty` REAL NOT NULL, `orderId` TEXT, `originalBillDetailId` TEXT, `selfCode` TEXT, `isQuantityShow` INTEGER NOT NULL)");
        // The child tables link by integer columns: SkuName, Sku, Unit and Price use productKey,
        // RecentBuyPrice uses unitKey, and RecentPrice uses priceKey. None of these links is
        // enforced by a constraint or a cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkuName` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productKey` INTEGER NOT NULL, `skuName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sku` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productKey` INTEGER NOT NULL, `quantity` REAL NOT NULL, `inputQty` REAL NOT NULL, `skuShow` TEXT, `stockShow` TEXT, `skuId` TEXT, `skuStockId` TEXT, `originalBillSkuDetailId` TEXT, `openableStock` REAL NOT NULL, `sku1` TEXT, `sku2` TEXT, `sku3` TEXT, `stock` REAL NOT NULL, `lackQty` REAL NOT NULL, `unitId` TEXT, `unitName` TEXT, `orderId` TEXT, `price` REAL NOT NULL, `itemIds` TEXT, `itemNames` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Unit` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productKey` INTEGER NOT NULL, `id` TEXT, `discount` REAL NOT NULL, `general` INTEGER NOT NULL, `name` TEXT, `price` REAL NOT NULL, `rate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `generalCustomerPrice` REAL NOT NULL, `importantCustomerPrice` REAL NOT NULL, `referRetailPrice` REAL NOT NULL, `weixinCustomerPrice` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentBuyPrice` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unitKey` INTEGER NOT NULL, `time` TEXT, `price` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Price` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productKey` INTEGER NOT NULL, `unitId` TEXT, `skuId` TEXT, `discount` REAL NOT NULL, `price` REAL NOT NULL, `costPrice` REAL NOT NULL, `general` INTEGER NOT NULL, `generalCustomerPrice` REAL NOT NULL, `importantCustomerPrice` REAL NOT NULL, `name` TEXT, `rate` REAL NOT NULL, `referRetailPrice` REAL NOT NULL, `type` INTEGER NOT NULL, `weixinCustomerPrice` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentPrice` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `priceKey` INTEGER NOT NULL, `time` TEXT, `price` REAL NOT NULL)");
        // Creates Room's own bookkeeping table and records the identity hash in it. This write
        // comes last, so the hash is present only once every table statement above has run.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4100c653d3894869736d45b18ad67ca8')");
      }

      // Drops all fifteen tables and then tells each registered callback about the destructive
      // migration. Any data in them is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Setting`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductIndex`");
        _db.execSQL("DROP TABLE IF EXISTS `BillBind`");
        _db.execSQL("DROP TABLE IF EXISTS `VelmeLio`");
        _db.execSQL("DROP TABLE IF EXISTS `RenveMex`");
        _db.execSQL("DROP TABLE IF EXISTS `Bill`");
        _db.execSQL("DROP TABLE IF EXISTS `Accounts`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `SkuName`");
        _db.execSQL("DROP TABLE IF EXISTS `Sku`");
        _db.execSQL("DROP TABLE IF EXISTS `Unit`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentBuyPrice`");
        _db.execSQL("DROP TABLE IF EXISTS `Price`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentPrice`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only passes creation on to the registered callbacks; the tables themselves are made in
      // createAllTables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Keeps the database handle and starts the invalidation tracker before any callback runs, so
      // a callback's queries already feed change tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears Room's FTS sync triggers before a migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Returns a passing result without reading the database, so this step never rejects an
      // existing schema.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4100c653d3894869736d45b18ad67ca8");
    // The caller's context and database name go into the configuration, and the factory held by
    // that configuration creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty because the schema has no shadow tables or views. The fifteen names passed
  // must match the tables created above, or changes to a missing name go unreported.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Setting","ProductIndex","BillBind","VelmeLio","RenveMex","Bill","Accounts","Product","SkuName","Sku","Unit","RecentBuyPrice","Price","RecentPrice");
  }

  // Deletes every row but keeps the tables. The calls run in a transaction so that all fifteen
  // deletes take effect together or none do.
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the deletes, checkpoint and vacuum block until
    // they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Setting`");
      _db.execSQL("DELETE FROM `ProductIndex`");
      _db.execSQL("DELETE FROM `BillBind`");
      _db.execSQL("DELETE FROM `VelmeLio`");
      _db.execSQL("DELETE FROM `RenveMex`");
      _db.execSQL("DELETE FROM `Bill`");
      _db.execSQL("DELETE FROM `Accounts`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `SkuName`");
      _db.execSQL("DELETE FROM `Sku`");
      _db.execSQL("DELETE FROM `Unit`");
      _db.execSQL("DELETE FROM `RecentBuyPrice`");
      _db.execSQL("DELETE FROM `Price`");
      _db.execSQL("DELETE FROM `RecentPrice`");
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally, so the deletes are rolled back when an exception skips
      // setTransactionSuccessful.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main file, and closes the returned
      // cursor at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the fast path reads the volatile field without a lock. Under the lock
  // the field is checked again, so two racing threads still get one shared ProductIndexDao_Impl.
  // The getters below follow the same pattern.
  @Override
  public ProductIndexDao productIndexDao() {
    if (_productIndexDao != null) {
      return _productIndexDao;
    } else {
      synchronized(this) {
        if(_productIndexDao == null) {
          _productIndexDao = new ProductIndexDao_Impl(this);
        }
        return _productIndexDao;
      }
    }
  }

  @Override
  public SettingDao settingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public BillBindDao billBindDao() {
    if (_billBindDao != null) {
      return _billBindDao;
    } else {
      synchronized(this) {
        if(_billBindDao == null) {
          _billBindDao = new BillBindDao_Impl(this);
        }
        return _billBindDao;
      }
    }
  }

  @Override
  public VelmeLioDao velmeLioDao() {
    if (_velmeLioDao != null) {
      return _velmeLioDao;
    } else {
      synchronized(this) {
        if(_velmeLioDao == null) {
          _velmeLioDao = new VelmeLioDao_Impl(this);
        }
        return _velmeLioDao;
      }
    }
  }

  @Override
  public RenveMexDao renveMexDao() {
    if (_renveMexDao != null) {
      return _renveMexDao;
    } else {
      synchronized(this) {
        if(_renveMexDao == null) {
          _renveMexDao = new RenveMexDao_Impl(this);
        }
        return _renveMexDao;
      }
    }
  }

  // Each getter hands out one instance per database object, so callers may keep the returned DAO
  // rather than fetch it on each use.
  @Override
  public BillDao billDao() {
    if (_billDao != null) {
      return _billDao;
    } else {
      synchronized(this) {
        if(_billDao == null) {
          _billDao = new BillDao_Impl(this);
        }
        return _billDao;
      }
    }
  }
}
