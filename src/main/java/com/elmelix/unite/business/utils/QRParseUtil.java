/*
 * Extracts the "k5" value from scanned QR text. getQRWaybillType classifies the content, and
 * parseWaybillNo picks out the JSON part for that type and hands it to getJsonToWaybillNo. Each
 * failure path ends in an empty string.
 */
package com.elmelix.unite.business.utils;

import com.elmelix.unite.comui.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 解析二维码内容
 */
public class QRParseUtil {

    public static String parseWaybillNo(String content) {
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        String waybillNo = "";
        int waybillType = getQRWaybillType(content);
        if (waybillType == -1) {
            return "";
        }
        if (waybillType == 1) {
            // Takes the text between the first and second '=': for M={"k1":"a","k5":"123"} that is
            // the JSON object, which gives "123".
            String[] arrs = content.split("=");
            if (arrs.length < 2) {
                return "";
            }
            waybillNo = getJsonToWaybillNo(arrs[1]);
        } else if (waybillType == 2) {
            String[] arrs = content.split("p1=");
            if (arrs.length < 2 || StringUtils.isEmpty(arrs[1])) {
                return "";
            }
            try {
                // The part after "p1=" is URL-decoded as UTF-8 before the JSON parse; a malformed
                // % escape throws IllegalArgumentException, and the method then returns "".
                waybillNo = getJsonToWaybillNo(URLDecoder.decode(arrs[1], "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                BusinessLogUtils.e(e, "");
            } catch (IllegalArgumentException e) {
                BusinessLogUtils.e(e, "");
                return "";
            }
        }

        return waybillNo;
    }

    private static String getJsonToWaybillNo(String json) {
        if (StringUtils.isEmpty(json)) {
            return "";
        }

        try {
            JSONObject jsonObject = new JSONObject(json);

            // A missing "k5" makes get throw JSONException, which is logged and yields "".
            // Non-string values come back through toString, so a number 123 becomes "123".
            return jsonObject.get("k5").toString();
        } catch (JSONException e) {
            BusinessLogUtils.e(e, "");
        }

        return "";
    }

    public static int getQRWaybillType(String content) {
        if (StringUtils.isEmpty(content)) {
            return -1;
        }
        // Type 1 is checked first, so content carrying both markers is treated as type 1.
        if (content.contains("M={") && content.contains("k1") && content.contains("k5")) {
            return 1;
        } else if (content.contains("?p1=")) {
            return 2;
        } else {
            return -1;
        }

    }
}
