/*
 * Asks the connection pool's route database whether a given route should be postponed.
 */
package okhttp3.internal.connection

import okhttp3.Route

object SFRouteDatabaseHelper {

    fun shouldPostpone(pool: RealConnectionPool, route: Route): Boolean {
        return pool.routeDatabase.shouldPostpone(route)
    }
}
