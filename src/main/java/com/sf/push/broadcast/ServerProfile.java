/*
 * Turns the configured "hosts:port" string into the server list used for the long link. The
 * constructor parses the hosts once. getIpList then turns each entry into addresses on every call,
 * taking IP-looking entries as they are and resolving the rest by DNS, and shuffles the result.
 * getPort and getDnsList return the parsed values, and getHost returns the separate pre-host
 * value.
 */
package com.sf.push.broadcast;

import com.sf.mars.xlog.SfLog;
import com.sf.push.PushConfig;
import com.sf.common.StringUtils2;
import com.tencent.mars.link.NetworkConfig2;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * TCP连接地址提供类, 提供地址及解析
 */
public class ServerProfile implements NetworkConfig2 {

    /**
     * This must be set before parseConfig runs, since parseConfig reads it to trim the list to one
     * entry.
     */
    private boolean singleHost;
    private String[] hosts;
    private int port;
    private String debugIp;

    Pattern ipPattern = Pattern.compile("(\\d*\\.){3}\\d*");

    public ServerProfile(PushConfig config) {
        singleHost = config.isUpdateIp();
        parseConfig(config.getHost());
        debugIp = config.getPreHost();
    }

    private void parseConfig(String host) {
        if (StringUtils2.isEmpty(host)) {
            throw new RuntimeException("config host is null");
        }
        // The config string is split once on ":". For example, "a.com,b.com:8080" gives hosts
        // {a.com, b.com} and port 8080. Anything other than exactly two parts throws; "a.com:"
        // also throws, because split drops the trailing empty part.
        String[] split = host.split(":");
        if (split.length != 2) {
            throw new RuntimeException("config host is invalid! example:127.0.0.1,192.1658.1.1:8080");
        }
        String hostStr = split[0];
        if (StringUtils2.isEmpty(hostStr)) {
            throw new RuntimeException("host is null! example:127.0.0.1,192.1658.1.1:8080");
        }
        //host是多个(逗号分隔)
        if (hostStr.contains(",")) {
            hosts = hostStr.split(",");
            if (host == null
                    || hosts.length <= 0) {
                throw new RuntimeException("longLinkReleaseHosts is null!");
            }
            //只使用第一个host
            if (singleHost) {
                hosts = new String[]{hosts[0]};
            }
        } else {
            hosts = new String[]{hostStr};
        }
        // The port is parsed last, so a non-numeric port throws NumberFormatException after hosts
        // has already been assigned.
        port = Integer.parseInt(split[1]);
    }


    // 解析域名得到IP列表
    @Override
    public List<String> resolveHosts(String host) {
        try {
            // getAllByName is the static InetAddress lookup. Called through Inet4Address, it still
            // returns every address the resolver gives.
            InetAddress[] allByName = Inet4Address.getAllByName(host);
            List<String> ips = new ArrayList<String>(allByName.length);
            for (InetAddress inetAddress : allByName) {
                ips.add(inetAddress.getHostAddress());

            }
            SfLog.d("MqttServerProfie", "解析:host:%s>>ip:%s",host,ips);
            return ips;
        } catch (UnknownHostException e) {
            SfLog.d("MqttServerProfie", "getIpsByHost: error: %s",e.getMessage());
            // Null marks a failed lookup. getIpList() then skips that host rather than failing the
            // whole list.
            return null;
        }
    }

    // 返回打乱顺序后的IP列表
    @Override
    public String[] getIpList() {
        if (hosts == null) {
            return null;
        }

        List<String> ipGroup = new ArrayList<String>(hosts.length);
        for (String host : hosts) {
            //是否是IP
            if (ipPattern.matcher(host).find()) {
                ipGroup.add(host);
            } else {
                //域名需要解析
                List<String> ips = resolveHosts(host);
                if (ips != null) ipGroup.addAll(ips);
            }
        }
        // The list is shuffled again on each call, so successive calls can return the same
        // addresses in a different order. The list is empty when every lookup fails.
        Collections.shuffle(ipGroup);
        String[] result = new String[ipGroup.size()];
        SfLog.d("MqttServerProfie", "解析:host:%s",ipGroup);
        return ipGroup.toArray(result);
    }

    // 调试用地址
    @Override
    public String getHost() {
        SfLog.d("MqttServerProfie","use  debugIp:%s",debugIp);
        return debugIp;
    }

    // 端口
    @Override
    public int getPort() {
        return port;
    }

    // 配置的host列表
    @Override
    public String[] getDnsList() {
        // This is the parsed array itself, shared with getIpList, so a caller that changes it also
        // changes later lookups.
        return hosts;
    }
}
