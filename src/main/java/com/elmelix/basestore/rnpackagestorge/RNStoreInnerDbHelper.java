/*
 * Gives app-wide access to the React package database through one lazily created helper, built
 * from the application context and an `RNStoreImpl`. `getRNStoreDao` asks the helper's Room
 * database for its DAO on each call.
 */
package com.elmelix.basestore.rnpackagestorge;

import android.content.Context;

import com.elmelix.base.AppContext;
import com.elmelix.basestore.base.helper.IDbHelper;
import com.elmelix.basestore.base.helper.IDbService;
import com.elmelix.basestore.rnpackagestorge.dao.RNStoreDao;

public class RNStoreInnerDbHelper extends IDbHelper<RNStoreDataBase> {

    private RNStoreInnerDbHelper(Context context, IDbService service) {
        super(context, RNStoreDataBase.class, service);
    }

    public static RNStoreInnerDbHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public RNStoreDao getRNStoreDao() {
        return getRoomDB().getRNStoreDao();
    }

    private static class SingletonHolder {
        /**
         * The JVM initialises the holder on the first `getInstance` call, so `INSTANCE` is created
         * once, thread-safely, without explicit locking.
         */
        private static final RNStoreInnerDbHelper INSTANCE = new RNStoreInnerDbHelper(AppContext.getAppContext(), new RNStoreImpl());
    }
}
