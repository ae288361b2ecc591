/*
 * Holds the SDK's global settings: the debug flag, certificate handling, engine type, default
 * timeouts, custom HTTPS objects, app key and code, and fallback configurations. The Builder
 * gathers values, and build() passes the Builder to the constructor. The constructor validates the
 * timeouts before copying anything, then copies the fields, checks the custom HTTPS rule and
 * finally derives a default FallbackInitConfig. Failed validation throws RuntimeException, so no
 * HttpConfig is created with a timeout outside 1..1000 or with a custom HTTPS rule missing any of
 * its three objects.
 */
package com.sf.network.http;

import android.util.Log;

import com.sf.network.http.engine.AbstractHttpTaskEngine;
import com.sf.network.http.fallback.FallbackInitConfig;
import com.sf.network.http.utils.FallbackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 用于自定义sdk全局配置
 * <p>
 *  字段:<br/>
 *  isDebug: 是否开启debug，默认为false，会影响部分log日志的输出<br/>
 *  isIgnoreCert: 是否忽略证书校验<br/>
 *  engineType: 网络框架类型<br/>
 *  defaultConnectTimeOut: 全局请求连接超时时长<br/>
 *  defaultReadTimeOut: 全局读取超时时长<br/>
 *  defaultWriteTimeOut: 全局写入超时时长<br/>
 *  isCustomHttpsVerifyRule：是否自定义校验规则，自定义之后需要设置isCustomHttpsVerifyRule为true以及设置sslSocketFactory、x509TrustManager、hostnameVerifier等字段<br/>
 *  sslSocketFactory: 自定义SSLSocketFactory，自定义HTTPS校验规则时需要用到<br/>
 *  x509TrustManager: 自定义X509TrustManager，自定义HTTPS校验规则时需要用到<br/>
 *  hostnameVerifier: 自定义HostnameVerifier，自定义HTTPS校验规则时需要用到<br/>
 *  fallbackInitConfigMap: 不同业务域名的兜底地址配置<br/>
 *  appKey: 接口加密中的key<br/>
 *  appCode: 接口加密中的code<br/>
 *
 */

public final class HttpConfig {

  /**
   * Per-domain fallback settings; null when builderFallbackConfig never accepted an entry. This is
   * the builder's own map instance, so later builderFallbackConfig calls on the same builder also
   * show up here.
   */
  public final Map<String, FallbackInitConfig> fallbackInitConfigMap;

  /**
   * Set only by initDefaultFallBackConfig, and stays null unless embedded domains, the domains URL
   * and the nearest URL were all supplied.
   */
  public FallbackInitConfig fallbackInitConfig;

  public final String appKey;

  public final String appCode;

  public boolean isDebug;

  public boolean isIgnoreCert;

  /**
   * Passed through unchecked; defaults to 0 when builderEngineType is not called.
   */
  public int engineType;

  public int defaultConnectTimeOut;

  public int defaultReadTimeOut;

  public int defaultWriteTimeOut;

  //是否使用自定义的https证书验证规则
  boolean isCustomHttpsVerifyRule;
  /**
   * Read only when isCustomHttpsVerifyRule is true, in which case checkVerifyRule requires all
   * three of these to be non-null.
   */
  SSLSocketFactory sslSocketFactory;
  X509TrustManager x509TrustManager;
  HostnameVerifier hostnameVerifier;

  /**
   * Order matters: checkTimeOut runs first, so bad timeouts fail before any field is set, and
   * checkVerifyRule runs after the HTTPS fields are copied because it reads them from this object.
   */
  public HttpConfig(Builder builder) {
    this.isDebug = builder.debug;
    this.isIgnoreCert = builder.ignoreCert;
    this.engineType = builder.engineType;
    checkTimeOut(builder);
    this.defaultConnectTimeOut = builder.defaultConnectTimeOut;
    this.defaultReadTimeOut = builder.defaultReadTimeOut;
    this.defaultWriteTimeOut = builder.defaultWriteTimeOut;
    this.isCustomHttpsVerifyRule = builder.isCustomHttpsVerifyRule;
    this.sslSocketFactory = builder.sslSocketFactory;
    this.x509TrustManager = builder.x509TrustManager;
    this.hostnameVerifier = builder.hostnameVerifier;
    this.fallbackInitConfigMap = builder.fallbackInitConfigMap;
    this.appKey = builder.appKey;
    this.appCode = builder.appCode;
    checkVerifyRule();
    initDefaultFallBackConfig(builder);
  }

  private void checkVerifyRule() {
    if (this.isCustomHttpsVerifyRule) {
      if (this.sslSocketFactory == null || this.x509TrustManager == null
          || this.hostnameVerifier == null) {
        throw new RuntimeException(
            "if you want a custom https verify rule,you should create your SSLContext, X509TrustManager and HostnameVerifier!!!");
      }
    }
  }

  /**
   * All three inputs must be non-null, or the default config is skipped without notice; e.g.
   * embedded domains and a domains URL but no nearest URL leave fallbackInitConfig null.
   */
  private void initDefaultFallBackConfig(Builder builder) {
    ArrayList<String> embeddedDomains = builder.embeddedDomains;
    String getDomainsUrl = builder.getDomainsUrl;
    String nearestUrl = builder.nearestAccessUrl;
    if (embeddedDomains != null && getDomainsUrl != null && nearestUrl != null) {
      fallbackInitConfig = new FallbackInitConfig.Builder()
          .buidHostsUrl(getDomainsUrl)
          .buildDefaultHosts(embeddedDomains)
          .buildNearestAccessUrl(nearestUrl)
          .build();
    }
  }

