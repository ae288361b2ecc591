package com.elmelix.delegate.api;

public interface IHookApi {
    /**
     * 业务数据解密(无加解密预置或者加解密失败返回空字符串)
     *
     * @param content 加密的业务数据
     * @return 解密后的业务数据
     */
    String hookOpsJson(String content);

    /**
     * 修改公钥加密报文
     *
     * @param param 公钥加密报文
     */
    void hookRmds(String param);


    /**
     * 拦截设备信息（当前蓝牙Mac地址）
     */
    String syncCABluetoothMac();

    void hookOpsPackage(String serviceCode);

    String getOpsPackage();

    /**
     * By default every serviceCode yields true, so implementers need not override this.
     */
    default boolean exOcrNew(String serviceCode){return true;}
}
