/*
 * Builds and signs the parameters for a single named config request. It fills the same device and
 * organisation fields as the scope request, adds configName, refType and refId, and stamps the
 * current time. It passes the bean through JSON and a map into a fresh copy, then hashes that
 * copy's fields with MD5 after sorting them by name and appending appKey=<key>.
 */
package com.sf.appManager.ops.bean;

import android.os.Build;
import android.text.TextUtils;

import com.sf.appManager.ops.utils.GsonUtils;
import com.sf.appManager.ops.utils.MD5Util;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

/**
 * 描述：【单条配置请求参数类】
 */
public class RequestSingleBean {
    public String appId;
    public String sign;
    public String osType;
    public String systemByteNum = "1";
    public String modelCode;
    public String brandCode;
    public String osVersionCode;
    public String areaCode;
    public String cityCode;
    public String deptCode;
    public String pluginCode;
    public String configName;
    public String refId;
    public int refType;
    public long timeStamp;
    public String warehouseCode; //分拣中心编号
    public String empNo;//员工号
    public Map<String, String> customizeKey;

    public String appKey;

    /**
     * 生成带签名的请求参数
     */
    public static RequestSingleBean generateRequest(String configName, int refType, String refId, OpsInitConfig config) {
        RequestSingleBean requestBean = new RequestSingleBean();
        requestBean.appId = config.appId;
        requestBean.osType = "1";
        requestBean.systemByteNum = config.systemByteNum;
        requestBean.empNo = config.empNo;
        requestBean.areaCode = config.areaCode;
        requestBean.cityCode = config.cityCode;
        requestBean.deptCode = config.deptCode;
        //获取手机品牌信息
        requestBean.brandCode = getBrand();
        requestBean.osVersionCode = getVersion();
        //获取手机型号信息
        requestBean.modelCode = getModel();
        requestBean.timeStamp = System.currentTimeMillis();
        requestBean.warehouseCode = config.warehouseCode;
        requestBean.configName = configName;
        requestBean.refId = refId;
        requestBean.refType = refType;
        // sign is still null here, so it is left out of the fields it is computed from. The hash
        // comes from the rebuilt copy, not from requestBean.
        Map<String, Object> map = GsonUtils.json2MapObj(GsonUtils.bean2Json(requestBean));
        requestBean.sign = getSignField(map, config.appKey);
        return requestBean;
    }

    /**
     * 获取手机品牌信息
     */
    private static String getBrand() {
        // An empty Build.BRAND yields "" rather than null, so brandCode still appears in the
        // signed string. getModel does the same for modelCode.
        String brand = "";
        if (!TextUtils.isEmpty(Build.BRAND)) {
            brand = Build.BRAND;
        }
        return brand;
    }

    private static String getModel() {
        String model = "";
        if (!TextUtils.isEmpty(Build.MODEL)) {
            model = Build.MODEL;
        }
        return model;
    }

    /**
     * This value has no empty check, unlike brand and model.
     */
    private static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    private static String getSignField(Map<String, Object> map, String appKey) {
        String json = GsonUtils.mapObj2Json(map);
        Object dstObj = GsonUtils.json2Bean(json, RequestSingleBean.class);
        return generateSignature(dstObj, appKey);
    }

    /**
     * 利用反射生成MD5签名
     *
     * @param request 用户请求对象
     * @return Md5签名
     */
    private static String generateSignature(final Object request, String appKey) {
        try {
            Field[] fields = request.getClass().getDeclaredFields();
            Arrays.sort(fields, new Comparator<Field>() {
                @Override
                public int compare(Field f1, Field f2) {
                    return f1.getName().compareTo(f2.getName());
                }
            });
            StringBuilder builder = new StringBuilder();
            for (Field field : fields) {
                field.setAccessible(true);
                // refType is an int and timeStamp a long, so both are always signed, even when
                // refType is 0. refId and configName drop out when null. In name order refId comes
                // before refType, and both sit between pluginCode and sign.
                if (!(field.get(request) == null || field.getName().equals("sign") || field.getName().equals("customizeKey"))) {
                    builder.append(field.getName()).append("=").append(field.get(request)).append("&");
                }
            }
            // appKey is appended after all the sorted pairs. The bean's own appKey field is never
            // set, so the loop skips it.
            builder.append("appKey=").append(appKey);
            return MD5Util.md5Hex(builder.toString());
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Any reflection failure ends here with null, leaving the request's sign null.
        return null;
    }
}
