/*
 * Room queries over the app_config_values table, filtered by configuration type, name, owning ref
 * id or plugin code. Most filters come in several return forms: a plain blocking result, a
 * LiveData that emits again when the table changes, or an RxJava Single for one asynchronous read.
 * The two delete queries remove rows by type alone or by type and ref id, and return the number of
 * rows removed.
 */
package com.sf.appManager.ops.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ConfigDao extends BaseDao<ConfigMsgDto> {

    /**
     * Filters on the full primary key (config_name, ref_id, config_type), so at most one row
     * matches, and null comes back when none does.
     */
    @Query("select * from app_config_values where config_name=:config_name and config_type=:config_type and ref_id=:ref_id")
    ConfigMsgDto queryAppConfigValue(String config_name, String config_type, String ref_id);

    @Query("select * from app_config_values where config_name=:config_name and config_type=:config_type and ref_id=:ref_id")
    LiveData<ConfigMsgDto> queryLiveDataAppConfigValue(String config_name, String config_type, String ref_id);

    @Query("select * from app_config_values where config_type=:config_type and ref_id=:ref_id")
    List<ConfigMsgDto> queryAppConfigValues(String config_type, String ref_id);

    @Query("select * from app_config_values where config_type=:config_type and ref_id=:ref_id")
    Single<List<ConfigMsgDto>> querySingleDataAppConfigValues(String config_type, String ref_id);

    @Query("select * from app_config_values where config_type=:config_type and ref_id=:ref_id")
    LiveData<List<ConfigMsgDto>> queryLiveDataAppConfigValues(String config_type, String ref_id);

    /**
     * There is no config_type filter here, so several rows can share these three values and only
     * one of them is returned.
     */
    @Query("select * from app_config_values where plugin_code=:plugin_code and config_name=:config_name and  ref_id=:ref_id")
    ConfigMsgDto queryPluginConfigValue(String plugin_code, String config_name, String ref_id);

    /**
     * The parameter named config_name is bound to the config_type column, so this lists a plugin's
     * rows of one type.
     */
    @Query("select * from app_config_values where plugin_code=:plugin_code and config_type=:config_name")
    List<ConfigMsgDto> queryPluginValues(String plugin_code, String config_name);

    @Query("select * from app_config_values where plugin_code=:plugin_code and config_type=:config_name")
    Single<List<ConfigMsgDto>> querySingleDataPluginValues(String plugin_code, String config_name);

    @Query("select * from app_config_values where plugin_code=:plugin_code and ref_id=:ref_id and config_name=:config_name")
    LiveData<ConfigMsgDto> queryLiveDataPluginValue(String plugin_code, String config_name, String ref_id);

    /**
     * This one matches config_name against the config_name column, whereas queryPluginValues
     * matches its config_name parameter against config_type.
     */
    @Query("select * from app_config_values where plugin_code=:plugin_code and config_name=:config_name")
    LiveData<List<ConfigMsgDto>> queryLiveDataPluginValues(String plugin_code, String config_name);

    @Query("delete from app_config_values where ref_id=:ref_id and config_type=:config_type")
    int deleteItemByDispositionId(String ref_id, String config_type);

    /**
     * Removes every row of the given type, whatever its ref id or plugin code.
     */
    @Query("delete from app_config_values where config_type=:config_type")
    int clearTab(String config_type);

}
