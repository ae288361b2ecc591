/*
 * Bridges the Mars long-link stack to an MQTT push client. It registers itself as the callback for
 * StnLogic and StnLogicExt and answers identify, noop and send requests by handing MqttTask
 * objects to a TaskManager. Incoming bytes are framed as MQTT packets, and decoded messages go to
 * that same TaskManager. Frame reassembly keeps state across calls in pendingBuf, pendingLen,
 * pendingRemain and unpacking; clearCache drops that state after a successful decode, a failed
 * merge, or any connection report. Subclasses supply the identify and noop tasks and react to link
 * state through onLinkError, onLinkNormal and onLinkClosed.
 */
package com.tencent.mars.link;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sf.mars.Mars;
import com.sf.mars.stn.StnLogic;
import com.sf.mars.stn.StnLogicExt;
import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttWireMessage;
import com.sf.network.service.HostChangeListener;
import com.sf.push.NetworkHandler;
import com.sf.push.PushConfig;
import com.sf.push.broadcast.WireMessage;
import com.sf.push.mqtt.MqttPushConnRequest;
import com.sf.util.PreferenceStore;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Random;

public abstract class AbstractMarsLink implements StnLogic.ICallBack, MarsLinkCallback, StnLogicExt.ICallBack {

    private static final String TAG = "AbstractMars";
    // MQTT encodes the remaining length in at most four bytes
    private static final int MAX_REMAINING_LENGTH_BYTES = 4;

    /**
     * Time of the last accepted reconnect; it starts at construction, so a reconnect within five
     * seconds of building the link is ignored.
     */
    private long lastUpdateTime = System.currentTimeMillis();
    private Random random = new Random();
    private final TaskManager dispatcher;
    private final Context context;
    /**
     * Set while a frame larger than the received pack is being collected; a later pack that fails
     * to decode on its own is then treated as the continuation.
     */
    private boolean unpacking;
    protected NetworkHandler store;
    protected HostChangeListener hostChangeListener;
    private final PushConfig config;
    /**
     * Bytes of the incomplete frame received so far, in a buffer sized to the whole frame (header
     * plus body).
     */
    private byte[] pendingBuf;
    /**
     * Bytes still missing to complete the frame: packageLen minus the bytes already copied.
     */
    private int pendingRemain;
    /**
     * Number of bytes already stored at the start of pendingBuf.
     */
    private int pendingLen;
    private NetworkConfig2 networkConfig;


    /**
     * Registers this object for both Mars callback sets before MarsDefaultLink.init starts the
     * native side, builds the network config from the push config, and only then creates the
     * TaskManager bound to this link.
     */
    public AbstractMarsLink(Context context, PushConfig config) {
        this.config = config;
        this.context = context;
        StnLogic.setCallBack(this);
        StnLogicExt.setCallBack(this);
        networkConfig = config.toConfig();
        MarsDefaultLink.getInstance().init(context,networkConfig);
        dispatcher = new TaskManager(this);
        store = NetworkHandler.getInstance(context.getApplicationContext());
    }

    /**
     * Does no decoding and always returns RESP_FAIL_HANDLE_NORMAL; received packets reach the
     * TaskManager through onLongLinkUnPack.
     */
    @Override
    public int buf2Resp(int taskid, Object userContext, byte[] buf, int[] errCode, int channelSelect) {
        Log.e(TAG, "buf2Resp: =============>");
        return StnLogic.RESP_FAIL_HANDLE_NORMAL;
    }

    public PushConfig getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    protected abstract MqttTask newIdentifyTask(String host);

    protected abstract void onNoopSent();

    /**
     * Builds the identify task for the host in PushConfig; a null result makes
     * getLongLinkIdentifyCheckBuffer return ECHECK_NEVER.
     */
    protected MqttTask getIdentifyTask() {
        Log.e(TAG, "getIdentifyTask: ======================>");
        return newIdentifyTask(config.getHost());
    }

