/*
 * Holds a single IDbHelper for MicroServiceDb, using the name and migrations from
 * MicroServiceDbImpl. The helper is created on first use.
 */
package com.elmelix.basestore.microservice;

import android.content.Context;

import com.elmelix.base.AppContext;
import com.elmelix.basestore.base.helper.IDbHelper;
import com.elmelix.basestore.base.helper.IDbService;

public class MicroServiceDbHelper extends IDbHelper<MicroServiceDb> {

    private MicroServiceDbHelper(Context context, IDbService microServiceDbProvider) {
        super(context, MicroServiceDb.class, microServiceDbProvider);
    }

    public static MicroServiceDbHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the database opens then.
     * JVM class initialization builds it only once even with concurrent callers.
     * AppContext.getAppContext must already return a context by that time.
     */
    private static class SingletonHolder {
        private static final MicroServiceDbHelper INSTANCE = new MicroServiceDbHelper(AppContext.getAppContext(),
                new MicroServiceDbImpl());
    }
}
