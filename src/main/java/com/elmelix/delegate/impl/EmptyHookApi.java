/*
 * Pass-through hook default. It remembers the last value given to hookOpsPackage, returns JSON
 * text unchanged and reports an empty MAC string.
 */
package com.elmelix.delegate.impl;

import com.elmelix.delegate.api.IHookApi;

public class EmptyHookApi implements IHookApi {

    /**
     * Only hookOpsPackage writes this field.
     */
    private String opsPackage;

    @Override
    public void hookOpsPackage(String baseUrl) {
        opsPackage = baseUrl;
    }

    @Override
    public String getOpsPackage() {
        // Null until hookOpsPackage has been called; after that, the most recent baseUrl passed
        // in.
        return opsPackage;
    }

    @Override
    public String syncCABluetoothMac() {
        return "";
    }

    @Override
    public String hookOpsJson(String jsonString) {
        return jsonString;
    }

    @Override
    public void hookRmds(String rmds) {
    }
}
