/*
 * Reads and writes configuration values and system properties through whichever middleware the
 * device reports, and passes remote change notifications on to local listeners. Every accessor
 * asks UserAPI for the middleware version code on each call and branches on it: version 3 goes to
 * the UNFDatabase singleton, and version 4 goes to the database interface of XbhAidlApi. For
 * system properties, any other code goes to the ADV database helper when UserAPI supplies one.
 * Provider values are keyed by the enum constant's name(), while enum-based property calls first
 * translate the constant into a property key string. Change listeners work only under version 4:
 * one shared Binder stub is registered remotely per key, and mListenerMap fans each callback out
 * to the local listeners stored for that key.
 */
package com.talrarex.sdk4_adv.database;

import android.os.RemoteException;
import android.text.TextUtils;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumBooleanProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumFloatProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumIntegerProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.middleware.sdkprovider.systemproperties.EnumProperties;
import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.unf4.Dao.UNFDatabase;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IConfigListener;

/**
 * @Description : 数据库操作类
 */
public final class DatabaseHelper {

    private static final String TAG = "XBH-SDK-" + DatabaseHelper.class.getSimpleName();

    /**
     * Single stub registered with the remote database for every watched key. Each callback looks
     * up the key in mListenerMap and forwards the same key and value to each listener stored
     * there, in list order. A key with no entry, or with an empty list, is ignored, so a
     * notification arriving after the key was unregistered does nothing. Because the lists are
     * CopyOnWriteArrayList, each loop iterates a snapshot, and listeners may be added or removed
     * meanwhile without a ConcurrentModificationException.
     */
    private IConfigListener.Stub mConfigListener = new IConfigListener.Stub() {
        @Override
        public void onBooleanChange(String key, boolean newValue) throws RemoteException {
            List<ConfigDataChangeListener> configListenerList = mListenerMap.get(key);
            if (configListenerList != null && configListenerList.size() > 0) {
                for (ConfigDataChangeListener listener : configListenerList) {
                    listener.onBooleanChange(key, newValue);
                }
            }
        }

        @Override
        public void onFloatChange(String key, float newValue) throws RemoteException {
            List<ConfigDataChangeListener> configListenerList = mListenerMap.get(key);
            if (configListenerList != null && configListenerList.size() > 0) {
                for (ConfigDataChangeListener listener : configListenerList) {
                    listener.onFloatChange(key, newValue);
                }
            }
        }

        @Override
        public void onIntChange(String key, int newValue) throws RemoteException {
            List<ConfigDataChangeListener> configListenerList = mListenerMap.get(key);
            if (configListenerList != null && configListenerList.size() > 0) {
                for (ConfigDataChangeListener listener : configListenerList) {
                    listener.onIntChange(key, newValue);
                }
            }
        }

        @Override
        public void onStringChange(String key, String newValue) throws RemoteException {
            List<ConfigDataChangeListener> configListenerList = mListenerMap.get(key);
            if (configListenerList != null && configListenerList.size() > 0) {
                for (ConfigDataChangeListener listener : configListenerList) {
                    listener.onStringChange(key, newValue);
                }
            }
        }
    };

    /**
     * Maps a provider key name to its local listeners. A key is put here only after its remote
     * registration succeeded and is removed once its last listener is unregistered. As a result, a
     * present key means the shared stub was registered for it. ConcurrentHashMap lets the Binder
     * callbacks read while registration methods modify the map.
     */
    private Map<String, List<ConfigDataChangeListener>> mListenerMap = new ConcurrentHashMap<String, List<ConfigDataChangeListener>>();

