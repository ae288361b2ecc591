// Stand-in for the older (3.x) middleware's callback UNFSystemNotifyListener (com.talrarex.unf4), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv implements.
package com.talrarex.unf4.System;

import java.util.List;

public interface UNFSystemNotifyListener {
    void notifyMessage(int nMsgCode, int arg1, int arg2, int arg3, List<String> args);
}
