/*
 * Restricts an intent to the current app by setting its package from AppContext.
 */
package com.elmelix.utils;

import android.content.Intent;

import com.elmelix.base.AppContext;

/**
 * 为Intent设置当前应用包名
 */
public class IntentUtil {
    public static void addPackage(Intent intent){
        intent.setPackage(AppContext.getPackageName());
    }
}
