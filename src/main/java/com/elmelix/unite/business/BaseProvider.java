/*
 * Keeps one shared BaseProvider, created lazily on first getInstance call, that holds the current
 * IUserInfo for any code reading it through that instance.
 */
package com.elmelix.unite.business;

import com.elmelix.unite.business.user.IUserInfo;

public class BaseProvider {
    /**
     * Null until setUserInfo is first called; passing null clears it.
     */
    private IUserInfo userInfo;

    public IUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(IUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private static volatile BaseProvider instance;

    public static BaseProvider getInstance(){
        if(instance == null){
            synchronized (BaseProvider.class){
                // Checked again under the lock because another thread may have created the
                // instance while this one waited, which would otherwise make a second object.
                if(instance == null){
                    instance = new BaseProvider();
                }
            }
        }
        return instance;
    }

    private BaseProvider(){

    }
}
