/*
 * Verifies downloaded APK files by MD5, clears the download cache and starts the system installer
 * for an APK. isLocalExist and isFileValid come down to a file-exists check plus an optional
 * checksum comparison done by getFileMd5. installAfterGranted reads the saved APK path from
 * SharedPreferencesManager. When the unknown-sources permission was granted, it passes the file to
 * install, which exposes the file through a FileProvider content URI and starts an ACTION_VIEW
 * activity.
 */
package com.sf.appUpdater.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.sf.appUpdater.common.SharedPreferencesManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdateUtils {

    public static boolean isLocalExist(String filePath, String md5) {
        return isFileValid(new File(filePath), md5);

    }

    public static boolean isLocalExist(File filePath, String md5) {
        return isFileValid(filePath, md5);
    }

    /**
     * A null or missing file gives false, and an empty expected hash means existence alone is
     * enough. Otherwise the computed hash must equal the expected one, ignoring case and
     * surrounding spaces. A failed hash (null) gives false.
     */
    public static boolean isFileValid(File file, String originalFileMd5) {
        if (file == null)
            return false;
        if (!file.exists()) {
            return false;
        }
        else  {
            if (TextUtils.isEmpty(originalFileMd5)) {
                return true;
            }
            String fileMd5 = getFileMd5(file);
            return fileMd5 != null && fileMd5.equalsIgnoreCase(originalFileMd5.trim());
        }

    }

    /**
     * Streams the file through MD5 in 8 KB chunks and renders the 16-byte digest as 32 lowercase
     * hex digits. Each byte is masked with 0xff, so a byte of -1 prints as ff. Read errors or a
     * missing algorithm return null, and the stream is closed in every case.
     */
    private static String getFileMd5(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public static void clean(Context context) {
        // Nothing happens when external storage offers no cache directory; otherwise the directory
        // goes to FileUtils.deleteFiles.
        File downloadDir = context.getExternalCacheDir();
        if(downloadDir!=null) {
            FileUtils.deleteFiles(downloadDir);
        }
    }

    /**
     * value is the user's answer to the unknown-sources permission request, as the log lines show.
     */
    public static void installAfterGranted(boolean value ,Context context) {
        SharedPreferencesManager shardPre = new SharedPreferencesManager(context);
        String apkPath = shardPre.getApkPath();
        // With no saved path, the user is told to download and install through the browser
        // instead.
        if (TextUtils.isEmpty(apkPath)) {
            ToastUtils.showShort(context, "安装失败,请点击浏览器下载安装");
            return;
        }

        File apk = new  File(apkPath);
        if (value) {
            MainLogUtils.e("INSTALL", "用户同意安装未知来源应用权限");
            // Only an existing, non-empty file is installed; otherwise nothing more happens.
            if (context != null && apk.exists() && apk.length() > 0) {
                install(context, apk, false);
            }
        } else {
            MainLogUtils.e("INSTALL", "用户拒绝安装未知来源应用权限");
            ToastUtils.showShort(context, "安装失败，请同意安装未知应用");
        }
    }

    public static void install(Context context, File apkFile, boolean tip) {
        MainLogUtils.d("Tag.AppUpdater", "apkFile=" + apkFile.getAbsolutePath());
        Intent install = new Intent(Intent.ACTION_VIEW);
        //兼容7.0
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updateprovider", apkFile);
        install.setDataAndType(uri,"application/vnd.android.package-archive");
        // Lets the installer read the content URI, which it could not open otherwise.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //非Activity的Context启动需要该标识
        context.startActivity(install);
    }

    /**
     * Returns quietly when the file is missing. Unlike install, it uses ACTION_INSTALL_PACKAGE
     * with the URI as data and sets no MIME type.
     */
    private static void installApk(Context activity, File apkFile, boolean tip) {
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        //兼容7.0
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".updateprovider", apkFile);
        Intent intentn = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intentn.setData(uri);
        intentn.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //非Activity的Context启动需要该标识
        activity.startActivity(intentn);
    }


}
