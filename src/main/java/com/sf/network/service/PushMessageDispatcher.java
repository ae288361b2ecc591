/*
 * Delivers push-service events (tag, alias and stop results, channel id, host updates, connection
 * status, offline notice and push messages) to the host app. The single instance holds the
 * application context. A static SfPushCallBack is created by reflection from the class named in
 * the "SFPushCallBack" manifest meta-data. Each dispatch method calls that callback when it exists
 * and otherwise sends an intent limited to the app's own package, so the app receives events
 * either way. getInstance must run before any dispatch, since it creates the instance and loads
 * the callback.
 */
package com.sf.network.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;
import com.sf.mars.xlog.SfLog;

import java.util.Date;

class PushMessageDispatcher {

  private static final String TAG = "SfPushMessageDispatcher";

  /**
   * Created once by getInstance and then reused, so its context always comes from the first
   * caller.
   */
  private static PushMessageDispatcher sInstance;

  private final Context context;
  /**
   * Static and read by every dispatch method. It stays null when there is no meta-data entry or
   * reflection fails, and null selects the broadcast branch.
   */
  private static SfPushCallBack sCallBack;

  private PushMessageDispatcher(Context context) {
    this.context = context;
  }

  // Reads the callback class name from the "SFPushCallBack" manifest meta-data entry.
  private static String getCallbackClassName(Context context) {
    String result = null;
    try {
      // Returns null for a null context, a missing meta-data entry or an unknown package, and the
      // caller treats null as "no callback".
      if (context != null) {
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
            context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle metaData = appInfo != null ? appInfo.metaData : null;
        if (metaData != null) {
          result = metaData.getString("SFPushCallBack");
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // The lookup failure is logged and swallowed, so the method returns null instead of
      // throwing.
      SfLog.d(TAG, "getClassFromManifest: error: %s", e.getMessage());
    }
    return result;
  }

  /**
   * Synchronized so concurrent first calls create one instance and one callback. Only the first
   * call's context is kept for the instance; later context arguments are used only for the
   * callback lookup.
   */
  protected static synchronized PushMessageDispatcher getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new PushMessageDispatcher(context.getApplicationContext());
    }
    // While sCallBack is null the meta-data lookup is repeated on every call; once it is set it is
    // never replaced.
    if (sCallBack == null) {
      try {
        String callbackClassName = getCallbackClassName(context);
        if (callbackClassName != null) {
          // The named class needs an accessible no-argument constructor and must implement
          // SfPushCallBack. Otherwise forName, newInstance or the cast throws, the error is logged
          // below and sCallBack remains null.
          Class<?> callbackClass = Class.forName(callbackClassName);
          sCallBack = (SfPushCallBack) callbackClass.newInstance();
        }
      } catch (Exception e) {
        SfLog.d(TAG, "getInstance: error: %s", e.getMessage());
      }
    }
    return sInstance;
  }

  /**
   * Tags, alias and stop results all go out with the same action and "push_response" extra, so a
   * receiver must tell them apart from the PushResponseBean content.
   */
  public void dispatchTagsResult(PushResponseBean result) {
    SfLog.d(TAG, "dispatchTagsResult mContext: "+this.context+" mReceiver: "+ sCallBack);
    // Both branches need the context, so without one the event is dropped silently.
    if (this.context == null) {
      return;
    }
    if (sCallBack!=null) {
      SfLog.d(TAG, "dispatchTagsResult onCallback>>>>>>>>>");
      sCallBack.handleTagsResult(this.context, result);
    }else{
      SfLog.d(TAG, "dispatchTagsResult onReceiver>>>>>>>>>");
      Intent msg = new Intent();
      msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      msg.setAction("COM.SF.TCP.PUSH.RESPONSE.ACTION");
      msg.putExtra("push_response", result);
      // setPackage confines the broadcast to receivers inside this app.
      msg.setPackage(this.context.getPackageName());
      this.context.sendBroadcast(msg);
    }
  }

