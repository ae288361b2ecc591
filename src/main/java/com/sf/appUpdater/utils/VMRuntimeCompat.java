/*
 * Reports whether the runtime is 64-bit and which CPU ABI the device declares. is64Bit caches the
 * reflective answer from is64BitImpl in a volatile field. The field is checked before the lock and
 * again inside it, so concurrent first calls compute the answer once. getCPUAbi asks getprop for
 * ro.product.cpu.abi and maps the reply to one of four ABI names, and getDownloadByteNum turns
 * that name into 32 or 64.
 */
package com.sf.appUpdater.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class VMRuntimeCompat {

    /**
     * Null until first computed; volatile so that other threads see the cached value once it is
     * written.
     */
    private static volatile Boolean sIs64Bit;
    private static final byte[] GET_LOCKER = new byte[0];

    public static boolean is64Bit() {
        if (sIs64Bit != null) {
            return sIs64Bit.booleanValue();
        }
        synchronized (GET_LOCKER) {
            if (sIs64Bit != null) {
                return sIs64Bit.booleanValue();
            }
            sIs64Bit = is64BitImpl();
            return sIs64Bit.booleanValue();
        }
    }

    /**
     * Calls VMRuntime.getRuntime().is64Bit() by reflection. Any Throwable, or a result that is not
     * a Boolean, yields false.
     */
    private static boolean is64BitImpl() {
        boolean ret = false;
        try {
            Class clazz = Class.forName("dalvik.system.VMRuntime");
            if (clazz == null) return false;
            final Method m_getRunTime = clazz.getDeclaredMethod("getRuntime");
            if (m_getRunTime == null) return false;
            Object runtime = m_getRunTime.invoke(null);
            if (runtime == null) return false;
            Method m_is64bit = clazz.getDeclaredMethod("is64Bit");
            if (m_is64bit == null) return false;
            Object object = m_is64bit.invoke(runtime);
            if (object instanceof Boolean) {
                ret = (Boolean) object;
            }
        } catch (Throwable ignore) {
        }

        return ret;
    }

    /**
     * Only arm64-v8a gives 64; x86, armeabi-v7a and armeabi all give 32.
     */
    public static int getDownloadByteNum() {
        int ret = 32;
        String abi = getCPUAbi();
        if ("arm64-v8a".equals(abi)) {
            ret = 64;
        }
        return ret;
    }

    public static String getCPUAbi() {
        String os_cpuabi = "armeabi";
        Process p = null;
        Process p2 = null;
        BufferedReader input = null;
        BufferedReader input2 = null;
        try {
            // Only the first output line of this command is used.
            p = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            input = new BufferedReader(ir);
            String line = input.readLine();

            p2 = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            ir = new InputStreamReader(p2.getInputStream());
            input2 = new BufferedReader(ir);
            input2.readLine();

            Log.i("loadLibrary", " os_cpuabi：" + line);
            // Order matters here: x86 is tested first, so a reply of x86_64 also maps to x86.
            // Empty output leaves line null, and the exception that follows falls back to armeabi.
            if (line.contains("x86")) {
                os_cpuabi = "x86";
            } else if (line.contains("armeabi-v7a")) {
                os_cpuabi = "armeabi-v7a";
            } else if (line.contains("arm64-v8a")) {
                os_cpuabi = "arm64-v8a";
            } else {
                os_cpuabi = "armeabi";
            }
        } catch (Exception e) {
            os_cpuabi = "armeabi";
        } finally {
            closeQuietly(input);
            closeQuietly(input2);
            if (p != null) {
                p.destroy();
            }
            if (p2 != null) {
                p2.destroy();
            }
        }
        return os_cpuabi;
    }

    /**
     * Closes without failing on null, and ignores close errors so that an IOException cannot
     * escape the finally block.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignore) {
        }
    }
}
