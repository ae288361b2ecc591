package com.telrifen.adplayer.utils

import com.telrifen.adplayer.log.LogUtils

object MemoryManager {

    private const val WARNING_THRESHOLD_MB = 192
    private const val CRITICAL_THRESHOLD_MB = 230
    private const val MAX_MEMORY_MB = 256

    /**
     * Get current memory usage in MB
     */
    fun getCurrentMemoryUsageMB(): Long {
        val runtime = Runtime.getRuntime()
        val totalMemory = runtime.totalMemory()
        val freeMemory = runtime.freeMemory()
        return totalMemory / (1024 * 1024) - freeMemory / (1024 * 1024)
    }

    /**
     * Get maximum available memory for this app in MB
     */
    fun getMaxMemoryMB(): Long {
        return Runtime.getRuntime().maxMemory() / (1024 * 1024)
    }

    /**
     * Get available free memory in MB
     */
    fun getAvailableMemoryMB(): Long {
        return Runtime.getRuntime().freeMemory() / (1024 * 1024)
    }

    /**
     * Check if memory usage is in warning zone
     */
    fun isMemoryWarning(): Boolean {
        val currentUsage = getCurrentMemoryUsageMB()
        val isWarning = currentUsage > WARNING_THRESHOLD_MB

        if (isWarning) {
            LogUtils.w("MemoryManager", "⚠️ Memory warning: " + currentUsage + "" + getMaxMemoryMB() + "")
        }
        return isWarning
    }

    /**
     * Check if memory usage is critical
     */
    fun isMemoryCritical(): Boolean {
        val currentUsage = getCurrentMemoryUsageMB()
        val isCritical = currentUsage > CRITICAL_THRESHOLD_MB

        if (isCritical) {
            LogUtils.e("MemoryManager", "🔴 CRITICAL memory: " + currentUsage + "" + getMaxMemoryMB() + "")
        }
        return isCritical
    }

    /**
     * Check if device is low-memory device (max memory < 1GB)
     */
    fun isLowMemoryDevice(): Boolean {
        return getMaxMemoryMB() < 1024
    }

    /**
     * Print detailed memory stats for debugging
     */
    fun printMemoryStats() {
        LogUtils.d("MemoryManager", "Memory Stats - Max: ${getMaxMemoryMB()}MB, Used: ${getCurrentMemoryUsageMB()}MB, Available: " + getAvailableMemoryMB() + "")
    }
}
