// Stand-in for the display-board middleware's AIDL bean (xbh.platform.aidl), present only on
// LangGe (hidpt) boards. Only what sdk4_adv uses.
package xbh.platform.aidl.bean;

public class WifiConfig {
}
