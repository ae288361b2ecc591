/*
 * Declares the Room database whose single access point is the `RNStoreDao` returned by
 * `getRNStoreDao`.
 */
package com.elmelix.basestore.rnpackagestorge;

import androidx.room.RoomDatabase;

import com.elmelix.basestore.rnpackagestorge.dao.RNStoreDao;

/************************************************************************
 * 数据库
 ************************************************************************/
public abstract class RNStoreDataBase  extends RoomDatabase {

    public abstract RNStoreDao getRNStoreDao();

}
