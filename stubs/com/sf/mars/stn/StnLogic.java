// Stand-in for com.sf.mars.stn.StnLogic of the native long-link library (not to be had).
// Keeps one real TCP long link to the address set by setLonglinkSvrAddr (debugIP wins when set):
// on connect it sends the identify buffer the callback gives, writes started tasks through req2Buf,
// hands every received byte run to StnLogicExt's onLongLinkUnPack to find packet bounds and kinds,
// ends tasks through onTaskEnd (response, send-only, or timeout with errCode -500), and sends the
// noop body every noop interval (system property sf.mars.noop.interval.ms, default 270000 ms).
// Tasks not answered within totalTimeout (or sf.mars.task.timeout.ms, default 15000 ms) end failed.
package com.sf.mars.stn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the long link in plain Java threads instead of native code. makesureLongLinkConnected
 * starts an engine thread that connects, identifies and reads, and a writer thread then sends
 * tasks, noops and timeouts. All of the state is static and guarded by LOCK. Unlike the native
 * library, this class never calls onNewDns, onPush, requestDoSync, requestNetCheckShortLinkHosts,
 * isLogoned or reportTaskProfile.
 */
public class StnLogic {

    public static final int RESP_FAIL_HANDLE_NORMAL = 0;
    public static final int RESP_FAIL_HANDLE_DEFAULT = -1;
    public static final int RESP_FAIL_HANDLE_SESSION_TIMEOUT = -13;
    public static final int RESP_FAIL_HANDLE_TASK_END = -14;

    public static final int ECHECK_NOW = 0;
    public static final int ECHECK_NEXT = 1;
    public static final int ECHECK_NEVER = 2;

    public static final int ECTOK = 0;
    public static final int ECTLOCAL = 1;
    public static final int ECTSOCKET = 2;

    /** reportConnectInfo values: status 0 normal / 3 error; longlinkstatus 1 connecting, 2 connected, 4 closed. */
    public static final int NETSTATUS_NORMAL = 0;
    public static final int NETSTATUS_ERROR = 3;
    public static final int LONGLINK_CONNECTING = 1;
    public static final int LONGLINK_CONNECTED = 2;
    public static final int LONGLINK_DISCONNECTED = 4;

    public static class Task {
        public int taskID;
        public int cmdID;
        public int channelSelect;
        public String cgi;
        public List<String> shortLinkHostList;
        public boolean sendOnly;
        public boolean needAuthed;
        public boolean limitFlow;
        public boolean limitFrequency;
        public int channelStrategy;
        public boolean networkStatusSensitive;
        public int priority;
        /**
         * Never read here, so a task that times out ends at once rather than being retried as the
         * native library does.
         */
        public int retryCount = -1;
        public int serverProcessCost;
        public int totalTimeout;
        public Object userContext;
        public String reportArg;

        // start time and whether the request bytes went out; used by the engine only
        long sentAt;
        boolean sent;

        public Task() {
        }

        public Task(int channelSelect, int cmdID, String cgi, List<String> shortLinkHostList) {
            this.channelSelect = channelSelect;
            this.cmdID = cmdID;
            this.cgi = cgi;
            this.shortLinkHostList = shortLinkHostList;
        }
    }

    public interface ICallBack {
        boolean makesureAuthed();

        String[] onNewDns(String host);

