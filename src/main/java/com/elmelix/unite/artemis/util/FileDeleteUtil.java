/*
 * Deletes files on an RxJava io thread in two ways. delOcrImage walks the OCR directory and
 * deletes files whose names contain any of the given waybill strings. delFile walks a path and
 * deletes files last modified at least expDay whole days ago. Both walks recurse into
 * subdirectories and delete only non-directory entries, so folders stay. Each runnable catches and
 * logs its own exceptions, so a failure only stops that walk.
 */
package com.elmelix.unite.artemis.util;

import com.sf.adapter.storage.StorageConfig;
import com.elmelix.unite.comcourier.util.EmptyUtils;
import com.elmelix.unite.comui.utils.CollectionUtils;
import com.elmelix.unite.comui.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * @desc 文件删除工具类
 */
public class FileDeleteUtil {

    /**
     * Read once, when the class loads.
     */
    public static String OCR_DIR = StorageConfig.storage.getOcrDir();


    public static void delOcrImage(final List<String> handOverWaybill) {
        execFunAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!CollectionUtils.isEmpty(handOverWaybill)) {
                        deleteOcrImage(new File(OCR_DIR), handOverWaybill);
                    }
                } catch (Exception e) {
                    ArtemisLogUtils.e(" FileDeleteUtil delOcrImage filePatch = " + OCR_DIR + "  exception = " + e.getMessage());
                }
            }
        });
    }

    /**
     * 删除文件
     *
     * @param filePatch 文件路径
     * @param expDay    超时时间
     */
    public static void delFile(final String filePatch, final int expDay) {

        execFunAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    ArtemisLogUtils.d(" FileDeleteUtil delFile filePatch = " + filePatch);
                    deleteDir(new File(filePatch), expDay);
                } catch (Exception e) {
                    ArtemisLogUtils.e(" FileDeleteUtil delFile filePatch = " + filePatch + "  exception = " + e.getMessage());
                }

            }
        });
    }

    /**
     * @param dir 路径
     */
    private static void deleteOcrImage(File dir, List<String> handOverWaybill) throws Exception {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // list() returns null when the entry cannot be read; the loop then throws, and the
            // catch in delOcrImage logs the exception, which ends the walk.
            for (int i = 0; i < children.length; i++) {
                deleteOcrImage(new File(dir, children[i]), handOverWaybill);
            }
        } else {
            if (isHandOverWaybill(dir, handOverWaybill)) {
                if (!EmptyUtils.isEmpty(dir))
                    dir.delete();
            }
        }
    }

    private static boolean isHandOverWaybill(File dir, List<String> handOverWaybill) throws Exception {
        if (dir.exists()) {
            String dirName = dir.getName();
            for (String s : handOverWaybill) {
                // This is a substring match: a file named "AB123_1.jpg" matches the waybill
                // "AB123". Empty names and empty entries are skipped, so an empty entry never
                // matches every file.
                if (!StringUtils.isEmpty(dirName) && !StringUtils.isEmpty(s) && dirName.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * @param dir 路径
     */
    private static void deleteDir(File dir, int expDay) throws Exception {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                deleteDir(new File(dir, children[i]), expDay);
            }
        } else {
            if (isOvertimeFile(dir, expDay)) {
                if (!EmptyUtils.isEmpty(dir))
                    dir.delete();
            }
        }
    }

    /**
     * 文件是否超时； true 为超时
     */
    private static boolean isOvertimeFile(File dir, int expDay) throws Exception {
        if (dir.exists()) {
            long modifiedTime = dir.lastModified();
            // Counts whole days, truncated: a file modified 36 hours ago gives 129600000 /
            // 86400000 = 1, so it is kept with expDay 2, while expDay 0 deletes every existing
            // file.
            int intervalDay = (int) ((System.currentTimeMillis() - modifiedTime) / 24 / 60 / 60 / 1000);
            return intervalDay >= expDay;
        } else return false;
    }

    private static void execFunAsync(final Runnable runnable) {
        // The work runs on the io scheduler once subscribed. The no-argument subscribe ignores the
        // empty item emitted afterwards, and this method returns before the work finishes.
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> subscribe) throws Exception {
                runnable.run();
                subscribe.onNext("");
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
