/*
 * Satisfies IDbService by naming the database file micro_service and inheriting getMigrations from
 * MigrationFactory, which returns an empty array.
 */
package com.elmelix.basestore.microservice;

import com.elmelix.basestore.base.MigrationFactory;
import com.elmelix.basestore.base.helper.IDbService;

public class MicroServiceDbImpl  extends MigrationFactory implements IDbService {

    @Override
    public String getDbName() {
        return "micro_service";
    }

}
