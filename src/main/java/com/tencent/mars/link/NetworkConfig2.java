/*
 * Supplies connection settings: host, port, default IP list, DNS list and a custom host resolver.
 */
package com.tencent.mars.link;

import java.util.List;

public interface NetworkConfig2 {


    /**
     * 自定义dns解析
     */
    List<String> resolveHosts(String host);

    //现在域名
    String getHost();

    //端口
    int getPort();

    //域名下的默认ip
    String[] getIpList();

    String[] getDnsList();


}
