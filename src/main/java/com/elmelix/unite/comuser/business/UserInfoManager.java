/*
 * Keeps the login state and cached profile of the current user as one process-wide instance, and
 * stores per-account and per-employee settings in shared preferences. An in-memory login flag
 * decides whether getUserBean and updateUserBean act, while getCourierUserInfo, which most getters
 * and preference keys go through, checks the persisted last-login flag instead and falls back to
 * an empty bean. The profile is a UserBean loaded lazily from an ACache store and written back
 * only while the in-memory flag is COURIER_LOGIN, so setLoginFlag(COURIER_LOGIN) must come before
 * setUserBean. logout tells listeners first and then clears the token, the flag and the in-memory
 * bean, but leaves the cached profile on disk. Avatars are files in an external-files
 * subdirectory, named by the last login's employee number.
 */
package com.elmelix.unite.comuser.business;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elmelix.base.AppContext;
import com.elmelix.unite.business.listener.LoginListener;
import com.elmelix.unite.business.user.TokenManager;
import com.elmelix.unite.business.utils.DataTimeUtil;
import com.elmelix.unite.comui.utils.ACache;
import com.elmelix.unite.comui.utils.BitmapUtils;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;
import com.elmelix.unite.comui.utils.StringUtils;
import com.elmelix.unite.comuser.model.bean.CourierUserInfoBean;
import com.elmelix.unite.comuser.model.bean.UserBean;
import com.elmelix.unite.comuser.utils.ComUserUtil;
import com.elmelix.unite.comuser.utils.FileUtils;
import com.elmelix.unite.comuser.utils.UserLogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 负责用户信息和用户界面的信息维护（信息的获取，更新和信息的存储）
 *
 */
public class UserInfoManager {
    // 访客登录
    public static final int VISITOR_LOGIN = 0;
    // 快递员登录
    public static final int COURIER_LOGIN = 2;
    // 内嵌插件登录
    public static final int PLUGIN_LOGIN = 4;
    // 员工类型：前台
    public static final String EMP_FRONT = "0010";
    // 员工类型：二线
    public static final String EMP_SECOND = "0020";
    // 员工类型：三线
    public static final String EMP_THIRD = "0030";
    /**
     * USER_FILE names the ACache store opened in the constructor, and USER_INFO_FILE is the key
     * the whole UserBean is saved under inside that store.
     */
    public static final String USER_FILE = "com_user";
    public static final String USER_INFO_FILE = "com_user_info";
    /**
     * Preference key holding the account name of the most recent login, read back by
     * getLastLoginAccount.
     */
    public static final String LAST_LOGIN_USER_NAME = "LAST_LOGIN_USER_NAME";
    /**
     * Prefix only: the account name is appended, so each account keeps its own employee number,
     * e.g. account "abc" is stored under "employ_noabc".
     */
    public static final String LAST_LOGIN_USER_EMP = "employ_no";
    /**
     * Preference key for the persisted login flag, which getCourierUserInfo checks instead of the
     * in-memory flag.
     */
    public static final String LAST_LOGIN_FLAG = "LAST_LOGIN_FLAG";
    /**
     * Prefix joined with a username to give one password entry per account.
     */
    public static final String USER_PASSWORD = "PASSWORD";
    /**
     * Prefix joined with a username; isRemindPassword reads it with a default of true.
     */
    public static final String IS_REMIND_PASSWORD = "is_remind_password";
    /**
     * IS_AUTO_LOGIN holds one string written by setAutoLogin that ends with the date, and
     * OPS_AUTO_LOGIN is a separate boolean gate that isAutoLogin also requires.
     */
    public static final String IS_AUTO_LOGIN = "is_auto_login";
    public static final String OPS_AUTO_LOGIN = "ops_auto_login";
    /**
     * Subdirectory under the app's external files directory where avatar files are kept.
     */
    public static final String AVATAR_CACHE_PATH = "avatar";
    // 冻结截止日期
    public final static String FREEZE_END_TIME = "0天";
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and listeners are notified in
     * no fixed order.
     */
    private Set<LoginListener> loginListeners = new HashSet<>();
    /**
     * The ACache store on USER_FILE; the only place the UserBean is persisted.
     */
    private ACache mACache;
    /**
     * Refreshed by getLastLoginAccount and setLastAccountAndEmp; the no-argument password methods
     * use it as the account name.
     */
    private volatile String mUserName;
    //设置登录标识，0为游客模式，2为快递员登陆
    private volatile int mLoginSysFlag = VISITOR_LOGIN;
    //上次登陆标识
    private volatile int mLastLoginSysFlag = VISITOR_LOGIN;
    /**
     * In-memory copy of the profile; null before the first lazy load and after logout, and
     * refilled from mACache by the getters.
     */
    private volatile UserBean mUserBean;
    /**
     * Held in memory only; setLoginTime() with no arguments copies it into preferences.
     */
    private String loginTime;
    /**
     * Memory cache in front of the "SHA256MAP"+username preference entries, keyed by username.
     */
    private HashMap<String, String> idCardSHA256Map = new HashMap<>();
    private Map<String, String> extraMap = new HashMap<>();
    /**
     * Held only in memory, starts empty, and is shared by every username passed to the
     * password-expiry methods.
     */
    private String pwdExpireDate = "";