    public boolean setBooleanDataFromProvider (EnumBooleanProvider name, boolean value) {
        boolean result = false;
        // The version is read on every call rather than kept in a field, so whatever UserAPI
        // reports at call time picks the backend.
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        // 3: UNF database, 4: AIDL middleware service
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                // name() gives the constant's declared identifier, not toString(), so the stored
                // key is the constant's name exactly as written in EnumBooleanProvider.
                result = UNFDatabase.getInstance().UNFSetBooleanDataFromProvider(name.name(), value);
                break;
            case UserAPI.MW_VER_4:
                // Only RemoteException is caught here; it is printed and result keeps its initial
                // false.
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByBool(name.name(), value);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // No backend handles other version codes for provider values, so nothing is written
            // and false is returned.
            default:break;
        }
        return result;
    }

    /**
     * Reads a boolean provider value. defaultVal is handed to both backends and is also returned
     * when the remote call fails or the version code matches neither case. Example: version code 5
     * with defaultVal true returns true without touching any backend.
     */
    public boolean getBooleanDataFromProvider (EnumBooleanProvider name, boolean defaultVal) {
        boolean result = defaultVal;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetBooleanDataFromProvider(name.name(), defaultVal);
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool(name.name(), defaultVal);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:break;
        }
        return result;
    }

    /**
     * Float setter with the same rules as the boolean one: the key comes from name.name(), and the
     * result is false on RemoteException or an unmatched version.
     */
    public boolean setFloatDataFromProvider (EnumFloatProvider name, float value) {
        boolean result = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFSetFloatDataFromProvider(name.name(), value);
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByFloat(name.name(), value);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:break;
        }
        return result;
    }

    /**
     * Returns defaultVal unless a backend answers. Under version 4, a RemoteException leaves
     * result at defaultVal because the assignment inside the try never completes.
     */
    public float getFloatDataFromProvider (EnumFloatProvider name, float defaultVal) {
        float result = defaultVal;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetFloatDataFromProvider(name.name(), defaultVal);
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByFloat(name.name(), defaultVal);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:break;
        }
        return result;
    }

    /**
     * Int setter following the same pattern: the backend's success flag, or false on
     * RemoteException or an unmatched version.
     */
    public boolean setIntDataFromProvider (EnumIntegerProvider name, int value) {
        boolean result = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFSetIntDataFromProvider(name.name(), value);
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByInt(name.name(), value);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:break;
        }
        return result;
    }

    /**
     * Returns defaultVal for an unmatched version or a failed remote call, and otherwise the
     * backend's answer. That backend also receives defaultVal.
     */
    public int getIntDataFromProvider (EnumIntegerProvider name, int defaultVal) {
        int result = defaultVal;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetIntDataFromProvider(name.name(), defaultVal);
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByInt(name.name(), defaultVal);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:break;
        }
        return result;
    }

    /**
     * Static, unlike the boolean, float and int setters, so it can be called without an instance;
     * the enum-based and other static methods here follow the same split. value is passed
     * unchanged to the chosen backend.
     */
    public static boolean setStringDataFromProvider (EnumStringProvider name, String value) {
        boolean result = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFSetStringDataFromProvider(name.name(), value);
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByString(name.name(), value);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:break;
        }
        return result;

    }

    /**
     * Static lookup with no caller default. null is the fallback for an unmatched version and for
     * a RemoteException, and it is also the default handed to the remote call under version 4.
     * Under version 3, the one-argument UNF lookup is used.
     */
    public static String getStringDataFromProvider (EnumStringProvider name) {
        String result = null;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetStringDataFromProvider(name.name());
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString(name.name(), null);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:break;
        }
        return result;
    }

    /**
     * Instance overload that takes a default. Under version 4, and on failure or an unmatched
     * version, the result comes from defaultVal. The version 3 branch, however, calls the same
     * one-argument UNF lookup as the static overload, so defaultVal is not passed there and the
     * result is whatever that lookup returns.
     */
    public String getStringDataFromProvider (EnumStringProvider name, String defaultVal) {
        String result = defaultVal;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetStringDataFromProvider(name.name());
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString(name.name(), defaultVal);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:break;
        }
        return result;
    }

    /**
     * Adds listener for key and registers the shared stub remotely only when mListenerMap has no
     * list for the key yet. If that remote registration throws, false is returned and no list is
     * stored, so the next call for the key retries the remote registration. Adding the same
     * listener twice is a no-op because contains() uses equals(). Example: registering A and then
     * B for key K makes one remote call and leaves the list [A, B].
     */
    private boolean registerConfigListener(String key, ConfigDataChangeListener listener) {
        // Without version 4 there is no remote listener support, and this returns true. The public
        // overloads, however, already return false before reaching here.
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_4)
            return true;
        List<ConfigDataChangeListener> configListenerList = mListenerMap.get(key);
        if (configListenerList == null) {
            try {
                XbhAidlApi.getInstance().getDatabaseInterface().registerConfigListener(key, mConfigListener);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
            // The list is created and stored only after the remote call succeeded, which keeps map
            // presence tied to a completed remote registration.
            configListenerList = new CopyOnWriteArrayList<ConfigDataChangeListener>();
            mListenerMap.put(key, configListenerList);
        }
        if (!configListenerList.contains(listener)) {
            configListenerList.add(listener);
        }
        return true;
    }

    /**
     * Removes listener from the key's list. When the list becomes empty, the shared stub is
     * unregistered remotely and the key is dropped from the map. The key is removed even if the
     * remote call throws, so a later registration for that key calls the remote registration
     * again. An unknown key, or a listener not in the list, changes nothing, and the method
     * returns true on every path.
     */
    private boolean unRegisterConfigListener(String key, ConfigDataChangeListener listener) {
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_4)
            return true;
        List<ConfigDataChangeListener> configListenerList = mListenerMap.get(key);
        if (configListenerList != null) {
            configListenerList.remove(listener);
            // Checked after every removal attempt, even when listener was not in the list.
            if (configListenerList.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getDatabaseInterface().unRegisterConfigListener(key, mConfigListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                mListenerMap.remove(key);
            }
        }
        return true;
    }

    /**
     * Public entry for boolean keys. It returns false immediately when the middleware is not
     * version 4; otherwise it delegates with the constant's name() as the key. Constants of
     * different provider enums that share a name therefore share one listener list and one remote
     * registration.
     */
    public boolean registerConfigListener(EnumBooleanProvider enumBooleanProvider,
                                          ConfigDataChangeListener listener){
        if (UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_4)
            return false;
        return registerConfigListener(enumBooleanProvider.name(), listener);
    }

    /**
     * Same as the boolean overload, keyed by enumFloatProvider.name().
     */
    public boolean registerConfigListener(EnumFloatProvider enumFloatProvider,
                                          ConfigDataChangeListener listener){
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_4)
            return false;
        return registerConfigListener(enumFloatProvider.name(), listener);
    }

    /**
     * Same as the boolean overload, keyed by enumIntegerProvider.name().
     */
    public boolean registerConfigListener(EnumIntegerProvider enumIntegerProvider,
                                          ConfigDataChangeListener listener){
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_4)
            return false;
        return registerConfigListener(enumIntegerProvider.name(), listener);
    }

    /**
     * Same as the boolean overload, keyed by enumStringProvider.name().
     */
    public boolean registerConfigListener(EnumStringProvider enumStringProvider,
                                          ConfigDataChangeListener listener){
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_4)
            return false;
        return registerConfigListener(enumStringProvider.name(), listener);
    }

    /**
     * Returns false outside version 4. Otherwise the private helper reports true, even when the
     * key had no listeners.
     */
    public boolean unRegisterConfigListener(EnumBooleanProvider enumBooleanProvider,
                                            ConfigDataChangeListener listener){
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_4)
            return false;
        return unRegisterConfigListener(enumBooleanProvider.name(), listener);
    }

    public boolean unRegisterConfigListener(EnumFloatProvider enumFloatProvider,
                                            ConfigDataChangeListener listener){
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_4)
            return false;
        return unRegisterConfigListener(enumFloatProvider.name(), listener);
    }


    /**
     * Same pattern as the boolean unregister, keyed by enumIntegerProvider.name().
     */
    public boolean unRegisterConfigListener(EnumIntegerProvider enumIntegerProvider,
                                            ConfigDataChangeListener listener){
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_4)
            return false;
        return unRegisterConfigListener(enumIntegerProvider.name(), listener);
    }

    public boolean unRegisterConfigListener(EnumStringProvider enumStringProvider,
                                            ConfigDataChangeListener listener){
        if(UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_4)
            return false;
        return unRegisterConfigListener(enumStringProvider.name(), listener);
    }

    /**
     * Static setter for a raw property key. Besides versions 3 and 4, any other version code
     * writes through the ADV database helper, but only when UserAPI exposes both an ADV API
     * manager and its helper; otherwise the result is false. A RemoteException under version 4
     * also yields false.
     */
    public static boolean setSystemProperties(String key, String value){
        boolean result = false;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFSetStringSystemProperties(key, value);
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().setSystemProperties(key, value);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:

                // Both the manager and its helper are null-checked before use, so a device without
                // them returns false instead of throwing.
                if(UserAPI.getInstance().getAdvApiManager() != null
                        && UserAPI.getInstance().getAdvApiManager().getADVDatabaseHelper() != null) {
                    result = UserAPI.getInstance().getAdvApiManager().
                            getADVDatabaseHelper().setSystemProperties(key,value);
                }
                break;
        }
        return result;
    }

    /**
     * Instance lookup of a raw property key with null as the default in every branch. The remote
     * call and the ADV helper both receive null, and null is returned on RemoteException or when
     * no ADV helper is available.
     */
    public String getStringSystemProperties (String key) {
        String result = null;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetStringSystemProperties(key);
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, null);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                        && UserAPI.getInstance().getAdvApiManager().getADVDatabaseHelper() != null) {
                    result = UserAPI.getInstance().getAdvApiManager().
                            getADVDatabaseHelper().getStringSystemProperties(key,null);
                }
                break;
        }
        return result;
    }

    /**
     * Static lookup with a caller default, also used by the enum-based overload below. After a
     * RemoteException, or when no ADV helper exists for an unmatched version, the result is
     * defaultVal.
     */
    public static String getStringSystemProperties (String key, String defaultVal) {
        String result = defaultVal;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetStringSystemProperties(key, defaultVal);
                break;
            case UserAPI.MW_VER_4:
                try{
                    result = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, defaultVal);
                }catch (RemoteException e) {
                    e.printStackTrace();
                    result = defaultVal;
                }
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                        && UserAPI.getInstance().getAdvApiManager().getADVDatabaseHelper() != null) {
                    result = UserAPI.getInstance().getAdvApiManager().
                            getADVDatabaseHelper().getStringSystemProperties(key,defaultVal);
                }
                break;
        }
        return result;
    }

    /**
     * Under version 4 the remote side deals only in strings, so defaultVal is sent as its decimal
     * text and the reply is parsed back. Example: defaultVal 30 sends "30"; if the remote returns
     * that default, Integer.parseInt gives 30 again. The returned text must be a plain decimal int
     * for the parse to succeed.
     */
    public int getIntSystemProperties (String key, int defaultVal) {
        int result = defaultVal;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetIntSystemProperties(key, defaultVal);
                break;
            case UserAPI.MW_VER_4:
                try{
                    String value = XbhAidlApi.getInstance().getDatabaseInterface()
                            .getSystemProperties(key, String.valueOf(defaultVal));
                    result = Integer.parseInt(value);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                        && UserAPI.getInstance().getAdvApiManager().getADVDatabaseHelper() != null) {
                    result = UserAPI.getInstance().getAdvApiManager().
                            getADVDatabaseHelper().getIntSystemProperties(key,defaultVal);
                }
                break;
        }
        return result;
    }

    /**
     * Long version of the same round trip. defaultVal travels as text, so -1 becomes "-1", and
     * Long.parseLong converts the reply. The reply must be decimal digits with an optional sign
     * and within long range.
     */
    public long getLongSystemProperties (String key, long defaultVal) {
        long result = defaultVal;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetLongSystemProperties(key, defaultVal);
                break;
            case UserAPI.MW_VER_4:
                try{
                    String value = XbhAidlApi.getInstance().getDatabaseInterface()
                            .getSystemProperties(key, String.valueOf(defaultVal));
                    result = Long.parseLong(value);
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                        && UserAPI.getInstance().getAdvApiManager().getADVDatabaseHelper() != null) {
                    result = UserAPI.getInstance().getAdvApiManager().
                            getADVDatabaseHelper().getLongSystemProperties(key,defaultVal);
                }
                break;
        }
        return result;
    }

    /**
     * Under version 4 the text reply goes through Boolean.parseBoolean, which gives true only for
     * "true", ignoring case. For example, a stored "1" reads as false even when defaultVal is
     * true. The version 4 break sits inside the try, so only a successful remote read ends the
     * switch at that case.
     */
    public boolean getBooleanSystemProperties (String key, boolean defaultVal) {
        boolean result = defaultVal;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetBooleanSystemProperties(key, defaultVal);
                break;
            case UserAPI.MW_VER_4:
                try{
                    String value = XbhAidlApi.getInstance().getDatabaseInterface()
                            .getSystemProperties(key, String.valueOf(defaultVal));
                    result = Boolean.parseBoolean(value);
                    break;
                }catch (RemoteException e) {
                    e.printStackTrace();
                }
                // a failed remote call falls through to the ADV helper
            default:
                // If no ADV helper exists, result stays defaultVal, including after a failed
                // version 4 read.
                if(UserAPI.getInstance().getAdvApiManager() != null
                        && UserAPI.getInstance().getAdvApiManager().getADVDatabaseHelper() != null) {
                    result = UserAPI.getInstance().getAdvApiManager().
                            getADVDatabaseHelper().getBooleanSystemProperties(key,defaultVal);
                }
                break;

        }
        return result;
    }

    /**
     * Writes a property named by an EnumProperties constant, after first mapping the constant to
     * its key. An unmapped constant gives an empty key, and the method then returns false without
     * contacting any backend. Under version 4 it delegates to setSystemProperties, which reads the
     * version again before making the remote call.
     */
    public boolean setStringSystemProperties(EnumProperties enumProperties, String value) {
        boolean result = false;
        String propKey = getPropKeyByEnum(enumProperties);
        if(TextUtils.isEmpty(propKey)) return result;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFSetStringSystemProperties(propKey, value);
                break;
            case UserAPI.MW_VER_4:
                result = setSystemProperties(propKey, value);
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                        && UserAPI.getInstance().getAdvApiManager().getADVDatabaseHelper() != null) {
                    result = UserAPI.getInstance().getAdvApiManager().
                            getADVDatabaseHelper().setSystemProperties(propKey,value);
                }
                break;
        }
        return result;
    }

    /**
     * Enum-based read. An unmapped constant returns null rather than defaultVal, because the early
     * return happens before result is used. Example: a constant with no case in getPropKeyByEnum
     * and defaultVal "x" yields null. Version 4 delegates to the static two-argument
     * getStringSystemProperties, which repeats the version check.
     */
    public String getStringSystemProperties(EnumProperties enumProperties, String defaultVal) {
        String result = defaultVal;
        String propKey = getPropKeyByEnum(enumProperties);
        if(TextUtils.isEmpty(propKey)) return null;
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3:
                result = UNFDatabase.getInstance().UNFGetStringSystemProperties(propKey,defaultVal);
                break;
            case UserAPI.MW_VER_4:
                result = getStringSystemProperties(propKey, defaultVal);
                break;
            default:
                if(UserAPI.getInstance().getAdvApiManager() != null
                        && UserAPI.getInstance().getAdvApiManager().getADVDatabaseHelper() != null) {
                    result = UserAPI.getInstance().getAdvApiManager().
                            getADVDatabaseHelper().getStringSystemProperties(propKey,defaultVal);
                }
                break;
        }
        return result;
    }

    /**
     * Translates an EnumProperties constant into the property key string passed to the backends.
     * Constants without a case here keep the initial empty string, which both enum-based callers
     * treat as having no key. Passing null throws NullPointerException, as switching on a null
     * enum reference does in Java.
     */
    private String getPropKeyByEnum(EnumProperties enumProperties) {
        String propKey = "";
        switch (enumProperties) {
            case RO_PRODUCT_DEF_AP_NAME:
                propKey = "ro.product.def.ap_name";
                break;
            case RO_PRODUCT_DEF_AP_PASSWORD:
                propKey = "ro.product.def.ap_password";
                break;
            case RO_PRODUCT_CUSTOMER_CODE:
                propKey = "ro.product.customer.ver";
                break;
            case RO_PRODUCT_OTA_SERVER:
                propKey = "ro.product.ota.server";
                break;
            case RO_PRODUCT_CHIP_TYPE:
                propKey = "ro.product.chip.type";
                break;
            case RO_BACKLIGHT_AUTO_UI_ENABLE:
                propKey = "ro.backlight.auto.ui.enable";
                break;
            case RO_LANGO_SOURCE_HDMI4:
                propKey = "ro.lango.SOURCE_HDMI4";
                break;
            case RO_PRODUCT_BOARD_TYPE:
                propKey = "ro.product.board.type";
                break;
            case RO_NAVITIMER_ALARM_SOUND:
                propKey = "ro.navitimer.alarm.sound";
                break;
            case SYS_OTA_BOOT_FIRST:
                propKey = "sys.ota.boot.first";
                break;
            case SYS_KEY_LOCK_MODE:
                propKey = "sys.key.lock.mode";
                break;
            case SYS_HOTKEY_INTERCEPT:
                propKey = "sys.hotkey.intercept";
                break;
            case SYS_USB_SWITCH_STATUS:
                propKey = "sys.usb.switch.status";
                break;
            case SYS_DP_RES_STATUS:
                propKey = "sys.dp.res.status";
                break;
            case SYS_CONTROLPANEL_RESUME:
                propKey = "sys.controlpanel.resume";
                break;
            case SYS_SOURCEMENU_RESUME:
                propKey = "sys.sourcemenu.resume";
                break;
            case SYS_POWER_POWERDIALOGSHOW:
                propKey = "sys.power.PowerDialogShow";
                break;
            case SYS_XBH_TIMER_TIME:
                propKey = "sys.xbh.timer.time";
                break;
            case SYS_CHILDLOCK_CONFIRM_SHOWING:
                propKey = "sys.childlock.confirm.showing";
                break;
            case PERSIST_XBH_TWOFINGER_SLEEP:
                propKey = "persist.xbh.twofinger.sleep";
                break;
            case PERSIST_STANDBY_ENABLE:
                propKey = "persist.standby.enable";
                break;
            case PERSIST_STANDBY_TIMEOUT:
                propKey = "persist.standby.timeout";
                break;
            case PERSIST_LOCKSCREEN_TIMEOUT:
                propKey = "persist.lockscreen.timeout";
                break;
            case PERSIST_HARDWARE_WAKEUP:
                propKey = "persist.hardware.wakeup";
                break;
            case PERSIST_XBH_DATE_FORMAT:
                propKey = "persist.xbh.date.format";
                break;
            case PERSIST_XBH_TIME_FORMAT:
                propKey = "persist.xbh.time.format";
                break;
            case PERSIST_SYS_AGING_VIDEO:
                propKey = "persist.sys.aging.video";
                break;
            case PERSIST_SETUPWIZARD_COMPLETE:
                propKey = "persist.setupwizard.complete";
                break;
            case PERSIST_PRODUCT_CHILDLOCK:
                propKey = "persist.product.childLock";
                break;
            case PERSIST_PRODUCT_CHILDLOCK_CONFIRM:
                propKey = "persist.product.childLock.confirm";
                break;
            case PERSIST_SYS_STANDARD_MODE:
                propKey = "persist.sys.standard_mode";
                break;
            case PERSIST_SYS_DISPLAY_4K2K:
                propKey = "persist.sys.display.4k2k";
                break;
            case PERSIST_ENABLE_ORIGINAL_HANDWRITING:
                propKey = "persist.enable.original.handwriting";
                break;
            case PERSIST_SYS_XBH_ERASER_WIDTH:
                propKey = "persist.sys.xbh.eraser_width";
                break;
            case PERSIST_SYS_XBH_ERASER_HEIGHT:
                propKey = "persist.sys.xbh.eraser_height";
                break;
            case PERSIST_SYS_XBH_ERASER_FACTOR:
                propKey = "persist.sys.xbh.eraser_factor";
                break;
            case PERSIST_SYS_XBH_ERASER_MAX_WID:
                propKey = "persist.sys.xbh.eraser_max_wid";
                break;
            case PERSIST_THRESHOLD_SMALL_PENCIL_WIDTH:
                propKey = "persist.threshold.small.pencil_width";
                break;
            case PERSIST_THRESHOLD_SMALL_PENCIL_HEIGHT:
                propKey = "persist.threshold.small.pencil_height";
                break;
            case PERSIST_THRESHOLD_BIG_PENCIL_WIDTH:
                propKey = "persist.threshold.big.pencil_width";
                break;
            case PERSIST_THRESHOLD_BIG_PENCIL_HEIGHT:
                propKey = "persist.threshold.big.pencil_height";
                break;
            case PERSIST_SYS_STD_TOUCH_POINT:
                propKey = "persist.sys.std_touch.point";
                break;
            case PERSIST_SYS_SIM_TOUCH_POINT:
                propKey = "persist.sys.sim_touch.point";
                break;
            case PERSIST_SYS_EVENTDRAW:
                propKey = "persist.sys.eventdraw";
                break;
            case PERSIST_SYS_STANDARD_BIG_SMALL_ENABLE:
                propKey = "persist.sys.standard.big_small.enable";
                break;
            case PERSIST_SYS_QRCODE_IP:
                propKey = "persist.sys.qrcode.ip";
                break;
            case PERSIST_SIMPLE_ERASER_FACTOR:
                propKey = "persist.simple.eraser_factor";
                break;
            case PERSIST_SYS_WB_MAX_NUM:
                propKey = "persist.sys.wb.max.num";
                break;
            case PERSIST_SYS_WB_SHOW_SIMPLEMODE:
                propKey = "persist.sis.wb.show.simplemode";
                break;
            case PERSIST_SYS_LAUNCH_BROWSER:
                propKey = "persist.sys.launch.browser";
                break;
            case PERSIST_SYS_LAUNCH_CALCULATOR:
                propKey = "persist.sys.launch.calculator";
                break;
            case PERSIST_SYS_LAUNCH_CALENDAR:
                propKey = "persist.sys.launch.calendar";
                break;
            case PERSIST_SYS_LAUNCH_GALLERY:
                propKey = "persist.sys.launch.gallery";
                break;
            case PERSIST_SUS_LAUNCH_SCREENCAST:
                propKey = "persist.sys.launch.screencast";
                break;
            case PERSIST_TIMEOUT_OPS_SHUTDOWN:
                propKey = "persist.timeout.ops.shutdown";
                break;
            case PERSIST_TEMPTHRESHOLD_ENABLEFAN:
                propKey = "persist.tempThreshold.enableFan";
                break;
            case PERSIST_CONTROLFAN_CHECKCOUNT:
                propKey = "persist.controlFan.checkCount";
                break;
            case PERSIST_XBH_WARNING_TEMP:
                propKey = "persist.xbh.warning.temp";
                break;
            case PERSIST_XBH_STANDBY_TEMP:
                propKey = "persist.xbh.standby.temp";
                break;
            case PERSIST_LAUNCHER_MARQUEE_TYPE:
                propKey = "persist.launcher.marquee.type";
                break;
            case PERSIST_SYS_TIMEZONE:
                propKey = "persist.sys.timezone";
                break;
            case PERSIST_CUSTOM_OPS_SAVE:
                propKey = "persist.custom.ops.save";
                break;
            case PERSIST_CUSTOM_LIGHT_SAVE:
                propKey = "persist.custom.light.save";
                break;
            case PERSIST_SYS_POWER_EVENT:
                propKey = "persist.sys.power.event";
                break;
            case PERSIST_SYS_MUTE_STATE:
                propKey = "persist.sys.mute.state";
                break;
            case PERSIST_SYS_DEFSUBJECT:
                propKey = "persist.sys.defsubject";
                break;
            case PERSIST_XBH_APP_LOG_ENABLE:
                propKey = "persist.xbh.app_log.enable";
                break;
            case PERSIST_XBH_APP_LOGFILE_ENABLE:
                propKey = "persist.xbh.app_logfile.enable";
                break;
            case PERSIST_XBH_APP_CATCH_ENABLE:
                propKey = "persist.xbh.app_catch.enable";
                break;
            case PERSIST_SYS_NAVI_AUTOHIDE:
                propKey = "persist.sys.navi.autohide";
                break;
            case PERSIST_SYS_NAVI_AUTOHIDEMODEL:
                propKey = "persist.sys.navi.autohidemodel";
                break;
            case PERSIST_PRODUCT_SLIDEBARANIMATION:
                propKey = "persist.product.slidebarAnimation";
                break;
            case PERSIST_XBH_NAVIGATION_ENABLE:
                propKey = "persist.xbh.navigation.enable";
                break;
            case PERSIST_LISTENALONE_STATUS:
                propKey = "persist.listenalone.status";
                break;
            case PERSIST_SYS_OFFBLACKBOARDLIGHT:
                propKey = "persist.sys.offblackboardlight";
                break;
            case PERSIST_SYS_DISABLETV:
                propKey = "persist.sys.disabletv";
                break;
            case PERSIST_XBH_FLOATBALL_ENABLE:
                propKey = "persist.xbh.floatball.enable";
                break;
            case PERSIST_SYS_SCREEN_OFFSET_ENABLE:
                propKey = "persist.xbh.screenoffset.enable";
                break;
            case PERSIST_SYS_THREE_FINGER_GESTURES:
                propKey = "persist.xbh.threefinger.gestures";
                break;
            case PERSIST_SYS_DEFAULT_HOME_SOURCE:
                propKey = "persist.xbh.default.homesource";
                break;
            case TEMP_DISABLE_TOUCH_INDUCTION:
                propKey = "temp.disable.touch.induction";
                break;
            case SYSTEM_DRAWBOARD_ACTIVITY_ISSHOW:
                propKey = "system.drawboard_activity.isshow";
                break;
            // This key has no dotted prefix, unlike the others, and is passed to the backends
            // exactly as written.
            case ENABLE_MUTE_BY_OFF_BLACK_BOARD:
                propKey = "enableMuteByOffBlackBoard";
                break;
            case AUDIO_VOLUME_SHOW_UI_FLAG:
                propKey = "audio.volume.show_ui.flag";
                break;
        }
        // The empty string reaches callers for any constant not listed above, since the switch has
        // no default case.
        return propKey;
    }
}
