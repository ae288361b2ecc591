/*
 * Generic Room DAO contract that entity DAOs extend: the inserts return the generated row ids, and
 * the updates and delete return the number of rows affected.
 */
package com.sf.appManager.ops.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import java.util.List;

public interface BaseDao<T> {

    @Insert
    Long insertItem(T item);

    @Insert
    Long[] insertItems(List<T> items);

    @Update
    int updateItem(T item);

    @Update
    int updateItems(List<T> items);

    @Delete
    int deleteItem(T item);
}