  /**
   * Same flow as dispatchTagsResult, differing only in the callback method it calls.
   */
  public void dispatchAliasResult(PushResponseBean result) {
    SfLog.d(TAG, "dispatchAliasResult mContext: "+this.context+" mReceiver: "+ sCallBack);
    if (this.context  == null) {
      return;
    }
    if (sCallBack!=null) {
      SfLog.d(TAG, "dispatchAliasResult onCallback>>>>>>>>>");
      sCallBack.handleAliasResult(this.context, result);
    }else{
      SfLog.d(TAG, "dispatchAliasResult onReceiver>>>>>>>>>");
      Intent msg = new Intent();
      msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      msg.setAction("COM.SF.TCP.PUSH.RESPONSE.ACTION");
      msg.putExtra("push_response", result);
      msg.setPackage(this.context.getPackageName());
      this.context.sendBroadcast(msg);
    }
  }

  /**
   * Same flow as dispatchTagsResult, differing only in the callback method it calls.
   */
  public void dispatchStopResult(PushResponseBean result) {
    SfLog.d(TAG, "dispatchStopResult mContext: "+this.context+" mReceiver: "+ sCallBack);
    if (this.context  == null) {
      return;
    }
    if (sCallBack!=null) {
      SfLog.d(TAG, "dispatchStopResult onCallback>>>>>>>>>");
      sCallBack.handleStopResult(this.context, result);
    }else{
      SfLog.d(TAG, "dispatchStopResult onReceiver>>>>>>>>>");
      Intent msg = new Intent();
      msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      msg.setAction("COM.SF.TCP.PUSH.RESPONSE.ACTION");
      msg.putExtra("push_response", result);
      msg.setPackage(this.context.getPackageName());
      this.context.sendBroadcast(msg);
    }
  }

  /**
   * Without a callback, the id becomes the content of a PushMsgBean of type MSG_TYPE_CHANNEL_ID.
   * It is sent on the same action and "result" key as ordinary push messages, so receivers must
   * switch on the message type.
   */
  public void dispatchChannelId(String id) {
    SfLog.d(TAG, "dispatchChannelId mContext: "+this.context+" mReceiver: "+ sCallBack);
    if (this.context  == null) {
      return;
    }
    if (sCallBack!=null) {
      SfLog.d(TAG, "dispatchChannelId onCallback>>>>>>>>>");
      sCallBack.handleChannelId(this.context, id);
    }else{
      SfLog.d(TAG, "dispatchChannelId onReceiver>>>>>>>>>");
      PushMsgBean bean = new PushMsgBean();
      bean.setContent(id);
      bean.setMessageType(PushMsgBean.MSG_TYPE_CHANNEL_ID);
      Intent msg = new Intent();
      msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      msg.setAction("COM.SF.TCP.PUSH.ACTION");
      msg.putExtra("result", bean);
      msg.setPackage(this.context.getPackageName());
      this.context.sendBroadcast(msg);
    }
  }

  /**
   * Shares the network action with dispatchPushConnectStatus. Here the broadcast carries Code,
   * ErrMsg, the host under "newhost" and isUpdateIp=true.
   */
  public void dispatchUpdateIp(String newhost, int code, String msg) {
    SfLog.d(TAG, "dispatchUpdateIp mContext: "+this.context+" mReceiver: "+ sCallBack);
    if (this.context  == null) {
      return;
    }
    if (sCallBack!=null) {
      SfLog.d(TAG, "dispatchUpdateIp onCallback>>>>>>>>>");
      sCallBack.handleUpdateIp(this.context, newhost,code,msg);
    }else{
      SfLog.d(TAG, "dispatchUpdateIp onReceiver>>>>>>>>>");
      Intent msgIntent = new Intent();
      msgIntent.setAction("COM.SF.TCP.NETWORK.ACTION");
      msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      msgIntent.putExtra("Code", code);
      msgIntent.putExtra("ErrMsg", msg);
      msgIntent.putExtra("newhost", newhost);
      msgIntent.putExtra("isUpdateIp", true);
      msgIntent.setPackage(this.context.getPackageName());
      this.context.sendBroadcast(msgIntent);
    }

  }

