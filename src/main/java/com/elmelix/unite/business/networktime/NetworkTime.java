/*
 * Gets network time by reading the HTTP Date header from several public websites in parallel and
 * keeping the latest value. It also stores a recorded time string in shared preferences under
 * "recordtime". getNetworkStandardTime zips one single-value Observable per site. Each of those
 * emits -1 on a caught exception or on a date no later than baseTime, and 0 when URLConnection
 * reports no date. recordTime writes the stored value or moves it forward, and getRecordTime reads
 * it back, using the current clock when nothing is stored.
 */
package com.elmelix.unite.business.networktime;

import android.text.TextUtils;

import com.elmelix.base.AppContext;
import com.elmelix.unite.business.utils.NumberParseUtils;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function5;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/***
 * 获取网络标准时间，记录并读取本地保存的时间。
 *
 */
public class NetworkTime {

  private static final String webbaidu = "http://www.baidu.com";
 private static final String webtaobao = "http://www.taobao.com";
 private static final String webntsc = "http://www.ntsc.ac.cn";
 private static final String web360 = "http://www.360.cn";
 /**
  * Lower bound in epoch milliseconds, the unit URLConnection.getDate uses; it is parsed with
  * Long.valueOf on every fetch.
  */
 public static final String baseTime = "1571366567000";










 public static Observable<Long> getNetworkStandardTime() {
  // zip emits only after all five sources have each emitted once, then keeps the largest value;
  // for example -1, 0 and X give X, and all failures give -1.
  return Observable.zip(getWebsiteDatetime(webbaidu),
          getWebsiteDatetime(webtaobao),
          getWebsiteDatetime(webntsc),
          getWebsiteDatetime(web360),
          getWebsiteDatetime(web360),
          new Function5<Long, Long, Long, Long, Long, Long>() {
           @Override
           public Long apply(Long aLong, Long aLong2, Long aLong3, Long aLong4, Long aLong5) throws Exception {
            long result = Math.max(aLong, aLong2);
            result = Math.max(result, aLong3);
            result = Math.max(result, aLong4);
            result = Math.max(result, aLong5);
            return new Long(result);
           }
          });

 }


 private static Observable<Long> getWebsiteDatetime(final String webUrl) {

  return Observable.create(new ObservableOnSubscribe<Long>() {
   @Override
   public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
    // Stays -1 when the URL is malformed or opening or connecting throws an IOException.
    long result = -1L;
    URLConnection uc = null;
    try {
     URL url = new URL(webUrl);// 取得资源对象
     uc = url.openConnection();
     // The 3000 ms limit covers connecting only; no read timeout is set here.
     uc.setConnectTimeout(3000);
     uc.connect();
     result = uc.getDate();
     // 不晚于 baseTime 的时间视为无效
     if (result > 0 && result <= Long.valueOf(baseTime)) {
      result = -1L;
     }
    } catch (MalformedURLException e) {
     e.printStackTrace();
    } catch (IOException e) {
     e.printStackTrace();
    } finally {
     // Runs after success and after either caught exception, so every site emits exactly one value
     // and completes, and zip is never left waiting.
     if (uc instanceof HttpURLConnection) {
      ((HttpURLConnection) uc).disconnect();
     }
     emitter.onNext(result);
     emitter.onComplete();
    }
   }
  });

 }


 /**
  * 传入非空时直接保存；传入为空时，若已保存的时间早于当前系统时间，则更新为当前系统时间。
  */
 public synchronized static void recordTime(String time) {
  // synchronized on the class, so two read-compare-write runs cannot interleave; getRecordTime is
  // not synchronized.
  if (!TextUtils.isEmpty(time)) {
   SharePreferencesUtil.putString(AppContext.getAppContext(), "recordtime", time);
  } else {
   String writttenTime = SharePreferencesUtil.getString(AppContext.getAppContext(), "recordtime");
   if (!TextUtils.isEmpty(writttenTime)) {
    long recordTime = NumberParseUtils.parseLong(writttenTime);
    // The value only moves forward: a stored time behind the clock is raised to now, and one ahead
    // of the clock is kept.
    if (recordTime < System.currentTimeMillis()) {
     SharePreferencesUtil.putString(AppContext.getAppContext(), "recordtime", String.valueOf(System.currentTimeMillis()));
    }
   }
  }

 }

 public static void recordTimeForString(String time) {

 }

 /**
  * 读取保存的时间，未保存时返回当前系统时间。
  */
 public static long getRecordTime() {
  String writttenTime = SharePreferencesUtil.getString(AppContext.getAppContext(), "recordtime");
  long currentTime = System.currentTimeMillis();
  if (!TextUtils.isEmpty(writttenTime)) {
   // Long.valueOf throws NumberFormatException on non-numeric stored text, whereas recordTime
   // parses with NumberParseUtils.
   return Long.valueOf(writttenTime);
  } else {
   return currentTime;
  }
 }

}
