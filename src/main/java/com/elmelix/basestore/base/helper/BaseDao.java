package com.elmelix.basestore.base.helper;

import java.util.List;

/**
 * Common insert, delete and update operations for one entity type T.
 */
public interface BaseDao<T> {

    Long insertItem(T mDDANkey);

    Long[] insertItems(List<T> mDDANkeys);

    int deleteItem(T suModel);

    int updateItem(T mDDANkey);

    int updateItems(List<T> mDDANkeys);
}
