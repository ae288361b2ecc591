/*
 * Common write operations for one entity type: single and batch insert, delete, single and batch
 * update.
 */
package com.elmelix.basestore.base.helper;

import java.util.List;

public interface BaseDao<T> {

    Long insertItem(T item);

    Long[] insertItems(List<T> items);

    int deleteItem(T item);

    int updateItem(T item);

    int updateItems(List<T> items);
}
