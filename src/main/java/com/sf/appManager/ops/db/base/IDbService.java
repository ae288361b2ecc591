package com.sf.appManager.ops.db.base;

import androidx.room.migration.Migration;

/**
 * 数据库的相关配置信息
 * <p>
 */
public interface IDbService {

    /**
     * 返回数据库的所有版本变更语句
     */
    Migration[] getMigrations();

    /**
     * 返回库名
     */
    String getDbName();
}
