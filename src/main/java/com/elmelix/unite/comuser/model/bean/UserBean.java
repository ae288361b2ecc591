/*
 * Serializable holder of one CourierUserInfoBean in res; the fixed serialVersionUID keeps stored
 * instances readable while the fields stay compatible.
 */
package com.elmelix.unite.comuser.model.bean;

import java.io.Serializable;

/**
 * 登录用户的缓存对象：res 为收派员信息，整体序列化存入 ACache。
 */
public class UserBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private CourierUserInfoBean res;

    public CourierUserInfoBean getRes() {
        return res;
    }

    public void setRes(CourierUserInfoBean res) {
        this.res = res;
    }
}
