/*
 * Room DAO for the ProductIndex table: it reads every row as a plain list or as LiveData, writes
 * lists with replace-on-conflict, clears the table, and checkExist counts all rows of the table.
 */
package com.welbelor.jdxs.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welbelor.jdxs.database.entity.ProductIndexEntity;

import java.util.List;

@Dao
public interface ProductIndexDao {
		@Query("select * from ProductIndex")
		List<ProductIndexEntity> getAll();

		@Query("select * from ProductIndex")
		LiveData<List<ProductIndexEntity>> getAllLiveData();

		@Query("DELETE FROM ProductIndex")
		void deleteAll();

		@Insert(onConflict = OnConflictStrategy.REPLACE)
		void insert(List<ProductIndexEntity> list);

		@Query("select count(1) from ProductIndex")
		int checkExist(String userId);

}
