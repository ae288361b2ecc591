// Stand-in for com.sf.mars.stn.StnLogicExt of the native long-link library (not to be had): the
// unpack and noop hooks through which the engine lets the Java side frame the long link.
package com.sf.mars.stn;

public class StnLogicExt {

    /** Filled by onLongLinkUnPack: cmdid (0 push, 1 task response, 2 identify, 6 noop), seq (task id). */
    public static class NetMsgXpHeader {
        public int cmdid;
        public int seq;
        public boolean isSuccess;
        public int bodyLen;
    }

    public interface ICallBack {
        /** Parses the first packet in pack; bodyLen is its whole length when isSuccess. */
        void onLongLinkUnPack(byte[] pack, NetMsgXpHeader header);

        /** Bytes of the heartbeat to send. */
        byte[] longlinkNoopReqBody();
    }

    static volatile ICallBack callBack;

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }
}
