/*
 * Implements `RNStoreDao` without touching any storage. Every query returns a new empty list,
 * `insertItem` returns 0, `insertItems` returns an empty array, and delete and update report 0
 * rows, whatever the arguments.
 */
package com.elmelix.basestore.rnpackagestorge;

import com.elmelix.basestore.rnpackagestorge.dao.RNStoreDao;
import com.elmelix.basestore.tables.RNDBInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is package-private, so only code in `rnpackagestorge` can create it.
 */
class RNStoreDaoImpl implements RNStoreDao {
    @Override
    public List<RNDBInfoBean> queryAll() {
        return new ArrayList<>();
    }

    @Override
    public List<RNDBInfoBean> queryListByName(String name) {
        return new ArrayList<>();
    }

    @Override
    public List<RNDBInfoBean> queryListById(int id) {
        return new ArrayList<>();
    }

    @Override
    public Long insertItem(RNDBInfoBean rnPackageInfo) {
        return 0L;
    }

    @Override
    public Long[] insertItems(List<RNDBInfoBean> rnPackageInfos) {
        return new Long[0];
    }

    @Override
    public int deleteItem(RNDBInfoBean rnPackageInfo) {
        return 0;
    }

    @Override
    public int updateItem(RNDBInfoBean rnPackageInfo) {
        return 0;
    }

    @Override
    public int updateItems(List<RNDBInfoBean> rnPackageInfos) {
        return 0;
    }
}