        void onPush(int cmdid, byte[] data);

        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect);

        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect);

        int onTaskEnd(int taskID, Object userContext, int errType, int errCode);

        void trafficData(int send, int recv);

        void reportConnectInfo(int status, int longlinkstatus);

        int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID);

        boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer);

        void requestDoSync();

        String[] requestNetCheckShortLinkHosts();

        boolean isLogoned();

        void reportTaskProfile(String taskString);
    }

    private static final Object LOCK = new Object();
    private static volatile ICallBack callBack;
    private static String host;
    /**
     * Only ports[0] is tried, and an empty or null array gives port 0, whereas the native library
     * works through the port list.
     */
    private static int[] ports;
    private static String debugIP;
    private static int clientVersion;
    private static final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private static Thread engine;
    private static volatile boolean running;
    private static Socket socket;
    private static int generation;

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }

    public static void setLonglinkSvrAddr(String host, int[] ports, String debugIP) {
        synchronized (LOCK) {
            StnLogic.host = host;
            StnLogic.ports = ports;
            StnLogic.debugIP = debugIP;
        }
    }

    public static void setClientVersion(int version) {
        clientVersion = version;
    }

    public static void start() {
        synchronized (LOCK) {
            running = true;
        }
    }

    /** Closes the link, ends the engine thread and drops every task. */
    public static void stop() {
        synchronized (LOCK) {
            running = false;
            closeSocket();
            tasks.clear();
            LOCK.notifyAll();
        }
    }

    public static void makesureLongLinkConnected() {
        synchronized (LOCK) {
            running = true;
            if (engine == null || !engine.isAlive()) {
                final int gen = ++generation;
                engine = new Thread(() -> runLink(gen), "mars-longlink");
                engine.setDaemon(true);
                engine.start();
            }
            LOCK.notifyAll();
        }
    }

    /** Drops the current connection; the engine reconnects to the address set last. */
    public static void reset() {
        synchronized (LOCK) {
            closeSocket();
        }
        makesureLongLinkConnected();
    }

    /** Sends every started task again on the current link. */
    public static void redoTask() {
        synchronized (LOCK) {
            for (Task t : tasks.values()) {
                t.sent = false;
            }
            LOCK.notifyAll();
        }
        makesureLongLinkConnected();
    }

    public static void startTask(Task task) {
        synchronized (LOCK) {
            task.sent = false;
            tasks.put(task.taskID, task);
            LOCK.notifyAll();
        }
        makesureLongLinkConnected();
    }

    public static void stopTask(int taskID) {
        synchronized (LOCK) {
            tasks.remove(taskID);
        }
    }

    public static boolean hasTask(int taskID) {
        synchronized (LOCK) {
            return tasks.containsKey(taskID);
        }
    }

    public static void clearTask() {
        synchronized (LOCK) {
            tasks.clear();
        }
    }

    private static void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    private static long longProp(String name, long def) {
        try {
            return Long.parseLong(System.getProperty(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void report(int status, int longlinkStatus) {
        ICallBack cb = callBack;
        if (cb != null) {
            cb.reportConnectInfo(status, longlinkStatus);
        }
    }

    /** Engine loop: connect, identify, then read and write until the link drops; retries every 5 s. */
    private static void runLink(int gen) {
        long retryDelay = longProp("sf.mars.retry.interval.ms", 5000);
        while (true) {
            String address;
            int port;
            synchronized (LOCK) {
                if (!running || gen != generation) {
                    return;
                }
                address = debugIP != null && !debugIP.isEmpty() ? debugIP : host;
                port = ports != null && ports.length > 0 ? ports[0] : 0;
            }
            Socket s = null;
            try {
                report(NETSTATUS_NORMAL, LONGLINK_CONNECTING);
                s = new Socket();
                s.connect(new InetSocketAddress(address, port), 10000);
                s.setTcpNoDelay(true);
                synchronized (LOCK) {
                    if (!running) {
                        s.close();
                        return;
                    }
                    socket = s;
                    for (Task t : tasks.values()) {
                        t.sent = false;
                    }
                }
                report(NETSTATUS_NORMAL, LONGLINK_CONNECTED);
                serve(s);
            } catch (IOException e) {
                // connection failed or dropped
            } finally {
                synchronized (LOCK) {
                    if (socket == s) {
                        closeSocket();
                    }
                }
            }
            if (running) {
                // after Mars.onDestroy the engine reports nothing more
                report(NETSTATUS_ERROR, LONGLINK_DISCONNECTED);
            }
            synchronized (LOCK) {
                if (!running) {
                    return;
                }
                try {
                    LOCK.wait(retryDelay);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private static void serve(final Socket s) throws IOException {
        final OutputStream out = s.getOutputStream();
        final ICallBack cb = callBack;
        // identify
        ByteArrayOutputStream identify = new ByteArrayOutputStream();
        ByteArrayOutputStream hash = new ByteArrayOutputStream();
        int[] identifyCmd = new int[1];
        final boolean[] identified = {true};
        // ECHECK_NOW with nothing written: the link layer is not ready yet, ask again shortly
        for (int tries = 0; cb != null && tries < 50; tries++) {
            identify.reset();
            hash.reset();
            if (cb.getLongLinkIdentifyCheckBuffer(identify, hash, identifyCmd) != ECHECK_NOW) {
                break;
            }
            if (identify.size() > 0) {
                identified[0] = false;
                write(out, identify.toByteArray());
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        final byte[] hashBytes = hash.toByteArray();
        Thread writer = new Thread(() -> writeLoop(s, out, identified), "mars-longlink-writer");
        writer.setDaemon(true);
        writer.start();
        InputStream in = s.getInputStream();
        byte[] buf = new byte[0];
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            byte[] joined = Arrays.copyOf(buf, buf.length + n);
            System.arraycopy(chunk, 0, joined, buf.length, n);
            buf = joined;
            if (cb != null) {
                cb.trafficData(0, n);
            }
            while (buf.length > 0) {
                StnLogicExt.ICallBack ext = StnLogicExt.callBack;
                if (ext == null) {
                    buf = new byte[0];
                    break;
                }
                StnLogicExt.NetMsgXpHeader header = new StnLogicExt.NetMsgXpHeader();
                header.cmdid = -1;
                ext.onLongLinkUnPack(buf, header);
                if (!header.isSuccess || header.bodyLen <= 0) {
                    // not a packet the link layer knows: drop what we have
                    buf = new byte[0];
                    break;
                }
                if (header.bodyLen > buf.length || header.cmdid == -1) {
                    // packet not complete yet
                    break;
                }
                byte[] packet = Arrays.copyOf(buf, header.bodyLen);
                buf = Arrays.copyOfRange(buf, header.bodyLen, buf.length);
                onPacket(cb, header, packet, hashBytes, identified);
            }
        }
        writer.interrupt();
    }

    private static void onPacket(ICallBack cb, StnLogicExt.NetMsgXpHeader header, byte[] packet, byte[] hash, boolean[] identified) {
        if (cb == null) {
            return;
        }
        // Pushes (cmdid 0) never reach onPush here, whereas the native library hands them to
        // ICallBack.onPush.
        if (header.cmdid == 2) {
            cb.onLongLinkIdentifyResp(packet, hash);
            synchronized (LOCK) {
                identified[0] = true;
                LOCK.notifyAll();
            }
        } else if (header.cmdid == 1) {
            Task task;
            synchronized (LOCK) {
                task = tasks.remove(header.seq);
            }
            if (task != null) {
                int[] errCode = new int[1];
                // The return value is ignored and the task always ends as ECTOK with 0. The native
                // library reads it as a RESP_FAIL_HANDLE_* value to decide whether the task
                // failed.
                cb.buf2Resp(task.taskID, task.userContext, packet, errCode, task.channelSelect);
                cb.onTaskEnd(task.taskID, task.userContext, ECTOK, 0);
            }
        }
        // cmdid 0 (push) and 6 (noop) were handled by the link layer while unpacking
    }

    private static void write(OutputStream out, byte[] bytes) throws IOException {
        synchronized (out) {
            out.write(bytes);
            out.flush();
        }
        ICallBack cb = callBack;
        if (cb != null) {
            cb.trafficData(bytes.length, 0);
        }
    }

    /** Writes started tasks, the noop every interval, and ends tasks that timed out. */
    private static void writeLoop(Socket s, OutputStream out, boolean[] identified) {
        long noopInterval = longProp("sf.mars.noop.interval.ms", 270000);
        long defaultTimeout = longProp("sf.mars.task.timeout.ms", 15000);
        long lastNoop = System.currentTimeMillis();
        try {
            while (!s.isClosed()) {
                ICallBack cb = callBack;
                List<Task> toSend = new ArrayList<>();
                List<Task> timedOut = new ArrayList<>();
                long now = System.currentTimeMillis();
                synchronized (LOCK) {
                    boolean authed = cb != null && identified[0] && cb.makesureAuthed();
                    Iterator<Task> it = tasks.values().iterator();
                    while (it.hasNext()) {
                        Task t = it.next();
                        if (t.sent) {
                            long timeout = t.totalTimeout > 0 ? t.totalTimeout : defaultTimeout;
                            if (now - t.sentAt > timeout) {
                                it.remove();
                                timedOut.add(t);
                            }
                        } else if (!t.needAuthed || authed) {
                            t.sent = true;
                            t.sentAt = now;
                            toSend.add(t);
                        }
                    }
                }
                for (Task t : toSend) {
                    ByteArrayOutputStream req = new ByteArrayOutputStream();
                    int[] errCode = new int[1];
                    // Every task goes out on the long link whatever its channelSelect, and
                    // shortLinkHostList is never used, whereas the native library can send over a
                    // short link to those hosts.
                    if (cb.req2Buf(t.taskID, t.userContext, req, errCode, t.channelSelect) && req.size() > 0) {
                        write(out, req.toByteArray());
                    }
                    if (t.sendOnly) {
                        synchronized (LOCK) {
                            tasks.remove(t.taskID);
                        }
                        cb.onTaskEnd(t.taskID, t.userContext, ECTOK, 0);
                    }
                }
                for (Task t : timedOut) {
                    cb.onTaskEnd(t.taskID, t.userContext, ECTLOCAL, -500);
                }
                if (identified[0] && now - lastNoop >= noopInterval) {
                    lastNoop = now;
                    StnLogicExt.ICallBack ext = StnLogicExt.callBack;
                    byte[] noop = ext == null ? null : ext.longlinkNoopReqBody();
                    if (noop != null && noop.length > 0) {
                        write(out, noop);
                    }
                }
                synchronized (LOCK) {
                    LOCK.wait(100);
                }
            }
        } catch (IOException | InterruptedException e) {
            // link closed
        }
    }
}