  /**
   * The broadcast form carries a PushMsgBean with only the MSG_TYPE_ALIAS_MULTI type set and no
   * content.
   */
  public void dispatchAliasBeOffline() {
    SfLog.d(TAG, "dispatchAliasBeOffline mContext: "+this.context+" mReceiver: "+ sCallBack);
    if (this.context  == null) {
      return;
    }
    if (sCallBack!=null) {
      SfLog.d(TAG, "dispatchAliasBeOffline onCallback>>>>>>>>>");
      sCallBack.handleAliasBeOffline(this.context);
    }else{
      SfLog.d(TAG, "dispatchAliasBeOffline onReceiver>>>>>>>>>");
      PushMsgBean bean = new PushMsgBean();
      bean.setMessageType(PushMsgBean.MSG_TYPE_ALIAS_MULTI);
      Intent msg = new Intent();
      msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      msg.setAction("COM.SF.TCP.PUSH.ACTION");
      msg.putExtra("result", bean);
      msg.setPackage(this.context.getPackageName());
      this.context.sendBroadcast(msg);
    }
  }

  /**
   * Without a callback, the raw status int is sent under "tcp_connect_status" on an action of its
   * own.
   */
  public void dispatchTcpConnectStatus(int tcpStatus) {
    SfLog.d(TAG, "dispatchTcpConnectStatus mContext: "+this.context+" mReceiver: "+ sCallBack);
    if (this.context  == null) {
      return;
    }
    if (sCallBack!=null) {
      SfLog.d(TAG, "dispatchTcpConnectStatus onCallback>>>>>>>>>");
      sCallBack.handleTcpConnectStatus(this.context, tcpStatus);
    }else{
      SfLog.d(TAG, "dispatchTcpConnectStatus onReceiver>>>>>>>>>");
      Intent msgIntent = new Intent();
      msgIntent.setAction("COM.SF.TCP.TCP_CONNECT.ACTION");
      msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      msgIntent.putExtra("tcp_connect_status", tcpStatus);
      msgIntent.setPackage(this.context.getPackageName());
      this.context.sendBroadcast(msgIntent);
    }

  }

  /**
   * Unlike the other dispatch methods, it writes no log line on the callback path.
   */
  public void dispatchPushConnectStatus(String host, int code, String msg) {
    Context localContext = this.context;
    if (localContext == null) {
      return;
    }
    // Reading the static field once makes the null check and the call use the same reference, even
    // if getInstance assigns it in between.
    SfPushCallBack localCallBack = sCallBack;

    if (localCallBack!=null) {
      localCallBack.handlePushConnectStatus(localContext,host,code,msg);
    }else{
      SfLog.d(TAG, "dispatchPushConnectStatus onReceiver>>>>>>>>>");
      Intent msgIntent = new Intent();
      msgIntent.setAction("COM.SF.TCP.NETWORK.ACTION");
      msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      msgIntent.putExtra("Code", code);
      msgIntent.putExtra("ErrMsg", msg);
      msgIntent.putExtra("ConnectedHost", host);
      // isUpdateIp=false and the "ConnectedHost" key are what separate this broadcast from the one
      // sent by dispatchUpdateIp.
      msgIntent.putExtra("isUpdateIp", false);
      msgIntent.setPackage(this.context.getPackageName());
      this.context.sendBroadcast(msgIntent);
    }
  }

  /**
   * message must be non-null, because its id is read for logging on both paths.
   */
  public void dispatchPushMessage(PushMsgBean message) {
    SfLog.d(TAG, "dispatchPushMessage mContext: "+this.context+" mReceiver: "+ sCallBack);
    if (this.context  == null) {
      return;
    }
    if (sCallBack !=null){
      // Logs the thread id and wall-clock time so the delivery order can be traced.
      SfLog.d(TAG, "dispatchPushMessage callback-----------message: " + message.getMessageId() +
          " thread: " + Thread.currentThread().getId()+" time: "+new Date().toString());
      sCallBack.handlePushMessage(this.context, message);
    }else{
      Intent msg = new Intent();
      msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      msg.setAction("COM.SF.TCP.PUSH.ACTION");
      msg.putExtra("result", message);
      msg.setPackage(this.context.getPackageName());
      this.context.sendBroadcast(msg);
      // In this branch the log comes after sendBroadcast, so it records when the broadcast was
      // handed off.
      SfLog.d(TAG, "dispatchPushMessage receiver-----------message: " + message.getMessageId() +
          " thread: " + Thread.currentThread().getId()+" time: "+new Date().toString());
    }
  }

}
