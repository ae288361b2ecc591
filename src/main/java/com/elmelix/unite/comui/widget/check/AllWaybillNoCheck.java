/*
 * Accepts a string when either the mom or the child waybill test accepts it, with the mom test
 * tried first.
 */
package com.elmelix.unite.comui.widget.check;

public class AllWaybillNoCheck implements ICheck {

    @Override
    public boolean check(String data) {
        return MomWaybillNoCheck.isMomWaybillNo(data) || ChildWaybillNoCheck.isChildWaybillNo(data);
    }
}
