/*
 * Holds one user's profile as a plain mutable bean, covering identity, contact, organisation
 * codes, payment binding, ID-card details, a freeze window, shop-manager details and supplier
 * fields. Nothing is computed or validated: each setter stores its argument as given, null
 * included, and each getter returns the stored field. With no constructor declared, instances come
 * from the implicit no-argument constructor and are filled through setters in any order. Every
 * field is a String or a primitive and the class is Serializable, so instances can go through Java
 * serialization, while toString renders most fields as text for logging.
 */
package com.elmelix.unite.comuser.model.bean;

import java.io.Serializable;

/**
 * Because the class is marked deprecated, javac warns at each use from code that is not itself
 * deprecated; behaviour is unchanged.
 */
@Deprecated
public class UserInfoBean implements Serializable {
    /**
     * Free-form address text, kept separate from idcardAddress; setting one never touches the
     * other.
     */
    private String address;
    /**
     * id, username, empNum and personId are four independent strings; nothing here derives one
     * from another or checks that they refer to the same person.
     */
    private String id;
    private String username;
    private String empNum;
    private String fullName;
    private String mobile;
    /**
     * Plain text with no allowed set of values enforced here, so any string, including an empty
     * one, is stored as is.
     */
    private String type;
    private String groupId;
    /**
     * deptCode and deptName are set separately, so updating one leaves the other as it was and the
     * pair can disagree.
     */
    private String deptCode;
    private String deptName;

    private String groupCode;

    /**
     * areaId, areaCode, bizAreaCode and distCode are unrelated fields here; none is filled from
     * another.
     */
    private String areaId;

    /**
     * 送货的数量
     */
    private String deliverQuantity;

    /**
     * 业务大区编码
     */
    private String bizAreaCode;
    /**
     * 员工编号
     */
    private String personId;

    /**
     * 身份证号
     */
    private String idCard;

    /**
     * Stored alongside groupId and groupCode with no consistency check between the three.
     */
    private String groupType;

    /**
     * 岗位名称
     */
    private String positionName;

    /**
     * Payment binding is spread over sfPayId, sfPayName, sfPayPhone, sfPayProtocol and the flags
     * isBindPay and isPayment; nothing ties them together, so isBindPay can be true while sfPayId
     * is null.
     */
    private String sfPayId;

    /**
     * Primitive booleans start as false, so a flag that was never set reads the same as one
     * explicitly set to false.
     */
    private boolean isOnlineExam;

    private String userLevel;

    /**
     * A primitive int defaults to 0, so an unset status cannot be told apart from a status of 0;
     * manageStatus, by contrast, is a String and stays null until set.
     */
    private int status;

    /**
     * Accessed through isLocked() and setLocked(), so JavaBeans introspection names this property
     * "locked", not "isLocked".
     */
    private boolean isLocked;

    private String sex;

    /**
     * isPwdChange and isPwdChanged are two separate String fields with their own accessors;
     * writing one does not update the other.
     */
    private String isPwdChange;

    private String buid;

    private String source;

    private String workMobile;

    private String distCode;

    private String openId;

    private String netCode;

    private String areaCode;

    private String isPwdChanged;

    private String resourceCode;

    /**
     * 开户行名称
     */
    private String sfPayName;
    /**
     * Free text with no format check on the phone value.
     */
    private String sfPayPhone;
    /**
     * Exposed as isBindPay() and setBindPay(), giving the bean property name "bindPay"; the same
     * pattern holds for isPayment, isFirstOrder, isOnlineExam and isCityDistribution.
     */
    private boolean isBindPay;

    private String sfPayProtocol;
    private boolean isPayment;
    /**
     * Kept as a String, so comparisons against it must be string comparisons, unlike the int
     * status field.
     */
    private String manageStatus;

    /**
     * 身份证 Url
     */
    private String identifyUrl;
    /**
     * 用户头像Url
     */
    private String headPicUrl;
    /**
     * 身份证住址
     */
    private String idcardAddress;
    /**
     * 卡类型名称
     */
    private String cardTypeName;
    /**
     * 卡类型编码
     */
    private String cardTypeCode;
    /**
     * 是否首次下单
     */
    private boolean isFirstOrder;
    /**
     * 邀请人id
     */
    private String inviterUserId;
    /**
     * 冻结开始时间
     */
    private long freezeStart;
    /**
     * 冻结结束时间
     */
    private long freezeEnd;
    /**
     * 工号类型
     */
    private String typeEmploy;
    /**
     * 校验码
     */
    private String codeEmploy;
    /**
     * 店长名称
     */
    private String hireName;
    /**
     * 店长状态
     */
    private int hireStatus;
    /**
     * 是否同城配送
     */
    private boolean isCityDistribution;
    /**
     * 注册时间
     */
    private String createdTime;
    /**
     * 修改时间
     */
    private String modifiedTime;

