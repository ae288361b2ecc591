/*
 * Room entity for one configuration entry in app_config_values. Its composite key of name, ref id
 * and type must be non-null. Alongside the key it carries the value, the plugin code, the employee
 * number, the creation time and a numeric business type.
 */
package com.sf.appManager.ops.db.dao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "app_config_values",primaryKeys = {"config_name","ref_id","config_type"})
public class ConfigMsgDto {

    @ColumnInfo(name = "id")
    public int opsid = 0;

    /**
     * 参数类型
     */
    @NonNull
    @ColumnInfo(name = "config_type")
    public String configType;

    /**
     * 参数名称
     */
    @NonNull
    @ColumnInfo(name = "config_name")
    public String configName;

    /**
     * 参数值
     */
    @ColumnInfo(name = "config_value")
    public String configValue;

    /**
     * 应用id
     */
    @NonNull
    @ColumnInfo(name = "ref_id")
    public String refId;

    /**
     * 业务类型
     */
    @ColumnInfo(name = "ref_type")
    public int refType;

    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    public long createTime;

    /**
     * 员工号
     */
    @ColumnInfo(name = "emp_id")
    public String empId;

    /**
     * 插件号
     */
    @ColumnInfo(name = "plugin_code")
    public String pluginCode;
}
