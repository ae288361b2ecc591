/*
 * Implements RNStoreDao over a RoomDatabase for the react_package_info table, mapping each
 * RNDBInfoBean field to one of eighteen columns. The constructor builds three statement adapters:
 * insert, delete by id, and update by id. Each binds a bean's fields to SQL placeholders. Each
 * write method wraps one adapter call in a transaction that is committed only if the call returns
 * normally. The three query methods share one shape: acquire a pooled statement, bind any
 * argument, read every cursor row into a new bean, then close the cursor and release the
 * statement. Column order in the SQL strings, bind positions and cursor reads must stay in step
 * with one another.
 */
package com.elmelix.basestore.rnpackagestorge.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elmelix.basestore.tables.RNDBInfoBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RNStoreDao_Impl implements RNStoreDao {
  // Database that every adapter and query runs against; it also supplies the begin, success and
  // end transaction calls used by the write methods.
  private final RoomDatabase __db;

  // Insert adapter shared by insertItem and insertItems; its statement aborts on a constraint
  // conflict.
  private final EntityInsertionAdapter __insertionAdapterOfRNDBInfoBean;

  // Delete adapter that identifies the row by the bean's id alone.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRNDBInfoBean;

  // Update adapter that rewrites every column of the row whose id equals the bean's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRNDBInfoBean;

  // Only builds the three write adapters against the given database; no SQL runs until a DAO
  // method is called.
  public RNStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRNDBInfoBean = new EntityInsertionAdapter<RNDBInfoBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a bean whose id is 0 is never stored
        // under the key 0. OR ABORT makes a conflict, such as an id already in the table, fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `react_package_info`(`id`,`rnName`,`titleName`,`rnVersion`,`downloadUrl`,`md5`,`size`,`forceUpgrade`,`description`,`entry`,`appRegistryName`,`icon`,`visiable`,`location`,`order`,`version`,`categoryZhName`,`silentInstall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RNDBInfoBean value) {
        // Placeholders are 1-based and follow the column list above: position 1 is id and position
        // 18 is silentInstall. Each String field that is null in the bean is bound as SQL NULL
        // instead of being passed to bindString.
        stmt.bindLong(1, value.id);
        if (value.rnName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.rnName);
        }
        if (value.titleName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.titleName);
        }
        if (value.rnVersion == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.rnVersion);
        }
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
        // forceUpgrade, visiable, location, order and silentInstall are bound straight through
        // bindLong with no null branch.
        stmt.bindLong(8, value.forceUpgrade);
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        if (value.entry == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.entry);
        }
        if (value.appRegistryName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.appRegistryName);
        }
        if (value.icon == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.icon);
        }
        stmt.bindLong(13, value.visiable);
        stmt.bindLong(14, value.location);
        stmt.bindLong(15, value.order);
        if (value.version == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.version);
        }
        if (value.categoryZhName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.categoryZhName);
        }
        stmt.bindLong(18, value.silentInstall);
      }
    };
    this.__deletionAdapterOfRNDBInfoBean = new EntityDeletionOrUpdateAdapter<RNDBInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so any two beans with the same id delete the same row, whatever
        // their other fields hold.
        return "DELETE FROM `react_package_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RNDBInfoBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRNDBInfoBean = new EntityDeletionOrUpdateAdapter<RNDBInfoBean>(__db) {
      @Override
      public String createQuery() {
        // The 19th placeholder feeds the WHERE id. SET id receives the same value, so the row
        // keeps its key. OR ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `react_package_info` SET `id` = ?,`rnName` = ?,`titleName` = ?,`rnVersion` = ?,`downloadUrl` = ?,`md5` = ?,`size` = ?,`forceUpgrade` = ?,`description` = ?,`entry` = ?,`appRegistryName` = ?,`icon` = ?,`visiable` = ?,`location` = ?,`order` = ?,`version` = ?,`categoryZhName` = ?,`silentInstall` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RNDBInfoBean value) {
        // Unlike the insert, the id is bound as-is here with no nullif, so a bean with id 0
        // matches only a row stored with id 0.
        stmt.bindLong(1, value.id);
        if (value.rnName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.rnName);
        }
        if (value.titleName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.titleName);
        }
        if (value.rnVersion == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.rnVersion);
        }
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
        stmt.bindLong(8, value.forceUpgrade);
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        if (value.entry == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.entry);
        }
        if (value.appRegistryName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.appRegistryName);
        }
        if (value.icon == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.icon);
        }
        stmt.bindLong(13, value.visiable);
        stmt.bindLong(14, value.location);
        stmt.bindLong(15, value.order);
        if (value.version == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.version);
        }
        if (value.categoryZhName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.categoryZhName);
        }
        stmt.bindLong(18, value.silentInstall);
        // The id is bound a second time for the WHERE clause. For example, a bean with id 7
        // updates the row with id 7 and sets its id to 7 again.
        stmt.bindLong(19, value.id);
      }
    };
  }

  @Override
  public Long insertItem(RNDBInfoBean item) {
    // If insertAndReturnId throws, for instance on a duplicate id under OR ABORT,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the insert
    // back before the exception propagates.
    __db.beginTransaction();
    try {
      // Row id of the new row, which becomes the Long result.
      long _result = __insertionAdapterOfRNDBInfoBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertItems(List<RNDBInfoBean> items) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so one failing bean rolls back the beans inserted
      // before it. The returned array holds one row id per bean, in list order.
      Long[] _result = __insertionAdapterOfRNDBInfoBean.insertAndReturnIdsArrayBox(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(RNDBInfoBean item) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 0 when no row has the bean's id; that
      // case is not treated as an error.
      _total +=__deletionAdapterOfRNDBInfoBean.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItem(RNDBInfoBean item) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count is the number of rows changed; 0 means no row carried the bean's id, and nothing
      // is inserted in that case.
      _total +=__updateAdapterOfRNDBInfoBean.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItems(List<RNDBInfoBean> items) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per bean and sums the changed rows. For example, three
      // beans of which one has no matching id yield 2. All updates share one transaction.
      _total +=__updateAdapterOfRNDBInfoBean.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RNDBInfoBean> queryAll() {
    final String _sql = "select * from react_package_info";
    // acquire takes a statement from a shared pool, sized here for zero arguments. The finally
    // block hands it back with release after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // rather than yielding half-filled beans.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRnName = _cursor.getColumnIndexOrThrow("rnName");
      final int _cursorIndexOfTitleName = _cursor.getColumnIndexOrThrow("titleName");
      final int _cursorIndexOfRnVersion = _cursor.getColumnIndexOrThrow("rnVersion");
      final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
      final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfForceUpgrade = _cursor.getColumnIndexOrThrow("forceUpgrade");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfEntry = _cursor.getColumnIndexOrThrow("entry");
      final int _cursorIndexOfAppRegistryName = _cursor.getColumnIndexOrThrow("appRegistryName");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfVisiable = _cursor.getColumnIndexOrThrow("visiable");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfCategoryZhName = _cursor.getColumnIndexOrThrow("categoryZhName");
      final int _cursorIndexOfSilentInstall = _cursor.getColumnIndexOrThrow("silentInstall");
      // getCount only presizes the list; an empty table gives an empty list, never null.
      final List<RNDBInfoBean> _result = new ArrayList<RNDBInfoBean>(_cursor.getCount());
      // Each row becomes a fresh bean with all eighteen fields copied. String columns are read
      // with getString and numeric columns with getInt.
      while(_cursor.moveToNext()) {
        final RNDBInfoBean _item;
        _item = new RNDBInfoBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.rnName = _cursor.getString(_cursorIndexOfRnName);
        _item.titleName = _cursor.getString(_cursorIndexOfTitleName);
        _item.rnVersion = _cursor.getString(_cursorIndexOfRnVersion);
        _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.forceUpgrade = _cursor.getInt(_cursorIndexOfForceUpgrade);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.entry = _cursor.getString(_cursorIndexOfEntry);
        _item.appRegistryName = _cursor.getString(_cursorIndexOfAppRegistryName);
        _item.icon = _cursor.getString(_cursorIndexOfIcon);
        _item.visiable = _cursor.getInt(_cursorIndexOfVisiable);
        _item.location = _cursor.getInt(_cursorIndexOfLocation);
        _item.order = _cursor.getInt(_cursorIndexOfOrder);
        _item.version = _cursor.getString(_cursorIndexOfVersion);
        _item.categoryZhName = _cursor.getString(_cursorIndexOfCategoryZhName);
        _item.silentInstall = _cursor.getInt(_cursorIndexOfSilentInstall);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even when
      // a column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RNDBInfoBean> queryListByName(final String rnName) {
    // Uses the same column lookup and row mapping as queryAll; only the WHERE clause and its
    // single bound argument differ.
    final String _sql = "select * from react_package_info where rnName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and rnName = NULL is never true in SQL. A null argument therefore
    // returns an empty list, even when some rows have a null rnName.
    if (rnName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rnName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRnName = _cursor.getColumnIndexOrThrow("rnName");
      final int _cursorIndexOfTitleName = _cursor.getColumnIndexOrThrow("titleName");
      final int _cursorIndexOfRnVersion = _cursor.getColumnIndexOrThrow("rnVersion");
      final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
      final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfForceUpgrade = _cursor.getColumnIndexOrThrow("forceUpgrade");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfEntry = _cursor.getColumnIndexOrThrow("entry");
      final int _cursorIndexOfAppRegistryName = _cursor.getColumnIndexOrThrow("appRegistryName");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfVisiable = _cursor.getColumnIndexOrThrow("visiable");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfCategoryZhName = _cursor.getColumnIndexOrThrow("categoryZhName");
      final int _cursorIndexOfSilentInstall = _cursor.getColumnIndexOrThrow("silentInstall");
      final List<RNDBInfoBean> _result = new ArrayList<RNDBInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RNDBInfoBean _item;
        _item = new RNDBInfoBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.rnName = _cursor.getString(_cursorIndexOfRnName);
        _item.titleName = _cursor.getString(_cursorIndexOfTitleName);
        _item.rnVersion = _cursor.getString(_cursorIndexOfRnVersion);
        _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.forceUpgrade = _cursor.getInt(_cursorIndexOfForceUpgrade);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.entry = _cursor.getString(_cursorIndexOfEntry);
        _item.appRegistryName = _cursor.getString(_cursorIndexOfAppRegistryName);
        _item.icon = _cursor.getString(_cursorIndexOfIcon);
        _item.visiable = _cursor.getInt(_cursorIndexOfVisiable);
        _item.location = _cursor.getInt(_cursorIndexOfLocation);
        _item.order = _cursor.getInt(_cursorIndexOfOrder);
        _item.version = _cursor.getString(_cursorIndexOfVersion);
        _item.categoryZhName = _cursor.getString(_cursorIndexOfCategoryZhName);
        _item.silentInstall = _cursor.getInt(_cursorIndexOfSilentInstall);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RNDBInfoBean> queryListById(final int id) {
    final String _sql = "select * from react_package_info where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding. The result is still a list, and it is empty when
    // no row has that id.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRnName = _cursor.getColumnIndexOrThrow("rnName");
      final int _cursorIndexOfTitleName = _cursor.getColumnIndexOrThrow("titleName");
      final int _cursorIndexOfRnVersion = _cursor.getColumnIndexOrThrow("rnVersion");
      final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
      final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfForceUpgrade = _cursor.getColumnIndexOrThrow("forceUpgrade");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfEntry = _cursor.getColumnIndexOrThrow("entry");
      final int _cursorIndexOfAppRegistryName = _cursor.getColumnIndexOrThrow("appRegistryName");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfVisiable = _cursor.getColumnIndexOrThrow("visiable");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfCategoryZhName = _cursor.getColumnIndexOrThrow("categoryZhName");
      final int _cursorIndexOfSilentInstall = _cursor.getColumnIndexOrThrow("silentInstall");
      final List<RNDBInfoBean> _result = new ArrayList<RNDBInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RNDBInfoBean _item;
        _item = new RNDBInfoBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.rnName = _cursor.getString(_cursorIndexOfRnName);
        _item.titleName = _cursor.getString(_cursorIndexOfTitleName);
        _item.rnVersion = _cursor.getString(_cursorIndexOfRnVersion);
        _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.forceUpgrade = _cursor.getInt(_cursorIndexOfForceUpgrade);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.entry = _cursor.getString(_cursorIndexOfEntry);
        _item.appRegistryName = _cursor.getString(_cursorIndexOfAppRegistryName);
        _item.icon = _cursor.getString(_cursorIndexOfIcon);
        _item.visiable = _cursor.getInt(_cursorIndexOfVisiable);
        _item.location = _cursor.getInt(_cursorIndexOfLocation);
        _item.order = _cursor.getInt(_cursorIndexOfOrder);
        _item.version = _cursor.getString(_cursorIndexOfVersion);
        _item.categoryZhName = _cursor.getString(_cursorIndexOfCategoryZhName);
        _item.silentInstall = _cursor.getInt(_cursorIndexOfSilentInstall);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cleanup order matches queryAll: the cursor is closed first, then the pooled statement
      // is released.
      _cursor.close();
      _statement.release();
    }
  }
}
