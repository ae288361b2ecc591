/*
 * Builds and caches one process-wide OkHttpClient with a cookie jar, DNS through DnsManager, the
 * caller's interceptors plus a logger, ConfigManager timeouts and no redirects. Both getInstance
 * overloads build it lazily under the class lock; once built it is returned as is, ignoring later
 * cookie jars and interceptors. A network interceptor checks each connection's route against
 * OkHttp's route database and moves postponed addresses from DnsManager's white list to its black
 * list.
 */
package com.evrario.network2.core.lib.okhttp

import android.util.Log
import com.evrario.network2.ConfigManager
import com.evrario.network2.Util
import com.evrario.network2.logging.HttpLoggerInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Connection
import okhttp3.ConnectionPool
import okhttp3.CookieJar
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Route
import okhttp3.internal.Internal
import okhttp3.internal.connection.SFRouteDatabaseHelper

class CustomOkHttpClient private constructor() {

    private var cookieJar: CookieJar? = null
    private var dns: Dns? = null

    @Volatile
    private var dispatcher: Dispatcher? = null

    /**
     * Shared by the builder and the network interceptor, so route checks query the pool the client
     * really uses.
     */
    @Volatile
    private var connectionPool: ConnectionPool? = null
    /**
     * Application interceptors, registered in list order; getInstance always appends
     * HttpLoggerInterceptor after the caller's ones.
     */
    private var interceptors = ArrayList<Interceptor>()

    companion object {

        // Set once inside the class lock; every later getInstance call returns this same client.
        private var httpClient: OkHttpClient? = null

        /**
         * 获取 OkHttpClient 对象
         * */
        fun getInstance(
            cookieJar: CookieJar,
            interceptor: Interceptor? = null
        ): OkHttpClient {
            // With a client built, returns at once if the interceptor is absent from it; otherwise
            // the locked block returns the same client.
            if (null != httpClient && httpClient?.interceptors()?.contains(interceptor) != true) {
                return httpClient!!
            }
            // Same monitor as getDispatcher and getConnectionPool; Java locks are reentrant, so
            // their calls from createOkHttpClient inside this block don't deadlock.
            synchronized(CustomOkHttpClient::class.java) {
                if (null == httpClient) {
                    val instance = CustomOkHttpClient()
                    instance.cookieJar = cookieJar
                    instance.dns = Dns { hostname ->  DnsManager.getIps(hostname)}

                    interceptor?.run {
                        instance.interceptors.add(this)
                    }

                    instance.interceptors.add(HttpLoggerInterceptor())

                    httpClient = instance.createOkHttpClient()
                }
            }

            return httpClient!!
        }

        fun getInstance(cookieJar: CookieJar, interceptor: List<Interceptor>? = null) : OkHttpClient {
            // Once a client exists this only decides whether to lock; e.g. a client built with [A]
            // and a call with [A, B] still gets the [A] client.
            if(null == httpClient || (httpClient?.interceptors() == null || httpClient?.interceptors()!!.containsAll(interceptor ?: emptyList()).not())){
                synchronized(CustomOkHttpClient::class.java){
                    if (null == httpClient){
                        val instance = CustomOkHttpClient()
                        instance.cookieJar = cookieJar
                        instance.dns = Dns { hostname ->  DnsManager.getIps(hostname)}

                        // Body-level HTTP logging only in debuggable builds, placed before the
                        // caller's interceptors.
                        if(Util.isDebuggable) {
                            val loggingInterceptor = HttpLoggingInterceptor()
                            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                            instance.interceptors.add(loggingInterceptor)
                        }

                        interceptor?.run {
                            instance.interceptors.addAll(this)
                        }
                        instance.interceptors.add(HttpLoggerInterceptor())

                        httpClient = instance.createOkHttpClient()
                    }
                }
            }
            return httpClient!!
        }
    }

    fun createOkHttpClient(): OkHttpClient {

        val builder = OkHttpClient().newBuilder()

        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }

        cookieJar?.let {
            builder.cookieJar(it)
        }

        dns?.let {
            builder.dns(it)
        }

        return builder.addInterceptor(Interceptor { chain ->
                    return@Interceptor chain.proceed(chain.request())
                })
                .addNetworkInterceptor(Interceptor { chain ->
                    val response = chain.proceed(chain.request())

                    // Runs after the response arrives; any failure is only printed, so the
                    // response always goes back up the chain.
                    try {

                        val connection: Connection? = chain.connection()
                        // Internal OkHttp API exposing the RealConnectionPool behind the
                        // configured pool, which shouldPostpone needs.
                        val realConnectPool = Internal.instance.realConnectionPool(getConnectionPool())
                        // The !! throws if no connection is attached, which the outer catch
                        // swallows.
                        val route: Route = connection!!.route()
                        // Log text with the route and whether it is usable now (shouldPostpone
                        // negated); null if that check throws.
                        val routeLog = try {
                            "Route:${route}...${!SFRouteDatabaseHelper.shouldPostpone(
                                realConnectPool,
                                route
                            )}"
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            null
                        }
                        // A null routeLog makes !! throw here, so the black-list step below is
                        // skipped.
                        Log.d("GI", routeLog!!)
                        // 连接需要推迟时，将该地址加入黑名单并移出白名单
                        if (SFRouteDatabaseHelper.shouldPostpone(realConnectPool, route)) {
                            // shouldPostpone is asked again; when true the route's host name and
                            // IP join DnsManager's black list and leave its white list.
                            DnsManager.putToBlackList(route.socketAddress().address.hostName, route.socketAddress().address.hostAddress)
                            DnsManager.removeFromWhiteList(
                                route.socketAddress().address.hostName,
                                route.socketAddress().address.hostAddress
                            )
                        }

                    } catch (ext: Exception) {
                        ext.printStackTrace()
                    }
                    return@Interceptor response
                })
                .connectTimeout(ConfigManager.getConfig().timeOutMills, TimeUnit.MILLISECONDS)
                .readTimeout(ConfigManager.getConfig().timeOutMills, TimeUnit.MILLISECONDS)
                .writeTimeout(ConfigManager.getConfig().timeOutMills, TimeUnit.MILLISECONDS)
                .dispatcher(getDispatcher())
                .connectionPool(getConnectionPool())
                .followRedirects(false)
                .build()

    }

    private fun getDispatcher(): Dispatcher {
        if (null == dispatcher) {
            synchronized(CustomOkHttpClient::class.java) {
                if (null == dispatcher) {
                    dispatcher = Dispatcher()
                }
            }
        }
        return dispatcher!!
    }

    private fun getConnectionPool(): ConnectionPool {
        if (null == connectionPool) {
            synchronized(CustomOkHttpClient::class.java) {
                if (null == connectionPool) {
                    // Keeps up to 10 idle connections, each closed after 3 idle minutes.
                    connectionPool = ConnectionPool(10, 3L, TimeUnit.MINUTES)
                }
            }
        }
        return connectionPool!!
    }

}
