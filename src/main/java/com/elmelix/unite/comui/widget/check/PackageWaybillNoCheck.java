/*
 * Offers the package waybill test both as a static method and through ICheck, so the combined
 * package checker can reuse it.
 */
package com.elmelix.unite.comui.widget.check;

public class PackageWaybillNoCheck implements ICheck {

    @Override
    public boolean check(String data) {
        return isPackageWaybillNo(data);
    }

    public static boolean isPackageWaybillNo(String no) {
        return false;
    }
}
