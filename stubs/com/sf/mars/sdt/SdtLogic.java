// Stand-in for com.sf.mars.sdt.SdtLogic (signal detection) of the native long-link library (not to be had).
package com.sf.mars.sdt;

public class SdtLogic {

    public interface ICallBack {
        void reportSignalDetectResults(String resultsJson);
    }

    private static ICallBack callBack;

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }
}
