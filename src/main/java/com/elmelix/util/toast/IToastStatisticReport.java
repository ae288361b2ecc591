/*
 * Single-method interface that receives a string; ToastUtil.init accepts an instance.
 */
package com.elmelix.util.toast;

public interface IToastStatisticReport {
     void report(String entering);
}
