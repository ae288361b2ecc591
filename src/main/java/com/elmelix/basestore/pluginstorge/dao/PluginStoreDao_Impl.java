/*
 * Maps PluginDBInfoBean objects to and from rows of the extra_plugin_info table through a Room
 * database. The constructor builds three statement adapters on the shared database: insert, delete
 * by id and update by id. The insert and update adapters bind the bean's fourteen fields to
 * numbered SQL parameters. Each write method wraps one adapter call in a transaction and marks it
 * successful only after the call returns, so a thrown error rolls back everything that call wrote.
 * The two read methods run a select outside any transaction, copy each cursor row into a new bean
 * by column name, and close the cursor and release the pooled query in a finally block.
 */
package com.elmelix.basestore.pluginstorge.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elmelix.basestore.tables.PluginDBInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class PluginStoreDao_Impl implements PluginStoreDao {
  /**
   * Shared by every method here; the write methods open and close their transactions on it, and
   * the read methods query through it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement; the insert methods reuse it for every row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPluginDBInfoBean;

  /**
   * Deletes by primary key only, so only the bean's id matters to it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPluginDBInfoBean;

  /**
   * Rewrites every column of the row whose id equals the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPluginDBInfoBean;

  /**
   * The adapters only hold the database and their SQL text here; no statement runs until one of
   * the methods below is called.
   */
  public PluginStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPluginDBInfoBean = new EntityInsertionAdapter<PluginDBInfoBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean whose id is 0 is inserted with a NULL
        // id rather than 0, while an id of 7 is inserted as 7. OR ABORT makes a constraint
        // conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `extra_plugin_info`(`id`,`pluginName`,`titleName`,`pluginVersion`,`downloadUrl`,`md5`,`size`,`description`,`updateTime`,`jarSDcardPath`,`registerPlugin`,`classStartName`,`pluginStyle`,`categoryZhName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginDBInfoBean value) {
        // Parameter numbers are 1-based and must follow the column order in the INSERT text
        // exactly; reordering a column there without renumbering these binds would store values in
        // the wrong columns.
        stmt.bindLong(1, value.id);
        // Each nullable String is bound as SQL NULL when absent, because a null cannot be passed
        // to bindString.
        if (value.pluginName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pluginName);
        }
        if (value.titleName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.titleName);
        }
        // Numeric fields are bound with no null check, so they are always stored as numbers.
        stmt.bindLong(4, value.pluginVersion);
        if (value.downloadUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.downloadUrl);
        }
        if (value.md5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.md5);
        }
        if (value.size == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.size);
        }
        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }
        stmt.bindLong(9, value.updateTime);
        if (value.jarSDcardPath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.jarSDcardPath);
        }
        stmt.bindLong(11, value.registerPlugin);
        if (value.classStartName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.classStartName);
        }
        stmt.bindLong(13, value.pluginStyle);
        if (value.categoryZhName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.categoryZhName);
        }
      }
    };
    this.__deletionAdapterOfPluginDBInfoBean = new EntityDeletionOrUpdateAdapter<PluginDBInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so a bean whose id has no row deletes nothing and handle reports 0.
        return "DELETE FROM `extra_plugin_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginDBInfoBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfPluginDBInfoBean = new EntityDeletionOrUpdateAdapter<PluginDBInfoBean>(__db) {
      @Override
      public String createQuery() {
        // The statement has fifteen parameters: fourteen for SET and one more for the WHERE
        // clause. OR ABORT makes a constraint violation throw rather than skip the row.
        return "UPDATE OR ABORT `extra_plugin_info` SET `id` = ?,`pluginName` = ?,`titleName` = ?,`pluginVersion` = ?,`downloadUrl` = ?,`md5` = ?,`size` = ?,`description` = ?,`updateTime` = ?,`jarSDcardPath` = ?,`registerPlugin` = ?,`classStartName` = ?,`pluginStyle` = ?,`categoryZhName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginDBInfoBean value) {
        // Parameter 1 sets id to the bean's own id, which is also the WHERE value bound at 15, so
        // the key never changes and only the other thirteen columns take new values.
        stmt.bindLong(1, value.id);
        if (value.pluginName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pluginName);
        }
        if (value.titleName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.titleName);
        }
        stmt.bindLong(4, value.pluginVersion);
        if (value.downloadUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.downloadUrl);
        }
        if (value.md5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.md5);
        }
        if (value.size == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.size);
        }
        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }
        stmt.bindLong(9, value.updateTime);
        if (value.jarSDcardPath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.jarSDcardPath);
        }
        stmt.bindLong(11, value.registerPlugin);
        if (value.classStartName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.classStartName);
        }
        stmt.bindLong(13, value.pluginStyle);
        if (value.categoryZhName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.categoryZhName);
        }
        // Binds the WHERE id; if it is left out, the statement runs with parameter 15 unbound.
        stmt.bindLong(15, value.id);
      }
    };
  }

  /**
   * Returns the id of the new row as reported by insertAndReturnId, boxed into a Long.
   */
  @Override
  public Long insertItem(PluginDBInfoBean baseDBInfoBean) {
    __db.beginTransaction();
    try {
      // With OR ABORT, a conflict throws here and skips setTransactionSuccessful, so
      // endTransaction rolls back.
      long _result = __insertionAdapterOfPluginDBInfoBean.insertAndReturnId(baseDBInfoBean);
      // Must come after the insert and before endTransaction; without it, endTransaction discards
      // the insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally so the transaction is closed whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * All items are inserted inside one transaction, so an exception on any one of them rolls back
   * the ones inserted before it.
   */
  @Override
  public Long[] insertItems(List<PluginDBInfoBean> items) {
    __db.beginTransaction();
    try {
      // The returned array has one id per item, in the list's order.
      Long[] _result = __insertionAdapterOfPluginDBInfoBean.insertAndReturnIdsArrayBox(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were removed: 0 if no row had the bean's id, otherwise 1 for a unique
   * id.
   */
  @Override
  public int deleteItem(PluginDBInfoBean baseDBInfoBean) {
    __db.beginTransaction();
    try {
      int _result = __deletionAdapterOfPluginDBInfoBean.handle(baseDBInfoBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the bean's id.
   */
  @Override
  public int updateItem(PluginDBInfoBean baseDBInfoBean) {
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfPluginDBInfoBean.handle(baseDBInfoBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItems(List<PluginDBInfoBean> items) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item and returns the sum of rows changed; for
      // example, three items of which only two ids exist give 2.
      int _result = __updateAdapterOfPluginDBInfoBean.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row of the table in cursor order; an empty table yields an empty list, not null.
   */
  @Override
  public List<PluginDBInfoBean> queryAll() {
    final String _sql = "select * from extra_plugin_info";
    // The second argument is the number of bind parameters, which is 0 here because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row; a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPluginName = _cursor.getColumnIndexOrThrow("pluginName");
      final int _cursorIndexOfTitleName = _cursor.getColumnIndexOrThrow("titleName");
      final int _cursorIndexOfPluginVersion = _cursor.getColumnIndexOrThrow("pluginVersion");
      final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
      final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfJarSDcardPath = _cursor.getColumnIndexOrThrow("jarSDcardPath");
      final int _cursorIndexOfRegisterPlugin = _cursor.getColumnIndexOrThrow("registerPlugin");
      final int _cursorIndexOfClassStartName = _cursor.getColumnIndexOrThrow("classStartName");
      final int _cursorIndexOfPluginStyle = _cursor.getColumnIndexOrThrow("pluginStyle");
      final int _cursorIndexOfCategoryZhName = _cursor.getColumnIndexOrThrow("categoryZhName");
      // Presized to the row count so the list does not grow while rows are added.
      final List<PluginDBInfoBean> _result = new ArrayList<PluginDBInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginDBInfoBean _item;
        _item = new PluginDBInfoBean();
        // Each row becomes a new bean, so changing a returned bean leaves the table as it is until
        // updateItem is called with it.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.pluginName = _cursor.getString(_cursorIndexOfPluginName);
        _item.titleName = _cursor.getString(_cursorIndexOfTitleName);
        _item.pluginVersion = _cursor.getInt(_cursorIndexOfPluginVersion);
        _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.jarSDcardPath = _cursor.getString(_cursorIndexOfJarSDcardPath);
        _item.registerPlugin = _cursor.getInt(_cursorIndexOfRegisterPlugin);
        _item.classStartName = _cursor.getString(_cursorIndexOfClassStartName);
        _item.pluginStyle = _cursor.getInt(_cursorIndexOfPluginStyle);
        _item.categoryZhName = _cursor.getString(_cursorIndexOfCategoryZhName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees them even when reading a
      // row throws; the statement goes back to Room's shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose pluginName equals name exactly; the list is empty when none match.
   */
  @Override
  public List<PluginDBInfoBean> queryListByName(final String name) {
    final String _sql = "select * from extra_plugin_info where pluginName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and "pluginName = NULL" is never true in SQL, so a null name
    // returns an empty list even when rows have a NULL pluginName.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The query runs outside a transaction, as in queryAll.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPluginName = _cursor.getColumnIndexOrThrow("pluginName");
      final int _cursorIndexOfTitleName = _cursor.getColumnIndexOrThrow("titleName");
      final int _cursorIndexOfPluginVersion = _cursor.getColumnIndexOrThrow("pluginVersion");
      final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
      final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfJarSDcardPath = _cursor.getColumnIndexOrThrow("jarSDcardPath");
      final int _cursorIndexOfRegisterPlugin = _cursor.getColumnIndexOrThrow("registerPlugin");
      final int _cursorIndexOfClassStartName = _cursor.getColumnIndexOrThrow("classStartName");
      final int _cursorIndexOfPluginStyle = _cursor.getColumnIndexOrThrow("pluginStyle");
      final int _cursorIndexOfCategoryZhName = _cursor.getColumnIndexOrThrow("categoryZhName");
      // Row-to-bean mapping repeats queryAll's field by field; a column added to one must be added
      // to the other and to both binding adapters.
      final List<PluginDBInfoBean> _result = new ArrayList<PluginDBInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginDBInfoBean _item;
        _item = new PluginDBInfoBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.pluginName = _cursor.getString(_cursorIndexOfPluginName);
        _item.titleName = _cursor.getString(_cursorIndexOfTitleName);
        _item.pluginVersion = _cursor.getInt(_cursorIndexOfPluginVersion);
        _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.jarSDcardPath = _cursor.getString(_cursorIndexOfJarSDcardPath);
        _item.registerPlugin = _cursor.getInt(_cursorIndexOfRegisterPlugin);
        _item.classStartName = _cursor.getString(_cursorIndexOfClassStartName);
        _item.pluginStyle = _cursor.getInt(_cursorIndexOfPluginStyle);
        _item.categoryZhName = _cursor.getString(_cursorIndexOfCategoryZhName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
