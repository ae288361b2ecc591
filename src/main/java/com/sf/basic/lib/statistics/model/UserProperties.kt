package com.sf.basic.lib.statistics.model

/**
 * 登录用户信息
 */
data class UserProperties(var account: String?, var name: String?, var phone: String?, var extraParams:Map<String,Any>?)
