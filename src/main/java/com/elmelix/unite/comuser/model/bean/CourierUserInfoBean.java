/*
 * Holds a courier user's login profile as a serializable set of mostly string fields, plus derived
 * queries that choose which department, area and city code to use. The central rule is the
 * selection: a non-empty selectDeptCode overrides netCode in getNetCode, and getDeptCode and
 * getBelongDeptCode fall back to getNetCode when their validity flag is off or their code is
 * empty. getSrcAreaId, getSrcCityCode and isBigCustomerNet compare the selection with the stored
 * netCode to choose between net-side and belong-side fields. Lock state comes from barStatus with
 * statusSrc, from applyUnlock, and from the status of the nested barLockInfo, while role checks
 * key off fixed codes in positionProperty. Setters store values as given and derived results are
 * recomputed on each call, so changing selectDeptCode, netCode or a validity flag changes later
 * answers.
 */
package com.elmelix.unite.comuser.model.bean;

import android.text.TextUtils;

import com.elmelix.unite.artemis.util.ArtemisLogUtils;
import com.elmelix.unite.comui.utils.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 员工信息实体类, 包含一人多网信息
 */
public class CourierUserInfoBean implements Serializable {

    /**
     * Fixes the version of the serialized form; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException. Fields declared further down, such as
     * imei and relatedDeptCodes, belong to the same serialized state.
     */
    private static final long serialVersionUID = -72570683419436638L;

    //锁定类型
    public static final String LOCK_TYPE_SIGN = "1";    // 未签到

    /**
     * The lock-type codes run from "1" to "4"; isLockMobile tests statusSrc against the literals
     * "1" and "2", which are the values of LOCK_TYPE_SIGN and this constant.
     */
    public static final String LOCK_TYPE_DEDUCTION = "2"; // 扣费

    public static final String LOCK_TYPE_UNPAY = "3";   // 未缴费

    public static final String LOCK_TYPE_UNPAY_FLOAT = "4";   // 未足额缴纳质押金

    //申请解锁操作
    public static final int BLOCK_TYPE_APPLY_UNLOCK = 1;

    /**
     * barStatus uses "1" for a locked phone, the same value isLockMobile checks as a literal.
     */
    public static final String BLOCK_TYPE_LOCK_MOBILE = "1";  //手机锁定

    public static final String BLOCK_TYPE_RULE_BLAKING = "1";

    /**
     * Holds "3", a barLockInfo status that isAccountBlocked counts as blocked and the only status
     * for which getApplyLockLevel returns true.
     */
    public static final String BLOCK_TYPE_RULE_FORCE = "3";  //强制锁定

    private String id;                  // 主键ID

    private String username;            // 用户登录名

    private String empNum;              // 员工工号

    private String fullName;            // 姓名
    private String type;

    private String groupId;             // 小组ID
    private String deptCode;            // 部门代码

    private String belongDistName;

    private String md5;

    private String vehicle;
    private String sdsVehicle;          // 车辆类型
    private String groupCode;           // 小组编码
    private String areaId;              // 区域ID
    private String deliverQuantity;     // 派送上限数量
    private String bizAreaCode;      //业务区域编码
    private String personId;            // 人员ID
    private String idCard;              // 身份证号
    /**
     * Primitive, so it reads 0 until setGroupType is called.
     */
    private int groupType;
    private String positionName;        // 职位名称
    private String sfPayId;             // 结算员工编号
    private boolean isOnlineExam;       // 是否在线考试
    private String userLevel;           // 用户级别
    private int status;                 // 用户状态
    private boolean isLocked;           // 用户锁定
    private int age;                    // 年龄
    private String sex;                 // 性别
    private String address;             // 地址
    private String isPwdChange;         // 是否修改密码
    private String buid;
    private String source;
    private String digitalMobile; // 数字化手机号
    private String workMobile;
    private String workMobile1;
    private String workMobile2;
    private String workMobile3;
    private String mobile;
    private String openId;
    private String isPwdChanged;
    private String serviceDbAreaCode;
    private String signFlg;
    private String isVeteran;             // 老将标记, 1表示为老将

    @Deprecated
    private String isSeriousViolation;
    /**
     * Read by isAccountApplyUnLock, which counts only the exact value 1 as an unlock request in
     * progress; the default 0 and every other number mean no request.
     */
    private long applyUnlock;          // 申请解锁
    private String barMessage;        // 申请解锁的消息
    private String bindType;    // 绑定类型

    private String bindingEmpNum;  // 绑定员工工号

    private String positionProperty;// 角色标识

    private String userImageStatus;
    private String userImageVersion;

    private String userFeatureStatus;
    private String userFeatureVersion;

    private boolean deptIsBigCustomer; // 大客户网点标识(登录返回字段)

    private boolean belongDeptIsBigCustomer; // 所属网点大客户标识(登录返回字段)

    /**
     * Starts as an empty string rather than null, so a read before any setter returns "" unless
     * null is later stored explicitly.
     */
    private String exception_97_result = "";

