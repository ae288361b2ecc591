/*
 * Room database type whose one accessor returns the DAO for awsmtask_table; MicroServiceDb_Impl
 * implements it.
 */
package com.elmelix.basestore.microservice;

import androidx.room.RoomDatabase;

import com.elmelix.basestore.microservice.dao.AwsmTaskDao;

public abstract class MicroServiceDb extends RoomDatabase {

    public abstract AwsmTaskDao getAwsmTaskDao();

}
