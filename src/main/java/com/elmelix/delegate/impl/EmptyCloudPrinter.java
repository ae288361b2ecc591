/*
 * Placeholder cloud printer used as the builder default. Setup, template and upload methods do
 * nothing, and print-command methods never call their callback. Queries return a fixed language
 * string, a null check code or an empty list.
 */
package com.elmelix.delegate.impl;

import android.content.Context;

import com.elmelix.delegate.api.ICloudPrinter;
import com.elmelix.delegate.callback.IPrinterCallback;
import com.elmelix.delegate.callback.ITemplateUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class EmptyCloudPrinter implements ICloudPrinter {
    @Override
    public void init(Context context, boolean isEnvDis) {

    }

    @Override
    public void initPrinterTemplate(Context context, String printId, String templatePath) {

    }

    /**
     * Neither onSuccess nor onFailed is ever called on the IPrinterCallback.
     */
    @Override
    public void assemblePrintCommand(String orderNo, IPrinterCallback callback) {

    }

    @Override
    public void initOtherSys(String systemId, String templateId, String systemSecret) {

    }

    @Override
    public void assembleOtherPrintCommand(String sysName, String orderNo, IPrinterCallback callback) {

    }

    @Override
    public void uploadOtherSys(String localPath, String orderNo, ITemplateUpdateListener iTemplateUpdateListener) {

    }

    @Override
    public String getSystemCurrentLanguage() {
        // Returns a fixed non-null string for every device, so callers never see null from this
        // method.
        return "unknow";
    }

    @Override
    public String genCheckCode(String cardNumber, String secret, String printId, String orderNo, String secretKey, String status) {
        // Returns null for any inputs.
        return null;
    }

    @Override
    public void update() {

    }

    @Override
    public List<String> assembleOneTask(String zml) {
        // Returns a new empty list on each call, whatever zml holds.
        return new ArrayList<>();
    }
}
