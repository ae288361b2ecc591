/*
 * Data access for awsmtask_table rows mapped to AwsmTaskBean. It offers the BaseDao writes,
 * replace-on-conflict inserts and a full delete. It also counts the rows for one empNum whose
 * isProceed matches 2, either as observable LiveData or as a blocking call.
 */
package com.elmelix.basestore.microservice.dao;

import androidx.lifecycle.LiveData;

import com.elmelix.basestore.base.helper.BaseDao;
import com.elmelix.basestore.tables.AwsmTaskBean;

import java.util.List;

public interface AwsmTaskDao extends BaseDao<AwsmTaskBean> {

    /**插入操作，冲突时替换
     */
    Long[] updateOrInserts(List<AwsmTaskBean> mAwsmTaskBeans);

    /**插入操作，冲突时替换
     */
    long updateOrInsert(AwsmTaskBean mAwsmTaskBean);

    void deleteAll();

    /**
     * 查询未执行任务的数量
     */
    LiveData<Long> queryUnProceedAswmTaskCount(String empNum);

    /**
     * 查询未执行任务的数量
     */
    int queryUnProceedAswmTaskCountSync(String empNum);
}
