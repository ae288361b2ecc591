/*
 * Implements AwsmTaskDao against a RoomDatabase by binding AwsmTaskBean fields to prepared SQL
 * statements. The constructor builds one adapter per kind of write (replace-insert, abort-insert,
 * delete by taskId and update by taskId) plus a shared DELETE statement. Each public write runs
 * its adapter inside its own transaction on the same database. The count queries bind empNum into
 * a pooled RoomSQLiteQuery. The LiveData variant reruns on the database's query executor whenever
 * the invalidation tracker reports a change to awsmtask_table.
 */
package com.elmelix.basestore.microservice.dao;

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

import com.elmelix.basestore.tables.AwsmTaskBean;

import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AwsmTaskDao_Impl implements AwsmTaskDao {
    private final RoomDatabase __db;
    /**
     * Used by updateOrInsert and updateOrInserts. INSERT OR REPLACE removes any row with the same
     * taskId before inserting the new one.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAwsmTaskBeanReplace;
    /**
     * Used by insertItem and insertItems. INSERT OR ABORT makes a duplicate taskId throw a
     * constraint exception instead of overwriting the row.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAwsmTaskBean;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAwsmTaskBean;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAwsmTaskBean;
    /**
     * One compiled DELETE reused across deleteAll calls through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AwsmTaskDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAwsmTaskBeanReplace = new EntityInsertionAdapter<AwsmTaskBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `awsmtask_table`(`taskId`,`createTime`,`showType`,`isProceed`,`serviceId`,`empNum`) VALUES (?,?,?,?,?,?)";
            }

            // Placeholders are numbered from 1 in column order. Each nullable String binds NULL
            // instead of failing, but a null taskId is still rejected by SQLite because the key
            // column is NOT NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, AwsmTaskBean value) {
                if (value.taskId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.taskId);
                }
                // createTime is bound without a null check, matching its NOT NULL column.
                stmt.bindLong(2, value.createTime);
                if (value.showType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.showType);
                }
                if (value.isProceed == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.isProceed);
                }
                if (value.serviceId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.serviceId);
                }
                if (value.empNum == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.empNum);
                }
            }
        };
        this.__insertionAdapterOfAwsmTaskBean = new EntityInsertionAdapter<AwsmTaskBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `awsmtask_table`(`taskId`,`createTime`,`showType`,`isProceed`,`serviceId`,`empNum`) VALUES (?,?,?,?,?,?)";
            }

            // Same binding as the replace adapter; only the conflict clause in the query differs.
            @Override
            public void bind(SupportSQLiteStatement stmt, AwsmTaskBean value) {
                if (value.taskId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.taskId);
                }
                stmt.bindLong(2, value.createTime);
                if (value.showType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.showType);
                }
                if (value.isProceed == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.isProceed);
                }
                if (value.serviceId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.serviceId);
                }
                if (value.empNum == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.empNum);
                }
            }
        };
        this.__deletionAdapterOfAwsmTaskBean = new EntityDeletionOrUpdateAdapter<AwsmTaskBean>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `awsmtask_table` WHERE `taskId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AwsmTaskBean value) {
                // Only the key is bound, so the bean's other fields have no effect on which row is
                // deleted.
                if (value.taskId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.taskId);
                }
            }
        };
        this.__updateAdapterOfAwsmTaskBean = new EntityDeletionOrUpdateAdapter<AwsmTaskBean>(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause uses the bean's current taskId, so an update cannot move a row
                // to a new key. A bean whose taskId has no row updates nothing and counts 0.
                return "UPDATE OR ABORT `awsmtask_table` SET `taskId` = ?,`createTime` = ?,`showType` = ?,`isProceed` = ?,`serviceId` = ?,`empNum` = ? WHERE `taskId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AwsmTaskBean value) {
                if (value.taskId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.taskId);
                }
                stmt.bindLong(2, value.createTime);
                if (value.showType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.showType);
                }
                if (value.isProceed == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.isProceed);
                }
                if (value.serviceId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.serviceId);
                }
                if (value.empNum == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.empNum);
                }
                // Placeholder 7 is the WHERE key, bound from the same taskId as placeholder 1.
                if (value.taskId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.taskId);
                }
            }
        };
        // SharedSQLiteStatement compiles this once and lends it out, so every acquire must be
        // paired with a release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM awsmtask_table";
                return _query;
            }
        };
    }

    @Override
    public Long insertItem(AwsmTaskBean item) {
        __db.beginTransaction();
        try {
            // Returns the SQLite rowid of the new row. A duplicate taskId throws here, which skips
            // setTransactionSuccessful, so endTransaction rolls back.
            long _result = __insertionAdapterOfAwsmTaskBean.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long[] insertItems(List<AwsmTaskBean> items) {
        __db.beginTransaction();
        try {
            // All rows go in one transaction, so a single duplicate taskId rolls back the whole
            // batch. On success the array holds one rowid per item, in list order.
            Long[] _result = __insertionAdapterOfAwsmTaskBean.insertAndReturnIdsArrayBox(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteItem(AwsmTaskBean item) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows the DELETE changed: 0 or 1, since taskId is the
            // primary key.
            int _tmp = __deletionAdapterOfAwsmTaskBean.handle(item);
            _total +=_tmp;
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateItem(AwsmTaskBean item) {
        int _total = 0;
        __db.beginTransaction();
        try {
            int _tmp = __updateAdapterOfAwsmTaskBean.handle(item);
            _total +=_tmp;
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateItems(List<AwsmTaskBean> items) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple sums the changed rows across all items, so items with no matching
            // taskId add 0. A failure on any item rolls back the whole list.
            int _tmp = __updateAdapterOfAwsmTaskBean.handleMultiple(items);
            _total +=_tmp;
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long updateOrInsert(AwsmTaskBean awsmTaskBean) {
        __db.beginTransaction();
        try {
            // Returns the rowid of the inserted row. With REPLACE, an existing row with this
            // taskId is removed first, so the rowid can differ from the old row's.
            long _result = __insertionAdapterOfAwsmTaskBeanReplace.insertAndReturnId(awsmTaskBean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long[] updateOrInserts(List<AwsmTaskBean> mAwsmTaskBeans) {
        __db.beginTransaction();
        try {
            // One transaction for the whole list. When two items share a taskId, the later one
            // replaces the earlier, and only the last is kept.
            Long[] _result = __insertionAdapterOfAwsmTaskBeanReplace.insertAndReturnIdsArrayBox(mAwsmTaskBeans);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<Long> queryUnProceedAswmTaskCount(String empNum) {
        // Counts the rows whose empNum equals the argument and whose isProceed matches 2; the
        // query has one placeholder.
        final String _sql = "select count() from awsmtask_table where empNum = ? and isProceed = 2";
        // The pooled statement is kept for the lifetime of the returned LiveData and is released
        // only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null empNum binds NULL. Because empNum = NULL is never true in SQL, the count is then
        // 0.
        if (empNum == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, empNum);
        }
        // compute runs on the query executor, not on the caller's thread, whenever the LiveData is
        // active and its value has been invalidated.
        return new ComputableLiveData<Long>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected Long compute() {
                // The observer is registered on the first compute, not at construction. The
                // tracker holds it weakly, so this field keeps it alive as long as the LiveData's
                // owner object.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("awsmtask_table") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the value stale, which runs compute again while the LiveData
                            // is active.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Long _result;
                    // count() returns one numeric row, so the result is a Long such as 0 in the
                    // normal case. The null branches cover an empty cursor or a NULL cell.
                    if(_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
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

    @Override
    public int queryUnProceedAswmTaskCountSync(String empNum) {
        final String _sql = "select count() from awsmtask_table where empNum = ? and isProceed = 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (empNum == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, empNum);
        }
        // Runs synchronously on the caller's thread.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // An empty cursor yields 0; otherwise the count is read as an int.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData variant, this statement is released straight after its single
            // read.
            _statement.release();
        }
    }
}