    /**
     * Has the TaskManager write the identify task into bufferSendStream and set cmdId, then
     * returns ECHECK_NOW so Mars sends it at once; with no identify task it returns ECHECK_NEVER
     * and no identify exchange takes place.
     */
    @Override
    public int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream bufferSendStream, ByteArrayOutputStream hashCodeBuffer, int[] cmdId) {
        Log.e(TAG, "getLongLinkIdentifyCheckBuffer: =====================>");
        if (store == null) {
            store = NetworkHandler.getInstance(context.getApplicationContext());
        }
        MqttTask task = getIdentifyTask();
        if (task != null) {
            if (dispatcher != null) {
                dispatcher.onWriteIdentify(task, bufferSendStream, cmdId);
            }
            return StnLogic.ECHECK_NOW;
        } else {
            return StnLogic.ECHECK_NEVER;
        }
    }

    public void destroyMars() {
        SfLog.d(TAG, "mars service native destroying");
        Mars.onDestroy();
    }

    /**
     * Always false; login state is taken from MqttPushConnRequest in makesureAuthed and
     * onLongLinkIdentifyResp.
     */
    @Override
    public boolean isLogoned() {
        Log.e(TAG, "isLogoned: =========================>");
        return false;
    }

    protected abstract MqttTask newNoopTask();

    protected abstract boolean hasNoopTask();

    /**
     * Returns the noop packet produced by the TaskManager, or an empty array when there is no noop
     * task or sendNoop returns null; onNoopSent runs after every sendNoop call, even when the body
     * is null.
     */
    @Override
    public byte[] longlinkNoopReqBody() {
        if (hasNoopTask()) {
            MqttTask task = newNoopTask();
            byte[] body = dispatcher.sendNoop(task);
            onNoopSent();
            if (body != null) {
                return body;
            }
        }
        return new byte[0];
    }

    @Override
    public boolean makesureAuthed() {
        Log.e(TAG, "makesureAuthed: ====================>");
        return MqttPushConnRequest.getInstance().isConnected();
    }

    /**
     * Ignores the response bytes and hash; the identify check passes only if MqttPushConnRequest
     * reports a connection.
     */
    @Override
    public boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hash) {
        Log.e(TAG, "onLongLinkIdentifyResp: =====================>" + buffer.length);
        boolean isLogin = MqttPushConnRequest.getInstance().isConnected();
        Log.e(TAG, "onLongLinkIdentifyResp: isLogin============================>" + isLogin);
        return isLogin;
    }

    /**
     * Parses one MQTT fixed header from pack and tells Mars through header how many bytes form the
     * packet. isSuccess false with bodyLen 0 rejects the data, while isSuccess true with a bodyLen
     * larger than pack means more bytes are needed. For example, a first byte 0x30 gives type 3,
     * and length bytes 0xC1 0x02 give 65 + 2 * 128 = 321, so hasReadLength is 3 and packageLen is
     * 324.
     */
    @Override
    public void onLongLinkUnPack(byte[] pack, StnLogicExt.NetMsgXpHeader header) {

        SfLog.d("AbstractMars", "start decode pack:%s", pack.length);
        if (store == null) {
            store = NetworkHandler.getInstance(context.getApplicationContext());
        }
        int msgLength = 0, hasReadLength = 0;
        // An empty or null pack is rejected without touching the reassembly state.
        if (pack == null || pack.length == 0) {
            header.isSuccess = false;
        } else {
            ByteBuffer in = ByteBuffer.wrap(pack);

            if (in.remaining() < 1) {
                in.rewind();
                in.compact();
                header.isSuccess = false;
                header.bodyLen = 0;
                return;
            }
            // The upper four bits of the first byte are the MQTT packet type; a zero type is
            // rejected below.
            byte type = (byte) ((in.get() >>> 4) & 0xF);
            hasReadLength++;
            if (type <= 0) {
                in.rewind();
                in.compact();
                header.isSuccess = false;
                header.bodyLen = 0;
                return;
            }
            // MQTT remaining length: 7 bits per byte, high bit set while more bytes follow
            boolean readFinish = false;
            int multiplier = 1;
            int lengthBytes = 0;
            while (in.hasRemaining() && lengthBytes < MAX_REMAINING_LENGTH_BYTES) {
                byte digit = in.get();
                hasReadLength++;
                lengthBytes++;
                msgLength += (digit & 0x7F) * multiplier;
                multiplier *= 128;
                if ((digit & 0x80) == 0) {
                    readFinish = true;
                    break;
                }
            }
            // Four length bytes with the high bit still set exceed the MQTT limit, so the frame is
            // rejected.
            if (!readFinish && lengthBytes >= MAX_REMAINING_LENGTH_BYTES) {
                SfLog.d(TAG, "remaining length too long");
                header.isSuccess = false;
                header.bodyLen = 0;
                return;
            }
            int packageLen = hasReadLength + msgLength;
            // The length field was cut off by the end of pack; success is reported with the
            // partial packageLen so Mars waits for more bytes, and nothing is cached.
            if (!readFinish) {
                SfLog.d(TAG, "!readFinish");
                header.isSuccess = true;
                header.bodyLen = packageLen;
                return;
            }
            // Only PINGREQ and PINGRESP may have an empty body; any other type with zero length is
            // rejected.
            if (type != MqttWireMessage.MESSAGE_TYPE_PINGREQ && type != MqttWireMessage.MESSAGE_TYPE_PINGRESP) {
                if (msgLength <= 0) {
                    in.rewind();
                    in.compact();
                    header.isSuccess = false;
                    header.bodyLen = 0;
                    return;
                }
            }
            SfLog.d(TAG, "type = " + type);
            SfLog.d(TAG, "msgLength = " + msgLength);
            SfLog.d(TAG, "packageLen = " + packageLen);
            SfLog.d(TAG, "remaining = " + in.remaining());
            // The body is incomplete, so the whole pack is copied into pendingBuf, which is reused
            // when already large enough, and bodyLen is set to the full frame size. With a pack of
            // 10 bytes and packageLen 22, pendingLen becomes 10 and pendingRemain 12.
            if (in.remaining() < msgLength) {
                SfLog.d(TAG, "in.remaining() < msgLength");
                pendingRemain = packageLen - pack.length;
                if (pendingBuf == null || pendingBuf.length < packageLen) {
                    pendingBuf = new byte[packageLen];
                }
                System.arraycopy(pack, 0, pendingBuf, 0, pack.length);
                pendingLen = pack.length;
                unpacking = true;
                header.isSuccess = true;
                header.bodyLen = packageLen;
                return;
            }
            // Body goes into its own buffer at position 0, so decodeAfterHeader sees exactly msgLength bytes
            // after the fixed header.
            byte[] body = new byte[msgLength];
            in.get(body);
            ByteBuffer in2 = ByteBuffer.allocate(msgLength);
            in2.put(body);
            in2.position(0);
            MqttWireMessage data = WireMessage.decodeAfterHeader(type, msgLength, in2);

            // A null decode while unpacking is taken to mean pack is the tail of the cached frame.
            // The first pendingRemain bytes of pack are appended after pendingLen, and
            // decodeHeader decodes the joined buffer and reports pendingRemain as the consumed
            // length. The bounds check turns away a pack shorter than pendingRemain or a tail that
            // would overflow pendingBuf, and then drops the cache.
            if (data == null) {
                SfLog.d(TAG, "data == null isUnPackContinue: %s", unpacking);
                if (unpacking) {
                    if (pendingBuf != null && pendingRemain >= 0 && pendingRemain <= pack.length
                            && pendingLen + pendingRemain <= pendingBuf.length) {
                        System.arraycopy(pack, 0, pendingBuf, pendingLen, pendingRemain);
                        decodeHeader(header, pendingBuf, pendingRemain);
                    } else {
                        clearCache();
                        header.isSuccess = false;
                        header.bodyLen = 0;
                    }
                } else {
                    header.isSuccess = false;
                    header.bodyLen = 0;
                }
                return;
            } else {
                // The full frame was decoded: header plus body are reported as consumed, and any
                // partial frame held from earlier is discarded.
                header.isSuccess = true;
                header.bodyLen = packageLen;
                clearCache();
            }
            // The decoded message goes to the TaskManager together with the header just filled in.
            if (dispatcher != null) {
                dispatcher.onRead(data, header);
            }
        }
    }

    /**
     * Decodes the frame rebuilt in pendingBuf with the same header rules as onLongLinkUnPack, but
     * never caches; an incomplete body only reports packageLen. On success bodyLen is cap when it
     * is non-zero, that is, the bytes taken from the current pack, and otherwise the full frame
     * length.
     */
    private void decodeHeader(StnLogicExt.NetMsgXpHeader header, byte[] pack, int cap) {
        SfLog.d("AbstractMars", "decodeTypeNotCorrect pack:%s", pack.length);
        // Reassembly ends here whatever the outcome; only a successful decode also releases the
        // buffer through clearCache.
        unpacking = false;
        ByteBuffer in = ByteBuffer.wrap(pack);
        int msgLength = 0, hasReadLength = 0;
        if (in.remaining() < 1) {
            in.rewind();
            in.compact();
            SfLog.d("AbstractMars", "decodeTypeNotCorrect unpack error in.remaining() < 1");
            header.isSuccess = false;
            header.bodyLen = 0;
            return;
        }
        byte type = (byte) ((in.get() >>> 4) & 0xF);
        hasReadLength++;
        if (type <= 0) {
            in.rewind();
            in.compact();
            SfLog.d("AbstractMars", "decodeTypeNotCorrect unpack error type <= 0");
            header.isSuccess = false;
            header.bodyLen = 0;
            return;
        }
        int multiplier = 1;
        int lengthBytes = 0;
        boolean readFinish = false;
        while (in.hasRemaining() && lengthBytes < MAX_REMAINING_LENGTH_BYTES) {
            byte digit = in.get();
            hasReadLength++;
            lengthBytes++;
            msgLength += (digit & 0x7F) * multiplier;
            multiplier *= 128;
            if ((digit & 0x80) == 0) {
                readFinish = true;
                break;
            }
        }
        if (!readFinish && lengthBytes >= MAX_REMAINING_LENGTH_BYTES) {
            SfLog.d("AbstractMars", "decodeTypeNotCorrect unpack error remaining length too long");
            header.isSuccess = false;
            header.bodyLen = 0;
            return;
        }
        int packageLen = hasReadLength + msgLength;
        if (type != MqttWireMessage.MESSAGE_TYPE_PINGREQ && type != MqttWireMessage.MESSAGE_TYPE_PINGRESP) {
            if (msgLength <= 0) {
                in.rewind();
                in.compact();
                SfLog.d("AbstractMars", "decodeTypeNotCorrect unpack error msgLength <= 0");
                header.isSuccess = false;
                header.bodyLen = 0;
                return;
            }
        }
        SfLog.d("AbstractMars", "decodeTypeNotCorrect type = " + type);
        SfLog.d("AbstractMars", "decodeTypeNotCorrect msgLength = " + msgLength);
        if (in.remaining() < msgLength) {
            SfLog.d("AbstractMars", "decodeTypeNotCorrect in.remaining() < msgLength");
            header.isSuccess = true;
            header.bodyLen = packageLen;
            return;
        }
        byte[] body = new byte[msgLength];
        in.get(body);
        ByteBuffer in2 = ByteBuffer.allocate(msgLength);
        in2.put(body);
        in2.position(0);
        MqttWireMessage data = WireMessage.decodeAfterHeader(type, msgLength, in2);

        if (data == null) {
            SfLog.d("AbstractMars", "decodeTypeNotCorrect data == null");
            header.isSuccess = false;
            header.bodyLen = 0;
            return;
        } else {
            header.isSuccess = true;
            header.bodyLen = cap == 0 ? packageLen : cap;
            clearCache();
        }
        if (dispatcher != null) {
            dispatcher.onRead(data, header);
        }
    }

    /**
     * Resets all reassembly state; pendingBuf is released rather than kept for reuse.
     */
    private void clearCache() {
        SfLog.d(TAG, "clear cache----------------------------");
        unpacking = false;
        pendingRemain = 0;
        pendingBuf = null;
        pendingLen = 0;
    }

    /**
     * Ignores the host and returns the DNS list from the current NetworkConfig2, which reconnect
     * may replace; the result can be null.
     */
    @Override
    public synchronized String[] onNewDns(String host) {
        String[] ips = networkConfig.getDnsList();
        if (ips != null) {
            SfLog.d("AbstractMars", "ips.size:%s", ips.length);
        }
        return ips;
    }

    @Override
    public void onPush(int cmdId, byte[] data) {
        Log.e(TAG, "onPush: ======================>");
    }

    /**
     * Forwards the end of each task, with its error type and code, to the TaskManager and always
     * returns 0.
     */
    @Override
    public int onTaskEnd(int taskId, Object userContext, int errType, int errCode) {
        Log.e(TAG, "onTaskEnd: ====================>");
        if (dispatcher != null) {
            dispatcher.onReadEnd(taskId, errType, errCode);
        }
        return 0;
    }

    protected abstract void onLinkError();

    protected abstract void onLinkNormal();

    protected abstract void onLinkClosed();

    /**
     * Drops any half-received frame on every connection report, then maps the statuses to a
     * subclass hook: longlinkstatus 4 is checked before status 3, and every other combination
     * counts as normal.
     */
    @Override
    public void reportConnectInfo(int status, int longlinkstatus) {
        SfLog.d("AbstractMars", "reportConnectInfo  status%s,longlinkstatus:%s",
                status, longlinkstatus);
        clearCache();
        if (store == null) {
            store = NetworkHandler.getInstance(context.getApplicationContext());
        }
        store.logNetworkState();

        if (longlinkstatus == 4) {
            onLinkClosed();
        } else if (status == 3) {
            onLinkError();
        } else {
            onLinkNormal();
            // After a normal report, switches to the host saved under pre_host only when the
            // isUpdateIp flag is set, the network is available and longlinkstatus is 2.
            if (PreferenceStore.getInstance(context).getBoolean("isUpdateIp")) {
                if (!NetWorkChangeReceiver.isNetworkAvailable()) return;

                if (longlinkstatus == 2) {
                    String preHost = PreferenceStore.getInstance(context).getString("pre_host");
                    if (!TextUtils.isEmpty(preHost)) {
                        updateHost(preHost);
                    }

                }
            }
        }

    }

    @Override
    public void reportTaskProfile(String taskString) {
        Log.e(TAG, "reportTaskProfile: =========================>");

    }

    /**
     * Lets the TaskManager write the request for taskId into reqBuffer and always reports success,
     * so errCode is never set here.
     */
    @Override
    public boolean req2Buf(int taskId, Object userContext, ByteArrayOutputStream reqBuffer,
                           int[] errCode, int channelSelect) {
        Log.e(TAG, "req2Buf: ===============>");
        dispatcher.onWriteNormal(taskId, reqBuffer);
        return true;
    }

    @Override
    public void requestDoSync() {
        Log.e(TAG, "requestDoSync: ======================>");
    }

    @Override
    public String[] requestNetCheckShortLinkHosts() {
        return new String[0];
    }

    @Override
    public void trafficData(int send, int recv) {
        Log.e(TAG, "trafficData: send: " + send + " recv: " + recv);
    }


    /**
     * Does nothing until a HostChangeListener has been assigned to the protected field.
     */
    public void updateHost(String host) {
        if (hostChangeListener != null) {
            hostChangeListener.onHostChange(host);
        }
    }

    /**
     * Queues the task on the TaskManager for sending.
     */
    public void dispatchTask(MqttTask task) {
        if (dispatcher != null) {
            dispatcher.enqueueTask(task);
        }
    }

    /**
     * Calls within five seconds of the last accepted one return at once. When isBack is true, the
     * config is rebuilt from PushConfig, a random IP from its list becomes the long-link address
     * with the configured port and host, and the link is reset before pending tasks are redone;
     * otherwise only redoTask runs.
     */
    public void reconnect(boolean isBack) {

        if (System.currentTimeMillis() - lastUpdateTime < 5 * 1000)
            return;
        lastUpdateTime = System.currentTimeMillis();
        if (isBack) {
            networkConfig = config.toConfig();
            String[] ips = networkConfig.getIpList();
            int port = networkConfig.getPort();
            if (ips != null && ips.length > 0) {
                if (random == null) random = new Random();
                String currentIP = ips[random.nextInt(ips.length)];
                StnLogic.setLonglinkSvrAddr(currentIP, new int[]{port}, networkConfig.getHost());
            }
            StnLogic.reset();
        }
        StnLogic.redoTask();
    }
}