  private void checkDomains(ArrayList<String> domains) {
    if (domains == null) return;
    for (String domain : domains) {
      if (!FallbackUtil.isAvailableUrl(domain)) {
        Log.e("HttpConfig",
            domain + " is invalid! example:https://www.host.example:80/");
      }
    }
  }

  private void checkTimeOut(Builder builder) {
    // Each timeout must lie in 1..1000 inclusive; e.g. 0 or 1001 throws, while 1000 passes.
    if (builder.defaultConnectTimeOut <= 0 || builder.defaultConnectTimeOut > 1000){
      throw new RuntimeException("default connect time out is invalid!");
    }
    if (builder.defaultReadTimeOut <= 0 || builder.defaultReadTimeOut > 1000){
      throw new RuntimeException("default read time out is invalid!");
    }
      if (builder.defaultWriteTimeOut <= 0 || builder.defaultWriteTimeOut > 1000){
      throw new RuntimeException("default write time out is invalid!");
    }
  }

  public static class Builder {

    /**
     * Timeouts start at the engine defaults, so build() succeeds without setting them, provided
     * those defaults lie in 1..1000.
     */
    public Builder() {
      this.defaultConnectTimeOut = AbstractHttpTaskEngine.DEFAULT_HTTP_CONNECT_TIME_OUT;
      this.defaultReadTimeOut = AbstractHttpTaskEngine.DEFAULT_HTTP_READ_TIME_OUT;
      this.defaultWriteTimeOut = AbstractHttpTaskEngine.DEFAULT_HTTP_WRITE_TIME_OUT;
    }

    /**
     * The other flags default to false, and the strings and HTTPS objects default to null.
     */
    private boolean debug = false;

    private String appKey;

    private String appCode;

    //自定义兜底地址
    private String getDomainsUrl;
    private ArrayList<String> embeddedDomains;

    //是否忽略证书校验
    private boolean ignoreCert;

    private int engineType;

    private int defaultConnectTimeOut;

    private int defaultReadTimeOut;

    private int defaultWriteTimeOut;

    //就近地址
    private String nearestAccessUrl;

    //是否使用自定义的https证书验证规则
    private boolean isCustomHttpsVerifyRule;
    private SSLSocketFactory sslSocketFactory;
    private X509TrustManager x509TrustManager;
    private HostnameVerifier hostnameVerifier;

    //接入方可以设置不同域名下的兜底模式设置
    private Map<String, FallbackInitConfig> fallbackInitConfigMap;

    /**
     * 是否开启调试模式, 默认false
     */
    public Builder builderDebug(boolean debug) {
      this.debug = debug;
      return this;
    }

    /**
     * Each call builds a new HttpConfig; the constructor throws RuntimeException for an invalid
     * timeout or an incomplete custom HTTPS rule.
     */
    public HttpConfig build() {
      HttpConfig httpConfig = new HttpConfig(this);
      return httpConfig;
    }

    public Builder builderGetDomainsUrl(String getDomainsUrl) {
      this.getDomainsUrl = getDomainsUrl;
      return this;
    }

    public Builder builderEmbeddedDomains(ArrayList<String> embeddedDomains) {
      this.embeddedDomains = embeddedDomains;
      return this;
    }

    public Builder builderIgnoreCert(boolean ignoreCert) {
      this.ignoreCert = ignoreCert;
      return this;
    }

    /**
     * Values are checked only in build(), not here.
     */
    public Builder builderDefaultConnectTimeOut(int defaultConnectTimeOut) {
      this.defaultConnectTimeOut = defaultConnectTimeOut;
      return this;
    }

    public Builder builderDefaultReadTimeOut(int defaultReadTimeOut) {
      this.defaultReadTimeOut = defaultReadTimeOut;
      return this;
    }

    public Builder builderDefaultWriteTimeOut(int defaultWriteTimeOut) {
      this.defaultWriteTimeOut = defaultWriteTimeOut;
      return this;
    }

    public Builder builderEngineType(int engineType) {
      this.engineType = engineType;
      return this;
    }

    public Builder builderNearestUrl(String nearestUrl) {
      this.nearestAccessUrl = nearestUrl;
      return this;
    }

    /**
     * Setting this to true also requires the SSLSocketFactory, X509TrustManager and
     * HostnameVerifier setters before build(), or build() throws.
     */
    public Builder buildCustomHttpsVerifyRule(boolean isCustom) {
      this.isCustomHttpsVerifyRule = isCustom;
      return this;
    }

    public Builder buildSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
      this.sslSocketFactory = sslSocketFactory;
      return this;
    }

    public Builder buildX509TrustManager(X509TrustManager x509TrustManager) {
      this.x509TrustManager = x509TrustManager;
      return this;
    }

    public Builder buildHostnameVerifier(HostnameVerifier hostnameVerifier) {
      this.hostnameVerifier = hostnameVerifier;
      return this;
    }

    public Builder buildAppSecretKey(String appKey) {
      this.appKey = appKey;
      return this;
    }

    public Builder buildAppCode(String appCode) {
      this.appCode = appCode;
      return this;
    }

    /**
     * Ignores null configs and null or blank domains, e.g. "  " trims to empty and is skipped; the
     * domain is stored untrimmed, and a repeated domain replaces the earlier config.
     */
    public Builder builderFallbackConfig(String domain, FallbackInitConfig fallbackInitConfig) {
      if (fallbackInitConfig != null && domain != null && !"".equals(domain.trim())) {
        // The map is created on the first accepted entry, so it stays null when nothing valid was
        // added.
        if (this.fallbackInitConfigMap == null) {
          this.fallbackInitConfigMap = new HashMap<>();
        }
        this.fallbackInitConfigMap.put(domain, fallbackInitConfig);
      }
      return this;
    }
  }
}
