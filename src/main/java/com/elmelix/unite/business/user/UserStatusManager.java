/*
 * Lazily created singleton that holds three in-memory payment-status flags for the current user,
 * each with a getter and setter, and clear resets all of them to false. Nothing is persisted, so
 * every flag starts false in a new process.
 */
package com.elmelix.unite.business.user;

/**
 * Describe: 用于对当前货主的状态判断,如:保证金,代收货款等
 *
 */

public class UserStatusManager {

    private static UserStatusManager instance;

    /**
     * The method is synchronized, so concurrent first calls create only one instance; every call
     * takes the lock.
     */
    public static synchronized UserStatusManager getInstance() {
        if (instance == null) {
            instance = new UserStatusManager();
        }
        return instance;
    }

    private boolean payMargin  ;
    private boolean payGoods ;
    private boolean payInsurance ;

    public boolean isPayMargin() {
        return payMargin;
    }

    public void setPayMargin(boolean payMargin) {
        this.payMargin = payMargin;
    }

    public boolean isPayGoods() {
        return payGoods;
    }

    public void setPayGoods(boolean payGoods) {
        this.payGoods = payGoods;
    }

    public boolean isPayInsurance() {
        return payInsurance;
    }

    public void setPayInsurance(boolean payInsurance) {
        this.payInsurance = payInsurance;
    }

    /**
     * 清除内存中的缓存信息
     */
    public void clear() {
        payMargin = false;
        payGoods = false;
        payInsurance = false;
    }
}
