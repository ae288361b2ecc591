/*
 * Stand-in for the sign-in services the login libraries talk to, which can't be had here: the CAS
 * server for employee accounts (com.solrodor.sdk_login: /cas/app/getConfig, /cas/app/login3.0,
 * /cas/app/sendSmsCode, /cas/app/smslogin, /cas/qrcode) and the PASS server for phone accounts
 * (com.solrodor.base.unifiedlogin: /api/getsmscode, /api/loginv2, /api/validatesmscode,
 * /api/resetpassword, /api/setpassword, and the slide-check page /static/slideverify.html). It runs
 * on loopback with the JDK's com.sun.net.httpserver and answers password, SMS-code and QR-code
 * sign-in from the accounts it keeps, in the shapes the client code parses. Codes it "sends" by SMS
 * are kept per phone (smsCode) where a test or a log can read them, as a phone would show them.
 * Point the login libraries at it with the system property "unifiedlogin.host" set to url()
 * (read by UnifiedLoginManager.init).
 */
package com.telrifen.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LoginServer {
    /** The system property the login libraries read their host from. */
    public static final String HOST_PROPERTY = "unifiedlogin.host";

    /** PASS error numbers, as com.solrodor.base.unifiedlogin.model.PassErrorNo reads them. */
    static final int PASS_OK = 0;
    static final int PASS_ACCOUNT_NOT_FOUND = 1001;
    static final int PASS_PASSWORD_INVALID = 1002;
    static final int PASS_CODE_ERROR = 1007;
    /** The AES key the PASS client encrypts passwords with (UnifiedLoginOuter). */
    static final String PASS_AES_KEY = "AES_KEY_16_BYTES";

    /** An employee account (CAS). */
    public static class Employee {
        public final String userCode;
        public volatile String password;
        public final String phone;

        Employee(String userCode, String password, String phone) {
            this.userCode = userCode;
            this.password = password;
            this.phone = phone;
        }
    }

    /** A phone account (PASS). */
    public static class PassAccount {
        public final String uid;
        public final String mobile;
        public volatile String password;

        PassAccount(String uid, String mobile, String password) {
            this.uid = uid;
            this.mobile = mobile;
            this.password = password;
        }
    }

    private final int port;
    private HttpServer server;
    private final KeyPair rsaKeys;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Employee> employees = new ConcurrentHashMap<>();
    private final Map<String, PassAccount> passAccounts = new ConcurrentHashMap<>();
    /** phone -> last code sent to it. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** PASS validation token -> mobile. */
    private final Map<String, String> passTokens = new ConcurrentHashMap<>();
    /** QR code id -> the user code that confirmed it (empty while unscanned). */
    private final Map<String, String> qrcodes = new ConcurrentHashMap<>();
    /** Service tickets issued, ticket -> user (for a service to check). */
    public final Map<String, String> tickets = new ConcurrentHashMap<>();
    /** Paths requested, in order (for tests and logs). */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public LoginServer(int port) {
        this.port = port;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            rsaKeys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public LoginServer() {
        this(0);
    }

    public LoginServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        handle("/cas/app/getConfig", this::casGetConfig);
        handle("/cas/app/login3.0", this::casLogin);
        handle("/cas/app/sendSmsCode", this::casSendSmsCode);
        handle("/cas/app/smslogin", this::casSmsLogin);
        handle("/cas/qrcode", this::casQrcode);
        handle("/api/getsmscode", this::passGetSmsCode);
        handle("/api/loginv2", this::passLogin);
        handle("/api/validatesmscode", this::passValidateSmsCode);
        handle("/api/resetpassword", this::passResetPassword);
        handle("/api/setpassword", this::passSetPassword);
        handle("/static/slideverify.html", this::slideVerifyPage);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Employee addEmployee(String userCode, String password, String phone) {
        Employee employee = new Employee(userCode, password, phone);
        employees.put(userCode, employee);
        return employee;
    }

    public PassAccount addPassAccount(String mobile, String password) {
        PassAccount account = new PassAccount("U" + Math.abs(mobile.hashCode()), mobile, password);
        passAccounts.put(mobile, account);
        return account;
    }

    /** The last code sent by SMS to this phone, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A signed-in user scans and confirms a QR code shown by the login screen. */
    public boolean confirmQrcode(String id, String userCode) {
        if (!qrcodes.containsKey(id) || !employees.containsKey(userCode)) {
            return false;
        }
        qrcodes.put(id, userCode);
        return true;
    }

    // ---- CAS ----

    private void casGetConfig(HttpExchange ex) throws Exception {
        String service = query(ex).get("service");
        JSONObject o = new JSONObject();
        o.put("status", "SUCCESS");
        o.put("appid", "cas-" + (service == null ? "" : service));
        o.put("authType", "emp");
        o.put("checkSlideCode", "N");
        o.put("expireTime", System.currentTimeMillis() + 3600_000L);
        o.put("keyid", "k1");
        o.put("publickey", Base64.getEncoder().encodeToString(rsaKeys.getPublic().getEncoded()));
        o.put("routing", "Y");
        o.put("token", UUID.randomUUID().toString());
        o.put("transition", "");
        sendJson(ex, o);
    }

    private void casLogin(HttpExchange ex) throws Exception {
        JSONObject body = new JSONObject(readBody(ex));
        String userName = body.optString("username");
        String password = rsaDecrypt(body.optString("password"));
        Employee employee = employees.get(userName);
        if (employee == null) {
            sendJson(ex, casStatus("ACCOUNT_NOT_FOUND", "账号不存在"));
        } else if (!employee.password.equals(password)) {
            sendJson(ex, casStatus("INVALID_PASSWORD", "密码错误"));
        } else {
            sendJson(ex, casTickets(employee));
        }
    }

    private void casSendSmsCode(HttpExchange ex) throws Exception {
        JSONObject body = new JSONObject(readBody(ex));
        String phone = stripCountry(body.optString("phone"));
        if (findEmployeeByPhone(phone) == null) {
            sendJson(ex, casStatus("PHONE_NOT_ABLE_LOGIN", ""));
            return;
        }
        smsCodes.put(phone, newCode(6));
        sendJson(ex, casStatus("SUCCESS", ""));
    }

    private void casSmsLogin(HttpExchange ex) throws Exception {
        JSONObject body = new JSONObject(readBody(ex));
        String phone = stripCountry(body.optString("username"));
        Employee employee = findEmployeeByPhone(phone);
        String code = smsCodes.get(phone);
        if (employee == null) {
            sendJson(ex, casStatus("ACCOUNT_NOT_FOUND", "账号不存在"));
        } else if (code == null || !code.equals(body.optString("verifyCode"))) {
            sendJson(ex, casStatus("INVALID_SMS_VERIFY_CODE", "验证码错误"));
        } else {
            smsCodes.remove(phone);
            sendJson(ex, casTickets(employee));
        }
    }

    /** Without an id: a new QR code. With one: its state, with a ticket once it was confirmed. */
    private void casQrcode(HttpExchange ex) throws Exception {
        String id = query(ex).get("id");
        JSONObject o = new JSONObject();
        JSONObject data = new JSONObject();
        if (id == null) {
            id = UUID.randomUUID().toString();
            qrcodes.put(id, "");
            data.put("id", id);
            data.put("img", Base64.getEncoder().encodeToString(("qrcode:" + id).getBytes(StandardCharsets.UTF_8)));
            o.put("success", true);
        } else {
            String userCode = qrcodes.get(id);
            if (userCode == null || userCode.isEmpty()) {
                o.put("success", false);
                o.put("message", userCode == null ? "unknown qrcode" : "not scanned");
                sendJson(ex, o);
                return;
            }
            qrcodes.remove(id);
            String ticket = newTicket(userCode);
            data.put("id", id);
            data.put("ticket", ticket);
            data.put("userCode", userCode);
            o.put("success", true);
        }
        o.put("data", data);
        sendJson(ex, o);
    }

    private JSONObject casStatus(String status, String message) throws Exception {
        JSONObject o = new JSONObject();
        o.put("status", status);
        o.put("message", message);
        return o;
    }

    private JSONObject casTickets(Employee employee) throws Exception {
        JSONObject o = casStatus("SUCCESS", "");
        o.put("st", newTicket(employee.userCode));
        o.put("tgt", "TGT-" + UUID.randomUUID());
        o.put("expireTime", System.currentTimeMillis() + 3600_000L);
        o.put("phone", employee.phone);
        return o;
    }

    private Employee findEmployeeByPhone(String phone) {
        for (Employee employee : employees.values()) {
            if (employee.phone.equals(phone)) {
                return employee;
            }
        }
        return null;
    }

    private String rsaDecrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKeys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- PASS ----

    private void passGetSmsCode(HttpExchange ex) throws Exception {
        Map<String, String> form = form(ex);
        String phone = form.get("phone");
        if (phone == null || phone.isEmpty()) {
            sendJson(ex, passResult(PASS_ACCOUNT_NOT_FOUND, "手机号为空", null));
            return;
        }
        smsCodes.put(phone, newCode(4));
        JSONObject data = new JSONObject();
        data.put("count", 60);
        sendJson(ex, passResult(PASS_OK, null, data));
    }

    /** Password (uname + upass) or SMS code (uname + vcode). */
    private void passLogin(HttpExchange ex) throws Exception {
        Map<String, String> form = form(ex);
        String mobile = form.get("uname");
        PassAccount account = mobile == null ? null : passAccounts.get(mobile);
        if (form.containsKey("vcode")) {
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(form.get("vcode"))) {
                sendJson(ex, passResult(PASS_CODE_ERROR, "验证码错误", null));
                return;
            }
            smsCodes.remove(mobile);
            if (account == null) {
                account = addPassAccount(mobile, "");
            }
            sendJson(ex, passResult(PASS_OK, null, passAccount(account)));
            return;
        }
        if (account == null) {
            sendJson(ex, passResult(PASS_ACCOUNT_NOT_FOUND, "账号不存在", null));
        } else if (!account.password.equals(passDecrypt(form.get("upass")))) {
            sendJson(ex, passResult(PASS_PASSWORD_INVALID, "密码错误", null));
        } else {
            sendJson(ex, passResult(PASS_OK, null, passAccount(account)));
        }
    }

    /** With phone + vcode: a token for the next step. With token + vcode: signs in. */
    private void passValidateSmsCode(HttpExchange ex) throws Exception {
        Map<String, String> form = form(ex);
        String mobile = form.containsKey("phone") ? form.get("phone") : passTokens.get(form.get("token"));
        String code = mobile == null ? null : smsCodes.get(mobile);
        if (code == null || !code.equals(form.get("vcode"))) {
            sendJson(ex, passResult(PASS_CODE_ERROR, "验证码错误", null));
            return;
        }
        if (form.containsKey("phone")) {
            String token = UUID.randomUUID().toString();
            passTokens.put(token, mobile);
            JSONObject data = new JSONObject();
            data.put("token", token);
            sendJson(ex, passResult(PASS_OK, null, data));
        } else {
            smsCodes.remove(mobile);
            PassAccount account = passAccounts.get(mobile);
            if (account == null) {
                account = addPassAccount(mobile, "");
            }
            sendJson(ex, passResult(PASS_OK, null, passAccount(account)));
        }
    }

    private void passResetPassword(HttpExchange ex) throws Exception {
        Map<String, String> form = form(ex);
        String mobile = passTokens.remove(String.valueOf(form.get("token")));
        PassAccount account = mobile == null ? null : passAccounts.get(mobile);
        if (account == null) {
            sendJson(ex, passResult(PASS_ACCOUNT_NOT_FOUND, "账号不存在", null));
            return;
        }
        account.password = reversedBase64(form.get("password"));
        sendJson(ex, passResult(PASS_OK, null, null));
    }

    private void passSetPassword(HttpExchange ex) throws Exception {
        Map<String, String> form = form(ex);
        String mobile = passTokens.remove(String.valueOf(form.get("token")));
        if (mobile == null) {
            sendJson(ex, passResult(PASS_ACCOUNT_NOT_FOUND, "账号不存在", null));
            return;
        }
        PassAccount account = passAccounts.get(mobile);
        if (account == null) {
            account = addPassAccount(mobile, "");
        }
        account.password = reversedBase64(form.get("password"));
        sendJson(ex, passResult(PASS_OK, null, passAccount(account)));
    }

    /** The slide check shown before a PASS password sign-in: one button that passes it. */
    private void slideVerifyPage(HttpExchange ex) throws Exception {
        String page = "<!DOCTYPE html><html><head><meta name='viewport' content='width=device-width'></head>"
                + "<body style='font-family:sans-serif;text-align:center;padding:24px'>"
                + "<p>Slide check (stand-in)</p>"
                + "<button style='font-size:18px;padding:12px 24px' onclick=\"unifiedLoginVerify.onVerifySuccessful("
                + "JSON.stringify({ret:0,ticket:'slide-'+Date.now(),randstr:'r'+Math.random()}))\">Verify</button>"
                + "<p><a href='#' onclick='unifiedLoginVerify.onCloseVerifyPage()'>Close</a></p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject passResult(int errno, String errmsg, JSONObject data) throws Exception {
        JSONObject o = new JSONObject();
        o.put("errno", errno);
        if (errmsg != null) o.put("errmsg", errmsg);
        if (data != null) o.put("data", data);
        return o;
    }

    private JSONObject passAccount(PassAccount account) throws Exception {
        JSONObject data = new JSONObject();
        data.put("uid", account.uid);
        String sToken = "ST-" + UUID.randomUUID();
        tickets.put(sToken, account.mobile);
        data.put("sToken", sToken);
        return data;
    }

    /** upass: AES(key, reverse(base64(password))), base64. */
    private String passDecrypt(String upass) {
        if (upass == null || upass.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PASS_AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            String reversed = new String(cipher.doFinal(Base64.getMimeDecoder().decode(upass)), StandardCharsets.UTF_8);
            return reversedBase64(reversed);
        } catch (Exception e) {
            return null;
        }
    }

    private static String reversedBase64(String value) {
        if (value == null) {
            return null;
        }
        String base64 = new StringBuilder(value).reverse().toString();
        return new String(Base64.getMimeDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
    }

    // ---- helpers ----

    /** CAS codes have 6 digits, PASS codes 4 (the lengths the code screens take). */
    private String newCode(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private String newTicket(String user) {
        String ticket = "ST-" + UUID.randomUUID();
        tickets.put(ticket, user);
        return ticket;
    }

    private static String stripCountry(String phone) {
        int dash = phone.indexOf('-');
        return dash >= 0 ? phone.substring(dash + 1) : phone;
    }

    private void handle(String path, PlatformServer.Handler handler) {
        server.createContext(path, ex -> {
            requests.add(ex.getRequestURI().getPath());
            try {
                handler.handle(ex);
            } catch (Exception e) {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
    }

    private static String readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        return parseForm(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return parseForm(readBody(ex));
    }

    private static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8");
            String value = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
            map.put(key, value);
        }
        return map;
    }

    private static void sendJson(HttpExchange ex, JSONObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }
}
