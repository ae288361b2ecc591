package com.elmelix.unite.business.base.net.badnet;

import com.elmelix.base.AppContext;
import com.elmelix.delegate.DelegateCollect;
import com.elmelix.unite.business.utils.BusinessLogUtils;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;
import com.elmelix.utils.AppInfoUtil;

import okhttp3.IpUtils;

public class BadNetReporter {

 /**
  * Code 200 only drops the IP info kept for this msgId. Debug builds report every other code, and
  * release builds report only 404.
  */
 public static void reporter404Reponse(String msgId, int errorCode, String requestUrl) {
  if (errorCode == 200) {
   IpUtils.removeIpInfo(msgId);
   return;
  } else if (AppInfoUtil.isDebug()) {
   // Read the IP info before it is removed at the end of the method; reading it afterwards would
   // lose it from the report.
   String errorInfo = "用户信息：" + SharePreferencesUtil.getString(AppContext.getAppContext(), "LAST_LOGIN_USER_NAME")+ ", message:errorcode: " + errorCode + ", url:" + requestUrl + ", " + IpUtils.getIpInfos(msgId);
   BusinessLogUtils.d("BadNetReporter.reporter404Reponse()->errorInfo: %s\n", errorInfo);
   DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), errorInfo);
  } else if (errorCode == 404) {
   String errorInfo = "用户信息：" + SharePreferencesUtil.getString(AppContext.getAppContext(), "LAST_LOGIN_USER_NAME")+ ", message:errorcode: " + errorCode + ", url: " + requestUrl + ", " + IpUtils.getIpInfos(msgId);
   BusinessLogUtils.d("BadNetReporter.reporter404Reponse()->errorInfo: %s\n", errorInfo);
   DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), errorInfo);
  }

  // Every non-200 path ends here, so the IP info for the msgId is dropped whether or not a report
  // was sent.
  IpUtils.removeIpInfo(msgId);
 }



}