    /**
     * Also defaults to an empty string, which getDefineReason returns until setDefineReason
     * replaces it.
     */
    private String defineReason = "";

    // ----------------------------获取网点信息的字段 -----------------
    private String netCode;                 // 所属网点
    /**
     * getSelectedDeptName returns this name by default whenever the selection does not resolve to
     * the belong or assist department.
     */
    private String deptName;                // 部门名称
    private String areaCode;                // 区域代码
    /**
     * distCode and distId describe the net department's second-level area; getSrcCityCode and
     * getSrcAreaId return them when nothing is selected or when the selection equals netCode.
     */
    private String distCode;                // 二级区域代码
    private String distId;                  //二级区域ID
    private String divisionCode;            // 三级区域代码
    private String longitude;
    private String latitude;
    private String orgId;
    /**
     * ignoreBindingEmpNumEnable compares this value with two fixed organisation-level names; a
     * match is what makes ceo true there.
     */
    private String zhrzzzlxt;

    // 业务网点信息
    private String belongDeptCode;
    private String belongDeptName;
    private String belongAreaCode;
    /**
     * belongDistCode and belongDistId replace the net-side values in getSrcCityCode and
     * getSrcAreaId when a non-empty selection differs from netCode.
     */
    private String belongDistCode;
    private String belongDistId;
    private String belongDivisionCode;
    private String belongLongitude;
    private String belongLatitude;

    /**
     * Both validity flags default to true, so until a setter runs, isDeptIsValid and
     * isBelongDeptIsValid depend only on whether netCode or belongDeptCode is non-empty.
     */
    private boolean deptIsValid = true;         // 部门是否有效
    private boolean belongDeptIsValid = true;   // 所属部门是否有效

    private String trainStatus; //培训状态

    private String enforceStatus;   // 强制培训状态

    /**
     * isSAP compares this field with a fixed literal through TextUtils.equals, so a null value
     * yields false instead of throwing.
     */
    private String systemOwnership;   // SAP标记     (登录返回字段)

    private String hqCode;  //小三码
    /**
     * isBelongCN60 tests this field, and that result switches isNetCodeNotEquals and
     * getSelectedDeptName over to the assist department.
     */
    private String belongHqCode;

    private boolean studyTag;     // 是否学习中

    private String allocationModel;

    /**
     * The department picked for the session; when non-empty it replaces netCode in getNetCode and
     * steers getSrcAreaId, getSrcCityCode, isBigCustomerNet and getSelectedDeptName.
     */
    private String selectDeptCode;
    private String selectDeptName;
    private String vehicleSource;

    /**
     * The same code is returned by both getAssistDept and getAssistDeptCode.
     */
    private String assistDept; // 辅助网点
    private String region;/**区域名称**/
    private String deptTypeCode;    // 操作网点类型
    private String assistDeptName;
    private String assistAreaCode;
    private String assistDistCode;
    /**
     * Unlike the other two validity flags, this one defaults to false, so isAssistIsValid stays
     * false until setAssistIsValid(true) is called and assistDept is also non-empty.
     */
    private boolean assistIsValid;
    private String assistHqCode;
    private String highValueAuth; // 高价值权限

    private String barStatus;  // 是否锁定手机 0:未锁定 1:锁定

    /**
     * Nested lock record that may be null; in that case isAccountBlocked and getApplyLockLevel
     * both return false.
     */
    private BarLockInfoBean barLockInfo;

    /**
     * Meaningful only together with barStatus: isLockMobile needs barStatus "1" and statusSrc "1"
     * or "2".
     */
    private String statusSrc; // 封锁类型 1：打卡 2:扣费

    private String tcEmpCode;  // 外协员工编码

