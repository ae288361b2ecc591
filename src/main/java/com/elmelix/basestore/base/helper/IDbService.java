/*
 * Supplies the database file name and the migrations that IDbHelper registers when it builds a
 * database.
 */
package com.elmelix.basestore.base.helper;

import androidx.room.migration.Migration;

public interface IDbService {

    /**
     * 获取DB名称
     */
    String getDbName();

    /**
     * 获取DB迁移升级脚本
     */
    Migration[] getMigrations();
}
