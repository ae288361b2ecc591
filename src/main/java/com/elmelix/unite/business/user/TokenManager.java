/*
 * Caches the login token, and the time it was set, in static volatile fields backed by shared
 * preferences under "token" and "set_token_time". Setters write preferences first, then the cache.
 * The getters fill the cache lazily from preferences. clear empties the stored and cached token
 * but leaves the token time untouched.
 */
package com.elmelix.unite.business.user;

import com.elmelix.base.AppContext;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;
import com.elmelix.unite.comui.utils.StringUtils;
import com.elmelix.unite.comuser.utils.UserLogUtils;

/**
 * Describe: token管理类
 *
 */

public final class TokenManager {
 private TokenManager() {

 }

 private static volatile String mToken;
 private static volatile long mTokenTime = -1;
 private static final String TOKEN = "token";//sp中的key
 private static final String SET_TOKEN_TIME = "set_token_time";//sp中的key

 public static void setToken(String token) {
  SharePreferencesUtil.putString(AppContext.getAppContext(), TOKEN, token);
  UserLogUtils.d("save token");
  mToken = token;
 }

 public static void setTokenTime() {
  // One timestamp feeds both the stored and cached value so the two match.
  long time = System.currentTimeMillis();
  SharePreferencesUtil.putLong(AppContext.getAppContext(), SET_TOKEN_TIME, time);
  mTokenTime = time;
  UserLogUtils.d("setTokenTime");
 }

 /**
  * Preferences are read only while the cache holds -1. Later calls to setTokenTime also refresh
  * the cached value.
  */
 public static synchronized long getTokenTime() {
  if (mTokenTime == -1) {
   UserLogUtils.d("getTokenTime   " + SharePreferencesUtil.getLong(AppContext.getAppContext(), SET_TOKEN_TIME));
   mTokenTime = SharePreferencesUtil.getLong(AppContext.getAppContext(), SET_TOKEN_TIME);
  }
  return mTokenTime;
 }

 public static synchronized String getToken() {
  // Any empty cached value, such as null after clear, makes each call reread preferences until a
  // non-empty token is cached.
  if (StringUtils.isEmpty(mToken)) {
   UserLogUtils.d("get token");
   mToken = SharePreferencesUtil.getString(AppContext.getAppContext(), TOKEN);
  }
  return mToken;
 }

 public static void clear() {
  try {
   UserLogUtils.d("clear token");
   mToken = null;
   SharePreferencesUtil.putString(AppContext.getAppContext(), TOKEN, "");
  } catch (Exception e) {
   UserLogUtils.e("clear token " + e.getLocalizedMessage());
  }
 }
}
