/*
 * Manages the app's picture working directories, whose paths are read from the shared storage
 * configuration when the class loads. getPictureResizeDir supplies, creating it if needed, the
 * resize directory that saveBitmap writes scaled JPEGs into. clearGeneralFileOnMc prunes old plain
 * files from four directories with a seven-day limit, and deleteUpdateApk removes .apk files from
 * a given directory. The cleanup methods never enter or remove subdirectories.
 */
package com.elmelix.unite.generaldir;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.sf.adapter.storage.StorageConfig;
import com.elmelix.unite.artemis.util.ArtemisLogUtils;
import com.elmelix.unite.artemis.util.DateUtils;
import com.elmelix.unite.artemis.util.StringUtil;
import com.elmelix.unite.comui.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GeneralDirManager {

    /**
     * These are evaluated during class initialisation, so StorageConfig must be ready before any
     * member of this class is first used.
     */
    public static final String imagePathQuickScan = StorageConfig.INSTANCE.getStorage().getPictureDir() + File.separator + "takeScanPicture";

    public static final String imagePathScan = StorageConfig.INSTANCE.getStorage().getRootDir() + File.separator + "takeScanPicture";

    public static final String resizeDir = StorageConfig.INSTANCE.getStorage().getResizePic();

    public static final String fengyuanPictureDir = StorageConfig.INSTANCE.getStorage().getPictureDir()  + File.separator + "FengyuanPicture";

    /**
     * Returns the resize directory, or null when it is missing and mkdirs fails or throws.
     */
    public static File getPictureResizeDir() {
        File resizeFile = new File(resizeDir);
        if (!resizeFile.exists()) {
            ArtemisLogUtils.d("create .nextresize");
            try {
                if (resizeFile.mkdirs()) {
                    return resizeFile;
                } else {
                    ArtemisLogUtils.d("create fail .nextresize");
                }
            } catch (Exception e) {
                ArtemisLogUtils.e(e);
            }
            return null;
        }
        return resizeFile;
    }

    /**
     * All four directories share one try, so an exception while sweeping one skips those after it.
     */
    public static void clearGeneralFileOnMc() {
        try {
            deleteFile(resizeDir, 7);
            deleteFile(imagePathScan, 7);
            deleteFile(imagePathQuickScan, 7);
            deleteFile(fengyuanPictureDir, 7);
        } catch (Exception e) {
            ArtemisLogUtils.e(e);
        }
    }

    /**
     * 删除更新apk
     * @param filePath 文件目录
     */
    public static void deleteUpdateApk(String filePath) {
        ArtemisLogUtils.d("deleteUpdateApk %s 目录", filePath);
        File file = new File(filePath);
        if(!file.exists()) {
            ArtemisLogUtils.d("deleteUpdateApk %s 目录不存在", filePath);
            return;
        }
        File[] imgFiles = file.listFiles();
        if (imgFiles == null || imgFiles.length <= 0) {
            ArtemisLogUtils.d("deleteUpdateApk no file exist");
            return;
        }

        // Only direct plain files are considered, and the match is a case-sensitive .apk name
        // ending.
        for (File item : imgFiles) {
            if (item == null || !item.exists() || item.isDirectory()) {
                ArtemisLogUtils.d("deleteUpdateApk file don't exist");
                continue;
            }
            ArtemisLogUtils.d("deleteUpdateApk file path %s", item.getAbsolutePath());
            String filePathToDelete = item.getAbsolutePath();
            if (StringUtil.isEmpty(filePathToDelete)) {
                continue;
            }
            ArtemisLogUtils.d("file %s", item.getName());
            if (item.getName().endsWith(".apk")) {
                ArtemisLogUtils.d("delete");
                // The .apk is renamed with a .tmp suffix and that new path is deleted.
                File newFile = new File(item.getAbsolutePath() + ".tmp");
                item.renameTo(newFile);
                newFile.delete();
            }
        }
    }

    /**
     * Non-recursive sweep of one directory. A limitDay below 1 falls back to 7.
     */
    private static void deleteFile(String filePath, int limitDay) {
        ArtemisLogUtils.d("%s 目录", filePath);
        if (StringUtil.isEmpty(filePath)) {
            return;
        }
        File imageFile = new File(filePath);
        if (!imageFile.exists()) {
            ArtemisLogUtils.d("%s 目录不存在", filePath);
            return;
        }
        File[] imgFiles = imageFile.listFiles();
        if (imgFiles == null || imgFiles.length <= 0) {
            ArtemisLogUtils.d("no file exist");
            return;
        }

        if (limitDay < 1) {
            limitDay = 7;
        }

        for (File item : imgFiles) {
            if (item == null || !item.exists()) {
                ArtemisLogUtils.d("file don't exist");
                continue;
            }
            String filePathToDelete = item.getAbsolutePath();
            if (StringUtil.isEmpty(filePathToDelete)) {
                continue;
            }
            if (item.isDirectory()) {
                ArtemisLogUtils.d("is dir don't delete");
                continue;
            }
            // Files whose last-modified time is at or before the cutoff millis that DateUtils
            // returns for limitDay are deleted.
            if (item.lastModified() <= DateUtils.getCurZeroBeforeDataTimeMillise(limitDay)) {
                ArtemisLogUtils.d("delete");
                item.delete();
            }
        }
    }

    /**
     * Returns the written path, or an empty string when the resize directory is unavailable or the
     * write fails. The name is the current millis with no extension when suffix is empty;
     * otherwise it is suffix plus .jpg, so "abc" gives resizeDir/abc.jpg and overwrites any
     * earlier file of that name.
     */
    public static String saveBitmap(Bitmap bmp, String suffix) {
        String bmpPath = "";
        String imagePath = "";
        File tempFile = GeneralDirManager.getPictureResizeDir();
        if (tempFile != null) {
            imagePath = tempFile.getAbsolutePath();
            long time = System.currentTimeMillis();
            bmpPath = imagePath + File.separator + time;
            if (!StringUtils.isEmpty(suffix)) {
                bmpPath = imagePath + File.separator + suffix + ".jpg";
            }
        } else {
            return bmpPath;
        }

        Matrix matrix = new Matrix();
        // Shrinks to 80% on each side, so a 1000x800 bitmap is saved as 800x640.
        matrix.setScale(0.8f, 0.8f);
        Bitmap saveBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(bmpPath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            saveBmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            // Closing the buffered stream also closes fos; the second close in finally has no
            // further effect.
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Only the scaled copy is recycled; the caller's bmp stays usable.
            saveBmp.recycle();
        }

        return bmpPath;
    }

}
