/*
 * Runs DeviceTask, a POST_JSON SFTask, through MultiThreadManager.executeSync against an
 * in-process HttpServer on loopback and checks both the request and the parsed reply. DeviceParams
 * points its host at the server through the companion baseHost and adds a systemKey header. The
 * server records body and headers, answers device D1 with a JSON envelope and anything else with a
 * 500 and plain text. Envelope is a data class, so equality compares all four fields.
 */
package com.evrario.network2

import com.evrario.lib.multithreading.MultiThreadManager
import com.evrario.network2.anno.RequestMethod
import com.evrario.network2.anno.RequestMethodEnum
import com.evrario.network2.params.AbsRequestParams
import com.evrario.network2.params.Header
import com.evrario.network2.task.SFTask
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The answer envelope, as the program's BaseResponse reads it. */
data class Envelope(val success: Boolean, val obj: String?, val errorCode: String?, val errorMessage: String?)

class DeviceParams(val deviceId: String) : AbsRequestParams() {
    override fun getHost() = baseHost
    override fun getPath() = "/media/device/detail"
    override fun getHeaders() = Header().apply { headerMap["systemKey"] = "sys-key" }

    companion object {
        /**
         * Set in setUp once the server's port is known; getHost reads it on each call.
         */
        var baseHost = ""
    }
}

@RequestMethod(RequestMethodEnum.POST_JSON)
class DeviceTask : SFTask<DeviceParams, Envelope>()

/** A POST_JSON task, run the way the program runs its tasks, against a loopback server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SFTaskPostJsonTest {

    private lateinit var server: HttpServer
    private var body = ""
    private var systemKey: String? = null
    private var contentType: String? = null

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back later through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/media/device/detail") { ex ->
            body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            systemKey = ex.requestHeaders.getFirst("systemKey")
            contentType = ex.requestHeaders.getFirst("Content-Type")
            // Matching the quoted "D1" keeps D2, and also D10, out of the success branch.
            val (code, answer) = if (body.contains("\"D1\"")) {
                200 to """{"success":true,"obj":"bound","errorCode":null,"errorMessage":null}"""
            } else {
                500 to "server error"
            }
            val bytes = answer.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The server stores body and headers on each request; the test reads them after
        // executeSync returns.
        DeviceParams.baseHost = "http://127.0.0.1:${server.address.port}/"
        ConfigManager.updateConfig(NetworkConfig.Builder().setTimeOutTime(5000).build())
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun postsJsonBodyAndHeadersAndParsesEnvelope_errorAnswerLeavesNoResponse() {
        val app = RuntimeEnvironment.getApplication()
        // executeSync returns the finished task, so the recorded request and response can be
        // checked at once.
        val task = MultiThreadManager.with(app).executeSync(DeviceParams("D1"), DeviceTask::class.java)

        assertEquals("""{"deviceId":"D1"}""", body)
        assertEquals("sys-key", systemKey)
        assertEquals("application/json; charset=utf-8", contentType)
        assertEquals(Envelope(true, "bound", null, null), task.response)

        val failed = MultiThreadManager.with(app).executeSync(DeviceParams("D2"), DeviceTask::class.java)
        // The D2 request gets a 500 with a non-JSON body, and the task is expected to leave
        // response null.
        assertNull(failed.response)
    }
}
