/*
 * Lazy singleton that shares one CourierLocationBean and refreshes it from the location delegate.
 * The constructor fetches the delegate from DelegateCollect and calls initFunction before any
 * read. getLocationBean runs under the class lock. It returns the cached bean while
 * LocationCacheEngint accepts it and the 5-second window is open. Otherwise it fills that same
 * bean in place from the delegate's map, so every caller holds the same object.
 */
package com.elmelix.unite.business.user;

import android.util.Log;

import com.elmelix.delegate.DelegateCollect;
import com.elmelix.delegate.api.ILocationApi;
import com.elmelix.unite.business.base.bean.CourierLocationBean;

import java.util.Map;

/**
 * 定位功能
 */

public class CourierLocationManager {

 private static volatile CourierLocationManager mInstance;

 private volatile CourierLocationBean mLocationBean = new CourierLocationBean();
 private long expiredTime;
 /**
  * Cache lifetime in milliseconds: 5 * 1000 = 5000.
  */
 private long interval = 5 * 1000L;
 private ILocationApi locationApi;

 private CourierLocationManager() {
  locationApi = DelegateCollect.getInstance().getLocation();
  locationApi.initFunction();
 }

 public static CourierLocationManager getInstance() {
  if (mInstance == null) {
   synchronized (CourierLocationManager.class) {
    if (mInstance == null) {
     mInstance = new CourierLocationManager();
    }
   }
  }
  return mInstance;
 }

 public CourierLocationBean getLocationBean() {
  // Uses the same class monitor that getInstance locks on during creation, so refreshes never run
  // at the same time as each other.
  synchronized (CourierLocationManager.class) {
   if (mLocationBean == null) {
    mLocationBean = new CourierLocationBean();
   }
   // Returns the cached bean only when LocationCacheEngint reports it as valid and the 5 s
   // window is still open.
   if (LocationCacheEngint.INSTANCE.isLocationValid(mLocationBean) && (expiredTime > System.currentTimeMillis())) {
    Log.d("[定位数据]", "[取缓存数据][间隔 = " + (expiredTime - System.currentTimeMillis()) / 1000 + ", 当前时间 = " + System.currentTimeMillis() + ", 过期时间 =" + expiredTime);
    return mLocationBean;
   }
   // The window restarts before the fetch, so even an empty result starts a new 5 s window; if the
   // bean is still valid, later calls reuse it until the window closes.
   expiredTime = System.currentTimeMillis() + interval;
   Log.d("[定位数据]", "[缓存无效][当前时间 = " + System.currentTimeMillis() + "过期时间 = " + expiredTime);

   Map<String,String> map = locationApi.getLocation();
   // An empty map leaves the bean's previous data untouched and returns it as is.
   if(map.size()!=0){
    String type = map.get(ILocationApi.Companion.getType());
    String latitude = map.get(ILocationApi.Companion.getLatitude());
    String longitude = map.get(ILocationApi.Companion.getLongitude());
    String accuracy = map.get(ILocationApi.Companion.getAccuracy());
    String time = map.get(ILocationApi.Companion.getTime());
    String localTime = map.get(ILocationApi.Companion.getLocaltime());
    String address = map.get(ILocationApi.Companion.getAddress());
    String dataFrom = map.get(ILocationApi.Companion.getDataFrom());
    mLocationBean.setLocationData(latitude,longitude,accuracy,time,localTime,type,address,dataFrom);

   }


   return mLocationBean;
  }
 }

}
