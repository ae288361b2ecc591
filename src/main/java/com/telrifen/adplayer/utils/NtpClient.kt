package com.telrifen.adplayer.utils

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.math.abs

class NtpClient {

    companion object {
        private const val TAG = "NtpClient"
        private const val NTP_PORT = 123
        private const val NTP_PACKET_SIZE = 48
        private const val NTP_MODE_CLIENT = 3
        private const val NTP_VERSION = 3

        // 1900 年与 1970 年之间的秒数差（NTP Epoch to Unix Epoch）
        private const val NTP_EPOCH_OFFSET = 2208988800L

        // 容忍的最大误差，比如 300000 ms = 5 分钟
        private const val MAX_TIME_DIFF_MS = 300000L

        /**
         * 获取 NTP 时间（毫秒）
         * @param host NTP 服务器地址
         * @return 当前时间戳（System.currentTimeMillis 类型）
         * @throws IOException 网络异常等
         */
        @Throws(IOException::class)
        fun getNtpTime(host: String): Long {
            // The socket is closed however the exchange ends, a receive timeout included.
            DatagramSocket().use { socket ->
                socket.soTimeout = 3000 // 超时3秒

                val buffer = ByteArray(NTP_PACKET_SIZE)
                val address = InetAddress.getByName(host)
                val request = DatagramPacket(buffer, buffer.size, address, NTP_PORT)

                // 设置发送请求的首字节（控制字节）
                initializeNtpPacket(buffer)

                val requestTime = System.currentTimeMillis()
                socket.send(request)

                // 收响应
                val response = DatagramPacket(buffer, buffer.size)
                socket.receive(response)
                val responseTime = System.currentTimeMillis()

                // 网络延迟估计
                val roundTripDelay = responseTime - requestTime

                // 从响应包中解析传回的 NTP 时间
                val transmitTime = decodeNtpTime(buffer, 32)

                // NTP 时间转 Unix 时间戳
                return transmitTime - NTP_EPOCH_OFFSET * 1000 + roundTripDelay / 2
            }
        }

        /**
         * 判断系统时间是否可信（误差不大于 MAX_TIME_DIFF_MS）
         * 获取 NTP 时间，与本地时间对比（需要网络）
         *
         * @param host NTP 服务器地址
         * @return false 表示时间异常，true 表示时间可信或无法获取 NTP 时间
         */
        fun isNtpTimeValid(host: String = System.getProperty("adplayer.ntpHost", "pool.ntp.org")): Boolean {
            return try {
                val ntpTime = getNtpTime(host)
                val localTime = System.currentTimeMillis()
                abs(ntpTime - localTime) <= MAX_TIME_DIFF_MS
            } catch (e: IOException) {
                true // 网络异常等导致无法获取NTP时，视为可信
            }
        }

        // 初始化 NTP 请求包首字节
        private fun initializeNtpPacket(buffer: ByteArray) {
            // LI=0, VN=3, Mode=3 (client)
            buffer[0] = ((NTP_VERSION shl 3) or NTP_MODE_CLIENT).toByte()
            // 清零其他字节（已默认初始0）
        }

        // 从buffer的offset位置读取8字节64位时间戳并转换为毫秒时间
        private fun decodeNtpTime(buffer: ByteArray, offset: Int): Long {
            val seconds = read32(buffer, offset)
            val fraction = read32(buffer, offset + 4)
            return seconds * 1000 + (fraction * 1000L) / 0x100000000L
        }

        // 读取4字节为unsigned int(转Long)
        private fun read32(buffer: ByteArray, offset: Int): Long {
            return ((buffer[offset].toLong() and 0xffL) shl 24) or
                    ((buffer[offset + 1].toLong() and 0xffL) shl 16) or
                    ((buffer[offset + 2].toLong() and 0xffL) shl 8) or
                    (buffer[offset + 3].toLong() and 0xffL)
        }
    }
}
