/*
 * Opens a Room database of type V once, at construction, using the name and migrations from an
 * IDbService, and exposes it through getRoomDB. The service must be assigned before initDataBase
 * runs, because initDataBase reads it through getDbInfo, which throws if it is null. Queries are
 * allowed on the main thread. Any version step without a registered migration drops and recreates
 * the tables, losing their rows.
 */
package com.elmelix.basestore.base.helper;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class IDbHelper<V extends RoomDatabase> {

    private V roomDataBase;
    private IDbService IDbService;

    public IDbHelper(Context context, Class<V> tClass, IDbService IDbService) {
        // Assigned before initDataBase because that method calls getDbInfo, which throws on null.
        this.IDbService = IDbService;
        initDataBase(context, tClass);
    }

    public V getRoomDB() {
        return roomDataBase;
    }

    private void initDataBase(Context context, Class<V> tClass) {
        RoomDatabase.Builder<V> builder =
                Room.databaseBuilder(context, tClass, getDbInfo().getDbName())
                        .allowMainThreadQueries()
                        // 任何未定义迁移的版本，直接重建所有表
                        .fallbackToDestructiveMigration()
                        .addCallback(new RoomDatabase.Callback() {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                super.onCreate(db);
                            }

                            @Override
                            public void onOpen(SupportSQLiteDatabase db) {
                                super.onOpen(db);
                            }
                        });
        // 若定义的迁移脚本不为空，则加入数据库版本迁移
        if (null == getDbInfo().getMigrations()) {
            roomDataBase = builder.build();
        } else {
            roomDataBase = builder
                    .addMigrations(getDbInfo().getMigrations())
                    .build();
        }
    }

    public IDbService getDbInfo() {
        if (null == IDbService) {
            throw new NullPointerException("先调用init进行数据库信息的初始化操作");
        }
        return IDbService;
    }

}
