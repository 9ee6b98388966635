/*
 * Implements the bill data-access methods over a Room database: one Bill header table with child
 * tables for accounts and products, and per-product tables for units, SKU names, SKUs, prices and
 * two kinds of recent price. Writes go through three kinds of holder built once in the
 * constructor: insertion adapters that run INSERT OR REPLACE, deletion adapters that match on
 * `key`, and reusable fixed DELETE or UPDATE statements. Each write runs in its own transaction.
 * Full-bill reads work in stages. They query Bill, collect the bill keys, then fill child lists
 * through private relationship fetchers that batch keys into IN queries and fetch their own
 * children before they build beans. The LiveData variants re-run the same read whenever any of the
 * nine tables behind a bill changes.
 */
package com.welbelor.jdxs.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.entity.bill.PriceEntity;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;
import com.welbelor.jdxs.database.entity.bill.RecentBuyPriceEntity;
import com.welbelor.jdxs.database.entity.bill.RecentPriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.entity.bill.SkuNameEntity;
import com.welbelor.jdxs.database.entity.bill.UnitEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO bound to one RoomDatabase. The constructor creates every statement holder but runs
 * no SQL. Public methods borrow those holders for each call. Readers that return a BillBean issue
 * several queries, one per table level. They wrap these in a transaction so that the header and
 * every child list come from the same database state. Readers that return a bare BillEntity need
 * only one query, so they skip the transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDao_Impl extends BillDao {
  // The database that every query and statement here runs against. It also supplies the
  // transactions around each call and the invalidation tracker that drives the LiveData readers.
  private final RoomDatabase __db;

  // Writes a whole Bill row with INSERT OR REPLACE. insert(BillEntity) uses it and returns the row
  // id that SQLite reports.
  private final EntityInsertionAdapter<BillEntity> __insertionAdapterOfBillEntity;

  // Writes Accounts rows. The single-entity insert returns a row id; the list insert writes all
  // rows in one transaction and returns nothing.
  private final EntityInsertionAdapter<AccountsEntity> __insertionAdapterOfAccountsEntity;

  // Writes a Product row with all of its columns. The per-product child rows (units, SKUs, SKU
  // names, prices) are written separately through their own adapters.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Writes one SkuName row linked to a product through productKey.
  private final EntityInsertionAdapter<SkuNameEntity> __insertionAdapterOfSkuNameEntity;

  // Writes one Sku row linked to a product through productKey.
  private final EntityInsertionAdapter<SkuEntity> __insertionAdapterOfSkuEntity;

  // Writes one Unit row linked to a product through productKey.
  private final EntityInsertionAdapter<UnitEntity> __insertionAdapterOfUnitEntity;

  // Writes one RecentBuyPrice row linked to a unit through unitKey.
  private final EntityInsertionAdapter<RecentBuyPriceEntity> __insertionAdapterOfRecentBuyPriceEntity;

  // Writes one Price row linked to a product through productKey.
  private final EntityInsertionAdapter<PriceEntity> __insertionAdapterOfPriceEntity;

  // Writes one RecentPrice row linked to a price through priceKey.
  private final EntityInsertionAdapter<RecentPriceEntity> __insertionAdapterOfRecentPriceEntity;

  // The deletion adapters bind only the entity's key. Every other field of the object passed in is
  // ignored when the row is matched, so a stale copy with the right key still deletes that row.
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  // Deletes a Bill row by its key. Rows in the child tables are not named by this statement.
  private final EntityDeletionOrUpdateAdapter<BillEntity> __deletionAdapterOfBillEntity;

  // Deletes a Sku row by its key.
  private final EntityDeletionOrUpdateAdapter<SkuEntity> __deletionAdapterOfSkuEntity;

  // Reusable compiled DELETE and UPDATE statements. Each method acquires its holder, binds the
  // arguments, executes inside a transaction and releases the holder in a finally block, so the
  // next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBills;

  // Deletes a Product row by key; the method takes the key instead of an entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductByKey;

  // Despite its name, this matches Accounts rows by billKey, so one call removes every account row
  // that belongs to a single bill.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountByKey;

  // Replaces the five customer-related Bill columns in one statement. They change together so that
  // the customer id, name and credit figures cannot disagree.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomer;

  // Replaces both warehouse id/name pairs of a Bill in one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWarehouse;

  // Writes the two text totals and the numeric amount of one Bill.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTotal;

  // Writes only the comment column of one Bill.
  private final SharedSQLiteStatement __preparedStmtOfUpdateComment;

  // Writes only the orderId column of one Bill.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderId;

  // Writes the six settlement columns of one Bill together, including the isCountBefore flag and
  // the clearing comment.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMoney;

  // Writes only the billNo column of one Bill.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBillNo;

  // Writes a Product's quantity, amount, display formula, unit and quantity-display flag in one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProductQuantity;

  // Writes a Product's price, discount and amount in one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProductPrice;

  // Targets the Sku table, not Product, and updates quantity by the Sku row's key.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProductSku;

  // Only builds statement holders; nothing is executed here. In each adapter, the column list in
  // createQuery and the bind indexes must stay in step: bind index n fills the nth listed column.
  // If one list is reordered without the other, values silently land in the wrong columns.
  public BillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bill insertion adapter with 34 columns. key goes through nullif, and the remaining 33 values
    // are bound as they stand.
    this.__insertionAdapterOfBillEntity = new EntityInsertionAdapter<BillEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a key of 0 as NULL and any other key as given: key 0 stores NULL,
        // key 42 stores 42. If key is the table's integer primary key, a NULL makes SQLite pick a
        // fresh key. OR REPLACE means a row clashing on a unique column is removed before the new
        // row goes in.
        return "INSERT OR REPLACE INTO `Bill` (`key`,`totalQuantity`,`totalMoney`,`isCountBefore`,`id`,`billId`,`billNo`,`billType`,`warehouseId`,`warehouseName`,`inputWarehouseId`,`inputWarehouseName`,`customerId`,`customerName`,`arrears`,`creditLimit`,`creditBalance`,`amount`,`change`,`clearingAmount`,`debtAmount`,`payableAmount`,`clearingComment`,`comment`,`orderId`,`billDate`,`deliveryWay`,`lackQty`,`carriage`,`phone`,`clearingStatus`,`payTradeNo`,`expressNo`,`expressCompanyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillEntity value) {
        // Bind indexes start at 1, as SQLite numbers parameters. Index 1 is the key, which nullif
        // in the query text converts.
        stmt.bindLong(1, value.getKey());
        // Nullable text fields are checked because bindString does not accept null. A null Java
        // field is bound as SQL NULL, and it reads back as null through getString.
        if (value.totalQuantity == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.totalQuantity);
        }
        if (value.totalMoney == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.totalMoney);
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        final int _tmp = value.isCountBefore() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getBillId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBillId());
        }
        if (value.getBillNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBillNo());
        }
        // billType is an int widened to long for binding; the readers get it back with getInt.
        stmt.bindLong(8, value.getBillType());
        if (value.getWarehouseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWarehouseId());
        }
        if (value.getWarehouseName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWarehouseName());
        }
        if (value.getInputWarehouseId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInputWarehouseId());
        }
        if (value.getInputWarehouseName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInputWarehouseName());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomerName());
        }
        // These money and credit figures are primitive doubles, so they are always bound and never
        // NULL. A bill with no amount stores 0.0, not NULL.
        stmt.bindDouble(15, value.getArrears());
        stmt.bindDouble(16, value.getCreditLimit());
        stmt.bindDouble(17, value.getCreditBalance());
        stmt.bindDouble(18, value.getAmount());
        stmt.bindDouble(19, value.getChange());
        stmt.bindDouble(20, value.getClearingAmount());
        stmt.bindDouble(21, value.getDebtAmount());
        stmt.bindDouble(22, value.getPayableAmount());
        if (value.getClearingComment() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getClearingComment());
        }
        if (value.getComment() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getComment());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOrderId());
        }
        if (value.getBillDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBillDate());
        }
        // deliveryWay is an int stored as an integer column.
        stmt.bindLong(27, value.getDeliveryWay());
        stmt.bindDouble(28, value.getLackQty());
        // carriage and phone are read from public fields rather than getters, but they are bound
        // the same way: NULL when null, text otherwise.
        if (value.carriage == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.carriage);
        }
        if (value.phone == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.phone);
        }
        // clearingStatus is a public int field and is always bound; the readers get it back with
        // getInt.
        stmt.bindLong(31, value.clearingStatus);
        if (value.payTradeNo == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.payTradeNo);
        }
        if (value.expressNo == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.expressNo);
        }
        if (value.expressCompanyCode == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.expressCompanyCode);
        }
      }
    };
    // Accounts insertion adapter. key goes through nullif as in Bill, and billKey ties the row to
    // its bill.
    this.__insertionAdapterOfAccountsEntity = new EntityInsertionAdapter<AccountsEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns. billKey is bound as given, so a billKey of 0 stays 0 and does not become
        // NULL.
        return "INSERT OR REPLACE INTO `Accounts` (`key`,`billKey`,`code`,`name`,`id`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountsEntity value) {
        stmt.bindLong(1, value.getKey());
        // billKey links the row to Bill.key. The relationship fetcher later groups Accounts rows
        // by this column.
        stmt.bindLong(2, value.getBillKey());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        // amount is a primitive double and is always bound.
        stmt.bindDouble(6, value.getAmount());
      }
    };
    // Product insertion adapter with 44 columns. Unlike the other adapters, the first column is
    // `index` and key is second.
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // `index` is bound as given. Only key (parameter 2) passes through nullif, so a product
        // with key 0 stores NULL there while index keeps its value.
        return "INSERT OR REPLACE INTO `Product` (`index`,`key`,`billKey`,`formulaShow`,`discountPrice`,`amount`,`id`,`unitId`,`unitName`,`unitRate`,`price`,`discount`,`quantity`,`inputQty`,`generalCustomerPrice`,`importantCustomerPrice`,`referRetailPrice`,`weixinCustomerPrice`,`batchNo`,`produceDate`,`validDate`,`produceAddress`,`customerId`,`customerName`,`batchJson`,`isSku`,`skuTitle`,`stockShow`,`comment`,`batch`,`imageUrl`,`name`,`openableStock`,`productId`,`stock`,`donate`,`barcode`,`standard`,`model`,`lackQty`,`orderId`,`originalBillDetailId`,`selfCode`,`isQuantityShow`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // The index field fills the first placeholder and the key fills the second; this follows
        // the column list above, not the order used in other tables.
        stmt.bindLong(1, value.index);
        stmt.bindLong(2, value.getKey());
        stmt.bindLong(3, value.getBillKey());
        if (value.formulaShow == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.formulaShow);
        }
        // discountPrice and amount are primitive doubles and are always bound.
        stmt.bindDouble(5, value.discountPrice);
        stmt.bindDouble(6, value.amount);
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.id);
        }
        if (value.unitId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.unitId);
        }
        if (value.unitName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.unitName);
        }
        // The numeric pricing and quantity fields are always bound, so a missing value is stored
        // as 0.0.
        stmt.bindDouble(10, value.unitRate);
        stmt.bindDouble(11, value.price);
        stmt.bindDouble(12, value.discount);
        stmt.bindDouble(13, value.quantity);
        stmt.bindDouble(14, value.inputQty);
        stmt.bindDouble(15, value.getGeneralCustomerPrice());
        stmt.bindDouble(16, value.getImportantCustomerPrice());
        stmt.bindDouble(17, value.getReferRetailPrice());
        stmt.bindDouble(18, value.getWeixinCustomerPrice());
        if (value.batchNo == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.batchNo);
        }
        if (value.produceDate == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.produceDate);
        }
        if (value.validDate == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.validDate);
        }
        if (value.produceAddress == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.produceAddress);
        }
        if (value.customerId == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.customerId);
        }
        if (value.customerName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.customerName);
        }
        if (value.batchJson == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.batchJson);
        }
        // isSku becomes 1 or 0.
        final int _tmp = value.isSku ? 1 : 0;
        stmt.bindLong(26, _tmp);
        if (value.skuTitle == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.skuTitle);
        }
        if (value.stockShow == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.stockShow);
        }
        if (value.comment == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.comment);
        }
        // The batch flag comes from isBatch() and fills the `batch` column.
        final int _tmp_1 = value.isBatch() ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
        if (value.getImageUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getImageUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getName());
        }
        // openableStock and stock are doubles and are always bound.
        stmt.bindDouble(33, value.getOpenableStock());
        if (value.getProductId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getProductId());
        }
        stmt.bindDouble(35, value.getStock());
        // The donate flag is stored in the `donate` column as 1 or 0.
        final int _tmp_2 = value.isDonate() ? 1 : 0;
        stmt.bindLong(36, _tmp_2);
        if (value.barcode == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.barcode);
        }
        if (value.standard == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.standard);
        }
        if (value.model == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.model);
        }
        stmt.bindDouble(40, value.lackQty);
        if (value.orderId == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.orderId);
        }
        if (value.originalBillDetailId == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.originalBillDetailId);
        }
        if (value.selfCode == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.selfCode);
        }
        // isQuantityShow, the last column, becomes 1 or 0. updateProductQuantity rewrites it
        // later.
        final int _tmp_3 = value.isQuantityShow ? 1 : 0;
        stmt.bindLong(44, _tmp_3);
      }
    };
    // SkuName insertion adapter: a key via nullif, the owning product's key and the name text.
    this.__insertionAdapterOfSkuNameEntity = new EntityInsertionAdapter<SkuNameEntity>(__db) {
      @Override
      public String createQuery() {
        // productKey is bound as given and links the row to Product.key.
        return "INSERT OR REPLACE INTO `SkuName` (`key`,`productKey`,`skuName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuNameEntity value) {
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getProductKey());
        if (value.getSkuName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkuName());
        }
      }
    };
    // Sku insertion adapter with 21 columns. key goes through nullif, and productKey links the row
    // to its product.
    this.__insertionAdapterOfSkuEntity = new EntityInsertionAdapter<SkuEntity>(__db) {
      @Override
      public String createQuery() {
        // The sku1..sku3 columns and itemIds/itemNames are plain text columns; they are stored as
        // given, with NULL when null.
        return "INSERT OR REPLACE INTO `Sku` (`key`,`productKey`,`quantity`,`inputQty`,`skuShow`,`stockShow`,`skuId`,`skuStockId`,`originalBillSkuDetailId`,`openableStock`,`sku1`,`sku2`,`sku3`,`stock`,`lackQty`,`unitId`,`unitName`,`orderId`,`price`,`itemIds`,`itemNames`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuEntity value) {
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getProductKey());
        // quantity and inputQty are always bound. updateProductSku later rewrites quantity alone.
        stmt.bindDouble(3, value.quantity);
        stmt.bindDouble(4, value.inputQty);
        if (value.skuShow == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.skuShow);
        }
        if (value.stockShow == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.stockShow);
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSkuId());
        }
        if (value.getSkuStockId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSkuStockId());
        }
        if (value.getOriginalBillSkuDetailId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOriginalBillSkuDetailId());
        }
        stmt.bindDouble(10, value.getOpenableStock());
        if (value.getSku1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSku1());
        }
        if (value.getSku2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSku2());
        }
        if (value.getSku3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSku3());
        }
        stmt.bindDouble(14, value.getStock());
        stmt.bindDouble(15, value.lackQty);
        if (value.unitId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.unitId);
        }
        if (value.unitName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.unitName);
        }
        if (value.orderId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.orderId);
        }
        stmt.bindDouble(19, value.price);
        if (value.itemIds == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.itemIds);
        }
        if (value.itemNames == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.itemNames);
        }
      }
    };
    // Unit insertion adapter with 13 columns, linked to a product through productKey.
    this.__insertionAdapterOfUnitEntity = new EntityInsertionAdapter<UnitEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Unit` (`key`,`productKey`,`id`,`discount`,`general`,`name`,`price`,`rate`,`type`,`generalCustomerPrice`,`importantCustomerPrice`,`referRetailPrice`,`weixinCustomerPrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitEntity value) {
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getProductKey());
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        stmt.bindDouble(4, value.getDiscount());
        // The general flag becomes 1 or 0.
        final int _tmp = value.isGeneral() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindDouble(7, value.getPrice());
        // rate and type are bound as integers. The Unit fetcher reads rate back with getInt, while
        // Price.rate goes through bindDouble and getDouble.
        stmt.bindLong(8, value.getRate());
        stmt.bindLong(9, value.getType());
        stmt.bindDouble(10, value.getGeneralCustomerPrice());
        stmt.bindDouble(11, value.getImportantCustomerPrice());
        stmt.bindDouble(12, value.getReferRetailPrice());
        stmt.bindDouble(13, value.getWeixinCustomerPrice());
      }
    };
    // RecentBuyPrice insertion adapter, linked to a Unit through unitKey.
    this.__insertionAdapterOfRecentBuyPriceEntity = new EntityInsertionAdapter<RecentBuyPriceEntity>(__db) {
      @Override
      public String createQuery() {
        // Four columns. time is text and price is a double.
        return "INSERT OR REPLACE INTO `RecentBuyPrice` (`key`,`unitKey`,`time`,`price`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentBuyPriceEntity value) {
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getUnitKey());
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        stmt.bindDouble(4, value.getPrice());
      }
    };
    // Price insertion adapter with 15 columns, linked to a product through productKey.
    this.__insertionAdapterOfPriceEntity = new EntityInsertionAdapter<PriceEntity>(__db) {
      @Override
      public String createQuery() {
        // unitId and skuId are text, which ties a price to a unit and SKU by id and not by local
        // key.
        return "INSERT OR REPLACE INTO `Price` (`key`,`productKey`,`unitId`,`skuId`,`discount`,`price`,`costPrice`,`general`,`generalCustomerPrice`,`importantCustomerPrice`,`name`,`rate`,`referRetailPrice`,`type`,`weixinCustomerPrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceEntity value) {
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getProductKey());
        if (value.getUnitId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitId());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSkuId());
        }
        stmt.bindDouble(5, value.getDiscount());
        stmt.bindDouble(6, value.getPrice());
        stmt.bindDouble(7, value.getCostPrice());
        // The general flag becomes 1 or 0.
        final int _tmp = value.isGeneral() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindDouble(9, value.getGeneralCustomerPrice());
        stmt.bindDouble(10, value.getImportantCustomerPrice());
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        // Price.rate is bound as a double, unlike Unit.rate.
        stmt.bindDouble(12, value.getRate());
        stmt.bindDouble(13, value.getReferRetailPrice());
        stmt.bindLong(14, value.getType());
        stmt.bindDouble(15, value.getWeixinCustomerPrice());
      }
    };
    // RecentPrice insertion adapter, linked to a Price row through priceKey.
    this.__insertionAdapterOfRecentPriceEntity = new EntityInsertionAdapter<RecentPriceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RecentPrice` (`key`,`priceKey`,`time`,`price`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentPriceEntity value) {
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getPriceKey());
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        stmt.bindDouble(4, value.getPrice());
      }
    };
    // Deletes a product by key. The query names only the Product table, so child rows are not
    // named here.
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches exactly one key; if no row has that key, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `Product` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        stmt.bindLong(1, value.getKey());
      }
    };
    // Bill deletion adapter, matched by key.
    this.__deletionAdapterOfBillEntity = new EntityDeletionOrUpdateAdapter<BillEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Bill` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillEntity value) {
        stmt.bindLong(1, value.getKey());
      }
    };
    // Sku deletion adapter, matched by key.
    this.__deletionAdapterOfSkuEntity = new EntityDeletionOrUpdateAdapter<SkuEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Sku` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuEntity value) {
        stmt.bindLong(1, value.getKey());
      }
    };
    // DELETE with no WHERE clause, so every Bill row goes in one statement.
    this.__preparedStmtOfDeleteBills = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Bill";
        return _query;
      }
    };
    // Product delete by a raw key value.
    this.__preparedStmtOfDeleteProductByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Product WHERE key = ? ";
        return _query;
      }
    };
    // Filters on billKey, not key: every account row of the given bill matches.
    this.__preparedStmtOfDeleteAccountByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Accounts WHERE billKey = ? ";
        return _query;
      }
    };
    // Six parameters: five SET values in the order listed, then the key.
    this.__preparedStmtOfUpdateCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Bill SET customerId = ?, customerName = ?, arrears = ?, creditLimit = ?, creditBalance = ? WHERE key = ?";
        return _query;
      }
    };
    // Five parameters: four warehouse values, then the key.
    this.__preparedStmtOfUpdateWarehouse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Bill SET warehouseId = ?, warehouseName = ?, inputWarehouseId = ?, inputWarehouseName = ? WHERE key = ?";
        return _query;
      }
    };
    // Four parameters: two text totals, the numeric amount, then the key.
    this.__preparedStmtOfUpdateTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Bill SET totalQuantity = ?, totalMoney = ?, amount = ? WHERE key = ?";
        return _query;
      }
    };
    // Two parameters: the comment, then the key.
    this.__preparedStmtOfUpdateComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Bill SET comment = ? WHERE key = ?";
        return _query;
      }
    };
    // Two parameters: the orderId, then the key.
    this.__preparedStmtOfUpdateOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Bill SET orderId = ? WHERE key = ?";
        return _query;
      }
    };
    // Seven parameters. The sixth is clearingComment and the seventh is the key; isCountBefore is
    // passed as 1 or 0.
    this.__preparedStmtOfUpdateMoney = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Bill SET change = ?, clearingAmount = ?, debtAmount = ?, payableAmount = ?, isCountBefore = ?, clearingComment = ? WHERE key = ?";
        return _query;
      }
    };
    // Two parameters: the billNo, then the key.
    this.__preparedStmtOfUpdateBillNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Bill SET billNo = ? WHERE key = ?";
        return _query;
      }
    };
    // Seven parameters ending with the Product key. isQuantityShow is passed as 1 or 0.
    this.__preparedStmtOfUpdateProductQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Product SET quantity = ?, amount = ?, formulaShow = ?, unitId = ?, unitName = ?, isQuantityShow = ? WHERE key = ?";
        return _query;
      }
    };
    // Four parameters: price, discount and amount, then the Product key.
    this.__preparedStmtOfUpdateProductPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Product SET price = ?, discount = ?, amount = ? WHERE key = ?";
        return _query;
      }
    };
    // Two parameters: the new quantity, then the Sku key.
    this.__preparedStmtOfUpdateProductSku = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sku SET quantity = ? WHERE key = ?";
        return _query;
      }
    };
  }

  // Fills the caller's lists with Accounts rows: each map key is a bill key, and its list receives
  // every Accounts row whose billKey equals it. The map's keys and list objects are left as they
  // are; only the lists grow. A key with no matching rows keeps the empty list it came with.
  private void __fetchRelationshipAccountsAscomWelbelorJdxsDatabaseEntityBillAccountsEntity(
      final LongSparseArray<ArrayList<AccountsEntity>> _map) {
    // With no keys there is nothing to match, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps how many ? parameters one statement may bind, so a larger key set is split into
    // chunks. The sub-maps hold the same list objects as the caller's map, so rows added by the
    // recursive calls land in the caller's lists. Example: with a cap of 999 and 2500 keys, the
    // calls carry 999, 999 and then 502 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AccountsEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AccountsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the map in ascending key order, so each chunk covers a contiguous
        // run of keys.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk reaches the cap, it is sent and a fresh sub-map is started; resetting the
        // counter keeps every chunk at or below the cap.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAccountsAscomWelbelorJdxsDatabaseEntityBillAccountsEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AccountsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. This is skipped when the key count is an exact multiple of the cap,
      // because the last full chunk was already sent inside the loop and the counter is back at 0.
      if (_tmpIndex > 0) {
        __fetchRelationshipAccountsAscomWelbelorJdxsDatabaseEntityBillAccountsEntity(_tmpInnerMap);
      }
      // The chunked calls have done all the work. Falling through would bind every key in one
      // statement over the cap.
      return;
    }
    // Builds SELECT ... WHERE billKey IN (...) with one placeholder per key. For three keys,
    // appendPlaceholders writes three comma-separated question marks.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `key`,`billKey`,`code`,`name`,`id`,`amount` FROM `Accounts` WHERE `billKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the key list, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's ascending order to positions 1..n, matching the placeholders
    // just written.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Passes false. This cursor is read once from start to end, unlike the Price, Product and Unit
    // fetchers, which pass true and rewind to walk their rows twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for an absent column. Without the parent-key column no row can
      // be routed to a list, so the method returns; the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "billKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each column is optional here. An absent column leaves that property at the value set by
      // AccountsEntity's no-argument constructor.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfBillKey = CursorUtil.getColumnIndex(_cursor, "billKey");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      while(_cursor.moveToNext()) {
        // Routes the row to its bill's list. A billKey that was not requested gives null, and the
        // row is skipped.
        final ArrayList<AccountsEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final AccountsEntity _item_1;
          _item_1 = new AccountsEntity();
          if (_cursorIndexOfKey != -1) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            _item_1.setKey(_tmpKey);
          }
          if (_cursorIndexOfBillKey != -1) {
            final long _tmpBillKey;
            _tmpBillKey = _cursor.getLong(_cursorIndexOfBillKey);
            _item_1.setBillKey(_tmpBillKey);
          }
          if (_cursorIndexOfCode != -1) {
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item_1.setCode(_tmpCode);
          }
          if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          if (_cursorIndexOfId != -1) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          if (_cursorIndexOfAmount != -1) {
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item_1.setAmount(_tmpAmount);
          }
          // Rows sharing a billKey accumulate in one list in cursor order. The query has no ORDER
          // BY, so that order is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally releases the cursor on the early return above and when a getter throws.
      _cursor.close();
    }
  }

  // Loads Price rows as PricesBean lists keyed by productKey, and attaches to each price its
  // RecentPrice rows. One cursor is walked twice. The first pass registers an empty recent-price
  // list for each price key, one nested fetch fills all of those lists, and the second pass builds
  // the beans and attaches the lists. Large key sets are chunked to the bind-parameter cap, as in
  // the Accounts fetcher.
  private void __fetchRelationshipPriceAscomWelbelorJdxsBeanBillProductPricesBean(
      final LongSparseArray<ArrayList<PricesBean>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The chunking matches the other fetchers. Each chunk also runs its own nested RecentPrice
    // load for the prices it finds.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PricesBean>> _tmpInnerMap = new LongSparseArray<ArrayList<PricesBean>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPriceAscomWelbelorJdxsBeanBillProductPricesBean(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PricesBean>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipPriceAscomWelbelorJdxsBeanBillProductPricesBean(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all 15 Price columns. They are then read by name, so the order of this list does not
    // affect the mapping.
    _stringBuilder.append("SELECT `key`,`productKey`,`unitId`,`skuId`,`discount`,`price`,`costPrice`,`general`,`generalCustomerPrice`,`importantCustomerPrice`,`name`,`rate`,`referRetailPrice`,`type`,`weixinCustomerPrice` FROM `Price` WHERE `productKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Passes true, as every fetcher does whose cursor is rewound with moveToPosition(-1) and
    // walked a second time.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndex(_cursor, "productKey");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndex(_cursor, "unitId");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndex(_cursor, "skuId");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndex(_cursor, "costPrice");
      final int _cursorIndexOfGeneral = CursorUtil.getColumnIndex(_cursor, "general");
      final int _cursorIndexOfGeneralCustomerPrice = CursorUtil.getColumnIndex(_cursor, "generalCustomerPrice");
      final int _cursorIndexOfImportantCustomerPrice = CursorUtil.getColumnIndex(_cursor, "importantCustomerPrice");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
      final int _cursorIndexOfReferRetailPrice = CursorUtil.getColumnIndex(_cursor, "referRetailPrice");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfWeixinCustomerPrice = CursorUtil.getColumnIndex(_cursor, "weixinCustomerPrice");
      // Keyed by Price.key, because a RecentPrice row points at its price through priceKey.
      final LongSparseArray<ArrayList<RecentPriceEntity>> _collectionRecentPrices = new LongSparseArray<ArrayList<RecentPriceEntity>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // This pass reads key with no -1 check, so the key column is required at this point even
        // though the bean pass below treats it as optional.
        _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        // A key seen twice reuses its list, so the nested query binds that key only once.
        ArrayList<RecentPriceEntity> _tmpRecentPricesCollection = _collectionRecentPrices.get(_tmpKey);
        if (_tmpRecentPricesCollection == null) {
          _tmpRecentPricesCollection = new ArrayList<RecentPriceEntity>();
          _collectionRecentPrices.put(_tmpKey, _tmpRecentPricesCollection);
        }
      }
      // Rewinds to before the first row so the next moveToNext loop starts again at row 0. Without
      // it, the second pass would find no rows.
      _cursor.moveToPosition(-1);
      // Runs while the Price cursor is still open and before any bean exists, so every
      // recent-price list is already full when it is attached.
      __fetchRelationshipRecentPriceAscomWelbelorJdxsDatabaseEntityBillRecentPriceEntity(_collectionRecentPrices);
      while(_cursor.moveToNext()) {
        // Rows whose productKey was not requested are skipped, as in the first pass.
        final ArrayList<PricesBean> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          ArrayList<RecentPriceEntity> _tmpRecentPrivesCollection = null;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
          // The list was registered in the first pass. The null fallback below guarantees a
          // non-null list field even so.
          _tmpRecentPrivesCollection = _collectionRecentPrices.get(_tmpKey_1);
          final PricesBean _item_1;
          if (_tmpRecentPrivesCollection == null) {
            _tmpRecentPrivesCollection = new ArrayList<RecentPriceEntity>();
          }
          // Each PricesBean property is set only when its column exists. An absent column leaves
          // the bean's default value.
          _item_1 = new PricesBean();
          if (_cursorIndexOfKey != -1) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
            _item_1.setKey(_tmpKey_2);
          }
          if (_cursorIndexOfProductKey != -1) {
            final long _tmpProductKey;
            _tmpProductKey = _cursor.getLong(_cursorIndexOfProductKey);
            _item_1.setProductKey(_tmpProductKey);
          }
          if (_cursorIndexOfUnitId != -1) {
            final String _tmpUnitId;
            _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            _item_1.setUnitId(_tmpUnitId);
          }
          if (_cursorIndexOfSkuId != -1) {
            final String _tmpSkuId;
            _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            _item_1.setSkuId(_tmpSkuId);
          }
          if (_cursorIndexOfDiscount != -1) {
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item_1.setDiscount(_tmpDiscount);
          }
          if (_cursorIndexOfPrice != -1) {
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.setPrice(_tmpPrice);
          }
          if (_cursorIndexOfCostPrice != -1) {
            final double _tmpCostPrice;
            _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            _item_1.setCostPrice(_tmpCostPrice);
          }
          // The flag is stored as an integer. Any nonzero value reads as true, so 1 gives true and
          // 0 gives false.
          if (_cursorIndexOfGeneral != -1) {
            final boolean _tmpGeneral;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGeneral);
            _tmpGeneral = _tmp != 0;
            _item_1.setGeneral(_tmpGeneral);
          }
          if (_cursorIndexOfGeneralCustomerPrice != -1) {
            final double _tmpGeneralCustomerPrice;
            _tmpGeneralCustomerPrice = _cursor.getDouble(_cursorIndexOfGeneralCustomerPrice);
            _item_1.setGeneralCustomerPrice(_tmpGeneralCustomerPrice);
          }
          if (_cursorIndexOfImportantCustomerPrice != -1) {
            final double _tmpImportantCustomerPrice;
            _tmpImportantCustomerPrice = _cursor.getDouble(_cursorIndexOfImportantCustomerPrice);
            _item_1.setImportantCustomerPrice(_tmpImportantCustomerPrice);
          }
          if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          // rate is read as a double here, matching the Price insertion adapter's bindDouble.
          if (_cursorIndexOfRate != -1) {
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            _item_1.setRate(_tmpRate);
          }
          if (_cursorIndexOfReferRetailPrice != -1) {
            final double _tmpReferRetailPrice;
            _tmpReferRetailPrice = _cursor.getDouble(_cursorIndexOfReferRetailPrice);
            _item_1.setReferRetailPrice(_tmpReferRetailPrice);
          }
          if (_cursorIndexOfType != -1) {
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
          }
          if (_cursorIndexOfWeixinCustomerPrice != -1) {
            final double _tmpWeixinCustomerPrice;
            _tmpWeixinCustomerPrice = _cursor.getDouble(_cursorIndexOfWeixinCustomerPrice);
            _item_1.setWeixinCustomerPrice(_tmpWeixinCustomerPrice);
          }
          // The same ArrayList object stays referenced by both the bean and the temporary map; the
          // map goes away when the method returns.
          _item_1.recentPrices = _tmpRecentPrivesCollection;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads Product rows as BillProduct lists keyed by billKey. For each product it then loads four
  // child sets keyed by that product's key: units (with their recent buy prices), SKU names, SKUs,
  // and prices (with their recent prices). In the first cursor pass it registers an empty list per
  // product key in four maps. Four nested fetches then fill those maps, and the second pass builds
  // the beans.
  private void __fetchRelationshipProductAscomWelbelorJdxsBeanBillProductBillProduct(
      final LongSparseArray<ArrayList<BillProduct>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The chunking matches the other fetchers. Each chunk runs its own four nested fetches for the
    // products it finds.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<BillProduct>> _tmpInnerMap = new LongSparseArray<ArrayList<BillProduct>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipProductAscomWelbelorJdxsBeanBillProductBillProduct(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<BillProduct>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipProductAscomWelbelorJdxsBeanBillProductBillProduct(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects 44 columns in an order that differs from the insertion adapter's. Values are then
    // looked up by name, so this order has no effect on the mapping.
    _stringBuilder.append("SELECT `index`,`formulaShow`,`discountPrice`,`amount`,`id`,`unitId`,`unitName`,`unitRate`,`price`,`discount`,`quantity`,`inputQty`,`batchNo`,`produceDate`,`validDate`,`produceAddress`,`customerId`,`customerName`,`batchJson`,`isSku`,`skuTitle`,`stockShow`,`comment`,`barcode`,`standard`,`model`,`lackQty`,`orderId`,`originalBillDetailId`,`selfCode`,`isQuantityShow`,`key`,`billKey`,`generalCustomerPrice`,`importantCustomerPrice`,`referRetailPrice`,`weixinCustomerPrice`,`batch`,`imageUrl`,`name`,`openableStock`,`productId`,`stock`,`donate` FROM `Product` WHERE `billKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Passes true because this cursor is rewound and walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without billKey a product cannot be routed to a bill, so no products are loaded at all.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "billKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Every index is optional. A property whose column is missing stays at its BillProduct
      // default.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "index");
      final int _cursorIndexOfFormulaShow = CursorUtil.getColumnIndex(_cursor, "formulaShow");
      final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndex(_cursor, "discountPrice");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndex(_cursor, "unitId");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndex(_cursor, "unitName");
      final int _cursorIndexOfUnitRate = CursorUtil.getColumnIndex(_cursor, "unitRate");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfInputQty = CursorUtil.getColumnIndex(_cursor, "inputQty");
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndex(_cursor, "batchNo");
      final int _cursorIndexOfProduceDate = CursorUtil.getColumnIndex(_cursor, "produceDate");
      final int _cursorIndexOfValidDate = CursorUtil.getColumnIndex(_cursor, "validDate");
      final int _cursorIndexOfProduceAddress = CursorUtil.getColumnIndex(_cursor, "produceAddress");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndex(_cursor, "customerId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndex(_cursor, "customerName");
      final int _cursorIndexOfBatchJson = CursorUtil.getColumnIndex(_cursor, "batchJson");
      final int _cursorIndexOfIsSku = CursorUtil.getColumnIndex(_cursor, "isSku");
      final int _cursorIndexOfSkuTitle = CursorUtil.getColumnIndex(_cursor, "skuTitle");
      final int _cursorIndexOfStockShow = CursorUtil.getColumnIndex(_cursor, "stockShow");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndex(_cursor, "barcode");
      final int _cursorIndexOfStandard = CursorUtil.getColumnIndex(_cursor, "standard");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndex(_cursor, "model");
      final int _cursorIndexOfLackQty = CursorUtil.getColumnIndex(_cursor, "lackQty");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderId");
      final int _cursorIndexOfOriginalBillDetailId = CursorUtil.getColumnIndex(_cursor, "originalBillDetailId");
      final int _cursorIndexOfSelfCode = CursorUtil.getColumnIndex(_cursor, "selfCode");
      final int _cursorIndexOfIsQuantityShow = CursorUtil.getColumnIndex(_cursor, "isQuantityShow");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfBillKey = CursorUtil.getColumnIndex(_cursor, "billKey");
      final int _cursorIndexOfGeneralCustomerPrice = CursorUtil.getColumnIndex(_cursor, "generalCustomerPrice");
      final int _cursorIndexOfImportantCustomerPrice = CursorUtil.getColumnIndex(_cursor, "importantCustomerPrice");
      final int _cursorIndexOfReferRetailPrice = CursorUtil.getColumnIndex(_cursor, "referRetailPrice");
      final int _cursorIndexOfWeixinCustomerPrice = CursorUtil.getColumnIndex(_cursor, "weixinCustomerPrice");
      final int _cursorIndexOfBatch = CursorUtil.getColumnIndex(_cursor, "batch");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfOpenableStock = CursorUtil.getColumnIndex(_cursor, "openableStock");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndex(_cursor, "stock");
      final int _cursorIndexOfDonate = CursorUtil.getColumnIndex(_cursor, "donate");
      // Four maps, all keyed by Product.key, because Unit, SkuName, Sku and Price rows each refer
      // to their product through productKey.
      final LongSparseArray<ArrayList<UnitsBean>> _collectionUnits = new LongSparseArray<ArrayList<UnitsBean>>();
      final LongSparseArray<ArrayList<SkuNameEntity>> _collectionSkuName = new LongSparseArray<ArrayList<SkuNameEntity>>();
      final LongSparseArray<ArrayList<SkuEntity>> _collectionSkus = new LongSparseArray<ArrayList<SkuEntity>>();
      final LongSparseArray<ArrayList<PricesBean>> _collectionPrices = new LongSparseArray<ArrayList<PricesBean>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // The same key is read four times, once per map, and each map gets its own empty list for
        // every product key.
        _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        ArrayList<UnitsBean> _tmpUnitsCollection = _collectionUnits.get(_tmpKey);
        if (_tmpUnitsCollection == null) {
          _tmpUnitsCollection = new ArrayList<UnitsBean>();
          _collectionUnits.put(_tmpKey, _tmpUnitsCollection);
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
        ArrayList<SkuNameEntity> _tmpSkuNameCollection = _collectionSkuName.get(_tmpKey_1);
        if (_tmpSkuNameCollection == null) {
          _tmpSkuNameCollection = new ArrayList<SkuNameEntity>();
          _collectionSkuName.put(_tmpKey_1, _tmpSkuNameCollection);
        }
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
        ArrayList<SkuEntity> _tmpSkusCollection = _collectionSkus.get(_tmpKey_2);
        if (_tmpSkusCollection == null) {
          _tmpSkusCollection = new ArrayList<SkuEntity>();
          _collectionSkus.put(_tmpKey_2, _tmpSkusCollection);
        }
        final long _tmpKey_3;
        _tmpKey_3 = _cursor.getLong(_cursorIndexOfKey);
        ArrayList<PricesBean> _tmpPricesCollection = _collectionPrices.get(_tmpKey_3);
        if (_tmpPricesCollection == null) {
          _tmpPricesCollection = new ArrayList<PricesBean>();
          _collectionPrices.put(_tmpKey_3, _tmpPricesCollection);
        }
      }
      // Rewinds before the nested fetches so that the bean-building loop can walk every product
      // row again.
      _cursor.moveToPosition(-1);
      // Each call runs its own query, or several if chunked. The unit and price fetchers each add
      // one more nested level, so one product load reads Unit, RecentBuyPrice, SkuName, Sku, Price
      // and RecentPrice.
      __fetchRelationshipUnitAscomWelbelorJdxsBeanBillProductUnitsBean(_collectionUnits);
      __fetchRelationshipSkuNameAscomWelbelorJdxsDatabaseEntityBillSkuNameEntity(_collectionSkuName);
      __fetchRelationshipSkuAscomWelbelorJdxsDatabaseEntityBillSkuEntity(_collectionSkus);
      __fetchRelationshipPriceAscomWelbelorJdxsBeanBillProductPricesBean(_collectionPrices);
      while(_cursor.moveToNext()) {
        // Products whose billKey was not requested are dropped at this point.
        final ArrayList<BillProduct> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          ArrayList<UnitsBean> _tmpUnitsCollection_1 = null;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfKey);
          // The first pass put a list for this key into each map. The fallbacks below make sure
          // the four bean fields are never null.
          _tmpUnitsCollection_1 = _collectionUnits.get(_tmpKey_4);
          if (_tmpUnitsCollection_1 == null) {
            _tmpUnitsCollection_1 = new ArrayList<UnitsBean>();
          }
          ArrayList<SkuNameEntity> _tmpSkuNameCollection_2 = null;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfKey);
          _tmpSkuNameCollection_2 = _collectionSkuName.get(_tmpKey_5);
          if (_tmpSkuNameCollection_2 == null) {
            _tmpSkuNameCollection_2 = new ArrayList<SkuNameEntity>();
          }
          ArrayList<SkuEntity> _tmpSkusCollection_2 = null;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfKey);
          _tmpSkusCollection_2 = _collectionSkus.get(_tmpKey_6);
          if (_tmpSkusCollection_2 == null) {
            _tmpSkusCollection_2 = new ArrayList<SkuEntity>();
          }
          ArrayList<PricesBean> _tmpPricesCollection_2 = null;
          final long _tmpKey_7;
          _tmpKey_7 = _cursor.getLong(_cursorIndexOfKey);
          _tmpPricesCollection_2 = _collectionPrices.get(_tmpKey_7);
          final BillProduct _item_1;
          if (_tmpPricesCollection_2 == null) {
            _tmpPricesCollection_2 = new ArrayList<PricesBean>();
          }
          _item_1 = new BillProduct();
          // Some properties are public fields and others are set through setters. Both copy the
          // column value unchanged.
          if (_cursorIndexOfIndex != -1) {
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item_1.index = _tmpIndex;
          }
          if (_cursorIndexOfFormulaShow != -1) {
            final String _tmpFormulaShow;
            _tmpFormulaShow = _cursor.getString(_cursorIndexOfFormulaShow);
            _item_1.formulaShow = _tmpFormulaShow;
          }
          if (_cursorIndexOfDiscountPrice != -1) {
            final double _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getDouble(_cursorIndexOfDiscountPrice);
            _item_1.discountPrice = _tmpDiscountPrice;
          }
          if (_cursorIndexOfAmount != -1) {
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item_1.amount = _tmpAmount;
          }
          if (_cursorIndexOfId != -1) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.id = _tmpId;
          }
          if (_cursorIndexOfUnitId != -1) {
            final String _tmpUnitId;
            _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            _item_1.unitId = _tmpUnitId;
          }
          if (_cursorIndexOfUnitName != -1) {
            final String _tmpUnitName;
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            _item_1.unitName = _tmpUnitName;
          }
          if (_cursorIndexOfUnitRate != -1) {
            final double _tmpUnitRate;
            _tmpUnitRate = _cursor.getDouble(_cursorIndexOfUnitRate);
            _item_1.unitRate = _tmpUnitRate;
          }
          if (_cursorIndexOfPrice != -1) {
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.price = _tmpPrice;
          }
          if (_cursorIndexOfDiscount != -1) {
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item_1.discount = _tmpDiscount;
          }
          if (_cursorIndexOfQuantity != -1) {
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            _item_1.quantity = _tmpQuantity;
          }
          if (_cursorIndexOfInputQty != -1) {
            final double _tmpInputQty;
            _tmpInputQty = _cursor.getDouble(_cursorIndexOfInputQty);
            _item_1.inputQty = _tmpInputQty;
          }
          if (_cursorIndexOfBatchNo != -1) {
            final String _tmpBatchNo;
            _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
            _item_1.batchNo = _tmpBatchNo;
          }
          if (_cursorIndexOfProduceDate != -1) {
            final String _tmpProduceDate;
            _tmpProduceDate = _cursor.getString(_cursorIndexOfProduceDate);
            _item_1.produceDate = _tmpProduceDate;
          }
          if (_cursorIndexOfValidDate != -1) {
            final String _tmpValidDate;
            _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
            _item_1.validDate = _tmpValidDate;
          }
          if (_cursorIndexOfProduceAddress != -1) {
            final String _tmpProduceAddress;
            _tmpProduceAddress = _cursor.getString(_cursorIndexOfProduceAddress);
            _item_1.produceAddress = _tmpProduceAddress;
          }
          if (_cursorIndexOfCustomerId != -1) {
            final String _tmpCustomerId;
            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            _item_1.customerId = _tmpCustomerId;
          }
          if (_cursorIndexOfCustomerName != -1) {
            final String _tmpCustomerName;
            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            _item_1.customerName = _tmpCustomerName;
          }
          if (_cursorIndexOfBatchJson != -1) {
            final String _tmpBatchJson;
            _tmpBatchJson = _cursor.getString(_cursorIndexOfBatchJson);
            _item_1.batchJson = _tmpBatchJson;
          }
          // isSku, batch, donate and isQuantityShow are all stored as integers; nonzero becomes
          // true.
          if (_cursorIndexOfIsSku != -1) {
            final boolean _tmpIsSku;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSku);
            _tmpIsSku = _tmp != 0;
            _item_1.isSku = _tmpIsSku;
          }
          if (_cursorIndexOfSkuTitle != -1) {
            final String _tmpSkuTitle;
            _tmpSkuTitle = _cursor.getString(_cursorIndexOfSkuTitle);
            _item_1.skuTitle = _tmpSkuTitle;
          }
          if (_cursorIndexOfStockShow != -1) {
            final String _tmpStockShow;
            _tmpStockShow = _cursor.getString(_cursorIndexOfStockShow);
            _item_1.stockShow = _tmpStockShow;
          }
          if (_cursorIndexOfComment != -1) {
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            _item_1.comment = _tmpComment;
          }
          if (_cursorIndexOfBarcode != -1) {
            final String _tmpBarcode;
            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            _item_1.barcode = _tmpBarcode;
          }
          if (_cursorIndexOfStandard != -1) {
            final String _tmpStandard;
            _tmpStandard = _cursor.getString(_cursorIndexOfStandard);
            _item_1.standard = _tmpStandard;
          }
          if (_cursorIndexOfModel != -1) {
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            _item_1.model = _tmpModel;
          }
          if (_cursorIndexOfLackQty != -1) {
            final double _tmpLackQty;
            _tmpLackQty = _cursor.getDouble(_cursorIndexOfLackQty);
            _item_1.lackQty = _tmpLackQty;
          }
          if (_cursorIndexOfOrderId != -1) {
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            _item_1.orderId = _tmpOrderId;
          }
          if (_cursorIndexOfOriginalBillDetailId != -1) {
            final String _tmpOriginalBillDetailId;
            _tmpOriginalBillDetailId = _cursor.getString(_cursorIndexOfOriginalBillDetailId);
            _item_1.originalBillDetailId = _tmpOriginalBillDetailId;
          }
          if (_cursorIndexOfSelfCode != -1) {
            final String _tmpSelfCode;
            _tmpSelfCode = _cursor.getString(_cursorIndexOfSelfCode);
            _item_1.selfCode = _tmpSelfCode;
          }
          if (_cursorIndexOfIsQuantityShow != -1) {
            final boolean _tmpIsQuantityShow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsQuantityShow);
            _tmpIsQuantityShow = _tmp_1 != 0;
            _item_1.isQuantityShow = _tmpIsQuantityShow;
          }
          // key is written into the bean here, after the four child lookups above already read it
          // from the same row.
          if (_cursorIndexOfKey != -1) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            _item_1.setKey(_tmpKey);
          }
          if (_cursorIndexOfBillKey != -1) {
            final long _tmpBillKey;
            _tmpBillKey = _cursor.getLong(_cursorIndexOfBillKey);
            _item_1.setBillKey(_tmpBillKey);
          }
          if (_cursorIndexOfGeneralCustomerPrice != -1) {
            final double _tmpGeneralCustomerPrice;
            _tmpGeneralCustomerPrice = _cursor.getDouble(_cursorIndexOfGeneralCustomerPrice);
            _item_1.setGeneralCustomerPrice(_tmpGeneralCustomerPrice);
          }
          if (_cursorIndexOfImportantCustomerPrice != -1) {
            final double _tmpImportantCustomerPrice;
            _tmpImportantCustomerPrice = _cursor.getDouble(_cursorIndexOfImportantCustomerPrice);
            _item_1.setImportantCustomerPrice(_tmpImportantCustomerPrice);
          }
          if (_cursorIndexOfReferRetailPrice != -1) {
            final double _tmpReferRetailPrice;
            _tmpReferRetailPrice = _cursor.getDouble(_cursorIndexOfReferRetailPrice);
            _item_1.setReferRetailPrice(_tmpReferRetailPrice);
          }
          if (_cursorIndexOfWeixinCustomerPrice != -1) {
            final double _tmpWeixinCustomerPrice;
            _tmpWeixinCustomerPrice = _cursor.getDouble(_cursorIndexOfWeixinCustomerPrice);
            _item_1.setWeixinCustomerPrice(_tmpWeixinCustomerPrice);
          }
          if (_cursorIndexOfBatch != -1) {
            final boolean _tmpBatch;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBatch);
            _tmpBatch = _tmp_2 != 0;
            _item_1.setBatch(_tmpBatch);
          }
          if (_cursorIndexOfImageUrl != -1) {
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item_1.setImageUrl(_tmpImageUrl);
          }
          if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          if (_cursorIndexOfOpenableStock != -1) {
            final double _tmpOpenableStock;
            _tmpOpenableStock = _cursor.getDouble(_cursorIndexOfOpenableStock);
            _item_1.setOpenableStock(_tmpOpenableStock);
          }
          if (_cursorIndexOfProductId != -1) {
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            _item_1.setProductId(_tmpProductId);
          }
          if (_cursorIndexOfStock != -1) {
            final double _tmpStock;
            _tmpStock = _cursor.getDouble(_cursorIndexOfStock);
            _item_1.setStock(_tmpStock);
          }
          if (_cursorIndexOfDonate != -1) {
            final boolean _tmpDonate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDonate);
            _tmpDonate = _tmp_3 != 0;
            _item_1.setDonate(_tmpDonate);
          }
          // Attaches the four lists gathered above. Each is non-null and may be empty when the
          // product has no rows of that kind.
          _item_1.units = _tmpUnitsCollection_1;
          _item_1.skuName = _tmpSkuNameCollection_2;
          _item_1.skus = _tmpSkusCollection_2;
          _item_1.prices = _tmpPricesCollection_2;
          // Appended in cursor order to its bill's product list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the caller's lists with RecentBuyPrice rows keyed by unitKey. This loader has no deeper
  // relation. The Unit fetcher calls it with one empty list per unit key.
  private void __fetchRelationshipRecentBuyPriceAscomWelbelorJdxsDatabaseEntityBillRecentBuyPriceEntity(
      final LongSparseArray<ArrayList<RecentBuyPriceEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The chunking matches the other fetchers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<RecentBuyPriceEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<RecentBuyPriceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRecentBuyPriceAscomWelbelorJdxsDatabaseEntityBillRecentBuyPriceEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RecentBuyPriceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipRecentBuyPriceAscomWelbelorJdxsDatabaseEntityBillRecentBuyPriceEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `key`,`unitKey`,`time`,`price` FROM `RecentBuyPrice` WHERE `unitKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Passes false because this cursor is read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without unitKey no row can be matched to a unit, so the method returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "unitKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfUnitKey = CursorUtil.getColumnIndex(_cursor, "unitKey");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      while(_cursor.moveToNext()) {
        final ArrayList<RecentBuyPriceEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RecentBuyPriceEntity _item_1;
          final String _tmpTime;
          // RecentBuyPriceEntity takes time and price through its constructor, so an absent column
          // needs a substitute value: null for time and 0 for price.
          if (_cursorIndexOfTime == -1) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
          }
          final double _tmpPrice;
          if (_cursorIndexOfPrice == -1) {
            _tmpPrice = 0;
          } else {
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          }
          // After construction, key and unitKey are set through setters, and only when their
          // columns exist.
          _item_1 = new RecentBuyPriceEntity(_tmpTime,_tmpPrice);
          if (_cursorIndexOfKey != -1) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            _item_1.setKey(_tmpKey);
          }
          if (_cursorIndexOfUnitKey != -1) {
            final long _tmpUnitKey;
            _tmpUnitKey = _cursor.getLong(_cursorIndexOfUnitKey);
            _item_1.setUnitKey(_tmpUnitKey);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the caller's lists with RecentPrice rows keyed by priceKey. The Price fetcher calls it
  // with one empty list per price key.
  private void __fetchRelationshipRecentPriceAscomWelbelorJdxsDatabaseEntityBillRecentPriceEntity(
      final LongSparseArray<ArrayList<RecentPriceEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The chunking matches the other fetchers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<RecentPriceEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<RecentPriceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRecentPriceAscomWelbelorJdxsDatabaseEntityBillRecentPriceEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RecentPriceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipRecentPriceAscomWelbelorJdxsDatabaseEntityBillRecentPriceEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `key`,`priceKey`,`time`,`price` FROM `RecentPrice` WHERE `priceKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without priceKey no row can be matched to a price, so the method returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "priceKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfPriceKey = CursorUtil.getColumnIndex(_cursor, "priceKey");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      while(_cursor.moveToNext()) {
        final ArrayList<RecentPriceEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RecentPriceEntity _item_1;
          final String _tmpTime;
          // As with recent buy prices, a missing time column becomes null and a missing price
          // column becomes 0, because both go to the constructor.
          if (_cursorIndexOfTime == -1) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
          }
          final double _tmpPrice;
          if (_cursorIndexOfPrice == -1) {
            _tmpPrice = 0;
          } else {
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          }
          _item_1 = new RecentPriceEntity(_tmpTime,_tmpPrice);
          if (_cursorIndexOfKey != -1) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            _item_1.setKey(_tmpKey);
          }
          if (_cursorIndexOfPriceKey != -1) {
            final long _tmpPriceKey;
            _tmpPriceKey = _cursor.getLong(_cursorIndexOfPriceKey);
            _item_1.setPriceKey(_tmpPriceKey);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the caller's lists with Sku rows keyed by productKey. It has no nested relation. The
  // Product fetcher calls it with one empty list per product key.
  private void __fetchRelationshipSkuAscomWelbelorJdxsDatabaseEntityBillSkuEntity(
      final LongSparseArray<ArrayList<SkuEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The chunking matches the other fetchers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<SkuEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<SkuEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSkuAscomWelbelorJdxsDatabaseEntityBillSkuEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SkuEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSkuAscomWelbelorJdxsDatabaseEntityBillSkuEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `key`,`productKey`,`quantity`,`inputQty`,`skuShow`,`stockShow`,`skuId`,`skuStockId`,`originalBillSkuDetailId`,`openableStock`,`sku1`,`sku2`,`sku3`,`stock`,`lackQty`,`unitId`,`unitName`,`orderId`,`price`,`itemIds`,`itemNames` FROM `Sku` WHERE `productKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Passes false because this cursor is read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without productKey no SKU can be matched to a product, so the method returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndex(_cursor, "productKey");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfInputQty = CursorUtil.getColumnIndex(_cursor, "inputQty");
      final int _cursorIndexOfSkuShow = CursorUtil.getColumnIndex(_cursor, "skuShow");
      final int _cursorIndexOfStockShow = CursorUtil.getColumnIndex(_cursor, "stockShow");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndex(_cursor, "skuId");
      final int _cursorIndexOfSkuStockId = CursorUtil.getColumnIndex(_cursor, "skuStockId");
      final int _cursorIndexOfOriginalBillSkuDetailId = CursorUtil.getColumnIndex(_cursor, "originalBillSkuDetailId");
      final int _cursorIndexOfOpenableStock = CursorUtil.getColumnIndex(_cursor, "openableStock");
      final int _cursorIndexOfSku1 = CursorUtil.getColumnIndex(_cursor, "sku1");
      final int _cursorIndexOfSku2 = CursorUtil.getColumnIndex(_cursor, "sku2");
      final int _cursorIndexOfSku3 = CursorUtil.getColumnIndex(_cursor, "sku3");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndex(_cursor, "stock");
      final int _cursorIndexOfLackQty = CursorUtil.getColumnIndex(_cursor, "lackQty");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndex(_cursor, "unitId");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndex(_cursor, "unitName");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfItemIds = CursorUtil.getColumnIndex(_cursor, "itemIds");
      final int _cursorIndexOfItemNames = CursorUtil.getColumnIndex(_cursor, "itemNames");
      while(_cursor.moveToNext()) {
        final ArrayList<SkuEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final SkuEntity _item_1;
          // Each SkuEntity property is set only when its column exists; otherwise it keeps the
          // value from the no-argument constructor.
          _item_1 = new SkuEntity();
          if (_cursorIndexOfKey != -1) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            _item_1.setKey(_tmpKey);
          }
          if (_cursorIndexOfProductKey != -1) {
            final long _tmpProductKey;
            _tmpProductKey = _cursor.getLong(_cursorIndexOfProductKey);
            _item_1.setProductKey(_tmpProductKey);
          }
          if (_cursorIndexOfQuantity != -1) {
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            _item_1.quantity = _tmpQuantity;
          }
          if (_cursorIndexOfInputQty != -1) {
            final double _tmpInputQty;
            _tmpInputQty = _cursor.getDouble(_cursorIndexOfInputQty);
            _item_1.inputQty = _tmpInputQty;
          }
          if (_cursorIndexOfSkuShow != -1) {
            final String _tmpSkuShow;
            _tmpSkuShow = _cursor.getString(_cursorIndexOfSkuShow);
            _item_1.skuShow = _tmpSkuShow;
          }
          if (_cursorIndexOfStockShow != -1) {
            final String _tmpStockShow;
            _tmpStockShow = _cursor.getString(_cursorIndexOfStockShow);
            _item_1.stockShow = _tmpStockShow;
          }
          if (_cursorIndexOfSkuId != -1) {
            final String _tmpSkuId;
            _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            _item_1.setSkuId(_tmpSkuId);
          }
          if (_cursorIndexOfSkuStockId != -1) {
            final String _tmpSkuStockId;
            _tmpSkuStockId = _cursor.getString(_cursorIndexOfSkuStockId);
            _item_1.setSkuStockId(_tmpSkuStockId);
          }
          if (_cursorIndexOfOriginalBillSkuDetailId != -1) {
            final String _tmpOriginalBillSkuDetailId;
            _tmpOriginalBillSkuDetailId = _cursor.getString(_cursorIndexOfOriginalBillSkuDetailId);
            _item_1.setOriginalBillSkuDetailId(_tmpOriginalBillSkuDetailId);
          }
          if (_cursorIndexOfOpenableStock != -1) {
            final double _tmpOpenableStock;
            _tmpOpenableStock = _cursor.getDouble(_cursorIndexOfOpenableStock);
            _item_1.setOpenableStock(_tmpOpenableStock);
          }
          if (_cursorIndexOfSku1 != -1) {
            final String _tmpSku1;
            _tmpSku1 = _cursor.getString(_cursorIndexOfSku1);
            _item_1.setSku1(_tmpSku1);
          }
          if (_cursorIndexOfSku2 != -1) {
            final String _tmpSku2;
            _tmpSku2 = _cursor.getString(_cursorIndexOfSku2);
            _item_1.setSku2(_tmpSku2);
          }
          if (_cursorIndexOfSku3 != -1) {
            final String _tmpSku3;
            _tmpSku3 = _cursor.getString(_cursorIndexOfSku3);
            _item_1.setSku3(_tmpSku3);
          }
          if (_cursorIndexOfStock != -1) {
            final double _tmpStock;
            _tmpStock = _cursor.getDouble(_cursorIndexOfStock);
            _item_1.setStock(_tmpStock);
          }
          if (_cursorIndexOfLackQty != -1) {
            final double _tmpLackQty;
            _tmpLackQty = _cursor.getDouble(_cursorIndexOfLackQty);
            _item_1.lackQty = _tmpLackQty;
          }
          if (_cursorIndexOfUnitId != -1) {
            final String _tmpUnitId;
            _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            _item_1.unitId = _tmpUnitId;
          }
          if (_cursorIndexOfUnitName != -1) {
            final String _tmpUnitName;
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            _item_1.unitName = _tmpUnitName;
          }
          if (_cursorIndexOfOrderId != -1) {
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            _item_1.orderId = _tmpOrderId;
          }
          if (_cursorIndexOfPrice != -1) {
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.price = _tmpPrice;
          }
          if (_cursorIndexOfItemIds != -1) {
            final String _tmpItemIds;
            _tmpItemIds = _cursor.getString(_cursorIndexOfItemIds);
            _item_1.itemIds = _tmpItemIds;
          }
          if (_cursorIndexOfItemNames != -1) {
            final String _tmpItemNames;
            _tmpItemNames = _cursor.getString(_cursorIndexOfItemNames);
            _item_1.itemNames = _tmpItemNames;
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the caller's lists with SkuName rows keyed by productKey. The Product fetcher calls it
  // alongside the Sku fetcher.
  private void __fetchRelationshipSkuNameAscomWelbelorJdxsDatabaseEntityBillSkuNameEntity(
      final LongSparseArray<ArrayList<SkuNameEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The chunking matches the other fetchers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<SkuNameEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<SkuNameEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSkuNameAscomWelbelorJdxsDatabaseEntityBillSkuNameEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SkuNameEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSkuNameAscomWelbelorJdxsDatabaseEntityBillSkuNameEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `key`,`productKey`,`skuName` FROM `SkuName` WHERE `productKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Passes false because this cursor is read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndex(_cursor, "productKey");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndex(_cursor, "skuName");
      while(_cursor.moveToNext()) {
        final ArrayList<SkuNameEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final SkuNameEntity _item_1;
          _item_1 = new SkuNameEntity();
          if (_cursorIndexOfKey != -1) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            _item_1.setKey(_tmpKey);
          }
          if (_cursorIndexOfProductKey != -1) {
            final long _tmpProductKey;
            _tmpProductKey = _cursor.getLong(_cursorIndexOfProductKey);
            _item_1.setProductKey(_tmpProductKey);
          }
          if (_cursorIndexOfSkuName != -1) {
            final String _tmpSkuName;
            _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
            _item_1.setSkuName(_tmpSkuName);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads Unit rows as UnitsBean lists keyed by productKey and attaches each unit's RecentBuyPrice
  // rows. It uses the same two-pass cursor walk as the Price fetcher.
  private void __fetchRelationshipUnitAscomWelbelorJdxsBeanBillProductUnitsBean(
      final LongSparseArray<ArrayList<UnitsBean>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The chunking matches the other fetchers. Each chunk runs its own nested RecentBuyPrice load.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<UnitsBean>> _tmpInnerMap = new LongSparseArray<ArrayList<UnitsBean>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUnitAscomWelbelorJdxsBeanBillProductUnitsBean(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<UnitsBean>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipUnitAscomWelbelorJdxsBeanBillProductUnitsBean(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `key`,`productKey`,`id`,`discount`,`general`,`name`,`price`,`rate`,`type`,`generalCustomerPrice`,`importantCustomerPrice`,`referRetailPrice`,`weixinCustomerPrice` FROM `Unit` WHERE `productKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Passes true because this cursor is rewound and walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndex(_cursor, "productKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfGeneral = CursorUtil.getColumnIndex(_cursor, "general");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfGeneralCustomerPrice = CursorUtil.getColumnIndex(_cursor, "generalCustomerPrice");
      final int _cursorIndexOfImportantCustomerPrice = CursorUtil.getColumnIndex(_cursor, "importantCustomerPrice");
      final int _cursorIndexOfReferRetailPrice = CursorUtil.getColumnIndex(_cursor, "referRetailPrice");
      final int _cursorIndexOfWeixinCustomerPrice = CursorUtil.getColumnIndex(_cursor, "weixinCustomerPrice");
      // Keyed by Unit.key, because a RecentBuyPrice row points at its unit through unitKey.
      final LongSparseArray<ArrayList<RecentBuyPriceEntity>> _collectionRecentBuyPrices = new LongSparseArray<ArrayList<RecentBuyPriceEntity>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // As in the Price fetcher, this pass reads key with no -1 check, so the key column is
        // required here.
        _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        ArrayList<RecentBuyPriceEntity> _tmpRecentBuyPricesCollection = _collectionRecentBuyPrices.get(_tmpKey);
        if (_tmpRecentBuyPricesCollection == null) {
          _tmpRecentBuyPricesCollection = new ArrayList<RecentBuyPriceEntity>();
          _collectionRecentBuyPrices.put(_tmpKey, _tmpRecentBuyPricesCollection);
        }
      }
      // Rewinds so the bean loop below starts again at the first unit row.
      _cursor.moveToPosition(-1);
      // Fills every unit's recent-buy-price list before any UnitsBean is built.
      __fetchRelationshipRecentBuyPriceAscomWelbelorJdxsDatabaseEntityBillRecentBuyPriceEntity(_collectionRecentBuyPrices);
      while(_cursor.moveToNext()) {
        final ArrayList<UnitsBean> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          ArrayList<RecentBuyPriceEntity> _tmpRecentPricesCollection = null;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
          _tmpRecentPricesCollection = _collectionRecentBuyPrices.get(_tmpKey_1);
          final UnitsBean _item_1;
          if (_tmpRecentPricesCollection == null) {
            _tmpRecentPricesCollection = new ArrayList<RecentBuyPriceEntity>();
          }
          _item_1 = new UnitsBean();
          if (_cursorIndexOfKey != -1) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
            _item_1.setKey(_tmpKey_2);
          }
          if (_cursorIndexOfProductKey != -1) {
            final long _tmpProductKey;
            _tmpProductKey = _cursor.getLong(_cursorIndexOfProductKey);
            _item_1.setProductKey(_tmpProductKey);
          }
          if (_cursorIndexOfId != -1) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          if (_cursorIndexOfDiscount != -1) {
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item_1.setDiscount(_tmpDiscount);
          }
          if (_cursorIndexOfGeneral != -1) {
            final boolean _tmpGeneral;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGeneral);
            _tmpGeneral = _tmp != 0;
            _item_1.setGeneral(_tmpGeneral);
          }
          if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          if (_cursorIndexOfPrice != -1) {
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.setPrice(_tmpPrice);
          }
          // rate is read as an int, matching the Unit insertion adapter's bindLong.
          if (_cursorIndexOfRate != -1) {
            final int _tmpRate;
            _tmpRate = _cursor.getInt(_cursorIndexOfRate);
            _item_1.setRate(_tmpRate);
          }
          if (_cursorIndexOfType != -1) {
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
          }
          if (_cursorIndexOfGeneralCustomerPrice != -1) {
            final double _tmpGeneralCustomerPrice;
            _tmpGeneralCustomerPrice = _cursor.getDouble(_cursorIndexOfGeneralCustomerPrice);
            _item_1.setGeneralCustomerPrice(_tmpGeneralCustomerPrice);
          }
          if (_cursorIndexOfImportantCustomerPrice != -1) {
            final double _tmpImportantCustomerPrice;
            _tmpImportantCustomerPrice = _cursor.getDouble(_cursorIndexOfImportantCustomerPrice);
            _item_1.setImportantCustomerPrice(_tmpImportantCustomerPrice);
          }
          if (_cursorIndexOfReferRetailPrice != -1) {
            final double _tmpReferRetailPrice;
            _tmpReferRetailPrice = _cursor.getDouble(_cursorIndexOfReferRetailPrice);
            _item_1.setReferRetailPrice(_tmpReferRetailPrice);
          }
          if (_cursorIndexOfWeixinCustomerPrice != -1) {
            final double _tmpWeixinCustomerPrice;
            _tmpWeixinCustomerPrice = _cursor.getDouble(_cursorIndexOfWeixinCustomerPrice);
            _item_1.setWeixinCustomerPrice(_tmpWeixinCustomerPrice);
          }
          // Attaches the list registered for this unit key, or an empty one.
          _item_1.recentBuyPrices = _tmpRecentPricesCollection;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Deletes every Accounts row whose billKey equals the argument. The statement filters on
  // billKey, not on the Accounts row's own key.
  @Override
  public void deleteAccountByKey(long billKey) {
    // Room's guard, run before any work, against being called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It is released in the finally block below whatever
    // happens, so it is never left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountByKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, billKey);
    // The argument is bound before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned on failure as well.
      __preparedStmtOfDeleteAccountByKey.release(_stmt);
    }
  }

  // Deletes the Bill row whose key equals bill.getKey(). If no row has that key, nothing changes.
  @Override
  public void deleteBill(BillEntity bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE once.
      __deletionAdapterOfBillEntity.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the Bill table with an unfiltered DELETE. The transaction makes the removal
  // all-or-nothing.
  @Override
  public void deleteBills() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBills.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBills.release(_stmt);
    }
  }

  // Deletes the Product row whose key equals product's key; its other fields play no part.
  @Override
  public void deleteProduct(ProductEntity product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductEntity.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Has the same effect as deleteProduct but takes the raw key. It matches Product.key, not
  // billKey.
  @Override
  public void deleteProductByKey(long productKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductByKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, productKey);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductByKey.release(_stmt);
    }
  }

  // Deletes each listed product by key inside one transaction. handleMultiple runs the DELETE once
  // per element, so a failure on any element rolls back all of them. An empty list deletes
  // nothing.
  @Override
  public void deleteProducts(List<ProductEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the Sku row whose key matches; its other fields are ignored.
  @Override
  public void deleteSku(SkuEntity sku) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSkuEntity.handle(sku);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every bill as a BillBean with its accounts and full product tree. The Bill rows are
  // read once to collect keys, the children are fetched in key batches, and the rows are read
  // again to build the beans. An empty table gives an empty list, never null.
  @Override
  public List<BillBean> getAllBill() {
    final String _sql = "SELECT * FROM Bill";
    // A pooled query object with no arguments. It is released in the inner finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction covers the Bill query and every nested child query, so the header rows and
    // child rows reflect the same database state.
    __db.beginTransaction();
    try {
      // Passes true because this cursor is walked twice, with a rewind between the passes.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Uses the OrThrow lookup. Unlike the relationship fetchers, a missing Bill column throws
        // instead of leaving a default.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
        final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMoney");
        final int _cursorIndexOfIsCountBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountBefore");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
        final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
        final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
        final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
        final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
        final int _cursorIndexOfInputWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseId");
        final int _cursorIndexOfInputWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseName");
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
        final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
        final int _cursorIndexOfArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "arrears");
        final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimit");
        final int _cursorIndexOfCreditBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "creditBalance");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
        final int _cursorIndexOfClearingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingAmount");
        final int _cursorIndexOfDebtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "debtAmount");
        final int _cursorIndexOfPayableAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payableAmount");
        final int _cursorIndexOfClearingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingComment");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
        final int _cursorIndexOfDeliveryWay = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWay");
        final int _cursorIndexOfLackQty = CursorUtil.getColumnIndexOrThrow(_cursor, "lackQty");
        final int _cursorIndexOfCarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "carriage");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfClearingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingStatus");
        final int _cursorIndexOfPayTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTradeNo");
        final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "expressNo");
        final int _cursorIndexOfExpressCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCompanyCode");
        // One map per relation, each holding one empty list per bill key; the fetchers fill these
        // lists in place.
        final LongSparseArray<ArrayList<AccountsEntity>> _collectionAccounts = new LongSparseArray<ArrayList<AccountsEntity>>();
        final LongSparseArray<ArrayList<BillProduct>> _collectionProducts = new LongSparseArray<ArrayList<BillProduct>>();
        // The first pass only registers keys; no beans are built yet.
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfKey);
          ArrayList<AccountsEntity> _tmpAccountsCollection = _collectionAccounts.get(_tmpKey);
          if (_tmpAccountsCollection == null) {
            _tmpAccountsCollection = new ArrayList<AccountsEntity>();
            _collectionAccounts.put(_tmpKey, _tmpAccountsCollection);
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
          ArrayList<BillProduct> _tmpProductsCollection = _collectionProducts.get(_tmpKey_1);
          if (_tmpProductsCollection == null) {
            _tmpProductsCollection = new ArrayList<BillProduct>();
            _collectionProducts.put(_tmpKey_1, _tmpProductsCollection);
          }
        }
        // Rewinds so the building loop below sees every Bill row again.
        _cursor.moveToPosition(-1);
        // Accounts are loaded first, then products. Each fills its own map, so the order does not
        // change the result.
        __fetchRelationshipAccountsAscomWelbelorJdxsDatabaseEntityBillAccountsEntity(_collectionAccounts);
        __fetchRelationshipProductAscomWelbelorJdxsBeanBillProductBillProduct(_collectionProducts);
        // Sized from the row count, because one BillBean is produced per Bill row.
        final List<BillBean> _result = new ArrayList<BillBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BillBean _item;
          ArrayList<AccountsEntity> _tmpAccountsCollection_1 = null;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
          _tmpAccountsCollection_1 = _collectionAccounts.get(_tmpKey_2);
          // Fallback only, since every key was registered in the first pass; it keeps the accounts
          // field non-null.
          if (_tmpAccountsCollection_1 == null) {
            _tmpAccountsCollection_1 = new ArrayList<AccountsEntity>();
          }
          ArrayList<BillProduct> _tmpProductsCollection_2 = null;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfKey);
          _tmpProductsCollection_2 = _collectionProducts.get(_tmpKey_3);
          if (_tmpProductsCollection_2 == null) {
            _tmpProductsCollection_2 = new ArrayList<BillProduct>();
          }
          // A new bean per row. Its columns are copied one by one; a NULL text column becomes null
          // and a NULL numeric column reads as 0.
          _item = new BillBean();
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfKey);
          _item.setKey(_tmpKey_4);
          final String _tmpTotalQuantity;
          _tmpTotalQuantity = _cursor.getString(_cursorIndexOfTotalQuantity);
          _item.totalQuantity = _tmpTotalQuantity;
          final String _tmpTotalMoney;
          _tmpTotalMoney = _cursor.getString(_cursorIndexOfTotalMoney);
          _item.totalMoney = _tmpTotalMoney;
          final boolean _tmpIsCountBefore;
          final int _tmp;
          // isCountBefore is stored as 0 or 1; any nonzero value becomes true.
          _tmp = _cursor.getInt(_cursorIndexOfIsCountBefore);
          _tmpIsCountBefore = _tmp != 0;
          _item.setCountBefore(_tmpIsCountBefore);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpBillId;
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
          _item.setBillId(_tmpBillId);
          final String _tmpBillNo;
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
          _item.setBillNo(_tmpBillNo);
          final int _tmpBillType;
          _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
          _item.setBillType(_tmpBillType);
          final String _tmpWarehouseId;
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
          _item.setWarehouseId(_tmpWarehouseId);
          final String _tmpWarehouseName;
          _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
          _item.setWarehouseName(_tmpWarehouseName);
          final String _tmpInputWarehouseId;
          _tmpInputWarehouseId = _cursor.getString(_cursorIndexOfInputWarehouseId);
          _item.setInputWarehouseId(_tmpInputWarehouseId);
          final String _tmpInputWarehouseName;
          _tmpInputWarehouseName = _cursor.getString(_cursorIndexOfInputWarehouseName);
          _item.setInputWarehouseName(_tmpInputWarehouseName);
          final String _tmpCustomerId;
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
          _item.setCustomerId(_tmpCustomerId);
          final String _tmpCustomerName;
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
          _item.setCustomerName(_tmpCustomerName);
          final double _tmpArrears;
          _tmpArrears = _cursor.getDouble(_cursorIndexOfArrears);
          _item.setArrears(_tmpArrears);
          final double _tmpCreditLimit;
          _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
          _item.setCreditLimit(_tmpCreditLimit);
          final double _tmpCreditBalance;
          _tmpCreditBalance = _cursor.getDouble(_cursorIndexOfCreditBalance);
          _item.setCreditBalance(_tmpCreditBalance);
          final double _tmpAmount;
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final double _tmpChange;
          _tmpChange = _cursor.getDouble(_cursorIndexOfChange);
          _item.setChange(_tmpChange);
          final double _tmpClearingAmount;
          _tmpClearingAmount = _cursor.getDouble(_cursorIndexOfClearingAmount);
          _item.setClearingAmount(_tmpClearingAmount);
          final double _tmpDebtAmount;
          _tmpDebtAmount = _cursor.getDouble(_cursorIndexOfDebtAmount);
          _item.setDebtAmount(_tmpDebtAmount);
          final double _tmpPayableAmount;
          _tmpPayableAmount = _cursor.getDouble(_cursorIndexOfPayableAmount);
          _item.setPayableAmount(_tmpPayableAmount);
          final String _tmpClearingComment;
          _tmpClearingComment = _cursor.getString(_cursorIndexOfClearingComment);
          _item.setClearingComment(_tmpClearingComment);
          final String _tmpComment;
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
          _item.setComment(_tmpComment);
          final String _tmpOrderId;
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
          _item.setOrderId(_tmpOrderId);
          final String _tmpBillDate;
          _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
          _item.setBillDate(_tmpBillDate);
          final int _tmpDeliveryWay;
          _tmpDeliveryWay = _cursor.getInt(_cursorIndexOfDeliveryWay);
          _item.setDeliveryWay(_tmpDeliveryWay);
          final double _tmpLackQty;
          _tmpLackQty = _cursor.getDouble(_cursorIndexOfLackQty);
          _item.setLackQty(_tmpLackQty);
          final String _tmpCarriage;
          _tmpCarriage = _cursor.getString(_cursorIndexOfCarriage);
          _item.carriage = _tmpCarriage;
          final String _tmpPhone;
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          _item.phone = _tmpPhone;
          final int _tmpClearingStatus;
          _tmpClearingStatus = _cursor.getInt(_cursorIndexOfClearingStatus);
          _item.clearingStatus = _tmpClearingStatus;
          final String _tmpPayTradeNo;
          _tmpPayTradeNo = _cursor.getString(_cursorIndexOfPayTradeNo);
          _item.payTradeNo = _tmpPayTradeNo;
          final String _tmpExpressNo;
          _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
          _item.expressNo = _tmpExpressNo;
          final String _tmpExpressCompanyCode;
          _tmpExpressCompanyCode = _cursor.getString(_cursorIndexOfExpressCompanyCode);
          _item.expressCompanyCode = _tmpExpressCompanyCode;
          // The bean takes the lists that the fetchers filled. After return, the bean is their
          // only holder.
          _item.accounts = _tmpAccountsCollection_1;
          _item.products = _tmpProductsCollection_2;
          _result.add(_item);
        }
        // Success is marked only after every row is built. A throw earlier skips this line, and
        // endTransaction closes without commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Gives the same result as getAllBill, delivered as LiveData. Nothing runs here. The callable
  // runs when the LiveData becomes active and again after any write to the watched tables.
  @Override
  public LiveData<List<BillBean>> getAllBillLiveData() {
    final String _sql = "SELECT * FROM Bill";
    // Acquired once and reused by every run of call(), so it is not released inside call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches all nine tables that feed a BillBean. A change to a single RecentPrice row therefore
    // reloads every bill.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Accounts","RecentBuyPrice","Unit","SkuName","Sku","RecentPrice","Price","Product","Bill"}, true, new Callable<List<BillBean>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BillBean> call() throws Exception {
        // Each run opens its own transaction so that one snapshot covers the Bill query and all
        // child queries.
        __db.beginTransaction();
        try {
          // Passes true because the cursor is walked twice, as in getAllBill.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
            final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMoney");
            final int _cursorIndexOfIsCountBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountBefore");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
            final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
            final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
            final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
            final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
            final int _cursorIndexOfInputWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseId");
            final int _cursorIndexOfInputWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseName");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "arrears");
            final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimit");
            final int _cursorIndexOfCreditBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "creditBalance");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
            final int _cursorIndexOfClearingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingAmount");
            final int _cursorIndexOfDebtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "debtAmount");
            final int _cursorIndexOfPayableAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payableAmount");
            final int _cursorIndexOfClearingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingComment");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
            final int _cursorIndexOfDeliveryWay = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWay");
            final int _cursorIndexOfLackQty = CursorUtil.getColumnIndexOrThrow(_cursor, "lackQty");
            final int _cursorIndexOfCarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "carriage");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfClearingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingStatus");
            final int _cursorIndexOfPayTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTradeNo");
            final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "expressNo");
            final int _cursorIndexOfExpressCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCompanyCode");
            final LongSparseArray<ArrayList<AccountsEntity>> _collectionAccounts = new LongSparseArray<ArrayList<AccountsEntity>>();
            final LongSparseArray<ArrayList<BillProduct>> _collectionProducts = new LongSparseArray<ArrayList<BillProduct>>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AccountsEntity> _tmpAccountsCollection = _collectionAccounts.get(_tmpKey);
              if (_tmpAccountsCollection == null) {
                _tmpAccountsCollection = new ArrayList<AccountsEntity>();
                _collectionAccounts.put(_tmpKey, _tmpAccountsCollection);
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<BillProduct> _tmpProductsCollection = _collectionProducts.get(_tmpKey_1);
              if (_tmpProductsCollection == null) {
                _tmpProductsCollection = new ArrayList<BillProduct>();
                _collectionProducts.put(_tmpKey_1, _tmpProductsCollection);
              }
            }
            // Rewinds before the child fetches so the bean loop starts from the first row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipAccountsAscomWelbelorJdxsDatabaseEntityBillAccountsEntity(_collectionAccounts);
            __fetchRelationshipProductAscomWelbelorJdxsBeanBillProductBillProduct(_collectionProducts);
            // One bean per Bill row; an empty table gives an empty list.
            final List<BillBean> _result = new ArrayList<BillBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BillBean _item;
              ArrayList<AccountsEntity> _tmpAccountsCollection_1 = null;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
              _tmpAccountsCollection_1 = _collectionAccounts.get(_tmpKey_2);
              if (_tmpAccountsCollection_1 == null) {
                _tmpAccountsCollection_1 = new ArrayList<AccountsEntity>();
              }
              ArrayList<BillProduct> _tmpProductsCollection_2 = null;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfKey);
              _tmpProductsCollection_2 = _collectionProducts.get(_tmpKey_3);
              if (_tmpProductsCollection_2 == null) {
                _tmpProductsCollection_2 = new ArrayList<BillProduct>();
              }
              _item = new BillBean();
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfKey);
              _item.setKey(_tmpKey_4);
              final String _tmpTotalQuantity;
              _tmpTotalQuantity = _cursor.getString(_cursorIndexOfTotalQuantity);
              _item.totalQuantity = _tmpTotalQuantity;
              final String _tmpTotalMoney;
              _tmpTotalMoney = _cursor.getString(_cursorIndexOfTotalMoney);
              _item.totalMoney = _tmpTotalMoney;
              final boolean _tmpIsCountBefore;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCountBefore);
              _tmpIsCountBefore = _tmp != 0;
              _item.setCountBefore(_tmpIsCountBefore);
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpBillId;
              _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
              _item.setBillId(_tmpBillId);
              final String _tmpBillNo;
              _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
              _item.setBillNo(_tmpBillNo);
              final int _tmpBillType;
              _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
              _item.setBillType(_tmpBillType);
              final String _tmpWarehouseId;
              _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
              _item.setWarehouseId(_tmpWarehouseId);
              final String _tmpWarehouseName;
              _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
              _item.setWarehouseName(_tmpWarehouseName);
              final String _tmpInputWarehouseId;
              _tmpInputWarehouseId = _cursor.getString(_cursorIndexOfInputWarehouseId);
              _item.setInputWarehouseId(_tmpInputWarehouseId);
              final String _tmpInputWarehouseName;
              _tmpInputWarehouseName = _cursor.getString(_cursorIndexOfInputWarehouseName);
              _item.setInputWarehouseName(_tmpInputWarehouseName);
              final String _tmpCustomerId;
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
              _item.setCustomerName(_tmpCustomerName);
              final double _tmpArrears;
              _tmpArrears = _cursor.getDouble(_cursorIndexOfArrears);
              _item.setArrears(_tmpArrears);
              final double _tmpCreditLimit;
              _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
              _item.setCreditLimit(_tmpCreditLimit);
              final double _tmpCreditBalance;
              _tmpCreditBalance = _cursor.getDouble(_cursorIndexOfCreditBalance);
              _item.setCreditBalance(_tmpCreditBalance);
              final double _tmpAmount;
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              final double _tmpChange;
              _tmpChange = _cursor.getDouble(_cursorIndexOfChange);
              _item.setChange(_tmpChange);
              final double _tmpClearingAmount;
              _tmpClearingAmount = _cursor.getDouble(_cursorIndexOfClearingAmount);
              _item.setClearingAmount(_tmpClearingAmount);
              final double _tmpDebtAmount;
              _tmpDebtAmount = _cursor.getDouble(_cursorIndexOfDebtAmount);
              _item.setDebtAmount(_tmpDebtAmount);
              final double _tmpPayableAmount;
              _tmpPayableAmount = _cursor.getDouble(_cursorIndexOfPayableAmount);
              _item.setPayableAmount(_tmpPayableAmount);
              final String _tmpClearingComment;
              _tmpClearingComment = _cursor.getString(_cursorIndexOfClearingComment);
              _item.setClearingComment(_tmpClearingComment);
              final String _tmpComment;
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
              _item.setComment(_tmpComment);
              final String _tmpOrderId;
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
              _item.setOrderId(_tmpOrderId);
              final String _tmpBillDate;
              _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
              _item.setBillDate(_tmpBillDate);
              final int _tmpDeliveryWay;
              _tmpDeliveryWay = _cursor.getInt(_cursorIndexOfDeliveryWay);
              _item.setDeliveryWay(_tmpDeliveryWay);
              final double _tmpLackQty;
              _tmpLackQty = _cursor.getDouble(_cursorIndexOfLackQty);
              _item.setLackQty(_tmpLackQty);
              final String _tmpCarriage;
              _tmpCarriage = _cursor.getString(_cursorIndexOfCarriage);
              _item.carriage = _tmpCarriage;
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              _item.phone = _tmpPhone;
              final int _tmpClearingStatus;
              _tmpClearingStatus = _cursor.getInt(_cursorIndexOfClearingStatus);
              _item.clearingStatus = _tmpClearingStatus;
              final String _tmpPayTradeNo;
              _tmpPayTradeNo = _cursor.getString(_cursorIndexOfPayTradeNo);
              _item.payTradeNo = _tmpPayTradeNo;
              final String _tmpExpressNo;
              _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
              _item.expressNo = _tmpExpressNo;
              final String _tmpExpressCompanyCode;
              _tmpExpressCompanyCode = _cursor.getString(_cursorIndexOfExpressCompanyCode);
              _item.expressCompanyCode = _tmpExpressCompanyCode;
              _item.accounts = _tmpAccountsCollection_1;
              _item.products = _tmpProductsCollection_2;
              _result.add(_item);
            }
            // Commits the read-only transaction after all beans are built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed. The statement must stay alive for the next
            // invalidation-driven run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns the first Bill row with its children, or null when the table is empty. With no ORDER
  // BY, which row comes first is left to SQLite.
  @Override
  public BillBean getBill() {
    // LIMIT 1 keeps the key maps to at most one entry, so the child fetchers bind at most one key.
    final String _sql = "SELECT * FROM Bill LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's suspending-transaction guard, as in the other methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
        final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMoney");
        final int _cursorIndexOfIsCountBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountBefore");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
        final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
        final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
        final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
        final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
        final int _cursorIndexOfInputWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseId");
        final int _cursorIndexOfInputWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseName");
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
        final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
        final int _cursorIndexOfArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "arrears");
        final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimit");
        final int _cursorIndexOfCreditBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "creditBalance");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
        final int _cursorIndexOfClearingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingAmount");
        final int _cursorIndexOfDebtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "debtAmount");
        final int _cursorIndexOfPayableAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payableAmount");
        final int _cursorIndexOfClearingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingComment");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
        final int _cursorIndexOfDeliveryWay = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWay");
        final int _cursorIndexOfLackQty = CursorUtil.getColumnIndexOrThrow(_cursor, "lackQty");
        final int _cursorIndexOfCarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "carriage");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfClearingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingStatus");
        final int _cursorIndexOfPayTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTradeNo");
        final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "expressNo");
        final int _cursorIndexOfExpressCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCompanyCode");
        final LongSparseArray<ArrayList<AccountsEntity>> _collectionAccounts = new LongSparseArray<ArrayList<AccountsEntity>>();
        final LongSparseArray<ArrayList<BillProduct>> _collectionProducts = new LongSparseArray<ArrayList<BillProduct>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfKey);
          ArrayList<AccountsEntity> _tmpAccountsCollection = _collectionAccounts.get(_tmpKey);
          if (_tmpAccountsCollection == null) {
            _tmpAccountsCollection = new ArrayList<AccountsEntity>();
            _collectionAccounts.put(_tmpKey, _tmpAccountsCollection);
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
          ArrayList<BillProduct> _tmpProductsCollection = _collectionProducts.get(_tmpKey_1);
          if (_tmpProductsCollection == null) {
            _tmpProductsCollection = new ArrayList<BillProduct>();
            _collectionProducts.put(_tmpKey_1, _tmpProductsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipAccountsAscomWelbelorJdxsDatabaseEntityBillAccountsEntity(_collectionAccounts);
        // Children are fetched before it is known whether a row exists. With zero rows the maps
        // are empty and both fetchers return at once.
        __fetchRelationshipProductAscomWelbelorJdxsBeanBillProductBillProduct(_collectionProducts);
        final BillBean _result;
        // moveToFirst also rewinds after the first pass. It is false only for an empty result,
        // which yields null.
        if(_cursor.moveToFirst()) {
          ArrayList<AccountsEntity> _tmpAccountsCollection_1 = null;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
          _tmpAccountsCollection_1 = _collectionAccounts.get(_tmpKey_2);
          if (_tmpAccountsCollection_1 == null) {
            _tmpAccountsCollection_1 = new ArrayList<AccountsEntity>();
          }
          ArrayList<BillProduct> _tmpProductsCollection_2 = null;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfKey);
          _tmpProductsCollection_2 = _collectionProducts.get(_tmpKey_3);
          if (_tmpProductsCollection_2 == null) {
            _tmpProductsCollection_2 = new ArrayList<BillProduct>();
          }
          _result = new BillBean();
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfKey);
          _result.setKey(_tmpKey_4);
          final String _tmpTotalQuantity;
          _tmpTotalQuantity = _cursor.getString(_cursorIndexOfTotalQuantity);
          _result.totalQuantity = _tmpTotalQuantity;
          final String _tmpTotalMoney;
          _tmpTotalMoney = _cursor.getString(_cursorIndexOfTotalMoney);
          _result.totalMoney = _tmpTotalMoney;
          final boolean _tmpIsCountBefore;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCountBefore);
          _tmpIsCountBefore = _tmp != 0;
          _result.setCountBefore(_tmpIsCountBefore);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _result.setId(_tmpId);
          final String _tmpBillId;
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
          _result.setBillId(_tmpBillId);
          final String _tmpBillNo;
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
          _result.setBillNo(_tmpBillNo);
          final int _tmpBillType;
          _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
          _result.setBillType(_tmpBillType);
          final String _tmpWarehouseId;
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
          _result.setWarehouseId(_tmpWarehouseId);
          final String _tmpWarehouseName;
          _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
          _result.setWarehouseName(_tmpWarehouseName);
          final String _tmpInputWarehouseId;
          _tmpInputWarehouseId = _cursor.getString(_cursorIndexOfInputWarehouseId);
          _result.setInputWarehouseId(_tmpInputWarehouseId);
          final String _tmpInputWarehouseName;
          _tmpInputWarehouseName = _cursor.getString(_cursorIndexOfInputWarehouseName);
          _result.setInputWarehouseName(_tmpInputWarehouseName);
          final String _tmpCustomerId;
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
          _result.setCustomerId(_tmpCustomerId);
          final String _tmpCustomerName;
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
          _result.setCustomerName(_tmpCustomerName);
          final double _tmpArrears;
          _tmpArrears = _cursor.getDouble(_cursorIndexOfArrears);
          _result.setArrears(_tmpArrears);
          final double _tmpCreditLimit;
          _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
          _result.setCreditLimit(_tmpCreditLimit);
          final double _tmpCreditBalance;
          _tmpCreditBalance = _cursor.getDouble(_cursorIndexOfCreditBalance);
          _result.setCreditBalance(_tmpCreditBalance);
          final double _tmpAmount;
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          _result.setAmount(_tmpAmount);
          final double _tmpChange;
          _tmpChange = _cursor.getDouble(_cursorIndexOfChange);
          _result.setChange(_tmpChange);
          final double _tmpClearingAmount;
          _tmpClearingAmount = _cursor.getDouble(_cursorIndexOfClearingAmount);
          _result.setClearingAmount(_tmpClearingAmount);
          final double _tmpDebtAmount;
          _tmpDebtAmount = _cursor.getDouble(_cursorIndexOfDebtAmount);
          _result.setDebtAmount(_tmpDebtAmount);
          final double _tmpPayableAmount;
          _tmpPayableAmount = _cursor.getDouble(_cursorIndexOfPayableAmount);
          _result.setPayableAmount(_tmpPayableAmount);
          final String _tmpClearingComment;
          _tmpClearingComment = _cursor.getString(_cursorIndexOfClearingComment);
          _result.setClearingComment(_tmpClearingComment);
          final String _tmpComment;
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
          _result.setComment(_tmpComment);
          final String _tmpOrderId;
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
          _result.setOrderId(_tmpOrderId);
          final String _tmpBillDate;
          _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
          _result.setBillDate(_tmpBillDate);
          final int _tmpDeliveryWay;
          _tmpDeliveryWay = _cursor.getInt(_cursorIndexOfDeliveryWay);
          _result.setDeliveryWay(_tmpDeliveryWay);
          final double _tmpLackQty;
          _tmpLackQty = _cursor.getDouble(_cursorIndexOfLackQty);
          _result.setLackQty(_tmpLackQty);
          final String _tmpCarriage;
          _tmpCarriage = _cursor.getString(_cursorIndexOfCarriage);
          _result.carriage = _tmpCarriage;
          final String _tmpPhone;
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          _result.phone = _tmpPhone;
          final int _tmpClearingStatus;
          _tmpClearingStatus = _cursor.getInt(_cursorIndexOfClearingStatus);
          _result.clearingStatus = _tmpClearingStatus;
          final String _tmpPayTradeNo;
          _tmpPayTradeNo = _cursor.getString(_cursorIndexOfPayTradeNo);
          _result.payTradeNo = _tmpPayTradeNo;
          final String _tmpExpressNo;
          _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
          _result.expressNo = _tmpExpressNo;
          final String _tmpExpressCompanyCode;
          _tmpExpressCompanyCode = _cursor.getString(_cursorIndexOfExpressCompanyCode);
          _result.expressCompanyCode = _tmpExpressCompanyCode;
          _result.accounts = _tmpAccountsCollection_1;
          _result.products = _tmpProductsCollection_2;
        } else {
          // An empty table returns null, not an empty bean.
          _result = null;
        }
        // Marked successful on both branches, so the empty case also ends cleanly.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reads only the Bill row for key, as a plain BillEntity without accounts or products. One query
  // suffices, so no transaction is opened. Returns null when no row has that key.
  @Override
  public BillEntity getBillHeader(long key) {
    final String _sql = "SELECT * FROM Bill WHERE key = ?";
    // One argument: the key bound to the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    // Passes false because the cursor is read at most once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The OrThrow lookups mean a missing Bill column throws here, before any row is read.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
      final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMoney");
      final int _cursorIndexOfIsCountBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountBefore");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
      final int _cursorIndexOfInputWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseId");
      final int _cursorIndexOfInputWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseName");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "arrears");
      final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimit");
      final int _cursorIndexOfCreditBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "creditBalance");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfClearingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingAmount");
      final int _cursorIndexOfDebtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "debtAmount");
      final int _cursorIndexOfPayableAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payableAmount");
      final int _cursorIndexOfClearingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingComment");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
      final int _cursorIndexOfDeliveryWay = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWay");
      final int _cursorIndexOfLackQty = CursorUtil.getColumnIndexOrThrow(_cursor, "lackQty");
      final int _cursorIndexOfCarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "carriage");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfClearingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingStatus");
      final int _cursorIndexOfPayTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTradeNo");
      final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "expressNo");
      final int _cursorIndexOfExpressCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCompanyCode");
      final BillEntity _result;
      // At most one row is read. A key shared by several rows would still return only the first.
      if(_cursor.moveToFirst()) {
        _result = new BillEntity();
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final String _tmpTotalQuantity;
        _tmpTotalQuantity = _cursor.getString(_cursorIndexOfTotalQuantity);
        _result.totalQuantity = _tmpTotalQuantity;
        final String _tmpTotalMoney;
        _tmpTotalMoney = _cursor.getString(_cursorIndexOfTotalMoney);
        _result.totalMoney = _tmpTotalMoney;
        final boolean _tmpIsCountBefore;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCountBefore);
        _tmpIsCountBefore = _tmp != 0;
        _result.setCountBefore(_tmpIsCountBefore);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpBillId;
        _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
        _result.setBillId(_tmpBillId);
        final String _tmpBillNo;
        _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        _result.setBillNo(_tmpBillNo);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _result.setBillType(_tmpBillType);
        final String _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
        _result.setWarehouseId(_tmpWarehouseId);
        final String _tmpWarehouseName;
        _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
        _result.setWarehouseName(_tmpWarehouseName);
        final String _tmpInputWarehouseId;
        _tmpInputWarehouseId = _cursor.getString(_cursorIndexOfInputWarehouseId);
        _result.setInputWarehouseId(_tmpInputWarehouseId);
        final String _tmpInputWarehouseName;
        _tmpInputWarehouseName = _cursor.getString(_cursorIndexOfInputWarehouseName);
        _result.setInputWarehouseName(_tmpInputWarehouseName);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _result.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomerName(_tmpCustomerName);
        final double _tmpArrears;
        _tmpArrears = _cursor.getDouble(_cursorIndexOfArrears);
        _result.setArrears(_tmpArrears);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _result.setCreditLimit(_tmpCreditLimit);
        final double _tmpCreditBalance;
        _tmpCreditBalance = _cursor.getDouble(_cursorIndexOfCreditBalance);
        _result.setCreditBalance(_tmpCreditBalance);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final double _tmpChange;
        _tmpChange = _cursor.getDouble(_cursorIndexOfChange);
        _result.setChange(_tmpChange);
        final double _tmpClearingAmount;
        _tmpClearingAmount = _cursor.getDouble(_cursorIndexOfClearingAmount);
        _result.setClearingAmount(_tmpClearingAmount);
        final double _tmpDebtAmount;
        _tmpDebtAmount = _cursor.getDouble(_cursorIndexOfDebtAmount);
        _result.setDebtAmount(_tmpDebtAmount);
        final double _tmpPayableAmount;
        _tmpPayableAmount = _cursor.getDouble(_cursorIndexOfPayableAmount);
        _result.setPayableAmount(_tmpPayableAmount);
        final String _tmpClearingComment;
        _tmpClearingComment = _cursor.getString(_cursorIndexOfClearingComment);
        _result.setClearingComment(_tmpClearingComment);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final String _tmpBillDate;
        _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
        _result.setBillDate(_tmpBillDate);
        final int _tmpDeliveryWay;
        _tmpDeliveryWay = _cursor.getInt(_cursorIndexOfDeliveryWay);
        _result.setDeliveryWay(_tmpDeliveryWay);
        final double _tmpLackQty;
        _tmpLackQty = _cursor.getDouble(_cursorIndexOfLackQty);
        _result.setLackQty(_tmpLackQty);
        final String _tmpCarriage;
        _tmpCarriage = _cursor.getString(_cursorIndexOfCarriage);
        _result.carriage = _tmpCarriage;
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.phone = _tmpPhone;
        final int _tmpClearingStatus;
        _tmpClearingStatus = _cursor.getInt(_cursorIndexOfClearingStatus);
        _result.clearingStatus = _tmpClearingStatus;
        final String _tmpPayTradeNo;
        _tmpPayTradeNo = _cursor.getString(_cursorIndexOfPayTradeNo);
        _result.payTradeNo = _tmpPayTradeNo;
        final String _tmpExpressNo;
        _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
        _result.expressNo = _tmpExpressNo;
        final String _tmpExpressCompanyCode;
        _tmpExpressCompanyCode = _cursor.getString(_cursorIndexOfExpressCompanyCode);
        _result.expressCompanyCode = _tmpExpressCompanyCode;
      } else {
        // No matching key gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here, after the cursor is closed, because this method does not
      // reuse it.
      _statement.release();
    }
  }

  // Gives the same result as getBill(), delivered as LiveData. It reloads the first bill and its
  // children whenever any of the nine watched tables changes, and emits null while the table is
  // empty.
  @Override
  public LiveData<BillBean> getBillLiveData() {
    final String _sql = "SELECT * FROM Bill LIMIT 1";
    // Acquired once and reused for every reload, like the statement in getAllBillLiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same nine tables as the list variant, so an edit to any child row of any bill
    // reruns this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Accounts","RecentBuyPrice","Unit","SkuName","Sku","RecentPrice","Price","Product","Bill"}, true, new Callable<BillBean>() {
      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, because each reload reuses the
        // statement.
        _statement.release();
      }

      @Override
      public BillBean call() throws Exception {
        // Each reload opens its own transaction for a consistent snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
            final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMoney");
            final int _cursorIndexOfIsCountBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountBefore");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
            final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
            final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
            final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
            final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
            final int _cursorIndexOfInputWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseId");
            final int _cursorIndexOfInputWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseName");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "arrears");
            final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimit");
            final int _cursorIndexOfCreditBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "creditBalance");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
            final int _cursorIndexOfClearingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingAmount");
            final int _cursorIndexOfDebtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "debtAmount");
            final int _cursorIndexOfPayableAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payableAmount");
            final int _cursorIndexOfClearingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingComment");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
            final int _cursorIndexOfDeliveryWay = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWay");
            final int _cursorIndexOfLackQty = CursorUtil.getColumnIndexOrThrow(_cursor, "lackQty");
            final int _cursorIndexOfCarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "carriage");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfClearingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingStatus");
            final int _cursorIndexOfPayTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTradeNo");
            final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "expressNo");
            final int _cursorIndexOfExpressCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCompanyCode");
            final LongSparseArray<ArrayList<AccountsEntity>> _collectionAccounts = new LongSparseArray<ArrayList<AccountsEntity>>();
            final LongSparseArray<ArrayList<BillProduct>> _collectionProducts = new LongSparseArray<ArrayList<BillProduct>>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AccountsEntity> _tmpAccountsCollection = _collectionAccounts.get(_tmpKey);
              if (_tmpAccountsCollection == null) {
                _tmpAccountsCollection = new ArrayList<AccountsEntity>();
                _collectionAccounts.put(_tmpKey, _tmpAccountsCollection);
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<BillProduct> _tmpProductsCollection = _collectionProducts.get(_tmpKey_1);
              if (_tmpProductsCollection == null) {
                _tmpProductsCollection = new ArrayList<BillProduct>();
                _collectionProducts.put(_tmpKey_1, _tmpProductsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipAccountsAscomWelbelorJdxsDatabaseEntityBillAccountsEntity(_collectionAccounts);
            __fetchRelationshipProductAscomWelbelorJdxsBeanBillProductBillProduct(_collectionProducts);
            final BillBean _result;
            // The same single-row build as getBill(): rewind with moveToFirst, or null when there
            // are no rows.
            if(_cursor.moveToFirst()) {
              ArrayList<AccountsEntity> _tmpAccountsCollection_1 = null;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
              _tmpAccountsCollection_1 = _collectionAccounts.get(_tmpKey_2);
              if (_tmpAccountsCollection_1 == null) {
                _tmpAccountsCollection_1 = new ArrayList<AccountsEntity>();
              }
              ArrayList<BillProduct> _tmpProductsCollection_2 = null;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfKey);
              _tmpProductsCollection_2 = _collectionProducts.get(_tmpKey_3);
              if (_tmpProductsCollection_2 == null) {
                _tmpProductsCollection_2 = new ArrayList<BillProduct>();
              }
              _result = new BillBean();
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfKey);
              _result.setKey(_tmpKey_4);
              final String _tmpTotalQuantity;
              _tmpTotalQuantity = _cursor.getString(_cursorIndexOfTotalQuantity);
              _result.totalQuantity = _tmpTotalQuantity;
              final String _tmpTotalMoney;
              _tmpTotalMoney = _cursor.getString(_cursorIndexOfTotalMoney);
              _result.totalMoney = _tmpTotalMoney;
              final boolean _tmpIsCountBefore;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCountBefore);
              _tmpIsCountBefore = _tmp != 0;
              _result.setCountBefore(_tmpIsCountBefore);
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _result.setId(_tmpId);
              final String _tmpBillId;
              _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
              _result.setBillId(_tmpBillId);
              final String _tmpBillNo;
              _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
              _result.setBillNo(_tmpBillNo);
              final int _tmpBillType;
              _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
              _result.setBillType(_tmpBillType);
              final String _tmpWarehouseId;
              _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
              _result.setWarehouseId(_tmpWarehouseId);
              final String _tmpWarehouseName;
              _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
              _result.setWarehouseName(_tmpWarehouseName);
              final String _tmpInputWarehouseId;
              _tmpInputWarehouseId = _cursor.getString(_cursorIndexOfInputWarehouseId);
              _result.setInputWarehouseId(_tmpInputWarehouseId);
              final String _tmpInputWarehouseName;
              _tmpInputWarehouseName = _cursor.getString(_cursorIndexOfInputWarehouseName);
              _result.setInputWarehouseName(_tmpInputWarehouseName);
              final String _tmpCustomerId;
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
              _result.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
              _result.setCustomerName(_tmpCustomerName);
              final double _tmpArrears;
              _tmpArrears = _cursor.getDouble(_cursorIndexOfArrears);
              _result.setArrears(_tmpArrears);
              final double _tmpCreditLimit;
              _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
              _result.setCreditLimit(_tmpCreditLimit);
              final double _tmpCreditBalance;
              _tmpCreditBalance = _cursor.getDouble(_cursorIndexOfCreditBalance);
              _result.setCreditBalance(_tmpCreditBalance);
              final double _tmpAmount;
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
              _result.setAmount(_tmpAmount);
              final double _tmpChange;
              _tmpChange = _cursor.getDouble(_cursorIndexOfChange);
              _result.setChange(_tmpChange);
              final double _tmpClearingAmount;
              _tmpClearingAmount = _cursor.getDouble(_cursorIndexOfClearingAmount);
              _result.setClearingAmount(_tmpClearingAmount);
              final double _tmpDebtAmount;
              _tmpDebtAmount = _cursor.getDouble(_cursorIndexOfDebtAmount);
              _result.setDebtAmount(_tmpDebtAmount);
              final double _tmpPayableAmount;
              _tmpPayableAmount = _cursor.getDouble(_cursorIndexOfPayableAmount);
              _result.setPayableAmount(_tmpPayableAmount);
              final String _tmpClearingComment;
              _tmpClearingComment = _cursor.getString(_cursorIndexOfClearingComment);
              _result.setClearingComment(_tmpClearingComment);
              final String _tmpComment;
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
              _result.setComment(_tmpComment);
              final String _tmpOrderId;
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
              _result.setOrderId(_tmpOrderId);
              final String _tmpBillDate;
              _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
              _result.setBillDate(_tmpBillDate);
              final int _tmpDeliveryWay;
              _tmpDeliveryWay = _cursor.getInt(_cursorIndexOfDeliveryWay);
              _result.setDeliveryWay(_tmpDeliveryWay);
              final double _tmpLackQty;
              _tmpLackQty = _cursor.getDouble(_cursorIndexOfLackQty);
              _result.setLackQty(_tmpLackQty);
              final String _tmpCarriage;
              _tmpCarriage = _cursor.getString(_cursorIndexOfCarriage);
              _result.carriage = _tmpCarriage;
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              _result.phone = _tmpPhone;
              final int _tmpClearingStatus;
              _tmpClearingStatus = _cursor.getInt(_cursorIndexOfClearingStatus);
              _result.clearingStatus = _tmpClearingStatus;
              final String _tmpPayTradeNo;
              _tmpPayTradeNo = _cursor.getString(_cursorIndexOfPayTradeNo);
              _result.payTradeNo = _tmpPayTradeNo;
              final String _tmpExpressNo;
              _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
              _result.expressNo = _tmpExpressNo;
              final String _tmpExpressCompanyCode;
              _tmpExpressCompanyCode = _cursor.getString(_cursorIndexOfExpressCompanyCode);
              _result.expressCompanyCode = _tmpExpressCompanyCode;
              _result.accounts = _tmpAccountsCollection_1;
              _result.products = _tmpProductsCollection_2;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed; the statement stays for later reloads.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Writes bill with INSERT OR REPLACE and returns the row id that SQLite reports. If key is the
  // table's integer primary key, a zero key lets SQLite choose one, and the returned id is that
  // new key. A nonzero key replaces the existing row with that key.
  @Override
  public long insert(BillEntity bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the insert once and returns the row id of the inserted row.
      long _result = __insertionAdapterOfBillEntity.insertAndReturnId(bill);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets billNo on the Bill with this key; a null billNo stores NULL. If the key is absent, no row
  // changes and no error is raised, because the row count from executeUpdateDelete is discarded.
  @Override
  public void updateBillNo(long key, String billNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBillNo.acquire();
    int _argIndex = 1;
    // bindString does not accept null, so a null argument is bound explicitly as NULL.
    if (billNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billNo);
    }
    // Parameter 2 is the WHERE key, matching the order of the placeholders in the UPDATE text.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBillNo.release(_stmt);
    }
  }

  // Sets comment on the Bill with this key. A null comment clears the column to NULL, and an
  // unknown key changes nothing.
  @Override
  public void updateComment(long key, String comment) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComment.acquire();
    int _argIndex = 1;
    if (comment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, comment);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateComment.release(_stmt);
    }
  }

  // Replaces the customer fields of one bill in a single UPDATE. Null id or name strings store
  // NULL; the three doubles are always written.
  @Override
  public void updateCustomer(long key, String customerId, String customerName, double arrears,
      double creditLimit, double creditBalance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomer.acquire();
    int _argIndex = 1;
    // Parameters 1 and 2 are nullable text and are bound as NULL when null.
    if (customerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customerId);
    }
    _argIndex = 2;
    if (customerName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customerName);
    }
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, arrears);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, creditLimit);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, creditBalance);
    _argIndex = 6;
    // The key comes last, at position 6, after the five SET values.
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCustomer.release(_stmt);
    }
  }

  // Writes one bill's settlement figures in one UPDATE: change, clearing, debt and payable
  // amounts, the isCountBefore flag and the clearing comment. All values are written together, so
  // a partial update cannot leave them mismatched.
  @Override
  public void updateMoney(long key, double change, double clearingAmount, double debtAmount,
      double payableAmount, boolean isCountBefore, String clearingComment) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMoney.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, change);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, clearingAmount);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, debtAmount);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, payableAmount);
    _argIndex = 5;
    final int _tmp;
    // The flag is stored as an integer: true gives 1 and false gives 0.
    _tmp = isCountBefore ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    // Only clearingComment can be null among the SET values; it is bound as NULL in that case.
    if (clearingComment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clearingComment);
    }
    _argIndex = 7;
    // The key is the seventh parameter, after the six SET values.
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMoney.release(_stmt);
    }
  }

  // Sets orderId on the Bill with this key; a null orderId stores NULL.
  @Override
  public void updateOrderId(long key, String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderId.acquire();
    int _argIndex = 1;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderId.release(_stmt);
    }
  }

  // Updates one Product row's price, discount and amount together. amount is stored as given and
  // is not recomputed from price and discount here.
  @Override
  public void updateProductPrice(long key, double price, double discount, double amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProductPrice.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, price);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, discount);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 4;
    // The Product key is the fourth parameter, after the three SET values.
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProductPrice.release(_stmt);
    }
  }

  // Updates one Product row's quantity, amount, formula text, unit and quantity-display flag in
  // one UPDATE. Null strings store NULL.
  @Override
  public void updateProductQuantity(long key, double quantity, double amount, String formulaShow,
      String unitId, String unitName, boolean isQuantityShow) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProductQuantity.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, quantity);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 3;
    if (formulaShow == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, formulaShow);
    }
    _argIndex = 4;
    if (unitId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, unitId);
    }
    _argIndex = 5;
    if (unitName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, unitName);
    }
    _argIndex = 6;
    final int _tmp;
    // The display flag is stored as an integer: true gives 1 and false gives 0.
    _tmp = isQuantityShow ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 7;
    // The Product key is the seventh parameter.
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProductQuantity.release(_stmt);
    }
  }

  // Writes quantity to the Sku row whose key matches. The target is the Sku table, not Product; an
  // unknown key changes nothing.
  @Override
  public void updateProductSku(long key, double quantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProductSku.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, quantity);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProductSku.release(_stmt);
    }
  }

  // Updates one bill's totals. totalQuantity and totalMoney are text columns, stored as given or
  // NULL, while amount is a double and is always written.
  @Override
  public void updateTotal(long key, String totalQuantity, String totalMoney, double amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotal.acquire();
    int _argIndex = 1;
    if (totalQuantity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, totalQuantity);
    }
    _argIndex = 2;
    if (totalMoney == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, totalMoney);
    }
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 4;
    // The key is the fourth parameter.
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTotal.release(_stmt);
    }
  }

  // Replaces both warehouse id/name pairs of one bill. Any null argument stores NULL in its
  // column.
  @Override
  public void updateWarehouse(long key, String warehouseId, String warehouseName,
      String inputWarehouseId, String inputWarehouseName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWarehouse.acquire();
    int _argIndex = 1;
    if (warehouseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, warehouseId);
    }
    _argIndex = 2;
    if (warehouseName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, warehouseName);
    }
    _argIndex = 3;
    // The input warehouse pair is bound as parameters 3 and 4, after the main warehouse pair.
    if (inputWarehouseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inputWarehouseId);
    }
    _argIndex = 4;
    if (inputWarehouseName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inputWarehouseName);
    }
    _argIndex = 5;
    // The key is the fifth parameter.
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWarehouse.release(_stmt);
    }
  }

  // Inserts or replaces one Accounts row and returns its row id. A zero key is written as NULL, as
  // the adapter query shows.
  @Override
  public long insert(AccountsEntity accounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAccountsEntity.insertAndReturnId(accounts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every row of the list in one transaction and returns nothing, so new keys are not
  // reported. A failure on any row rolls back the whole list; an empty list writes nothing.
  @Override
  public void insert(List<AccountsEntity> accountsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountsEntity.insert(accountsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one Product row and returns its row id. Its child rows are written through
  // the other insert overloads.
  @Override
  public long insert(ProductEntity product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductEntity.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one SkuName row and returns its row id.
  @Override
  public long insert(SkuNameEntity sku) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSkuNameEntity.insertAndReturnId(sku);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one Sku row and returns its row id.
  @Override
  public long insert(SkuEntity sku) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSkuEntity.insertAndReturnId(sku);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one Unit row and returns its row id. RecentBuyPrice rows refer to a unit
  // through unitKey.
  @Override
  public long insert(UnitEntity unit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUnitEntity.insertAndReturnId(unit);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one RecentBuyPrice row and returns its row id.
  @Override
  public long insert(RecentBuyPriceEntity recentPrice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecentBuyPriceEntity.insertAndReturnId(recentPrice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one Price row and returns its row id. RecentPrice rows refer to a price
  // through priceKey.
  @Override
  public long insert(PriceEntity price) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPriceEntity.insertAndReturnId(price);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one RecentPrice row and returns its row id.
  @Override
  public long insert(RecentPriceEntity recentPrice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecentPriceEntity.insertAndReturnId(recentPrice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Loads one bill by key with its accounts and product tree, or returns null when no row has that
  // key. It uses the same two-pass build as getAllBill, so the child fetchers bind only the keys
  // of the matched rows.
  @Override
  public BillBean getBill(long key) {
    final String _sql = "SELECT * FROM Bill WHERE key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key fills the single placeholder before the transaction opens.
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    // Opens a transaction so that the Bill row and all nested child queries see the same state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
        final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMoney");
        final int _cursorIndexOfIsCountBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountBefore");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
        final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
        final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
        final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
        final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
        final int _cursorIndexOfInputWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseId");
        final int _cursorIndexOfInputWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputWarehouseName");
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
        final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
        final int _cursorIndexOfArrears = CursorUtil.getColumnIndexOrThrow(_cursor, "arrears");
        final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimit");
        final int _cursorIndexOfCreditBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "creditBalance");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
        final int _cursorIndexOfClearingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingAmount");
        final int _cursorIndexOfDebtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "debtAmount");
        final int _cursorIndexOfPayableAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payableAmount");
        final int _cursorIndexOfClearingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingComment");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
        final int _cursorIndexOfDeliveryWay = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryWay");
        final int _cursorIndexOfLackQty = CursorUtil.getColumnIndexOrThrow(_cursor, "lackQty");
        final int _cursorIndexOfCarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "carriage");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfClearingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "clearingStatus");
        final int _cursorIndexOfPayTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payTradeNo");
        final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "expressNo");
        final int _cursorIndexOfExpressCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCompanyCode");
        final LongSparseArray<ArrayList<AccountsEntity>> _collectionAccounts = new LongSparseArray<ArrayList<AccountsEntity>>();
        final LongSparseArray<ArrayList<BillProduct>> _collectionProducts = new LongSparseArray<ArrayList<BillProduct>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfKey);
          ArrayList<AccountsEntity> _tmpAccountsCollection = _collectionAccounts.get(_tmpKey);
          if (_tmpAccountsCollection == null) {
            _tmpAccountsCollection = new ArrayList<AccountsEntity>();
            _collectionAccounts.put(_tmpKey, _tmpAccountsCollection);
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
          ArrayList<BillProduct> _tmpProductsCollection = _collectionProducts.get(_tmpKey_1);
          if (_tmpProductsCollection == null) {
            _tmpProductsCollection = new ArrayList<BillProduct>();
            _collectionProducts.put(_tmpKey_1, _tmpProductsCollection);
          }
        }
        // Rewinds so the following moveToFirst reads the matched row after the child fetches.
        _cursor.moveToPosition(-1);
        __fetchRelationshipAccountsAscomWelbelorJdxsDatabaseEntityBillAccountsEntity(_collectionAccounts);
        __fetchRelationshipProductAscomWelbelorJdxsBeanBillProductBillProduct(_collectionProducts);
        final BillBean _result;
        // False only when no Bill has this key, in which case null is returned.
        if(_cursor.moveToFirst()) {
          ArrayList<AccountsEntity> _tmpAccountsCollection_1 = null;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
          _tmpAccountsCollection_1 = _collectionAccounts.get(_tmpKey_2);
          if (_tmpAccountsCollection_1 == null) {
            _tmpAccountsCollection_1 = new ArrayList<AccountsEntity>();
          }
          ArrayList<BillProduct> _tmpProductsCollection_2 = null;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfKey);
          _tmpProductsCollection_2 = _collectionProducts.get(_tmpKey_3);
          if (_tmpProductsCollection_2 == null) {
            _tmpProductsCollection_2 = new ArrayList<BillProduct>();
          }
          _result = new BillBean();
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfKey);
          _result.setKey(_tmpKey_4);
          final String _tmpTotalQuantity;
          _tmpTotalQuantity = _cursor.getString(_cursorIndexOfTotalQuantity);
          _result.totalQuantity = _tmpTotalQuantity;
          final String _tmpTotalMoney;
          _tmpTotalMoney = _cursor.getString(_cursorIndexOfTotalMoney);
          _result.totalMoney = _tmpTotalMoney;
          final boolean _tmpIsCountBefore;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCountBefore);
          _tmpIsCountBefore = _tmp != 0;
          _result.setCountBefore(_tmpIsCountBefore);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _result.setId(_tmpId);
          final String _tmpBillId;
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
          _result.setBillId(_tmpBillId);
          final String _tmpBillNo;
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
          _result.setBillNo(_tmpBillNo);
          final int _tmpBillType;
          _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
          _result.setBillType(_tmpBillType);
          final String _tmpWarehouseId;
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
          _result.setWarehouseId(_tmpWarehouseId);
          final String _tmpWarehouseName;
          _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
          _result.setWarehouseName(_tmpWarehouseName);
          final String _tmpInputWarehouseId;
          _tmpInputWarehouseId = _cursor.getString(_cursorIndexOfInputWarehouseId);
          _result.setInputWarehouseId(_tmpInputWarehouseId);
          final String _tmpInputWarehouseName;
          _tmpInputWarehouseName = _cursor.getString(_cursorIndexOfInputWarehouseName);
          _result.setInputWarehouseName(_tmpInputWarehouseName);
          final String _tmpCustomerId;
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
          _result.setCustomerId(_tmpCustomerId);
          final String _tmpCustomerName;
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
          _result.setCustomerName(_tmpCustomerName);
          final double _tmpArrears;
          _tmpArrears = _cursor.getDouble(_cursorIndexOfArrears);
          _result.setArrears(_tmpArrears);
          final double _tmpCreditLimit;
          _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
          _result.setCreditLimit(_tmpCreditLimit);
          final double _tmpCreditBalance;
          _tmpCreditBalance = _cursor.getDouble(_cursorIndexOfCreditBalance);
          _result.setCreditBalance(_tmpCreditBalance);
          final double _tmpAmount;
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          _result.setAmount(_tmpAmount);
          final double _tmpChange;
          _tmpChange = _cursor.getDouble(_cursorIndexOfChange);
          _result.setChange(_tmpChange);
          final double _tmpClearingAmount;
          _tmpClearingAmount = _cursor.getDouble(_cursorIndexOfClearingAmount);
          _result.setClearingAmount(_tmpClearingAmount);
          final double _tmpDebtAmount;
          _tmpDebtAmount = _cursor.getDouble(_cursorIndexOfDebtAmount);
          _result.setDebtAmount(_tmpDebtAmount);
          final double _tmpPayableAmount;
          _tmpPayableAmount = _cursor.getDouble(_cursorIndexOfPayableAmount);
          _result.setPayableAmount(_tmpPayableAmount);
          final String _tmpClearingComment;
          _tmpClearingComment = _cursor.getString(_cursorIndexOfClearingComment);
          _result.setClearingComment(_tmpClearingComment);
          final String _tmpComment;
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
          _result.setComment(_tmpComment);
          final String _tmpOrderId;
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
          _result.setOrderId(_tmpOrderId);
          final String _tmpBillDate;
          _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
          _result.setBillDate(_tmpBillDate);
          final int _tmpDeliveryWay;
          _tmpDeliveryWay = _cursor.getInt(_cursorIndexOfDeliveryWay);
          _result.setDeliveryWay(_tmpDeliveryWay);
          final double _tmpLackQty;
          _tmpLackQty = _cursor.getDouble(_cursorIndexOfLackQty);
          _result.setLackQty(_tmpLackQty);
          final String _tmpCarriage;
          _tmpCarriage = _cursor.getString(_cursorIndexOfCarriage);
          _result.carriage = _tmpCarriage;
          final String _tmpPhone;
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          _result.phone = _tmpPhone;
          final int _tmpClearingStatus;
          _tmpClearingStatus = _cursor.getInt(_cursorIndexOfClearingStatus);
          _result.clearingStatus = _tmpClearingStatus;
          final String _tmpPayTradeNo;
          _tmpPayTradeNo = _cursor.getString(_cursorIndexOfPayTradeNo);
          _result.payTradeNo = _tmpPayTradeNo;
          final String _tmpExpressNo;
          _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
          _result.expressNo = _tmpExpressNo;
          final String _tmpExpressCompanyCode;
          _tmpExpressCompanyCode = _cursor.getString(_cursorIndexOfExpressCompanyCode);
          _result.expressCompanyCode = _tmpExpressCompanyCode;
          _result.accounts = _tmpAccountsCollection_1;
          _result.products = _tmpProductsCollection_2;
        } else {
          _result = null;
        }
        // Commits on both the found and the not-found branches.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
