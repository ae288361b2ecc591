package com.elmelix.delegate.api;

import android.content.Context;

import com.elmelix.delegate.callback.IPrinterCallback;
import com.elmelix.delegate.callback.ITemplateUpdateListener;

import java.util.List;

public interface ICloudPrinter {
    void init(Context context, boolean isDebug);

    void initPrinterTemplate(Context context, String printId, String templatePath);

    void update();

    /**
     * 同一份任务打印模板
     * @param stringTask
     */
    List<String> assembleOneTask(String stringTask);

    /**
     * 不同单明细模板
     * @param mCommand
     */
    void assembleOtherPrintCommand(String systemId, String mCommand, IPrinterCallback commandCallback);

    /**
     * 单明细模板
     * @param mCommand
     * @param printerCallback
     */
    void assemblePrintCommand(String mCommand, IPrinterCallback printerCallback);

    String getSystemCurrentLanguage();

    /**
     * 加签
     * @param cardNumber
     * @param secret
     * @param printId
     * @param orderNo
     * @param secretKey
     * @param status
     * @return
     */
    String genCheckCode(String cardNumber, String secret, String printId, String orderNo, String secretKey, String status);

    /**
     * 初始化不同系统
     * @param systemId
     * @param templateId
     * @param systemSecret
     */
    void initOtherSys(String systemId, String templateId, String systemSecret);


    /**
     * Upload completion is reported through ITemplateUpdateListener.
     */
    void uploadOtherSys(String localPath, String orderNo, ITemplateUpdateListener iTemplateUpdateListener);

}
