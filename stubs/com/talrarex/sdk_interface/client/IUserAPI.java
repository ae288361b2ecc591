// Stand-in for the ADV middleware's client interface (com.talrarex.sdk_interface), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv calls.
package com.talrarex.sdk_interface.client;

import android.content.Context;

public interface IUserAPI {
    boolean init(Context context);
}
