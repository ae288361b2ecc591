/*
 * Stores, changes and reads rows of the SQLite table ops_config_v2 through Room, mapping each row
 * to a ConfigMsgDto of nine fields. Writes run through adapters and shared statements built once
 * in the constructor, and each write runs in its own transaction that commits only if the
 * statement returns normally. Reads come in three shapes: a direct call that queries at once, a
 * LiveData that re-queries whenever Room reports a change to ops_config_v2, and an RxJava Single
 * that queries on each subscription. Rows with refType 1 are selected by refId, and rows with
 * refType 2 by pluginCode; every query also filters on empId.
 */
package com.sf.appManager.ops.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every ConfigDao method is implemented here against the single RoomDatabase passed in. The write
 * adapters and shared statements are held for the object's lifetime and reused across calls. Read
 * methods instead take a pooled RoomSQLiteQuery per call and hand it back when done.
 */
@SuppressWarnings("unchecked")
public final class ConfigDao_Impl implements ConfigDao {
  /**
   * The database every statement, transaction and invalidation observer goes through. A write made
   * here to ops_config_v2 is what makes the LiveData queries below recompute.
   */
  private final RoomDatabase __db;

  /**
   * Binds all nine columns of a DTO into one INSERT; used by both insertItem and insertItems.
   */
  private final EntityInsertionAdapter<ConfigMsgDto> __insertionAdapterOfConfigMsgDto;

  /**
   * Deletes by primary key only, so deleteItem ignores every DTO field except opsid.
   */
  private final EntityDeletionOrUpdateAdapter<ConfigMsgDto> __deletionAdapterOfConfigMsgDto;

  /**
   * Rewrites every column of the row whose opsid matches the DTO's opsid.
   */
  private final EntityDeletionOrUpdateAdapter<ConfigMsgDto> __updateAdapterOfConfigMsgDto;

