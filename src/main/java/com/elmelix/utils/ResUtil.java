/*
 * Reads string, color and drawable resources through the application context from AppContext,
 * turning a missing context or a lookup exception into a default instead of throwing. The defaults
 * are "" for strings, 0 for colors, and null for color lists and drawables. getStringArray gives
 * an empty array when there is no context but null when the lookup throws.
 */
package com.elmelix.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.elmelix.base.AppContext;

/**
 * 资源相关工具类
 */
public class ResUtil {
    /**
     * @param resId 字符串资源id
     * @return 字符串，获取失败返回""
     */
    public static final String getString(int resId) {
        Context context = AppContext.getAppContext();
        if (context == null || context.getResources() == null) {
            return "";
        }
        String res = "";
        try {
            // An unknown id throws Resources.NotFoundException, which is printed and gives "".
            res = context.getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static final String[] getStringArray(int resId) {
        Context context = AppContext.getAppContext();
        if (context == null || context.getResources() == null) {
            return new String[0];
        }
        String[] res = null;
        try {
            res = context.getResources().getStringArray(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static final String getString(String resName){
        Context context = AppContext.getAppContext();
        if (context == null || context.getResources() == null) {
            return "";
        }

        try {
            // 按资源名查找字符串资源id
            int resId = context.getResources().getIdentifier(resName, "string", context.getPackageName());
            // getIdentifier returns 0 when no string has that name; getString(0) then fails inside
            // the call above and returns "".
            return getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static final String getString(int resId, Object... formatArgs) {
        Context context = AppContext.getAppContext();
        if (context == null || context.getResources() == null) {
            return "";
        }
        String res = "";
        try {
            // A mismatch between the format string and formatArgs also lands here, and nothing is
            // logged.
            res = context.getResources().getString(resId, formatArgs);
        } catch (Exception e) {
            // 格式化失败时返回""
        }
        return res;
    }

    public static final int getColor(int resId) {
        Context context = AppContext.getAppContext();
        int res = 0;
        try {
            // With no context ContextCompat throws, and the 0 returned equals fully transparent
            // black, so a failure cannot be told apart from that color.
            res = ContextCompat.getColor(context, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static final ColorStateList getColorStateList(int resId) {
        Context context = AppContext.getAppContext();
        ColorStateList res = null;
        try {
            res = ContextCompat.getColorStateList(context, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static final Drawable getDrawable(int resId) {
        Context context = AppContext.getAppContext();
        Drawable res = null;
        try {
            res = ContextCompat.getDrawable(context, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
