/*
 * Declares the read queries on the react_package_info table, each returning all matching rows as a
 * list of RNDBInfoBean; the write methods come through BaseDao, typed to RNDBInfoBean.
 */
package com.elmelix.basestore.rnpackagestorge.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.elmelix.basestore.base.helper.BaseDao;
import com.elmelix.basestore.tables.RNDBInfoBean;

import java.util.List;

@Dao
public interface RNStoreDao extends BaseDao<RNDBInfoBean> {

    @Query("select * from react_package_info")
    List<RNDBInfoBean> queryAll();

    @Query("select * from react_package_info where rnName = :rnName")
    List<RNDBInfoBean> queryListByName(String rnName);

    @Query("select * from react_package_info where id = :id")
    List<RNDBInfoBean> queryListById(int id);
}
