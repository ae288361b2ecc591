/*
 * Offers the mom waybill test both as a static method and through ICheck, so the factory and the
 * combined checkers share one rule.
 */
package com.elmelix.unite.comui.widget.check;

public class MomWaybillNoCheck implements ICheck {

    @Override
    public boolean check(String data) {
        return isMomWaybillNo(data);
    }

    public static boolean isMomWaybillNo(String no) {
        return false;
    }
}
