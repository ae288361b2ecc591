/*
 * Receives the result that the protocol API delivers when the user comes back from another app's
 * login, turns it into a FengshengLoginRsBean and reports it to the CasLoginByFSUIListener held by
 * LoginService. onCreate pulls the service, the listener and the protocol API from LoginClient,
 * then passes the launching intent to handleIntent with this activity as the handler. onNewIntent
 * does the same for later intents. handleIntent calls back into onResp: on the ticket code it asks
 * the service for a ticket using the stored service URL, and on any other code it reports a
 * failure directly. The class is abstract, so an app must subclass it to receive the return.
 */
package com.solrodor.sdk_login.service.impl.linstener;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.solrodor.sdk_login.LoginClient;
import com.solrodor.sdk_login.bean.rs.FengshengLoginRsBean;
import com.solrodor.sdk_login.constant.LoginResTypeEnum;
import com.solrodor.sdk_login.net.HttpReply;
import com.solrodor.sdk_login.service.LoginService;
import com.solrodor.sdk_login.utils.SharedPref;
import com.solrodor.sfim.openapi2.core.base.BaseReq;
import com.solrodor.sfim.openapi2.core.base.BaseResp;
import com.solrodor.sfim.openapi2.core.interf.IFSAPIEventHandler;
import com.solrodor.sfim.openapi2.protocol.interf.IFSProtocolApi;

/**
 * 从丰笙app跳回来的回调类
 */
public abstract class FengShengLoginCallbackActivity extends AppCompatActivity implements IFSAPIEventHandler {

    private static final String TAG = "FengShengLoginCallbackA";

    private IFSProtocolApi protocolApi;

    private LoginService loginService;

    private CasLoginByFSUIListener casLoginListener;

    /**
     * Static accessor that reads the listener field of the given activity. The callbacks below
     * pass FengShengLoginCallbackActivity.this, and each call re-reads the field, so a null
     * listener just skips the report.
     */
    public static CasLoginByFSUIListener getCasLoginListener(FengShengLoginCallbackActivity fengShengLoginCallbackActivity) {
        return fengShengLoginCallbackActivity.casLoginListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ===================>");
        // The service has to be fetched first because both the listener and the protocol API come
        // from it. protocolApi must be set before handleIntent here or in onNewIntent can use it.
        loginService = LoginClient.getService(LoginService.class);
        casLoginListener = loginService.getCasLoginByFSUIListener();
        protocolApi = loginService.getIFSProtocolApi();
        protocolApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent: ===================>");
        // Covers an existing instance that is brought back with a new intent, so the result of a
        // later login also reaches onResp.
        protocolApi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // errorCode and errMsg are effectively final locals captured by the callback below, so the
        // ticket reply is tagged with the code and message of this response.
        int errorCode = resp.errorCode;
        Log.e(TAG, "errorCode==========>" + errorCode);
        String errMsg = resp.errStr;
        Log.e(TAG, "errMsg==========>" + errMsg);
        switch (errorCode) {
            // 丰声返回后向cas换取票据
            case 40303:
                // The service URL comes from shared preferences under cas_serviceUrl, with the
                // default passed on if nothing was stored.
                String serviceUrl = SharedPref.getInstance(this).getString("cas_serviceUrl", "");
                loginService.fsLoginGetTicket(serviceUrl, new HttpReply<FengshengLoginRsBean>() {
                    @Override
                    public void onFinished(FengshengLoginRsBean fengshengLoginRsBean) {
                        Log.e(TAG, "fsLoginGetTicket onFinished: fengshengLoginRsBean：" + fengshengLoginRsBean);
                        // Only the success branch overwrites status with FS_LOGIN_SUCCESS. The
                        // failure branch keeps whatever status the ticket reply carried and only
                        // adds the code and message.
                        if (fengshengLoginRsBean.isSuccess()) {
                            //将cas接口返回的用户信息带给接入方
                            if (getCasLoginListener(FengShengLoginCallbackActivity.this) != null) {
                                fengshengLoginRsBean.setFsErrorCode(errorCode);
                                fengshengLoginRsBean.setFsData(errMsg);
                                fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_LOGIN_SUCCESS.getName());
                                getCasLoginListener(FengShengLoginCallbackActivity.this).onFSLoginSuccess(fengshengLoginRsBean);
                            }
                        } else {
                            if (getCasLoginListener(FengShengLoginCallbackActivity.this) != null) {
                                fengshengLoginRsBean.setFsErrorCode(errorCode);
                                fengshengLoginRsBean.setFsData(errMsg);
                                getCasLoginListener(FengShengLoginCallbackActivity.this).onFSLoginFailed(fengshengLoginRsBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (getCasLoginListener(FengShengLoginCallbackActivity.this) != null) {
                            // A transport error yields no reply bean, so a new one is built with
                            // success false and FS_GET_USER_TICKET_ERROR. The message text is not
                            // copied into it.
                            FengshengLoginRsBean fengshengLoginRsBean = new FengshengLoginRsBean();
                            fengshengLoginRsBean.setSuccess(false);
                            fengshengLoginRsBean.setFsErrorCode(errorCode);
                            fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_GET_USER_TICKET_ERROR.getName());
                            getCasLoginListener(FengShengLoginCallbackActivity.this).onFSLoginFailed(fengshengLoginRsBean);
                        }
                    }
                });
                break;
            // 用户取消
            case 40302:
                if (getCasLoginListener(FengShengLoginCallbackActivity.this) != null) {
                    FengshengLoginRsBean fengshengLoginRsBean = new FengshengLoginRsBean();
                    fengshengLoginRsBean.setSuccess(false);
                    fengshengLoginRsBean.setFsErrorCode(errorCode);
                    fengshengLoginRsBean.setFsData(errMsg);
                    fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_LOGIN_USER_CANCELED.getName());
                    getCasLoginListener(FengShengLoginCallbackActivity.this).onFSLoginFailed(fengshengLoginRsBean);
                }
                break;
            // Any code other than the two above is reported as FS_LOGIN_ERROR, with the raw code
            // and message attached.
            default:
                if (getCasLoginListener(FengShengLoginCallbackActivity.this) != null) {
                    FengshengLoginRsBean fengshengLoginRsBean = new FengshengLoginRsBean();
                    fengshengLoginRsBean.setSuccess(false);
                    fengshengLoginRsBean.setFsErrorCode(errorCode);
                    fengshengLoginRsBean.setFsData(errMsg);
                    fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_LOGIN_ERROR.getName());
                    getCasLoginListener(FengShengLoginCallbackActivity.this).onFSLoginFailed(fengshengLoginRsBean);
                }
                break;
        }
        // Runs for every code. In the ticket case it runs right after fsLoginGetTicket is started,
        // not after its reply. The reply still reaches the listener through the captured
        // activity's field.
        finish();
    }


}
