package com.sf.appManager.ops.db.base;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * 增删改查的规范模型
 * <p>
 */
public abstract class IDbHelper<V extends RoomDatabase> {

    private V roomDataBase;

    private IDbService IDbService;

    protected IDbHelper(Context context, Class<V> c, IDbService IDbService) {
        // Assigned before initDataBase because that method reads the name and migrations through
        // getDbInfo, which throws on null.
        this.IDbService = IDbService;
        initDataBase(context, c);
    }

    public V getRoomDB() {
        return roomDataBase;
    }

    /**
     * 通用创建数据库，库名由使用者管理。
     */
    private void initDataBase(Context context, Class<V> c) {
        // allowMainThreadQueries lets the plain Single variants run on whatever thread subscribes,
        // including the UI thread. fallbackToDestructiveMigration makes Room drop and recreate the
        // tables, losing their rows, when no migration covers a version change.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, c, getDbInfo().getDbName())
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addCallback(
                        new RoomDatabase.Callback() {

                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                super.onCreate(db);
                            }

                            @Override
                            public void onOpen(SupportSQLiteDatabase db) {
                                super.onOpen(db);
                            }

                        }
                );

        // A null array adds no migrations. An empty array, as OpsConfigStoreImpl returns, takes
        // the else branch but also adds none, so both leave upgrades to the destructive fallback.
        if (this.getDbInfo().getMigrations() == null) {
            this.roomDataBase = (V) builder.build();
        } else {
            this.roomDataBase = (V) builder.addMigrations(this.getDbInfo().getMigrations()).build();
        }
    }

    /**
     * Throws NullPointerException when no IDbService was given, so a helper constructed with null
     * fails inside its own constructor.
     */
    public IDbService getDbInfo() {
        if (this.IDbService == null) {
            throw new NullPointerException("先调用init进行数据库信息的初始化操作");
        }

        return IDbService;
    }

    /**
     * 自己实现
     */
    public <T> Single<T> insert(InsertSql<T> insertSql) {
        // Nothing runs yet: the callback executes once per subscription, so subscribing twice
        // inserts twice, on the subscriber's thread.
        return Single.create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) {
                        try {
                            // The callback's return value becomes the Single's value; RxJava 2
                            // turns a null result into a NullPointerException delivered to
                            // onError.
                            emitter.onSuccess(insertSql.insert(IDbHelper.this));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                });
    }

    /**
     * 自己实现
     */
    public <T> Single<T> delete(DeleteSql<T> deleteSql) {
        // Same deferred, per-subscription pattern as insert, using the delete callback.
        return Single.create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) {
                        try {
                            emitter.onSuccess(deleteSql.delete(IDbHelper.this));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                });
    }

    /**
     * 自己实现
     */
    public <T> Single<T> update(UpdateSql<T> updateSql) {
        // Same deferred pattern, using the update callback.
        return Single.create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) {
                        try {
                            emitter.onSuccess(updateSql.update(IDbHelper.this));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                });
    }

    /**
     * 自己实现
     */
    public <T> Single<T> query(QuerySql<T> querySql) {
        // Same deferred pattern, using the query callback.
        return Single.create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) {
                        try {
                            emitter.onSuccess(querySql.query(IDbHelper.this));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                });
    }

    /**
     * 自己实现，结果通过回调返回
     */
    public <T> DisposableSingleObserver<T> insert(InsertSqlTodo<T> insertSql) {
        // Unlike the Single-returning insert, this subscribes immediately, so the work starts when
        // the method is called; threads come from SchedulerHelper.applySingleSchedulers. Disposing
        // the returned observer stops the result from reaching the callback.
        return Single.create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) {
                        try {
                            emitter.onSuccess(insertSql.insert(IDbHelper.this));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                })
                .compose(SchedulerHelper.<T>applySingleSchedulers())
                .subscribeWith(
                        new DisposableSingleObserver<T>() {
                            @Override
                            public void onSuccess(T o) {
                                // The result and any failure go back to the same object that did
                                // the work, so it must implement both ISql methods.
                                insertSql.onSuccess(o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                insertSql.onError(e);
                            }
                        });
    }

    /**
     * 自己实现
     */
    public <T> DisposableSingleObserver<T> delete(DeleteSqlTodo<T> deleteSql) {
        // Same eager subscribe-and-callback flow as the callback-style insert.
        return Single.create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) {
                        try {
                            emitter.onSuccess(deleteSql.delete(IDbHelper.this));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                })
                .compose(SchedulerHelper.<T>applySingleSchedulers())
                .subscribeWith(
                        new DisposableSingleObserver<T>() {
                            @Override
                            public void onSuccess(T o) {
                                deleteSql.onSuccess(o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                deleteSql.onError(e);
                            }
                        });
    }

    /**
     * 自己实现
     */
    public <T> DisposableSingleObserver<T> update(UpdateSqlTodo<T> updateSql) {
        // Same eager flow, for updates.
        return Single.create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) {
                        try {
                            emitter.onSuccess(updateSql.update(IDbHelper.this));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                })
                .compose(SchedulerHelper.<T>applySingleSchedulers())
                .subscribeWith(
                        new DisposableSingleObserver<T>() {
                            @Override
                            public void onSuccess(T o) {
                                updateSql.onSuccess(o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                updateSql.onError(e);
                            }
                        });
    }

    /**
     * 自己实现
     */
    public <T> DisposableSingleObserver<T> query(QuerySqlTodo<T> querySql) {
        // Same eager flow, for queries.
        return Single.create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) {
                        try {
                            emitter.onSuccess(querySql.query(IDbHelper.this));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                })
                .compose(SchedulerHelper.<T>applySingleSchedulers())
                .subscribeWith(
                        new DisposableSingleObserver<T>() {
                            @Override
                            public void onSuccess(T o) {
                                querySql.onSuccess(o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                querySql.onError(e);
                            }
                        });
    }

    /**
     * 自己来实现的
     */
    public interface InsertSql<T> {
        /**
         * Receives the helper, not the database, so the implementation can reach getRoomDB and its
         * DAOs; with the raw IDbHelper type, getRoomDB returns a plain RoomDatabase that callers
         * cast.
         */
        T insert(IDbHelper helper);
    }

    /**
     * 自己来实现的
     */
    public interface DeleteSql<T> {
        T delete(IDbHelper helper);
    }

    /**
     * 自己来实现的
     */
    public interface UpdateSql<T> {
        T update(IDbHelper helper);
    }

    /**
     * 自己来实现的
     */
    public interface QuerySql<T> {
        T query(IDbHelper helper);
    }

    /**
     * Pairs the work method with ISql's result callbacks, for the overloads that subscribe
     * immediately.
     */
    public interface InsertSqlTodo<T> extends ISql<T> {
        T insert(IDbHelper helper);
    }

    public interface DeleteSqlTodo<T> extends ISql<T> {
        T delete(IDbHelper helper);
    }

    public interface UpdateSqlTodo<T> extends ISql<T> {
        T update(IDbHelper helper);
    }

    public interface QuerySqlTodo<T> extends ISql<T> {
        T query(IDbHelper helper);
    }

    public interface ISql<T> {
        void onError(Throwable throwable);

        void onSuccess(T t);
    }
}
