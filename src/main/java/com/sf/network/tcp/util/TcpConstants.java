/*
 * Holds the push module's shared constants: socket buffer sizes, connection states,
 * shared-preference and broadcast keys, server error codes, and the app-level codes they map to.
 * getErrMsgByReturnCode turns a server return code into a short message and logs the code together
 * with the app code it maps to. For some codes it also writes to nextCmd whether the caller should
 * reconnect or change IP. For codes meaning the channel binding is bad, it first clears the stored
 * channel id.
 */
package com.sf.network.tcp.util;

import com.sf.push.mqtt.ChannelIdRequest;
import com.sf.mars.xlog.SfLog;

/**
 * 网络连通及通道状态返回Code错误码
 */
public final class TcpConstants {
    private static final String TAG =TcpConstants.class.getSimpleName();
    /**
     * volatile and not final, so one thread can change the default buffer sizes and other threads
     * see the new value. Each starts at 65536 bytes (64 × 1024).
     */
    public static volatile int TCP_DEFAULT_READ_BUFFER_SIZE = 64 * 1024;
    public static volatile int TCP_DEFAULT_WRITE_BUFFER_SIZE = 64 * 1024;
    public static final int TCP_DEFAULT_TRAFFIC_CLASS = 0x14;
    public final static int TCP_CONNECT_FAILED = 0;           //连接失败
    public final static int TCP_CONNECT_SUCCESS = 1;          //连接成功
    public final static int TCP_CONNECTING = 2;               //连接中
    public final static int TCP_UPDATEIP_FAILED = 11;         //IP更新失败
    public final static String TCP_DEFAULT_CACHE_DIR = "com.sf.tcp";

    public static final String SP_HOST = "host";
    public static final String SP_PRE_HOST = "pre_host";
    public static final String SP_UPDATE_IP_FLAGS = "isUpdateIp";
    public static final String SP_UPDATE_IP_INTERVAL_TIME = "updateIp_intervalTime";

    /**
     * These are the values getErrMsgByReturnCode writes into nextCmd[0]. CMD_RE_CONN equals the
     * int default 0, so a caller that needs to know whether anything was written should pre-fill
     * the element with a value other than 0 and 1.
     */
    public static final int CMD_RE_CONN = 0; // 失败时提示重连
    public static final int CMD_CHANGE_IP = 1; // 需要更换IP

    public static final String SP_TAGS = "tags";
    public static final String SP_ALIAS = "alias";
    public static final String SP_ALIAS_TIME = "alias_time";

    public static final String BROCAST_UPDATE_IP_KEY = "isUpdateIp";
    public static final String BROCASE_UPDATE_IP_NEW_HOST_KEY = "newhost";
    public static final String BROCASE_TCP_CONNECT_STATUS = "tcp_connect_status";
    public static final String BROCASE_NETWORK_CONNECTED_HOST = "ConnectedHost";
    public static final String BROCASE_NETWORK_ERR_MSG = "ErrMsg";

    public  static final String BROCAST_TCP_ACTION = "COM.SF.TCP.TCP_CONNECT.ACTION";

    //network 广播发送
    public static final String BROCAST_NETWORK_ACTION = "COM.SF.TCP.NETWORK.ACTION";
    public static final String BROCAST_CODE_KEY = "Code";

    public static final String PUSH_ACTION = "COM.SF.TCP.PUSH.ACTION";
    public static final String PUSH_KEY_BEAN = "result";
    public static final String PUSH_RESPONSE_ACTION = "COM.SF.TCP.PUSH.RESPONSE.ACTION";
    public static final String PUSH_RESPONSE_KEY_BEAN = "push_response";

    public final static int CODE_TCP_CONNECT_SUCCESS = 10000;
    public final static String MSG_TCP_CONNECT_SUCCESS = "connect success";
    public static final int RESULT_OK = 0;
    public static final int RESULT_TIME_OUT = -1; //tcp超时


    /**
     * 网络错误
     */
    public final static String MSG_NETWORK_UNKNOWN_EXCEPTION = "unkown error!";
    /**
     * Evaluates to 10109 and is the app code used for any return code the switch does not list.
     */
    public final static int CODE_NETWORK_UNKNOWN_EXCEPTION = 99+ 10010;

    /**
     * Push RPC 服务接入的错误码
     */
    public final static int CODE_TCP_ERROR_NOT_REG_CHANNEL_ID = 1020001; // 未绑定的CHannelID
    public final static int CODE_TCP_ERROR_CALL_ACCESS_PROXY_FAIL = 1020002; //调用 AccessProxy服务错误
    public final static int CODE_TCP_ERROR_CALL_ACCESS_PROXY_TIMEOUT = 1020003; //调用 AccessProxy服务超时
    public final static int CODE_TCP_ERROR_CHANGE_IP = 1020004; //换IP
    public final static int CODE_TCP_ERROR_REG_CHANNEL_ID_FAIL = 1020005; // 请求服务获取chanelID失败
    public final static int CODE_TCP_ERROR_CHANNELID_IS_INVALID = 1020101; // CHANNELID 为INVALID
    public final static int CODE_TCP_ERROR_PARAM_ERROR_APPID_IS_NULL = 1020100;
    public final static int CODE_TCP_ERROR_PARAM_ERROR_APPID_IS_INVALID = 1020102; // APPID 为无效
    public final static int CODE_TCP_ERROR_PARAM_ERROR_PUBLICKEY_IS_NULL = 1020103; // PublicKey 为空
    public final static int CODE_TCP_ERROR_PARAM_ERROR_DEVICEINFO_IS_NULL = 1020104; // DeviceInfo 为空



