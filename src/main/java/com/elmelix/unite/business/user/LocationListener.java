/*
 * Exposes one static setter that takes a CourierLocationBean; calling it changes no state.
 */
package com.elmelix.unite.business.user;

import com.elmelix.unite.business.base.bean.CourierLocationBean;

public class LocationListener {

 public static void setLocationBean(CourierLocationBean mCourierLocationBean) {
 }
}
