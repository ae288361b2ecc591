/*
 * Room database type for the config store; its one abstract accessor supplies the ConfigDao.
 */
package com.sf.appManager.ops.db;

import androidx.room.RoomDatabase;

import com.sf.appManager.ops.db.dao.ConfigDao;

public abstract class OpsConfigStoreDataBase extends RoomDatabase {

    public abstract ConfigDao getConfigDao();
}
