/*
 * Forwards proximity sensor requests to the remote proximity sensor interface and turns each
 * answer into a plain boolean. Every method fetches that interface from XbhAidlApi.getInstance()
 * again on each call, passes its arguments unchanged, and returns the remote result. A
 * RemoteException is printed and becomes false, so false can mean either a real negative answer or
 * a failed call. No state is kept between calls. Registering and unregistering are separate calls
 * and take the listener object as given.
 */
package com.talrarex.sdk4_adv.proximitysensor;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IProximitySensorListener;

public class ProximitySensorHelper{
    private final static String TAG = "XBH-SDK-ProximitySensorHelper";

    /**
     * The listener reference is handed to the remote side as is. Undoing the registration goes
     * through unRegisterProximityListener.
     */
    public boolean registerProximityListener(IProximitySensorListener listener){
    	try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().registerProximityListener(listener);
        } catch (RemoteException e) {
        	e.printStackTrace();
        	return false;
        }
    }

    public boolean unRegisterProximityListener(IProximitySensorListener listener){
    	try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().unRegisterProximityListener(listener);
        } catch (RemoteException e) {
        	e.printStackTrace();
        	return false;
        }
    }

    public boolean initSensor(){
        try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().initSensor();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isSensorExist(){
    	try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().isSensorExist();
        } catch (RemoteException e) {
        	e.printStackTrace();
        	return false;
        }
    }

    public boolean getProximitySensorStatus(){
    	try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().getProximitySensorStatus();
        } catch (RemoteException e) {
        	e.printStackTrace();
        	return false;
        }
    }

    public boolean getProximitySensorEnable(){
    	try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().getProximitySensorEnable();
        } catch (RemoteException e) {
        	e.printStackTrace();
        	return false;
        }
    }

    /**
     * The requested state is passed through. The boolean that comes back is the remote call's own
     * result, or false if the call threw.
     */
    public boolean setProximitySensorEnable(boolean enable){
    	try {
            return XbhAidlApi.getInstance().getProximitySensorInterface().setProximitySensorEnable(enable);
        } catch (RemoteException e) {
        	e.printStackTrace();
        	return false;
        }
    }
}
