/*
 * Ties screenshot detection to a feedback flow: while a user is logged in, each screenshot path
 * that ScreenShotListenManager reports is forwarded through the component router to the feedback
 * action of digitalPlatformModule. Callers pair startScreenShotListen with stopScreenShotListen,
 * and release ends listening for good by dropping the manager.
 */
package com.elmelix.unite.comui.widget.screenshot;

import android.content.Context;
import android.util.Log;

import com.sf.pr.core.component.PRResult;
import com.sf.pr.core.component.remote.RouterBean;
import com.elmelix.route.ComponentRouterHelper;

/**
 * 截屏事件分发器
 */
public class ScreenShotDelegate {

    private ScreenShotListenManager screenShotListenManager;

    private Context mContext;

    /**
     * Guards against registering and starting the listener twice; only stopScreenShotListen resets
     * it.
     */
    private boolean isHasScreenShotListener = false;

    public ScreenShotDelegate(Context context) {
        mContext = context;
        screenShotListenManager = ScreenShotListenManager.newInstance(context);
    }


    public void startScreenShotListen() {

        // Checked on every call, so a logged-out user gets no listener, while a later call after
        // login can still start it.
        if(!getLoginStatus()) {
            return;
        }

        if (!isHasScreenShotListener) {
            if (null != screenShotListenManager) {
                screenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                    @Override
                    public void onShot(String imagePath) {
                        Log.d("mmcss", "BaseActivity -> onShot: 获得截图路径：" + imagePath);
                        RouterBean reqBean = new RouterBean.Builder("feedback").setContext(mContext).build();
                        // The screenshot path travels in the request's ext1 field.
                        reqBean.setExt1(imagePath);
                        ComponentRouterHelper.getInstance().call("digitalPlatformModule", reqBean);
                    }
                });
                screenShotListenManager.startListen();
                isHasScreenShotListener = true;
            }
        }
    }

    private boolean getLoginStatus() {
        RouterBean reqBean = new RouterBean.Builder("getLoginStatus").build();
        PRResult statusBean = ComponentRouterHelper.getInstance().call("digitalPlatformModule", reqBean);
        // Missing login data counts as logged out through the false default.
        return statusBean.getDataItem("login", false);
    }

    public void stopScreenShotListen() {
        if (isHasScreenShotListener) {
            if (null != screenShotListenManager) {
                screenShotListenManager.stopListen();
                isHasScreenShotListener = false;
            }
        }
    }

    public void release() {
        stopScreenShotListen();
        if (null != screenShotListenManager) {
            // Once this is null, startScreenShotListen can no longer register, though it still
            // queries the login status.
            screenShotListenManager = null;
        }
    }
}
