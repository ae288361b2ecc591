/*
 * Accepts a string when any of the mom, child or package waybill tests accepts it; the tests run
 * in that order and stop at the first match.
 */
package com.elmelix.unite.comui.widget.check;

public class AllWaybillPackageNoCheck implements ICheck {

    @Override
    public boolean check(String data) {
        return MomWaybillNoCheck.isMomWaybillNo(data) || ChildWaybillNoCheck.isChildWaybillNo(data) || PackageWaybillNoCheck.isPackageWaybillNo(data);
    }
}
