/*
 * Carries the parameter string and response listener for a configuration request. Instances come
 * from the nested Builder, which collects both values and copies them into a fresh bean through
 * the static assign helpers, because the bean's constructor and setters are private. Outside
 * callers then read the values only through the two getters.
 */
package com.solrodor.sdk_login.service.serverinterface.getconfig;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

public class GetConfigRequestBean extends RequestBean {

    private String params;
    private ServerResponseListener listener;

    private GetConfigRequestBean(){}

    private void setListener(ServerResponseListener listener) {this.listener = listener;}

    private void setParams(String params){this.params = params;}

    public ServerResponseListener getListener() {return listener;}

    public String getParams(){return this.params;}

    public static class Builder {

        private String params;
        private ServerResponseListener listener;

        public Builder setParams(String params){
            this.params = params;
            return this;
        }

        public Builder setListener(ServerResponseListener listener){
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new bean, so one builder can produce several. A value never set on the
         * builder arrives in the bean as null.
         */
        public GetConfigRequestBean build(){
            GetConfigRequestBean bean = new GetConfigRequestBean();
            assignListener(bean, listener);
            assignParams(bean, params);
            return bean;
        }

    }

    public static void assignParams(GetConfigRequestBean bean, String params){
        bean.setParams(params);
    }


    public static void assignListener(GetConfigRequestBean bean, ServerResponseListener listener){
        bean.setListener(listener);
    }

}