  /**
   * Compiled DELETE keyed on empId, reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTab;

  /**
   * Compiled DELETE keyed on empId and configName together.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemByDispositionId;

  /**
   * Builds each adapter and statement once, against the same database. Their SQL is compiled
   * lazily by Room, so constructing the DAO does no database work.
   */
  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order must match the column list in createQuery: placeholder 1 is opsid, and so on
    // up to placeholder 9, createTime.
    this.__insertionAdapterOfConfigMsgDto = new EntityInsertionAdapter<ConfigMsgDto>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an opsid of 0 into NULL, so a DTO whose opsid field was never set
        // writes NULL to that column instead of 0. INSERT OR ABORT makes a constraint conflict
        // throw, which stops the enclosing transaction from being marked successful.
        return "INSERT OR ABORT INTO `ops_config_v2`(`opsid`,`refType`,`refId`,`pluginCode`,`configName`,`configType`,`configValue`,`empId`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigMsgDto value) {
        // opsid, refType and createTime are bound as numbers without a null check because they are
        // read as primitives. Each string field is checked, and a null string is stored as SQL
        // NULL.
        stmt.bindLong(1, value.opsid);
        stmt.bindLong(2, value.refType);
        if (value.refId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.refId);
        }
        if (value.pluginCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pluginCode);
        }
        if (value.configName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.configName);
        }
        if (value.configType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.configType);
        }
        if (value.configValue == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.configValue);
        }
        if (value.empId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.empId);
        }
        // createTime is bound as a long as it stands; nothing here fills it in when it is zero.
        stmt.bindLong(9, value.createTime);
      }
    };
    // The delete adapter's handle returns the number of rows removed: 1 when a row with this opsid
    // exists, and 0 otherwise.
    this.__deletionAdapterOfConfigMsgDto = new EntityDeletionOrUpdateAdapter<ConfigMsgDto>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses only the primary key column, so two DTOs with the same opsid
        // delete the same row.
        return "DELETE FROM `ops_config_v2` WHERE `opsid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigMsgDto value) {
        stmt.bindLong(1, value.opsid);
      }
    };
    // The update binds ten placeholders. The first nine are the new values in column order, and
    // the tenth is the opsid used in the WHERE clause.
    this.__updateAdapterOfConfigMsgDto = new EntityDeletionOrUpdateAdapter<ConfigMsgDto>(__db) {
      @Override
      public String createQuery() {
        // SET includes opsid itself. Because placeholders 1 and 10 both take value.opsid, the key
        // is written back unchanged. UPDATE OR ABORT throws on a constraint conflict instead of
        // skipping the row.
        return "UPDATE OR ABORT `ops_config_v2` SET `opsid` = ?,`refType` = ?,`refId` = ?,`pluginCode` = ?,`configName` = ?,`configType` = ?,`configValue` = ?,`empId` = ?,`createTime` = ? WHERE `opsid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigMsgDto value) {
        stmt.bindLong(1, value.opsid);
        stmt.bindLong(2, value.refType);
        if (value.refId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.refId);
        }
        if (value.pluginCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pluginCode);
        }
        if (value.configName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.configName);
        }
        if (value.configType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.configType);
        }
        if (value.configValue == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.configValue);
        }
        if (value.empId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.empId);
        }
        stmt.bindLong(9, value.createTime);
        // Placeholder 10 selects the row. An opsid that matches no row updates nothing, and handle
        // then returns 0.
        stmt.bindLong(10, value.opsid);
      }
    };
    // Shared statement used by clearTab. acquire hands out this cached compiled statement while it
    // is free, so each caller must release it afterwards.
    this.__preparedStmtOfClearTab = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row for one empId, whatever its refType, refId, pluginCode or configName.
        final String _query = "delete from ops_config_v2 where empId = ? ";
        return _query;
      }
    };
    // Shared statement used by deleteItemByDispositionId.
    this.__preparedStmtOfDeleteItemByDispositionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows matching both values are deleted. A configName that appears under several
        // refId or pluginCode values for this empId is removed from all of them.
        final String _query = "delete from ops_config_v2 where empId = ? and configName = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the new row id from insertAndReturnId. When the insert conflicts, the exception leaves
   * the method, and the finally block ends the transaction without committing.
   */
  @Override
  public Long insertItem(final ConfigMsgDto dto) {
    // The order begin, work, setTransactionSuccessful, endTransaction is what commits the write.
    // If the work throws first, endTransaction in the finally block rolls back.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfConfigMsgDto.insertAndReturnId(dto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows are inserted inside one transaction. If one row aborts, the earlier rows of the same
   * list are rolled back too, and no array is returned. On success, the array holds one row id per
   * input element in list order; an empty list gives an empty array.
   */
  @Override
  public Long[] insertItems(final List<ConfigMsgDto> data) {
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfConfigMsgDto.insertAndReturnIdsArrayBox(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the count of deleted rows, taken from the adapter.
   */
  @Override
  public int deleteItem(final ConfigMsgDto data) {
    __db.beginTransaction();
    try {
      int _result = __deletionAdapterOfConfigMsgDto.handle(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 when the DTO's opsid matched a row and 0 otherwise.
   */
  @Override
  public int updateItem(final ConfigMsgDto dto) {
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfConfigMsgDto.handle(dto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the update once per element and returns the sum of the rows changed. For
   * example, three DTOs of which two match existing rows give 2, and every element is written in
   * the same transaction.
   */
  @Override
  public int updateItems(final List<ConfigMsgDto> data) {
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfConfigMsgDto.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows deleted for this empId.
   */
  @Override
  public int clearTab(final String empId) {
    // The statement is acquired before the transaction begins, and it is released only in the
    // finally block after endTransaction. This keeps the cached statement from being handed to
    // another caller while it is still bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTab.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null empId binds SQL NULL. Because empId = NULL is never true in SQL, clearTab(null)
      // deletes nothing and returns 0.
      if (empId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, empId);
      }
      // executeUpdateDelete returns the count of rows the DELETE affected.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing the statement lets the next acquire reuse the compiled statement instead of
      // compiling a new one.
      __preparedStmtOfClearTab.release(_stmt);
    }
  }

  /**
   * Deletes the rows for one empId and configName pair and returns how many went. Either argument
   * being null makes its comparison never true, so the result is then 0.
   */
  @Override
  public int deleteItemByDispositionId(final String empId, final String configName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemByDispositionId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (empId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, empId);
      }
      // The argument indexes follow the placeholder order in the SQL: empId first, then
      // configName.
      _argIndex = 2;
      if (configName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, configName);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItemByDispositionId.release(_stmt);
    }
  }

  /**
   * Looks up a refType 1 row by configName, empId and refId, and returns it or null. The query
   * runs on the calling thread.
   */
  @Override
  public ConfigMsgDto queryAppConfigValue(String empId, String configName, String appId) {
    // The placeholder order here is configName, empId, then refId (bound from appId). The bind
    // steps below follow that order, not the order of the method's parameters.
    final String _sql = "select * from ops_config_v2 where configName = ? and empId = ? and refType = 1 and refId = ?";
    // Takes a pooled query object sized for three arguments. It must be released in the finally
    // block after the cursor is closed, or the pool loses the object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (configName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configName);
    }
    _argIndex = 2;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 3;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    // Runs the query at once, with no transaction and no observer.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column indexes are looked up by name once, before any row is read.
      // getColumnIndexOrThrow throws if the result lacks a column, such as after a schema change
      // without a matching entity change.
      final int _cursorIndexOfOpsid = _cursor.getColumnIndexOrThrow("opsid");
      final int _cursorIndexOfRefType = _cursor.getColumnIndexOrThrow("refType");
      final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("refId");
      final int _cursorIndexOfPluginCode = _cursor.getColumnIndexOrThrow("pluginCode");
      final int _cursorIndexOfConfigName = _cursor.getColumnIndexOrThrow("configName");
      final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
      final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
      final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final ConfigMsgDto _result;
      // Only the first row is read. If several rows match, which one comes first is left to
      // SQLite, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ConfigMsgDto();
        _result.opsid = _cursor.getInt(_cursorIndexOfOpsid);
        _result.refType = _cursor.getInt(_cursorIndexOfRefType);
        _result.refId = _cursor.getString(_cursorIndexOfRefId);
        _result.pluginCode = _cursor.getString(_cursorIndexOfPluginCode);
        _result.configName = _cursor.getString(_cursorIndexOfConfigName);
        _result.configType = _cursor.getString(_cursorIndexOfConfigType);
        _result.configValue = _cursor.getString(_cursorIndexOfConfigValue);
        _result.empId = _cursor.getString(_cursorIndexOfEmpId);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
      } else {
        // No matching row yields null rather than an empty DTO, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, because the cursor was produced
      // from that statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as queryAppConfigValue, but it returns a LiveData that re-runs the query each time
   * ops_config_v2 changes. The result can be null when no row matches.
   */
  @Override
  public LiveData<ConfigMsgDto> queryLiveDataAppConfigValue(String empId, String configName,
      String appId) {
    final String _sql = "select * from ops_config_v2 where configName = ? and empId = ? and refType = 1 and refId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (configName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configName);
    }
    _argIndex = 2;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 3;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    // ComputableLiveData runs compute on the database's query executor rather than the caller's
    // thread. The bound _statement is reused for every recompute, so it is not released after each
    // run.
    return new ComputableLiveData<ConfigMsgDto>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ConfigMsgDto compute() {
        // The observer is created on the first compute only. Later runs reuse it, so a single
        // observer is registered per LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ops_config_v2") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // A weak observer does not keep this LiveData alive. Once nothing references the
          // LiveData, the tracker can drop the observer. Until then, any write to ops_config_v2
          // calls invalidate, which schedules another compute.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute runs the same statement with the arguments bound at creation. Changing
        // the arguments therefore means calling the method again for a new LiveData.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOpsid = _cursor.getColumnIndexOrThrow("opsid");
          final int _cursorIndexOfRefType = _cursor.getColumnIndexOrThrow("refType");
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("refId");
          final int _cursorIndexOfPluginCode = _cursor.getColumnIndexOrThrow("pluginCode");
          final int _cursorIndexOfConfigName = _cursor.getColumnIndexOrThrow("configName");
          final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
          final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
          final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final ConfigMsgDto _result;
          if(_cursor.moveToFirst()) {
            _result = new ConfigMsgDto();
            _result.opsid = _cursor.getInt(_cursorIndexOfOpsid);
            _result.refType = _cursor.getInt(_cursorIndexOfRefType);
            _result.refId = _cursor.getString(_cursorIndexOfRefId);
            _result.pluginCode = _cursor.getString(_cursorIndexOfPluginCode);
            _result.configName = _cursor.getString(_cursorIndexOfConfigName);
            _result.configType = _cursor.getString(_cursorIndexOfConfigType);
            _result.configValue = _cursor.getString(_cursorIndexOfConfigValue);
            _result.empId = _cursor.getString(_cursorIndexOfEmpId);
            _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this object is garbage-collected, because compute
      // may need it again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns every refType 1 row for the empId and refId pair, on the calling thread. When nothing
   * matches, the list is empty, never null.
   */
  @Override
  public List<ConfigMsgDto> queryAppConfigValues(String empId, String appId) {
    final String _sql = "select * from ops_config_v2 where empId = ? and refType = 1 and refId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 2;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOpsid = _cursor.getColumnIndexOrThrow("opsid");
      final int _cursorIndexOfRefType = _cursor.getColumnIndexOrThrow("refType");
      final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("refId");
      final int _cursorIndexOfPluginCode = _cursor.getColumnIndexOrThrow("pluginCode");
      final int _cursorIndexOfConfigName = _cursor.getColumnIndexOrThrow("configName");
      final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
      final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
      final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      // The list is presized to the row count the cursor reports, so adding rows does not grow it.
      final List<ConfigMsgDto> _result = new ArrayList<ConfigMsgDto>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once. An empty
      // result skips the loop and returns the empty list.
      while(_cursor.moveToNext()) {
        final ConfigMsgDto _item;
        _item = new ConfigMsgDto();
        _item.opsid = _cursor.getInt(_cursorIndexOfOpsid);
        _item.refType = _cursor.getInt(_cursorIndexOfRefType);
        _item.refId = _cursor.getString(_cursorIndexOfRefId);
        _item.pluginCode = _cursor.getString(_cursorIndexOfPluginCode);
        _item.configName = _cursor.getString(_cursorIndexOfConfigName);
        _item.configType = _cursor.getString(_cursorIndexOfConfigType);
        _item.configValue = _cursor.getString(_cursorIndexOfConfigValue);
        _item.empId = _cursor.getString(_cursorIndexOfEmpId);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData form of queryAppConfigValues. It emits a fresh list after each change to
   * ops_config_v2, including changes to rows outside this empId and refId, and that list may be
   * equal to the last one.
   */
  @Override
  public LiveData<List<ConfigMsgDto>> queryLiveDataAppConfigValues(String empId, String appId) {
    final String _sql = "select * from ops_config_v2 where empId = ? and refType = 1 and refId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 2;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    // Same lazy observer setup as the single-row LiveData above. The list is rebuilt from the
    // cursor on every invalidation.
    return new ComputableLiveData<List<ConfigMsgDto>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ConfigMsgDto> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ops_config_v2") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOpsid = _cursor.getColumnIndexOrThrow("opsid");
          final int _cursorIndexOfRefType = _cursor.getColumnIndexOrThrow("refType");
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("refId");
          final int _cursorIndexOfPluginCode = _cursor.getColumnIndexOrThrow("pluginCode");
          final int _cursorIndexOfConfigName = _cursor.getColumnIndexOrThrow("configName");
          final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
          final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
          final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final List<ConfigMsgDto> _result = new ArrayList<ConfigMsgDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigMsgDto _item;
            _item = new ConfigMsgDto();
            _item.opsid = _cursor.getInt(_cursorIndexOfOpsid);
            _item.refType = _cursor.getInt(_cursorIndexOfRefType);
            _item.refId = _cursor.getString(_cursorIndexOfRefId);
            _item.pluginCode = _cursor.getString(_cursorIndexOfPluginCode);
            _item.configName = _cursor.getString(_cursorIndexOfConfigName);
            _item.configType = _cursor.getString(_cursorIndexOfConfigType);
            _item.configValue = _cursor.getString(_cursorIndexOfConfigValue);
            _item.empId = _cursor.getString(_cursorIndexOfEmpId);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a Single that runs the refType 1 list query when subscribed. Nothing touches the
   * database at the time of this call.
   */
  @Override
  public Single<List<ConfigMsgDto>> querySingleDataAppConfigValues(String empId, String appId) {
    final String _sql = "select * from ops_config_v2 where empId = ? and refType = 1 and refId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 2;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    // fromCallable runs call on whatever scheduler the subscriber uses, so subscribing on the main
    // thread queries on the main thread. Each subscription re-runs the query with the same bound
    // arguments.
    return Single.fromCallable(new Callable<List<ConfigMsgDto>>() {
      @Override
      public List<ConfigMsgDto> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOpsid = _cursor.getColumnIndexOrThrow("opsid");
          final int _cursorIndexOfRefType = _cursor.getColumnIndexOrThrow("refType");
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("refId");
          final int _cursorIndexOfPluginCode = _cursor.getColumnIndexOrThrow("pluginCode");
          final int _cursorIndexOfConfigName = _cursor.getColumnIndexOrThrow("configName");
          final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
          final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
          final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final List<ConfigMsgDto> _result = new ArrayList<ConfigMsgDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigMsgDto _item;
            _item = new ConfigMsgDto();
            _item.opsid = _cursor.getInt(_cursorIndexOfOpsid);
            _item.refType = _cursor.getInt(_cursorIndexOfRefType);
            _item.refId = _cursor.getString(_cursorIndexOfRefId);
            _item.pluginCode = _cursor.getString(_cursorIndexOfPluginCode);
            _item.configName = _cursor.getString(_cursorIndexOfConfigName);
            _item.configType = _cursor.getString(_cursorIndexOfConfigType);
            _item.configValue = _cursor.getString(_cursorIndexOfConfigValue);
            _item.empId = _cursor.getString(_cursorIndexOfEmpId);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is collected, because every subscription
      // to the Single reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up a single refType 2 row by configName, empId and pluginCode, on the calling thread. It
   * returns null when no row matches.
   */
  @Override
  public ConfigMsgDto queryPluginConfigValue(String empId, String configName, String pluginCode) {
    // The placeholder order is configName, empId, then pluginCode. This is not the parameter order
    // of the method.
    final String _sql = "select * from ops_config_v2 where configName = ? and empId = ? and refType = 2 and pluginCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (configName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configName);
    }
    _argIndex = 2;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 3;
    if (pluginCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pluginCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOpsid = _cursor.getColumnIndexOrThrow("opsid");
      final int _cursorIndexOfRefType = _cursor.getColumnIndexOrThrow("refType");
      final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("refId");
      final int _cursorIndexOfPluginCode = _cursor.getColumnIndexOrThrow("pluginCode");
      final int _cursorIndexOfConfigName = _cursor.getColumnIndexOrThrow("configName");
      final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
      final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
      final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final ConfigMsgDto _result;
      if(_cursor.moveToFirst()) {
        _result = new ConfigMsgDto();
        _result.opsid = _cursor.getInt(_cursorIndexOfOpsid);
        _result.refType = _cursor.getInt(_cursorIndexOfRefType);
        _result.refId = _cursor.getString(_cursorIndexOfRefId);
        _result.pluginCode = _cursor.getString(_cursorIndexOfPluginCode);
        _result.configName = _cursor.getString(_cursorIndexOfConfigName);
        _result.configType = _cursor.getString(_cursorIndexOfConfigType);
        _result.configValue = _cursor.getString(_cursorIndexOfConfigValue);
        _result.empId = _cursor.getString(_cursorIndexOfEmpId);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all refType 2 rows for the empId and pluginCode pair, or an empty list when none
   * match.
   */
  @Override
  public List<ConfigMsgDto> queryPluginValues(String empId, String pluginCode) {
    final String _sql = "select * from ops_config_v2 where empId = ? and refType = 2 and pluginCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 2;
    if (pluginCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pluginCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOpsid = _cursor.getColumnIndexOrThrow("opsid");
      final int _cursorIndexOfRefType = _cursor.getColumnIndexOrThrow("refType");
      final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("refId");
      final int _cursorIndexOfPluginCode = _cursor.getColumnIndexOrThrow("pluginCode");
      final int _cursorIndexOfConfigName = _cursor.getColumnIndexOrThrow("configName");
      final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
      final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
      final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final List<ConfigMsgDto> _result = new ArrayList<ConfigMsgDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConfigMsgDto _item;
        _item = new ConfigMsgDto();
        _item.opsid = _cursor.getInt(_cursorIndexOfOpsid);
        _item.refType = _cursor.getInt(_cursorIndexOfRefType);
        _item.refId = _cursor.getString(_cursorIndexOfRefId);
        _item.pluginCode = _cursor.getString(_cursorIndexOfPluginCode);
        _item.configName = _cursor.getString(_cursorIndexOfConfigName);
        _item.configType = _cursor.getString(_cursorIndexOfConfigType);
        _item.configValue = _cursor.getString(_cursorIndexOfConfigValue);
        _item.empId = _cursor.getString(_cursorIndexOfEmpId);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData over the same refType 2 list query. It recomputes whenever any row of ops_config_v2
   * changes.
   */
  @Override
  public LiveData<List<ConfigMsgDto>> queryLiveDataPluginValues(String empId, String pluginCode) {
    final String _sql = "select * from ops_config_v2 where empId = ? and refType = 2 and pluginCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 2;
    if (pluginCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pluginCode);
    }
    // The statement bound above lives as long as this LiveData and is released in finalize below.
    return new ComputableLiveData<List<ConfigMsgDto>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ConfigMsgDto> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ops_config_v2") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOpsid = _cursor.getColumnIndexOrThrow("opsid");
          final int _cursorIndexOfRefType = _cursor.getColumnIndexOrThrow("refType");
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("refId");
          final int _cursorIndexOfPluginCode = _cursor.getColumnIndexOrThrow("pluginCode");
          final int _cursorIndexOfConfigName = _cursor.getColumnIndexOrThrow("configName");
          final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
          final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
          final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final List<ConfigMsgDto> _result = new ArrayList<ConfigMsgDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigMsgDto _item;
            _item = new ConfigMsgDto();
            _item.opsid = _cursor.getInt(_cursorIndexOfOpsid);
            _item.refType = _cursor.getInt(_cursorIndexOfRefType);
            _item.refId = _cursor.getString(_cursorIndexOfRefId);
            _item.pluginCode = _cursor.getString(_cursorIndexOfPluginCode);
            _item.configName = _cursor.getString(_cursorIndexOfConfigName);
            _item.configType = _cursor.getString(_cursorIndexOfConfigType);
            _item.configValue = _cursor.getString(_cursorIndexOfConfigValue);
            _item.empId = _cursor.getString(_cursorIndexOfEmpId);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Deferred Single over the refType 2 list query. The query runs on each subscription, on the
   * subscriber's thread.
   */
  @Override
  public Single<List<ConfigMsgDto>> querySingleDataPluginValues(String empId, String pluginCode) {
    final String _sql = "select * from ops_config_v2 where empId = ? and refType = 2 and pluginCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 2;
    if (pluginCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pluginCode);
    }
    // The callable reads all rows into a new list every time. A subscriber never receives null,
    // only an empty list when nothing matches.
    return Single.fromCallable(new Callable<List<ConfigMsgDto>>() {
      @Override
      public List<ConfigMsgDto> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOpsid = _cursor.getColumnIndexOrThrow("opsid");
          final int _cursorIndexOfRefType = _cursor.getColumnIndexOrThrow("refType");
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("refId");
          final int _cursorIndexOfPluginCode = _cursor.getColumnIndexOrThrow("pluginCode");
          final int _cursorIndexOfConfigName = _cursor.getColumnIndexOrThrow("configName");
          final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
          final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
          final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final List<ConfigMsgDto> _result = new ArrayList<ConfigMsgDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigMsgDto _item;
            _item = new ConfigMsgDto();
            _item.opsid = _cursor.getInt(_cursorIndexOfOpsid);
            _item.refType = _cursor.getInt(_cursorIndexOfRefType);
            _item.refId = _cursor.getString(_cursorIndexOfRefId);
            _item.pluginCode = _cursor.getString(_cursorIndexOfPluginCode);
            _item.configName = _cursor.getString(_cursorIndexOfConfigName);
            _item.configType = _cursor.getString(_cursorIndexOfConfigType);
            _item.configValue = _cursor.getString(_cursorIndexOfConfigValue);
            _item.empId = _cursor.getString(_cursorIndexOfEmpId);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData for one refType 2 row selected by empId, configName and pluginCode. It emits null
   * while no such row exists.
   */
  @Override
  public LiveData<ConfigMsgDto> queryLiveDataPluginValue(String empId, String configName,
      String pluginCode) {
    // The placeholder order here is empId, configName, then pluginCode. This differs from
    // queryPluginConfigValue, so the bind steps below use this order.
    final String _sql = "select * from ops_config_v2 where empId = ? and refType = 2 and configName = ? and pluginCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 2;
    if (configName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configName);
    }
    _argIndex = 3;
    if (pluginCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pluginCode);
    }
    // The observer registration and the moveToFirst handling match the other single-row LiveData:
    // the first matching row, or null, is recomputed after every change to ops_config_v2.
    return new ComputableLiveData<ConfigMsgDto>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ConfigMsgDto compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ops_config_v2") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOpsid = _cursor.getColumnIndexOrThrow("opsid");
          final int _cursorIndexOfRefType = _cursor.getColumnIndexOrThrow("refType");
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("refId");
          final int _cursorIndexOfPluginCode = _cursor.getColumnIndexOrThrow("pluginCode");
          final int _cursorIndexOfConfigName = _cursor.getColumnIndexOrThrow("configName");
          final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
          final int _cursorIndexOfConfigValue = _cursor.getColumnIndexOrThrow("configValue");
          final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final ConfigMsgDto _result;
          if(_cursor.moveToFirst()) {
            _result = new ConfigMsgDto();
            _result.opsid = _cursor.getInt(_cursorIndexOfOpsid);
            _result.refType = _cursor.getInt(_cursorIndexOfRefType);
            _result.refId = _cursor.getString(_cursorIndexOfRefId);
            _result.pluginCode = _cursor.getString(_cursorIndexOfPluginCode);
            _result.configName = _cursor.getString(_cursorIndexOfConfigName);
            _result.configType = _cursor.getString(_cursorIndexOfConfigType);
            _result.configValue = _cursor.getString(_cursorIndexOfConfigValue);
            _result.empId = _cursor.getString(_cursorIndexOfEmpId);
            _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