    private String tcEmpType;  // 外协员工类型


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }



    public String getAssistDeptName() {
        return assistDeptName;
    }

    public String getBelongDistName() {
        return belongDistName;
    }

    public String getBelongHqCode() {
        return belongHqCode;
    }

    public String getHqCode() {
        return hqCode;
    }

    /**
     * TextUtils.equals is null-safe, so an unset systemOwnership gives false.
     */
    public boolean isSAP() {
        return TextUtils.equals("SAP", systemOwnership);
    }

    public boolean isStudyTag() {
        return studyTag;
    }

    public void setStudyTag(boolean studyTag) {
        this.studyTag = studyTag;
    }

    public long getApplyUnlock() {
        return applyUnlock;
    }

    public String getSelectDeptName() {
        return selectDeptName;
    }

    public String getUserImageStatus() {
        return userImageStatus;
    }

    public String getUserFeatureStatus() {
        return userFeatureStatus;
    }

    public String getSystemOwnership() {
        return systemOwnership;
    }

    public String getAssistDept() {
        return assistDept;
    }

    public String getAssistAreaCode() {
        return assistAreaCode;
    }

    public String getAssistDistCode() {
        return assistDistCode;
    }

    public String getAssistHqCode() {
        return assistHqCode;
    }

    public String getBarStatus() {
        return barStatus;
    }

    public boolean isDeptIsValid() {
        // A non-empty netCode is required as well as the flag; for example, deptIsValid true with
        // netCode "" gives false, which makes getDeptCode fall back to getNetCode. The single &
        // evaluates both operands, and since neither has side effects the result matches what &&
        // would give.
        return deptIsValid & (!TextUtils.isEmpty(netCode));
    }

    public boolean isBelongDeptIsValid() {
        // The belong side follows the same rule: the flag and a non-empty belongDeptCode are both
        // needed, otherwise getBelongDeptCode falls back to getNetCode.
        return belongDeptIsValid & (!TextUtils.isEmpty(belongDeptCode));
    }

    public boolean isAssistIsValid() {
        // Needs both the flag, which is false by default, and a non-empty assistDept.
        return assistIsValid & (!TextUtils.isEmpty(assistDept));
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public boolean isBelongCN60() {
        // Compares belongHqCode with a fixed code; a null belongHqCode gives false through
        // TextUtils.equals.
        return TextUtils.equals("CN60", belongHqCode);
    }


    public String getMd5() {
        return md5;
    }

    public String getAssistDeptCode() {
        // Reads the same field as getAssistDept.
        return assistDept;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPropertySerialNumber() {
        return propertySerialNumber;
    }

    public void setPropertySerialNumber(String propertySerialNumber) {
        this.propertySerialNumber = propertySerialNumber;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getUserImageVersion() {
        return userImageVersion;
    }

    public String getUserFeatureVersion() {
        return userFeatureVersion;
    }

    public String getVehicleSource() {
        return vehicleSource;
    }

    public void setVehicleSource(String vehicleSource) {
        this.vehicleSource = vehicleSource;
    }

    public void setDefineReason(String defineReason) {
        this.defineReason = defineReason;
    }

    public String getDefineReason() {
        return defineReason;
    }

    public void setBelongDistName(String belongDistName) {
        this.belongDistName = belongDistName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setApplyUnlock(long applyUnlock) {
        this.applyUnlock = applyUnlock;
    }

    public void setBarMessage(String barMessage) {
        this.barMessage = barMessage;
    }

    public void setSelectDeptName(String selectDeptName) {
        this.selectDeptName = selectDeptName;
    }

    public void setUserImageStatus(String userImageStatus) {
        this.userImageStatus = userImageStatus;
    }

    public void setUserImageVersion(String userImageVersion) {
        this.userImageVersion = userImageVersion;
    }

    public void setUserFeatureStatus(String userFeatureStatus) {
        this.userFeatureStatus = userFeatureStatus;
    }

    public void setUserFeatureVersion(String userFeatureVersion) {
        this.userFeatureVersion = userFeatureVersion;
    }

    public void setBelongTypeCode(String belongTypeCode) {
        this.belongTypeCode = belongTypeCode;
    }

    public String getBelongTypeCode() {
        return belongTypeCode;
    }

    public String getDeptTypeCode() {
        return deptTypeCode;
    }

    public void setDeptTypeCode(String deptTypeCode) {
        this.deptTypeCode = deptTypeCode;
    }

    public boolean isChangeDeptTag() {
        return changeDeptTag;
    }

    public void setChangeDeptTag(boolean changeDeptTag) {
        this.changeDeptTag = changeDeptTag;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setDeptIsValid(boolean deptIsValid) {
        this.deptIsValid = deptIsValid;
    }

    public void setBelongDeptIsValid(boolean belongDeptIsValid) {
        this.belongDeptIsValid = belongDeptIsValid;
    }

    public void setSystemOwnership(String systemOwnership) {
        this.systemOwnership = systemOwnership;
    }

    public void setHqCode(String hqCode) {
        this.hqCode = hqCode;
    }

    public void setBelongHqCode(String belongHqCode) {
        this.belongHqCode = belongHqCode;
    }

    public void setAssistDept(String assistDept) {
        this.assistDept = assistDept;
    }

    public void setAssistDeptName(String assistDeptName) {
        this.assistDeptName = assistDeptName;
    }

    public void setAssistAreaCode(String assistAreaCode) {
        this.assistAreaCode = assistAreaCode;
    }

    public void setAssistDistCode(String assistDistCode) {
        this.assistDistCode = assistDistCode;
    }

    public void setAssistIsValid(boolean assistIsValid) {
        this.assistIsValid = assistIsValid;
    }

    public void setAssistHqCode(String assistHqCode) {
        this.assistHqCode = assistHqCode;
    }

    public String getEnforceStatus() {
        return enforceStatus;
    }

    public void setEnforceStatus(String enforceStatus) {
        this.enforceStatus = enforceStatus;
    }

    public String getTrainStatus() {
        return trainStatus;
    }

    public void setTrainStatus(String trainStatus) {
        this.trainStatus = trainStatus;
    }

    public String getHighValueAuth() {
        return highValueAuth;
    }

    public void setHighValueAuth(String highValueAuth) {
        this.highValueAuth = highValueAuth;
    }


    public void setBarStatus(String barStatus) {
        this.barStatus = barStatus;
    }

    public void setStatusSrc(String statusSrc) {
        this.statusSrc = statusSrc;
    }

    public int getAge() {
        return age;
    }



    public void setZhrzzzlxt(String zhrzzzlxt) {
        this.zhrzzzlxt = zhrzzzlxt;
    }

    public String getZhrzzzlxt() {
        return zhrzzzlxt;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }


    public String getAssistPositionTag() {
        return assistPositionTag;
    }

    public void setAssistPositionTag(String assistPositionTag) {
        this.assistPositionTag = assistPositionTag;
    }

    public String getAllocationModel() {
        return allocationModel;
    }

    public void setAllocationModel(String allocationModel) {
        this.allocationModel = allocationModel;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTcEmpCode() {
        return tcEmpCode;
    }

    public void setTcEmpCode(String tcEmpCode) {
        this.tcEmpCode = tcEmpCode;
    }

    public void setSelectDeptCode(String selectDeptCode) {
        this.selectDeptCode = selectDeptCode;
    }

    public String getSelectDeptCode() {
        return selectDeptCode;
    }

    public void setBelongDeptName(String belongDeptName) {
        this.belongDeptName = belongDeptName;
    }

    public String getBelongDeptName() {
        return belongDeptName;
    }

    public void setBelongAreaCode(String belongAreaCode) {
        this.belongAreaCode = belongAreaCode;
    }

    public String getBelongAreaCode() {
        return belongAreaCode;
    }

    public void setBelongDistCode(String belongDistCode) {
        this.belongDistCode = belongDistCode;
    }

    public String getBelongDistCode() {
        return belongDistCode;
    }

    public void setBelongDistId(String belongDistId) {
        this.belongDistId = belongDistId;
    }

    public String getBelongDistId() {
        return belongDistId;
    }

    public void setBelongDivisionCode(String belongDivisionCode) {
        this.belongDivisionCode = belongDivisionCode;
    }

    public String getBelongDivisionCode() {
        return belongDivisionCode;
    }

    public void setBelongLongitude(String belongLongitude) {
        this.belongLongitude = belongLongitude;
    }

    public String getBelongLongitude() {
        return belongLongitude;
    }

    public void setBelongLatitude(String belongLatitude) {
        this.belongLatitude = belongLatitude;
    }

    public String getBelongLatitude() {
        return belongLatitude;
    }



    /**
     * 是否锁屏  1:打卡锁定  2:扣费锁定
     *
     * @return boolean
     */
    public boolean isLockMobile() {
        // Both conditions must hold: barStatus "1" with statusSrc "1" gives true, barStatus "1"
        // with statusSrc "3" gives false, and barStatus "0" gives false whatever statusSrc is.
        // Calling equals on the literal makes null fields give false.
        return "1".equals(barStatus) && ("1".equals(statusSrc) || "2".equals(statusSrc));
    }

    public String getStatusSrc() {
        return statusSrc;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBizAreaCode() {
        return bizAreaCode;
    }

    public void setBizAreaCode(String bizAreaCode) {
        this.bizAreaCode = bizAreaCode;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public String getDeliverQuantity() {
        return deliverQuantity;
    }

    public void setDeliverQuantity(String deliverQuantity) {
        this.deliverQuantity = deliverQuantity;
    }

    public String getDeptCode() {
        // Example: deptIsValid true and netCode "N1" returns deptCode; with netCode empty the
        // check fails and the result is getNetCode(), meaning selectDeptCode if it is set,
        // otherwise the empty netCode itself. The stored deptCode is therefore reachable here only
        // while netCode is non-empty.
        if (isDeptIsValid()) {
            return deptCode;
        } else {
            return getNetCode();
        }
    }

    public String getBarMessage() {
        return barMessage;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public String getEmpNum() {
        return empNum;
    }

    public void setEmpNum(String empNum) {
        this.empNum = empNum;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isOnlineExam() {
        return isOnlineExam;
    }

    public void setOnlineExam(boolean onlineExam) {
        isOnlineExam = onlineExam;
    }

    public String getIsPwdChange() {
        return isPwdChange;
    }

    public void setIsPwdChange(String isPwdChange) {
        this.isPwdChange = isPwdChange;
    }

    public String getIsPwdChanged() {
        return isPwdChanged;
    }

    public void setIsPwdChanged(String isPwdChanged) {
        this.isPwdChanged = isPwdChanged;
    }

    public String getNetCode() {
        // A non-empty selection takes priority over the stored netCode, while getNetCodeForce
        // reads the stored value directly. Example: netCode "N1" with selectDeptCode "N2" returns
        // "N2"; with selectDeptCode empty it returns "N1".
        if (!StringUtils.isEmpty(selectDeptCode)) {
            return selectDeptCode;
        }
        return netCode;
    }

    public String getSrcAreaId() {
        // The selection is compared with the stored netCode, not with getNetCode(), which would
        // only return the selection. Example: netCode "N1" with selectDeptCode "B2" returns
        // belongDistId, while selectDeptCode "N1" or an empty selection returns distId.
        // Objects.equals keeps a null netCode from throwing.
        if (!StringUtils.isEmpty(selectDeptCode)) {
            if (Objects.equals(selectDeptCode, netCode)) {
                return distId;
            } else {
                return belongDistId;
            }
        }
        return distId;
    }

    public String getSrcCityCode() {
        // Works like getSrcAreaId but for the city code: a selection equal to netCode, or no
        // selection, yields distCode, and any other selection yields belongDistCode.
        if (!StringUtils.isEmpty(selectDeptCode)) {
            if (Objects.equals(selectDeptCode, netCode)) {
                return distCode;
            } else {
                return belongDistCode;
            }
        }
        return distCode;
    }

    public String getNetCodeForce() {
        // Skips the selection override applied in getNetCode; getSelectedDeptName relies on it to
        // recognise a selection that equals the stored net department.
        return netCode;
    }

    public void setNetCode(String netCode) {
        this.netCode = netCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSfPayId() {
        return sfPayId;
    }

    public void setSfPayId(String sfPayId) {
        this.sfPayId = sfPayId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWorkMobile() {
        return workMobile;
    }

    public void setWorkMobile(String workMobile) {
        this.workMobile = workMobile;
    }

    public String getServiceDbAreaCode() {
        return serviceDbAreaCode;
    }

    public void setServiceDbAreaCode(String serviceDbAreaCode) {
        this.serviceDbAreaCode = serviceDbAreaCode;
    }


    public String getDistId() {
        return distId;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public void setSignFlg(String signFlg) {
        this.signFlg = signFlg;
    }

    public String getSignFlg() {
        return signFlg;
    }

    public String getIsVeteran() {
        return isVeteran;
    }

    public void setIsVeteran(String isVeteran) {
        this.isVeteran = isVeteran;
    }

    public boolean isVeteran() {
        // Only the exact string "1" counts; null or any other value gives false, and getIsVeteran
        // returns the raw string.
        return "1".equals(isVeteran);
    }

    @Deprecated
    public String getIsSeriousViolation() {
        return isSeriousViolation;
    }
    @Deprecated
    public void setIsSeriousViolation(String isSeriousViolation) {
        this.isSeriousViolation = isSeriousViolation;
    }

    public String getWorkMobile1() {
        return workMobile1;
    }

    public void setWorkMobile1(String workMobile1) {
        this.workMobile1 = workMobile1;
    }

    public String getWorkMobile2() {
        return workMobile2;
    }

    public void setWorkMobile2(String workMobile2) {
        this.workMobile2 = workMobile2;
    }

    public String getWorkMobile3() {
        return workMobile3;
    }

    public void setWorkMobile3(String workMobile3) {
        this.workMobile3 = workMobile3;
    }

    /**
     * 用户是否被锁定
     *
     * @return true已锁定，false未锁定
     */
    public boolean isAccountBlocked() {
        // A null lock record means not blocked. Status "1" or "3" counts as blocked, so an account
        // with status "3" is blocked here and is also reported by getApplyLockLevel.
        if (barLockInfo != null) {
            return "1".equals(barLockInfo.getStatus()) || "3".equals(barLockInfo.getStatus());
        }
        return false;
    }

    /**
     * 是否申请解锁
     *
     * @return true申请解锁中，false非申请解锁中
     */
    public boolean isAccountApplyUnLock() {
        // Compares with the literal 1, the same value as BLOCK_TYPE_APPLY_UNLOCK; the int is
        // widened to long for the comparison.
        return 1 == applyUnlock;
    }

    /**
     * 锁定级别
     *
     * @return 锁定状态为3时返回true
     */
    public boolean getApplyLockLevel() {
        // Narrower than isAccountBlocked: only status "3" returns true, so a status "1" account
        // counts as blocked there but gives false here.
        if (barLockInfo != null) {
            return "3".equals(barLockInfo.getStatus());
        }
        return false;
    }

    public String getBindingEmpNum() {
        return bindingEmpNum;
    }

    public void setBindingEmpNum(String bindingEmpNum) {
        this.bindingEmpNum = bindingEmpNum;
    }

    public String getPositionProperty() {
        return positionProperty;
    }

    public void setPositionProperty(String positionProperty) {
        this.positionProperty = positionProperty;
    }

    public boolean isDeptIsBigCustomer() {
        return deptIsBigCustomer;
    }

    public void setDeptIsBigCustomer(boolean deptIsBigCustomer) {
        this.deptIsBigCustomer = deptIsBigCustomer;
    }

    public String getBelongDeptCode() {
        // Example: belongDeptIsValid true with belongDeptCode "B1" returns "B1"; with the flag
        // false or belongDeptCode empty it returns getNetCode(), so the selection or netCode
        // stands in for the belong department. getRealBelongDeptCode returns the stored code
        // without this fallback.
        if (isBelongDeptIsValid()) {
            return belongDeptCode;
        } else {
            return getNetCode();
        }
    }

    /**
     * Returns the stored belong code without the validity fallback of getBelongDeptCode, so the
     * result can be null or empty.
     */
    public String getRealBelongDeptCode() {
        return belongDeptCode;
    }

    public void setBelongDeptCode(String belongDeptCode) {
        this.belongDeptCode = belongDeptCode;
    }


    public boolean isBelongDeptIsBigCustomer() {
        return belongDeptIsBigCustomer;
    }

    public void setBelongDeptIsBigCustomer(boolean belongDeptIsBigCustomer) {
        this.belongDeptIsBigCustomer = belongDeptIsBigCustomer;
    }

    public void setDigitalMobile(String digitalMobile) {
        this.digitalMobile = digitalMobile;
    }

    public String getDigitalMobile() {
        return digitalMobile;
    }

    /**
     * Returns "" until a setter changes the value.
     */
    public String getException_97_result() {
        return exception_97_result;
    }

    public void setException_97_result(String exception_97_result) {
        this.exception_97_result = exception_97_result;
    }


    /**
     * 是否大客户网点
     *
     * @return true代表是大客户网点，false代表不是大客户网点
     */
    public boolean isBigCustomerNet() {
        // Starts false and stays false when nothing is selected, even if deptIsBigCustomer is
        // true.
        boolean bigCustomer = false;
        if (!StringUtils.isEmpty(selectDeptCode)) {

            // The selection is matched against the stored netCode: a match picks the net
            // department's flag and anything else picks the belong department's flag. Example:
            // netCode "N1" with selectDeptCode "X9" returns belongDeptIsBigCustomer, even though
            // "X9" equals neither code.
            if (selectDeptCode.equals(netCode)) {
                bigCustomer = deptIsBigCustomer;
            } else {
                bigCustomer = belongDeptIsBigCustomer;
            }
        }
        return bigCustomer;
    }

    public boolean isSameCityUser() {
        // Compares positionName with a fixed literal; a null positionName gives false.
        return "配送员".equals(positionName);
    }

    /**
     * 是否忽略绑定工号
     */
    public boolean ignoreBindingEmpNumEnable() {
        // For a user with positionProperty "0010" the answer depends only on bindType: any value
        // other than "2", including null, returns true.
        if (isFrontEmp()) {
            return !TextUtils.equals("2", bindType);
        }
        // For other roles, an empty positionProperty returns false before the organisation level
        // is examined.
        if (TextUtils.isEmpty(getPositionProperty())) {
            return false;
        }
        // ceo is true only when zhrzzzlxt equals one of the two literals; otherwise the method
        // ends with false below.
        boolean ceo = "总部".equals(getZhrzzzlxt()) || "区部".equals(getZhrzzzlxt());
        if (ceo) {
            // 总部/区部 登录要求 所属网点 等于 选择的网点
            if (!TextUtils.isEmpty(getNetCode())) {
                // The receiver cannot be null here, because getBelongDeptCode returns either a
                // non-empty belongDeptCode or getNetCode(), which was just checked to be
                // non-empty. When the belong department is not valid, the fallback makes both
                // sides equal and the check passes. Example: a valid belongDeptCode "B1" with
                // selection "N2" returns false, while selection "B1" returns true.
                if (!getBelongDeptCode().equals(getNetCode())) {
                    return false;
                }
            }
        }
        // Reached with ceo true when getNetCode() is empty or matches the belong department, and
        // with ceo false in every other case.
        return ceo;
    }

    public boolean isFrontEmp() {
        // The three role checks compare positionProperty with the fixed codes "0010", "0020" and
        // "0030", calling equals on the literal, so a null positionProperty makes all three false.
        return "0010".equals(positionProperty);
    }

    public boolean isThirdEmp() {
        return "0030".equals(positionProperty);
    }

    public boolean isSecondEmp() {
        return "0020".equals(positionProperty);
    }

    public boolean isNeedBindFrontEmp() {
        // Traced cases: an empty bindingEmpNum with role "0010" and bindType "1" or "2" gives
        // true; the same role with any other bindType falls through to the last line and gives
        // false; an empty bindingEmpNum with any other role gives true.
        if (TextUtils.isEmpty(getBindingEmpNum())) {
            if (isFrontEmp() && (TextUtils.equals("1", bindType) || TextUtils.equals("2", bindType))) {
                return true;
            }
        }
        // Any non-empty bindingEmpNum makes the whole method return false.
        return !isFrontEmp() && TextUtils.isEmpty(getBindingEmpNum());
    }

    public boolean isNetCodeNotEquals() {
        // The CN60 case compares assistDept with netCode, and every other case compares netCode
        // with belongDeptCode. All of these are stored fields, so neither the selection nor the
        // validity fallbacks apply, and TextUtils.equals treats two nulls as equal, which gives
        // false.
        if (isBelongCN60()) {
            return !TextUtils.equals(assistDept, netCode);
        } else {
            return !TextUtils.equals(netCode, belongDeptCode);
        }
    }

    public String getEmpType() {
        // Maps role "0010" to "1" and every other role, including null, to "2".
        return isFrontEmp() ? "1" : "2";
    }


    public String getSelectedDeptName() {
        // The getBelongDeptCode argument applies the validity fallback, so the logged value can be
        // the selection rather than the stored belongDeptCode.
        ArtemisLogUtils.d("getSelectedDeptName()-----\n positionProperty: %s\n selectedCode: %s\n getNetCodeForce: %s\n getBelongDeptCode: %s\n ",
                positionProperty, getSelectDeptCode(), getNetCodeForce(), getBelongDeptCode());
        // Roles other than "0010" always get deptName, whatever is selected.
        if (!isFrontEmp()) {
            return getDeptName();
        }
        String selectedCode = getSelectDeptCode();
        if (TextUtils.isEmpty(selectedCode)) {
            // 默认选择网点 == 所属网点
            return getDeptName();
        }
        // Compares with the stored netCode through getNetCodeForce, because getNetCode would
        // return the selection itself and would always match.
        if (selectedCode.equals(getNetCodeForce())) {
            return getDeptName();
        }
        // getBelongDeptCode applies its fallback: when the belong department is not valid it
        // returns getNetCode(), which here is the non-empty selection, so this branch matches.
        // Example: belongDeptIsValid false with selection "X9" returns belongDeptName.
        if (selectedCode.equals(getBelongDeptCode())) {
            return getBelongDeptName();
        }
        // This check has to come before the assist comparison: with a CN60 belong code and an
        // empty assistDept, the result falls back to deptName before assistDeptName is considered.
        if (isBelongCN60()) {
            // belongHqCode 为 CN60 且没有辅助网点时, 返回 netCode 对应的网点名称
            if (TextUtils.isEmpty(getAssistDeptCode())) {
                return getDeptName();
            }
        }
        // Matches the stored assistDept without consulting isAssistIsValid; a selection that
        // matches none of the codes falls through to deptName.
        if (selectedCode.equals(getAssistDeptCode())) {
            return getAssistDeptName();
        }
        return getDeptName();
    }

    /**
     * 网点code条件拼接
     */
    private List<String> relatedDeptCodes;

    /**
     * Returns the stored list reference itself, so a caller that changes the list also changes
     * this object's state.
     */
    public List<String> getRelatedDeptCodes() {
        return relatedDeptCodes;
    }

    /**
     * Stores the caller's list without copying it. Because the field is not transient, serializing
     * this object requires the stored list to be serializable.
     */
    public void setRelatedDeptCodes(List<String> relatedDeptCodes) {
        this.relatedDeptCodes = relatedDeptCodes;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getSdsVehicle() {
        return sdsVehicle;
    }

    public void setSdsVehicle(String sdsVehicle) {
        this.sdsVehicle = sdsVehicle;
    }

    /**
     * May return null; the lock queries above handle that case on their own.
     */
    public BarLockInfoBean getBarLockInfo() {
        return barLockInfo;
    }

    public void setBarLockInfo(BarLockInfoBean barLockInfo) {
        this.barLockInfo = barLockInfo;
    }


    /**
     * These fields are declared after most of the methods but are ordinary instance fields,
     * included in serialization and printed by toString.
     */
    private String imei;
    private String propertySerialNumber;
    private String permissions;               // 权限列表字符串

    /**
     * Primitive, so it stays false until setChangeDeptTag(true) is called.
     */
    private boolean changeDeptTag;        // 是否要变更部门

    private String assistPositionTag;

    private String  belongTypeCode;

    private String busMode;

    public String getBusMode() {
        return busMode;
    }

    public void setBusMode(String busMode) {
        this.busMode = busMode;
    }

    public String getTcEmpType() {
        return tcEmpType;
    }

    public void setTcEmpType(String tcEmpType) {
        this.tcEmpType = tcEmpType;
    }

    @Override
    public String toString() {
        // Prints the stored field values directly, so deptCode, belongDeptCode and netCode appear
        // without the selection or validity fallbacks their getters apply. barLockInfo and
        // relatedDeptCodes are rendered by their own toString, and string concatenation prints a
        // null reference as "null".
        return "CourierUserInfoBean{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", empNum='" + empNum + '\'' +
                ", fullName='" + fullName + '\'' +
                ", type='" + type + '\'' +
                ", groupId='" + groupId + '\'' +
                ", deptCode='" + deptCode + '\'' +
                ", belongDistName='" + belongDistName + '\'' +
                ", md5='" + md5 + '\'' +
                ", vehicle='" + vehicle + '\'' +
                ", sdsVehicle='" + sdsVehicle + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", areaId='" + areaId + '\'' +
                ", deliverQuantity='" + deliverQuantity + '\'' +
                ", bizAreaCode='" + bizAreaCode + '\'' +
                ", personId='" + personId + '\'' +
                ", idCard='" + idCard + '\'' +
                ", groupType=" + groupType +
                ", positionName='" + positionName + '\'' +
                ", sfPayId='" + sfPayId + '\'' +
                ", isOnlineExam=" + isOnlineExam +
                ", userLevel='" + userLevel + '\'' +
                ", status=" + status +
                ", isLocked=" + isLocked +
                ", age=" + age +
                ", sex='" + sex + '\'' +
                ", address='" + address + '\'' +
                ", isPwdChange='" + isPwdChange + '\'' +
                ", buid='" + buid + '\'' +
                ", source='" + source + '\'' +
                ", digitalMobile='" + digitalMobile + '\'' +
                ", workMobile='" + workMobile + '\'' +
                ", workMobile1='" + workMobile1 + '\'' +
                ", workMobile2='" + workMobile2 + '\'' +
                ", workMobile3='" + workMobile3 + '\'' +
                ", mobile='" + mobile + '\'' +
                ", openId='" + openId + '\'' +
                ", isPwdChanged='" + isPwdChanged + '\'' +
                ", serviceDbAreaCode='" + serviceDbAreaCode + '\'' +
                ", signFlg='" + signFlg + '\'' +
                ", isVeteran='" + isVeteran + '\'' +
                ", isSeriousViolation='" + isSeriousViolation + '\'' +
                ", applyUnlock=" + applyUnlock +
                ", barMessage='" + barMessage + '\'' +
                ", bindType='" + bindType + '\'' +
                ", bindingEmpNum='" + bindingEmpNum + '\'' +
                ", positionProperty='" + positionProperty + '\'' +
                ", deptIsBigCustomer=" + deptIsBigCustomer +
                ", belongDeptIsBigCustomer=" + belongDeptIsBigCustomer +
                ", exception_97_result='" + exception_97_result + '\'' +
                ", defineReason='" + defineReason + '\'' +
                ", netCode='" + netCode + '\'' +
                ", deptName='" + deptName + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", distCode='" + distCode + '\'' +
                ", distId='" + distId + '\'' +
                ", divisionCode='" + divisionCode + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", orgId='" + orgId + '\'' +
                ", zhrzzzlxt='" + zhrzzzlxt + '\'' +
                ", belongDeptCode='" + belongDeptCode + '\'' +
                ", belongDeptName='" + belongDeptName + '\'' +
                ", belongAreaCode='" + belongAreaCode + '\'' +
                ", belongDistCode='" + belongDistCode + '\'' +
                ", belongDistId='" + belongDistId + '\'' +
                ", belongDivisionCode='" + belongDivisionCode + '\'' +
                ", belongLongitude='" + belongLongitude + '\'' +
                ", belongLatitude='" + belongLatitude + '\'' +
                ", selectDeptCode='" + selectDeptCode + '\'' +
                ", selectDeptName='" + selectDeptName + '\'' +
                ", vehicleSource='" + vehicleSource + '\'' +
                ", userImageStatus='" + userImageStatus + '\'' +
                ", userImageVersion='" + userImageVersion + '\'' +
                ", userFeatureStatus='" + userFeatureStatus + '\'' +
                ", userFeatureVersion='" + userFeatureVersion + '\'' +
                ", belongTypeCode='" + belongTypeCode + '\'' +
                ", deptTypeCode='" + deptTypeCode + '\'' +
                ", changeDeptTag=" + changeDeptTag +
                ", assistPositionTag='" + assistPositionTag + '\'' +
                ", allocationModel='" + allocationModel + '\'' +
                ", region='" + region + '\'' +
                ", tcEmpCode='" + tcEmpCode + '\'' +
                ", busMode='" + busMode + '\'' +
                ", imei='" + imei + '\'' +
                ", propertySerialNumber='" + propertySerialNumber + '\'' +
                ", permissions='" + permissions + '\'' +
                ", studyTag=" + studyTag +
                ", deptIsValid=" + deptIsValid +
                ", belongDeptIsValid=" + belongDeptIsValid +
                ", trainStatus='" + trainStatus + '\'' +
                ", enforceStatus='" + enforceStatus + '\'' +
                ", systemOwnership='" + systemOwnership + '\'' +
                ", hqCode='" + hqCode + '\'' +
                ", belongHqCode='" + belongHqCode + '\'' +
                ", relatedDeptCodes=" + relatedDeptCodes +
                ", assistDept='" + assistDept + '\'' +
                ", assistDeptName='" + assistDeptName + '\'' +
                ", assistAreaCode='" + assistAreaCode + '\'' +
                ", assistDistCode='" + assistDistCode + '\'' +
                ", assistIsValid=" + assistIsValid +
                ", assistHqCode='" + assistHqCode + '\'' +
                ", highValueAuth='" + highValueAuth + '\'' +
                ", tcEmpType='" + tcEmpType + '\'' +
                ", barStatus='" + barStatus + '\'' +
                ", statusSrc='" + statusSrc + '\'' +
                ", barLockInfo=" + barLockInfo +
                '}';
    }
}
