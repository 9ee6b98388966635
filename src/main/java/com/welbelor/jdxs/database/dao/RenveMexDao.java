/*
 * Declares the Room queries over the RenveMex table, whose rows are keyed by user, employee,
 * printer ip, printer port and bill type. Rows with billType 0 are read only by loadPrintAddress.
 * loadPrintModel, loadPrintModelByBillType and deletePrintModel work only on rows for one
 * printer's ip and port. Both insert methods replace a row on conflict, so saving an entity with
 * an existing key overwrites it. deleteAll and selectAll act on the whole table without any
 * filter.
 */
package com.welbelor.jdxs.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welbelor.jdxs.database.entity.RenveMexEntity;

import java.util.List;

/**
 * In every filtered query, a row whose userId or empId is NULL matches any value passed in.
 * Passing null matches only such NULL rows, because userId = NULL is never true in SQL.
 */
@Dao
public interface RenveMexDao {
    /**
     * 插入单一的打印
     * */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RenveMexEntity printBean);

    /**
     * 插入多个打印
     * */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RenveMexEntity> list);

    /**
     * 验证登陆的打印的地址是否存在
     * */
    @Query("select * from RenveMex where (userId ISNULL or userId = :userId) and (empId ISNULL or empId = :empId)and (billType = 0) limit 0,1")
    RenveMexEntity loadPrintAddress(String userId,String empId);

    /**
     * 通过账套的 用户的 key， 打印机的 ip和端口 找到对应的 打印模板。
     * */
    @Query("SELECT * FROM RenveMex WHERE (userId ISNULL or userId = :userId) AND (empId ISNULL or empId = :empId) " +
            "AND printerIp = :ip AND printerPort = :port AND billType != 0 order by billType")
    List<RenveMexEntity> loadPrintModel(String userId,String empId,String ip,String port);

    /**
     * 通过账套的 用户的 key， 打印机的 ip和端口，单据类型 找到对应的 打印模板。
     * */
    @Query("SELECT * FROM RenveMex WHERE (userId ISNULL or userId = :userId) AND (empId ISNULL or empId = :empId) " +
            "AND printerIp = :ip AND printerPort = :port AND billType = :type limit 0,1")
    RenveMexEntity loadPrintModelByBillType(String userId,String empId,String ip,String port,int type);

    /**
     * 删除 云打印 的打印模板。
     * */
    @Query("DELETE FROM RenveMex WHERE (userId ISNULL or userId = :userId) AND (empId ISNULL or empId = :empId) " +
            "AND printerIp = :ip AND printerPort = :port AND billType = :type ")
    void deletePrintModel(String userId,String empId,String ip,String port,int type);

    /**
     * 查询 所有 的 RenveMex
     * */
    @Query("SELECT * FROM RenveMex")
    List<RenveMexEntity> selectAll();

    /**
     * Clears the whole RenveMex table.
     */
    @Query("DELETE FROM RenveMex")
    void deleteAll();

}
