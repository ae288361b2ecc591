/*
 * Carries the listener, fsId, device, service and type for a qrcode request. The nested Builder
 * copies its values in through the static assign helpers, because most setters are private.
 * setDevice is public, so device can still change after build. The wrapper reads these values
 * through the getters to form the query string.
 */
package com.solrodor.sdk_login.service.serverinterface.getfengshengloginid;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

/**
 * There is no declared constructor, so the implicit public one also lets a bean be created without
 * the Builder, keeping the "createFsId" type.
 */
public class GetFengShengLoginIdRequestBean extends RequestBean {

    private ServerResponseListener listener;
    private String fsId;
    private String device;
    /**
     * This default lasts only until build, which always assigns the builder's type. A builder with
     * no setType call therefore leaves type null.
     */
    private String type = "createFsId";
    private String service;

    private void setService(String service) {
        this.service = service;
    }

    private void setType(String type) {
        this.type = type;
    }

    public String getService() {
        return service;
    }

    public String getType() {
        return type;
    }

    public String getFsId() {
        return fsId;
    }

    public ServerResponseListener getListener() {
        return listener;
    }

    private void setListener(ServerResponseListener listener) {
        this.listener = listener;
    }

    public String getDevice() {
        return device;
    }

    private void setFsId(String fsId) {
        this.fsId = fsId;
    }

    public void setDevice(String device){
        this.device = device;
    }

    public static class Builder {

        private ServerResponseListener listener;
        private String fsId;
        private String device;
        private String service;
        private String type;

        public Builder setListener(ServerResponseListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setFsId(String fsId){
            this.fsId = fsId;
            return this;
        }

        public Builder setService(String service){
            this.service = service;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setDevice(String device) {
            this.device = device;
            return this;
        }

        /**
         * Every field of the new bean is overwritten from the builder, with null for any value
         * that was never set.
         */
        public GetFengShengLoginIdRequestBean build(){
            GetFengShengLoginIdRequestBean bean = new GetFengShengLoginIdRequestBean();
            assignListener(bean, listener);
            assignType(bean, type);
            assignFsId(bean, fsId);
            assignService(bean, service);
            bean.setDevice(device);
            return bean;
        }

    }

    public static void assignFsId(GetFengShengLoginIdRequestBean bean, String fsId){
        bean.setFsId(fsId);
    }

    public static void assignType(GetFengShengLoginIdRequestBean bean, String type){
        bean.setType(type);
    }

    public static void assignService(GetFengShengLoginIdRequestBean bean, String service){
        bean.setService(service);
    }


    public static void assignListener(GetFengShengLoginIdRequestBean bean, ServerResponseListener listener){
        bean.setListener(listener);
    }

}
