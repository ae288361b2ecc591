/*
 * Runs plugin download, update and local install jobs for PluginExtraInfo objects on a lazily
 * created shared thread pool. downLoadFile checks the file already on disk against the server MD5
 * before choosing between installing it directly and submitting a fresh download. The public
 * install and update methods and downLoadFile all pass through the private updatePlugin, which
 * picks the job by a numeric type.
 */
package com.elmelix.unite.updatemodule.extraplugin;

import com.elmelix.unite.comui.utils.FileUtils;
import com.elmelix.unite.updatemodule.extraplugin.object.PluginExtraInfo;
import com.elmelix.unite.updatemodule.util.PluginUtil;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PluginExtraUpdate {

    // 单线程本地线程池
    private ExecutorService mSingleThreadExecutor;
    private final Object mLock = new Object();

    public void downLoadFile(PluginExtraInfo infoBean, PluginExtraInfo.DownLoadRunnable downLoadRunnable) {
        UpdateModuleLogUtils.d("downLoadFile  filename = " + (infoBean != null ? infoBean.getPluginName() : null));
        // Returns without doing anything unless an update bean with a download path exists.
        if (infoBean == null || infoBean.getUpdateInfoBean() == null || infoBean.getUpdateInfoBean().getDownloadFileExtraPath() == null) {
            UpdateModuleLogUtils.d("downLoadFile pluginInfoBean == null and return");
            return;
        }
        File apkFile = new File(infoBean.getUpdateInfoBean().getDownloadFileExtraPath());
        if (apkFile.exists()) {
            //检查MD5是否匹配
            //如果本地文件存在，MD5匹配则直接进行更新安装，不需要重复下载文件
            if (PluginUtil.isTheFileMd5Valid(infoBean.getUpdateInfoBean().md5, apkFile)) {
                UpdateModuleLogUtils.d("file exist and md5 check pass,go to direct install");
                updatePlugin(infoBean, 2, null);
            } else {
                //如果本地文件存在，但是MD5不匹配，则清理本地文件后进行更新安装，重新下载文件
                UpdateModuleLogUtils.d("file exist and md5 check unpass,delete file and download new file");
                // The mismatching file is deleted first so the download starts from a missing
                // file.
                FileUtils.delFile(apkFile.getAbsolutePath());
                updatePlugin(infoBean, 1, downLoadRunnable);
            }
        } else {
            //如果本地文件不存在，则进行更新安装，重新下载文件
            UpdateModuleLogUtils.d("file is not exist and download new file");
            updatePlugin(infoBean, 1, downLoadRunnable);
        }
    }

    // 使用本地信息安装插件
    public void installPlugin(PluginExtraInfo pluginInfoBean) {
        // Type 3 installs from the plugin's local info bean instead of its update bean.
        updatePlugin(pluginInfoBean, 3, null);
    }

    public void updatePlugin(PluginExtraInfo pluginInfoBean) {
        updatePlugin(pluginInfoBean, 2, null);
    }

    /**
     * @param type                  1代表下载 2代表更新 3代表使用本地信息安装
     * @param downLoadRunnable：仅type为1时才会使用
     */
    private void updatePlugin(PluginExtraInfo infoBean, int type, PluginExtraInfo.DownLoadRunnable downLoadRunnable) {
        synchronized (mLock){
            // Built on first use under mLock. With zero core threads and an unbounded queue,
            // ThreadPoolExecutor starts a thread only when none is running and queues every other
            // task, so jobs in practice run one at a time; the 60 ms keep-alive lets the idle
            // thread end almost at once.
            if(mSingleThreadExecutor==null){
            /*核心线程都会一直存活，即使没有任务需要执行（TimeOut设置不会起作用）
            此处设置0个，空闲线程可被回收。
            LinkedBlockingQueue不设值的话，默认为无限大，没有边界。
            */
                mSingleThreadExecutor = new ThreadPoolExecutor(0, 5,
                        60, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>());
            }
            switch (type) {
                case 1:
                    // A download request with a null runnable submits nothing. A type other than
                    // 1, 2 or 3 also submits nothing.
                    if (downLoadRunnable != null)
                        mSingleThreadExecutor.submit(downLoadRunnable);
                    break;
                case 2:
                    mSingleThreadExecutor.submit(new Runnable() {
                        @Override
                        public void run() {
                            // The PluginExtraInfo itself does the update on the pool thread; this
                            // class only schedules it.
                            infoBean.updatePlugin();
                        }
                    });
                    break;
                case 3:
                    mSingleThreadExecutor.submit(new Runnable() {
                        @Override
                        public void run() {
                            infoBean.install(infoBean.getLocalInfoBean());
                        }
                    });
                    break;
            }
        }

    }
}
