/*
 * Thin wrapper over one private SharedPreferences file named by AddressStore_Name, whose keys are
 * hostnames and whose values are the JSON address strings written by AddressCacheEngine.
 */
package com.elmelix.okhttp.engine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class AddressStore {
    public static final String AddressStore_Name = "AddressStoreSp";

    private static SharedPreferences getAppPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(AddressStore_Name, Context.MODE_PRIVATE);
    }

    public static void remove(Context context, String key) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // no failure reaches the caller.
        getAppPreferences(context).edit().remove(key).apply();
    }

    public static void save(Context context, String key, String value) {
        getAppPreferences(context).edit().putString(key, value).apply();
    }

    public static Map<String, ?> getCacheData(Context context) {
        return getAppPreferences(context).getAll();
    }

}
