/*
 * Literal key names for app version, device model and maker, OS, token, app id, city code, locale,
 * region, coordinates, content type and app type, shared by request-building code.
 */
package com.elmelix.unite.business.base;

public class ComRequestConstants {

    public static final String VERSION = "version";
    public static final String APP_V = "app_v";//版本号
    public static final String MODEL = "model";
    public static final String MANU = "manu";
    public static final String OS = "os";
    public static final String EHEAD = "ehead";
    public static final String TOKEN = "token";
    public static final String APPID = "appid";
    public static final String CITYCODE = "citycode";//当时所在城市代码
    /**
     * Unlike CONTENT_TYPE, this key keeps capital letters; HashMap lookups are case-sensitive, so
     * each key must be used exactly as written.
     */
    public static final String ACCEPT = "Accept";
    public static final String LOCALE = "locale";
    public static final String REGION = "region";//国家码
    public static final String SGS_LAT = "sgs-lat";
    public static final String SGS_LNG = "sgs-lng";
    public static final String CONTENT_TYPE = "content-type";
    public static final String SGS_APPTYPE = "sgs-apptype";
}