    /**
     * Unlike the boolean flags, this is a String with getIsAudit/setIsAudit, so introspection
     * names the property "isAudit" and it holds null until set.
     */
    private String isAudit;

    /**
     * The supplier fields have accessors like the rest but are left out of toString.
     */
    private String supplierLifnr;
    private String supplierName;



    public String getAddress() {
        return address;
    }

    /**
     * No null or blank check; whatever is passed replaces the stored value.
     */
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

    public String getCardTypeCode() {
        return cardTypeCode;
    }

    public void setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCodeEmploy() {
        return codeEmploy;
    }

    public void setCodeEmploy(String codeEmploy) {
        this.codeEmploy = codeEmploy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Returns the quantity as text; callers that need a number must parse it themselves and handle
     * null or non-numeric content.
     */
    public String getDeliverQuantity() {
        return deliverQuantity;
    }

    public void setDeliverQuantity(String deliverQuantity) {
        this.deliverQuantity = deliverQuantity;
    }

    public String getDeptCode() {
        return deptCode;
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

    /**
     * Primitive long, so it reads 0 when never set; no unit or time zone is applied here.
     */
    public long getFreezeEnd() {
        return freezeEnd;
    }

    /**
     * No check that the end is at or after freezeStart; the two setters are independent and may be
     * called in either order.
     */
    public void setFreezeEnd(long freezeEnd) {
        this.freezeEnd = freezeEnd;
    }

    public long getFreezeStart() {
        return freezeStart;
    }

    /**
     * Stored raw, with 0 remaining the value for an unset start.
     */
    public void setFreezeStart(long freezeStart) {
        this.freezeStart = freezeStart;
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

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getHireName() {
        return hireName;
    }

    public void setHireName(String hireName) {
        this.hireName = hireName;
    }

    /**
     * Defaults to 0 when never set, the same as an explicit status of 0.
     */
    public int getHireStatus() {
        return hireStatus;
    }

    public void setHireStatus(int hireStatus) {
        this.hireStatus = hireStatus;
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

    public String getIdcardAddress() {
        return idcardAddress;
    }

    public void setIdcardAddress(String idcardAddress) {
        this.idcardAddress = idcardAddress;
    }

    public String getIdentifyUrl() {
        return identifyUrl;
    }

    public void setIdentifyUrl(String identifyUrl) {
        this.identifyUrl = identifyUrl;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    /**
     * The getter drops the "get" prefix because the field is a primitive boolean, which JavaBeans
     * allows for boolean properties.
     */
    public boolean isBindPay() {
        return isBindPay;
    }

    /**
     * The parameter name differs from the field, so the plain assignment reaches the field without
     * needing "this.".
     */
    public void setBindPay(boolean bindPay) {
        isBindPay = bindPay;
    }

    public boolean isCityDistribution() {
        return isCityDistribution;
    }

    public void setCityDistribution(boolean cityDistribution) {
        isCityDistribution = cityDistribution;
    }

    public boolean isFirstOrder() {
        return isFirstOrder;
    }

    public void setFirstOrder(boolean firstOrder) {
        isFirstOrder = firstOrder;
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

    public boolean isPayment() {
        return isPayment;
    }

    public void setPayment(boolean payment) {
        isPayment = payment;
    }

    /**
     * Returns the String field isPwdChange, not isPwdChanged; callers must pick the one their data
     * source fills.
     */
    public String getIsPwdChange() {
        return isPwdChange;
    }

    public void setIsPwdChange(String isPwdChange) {
        this.isPwdChange = isPwdChange;
    }

    /**
     * Reads the second password flag, which is independent of isPwdChange.
     */
    public String getIsPwdChanged() {
        return isPwdChanged;
    }

    public void setIsPwdChanged(String isPwdChanged) {
        this.isPwdChanged = isPwdChanged;
    }

    public String getManageStatus() {
        return manageStatus;
    }

    public void setManageStatus(String manageStatus) {
        this.manageStatus = manageStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getNetCode() {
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

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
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

    public String getSfPayName() {
        return sfPayName;
    }

    public void setSfPayName(String sfPayName) {
        this.sfPayName = sfPayName;
    }

    public String getSfPayPhone() {
        return sfPayPhone;
    }

    public void setSfPayPhone(String sfPayPhone) {
        this.sfPayPhone = sfPayPhone;
    }

    public String getSfPayProtocol() {
        return sfPayProtocol;
    }

    public void setSfPayProtocol(String sfPayProtocol) {
        this.sfPayProtocol = sfPayProtocol;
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

    /**
     * Any int is accepted; no range of status codes is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeEmploy() {
        return typeEmploy;
    }

    public void setTypeEmploy(String typeEmploy) {
        this.typeEmploy = typeEmploy;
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

    /**
     * Returns the raw string, which is null until setIsAudit has been called.
     */
    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getSupplierLifnr() {
        return supplierLifnr;
    }

    /**
     * Stored as given, with no link to supplierName.
     */
    public void setSupplierLifnr(String supplierLifnr) {
        this.supplierLifnr = supplierLifnr;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Builds one line for logs from the fields, with strings wrapped in single quotes and
     * primitives unquoted, so a null string prints as 'null' while an unset int prints as 0.
     */
    @Override
    public String toString() {
        // The prefix reads UserInfo rather than the class name, and the fields run from address
        // through modifiedTime in declaration order; isAudit, supplierLifnr and supplierName are
        // not written, and a new field appears here only if it is added by hand.
        return "UserInfo{" +
                "address='" + address + '\'' +
                ", id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", empNum='" + empNum + '\'' +
                ", fullName='" + fullName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", type='" + type + '\'' +
                ", groupId='" + groupId + '\'' +
                ", deptCode='" + deptCode + '\'' +
                ", deptName='" + deptName + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", areaId='" + areaId + '\'' +
                ", deliverQuantity='" + deliverQuantity + '\'' +
                ", bizAreaCode='" + bizAreaCode + '\'' +
                ", personId='" + personId + '\'' +
                ", idCard='" + idCard + '\'' +
                ", groupType='" + groupType + '\'' +
                ", positionName='" + positionName + '\'' +
                ", sfPayId='" + sfPayId + '\'' +
                ", isOnlineExam=" + isOnlineExam +
                ", userLevel='" + userLevel + '\'' +
                ", status=" + status +
                ", isLocked=" + isLocked +
                ", sex='" + sex + '\'' +
                ", isPwdChange='" + isPwdChange + '\'' +
                ", buid='" + buid + '\'' +
                ", source='" + source + '\'' +
                ", workMobile='" + workMobile + '\'' +
                ", distCode='" + distCode + '\'' +
                ", openId='" + openId + '\'' +
                ", netCode='" + netCode + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", isPwdChanged='" + isPwdChanged + '\'' +
                ", resourceCode='" + resourceCode + '\'' +
                ", sfPayName='" + sfPayName + '\'' +
                ", sfPayPhone='" + sfPayPhone + '\'' +
                ", isBindPay=" + isBindPay +
                ", sfPayProtocol='" + sfPayProtocol + '\'' +
                ", isPayment=" + isPayment +
                ", manageStatus='" + manageStatus + '\'' +
                ", identifyUrl='" + identifyUrl + '\'' +
                ", headPicUrl='" + headPicUrl + '\'' +
                ", idcardAddress='" + idcardAddress + '\'' +
                ", cardTypeName='" + cardTypeName + '\'' +
                ", cardTypeCode='" + cardTypeCode + '\'' +
                ", isFirstOrder=" + isFirstOrder +
                ", inviterUserId='" + inviterUserId + '\'' +
                ", freezeStart=" + freezeStart +
                ", freezeEnd=" + freezeEnd +
                ", typeEmploy='" + typeEmploy + '\'' +
                ", codeEmploy='" + codeEmploy + '\'' +
                ", hireName='" + hireName + '\'' +
                ", hireStatus=" + hireStatus +
                ", isCityDistribution=" + isCityDistribution +
                ", createdTime='" + createdTime + '\'' +
                ", modifiedTime='" + modifiedTime + '\'' +
                '}';
    }
}
