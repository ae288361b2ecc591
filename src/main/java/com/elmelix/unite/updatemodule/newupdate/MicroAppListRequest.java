/*
 * Fetches the signed-in courier's user tags over HTTP, caches them in shared preferences and hands
 * them to the digital platform component through the component router. It also owns the
 * process-wide string LiveData that MicroServiceManager posts to after a merge. It builds the
 * common gsp request headers used here and by other callers. startGetAppInfo only delegates to
 * ComposeAppList.INSTANCE.
 */
package com.elmelix.unite.updatemodule.newupdate;

import androidx.lifecycle.MutableLiveData;

import com.sf.pr.core.component.remote.RouterBean;
import com.elmelix.base.AppContext;
import com.elmelix.route.ComponentRouterHelper;
import com.elmelix.unite.artemis.HostManagerUtil;
import com.elmelix.unite.business.base.ComRequestConfig;
import com.elmelix.unite.business.base.ComRequestManager;
import com.elmelix.unite.business.base.ICallBack2;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;
import com.elmelix.unite.comuser.business.UserInfoManager;
import com.elmelix.unite.comuser.model.bean.CourierUserInfoBean;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;

import io.reactivex.Observable;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 获取微服务列表
 */
public class MicroAppListRequest {
    /**
     * Static, so every caller observes the same stream; senders use postValue, which may be called
     * from any thread.
     */
    private static MutableLiveData<String> storeLiveData = new MutableLiveData<>();
    public final static String KEY_USER_TAG = "KEY_USER_TAG_";
    /**
     * A response body equal to this literal text is treated as "no tags", the same as a null body.
     */
    public final static String BACK_NULL = "null";
    /**
     * MessageFormat replaces {0} with the courier's employee number.
     */
    public static final String URL_USER_TAG = "/cps/tag/api/userTags/findByEmpCode?empCode={0}";

    public static Observable<String> startGetAppInfo() {
        return ComposeAppList.INSTANCE.startAppList();
    }

    public static MutableLiveData<String> getStoreLiveData() {
        return storeLiveData;
    }

    /**
     * 获取用户标签
     */
    public void getUserTagInfo(final String token) {
        UpdateModuleLogUtils.d("getUserTagInfo");
        // Starts from the shared gsp headers and then adds the caller's token.
        HashMap<String, String> headers = generateBaseParams();
        headers.put("token", token);
        String url = MessageFormat.format(URL_USER_TAG, UserInfoManager.getInstance().getCourierUserInfo().getEmpNum());
        ComRequestManager.sendGetHttpRequest(new ComRequestConfig()
                .setHost(HostManagerUtil.getHostSkyerHost())
                .setUrl(url)
                .setHeaders(headers), new ICallBack2() {
            @Override
            public void onSuccess(int taskId, String result) {
                UpdateModuleLogUtils.d("getUserTagInfo onSuccess : taskId = " + taskId + " result = " + result);
                // Only a real body is cached, under "KEY_USER_TAG_" followed by the employee
                // number, and then forwarded. A null body or the text "null" stores nothing and
                // forwards nothing.
                if (result != null && !result.equals(BACK_NULL)) {
                    String key = KEY_USER_TAG + UserInfoManager.getInstance().getCourierUserInfo().getEmpNum();
                    SharePreferencesUtil.putString(AppContext.getAppContext(), key, result);
                    // 存用户标签到分域
                    routerStoreMark(result);
                }
            }

            @Override
            public void onFailed(int taskId, String errorCode, String errorMessage, List<String> params) {
                // On failure an empty string is still forwarded, so the component gets a call on
                // every failed request.
                UpdateModuleLogUtils.d("getUserTagInfo onFailed %s %s", errorCode, errorMessage);
                // 数字平台（数字物流）组件：存用户标签到分域
                routerStoreMark("");
            }
        });
    }

    /**
     * Sends the "storeUserTag" action with no context to the "digitalPlatformModule" component,
     * carrying the tag JSON (or an empty string) in ext1.
     */
    private void routerStoreMark(final String markJson) {
        RouterBean routerBean = new RouterBean.Builder("storeUserTag")
                .setContext(null)
                .build();
        routerBean.setExt1(markJson);
        ComponentRouterHelper.getInstance().call("digitalPlatformModule", routerBean);
    }


    /**
     * Begins with ComRequestManager.buildHeader("1.0") and adds the user's name, network, district
     * and area codes plus the app package name as scope. It assumes getCourierUserInfo returns an
     * object.
     */
    public static HashMap<String, String> generateBaseParams() {
        HashMap<String, String> headers;
        headers = ComRequestManager.buildHeader("1.0");
        CourierUserInfoBean userInfo = UserInfoManager.getInstance().getCourierUserInfo();
        headers.put("gsp-username", userInfo.getUsername());
        headers.put("gsp-deptCode", userInfo.getNetCode());
        headers.put("gsp-cityCode", userInfo.getDistCode());
        headers.put("gsp-appScope", AppContext.getAppContext().getPackageName());
        headers.put("gsp-areaCode", userInfo.getAreaCode());
        return headers;
    }
}
