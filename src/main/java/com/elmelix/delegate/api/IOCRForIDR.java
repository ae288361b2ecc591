/*
 * Contract for scanning identity documents by OCR. enable reports availability. startOCR scans one
 * card type chosen by a TYPE_ code, and startOCRAll takes a file path and an option map. Both
 * return a boolean and deliver results to an IOCRCallback, and the constants name the result keys,
 * status values and card type codes.
 */
package com.elmelix.delegate.api;

import android.app.Activity;

import com.elmelix.delegate.callback.IOCRCallback;

import java.util.Map;

public interface IOCRForIDR {

    String KEY_IDR_RESULT = "result";
    String KEY_STATUS = "STATUS";

    String TYPE_ID_CARD = "N-01";
    String TYPE_J_ID_CARD = "N-04";
    String TYPE_W_ID_CARD = "N-05";

    String SUCCESS = "SUCCESS";
    String FAIL = "FAIL";
    String IDR_SUCCESS = "IDR_OCR_SUCCESS";
    String IDR_FAIL = "IDR_OCR_FAIL";

    String KEY_IDR_FRONT_IMG = "idr_front_img";
    String KEY_IDR_BACK_IMG = "idr_back_img";
    String KEY_IDR_MERGE_IMG = "idr_merge_img";


    boolean enable();

    boolean startOCR(Activity activity, boolean isShow, String cardType, String params4, boolean isMerge, IOCRCallback callback);

    void onDestroy();

    boolean startOCRAll(Activity activity, String ocrFilePath, Map<String, Object> map, IOCRCallback callback);

    /**
     * Interface fields are implicitly public static final, so these further card type codes are
     * ordinary constants like the ones above, even though they follow the methods.
     */
    String TYPE_GA_T_CARD = "N-06";
    String TYPE_GAT_J_CARD = "N-10";
    String TYPE_W_J_CARD = "N-11";
    String TYPE_T_H_CARD = "N-12";
    String TYPE_T_T_CARD = "N-07";
    String TYPE_Z_H_CARD = "N-09";
    String TYPE_W_H_CARD = "N-08";

}
