/*
 * Keeps one JSON record per plugin (name, version, MD5, jar path) under the plugin version
 * directory. It also decides whether a plugin's rollout constraint matches the current courier.
 * savePluginInfo writes a record and getPluginInfo reads it back, setting version -1 when the
 * record or its jar is missing. getPluginLocalInfoList, backupPluginsInfo and modifyPluginJarPath
 * are built on these two calls. Every path is derived from the storage in StorageConfig, and the
 * singleton has no instance fields, so its methods share only the files on disk.
 */
package com.elmelix.unite.updatemodule.util;

import com.sf.adapter.storage.StorageConfig;
import com.elmelix.unite.comui.utils.StringUtils;
import com.elmelix.unite.comuser.business.UserInfoManager;
import com.elmelix.unite.updatemodule.Constant;
import com.elmelix.unite.updatemodule.bean.PluginVersionInfoBean;
import com.elmelix.utils.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PluginInfoManager {

    public static  final String CACHE_FILE_NAME ="cache_plugin_Info";
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands another
     * thread a partly constructed instance.
     */
    private static volatile PluginInfoManager instance;
    private PluginInfoManager(){

    }
    public static PluginInfoManager getInstance() {
        if (instance == null) {
            synchronized (PluginInfoManager.class) {
                if (instance == null) {
                    instance = new PluginInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * The file name comes from getNameWithNoSuffixes, the same name that getPluginInfo later
     * reads. A write failure is only printed, so callers cannot tell whether the record was saved.
     */
    public void savePluginInfo(PluginVersionInfoBean versionInfoBean){
        final String pluginJsonString = GsonUtils.bean2Json(versionInfoBean);
        File file = new File(getPluginVersionInfoPath()+ File.separator, versionInfoBean.getNameWithNoSuffixes());
        try {
            FileUtils.writeStringToFile(file,pluginJsonString, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from a bean holding only the given name, so a result is always returned. A readable
     * record replaces that bean. A missing or unreadable record, or any exception, leaves version
     * at -1, and so does a record whose jar path no longer exists.
     */
    public PluginVersionInfoBean getPluginInfo(String pluginName){
        PluginVersionInfoBean pluginPreferenceInfo = new PluginVersionInfoBean();
        pluginPreferenceInfo.pluginName = pluginName;
        File file = new File(getPluginVersionInfoPath()+File.separator, pluginPreferenceInfo.getNameWithNoSuffixes());
        try {
            PluginVersionInfoBean savedInfo = GsonUtils.json2Bean(FileUtils.readFileToString(file,StandardCharsets.UTF_8),PluginVersionInfoBean.class);
            if (savedInfo != null) {
                pluginPreferenceInfo = savedInfo;
            }
            File temFile = new File(pluginPreferenceInfo.jarSDcardPath);
            if (!temFile.exists()){
                pluginPreferenceInfo.pluginVersion = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            pluginPreferenceInfo.pluginVersion = -1;
        }
   return  pluginPreferenceInfo;
    }

    /**
     * True only when the file at the bean's download path exists and its MD5 equals bean.md5.
     */
    public  boolean isTheFileValid(PluginVersionInfoBean bean){
        File file = new File(bean.getDownloadFilePath());
        if (file.exists())
            return PluginUtil.isTheFileMd5Valid(bean.md5, file);
        return false;
    }

    /**
     * Reads the area code, net code and username of the logged-in courier and matches them against
     * the constraint, with the username used as the station number.
     */
    public boolean isNetOrAreaInConfigSet(String constraint){
        String netCode = null;
        String areaCode = null;
        String username = null;
        areaCode = UserInfoManager.getInstance().getCourierUserInfo().getAreaCode();
        netCode = UserInfoManager.getInstance().getCourierUserInfo().getNetCode();
        username=UserInfoManager.getInstance().getCourierUserInfo().getUsername();
        return isNetOrAreaInConfigSet(constraint, areaCode,netCode,username);
    }


    /**
     * Constraint "755， 021" becomes "755,021" and then the tokens 755 and 021. When all three
     * codes are set, any one of them may match a token. Otherwise only the first non-empty code is
     * tried, in the order area, net, station. With area empty, net "021" and station "S1", only
     * 021 is compared, and it matches. When all three codes are empty the result is false.
     */
    private boolean isNetOrAreaInConfigSet(String constraint, String areaCode, String netCode, String stationNo) {
        boolean result = false;
        String[] alAllGroup = null;
        String tmpStr = removeAllWhiteSpace(constraint);
        if (tmpStr == null || StringUtils.isEmpty(constraint)) {
            return false;
        }
        // "all" in any letter case, with any spacing, enables every user before the codes are
        // checked.
        if ("all".equalsIgnoreCase(tmpStr)) {
            return true;
        }
        // Full-width commas are turned into ASCII commas so that both separators split the list.
        // Whitespace was already removed, so tokens compare exactly.
        alAllGroup = tmpStr.replaceAll("，", ",").split(",");
        if((!StringUtils.isEmpty(stationNo))
                && (!StringUtils.isEmpty(netCode))
                && (!StringUtils.isEmpty(areaCode))){
            for (String netOrArea : alAllGroup) {
                if (netOrArea.equals(netCode)
                        || netOrArea.equals(stationNo)
                        || netOrArea.equals(areaCode)) {
                    result = true;
                    break;
                }
            }
        }else{
            //only areaCode
            if(!StringUtils.isEmpty(areaCode)){
                for (String netOrArea : alAllGroup) {
                    if (netOrArea.equals(areaCode)) {
                        result = true;
                        break;
                    }
                }
            }else{
                if(!StringUtils.isEmpty(netCode)){
                    for (String netOrArea : alAllGroup) {
                        if (netOrArea.equals(netCode)) {
                            result = true;
                            break;
                        }
                    }
                }else{
                    //only stationNo
                    if(!StringUtils.isEmpty(stationNo)){
                        for (String netOrArea : alAllGroup) {
                            if (netOrArea.equals(stationNo)) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
    private static final Pattern whiteSpacePattern = Pattern.compile("\\s+");
    /**
     * Strips every run of whitespace, including spaces inside a token, so "75 5" compares as
     * "755".
     */
    private String removeAllWhiteSpace(String str) {
        if (str == null) {
            return null;
        }
        Matcher m = whiteSpacePattern.matcher(str);
        return m.replaceAll("");
    }
    public  static String getPluginRootPath() {
        return StorageConfig.INSTANCE.getStorage().getRootDir()+File.separator +"plugin";
    }
    /**
     * Unlike the other roots, this one comes from the storage's native service path rather than
     * from its root directory.
     */
    public  static String getPluginExtraRootPath() {
         return StorageConfig.INSTANCE.getStorage().getNativeService();
    }
    public  static String getPluginExtraDebugRootPath() {
        return StorageConfig.INSTANCE.getStorage().getRootDir()+File.separator +"plugin_extra_debug";
    }
    public static String getPluginVersionInfoPath() {
        return  getPluginRootPath() + File.separator +"version";
    }
    public static String getPluginExtraVersionInfoPath() {
        return  getPluginExtraRootPath() + File.separator +"version";
    }
    /**
     * Keeps a trailing separator so that a file name can be appended directly.
     */
    public static String getPluginDownloadFilePath() {
        return  getPluginRootPath() + File.separator + "jar" + File.separator;
    }

    public static String getPluginExtraDownloadFilePath() {
        return  getPluginExtraRootPath() + File.separator + "jar" + File.separator;
    }

    /**
     * Each file name in the version directory is treated as a plugin name and read through
     * getPluginInfo. Entries whose record or jar is gone are therefore kept with version -1 rather
     * than dropped.
     */
    public List<PluginVersionInfoBean> getPluginLocalInfoList(){
        List<PluginVersionInfoBean> pluginVersionInfoBeanList = new ArrayList<>();
        File file = new File(getPluginVersionInfoPath());
        if (file.isDirectory()){
            File[]  list = file.listFiles();
            for (File infoFile : list){
               PluginVersionInfoBean pluginVersionInfoBean =  getPluginInfo(infoFile.getName());
               if (Objects.nonNull(pluginVersionInfoBean)){
                   pluginVersionInfoBeanList.add(pluginVersionInfoBean);
               }
            }
        }
        return pluginVersionInfoBeanList;
    }

    /**
     * Rebuilds version records from the jars in the current plugin directory. The MD5 is read from
     * each jar, and a read failure is thrown to the caller.
     */
    public void backupPluginsInfo() throws IOException {
        File sd = new File(Constant.PLUGIN_CUR_PATH_DIR);
        if (sd.isDirectory()){
            for (File jarFile : sd.listFiles()){
                PluginVersionInfoBean info = new PluginVersionInfoBean();
                String pluginNameString;
                int version;
                // jar 文件名格式为 "插件名-版本号"，无法解析的跳过
                try {
                    // "scan-12" yields name "scan" and version 12. A name with no dash, or with
                    // anything after the digits, throws inside this try and is skipped.
                    pluginNameString = jarFile.getName().split("-")[0];
                    version = Integer.valueOf(jarFile.getName().split("-")[1]);
                }catch (Exception e){
                    e.printStackTrace();
                    continue;
                }catch (Throwable t){
                    continue;
                }
                // Version 0 and an empty name are not recorded.
                if (version != 0 && !StringUtils.isEmpty(pluginNameString)) {
                    info.pluginName = pluginNameString;
                    info.pluginVersion = version;
                    info.md5 = PluginUtil.getFileMD5String(jarFile);
                    info.jarSDcardPath = jarFile.getAbsolutePath();
                    getInstance().savePluginInfo(info);
                }
            }
        }
    }

    /**
     * Points the saved record of pluginName at whichever jar's file name contains it. This is a
     * substring match, so "scan" also matches "scanner-3". When several jars match, each is saved
     * in turn and the last one listed is what remains.
     */
    public void modifyPluginJarPath(String pluginName) throws IOException {
        File sd = new File(Constant.PLUGIN_CUR_PATH_DIR);
        if (sd.isDirectory()) {
            for (File jarFile : sd.listFiles()) {
                if (jarFile.getName().contains(pluginName)) {
                    // Loaded from disk on every match, so each save starts from the latest record.
                    PluginVersionInfoBean info = getInstance().getPluginInfo(pluginName);
                    info.jarSDcardPath = jarFile.getAbsolutePath();
                    getInstance().savePluginInfo(info);
                }
            }
        }
    }

}
