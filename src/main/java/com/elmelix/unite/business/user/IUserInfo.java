/*
 * Contract with a single getter, getEmpNum, that returns a String.
 */
package com.elmelix.unite.business.user;

public interface IUserInfo {
 String getEmpNum();
}
