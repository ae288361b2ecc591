/*
 * Offers the child waybill test both as a static method and through ICheck, so the factory and the
 * combined checkers share one rule.
 */
package com.elmelix.unite.comui.widget.check;

public class ChildWaybillNoCheck implements ICheck {

    @Override
    public boolean check(String data) {
        return isChildWaybillNo(data);
    }

    public static boolean isChildWaybillNo(String no) {
        return false;
    }
}
