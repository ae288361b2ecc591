/*
 * Builds the JSON location payload for upload. getDefaultLocationBean copies a CourierLocationBean
 * into a new instance, turning the string readings into doubles with parseDouble, which falls back
 * to 0 on empty or bad input. It also computes how old the fix is, adds the app package name and a
 * department code fetched through the component router, and serializes the result with
 * GsonUtils.bean2Json. parseInt follows the same default-on-failure rule but is not used in this
 * class.
 */
package com.elmelix.unite.business.base.bean;

import android.text.TextUtils;

import com.sf.pr.core.component.remote.RouterBean;
import com.elmelix.base.AppContext;
import com.elmelix.route.ComponentRouterHelper;
import com.elmelix.unite.business.utils.BusinessLogUtils;
import com.elmelix.unite.business.utils.TakeTaskLogUtils;
import com.elmelix.unite.comui.utils.StringUtils;
import com.elmelix.utils.GsonUtils;

public class LocationParamsBean {
    private String dept_code;
    private String location_mode;
    private String location_type;
    /**
     * accuracy and believe_value both come from the courier accuracy: this one parsed, the other
     * kept as the raw string.
     */
    private double accuracy;
    private String believe_value;
    private double lat, lng;
    private String time, elapseTime;

    /**
     * Not set by getDefaultLocationBean, so it stays 0 in that payload.
     */
    private int type;
    private String obox_in_channel; // 该参数填包名
    public String getDeptCode() {
        return dept_code;
    }

    public void setDeptCode(String deptCode) {
        this.dept_code = deptCode;
    }

    public String getLocationMode() {
        return location_mode;
    }

    public void setLocationMode(String locationMode) {
        this.location_mode = locationMode;
    }

    public String getLocationType() {
        return location_type;
    }

    public void setLocationType(String locationType) {
        this.location_type = locationType;
    }

    public String getBelieveValue() {
        return believe_value;
    }

    public void setBelieveValue(String believeValue) {
        this.believe_value = believeValue;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setElapseTime(String elapseTime) {
        this.elapseTime = elapseTime;
    }

    public String getElapseTime() {
        return elapseTime;
    }

    public String getObox_in_channel() {
        return obox_in_channel;
    }

    public void setObox_in_channel(String obox_in_channel) {
        this.obox_in_channel = obox_in_channel;
    }


    /**
     * 获取默认的位置信息bean
     *
     * @param courierLocationBean 当前上传的位置信息
     * @return 位置json
     */
    public static String getDefaultLocationBean(CourierLocationBean courierLocationBean) {
        // A null courierLocationBean throws NullPointerException at the first getter, outside the
        // try below.
        LocationParamsBean bean = new LocationParamsBean();
        bean.setLat(parseDouble(courierLocationBean.getLatitude(), 0));
        bean.setLng(parseDouble(courierLocationBean.getLongitude(), 0));
        bean.setAccuracy(parseDouble(courierLocationBean.getAccuracy(), 0));
        bean.setTime(courierLocationBean.getLocationTime());
        // The courier type goes to location_type and its dataFrom goes to location_mode.
        bean.setLocationType(courierLocationBean.getType());
        bean.setLocationMode(courierLocationBean.getDataFrom());
        // Raw string: "12.5" puts 12.5 in accuracy and "12.5" here, while "abc" puts 0.0 in
        // accuracy but "abc" here.
        bean.setBelieveValue(courierLocationBean.getAccuracy());
        bean.setObox_in_channel(AppContext.getPackageName());
        long currentTime = System.currentTimeMillis();
        // -1 marks an unknown age and is sent when localTime is empty, not above 0, or not a
        // number.
        long localTime = -1;
        try {
            // Parsing happens twice; a NumberFormatException from either call is swallowed,
            // leaving -1.
            if (!TextUtils.isEmpty(courierLocationBean.getLocalTime()) && Long.parseLong(courierLocationBean.getLocalTime()) > 0) {
                localTime = Long.parseLong(courierLocationBean.getLocalTime());
                // Age is the current clock minus the stored time. With localTime "1000" and a
                // clock of 5000, elapseTime becomes "4000".
                localTime = currentTime - localTime;
            }
        } catch (Exception ignored) {
        }
        bean.setElapseTime(localTime + "");
        // 加上组织编号
        String deptCode = ComponentRouterHelper.getInstance().call("userModule", new RouterBean.Builder("belongDeptCode").build()).getDataItem("belongDeptCode", "");
        bean.setDeptCode(deptCode);

        return GsonUtils.bean2Json(bean);
    }

    /**
     * 带有默认值的String转double
     *
     * @param numStr 待转换的数字
     * @param defNum 默认值
     */
    public static double parseDouble(String numStr, double defNum) {
        // Empty input returns the default without logging. Text that fails to parse is logged and
        // also returns the default.
        if (StringUtils.isEmpty(numStr)) {
            return defNum;
        }
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3",
            // "NaN" and "Infinity".
            return Double.parseDouble(numStr);
        } catch (Exception e) {
            TakeTaskLogUtils.e(e.getMessage());
            return defNum;
        }
    }

    /**
     * 带有默认值的String转int
     *
     * @param numStr 待转换的数字
     * @param defNum 默认值
     */
    public static int parseInt(String numStr, int defNum) {
        if (StringUtils.isEmpty(numStr)) {
            return defNum;
        }
        try {
            // Decimal text fails here: "12.0" returns defNum after logging.
            return Integer.parseInt(numStr);
        } catch (Exception e) {
            BusinessLogUtils.e(e, e.getMessage());
            return defNum;
        }
    }
}
