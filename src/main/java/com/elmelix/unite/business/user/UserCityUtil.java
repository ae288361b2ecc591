/*
 * Keeps a city code tied to the user name it was fetched for. setUserCity stores "code=userName"
 * under one preference key and keeps the code in memory. Private helpers split the stored string
 * to find which user owns the entry. getCityCodeObservableByNet clears a different user's entry,
 * then posts the user name to the city-code endpoint and emits disCode from the JSON reply. When
 * the reply has no usable code or the request fails, it falls back to getCityCodeByUserName and,
 * if that is empty too, emits UserCityException.
 */
package com.elmelix.unite.business.user;

import com.elmelix.base.AppContext;
import com.elmelix.unite.business.base.ComRequestConfig;
import com.elmelix.unite.business.base.ComRequestManager;
import com.elmelix.unite.business.base.ICallBack;
import com.elmelix.unite.business.exception.AppDataException;
import com.elmelix.unite.business.utils.BusinessLogUtils;
import com.elmelix.unite.business.utils.RxUtils;
import com.elmelix.unite.business.utils.URLUtil;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;
import com.elmelix.unite.comui.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public final class UserCityUtil {

  /**
   * Also passed to String.split as a regex; "=" has no special regex meaning, so it splits
   * literally.
   */
  private static final String SPERATOR_CHAR = "=";

 private static final String USER_CITY_KEY = "UserCityUtilKey";

 /**
  * Set by setUserCity and reset by clearUserCity together with the stored entry.
  */
 private static volatile String cityCode = "";

 private UserCityUtil() {
 }

 /**
  * 城市编码保存时 "=" 分开保存当前存用户名 , 区分双活数据
  */
 public static void setUserCity(String code, String userName) {
  try {
   BusinessLogUtils.d("save city %s , userName %s ", code, userName);

   // Nothing is written unless both parts pass isNotNull, so an older entry stays in place.
   if (StringUtils.isNotNull(code) && StringUtils.isNotNull(userName)) {
    StringBuilder storeCityCodeBuilder = new StringBuilder(code);
    storeCityCodeBuilder.append(SPERATOR_CHAR);
    storeCityCodeBuilder.append(userName);
    String storeCityCode = storeCityCodeBuilder.toString();
    // The preference is written before the memory copy, so if putString throws, the catch logs it
    // and cityCode keeps its old value.
    SharePreferencesUtil.putString(AppContext.getAppContext(), USER_CITY_KEY, storeCityCode);
    cityCode = code;
   }
  } catch (Exception e) {
   BusinessLogUtils.e(e, "save city exception %s , userName %s ", code, userName);
  }
 }

 private static String getRealCityCode(String storeCurrentUserCity) {
  String cityCode = "";
  try {
   if (StringUtils.isNotNull(storeCurrentUserCity) && storeCurrentUserCity.contains(SPERATOR_CHAR)) {
    // split keeps leading empty parts but drops trailing ones, so "=A1" gives code "" and "A1=u1"
    // gives "A1".
    cityCode = storeCurrentUserCity.split(SPERATOR_CHAR)[0];
   }
  } catch (Exception e) {
   BusinessLogUtils.e(e, "double live get citycode error " + storeCurrentUserCity);
   cityCode = "";
  }
  return cityCode;
 }

 private static String getRealUserName(String storeCurrentUserCity) {
  String userName = "";
  try {
   if (StringUtils.isNotNull(storeCurrentUserCity) && storeCurrentUserCity.contains(SPERATOR_CHAR)) {
    // Only the part right after the first "=" is taken, so "A1=u=2" yields "u"; for "A1=" the
    // trailing empty part is dropped, so [1] throws and the catch returns "".
    userName = storeCurrentUserCity.split(SPERATOR_CHAR)[1];
   }
  } catch (Exception e) {
   BusinessLogUtils.e(e, "double live get userName error " + storeCurrentUserCity);
   userName = "";
  }
  return userName;
 }

 public static String getUserCity() {
  return "";
 }

 private static String getStoreUserName() {
  String userName = "";
  String storeCurrentUserCity = SharePreferencesUtil.getString(AppContext.getAppContext(), USER_CITY_KEY);
  // An empty stored value, including the one clearUserCity writes, means no owner, so "" is
  // returned.
  if (StringUtils.isEmpty(storeCurrentUserCity)) {
   userName = "";
  } else {
   userName = getRealUserName(storeCurrentUserCity);
  }
  BusinessLogUtils.d("get city / user from preferences cityUserName : %s , userName : %s ", storeCurrentUserCity, userName);
  return userName;
 }

 public static void clearUserCity() {
  cityCode = "";
  // Writes an empty string instead of removing the key; later reads then take the empty branch in
  // getStoreUserName.
  SharePreferencesUtil.putString(AppContext.getAppContext(), USER_CITY_KEY, "");
  BusinessLogUtils.d("clear UserCity success");
 }


 public static final String CITY_CODE_URL_PATH = "/resource/res/getDistCodeByUserName";


 @Deprecated
 public static void getCityCodeByNet(String userName) {
  if (StringUtils.isEmpty(userName)) {
   return;
  }
  // If the stored entry already belongs to this user, the method returns without a request; a
  // different user's entry is cleared first.
  String cacheBelongUser = getStoreUserName();
  if (StringUtils.isNotNull(cacheBelongUser)) {
   if (userName.equals(cacheBelongUser)) {
    BusinessLogUtils.d("double live already gain cityCode -- curName : %s ,storeName : %s", userName, cacheBelongUser);
    return;
   } else {
    BusinessLogUtils.d("double live user different ,need gain again cityCode -- curName : %s ,storeName : %s", userName, cacheBelongUser);
    clearUserCity();
   }
  }



  Observable.create(new Observable.OnSubscribe<String>() {
   @Override
   public void call(final Subscriber subscriber) {
    ComRequestManager.sendPostHttpRequest(new ComRequestConfig().setUrl(URLUtil.getTSUrl(CITY_CODE_URL_PATH)).setBodyParam("username", userName), new ICallBack() {
     @Override
     public void onSuccess(int businessRequestId, String result) {
      String responseCityCode = "";
      // A null or empty result skips onNext and only completes; a JSON error still emits the empty
      // default.
      if (StringUtils.isNotNull(result)) {
       JSONObject object = null;
       try {
        object = new JSONObject(result);
        responseCityCode = object.getString("disCode");
       } catch (JSONException e1) {
        BusinessLogUtils.e(e1, "double-live respones error " + result);
       }
       subscriber.onNext(responseCityCode);
      }
      subscriber.onCompleted();
     }

     @Override
     public void onFailed(int businessRequestId, String errorCode, String errorMsg) {
      // The error reaches the subscriber below, whose onError only logs it.
      subscriber.onError(new AppDataException(errorCode, errorMsg));
     }
    });
   }
  })
          .compose(RxUtils.<String>applySchedulers()).subscribe(new Subscriber<String>() {
   @Override
   public void onCompleted() {

   }

   @Override
   public void onError(Throwable e) {
    BusinessLogUtils.e(e, "double-live error");
   }

   @Override
   public void onNext(String responseString) {
    BusinessLogUtils.d("double-live return : " + responseString);

    if (StringUtils.isNotNull(responseString)) {
     // Only a code that passes isNotNull is saved, paired with the name the request was sent for.
     setUserCity(responseString, userName);
    }
   }
  });

 }

 @Deprecated
 private static boolean isNeedGetCityCodeByNet(String userName) {
  // Returns true when nothing is stored or when a different user's entry has just been cleared,
  // and false for the same user or when reading throws.
  boolean canGain = false;
  try {
   String cacheBelongUser = getStoreUserName();
   if (StringUtils.isNotNull(cacheBelongUser)) {
    if (userName.equals(cacheBelongUser)) {
     BusinessLogUtils.d("double live already gain cityCode -- curName : %s ,storeName : %s", userName, cacheBelongUser);
     return canGain;
    } else {
     BusinessLogUtils.d("double live user different ,need gain again cityCode -- curName : %s ,storeName : %s", userName, cacheBelongUser);
     clearUserCity();
     canGain = true;
    }
   } else {
    canGain = true;
   }
  } catch (Exception e) {
   BusinessLogUtils.e(e, "double live gain storeUserName error");
  }
  return canGain;
 }

 /**
  * Same ownership check as getCityCodeByNet, but it only clears a different user's entry and
  * returns nothing; callers must pass a non-null name because of userName.equals.
  */
 private static void initCacheByUserName(String userName) {
  try {
   String cacheBelongUser = getStoreUserName();
   if (StringUtils.isNotNull(cacheBelongUser)) {
    if (userName.equals(cacheBelongUser)) {
     BusinessLogUtils.d("double live already gain cityCode -- curName : %s ,storeName : %s", userName, cacheBelongUser);
    } else {
     BusinessLogUtils.d("double live user different ,need gain again cityCode -- curName : %s ,storeName : %s", userName, cacheBelongUser);
     clearUserCity();
    }
   }
  } catch (Exception e) {
   BusinessLogUtils.e(e, "double live initCacheByUserName error");
  }
 }

 private static String getCityCodeByUserName(String userName) {
  String cityCode = "";
  try {
   // Returns getUserCity's value only when userName matches the stored owner; any other name gives
   // "".
   if (StringUtils.isNotNull(userName) && userName.equals(getStoreUserName())) {
    cityCode = getUserCity();
   }
  } catch (Exception e) {
   BusinessLogUtils.e(e, "double live getCityCodeByUserName error : %s", userName);
   cityCode = "";
  }
  return cityCode;
 }


 public static Observable<String> getCityCodeObservableByNet(String userName, boolean isNeedClearCache) {
  Observable<String> result = Observable.create(new Observable.OnSubscribe<String>() {
   @Override
   public void call(final Subscriber<? super String> subscriber) {
    // Default for an empty name or a true isNeedClearCache: emits "" once and does not call
    // onCompleted.
    subscriber.onNext("");
   }
  });
  if (StringUtils.isEmpty(userName)) {
   return result;
  }
  if (!isNeedClearCache) {
   // Runs once, when this method is called, not on each subscription.
   initCacheByUserName(userName);
   return Observable.create(new Observable.OnSubscribe<String>() {
    @Override
    public void call(final Subscriber subscriber) {
     Map<String, String> params = new HashMap<>();
     params.put("username", userName);
     // The POST is sent inside call, so each subscription sends a new request.
     ComRequestManager.sendPostHttpRequest(new ComRequestConfig().setUrl(URLUtil.getTSUrl(CITY_CODE_URL_PATH)).setBodyParam("username", userName), new ICallBack() {
      @Override
      public void onSuccess(int businessRequestId, String result) {
       String responseCityCode = "";
       if (StringUtils.isNotNull(result)) {
        JSONObject object = null;
        try {
         object = new JSONObject(result);
         // getString throws JSONException when disCode is missing; the catch leaves
         // responseCityCode empty so the fallback below runs.
         responseCityCode = object.getString("disCode");
        } catch (Exception e1) {
         BusinessLogUtils.e(e1, "double-live interface respones json error " + result);
        }
       }

       // 当接口取不到时，手动取一次。
       if (!StringUtils.isNotNull(responseCityCode)) {
        responseCityCode = getCityCodeByUserName(userName);
       }
       // The success path ends in exactly one onNext or one onError and never calls onCompleted.
       if (StringUtils.isNotNull(responseCityCode)) {
        subscriber.onNext(responseCityCode);
       } else {
        subscriber.onError(new UserCityException("系统异常"));
       }
      }

      @Override
      public void onFailed(int businessRequestId, String errorCode, String errorMsg) {
       BusinessLogUtils.e("double-live interface response errorMsg : %s ,errorCode : %s ", errorCode, errorMsg);
       String responseString = "";
       // The fallback always runs on failure. Without a stored code, the error carries errorMsg.
       if (!StringUtils.isNotNull(responseString)) {
        responseString = getCityCodeByUserName(userName);
       }

       if (StringUtils.isNotNull(responseString)) {
        subscriber.onNext(responseString);
       } else {
        subscriber.onError(new UserCityException("请求系统失败:" + errorMsg));
       }
      }
     });
    }
   });
  }
  return result;
 }

 /**
  * Checked exception delivered through onError; its message is TAG followed by the given text.
  */
 public static final class UserCityException extends Exception {
  private static final String TAG = "";
 public UserCityException(String s) {
  super(TAG + s);
 }
}
}
