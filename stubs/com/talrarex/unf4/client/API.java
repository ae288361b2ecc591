// Stand-in for the older (3.x) middleware's client entry (com.talrarex.unf4), present only on LangGe
// (hidpt) boards. Only the members sdk4_adv calls; each call is recorded in CALLS.
package com.talrarex.unf4.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class API {
    public static final List<String> CALLS = new ArrayList<>();
    private static final API sInstance = new API();

    public static API getInstance() {
        return sInstance;
    }

    public void setCheckID(boolean check) {
        CALLS.add("setCheckID " + check);
    }

    public boolean init(Context context) {
        CALLS.add("init");
        return true;
    }
}