    /**
     * Only SingletonHolder calls this, so the ACache store is opened once, against the application
     * context.
     */
    private UserInfoManager() {
        mACache = ACache.get(AppContext.getAppContext(), USER_FILE);
    }

    /**
     * Returns the live map, so changes made by a caller are seen by every other caller.
     */
    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    /**
     * Replaces the map reference; earlier callers keep the old map.
     */
    public void setExtraMap(Map<String, String> extraMap) {
        this.extraMap = extraMap;
    }

    /**
     * 当前是否有效登录
     */
    public boolean isLogin() {
        // Login means courier login only, so VISITOR_LOGIN and PLUGIN_LOGIN both count as not
        // logged in.
        return isCourierLogin();
    }

    /**
     * 是否以用户(快递员/超级主管等)的身份登陆
     */
    public boolean isCourierLogin() {
        return mLoginSysFlag == COURIER_LOGIN;
    }

    /**
     * 仅仅查看登录标识
     */
    public int getLoginSysFlag() {
        // Reads the in-memory flag only; the persisted flag is separate and comes from
        // getLastLoginFlag.
        return mLoginSysFlag;
    }

    /**
     * Changes only the in-memory flag; nothing is persisted here, and setLastLoginFlag is the
     * persisting counterpart.
     */
    public void setLoginFlag(int loginFlag) {
        mLoginSysFlag = loginFlag;
    }

    /**
     * 上次登陆标识
     */
    public int getLastLoginFlag() {
        // Reads preferences on every call and overwrites the field, so the field always mirrors
        // the stored value after this returns.
        mLastLoginSysFlag = SharePreferencesUtil.getInt(AppContext.getAppContext(), LAST_LOGIN_FLAG);
        return mLastLoginSysFlag;
    }

    /**
     * 记录当次登陆标识
     */
    public void setLastLoginFlag(int loginFlag) {
        // Updates the field and then persists it, so later getLastLoginFlag calls and
        // getCourierUserInfo see this value.
        mLastLoginSysFlag = loginFlag;
        SharePreferencesUtil.putInt(AppContext.getAppContext(), LAST_LOGIN_FLAG, mLastLoginSysFlag);
    }

    /**
     * 上次登陆用户
     */
    public String getLastLoginAccount() {
        // Side effect: overwrites mUserName, which changes the account that getPassword() and
        // setPassword(String) act on.
        mUserName = SharePreferencesUtil.getString(AppContext.getAppContext(), LAST_LOGIN_USER_NAME);
        return mUserName;
    }

    /**
     * 上次登陆账号工号
     */
    public String getLastLoginEmp() {
        // Looks up the account first and then uses it as the key suffix, matching how
        // setLastAccountAndEmp writes.
        return SharePreferencesUtil.getString(AppContext.getAppContext(), LAST_LOGIN_USER_EMP + getLastLoginAccount());
    }

    /**
     * 记录当次登陆用户及工号
     */
    public void setLastAccountAndEmp(String userName, String userEmp) {
        // userName must not be null: concat is called with it when the employee number is stored,
        // and String.concat throws on a null argument.
        mUserName = userName;
        SharePreferencesUtil.putString(AppContext.getAppContext(), LAST_LOGIN_USER_NAME, mUserName);
        SharePreferencesUtil.putString(AppContext.getAppContext(), LAST_LOGIN_USER_EMP.concat(userName), userEmp);
    }