    /**
     * push service 服务请求推送失败
     * */
    public final static  int CODE_TCP_ERROR_CALL_PUSH_SERVICE_FAIL = 1021001;

    /**
     * 推送服务接口异常
     */
    public final static int CODE_TCP_PUSH_EXCEPTION = 1022001;
    /**
     * 推送服务访问DB异常
     */
    public final static int CODE_TCP_PUSH_DB_FAIL = 1022002;
    /**
     * 推送服务访问Redis异常
     */
    public final static int CODE_TCP_PUSH_REDIS_FAIL = 1022003;
    /**
     * 推送服务 alias 格式异常
     */
    public final static int CODE_TCP_PUSH_PARAM_OF_ALIAS_FORMAT_ERROR = 1022004;

    /**
     * 推送服务 标签 格式异常
     */

    public final static int CODE_TCP_PUSH_PARAM_OF_TAG_FORMAT_ERROR = 1022005;

    /**
     * CHANNEL ID IS NOT EXIST 应答码
     */
    public final static int CODE_TCP_PUSH_CHANNEL_ID_IS_NOT_EXIST = 1022006;


    /**
     * 推送服务 RPC 生成ChannelId 请求参数APPID 为空
     */
    public final static int CODE_TCP_PUSH_PARAM_OF_GEN_CHANNELID_APPID_IS_EMPTY = 1022007;


    /**
     * 推送服务 RPC 生成ChannelId 请求参数DEVICEINFO 为空
     */
    public final static int CODE_TCP_PUSH_PARAM_OF_GEN_CHANNELID_DEVICEINFO_IS_EMPTY = 1022008;


    /**
     * 绑定的 ChannelId 不正确
     */
    public final static int CODE_TCP_ERROR_REG_CHANNEL_ID_NOT_RIGHT = 1022012;

    /**
     * 推送服务 RPC 交换公钥认证失败
     */
    public final static int CODE_TCP_ERROR_EXCHANGE_PUBLIC_KEY_FAIL = 1022013;


    /**
     * 现报错入参为空或者channelID无效
     */
    public final static int CODE_RESP_PARAM_INVALID = 20001;

    /**
     * RPC 返回错误码需要更换IP
     */
    public final static int CODE_RESP_PARAM_CHANGE_IPS = 20002;

    /**
     * 请求异常，默认为异常
     */
    public final static int CODE_RESP_TIME_OUT_OR_FAIL = 20000;

    /**
     * Private and empty, so the class cannot be instantiated and its members are used statically.
     */
    private TcpConstants()
    {

    }


