/*
 * Routes incoming push-protocol messages and connection acknowledgements to app callbacks,
 * confirmations and connection control. handlePushMessage normalizes the message id and branches
 * on message type: app messages are deduplicated through ConfirmLogic and forwarded to the
 * PushListener, and SDK messages carry a JSON action that fires alias or domain callbacks,
 * schedules a host switch or uploads logs. Host switching shares restartHost, serverTime,
 * ipUpdateTimer and ipUpdateTask between scheduleIpUpdate, nextIpUpdateTime and startIpUpdate, and
 * the switch runs on a Timer thread at the server-given time plus a random delay. Log upload runs
 * on its own thread, zips the requested day's log files and reports the result through
 * confirmMessage codes 6 or 7. Acknowledgements with a nonzero return code are mapped to a stop or
 * a reconnect.
 */
package com.tencent.mars.link;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sf.common.StringUtils2;
import com.sf.confirm.ConfirmLogic;
import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushConnectAck;
import com.sf.network.security.protocol.MqttPushMessage;
import com.sf.network.security.protocol.MqttPushRootAck;
import com.sf.network.security.protocol.MqttWireMessage;
import com.sf.network.tcp.util.TcpConstants;
import com.sf.push.app.ContextHolder;
import com.sf.push.broadcast.PushListener;
import com.sf.push.broadcast.TcpTaskManager;
import com.sf.push.mqtt.ChannelIdRequest;
import com.sf.push.mqtt.PushConfirmRequest;
import com.sf.util.JsonUtil;
import com.sf.util.PreferenceStore;
import com.sf.util.TimeUtil;
import com.sf.upload.LogUploader;
import com.sf.upload.UploadConfiguration;
import com.sf.upload.exception.UploadException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandler {
    /**
     * Receives forwarded app messages plus the alias-offline and domain-update callbacks; every
     * use here checks it for null first.
     */
    private final PushListener messageCallback;
    /**
     * Carries every outgoing effect of this class: confirmations, stop, reconnect and host
     * switching.
     */
    private final TcpTaskManager pushClient;
    /**
     * Directory that findAppLogFiles scans by modification date; an empty or null value skips that
     * scan.
     */
    private final String logDir;
    /**
     * Timer and task for the pending host switch; scheduleIpUpdate replaces both together and
     * startIpUpdate clears both after the switch has run.
     */
    private Timer ipUpdateTimer;
    private TimerTask ipUpdateTask;
    /**
     * Host list built by parseIpInfo in the form "a,b:port", applied by startIpUpdate when the
     * timer fires.
     */
    private String restartHost;
    /**
     * Base time in "yyyy-MM-dd HH:mm:ss" form for the switch; nextIpUpdateTime returns null while
     * it is empty.
     */
    private String serverTime;
    private Random random = new Random();

    public PushMessageHandler(PushListener callback, TcpTaskManager tcpTaskManager, String logDir) {

        this.messageCallback = callback;
        this.pushClient = tcpTaskManager;

        this.logDir = logDir;

    }

    /**
     * Starts from the app log files modified on the given day, then adds at most one push log
     * whose name contains the date string. Returns null when no Context is available, which
     * createZipFile treats as failure.
     */
    private ArrayList<File> findPushLogFiles(String date) {
        ArrayList<File> allFiles = findAppLogFiles(date);
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }
        String filesDir = context.getFilesDir().getAbsolutePath() + "/acme-corp/" + context.getPackageName() + "/log/push-xlog";
        File file = new File(filesDir);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    String name = f.getName();
                    if (name.contains(date)) {
                        SfLog.d("CMqttDataHandler", "fileName: " + name);
                        allFiles.add(f);
                        // Stops at the first name match, so only one push log is added, whichever
                        // listFiles returns first.
                        break;
                    }
                }
            }
        }
        SfLog.d("CMqttDataHandler", "findFile: allFiles:%s", allFiles);
        return allFiles;
    }

    /**
     * Expects date as an eight-digit year-month-day string; when logDir is set, shorter or
     * non-numeric input throws from substring or parseInt before any file is read.
     */
    private ArrayList<File> findAppLogFiles(String date) {
        ArrayList<File> files = new ArrayList<>();
        if (!TextUtils.isEmpty(logDir)) {
            int year = Integer.parseInt(date.substring(0, 4));
            String month = date.substring(4, 6);
            // Drops a leading zero, so month "03" becomes "3" and parses to 3; the day below is
            // handled the same way.
            month = month.startsWith("0") ? month.substring(1, 2) : month;
            String day = date.substring(6);
            day = day.startsWith("0") ? day.substring(1) : day;
            int m = Integer.parseInt(month);
            int d = Integer.parseInt(day);

            File file = new File(logDir);

            if (file.exists() && file.isDirectory()) {
                File[] fs = file.listFiles();
                if (fs != null) {
                    Calendar calendar = Calendar.getInstance();
                    Date tempDate = new Date();
                    // Matches by last-modified time in the device's default time zone rather than
                    // by file name; one Date and Calendar are reused across all files.
                    for (File f : fs) {
                        tempDate.setTime(f.lastModified());
                        calendar.setTime(tempDate);
                        //判断时间是否是一天
                        boolean dateInYear = year == calendar.get(Calendar.YEAR);
                        // Calendar.MONTH counts from zero, so March reads as 2 and the +1 makes it
                        // comparable to the parsed 3.
                        boolean dateInMonth = m == (calendar.get(Calendar.MONTH) + 1);
                        boolean dateInDay = d == calendar.get(Calendar.DAY_OF_MONTH);
                        if (dateInYear && dateInMonth && dateInDay) {
                            files.add(f);
                        }
                    }
                }
            }
        }
        SfLog.d("CMqttDataHandler", "findAppLogFile: files:%s", files);
        return files;
    }

    /**
     * Copies nine string entries from the action map into a new UploadConfiguration; absent keys
     * become null fields. logName is later used as the date passed to createZipFile.
     */
    private UploadConfiguration buildUploadConfig(Map<String, String> map) {
        String account = map.get("account");
        String ak = map.get("ak");
        String logName = map.get("logName");
        String logTime = map.get("logTime");
        String sfossServerUrl = map.get("sfossServerUrl");
        String userKey = map.get("userKey");
        String userName = map.get("userName");
        String v2token = map.get("v2token");
        String containerName = map.get("containerName");
        SfLog.d("CMqttDataHandler", "getConfiguration logName = " + logName + " logTime = " + logTime);
        UploadConfiguration configuration = new UploadConfiguration();
        configuration.setAccount(account);
        configuration.setAk(ak);
        configuration.setLogName(logName);
        configuration.setLogTime(logTime);
        configuration.setSfossServerUrl(sfossServerUrl);
        configuration.setUserKey(userKey);
        configuration.setUserName(userName);
        configuration.setV2Token(v2token);
        configuration.setContainerName(containerName);
        return configuration;
    }

    /**
     * Writes the day's log files into "<date>_uploadZip.zip" under the log root and returns that
     * file, or null when there is no Context, the path falls outside the log root, or reading or
     * writing fails.
     */
    private File createZipFile(String fileDate) {
        ArrayList<File> logFiles = findPushLogFiles(fileDate);

        //create target zip file
        Context context = ContextHolder.getContext();
        if (context == null || logFiles == null) {
            return null;
        }
        String logRootPath = context.getFilesDir().getAbsolutePath() + "/acme-corp/" + context.getPackageName() + "/log/";
        String filePath = logRootPath + fileDate + "_uploadZip.zip";
        File file = new File(filePath);
        // fileDate comes from the pushed message content, so a value with ".." or separators could
        // resolve outside the log root; the canonical-path check rejects such names before
        // anything is written.
        if (!isInsideDir(new File(logRootPath), file)) {
            SfLog.d("CMqttDataHandler", "createZipFile: invalid log name:%s", fileDate);
            return null;
        }

        // 创建Zip包
        FileInputStream inputStream = null;
        ZipOutputStream outputStream = null;

        try {
            // Opening the stream truncates any zip left from an earlier upload of the same date.
            outputStream = new ZipOutputStream(new FileOutputStream(file));
            for (File f : logFiles) {
                // Files that disappeared since the listing are skipped rather than failing the
                // whole zip.
                if (f.exists()) {
                    // Entries use the bare file name, so two files with the same name from the app
                    // and push directories would raise a duplicate-entry ZipException, caught
                    // below and turned into null.
                    outputStream.putNextEntry(new ZipEntry(f.getName()));
                    int len;
                    byte[] buffer = new byte[1024];

                    try {
                        inputStream = new FileInputStream(f);
                        while ((len = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, len);
                            outputStream.flush();
                        }
                    } catch (IOException e) {
                        SfLog.d("CMqttDataHandler", "createZipFile e:%s", e);
                        e.printStackTrace();
                        // Returning here still runs both finally blocks, closing the input and the
                        // zip stream; the partial zip remains on disk.
                        return null;
                    } finally {
                        try {
                            if (inputStream != null)
                                inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (IOException e) {
            SfLog.d("CMqttDataHandler", "createZipFile e:%s", e);
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed close also yields null, since a return in finally overrides the try's
                // outcome.
                return null;
            }
        }
        return file;
    }

    /**
     * Appending the separator keeps a sibling such as "/logX/f" from passing as inside "/log"; a
     * path that cannot be canonicalized counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns null when the appId differs from the client's configured id or the JSON is
     * malformed; when "ips" is absent it returns a two-element array of nulls, which the caller
     * rejects as blank. Example: ips ["a","b"] with port 8080 gives "a,b:8080".
     */
    private String[] parseIpInfo(String jsonStr) {
        String[] info = new String[2];
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            long appId = jsonObject.optLong("appId");
            if (pushClient.getConfig().getAppId() != appId) {//不是该APP的更新IP通知
                return null;
            }
            String time = jsonObject.optString("time");
            SfLog.d("CMqttDataHandler", "updateIp time from server:%s", time);
            JSONArray ips = jsonObject.optJSONArray("ips");
            int port = jsonObject.optInt("port");
            StringBuilder ipAddress = new StringBuilder("");
            if (ips != null) {
                for (int i = 0; i < ips.length(); i++) {
                    // Each element is cast to String, so the list must contain strings.
                    String host = (String) ips.get(i);
                    ipAddress.append(host);
                    if (i != (ips.length() - 1))
                        ipAddress.append(",");
                }
                ipAddress.append(":").append(port);
                info[0] = ipAddress.toString();
                info[1] = time;
            }
        } catch (JSONException e) {
            SfLog.d("CMqttDataHandler", "parse ip error:%s", e.getMessage());
            info = null;
        }
        return info;
    }

    /**
     * Adds a random delay of 0 to 2,999,999 ms to the parsed server time, spreading clients over
     * the next 50 minutes; a draw of 1,200,000 ms schedules the switch 20 minutes after the server
     * time.
     */
    private Date nextIpUpdateTime() {
        if (TextUtils.isEmpty(serverTime)) {
            SfLog.d("CMqttDataHandler", "server not give the time!update ip cancel!");
            return null;
        }

        if (random == null) {
            random = new Random();
        }
        //随机延迟，最多50分钟（3000000毫秒）
        int intervalTimeInMillis = random.nextInt(3000000);

        Date date = TimeUtil.parseServerTime(serverTime, "yyyy-MM-dd HH:mm:ss");

        long updateTime = date.getTime() + intervalTimeInMillis;

        return new Date(updateTime);
    }

    /**
     * Runs on the timer thread: applies the stored host through the client, then cancels and
     * clears the timer and task that just fired so the switch happens once.
     */
    private void startIpUpdate() {
        SfLog.d("CMqttDataHandler", "updateIp: reStartHost = " + restartHost);
        if (restartHost != null) {
            SfLog.d("CMqttDataHandler", "updateIp: startUpdateIp!");
            pushClient.updateHost(restartHost);
        }
        if (ipUpdateTimer != null) {
            SfLog.d("CMqttDataHandler", "updateIp: already send updateIp broadcast and cancel Timer!");
            ipUpdateTimer.cancel();
            ipUpdateTimer = null;
        }
        if (ipUpdateTask != null) {
            ipUpdateTask.cancel();
            ipUpdateTask = null;
        }
    }

    /**
     * Ignores a notice identical to the one already pending (same host, same time, timer still
     * set); otherwise records the new host and time, cancels any pending switch and schedules a
     * fresh one. When restartHost is still empty the duplicate check is skipped and the same
     * scheduling is done.
     */
    private void scheduleIpUpdate(String[] info) {
        String host = info[0];
        String time = info[1];
        // Used only to format the scheduled time for the log.
        SimpleDateFormat formatterWithoutMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(restartHost)) {
            if (restartHost.equals(host) && ipUpdateTimer != null && serverTime.equals(time)) {
                return;
            }
            restartHost = host;
            serverTime = time;

            if (ipUpdateTimer != null) {
                ipUpdateTimer.cancel();
                ipUpdateTimer = null;
            }
            if (ipUpdateTask != null) {
                ipUpdateTask.cancel();
                ipUpdateTask = null;
            }
            ipUpdateTimer = new Timer();
            ipUpdateTask = new java.util.TimerTask() {
                @Override
                public void run() {
                    startIpUpdate();
                }
            };
            Date date = nextIpUpdateTime();
            if (date != null) {
                SfLog.d("CMqttDataHandler", "切换任务开始执行时间：%s", formatterWithoutMillis.format(date));
                // java.util.Timer runs a task at once when its date is already in the past, so an
                // old server time switches immediately.
                ipUpdateTimer.schedule(ipUpdateTask, date);
            }
        } else {
            restartHost = host;
            serverTime = time;
            if (ipUpdateTimer != null) {
                ipUpdateTimer.cancel();
                ipUpdateTimer = null;
            }
            if (ipUpdateTask != null) {
                ipUpdateTask.cancel();
                ipUpdateTask = null;
            }
            ipUpdateTimer = new Timer();
            ipUpdateTask = new java.util.TimerTask() {
                @Override
                public void run() {
                    startIpUpdate();
                }
            };
            Date date = nextIpUpdateTime();
            if (date != null) {
                SfLog.d("CMqttDataHandler", "切换任务开始执行时间：%s", formatterWithoutMillis.format(date));
                ipUpdateTimer.schedule(ipUpdateTask, date);
            }
        }
    }

    /**
     * Drops everything until ConfirmLogic reports it is initialized. A message id that
     * MessageIdHelper flags is replaced and written back into the message, so every later
     * confirmation and dedupe check uses the new id.
     */
    public void handlePushMessage(MqttPushMessage message) {
        if (!ConfirmLogic.INSTANCE.isInit()) { //APP未初始化时
            SfLog.d("CMqttDataHandler", "pushMsgDao==null");
            return;
        }
        SfLog.d("CMqttDataHandler", "handlePushMessage TYPE = " + message.getMessageType());
        if (pushClient != null) {
            long msgId = message.messageId;
            SfLog.d("CMqttDataHandler", "handlePushMessage messageId:" + msgId);
            if (MessageIdHelper.needsReset(msgId)) {
                msgId = MessageIdHelper.reset(msgId);
                message.messageId = msgId;
                SfLog.d("CMqttDataHandler", "handlePushMessage messageId after reset:" + message.messageId);
            }
        }
        // Type 1 goes to the app, types 0 and 10 are SDK actions with and without a confirmation,
        // type 100 stops the connection; any other type is ignored.
        if (message.getMessageType() == 1) {//APP消息
            handleAppMessage(message);
        } else if (message.getMessageType() == 0) {//SDK消息，需回执
            handleSdkConfirmMsg(message, true);
        } else if (message.getMessageType() == 10) {//SDK消息，不回执
            handleSdkConfirmMsg(message, false);
        } else if (message.getMessageType() == 100) {//停止TCP连接
            if (pushClient != null)
                pushClient.stop();
        }
    }

    /**
     * A root ack with return code 0 ends processing; any other root ack code, and every connect
     * ack including code 0, goes to handleReturnCode.
     */
    public void handleResponse(MqttWireMessage message) {
        if (message instanceof MqttPushRootAck) {//rootAck响应
            System.out.println("handleCResponse returnCode = " + ((MqttPushRootAck) message).getReturnCode()
                    + " json =" + ((MqttPushRootAck) message).getResultJson());
            if (((MqttPushRootAck) message).getReturnCode() == 0) {//验证通过
                return;
            } else {
                handleReturnCode(((MqttPushRootAck) message).getReturnCode(), ((MqttPushRootAck) message).getResultJson());
            }
        } else if (message instanceof MqttPushConnectAck) {//connectAck响应
            MqttPushConnectAck connectAck = (MqttPushConnectAck) message;
            handleReturnCode(connectAck.getReturnCode(), connectAck.getResultJson());
        }
    }

    /**
     * Translates the server return code through TcpConstants: CMD_RE_CONN stops the client,
     * CMD_CHANGE_IP reconnects, and any other code is only logged.
     */
    public void handleReturnCode(final int returnCode, String resultJson) {
        SfLog.e("CMqttDataHandler", "returnCode:%d; resultJson:%s", returnCode, resultJson);
        int[] errMsg = new int[1];
        // 错误码写入 errMsg[0]
        TcpConstants.getErrMsgByReturnCode(returnCode, errMsg);
        int appErrorCode = errMsg[0];
        if (appErrorCode == TcpConstants.CMD_RE_CONN) {
            pushClient.stop();
        } else if (appErrorCode == TcpConstants.CMD_CHANGE_IP) {
            reconnect();
        }
        SfLog.e("CMqttDataHandler", "appErrorCode:%d; errorMsg:%s", -1, "");
    }

    private void reconnect() {
        pushClient.reconnect(true);
    }

    /**
     * An id already handed to the app is not delivered again; if no confirmation for it is in
     * progress or has succeeded, a confirmation with code -1 is sent again.
     */
    private void handleAppMessage(final MqttPushMessage msg) {
        ConfirmLogic confirmLogic = ConfirmLogic.INSTANCE;
        if (confirmLogic.isSend(msg.getMessageId())) {
            SfLog.d("CMqttDataHandler", "app已经确认messageId=" + msg.getMessageId() + " 过滤到不再发送给APP");
            boolean isConfirming = ConfirmLogic.INSTANCE.isConfirming(msg.getMessageId());
            boolean isConfirmSuccess = ConfirmLogic.INSTANCE.isConfirmSuccess(msg.getMessageId());
            Log.e("CMqttDataHandler", "handleAliasTagMessage: isConfirming: " + isConfirming);
            Log.e("CMqttDataHandler", "handleAliasTagMessage: isConfirmSuccess: " + isConfirmSuccess);
            if (pushClient != null) {
                if (isConfirming == false && isConfirmSuccess == false) {
                    pushClient.confirmMessage(msg.getMessageId(), true, -1);
                }
            }
        } else {
            if (messageCallback != null) {
                // The id is marked before the callback runs, so a repeat arriving during delivery
                // is already filtered.
                confirmLogic.addHadSend(msg.getMessageId());
                messageCallback.onPushMessage(msg);
            }
        }
    }

    private void handleYmUpdate() {
        if (messageCallback != null) {
            messageCallback.onUpdateDomain();
        }
    }

    private void handleAliasMulti() {
        if (messageCallback != null) {
            messageCallback.onAliasOffline();
        }
    }

    /**
     * Parses the content as a JSON map; a null map ends handling with no confirmation.
     * Concatenating "" turns a missing key into the text "null", so an absent action falls through
     * to the final else branch.
     */
    private void handleSdkConfirmMsg(final MqttPushMessage msg, final boolean sendConfirm) {
        String jsonStr = msg.getContent();
        SfLog.d("CMqttDataHandler", "handleSdkConfirmMsg: jsonStr = " + jsonStr);
        final Map<String, String> map = JsonUtil.toMap(jsonStr);
        if (map == null) {
            return;
        }
        final String action = map.get("action") + "";
        final String content = map.get("content") + "";
        SfLog.d("CMqttDataHandler", "action:%s; content:%s", action, content);

        if ("alias-multi".equals(action)) {//绑定别名
            // Without a channel id the alias notice is dropped; neither this branch nor "ym-upd"
            // sends a confirmation.
            if (StringUtils2.isEmpty(ChannelIdRequest.getInstance().getChannelId())) return;//没有ChannelId
            handleAliasMulti();
        } else if ("ym-upd".equals(action)) {
            handleYmUpdate();
        } else if ("update-connectIp".equals(action)) {//更改连接服务端的Host
            // Host updates are rate-limited to one per 300000 ms (5 minutes), tracked in
            // preferences; a stored -1 counts as no earlier update. Inside the window the message
            // is confirmed with code 5; otherwise the time is stored first, so even an update
            // whose content later proves invalid starts a new window.
            if (sendConfirm && pushClient != null) {
                long nowTime = System.currentTimeMillis();//获取当前时间戳
                long lastTime = PreferenceStore.getInstance(ContextHolder.getContext()).getLong("updateIp_intervalTime");//获取上次更新ip时间戳
                long updateIpIntervalTime = 300000L;//更新IP时间戳间隔
                if (lastTime != -1 && nowTime - lastTime < updateIpIntervalTime) {
                    SfLog.d("CMqttDataHandler", "updateIp in interval!");
                    // Clears any listener left from an earlier accepted update before sending the
                    // rejection.
                    pushClient.setConfirmListener((PushConfirmRequest.ConfirmCallback) null);
                    pushClient.confirmMessage(msg.getMessageId(), false, 5);
                } else {
                    //更新时间间隔系统存储
                    PreferenceStore.getInstance(ContextHolder.getContext()).putLong("updateIp_intervalTime", nowTime);

                    // The new host is parsed and scheduled only from onConfirmDone, after the
                    // code-4 confirmation below has completed.
                    pushClient.setConfirmListener(new PushConfirmRequest.ConfirmCallback() {
                        @Override
                        public void onConfirmDone() {
                            String[] info = parseIpInfo(content);
                            if (info != null && info.length == 2) {
                                SfLog.d("CMqttDataHandler", "update ips server infos:%s", Arrays.toString(info));
                                String host = info[0];
                                String serverTime = info[1];
                                boolean isBlank = TextUtils.isEmpty(host) || TextUtils.isEmpty(serverTime);
                                // A non-empty time must also pass TimeUtil.isValidDateTime before
                                // anything is scheduled.
                                boolean isValid = !isBlank && TimeUtil.isValidDateTime(serverTime);
                                if (isBlank || !isValid) {
                                    SfLog.d("CMqttDataHandler", "update ips server infos not legal!");
                                } else {
                                    scheduleIpUpdate(info);
                                }
                            }
                        }
                    });
                    pushClient.confirmMessage(msg.getMessageId(), false, 4);
                }
            } else if (pushClient != null) {
                // Messages of the no-confirmation type still get a code-5 rejection for host
                // updates.
                pushClient.confirmMessage(msg.getMessageId(), false, 5);
            }
        } else if ("upload-sdkLog".equals(action)) {

            // Zipping and uploading block, so they run on a new thread; success confirms with 6,
            // while an empty or missing zip, a false upload result or an UploadException confirm
            // with 7.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UploadConfiguration configuration = buildUploadConfig(map);

                    LogUploader uploadManager = new LogUploader(configuration);
                    try {
                        File file = createZipFile(configuration.getLogName());
                        if (file == null || file.length() <= 0) {
                            pushClient.confirmMessage(msg.getMessageId(), false, 7);
                            return;
                        }
                        if (uploadManager.upload(configuration.getAk(), configuration.getContainerName(), configuration.getV2Token(), file)) {
                            pushClient.confirmMessage(msg.getMessageId(), false, 6);
                        } else {
                            pushClient.confirmMessage(msg.getMessageId(), false, 7);
                        }
                    } catch (UploadException e) {
                        SfLog.d("CMqttDataHandler", "upload-sdkLog: error: %s", e.getMessage());
                        pushClient.confirmMessage(msg.getMessageId(), false, 7);
                    }
                }
            }).start();

        } else {
            // Unknown actions are confirmed with -1 only for the confirming message type.
            if (sendConfirm && pushClient != null)
                pushClient.confirmMessage(msg.getMessageId(), false, -1);
        }
    }
}
