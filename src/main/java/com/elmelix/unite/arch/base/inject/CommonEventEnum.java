/*
 * Names the common events a host can subscribe to; all covers every handled event, while none and
 * finish register nothing.
 */
package com.elmelix.unite.arch.base.inject;

public enum CommonEventEnum {

    /**
     * 打开一个页面，携带
     * {@linkplain com.elmelix.unite.arch.base.BaseViewModel.ParameterField}
     * 中定义的参数字段
     */
    startActivity,

    startActivityByIntent,

    startActivityWithFinish,

    startActivityByIntentWithFinish,

    finish,//结束界面

    backPressed,
    //界面间转换
    tranform,

    all,
    none,

}