    /**
     * 根据返回的错误码，获取对应的错误消息
     * @param remoteResult 服务端返回码
     * @param nextCmd 不为空时写入后续操作：CMD_CHANGE_IP 或 CMD_RE_CONN
     * @return 错误消息
     */
    public static String getErrMsgByReturnCode(int remoteResult, int[] nextCmd)
    {
        // This is not a pure lookup, since three codes also clear the stored channel id. Only
        // element 0 of nextCmd is written, and only in some cases; other codes leave it as
        // the caller set it, so pass a pre-set array of length 1 or more.
        String msg = "";
        // Starts as CODE_RESP_TIME_OUT_OR_FAIL (20000) and stays so in every case that does not
        // overwrite it.
        int appResultCode = CODE_RESP_TIME_OUT_OR_FAIL;
        SfLog.e(TAG, "returnCode:%d;",remoteResult);
        switch (remoteResult){
            // These three codes share one message and keep app code 20000; for example, 1020002
            // yields "time out for server handle 1020002".
            case CODE_TCP_ERROR_NOT_REG_CHANNEL_ID:
            case CODE_TCP_ERROR_CALL_ACCESS_PROXY_FAIL:
            case CODE_TCP_ERROR_CALL_ACCESS_PROXY_TIMEOUT:
                msg = "time out for server handle " + remoteResult;
                break;
            // No message is set, so this code returns the empty string. The caller learns of the
            // IP change only through nextCmd[0] = CMD_CHANGE_IP (1) and the logged app code 20002.
            case CODE_TCP_ERROR_CHANGE_IP:
                appResultCode = CODE_RESP_PARAM_CHANGE_IPS;
                if(nextCmd != null){
                    nextCmd[0] = CMD_CHANGE_IP;
                }
                break;
            // Both bind failures drop the stored channel id before asking for a reconnect, so the
            // next connection starts without the rejected id. The app code stays 20000.
            case CODE_TCP_ERROR_REG_CHANNEL_ID_FAIL:
            case CODE_TCP_ERROR_REG_CHANNEL_ID_NOT_RIGHT:
                msg = "fail for bind channel id "+remoteResult;


                //清除已绑定的 channelId
                ChannelIdRequest.getInstance().clearChannelId();
                if(nextCmd != null){
                    nextCmd[0] = CMD_RE_CONN;
                }
                break;
            case CODE_TCP_ERROR_CALL_PUSH_SERVICE_FAIL:
                msg = "call push service fail "+remoteResult;
                break;
            // Unlike the public-key and device-info cases, this leaves nextCmd unchanged.
            case CODE_TCP_ERROR_PARAM_ERROR_APPID_IS_NULL:
                msg = "appId is null "+remoteResult;
                appResultCode = CODE_RESP_PARAM_INVALID;
                break;
            case CODE_TCP_ERROR_PARAM_ERROR_PUBLICKEY_IS_NULL:
                msg = "publicKey is null "+remoteResult;
                appResultCode = CODE_RESP_PARAM_INVALID;

                if(nextCmd != null){
                    nextCmd[0] = CMD_RE_CONN;
                }
                break;
            // Reported with app code 20001, but unlike code 1022006 it neither clears the stored
            // channel id nor sets nextCmd.
            case CODE_TCP_ERROR_CHANNELID_IS_INVALID:
                msg = "channelId is invalid "+remoteResult;
                appResultCode = CODE_RESP_PARAM_INVALID;
                break;
            case CODE_TCP_ERROR_PARAM_ERROR_APPID_IS_INVALID:
                msg = "appId is invalid "+remoteResult;
                appResultCode = CODE_RESP_PARAM_INVALID;
                break;
            // These three server-side failures keep app code 20000 and set no next command.
            case CODE_TCP_PUSH_EXCEPTION:
                msg = "access cache fail "+remoteResult;
                break;
            case CODE_TCP_PUSH_DB_FAIL:
                msg = "access database fail "+remoteResult;
                break;
            case CODE_TCP_PUSH_REDIS_FAIL:
                msg = "push redis fail "+remoteResult;
                break;
            case CODE_TCP_PUSH_PARAM_OF_ALIAS_FORMAT_ERROR:
                msg = "alias format error "+remoteResult;
                appResultCode = CODE_RESP_PARAM_INVALID;
                break;
            case CODE_TCP_PUSH_PARAM_OF_TAG_FORMAT_ERROR:
                msg = "tag format error "+remoteResult;
                appResultCode = CODE_RESP_PARAM_INVALID;
                break;
            case CODE_TCP_PUSH_PARAM_OF_GEN_CHANNELID_APPID_IS_EMPTY:
                msg = "app id is empty "+remoteResult;
                appResultCode = CODE_RESP_PARAM_INVALID;
                break;

            // Clears the channel id before setting CMD_RE_CONN, the same pair of steps as the
            // bind-failure cases, but it logs app code 20001 instead of 20000.
            case CODE_TCP_PUSH_CHANNEL_ID_IS_NOT_EXIST:
                //清除已绑定的 channelId
                ChannelIdRequest.getInstance().clearChannelId();

                if(nextCmd != null){
                    nextCmd[0] = CMD_RE_CONN;
                }

                msg = "channel id is not exist "+remoteResult;
                appResultCode = CODE_RESP_PARAM_INVALID;
                break;
            // Two codes from different ranges (1020104 and 1022008) map to one message, app code
            // 20001 and a reconnect request.
            case CODE_TCP_ERROR_PARAM_ERROR_DEVICEINFO_IS_NULL:
            case CODE_TCP_PUSH_PARAM_OF_GEN_CHANNELID_DEVICEINFO_IS_EMPTY:
                msg = "deviceInfo is empty "+remoteResult;
                appResultCode = CODE_RESP_PARAM_INVALID;
                if(nextCmd != null){
                    nextCmd[0] = CMD_RE_CONN;
                }
                break;
            // Key-exchange failure keeps app code 20000 and leaves nextCmd untouched.
            case CODE_TCP_ERROR_EXCHANGE_PUBLIC_KEY_FAIL:
                msg = "exchange public key fail "+remoteResult;
                break;
            // Any unlisted code, for example 12345, returns "unkown error!" and logs app code
            // 10109; nextCmd is not touched.
            default:
                msg = MSG_NETWORK_UNKNOWN_EXCEPTION;
                appResultCode = CODE_NETWORK_UNKNOWN_EXCEPTION;
        }
        // Logs both the mapped app code and the message. This is the only place appResultCode is
        // used, because the method returns the message alone.
        SfLog.e(TAG, "appErrorCode:%d; errorMsg:%s",appResultCode,msg);
        return msg;
    }

}
