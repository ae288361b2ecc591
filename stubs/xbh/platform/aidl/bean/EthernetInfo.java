// Stand-in for the display-board middleware's AIDL bean (xbh.platform.aidl), present only on
// LangGe (hidpt) boards. Only what sdk4_adv uses.
package xbh.platform.aidl.bean;

public class EthernetInfo {
    public String getIpAddress() { return ""; }
    public String getNetMask() { return ""; }
    public String getGateway() { return ""; }
    public String getDns1() { return ""; }
    public String getDns2() { return ""; }
}