    /**
     * 用户账号密码
     */
    public String getPassword(String username) {
        // The key is "PASSWORD" plus the username; a null username yields the key "PASSWORDnull"
        // through string concatenation.
        return SharePreferencesUtil.getString(AppContext.getAppContext(), USER_PASSWORD + username);
    }

    /**
     * 清除数据
     */
    public void clearPassword(String username) {
        SharePreferencesUtil.removeKey(AppContext.getAppContext(), USER_PASSWORD + username);
    }

    /**
     * 用户账号密码
     */
    public String getPassword() {
        // Uses mUserName, which is set only by getLastLoginAccount or setLastAccountAndEmp; call
        // one of them first.
        return getPassword(mUserName);
    }

    /**
     * 存储账号密码
     */
    public void setPassword(String username, String password) {
        // Same key scheme as getPassword(String), so the value written here is what it returns.
        SharePreferencesUtil.putString(AppContext.getAppContext(), USER_PASSWORD + username, password);
    }

    /**
     * 存储账号密码
     */
    public void setPassword(String password) {
        setPassword(mUserName, password);
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and once,
     * with class initialization serializing creation.
     */
    public static UserInfoManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * 设置/切换派件区域 , 更新网点id
     */
    public void setSelectDeptCode(String selectDeptCode) {
        //设置网点id
        getInstance().getUserBean().getRes().setSelectDeptCode(selectDeptCode);
        // Neither write is saved to mACache, and when the persisted flag is VISITOR_LOGIN
        // getCourierUserInfo returns a new empty bean, so this second write is then lost.
        getInstance().getCourierUserInfo().setSelectDeptCode(selectDeptCode);
    }

    /**
     * 登出事件实现
     */
    public void logout() {
        // Listeners run before disInit, so they can still read the user's profile and token while
        // handling logout.
        notifyLoginListener(1);
        disInit();
    }

    /**
     * Clears the token, the in-memory flag and bean, but not the mACache entry or the persisted
     * last-login flag, so getCourierUserInfo and getUserBeanIgnoreLoginStatus can still return the
     * stored profile.
     */
    private void disInit() {
        UserLogUtils.d("disInit");
        TokenManager.clear();
        mLoginSysFlag = VISITOR_LOGIN;
        mUserBean = null;
    }

    /**
     * Delegates to updateUserBean, so the bean is ignored unless the in-memory flag is
     * COURIER_LOGIN.
     */
    public void setUserBean(UserBean mUserBean) {
        updateUserBean(mUserBean);
    }

    /**
     * 设置实名认证拆分的快递员信息
     *
     * @param mCourierBean 此状态必须为登陆状态，否则不会修改数据
     */
    public void setCourierUserInfoBean(CourierUserInfoBean mCourierBean) {
        // Tests the field directly without a lazy load, so if the profile has not yet been read
        // from mACache this call changes nothing.
        if (isLogin() && null != mCourierBean && null != mUserBean) {
            mUserBean.setRes(mCourierBean);
            updateUserBean(mUserBean);
        }
    }

    /**
     * Returns null whenever isLogin is false; otherwise the cached profile.
     */
    public UserBean getUserBean() {
        return getUserBean(mUserName);
    }

    public UserBean getUserBean(String usreName) {
        if (isLogin()) {
            if (null == mUserBean) {
                // Loaded once and kept; still null if the cache holds no entry.
                mUserBean = (UserBean) mACache.getAsObject(USER_INFO_FILE);
            }
            return mUserBean;
        }
        return null;
    }

    /**
     * 无论是否登陆都获取用户信息
     */
    public UserBean getUserBeanIgnoreLoginStatus() {
        // Reads mACache on every call and leaves mUserBean untouched.
        return (UserBean) mACache.getAsObject(USER_INFO_FILE);
    }

    public CourierUserInfoBean getCourierUserInfo() {
        // Checks the persisted flag, not the in-memory one, so after logout it still returns the
        // stored profile if the last login was a courier login.
        if (getLastLoginFlag() != VISITOR_LOGIN) {
            //这里还要注意，即使登陆了，也可能bean被回收了，所以这里要再次检测
            if (null == mUserBean) {
                mUserBean = (UserBean) mACache.getAsObject(USER_INFO_FILE);
            }
            if (null != mUserBean) {
                // E.g. persisted flag 2, mUserBean null and a cached bean with res set: that res
                // is returned; with nothing cached the method falls through to a new empty bean.
                CourierUserInfoBean mUserInfo = mUserBean.getRes();
                if (null != mUserInfo) {
                    return mUserInfo;
                }
            }
        }
        // A new object each time, so values set on it are not kept; callers never receive null.
        return new CourierUserInfoBean();
    }

    /**
     * Same lookup as getCourierUserInfo, but returns null instead of an empty bean, including when
     * the bean's res is null.
     */
    public CourierUserInfoBean getCourierUserInfoFromLocal() {
        if (getLastLoginFlag() != VISITOR_LOGIN) {
            if (null == mUserBean) {
                mUserBean = (UserBean) mACache.getAsObject(USER_INFO_FILE);
            }
            if (null != mUserBean) {
                return mUserBean.getRes();
            }
        }
        return null;
    }

    /**
     * 登录状态下更新缓存
     */
    public void updateUserBean(UserBean mUserBean) {
        // Writes memory and mACache together, but only when logged in and the bean is non-null;
        // any other call is silently ignored.
        if (isLogin() && mUserBean != null) {
            this.mUserBean = mUserBean;
            //保存到本地
            mACache.put(USER_INFO_FILE, this.mUserBean);
        }
    }

    /**
     * @return the loginTime
     */
    public String getLoginTime() {
        return loginTime;
    }

    /**
     * 设置派件人的登陆时间
     */
    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * 存储身份证SHA256
     */
    public void setIdCardSHA256(String idCardSHA256) {
        // getCourierUserInfo never returns null, so only a null username skips the write; the
        // value goes both to memory and to preferences under "SHA256MAP"+username.
        CourierUserInfoBean userInfo = getInstance().getCourierUserInfo();
        if (userInfo != null && userInfo.getUsername() != null) {
            idCardSHA256Map.put(userInfo.getUsername(), idCardSHA256);
            SharePreferencesUtil.putString(AppContext.getAppContext(), "SHA256MAP" + userInfo.getUsername(), idCardSHA256);
        }
    }

    /**
     * 存储身份证认证次数
     */
    public void setIdCardTimes(String idCountTimes) {
        CourierUserInfoBean userInfo = getInstance().getCourierUserInfo();
        if (userInfo != null && userInfo.getUsername() != null) {
            // Stored per username under "IDSSTimes"+username.
            SharePreferencesUtil.putString(AppContext.getAppContext(), "IDSSTimes" + userInfo.getUsername(), idCountTimes);
        }
    }

    /**
     * 存储实名认证隐藏姓名
     */
    public void setIdssConcealName(String concealName) {
        CourierUserInfoBean userInfo = getInstance().getCourierUserInfo();
        if (userInfo != null && userInfo.getUsername() != null) {
            // The key carries no username, so whichever account writes last owns the stored value.
            SharePreferencesUtil.putString(AppContext.getAppContext(), "IDSSconcealName", concealName);
        }
    }

    public void setIsNewIdss(boolean isNewIdss) {
        CourierUserInfoBean userInfo = getInstance().getCourierUserInfo();
        if (userInfo != null && userInfo.getUsername() != null) {
            //key区别于其他实名信息如：认证次数 等
            SharePreferencesUtil.putBoolean(AppContext.getAppContext(), "preorder_isNewIdss_" + userInfo.getUsername(), isNewIdss);
        }
    }

    /**
     * 获取身份证SHA256
     */
    public String getIdCardSHA256() {
        CourierUserInfoBean userInfo = getInstance().getCourierUserInfo();
        String sha256 = "";
        if (userInfo != null && userInfo.getUsername() != null) {
            // Memory first; on a miss it falls back to preferences and copies a non-empty result
            // back into the map, while a null username returns the empty string.
            sha256 = idCardSHA256Map.get(userInfo.getUsername());
            if (StringUtils.isEmpty(sha256)) {
                sha256 = SharePreferencesUtil.getString(AppContext.getAppContext(), "SHA256MAP" + userInfo.getUsername());
                if (!StringUtils.isEmpty(sha256)) {
                    idCardSHA256Map.put(userInfo.getUsername(), sha256);
                }
            }
        }
        return sha256;
    }

    /**
     * 判断是否需要签收新规则,如果需要返回True,否则返回False
     */
    public boolean needSignRules() {
        CourierUserInfoBean userInfo = getCourierUserInfo();
        // True only for a flag equal to "0" ignoring case; a null flag gives false because
        // equalsIgnoreCase(null) is false.
        return userInfo != null && "0".equalsIgnoreCase(userInfo.getSignFlg());
    }

    /**
     * 网点编码
     */
    public String getNetCode() {
        // These profile getters go through getCourierUserInfo, so with no stored profile they
        // return the empty bean's values instead of throwing.
        return getCourierUserInfo().getNetCode();
    }

    /**
     * 网点名称
     */
    public String getDeptName() {
        return getCourierUserInfo().getDeptName();
    }

    /**
     * 工作区域-网点
     */
    public String getBelongDeptCode() {
        return getCourierUserInfo().getBelongDeptCode();
    }

    /**
     * 账号
     */
    public String getUsername() {
        return getCourierUserInfo().getUsername();
    }

    /**
     * 员工信息id
     */
    public String getUserId() {
        return getCourierUserInfo().getId();
    }

    /**
     * 获取绑定的前台工号
     */
    public String getBindingEmpNum() {
        // Only third-line employees ("0030") with a non-empty binding number get it, e.g. position
        // "0030" with binding "123" gives "123", while position "0010" gives "".
        if (EMP_THIRD.equals(getCourierUserInfo().getPositionProperty())
                && !StringUtils.isEmpty(getCourierUserInfo().getBindingEmpNum())) {
            return getCourierUserInfo().getBindingEmpNum();
        } else {
            return "";
        }
    }

    /**
     * 快递是否有效，使用此方法判断是否显示切换功能
     * <p/>
     * 二线：本网点员工（dept_code）和工作区域（belong_dept_code）都有效；
     */
    public boolean isNetCodeValid() {
        CourierUserInfoBean courierUserInfoBean = getCourierUserInfo();
        boolean result;
        // The two branches use different validity pairs: the CN60 case checks the department plus
        // an optional assist department, the other checks the department and the working-area
        // department.
        if (courierUserInfoBean.isBelongCN60()) {
            //60：dept_code有效，且assist_dept_code为空或有效
            result = courierUserInfoBean.isDeptIsValid() && (TextUtils.isEmpty(courierUserInfoBean.getAssistDeptCode())
                    || courierUserInfoBean.isAssistIsValid());
        } else {//二线：（dept_code，belong_dept_code）都有效
            // Both must hold, e.g. a valid department with an invalid working area gives false.
            result = courierUserInfoBean.isDeptIsValid() && courierUserInfoBean.isBelongDeptIsValid();
        }
        return result;
    }

    /**
     * 是否可以切换网点
     * <p/>
     * 是前台员工，给予最高权限
     */
    public boolean isNetCodeSelectedEnable() {
        CourierUserInfoBean userInfo = getCourierUserInfo();
        // All three conditions must hold; isNetCodeValid loads the profile a second time for its
        // own check.
        return userInfo.isFrontEmp() && isNetCodeValid() && userInfo.isNetCodeNotEquals();
    }

    /**
     * @return true if the vehicle field contains one of the codes 1, 2, 3, 4, 6, 7
     */
    public boolean hasVehicle() {
        String[] courierTrans = {"1", "2", "3", "4", "6", "7"};
        String permitTrans = getCourierUserInfo().getVehicle();
        if (TextUtils.isEmpty(permitTrans)) {
            return false;
        }
        for (String courier : courierTrans) {
            // Substring test, so "5" gives false but "15" or "10" give true because they contain
            // "1".
            if (permitTrans.contains(courier)) {
                return true;
            }
        }
        return false;
    }

    /*
     * 下单铃声提醒
     */
    public boolean getOrderAlarmVisible() {
        // Notification toggles are keyed by employee number plus a suffix and default to true;
        // with no stored profile a null number turns the key into "null_OrderAlarm", shared by all
        // such calls.
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_OrderAlarm", true);
    }

    public void setOrderAlarmVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_OrderAlarm", visible);
    }

