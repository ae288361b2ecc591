/*
 * Carries the type, account and listener for a user-info request. The Builder gathers them, and
 * build copies them into a new bean through the static assign helpers, because the bean's
 * constructor and setters are private. The wrapper compares type with its token constant to choose
 * between a token lookup and an account lookup.
 */
package com.solrodor.sdk_login.service.serverinterface.getuserinfo;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

public class GetUserInfoRequestBean extends RequestBean {

    private ServerResponseListener listener;
    /**
     * The empty defaults here and in the Builder mean an unset type or account reaches the wrapper
     * as an empty string rather than null, so its type check cannot fail on null. An explicit
     * setType(null) would still pass null through.
     */
    private String type = "";
    private String account = "";

    private GetUserInfoRequestBean(){}

    private void setListener(ServerResponseListener listener){
        this.listener = listener;
    }

    private void setAccount(String account){
        this.account = account;
    }

    private void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getAccount(){
        return account;
    }

    public ServerResponseListener getListener(){
        return this.listener;
    }


    public static class Builder {

        private String type = "";
        private String account = "";
        private ServerResponseListener listener;

        public Builder setAccount(String account){
            this.account = account;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setListener(ServerResponseListener listener) {
            this.listener = listener;
            return this;
        }

        public GetUserInfoRequestBean build(){

            GetUserInfoRequestBean bean = new GetUserInfoRequestBean();
            assignType(bean, type);
            assignListener(bean, listener);
            assignAccount(bean, account);
            return bean;
        }

    }

    public static void assignAccount(GetUserInfoRequestBean bean, String account) {
        bean.setAccount(account);
    }

    public static void assignType(GetUserInfoRequestBean bean, String type){
        bean.setType(type);
    }

    public static void assignListener(GetUserInfoRequestBean bean, ServerResponseListener listener){
        bean.setListener(listener);
    }

}
