/*
 * Path-based file helpers: they turn a path string into a File, test for and create files and
 * directories, delete trees, list directory contents and copy a stream into a file. Each path
 * method starts from getFileByPath, so a path that UtilsBridge.isSpace accepts behaves like a
 * missing file. Creation and write methods report failure as false instead of throwing.
 */
package com.sf.utils.core

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 文件操作工具
 */
object FileUtils {

    @JvmStatic
    fun getFileByPath(filePath: String?): File? {
        return if (UtilsBridge.isSpace(filePath)) null else File(filePath!!)
    }

    @JvmStatic
    fun isFileExists(filePath: String?): Boolean {
        return isFileExists(getFileByPath(filePath))
    }

    @JvmStatic
    fun isFileExists(file: File?): Boolean {
        return file != null && file.exists()
    }

    /**
     * 目录存在时返回 true；不存在则创建，创建成功也返回 true
     */
    @JvmStatic
    fun createOrExistsDir(file: File?): Boolean {
        // An existing plain file at a directory path gives false. mkdirs also creates any missing
        // parents.
        return file != null && if (file.exists()) file.isDirectory else file.mkdirs()
    }

    /**
     * 文件存在时返回 true；不存在则连同父目录一起创建
     */
    @JvmStatic
    fun createOrExistsFile(file: File?): Boolean {
        if (file == null) return false
        // An existing directory at the path gives false rather than being treated as a file.
        if (file.exists()) return file.isFile
        if (!createOrExistsDir(file.parentFile)) return false
        return try {
            file.createNewFile()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 删除文件，或连同内容删除目录
     */
    @JvmStatic
    fun delete(filePath: String?): Boolean {
        val file = getFileByPath(filePath) ?: return false
        // A path that is already gone counts as deleted.
        if (!file.exists()) return true
        return file.deleteRecursively()
    }

    /**
     * 目录下的文件与子目录；isRecursive 时连同各层子目录的内容
     */
    @JvmStatic
    fun listFilesInDir(dirPath: String?, isRecursive: Boolean): List<File> {
        val dir = getFileByPath(dirPath)
        if (dir == null || !dir.isDirectory) return ArrayList()
        val list = ArrayList<File>()
        // Entries come in pre-order: each directory is followed by its own contents before the
        // next sibling. A null from listFiles adds nothing.
        dir.listFiles()?.forEach {
            list.add(it)
            if (isRecursive && it.isDirectory) {
                list.addAll(listFilesInDir(it.absolutePath, true))
            }
        }
        return list
    }

    /**
     * 把输入流写入文件（覆盖），写完关闭流
     */
    @JvmStatic
    fun writeFileFromIS(filePath: String?, inputStream: InputStream?): Boolean {
        val file = getFileByPath(filePath)
        if (inputStream == null || !createOrExistsFile(file)) return false
        return try {
            // The nested use blocks close both streams even when copying throws. FileOutputStream
            // truncates, so old content is replaced.
            inputStream.use { input -> FileOutputStream(file!!).use { input.copyTo(it) } }
            true
        } catch (e: Exception) {
            false
        }
    }
}