    /**
     * 新任务提醒
     */
    public boolean getNewTaskVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_NewTask", true);
    }

    public void setNewTaskVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_NewTask", visible);
    }

    public String getNewTaskRingKey() {
        return SharePreferencesUtil.getString(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_NewTask_Key");
    }

    public void saveNewTaskRingKey(String key) {
        SharePreferencesUtil.putString(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_NewTask_Key", key);
    }

    /**
     * 云单签收提醒
     */
    public boolean getAwsmtaskStatusVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_Awsmtask", true);
    }

    public void setAwsmTaskVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_Awsmtask", visible);
    }

    /*
     * 自寄自取提醒
     */
    public boolean getZijiziquVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_Zijiziqu", true);
    }

    public void setZijiziquVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_Zijiziqu", visible);
    }

    /*
     * 订单转交提醒
     */
    public boolean getTurnTaskVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_TurnTask", true);
    }

    public void setTurnTaskVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_TurnTask", visible);
    }

    public boolean getChangeTaskVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_ChangeTask", true);
    }

    public void setChangeTaskVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_ChangeTask", visible);
    }

    public String getChangeTaskRingKey() {
        return SharePreferencesUtil.getString(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_ChangeTask_Key");
    }

    public void saveChangeTaskRingKey(String key) {
        SharePreferencesUtil.putString(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_ChangeTask_Key", key);
    }

    /*
     * 完善客户资料
     */
    public boolean getCusFilledVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_CusFillde", true);
    }

    public void setCusFilledVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_CusFillde", visible);
    }

    /*
     * 账单微信支付(废单)提醒
     */
    public boolean getWXBillPayVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_WXBillPay", true);
    }

    public void setWXBillPayVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_WXBillPay", visible);
    }

    /*
     * 待支付订单提醒
     */
    public boolean getUnPaidVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_UnPaid", true);
    }

    public void setUnPaidVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_UnPaid", visible);
    }

    /*
     * 意见投诉结果离线通知
     */
    public boolean getComplaintVisible() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_Complaint", true);
    }

    public void setComplaintVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_Complaint", visible);
    }

    /*
     * 无人接单
     */
    public boolean getNoCallVisible() {
        boolean noCallVisible = SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_NoCallNew", true);
        UserLogUtils.d("[UserInfoManager] [getNoCallVisible] [getNoCallVisible: " + noCallVisible + "]");
        return noCallVisible;
    }

    public void setNoCallVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_NoCallNew", visible);
    }

    /*
     * 待接单
     */
    public boolean getReceiptNewTaskVisible() {
        // Unlike the other toggles this one defaults to false.
        boolean receiptNewTaskVisible = SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_ReceiptNewTask", false);
        UserLogUtils.d("[UserInfoManager] [getReceiptNewTaskVisible] [getReceiptNewTaskVisible: " + receiptNewTaskVisible + "]");
        return receiptNewTaskVisible;
    }

    public void setReceiptNewTaskVisible(boolean visible) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_ReceiptNewTask", visible);
    }

    /**
     * Stored as a string, not parsed or counted here.
     */
    public String getRatingCount() {
        return SharePreferencesUtil.getString(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_RatingCount");
    }

    public void setRatingCount(String count) {
        SharePreferencesUtil.putString(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_RatingCount", count);
    }

    /**
     * 获取上次登录时间
     */
    public String getLastLoginTime() {
        // Reads what setLoginTime() stored, so calling it before setLoginTime() yields the
        // previous session's time.
        return SharePreferencesUtil.getString(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_LastLoginTime");
    }


    /**
     * 记录当次登录时间
     */
    public void setLoginTime() {
        // Copies the field set by setLoginTime(String), so that method must run first or the field
        // is still null here.
        SharePreferencesUtil.putString(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_LastLoginTime", getLoginTime());
    }

    /**
     * 清除提示（每次登录都提示）
     */
    private void removeDialogTemp() {
        // Writes an empty string rather than removing the key.
        SharePreferencesUtil.putString(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_DIALOG_SHOW_EACH_LOGIN", "");
    }

    /**
     * Takes the full key; no employee or username prefix is added.
     */
    public void removeSpKey(String key) {
        SharePreferencesUtil.removeKey(AppContext.getAppContext(), key);
    }

    /**
     * 获取密码过期日期
     */
    public String getPwdExpireDate(String username) {
        UserLogUtils.d("密码过期-----getPwdExpireDate()-----username: " + username +
                ", pwdExpireDate: " + pwdExpireDate);
        // The username is only logged; one in-memory value is returned for every account.
        return pwdExpireDate;
    }

    /**
     * 设置密码过期日期
     */
    public void setPwdExpireDate(String username, String pwdExpireDate) {
        // Not persisted, so the value is lost when the process ends.
        this.pwdExpireDate = pwdExpireDate;
        UserLogUtils.d("密码过期-----setPwdExpireDate()-----username: " + username +
                ", pwdExpireDate: " + pwdExpireDate);
    }

    /**
     * 清除密码过期日期
     */
    public void clearPwdExpireDate(String username) {
        pwdExpireDate = "";
        UserLogUtils.d("密码过期-----clearPwdExpireDate()-----username: " + username);
    }

    /**
     * 判断密码过期日期是否在15天内，是返回实际天数，否返回-1
     */
    public int isPwdExpireDate(String username) {
        // The date becomes a day count through ComUserUtil, and -1 is returned whenever
        // isLessThanFifteen rejects that count.
        int days = ComUserUtil.getDates(getPwdExpireDate(username));
        if (ComUserUtil.isLessThanFifteen(days)) {
            return days;
        }
        return -1;
    }

    /**
     * 查询是否提醒修改密码
     */
    public boolean isRemindPassword(String username) {
        // Defaults to true, so a user who never changed the setting is reminded.
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), IS_REMIND_PASSWORD + username, true);
    }

    /**
     * 设置是否提醒修改密码
     */
    public void setRemindPassword(String username, boolean remind) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), IS_REMIND_PASSWORD + username, remind);
    }

    /**
     * 是否自动登录
     */
    public boolean isAutoLogin() {
        // Four checks in order: a last account, a stored password for it, the OPS_AUTO_LOGIN gate,
        // and a record dated today.
        String lastOperator = getLastLoginAccount();
        if (TextUtils.isEmpty(lastOperator)) {
            return false;
        }
        String pwd = getPassword(lastOperator);
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        //默认登录成功之后须设置为false
        if (!getAutoLoginOps()) {
            return false;
        }
        String isAutoLogin = SharePreferencesUtil.getString(AppContext.getAppContext(), IS_AUTO_LOGIN);
        //仅当天记录的自动登录有效
        return isAutoLogin.contains(DataTimeUtil.getCurrentTime(DataTimeUtil.DATE_FORMAT_2));
    }

    /**
     * 设置自动登录
     */
    public void setAutoLogin(String username, String usreName) {
        // Clears the gate first, so isAutoLogin returns false after this call until
        // setAutoLoginOps(true) is called again.
        setAutoLoginOps(false);
        //只更新当天的自动登录，清除其它的
        String isAutoLogin = username + "_" + usreName + "_true_" + DataTimeUtil.getCurrentTime(DataTimeUtil.DATE_FORMAT_2);
        // One key holds one record, so each call replaces any earlier day's or account's record.
        SharePreferencesUtil.putString(AppContext.getAppContext(), IS_AUTO_LOGIN, isAutoLogin);
    }

    /**
     * 清除当前用户自动登录标示
     */
    public void clearAutoLogin() {
        SharePreferencesUtil.removeKey(AppContext.getAppContext(), IS_AUTO_LOGIN);
    }

    /**
     * 查询是否下线前拥有自动登录权限
     */
    public boolean getAutoLoginOps() {
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), OPS_AUTO_LOGIN);
    }

    /**
     * 设置下线前拥有自动登录权限
     */
    public void setAutoLoginOps(boolean autoLogin) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), OPS_AUTO_LOGIN, autoLogin);
    }

    /**
     * 添加登陆监听
     */
    public void addLoginListener(LoginListener loginListener) {
        // Not synchronized, and adding a listener while notifyLoginListener iterates makes the
        // HashSet iterator throw ConcurrentModificationException.
        loginListeners.add(loginListener);
    }

    /**
     * 登陆状态变更触发，0为登录，1为登出
     */
    public void notifyLoginListener(int operation) {
        // 0 calls login and 1 calls logout on every listener; any other value is ignored.
        if (operation == 0) {
            for (LoginListener loginListener : loginListeners) {
                loginListener.login();
            }
        } else if (operation == 1) {
            for (LoginListener loginListener : loginListeners) {
                loginListener.logout();
            }
        }
    }

    /**
     * 是否第几次弹窗
     */
    public boolean getMarkVisible(int markType) {
        // Per-employee and default true; setMarkVisible(int) can only set false, so this pair
        // never turns a mark back on.
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_Mark" + markType, true);
    }

    public void setMarkVisible(int markType) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_Mark" + markType, false);
    }

    /**
     * 是否第几次弹窗
     */
    public boolean getMarkVisible(String key) {
        // Global key "Mark_"+key with no employee part, so all accounts share it.
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), "Mark_" + key, true);
    }

    public void setMarkVisible(String key, boolean isShow) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), "Mark_" + key, isShow);
    }

    /**
     * 新手指引标识
     */
    public boolean getNewGuideStatus() {
        // Defaults to false until setNewGuideStatus stores a value for this employee number.
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_WasNewGuide", false);
    }

    public void setNewGuideStatus(boolean wasNewGuide) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_WasNewGuide", wasNewGuide);
    }

    /**
     * 进入首页显示新手指引窗口
     */
    public boolean getNewGuideOPS() {
        // Also defaults to false and uses its own key, separate from _WasNewGuide.
        return SharePreferencesUtil.getBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_NewGuideOps", false);
    }

    public void setNewGuideOPS(boolean wasNewGuide) {
        SharePreferencesUtil.putBoolean(AppContext.getAppContext(), getCourierUserInfo().getEmpNum() + "_NewGuideOps", wasNewGuide);
    }


    /**
     * 存储头像
     */
    public void saveAvatarToFile(String base64) {
        //外部缓存获取，有更新
        File file = AppContext.getAppContext().getExternalFilesDir(AVATAR_CACHE_PATH);
        // The file is named after the last login's employee number, so each employee has one
        // avatar file that a later save overwrites.
        file = new File(file, getLastLoginEmp());
        UserLogUtils.d("保存头像到：" + file.getAbsolutePath());
        if (TextUtils.isEmpty(base64)) {
            // An empty or null string deletes the file, and the delete result is only logged.
            UserLogUtils.d("删除头像 " + file.delete());
        } else {
            try {
                // Exceptions are caught and printed, so callers get no signal that the write
                // failed.
                FileUtils.base64ToFile(base64, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Bitmap getAvatarToBitmap() {
        try {
            //外部缓存获取，有更新
            File file = AppContext.getAppContext().getExternalFilesDir(AVATAR_CACHE_PATH);
            file = new File(file, getLastLoginEmp());
            UserLogUtils.d("读取头像：" + file.getAbsolutePath());
            if (file.exists()) {
                // Returns null when the file is absent or when reading throws.
                return BitmapUtils.getResizedImage(file.getAbsolutePath(), 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSrcCityCode() {
        CourierUserInfoBean mCourierUserInfoBean = getCourierUserInfo();
        String src_code;
        if (!StringUtils.isEmpty(mCourierUserInfoBean.getSelectDeptCode())) {
            // Example: select "A" and net code "A" give the dist code; select "B" with net code
            // "A" gives the belonging dist code; an empty select falls back to the dist code.
            if (mCourierUserInfoBean.getSelectDeptCode().equals(mCourierUserInfoBean.getNetCode())) {
                src_code = mCourierUserInfoBean.getDistCode();
            } else {
                src_code = mCourierUserInfoBean.getBelongDistCode();
            }
        } else {
            src_code = mCourierUserInfoBean.getDistCode();
        }
        return src_code;
    }

    /**
     * 静态内部类实现单例模式
     */
    private static class SingletonHolder {
        /**
         * Built during class initialization of the holder, which happens on the first getInstance
         * call.
         */
        private static final UserInfoManager sInstance = new UserInfoManager();
    }
}
