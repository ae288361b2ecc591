/*
 * Maps four integer codes to a new checker instance on each call: 1 mom, 2 child, 3 either of
 * those, 4 either of those or a package number. Any other code yields null, so callers must check
 * the result before using it.
 */
package com.elmelix.unite.comui.widget.check;

public class CheckFactory {

    public static final int MOM_WAYBILL_NO = 1;
    public static final int CHILD_WAYBILL_NO = 2;
    public static final int ALL_WAYBILL_NO = 3;
    public static final int ALL_WAYBILL_NO_AND_PACKAGE = 4;

    public static ICheck createChecker(int checker) {

        if (checker == MOM_WAYBILL_NO) {
            return new MomWaybillNoCheck();
        } else if (checker == CHILD_WAYBILL_NO) {
            return new ChildWaybillNoCheck();
        } else if (checker == ALL_WAYBILL_NO) {
            return new AllWaybillNoCheck();
        } else if (checker == ALL_WAYBILL_NO_AND_PACKAGE) {
            return new AllWaybillPackageNoCheck();
        }

        return null;
    }
}
