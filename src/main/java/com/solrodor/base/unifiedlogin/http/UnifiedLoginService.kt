/*
 * Declares the Retrofit API for two login backends and builds one lazily created service per
 * backend: QR code calls go to the CAS host, and form-encoded SMS, login and password calls go to
 * the pass host. Each service instance implements every method, so the host a call reaches depends
 * only on which instance it is made through. The pass client runs PassHeaderInterceptor before
 * PassCookieInterceptor, so tokens saved from one response are sent as cookies on later requests,
 * while the CAS client touches no stored tokens. All calls are suspend functions and must run in a
 * coroutine.
 */
package com.solrodor.base.unifiedlogin.http

import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.model.BaseCasModel
import com.solrodor.base.unifiedlogin.model.BasePassModel
import com.solrodor.base.unifiedlogin.model.CasGetQrcodeModel
import com.solrodor.base.unifiedlogin.model.CasQrcodeVerifyModel
import com.solrodor.base.unifiedlogin.model.PassAccountModel
import com.solrodor.base.unifiedlogin.model.PassSmsCodeModel
import com.solrodor.base.unifiedlogin.model.PassValidateCodeModel
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

interface UnifiedLoginService {
    /**
     * The routing header and type query have fixed defaults, so callers normally pass no
     * arguments.
     */
    @GET("/cas/qrcode")
    suspend fun casGetLoginQrcode(
        @Header("routing") routing: String = "Y",
        @Query("type") type: String = "cXJjb2Rl",
    ): BaseCasModel<CasGetQrcodeModel>

    /**
     * Uses the same path as casGetLoginQrcode; the two differ in the type value and in the added
     * id and responseHeaders parameters.
     */
    @GET("/cas/qrcode")
    suspend fun casQrcodeVerify(
        @Header("routing") routing: String = "Y",
        @Query("type") type: String = "dmFsaWRhdGlvbg",
        @Query("id") id: String,
        @Query("responseHeaders") responseHeaders: Boolean = false
    ): BaseCasModel<CasQrcodeVerifyModel>

    @FormUrlEncoded
    @POST("/api/getsmscode")
    suspend fun passGetSmsCode(@FieldMap params: Map<String, String>): BasePassModel<PassSmsCodeModel>

    @FormUrlEncoded
    @POST("/api/loginv2")
    suspend fun passLogin(@FieldMap params: Map<String, String>): BasePassModel<PassAccountModel>

    @FormUrlEncoded
    @POST("/api/resetpassword")
    suspend fun passResetPassword(@FieldMap params: Map<String, String>): BasePassModel<Any>

    @FormUrlEncoded
    @POST("/api/setpassword")
    suspend fun passSetPassword(@FieldMap params: Map<String, String>): BasePassModel<PassAccountModel>

    @FormUrlEncoded
    @POST("/api/validatesmscode")
    suspend fun passValidateSmsCode(@FieldMap params: Map<String, String>): BasePassModel<PassValidateCodeModel>

    /**
     * Uses the same endpoint as passValidateSmsCode; only the type that Gson parses the data into
     * differs.
     */
    @FormUrlEncoded
    @POST("/api/validatesmscode")
    suspend fun passValidateSmsCodeAndLogin(@FieldMap params: Map<String, String>): BasePassModel<PassAccountModel>

    companion object {
        // Used for read and write timeouts and for how long an idle pooled connection is kept,
        // alongside a limit of three idle connections.
        private const val DEFAULT_TIME_OUT = 15L
        private const val PASS_CONNECT_TIME_OUT = 10L

        val passService: UnifiedLoginService by lazy {
            Retrofit.Builder()
                .baseUrl(UnifiedLoginManager.passHost)
                .client(
                    OkHttpClient.Builder()
                        .connectionPool(
                            ConnectionPool(
                                3,
                                DEFAULT_TIME_OUT,
                                TimeUnit.SECONDS
                            )
                        )
                        .connectTimeout(PASS_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                        .addInterceptor(PassHeaderInterceptor())
                        .addInterceptor(PassCookieInterceptor())
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UnifiedLoginService::class.java)
        }

        // Has the same client settings as passService but without the cookie interceptors, with
        // the base URL read from UnifiedLoginManager.casServiceHost on first access.
        val casService: UnifiedLoginService by lazy {
            Retrofit.Builder()
                .baseUrl(UnifiedLoginManager.casServiceHost)
                .client(
                    OkHttpClient.Builder()
                        .connectionPool(
                            ConnectionPool(
                                3,
                                DEFAULT_TIME_OUT,
                                TimeUnit.SECONDS
                            )
                        )
                        .connectTimeout(PASS_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                        .addInterceptor(HttpLoggingInterceptor())
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UnifiedLoginService::class.java)
        }
    }
}
