package com.sf.basic.lib.statistics.model

/**
 * 登录用户信息扩展字段
 */
data class SFUserProperties(
     var empNo: String?,
     var empName:String?,
     var empRoleCode:String?,
     var empRoleName:String?,
     var employeePositionName:String?,
     var employeeNetCode:String?,
     var employeeDeptName:String?,//网点部门编号
     var employeeBizAreaCode:String?,//管理大区编码
     var employeeBizAreaName:String?,//管理大区名称
     var employeeHQName:String?,//管理片区名称
     var deptCode:String?,
     var deptName:String?,
     var superiorName:String?,//直属上级员工姓名
     var superName:String?,//直属上级员工工号
     var fullName:String?,
     var groupCode:String?,
     var groupId:String?,
     var groupType:String?,
     var extraParams:Map<String,Any>?)
