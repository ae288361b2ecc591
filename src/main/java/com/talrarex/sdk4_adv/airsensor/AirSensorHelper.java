/*
 * Forwards air-sensor requests one-for-one to the air-sensor interface of the XbhAidlApi
 * singleton, fetched anew on every call, and keeps no state of its own. Each method catches
 * RemoteException, prints its stack trace and returns a fallback instead of throwing: false for
 * the boolean calls and 0 for the int readings.
 */
package com.talrarex.sdk4_adv.airsensor;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IAirSensorListener;

public class AirSensorHelper {

    private static final String TAG = "XBH-SDK-AirSensorHelper";

    /**
     * Returns the service's answer to the registration; a failed remote call prints the trace and
     * yields false, so false covers both a refusal and a broken binder connection.
     */
    public boolean registerAirSensorListener(IAirSensorListener listener) {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().registerAirSensorListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same fallback as registration: false is returned both when the service refuses and when the
     * call throws RemoteException.
     */
    public boolean unRegisterAirSensorListener(IAirSensorListener listener) {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().unRegisterAirSensorListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Callers can't tell a failed initialisation from a remote error, since both come back as
     * false.
     */
    public boolean initSensor() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().initSensor();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A RemoteException reports the sensor as absent.
     */
    public boolean isSensorExist() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().isSensorExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean getAirSensorEnable() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getAirSensorEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setAirSensorEnable(boolean enabled) {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().setAirSensorEnable(enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The service's int is returned as is, with no scaling here; the fallback 0 can't be told
     * apart from a real reading of 0, and the same holds for each int getter below.
     */
    public int getHumidity() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getHumidity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getTemperatureSensorValue() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getTemperatureSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getTvocSensorValue() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getTvocSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getPm2p5SensorValue() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getPm2p5SensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getPm1p0SensorValue() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getPm1p0SensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getPm10SensorValue() {
        try {
            return XbhAidlApi.getInstance().getAirSensorInterface().getPm10SensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
