/*
 * Reports a message as repeated when it equals the last recorded one and comes less than two
 * seconds later, using static state shared by all callers.
 */
package com.elmelix.unite.artemis.util;

import com.elmelix.unite.comui.utils.StringUtils;

public class IsRepeatUtil {

    public static long lasttime = 0L;
    public static String msgstr = "";

    public static boolean isRepeate(String msg) {

        long nowTime = System.currentTimeMillis();
        if (lasttime != 0L && !StringUtils.isEmpty(msgstr) && !StringUtils.isEmpty(msg)) {
            long intervalValue = (nowTime - lasttime) / 1000;

            if (msgstr.equals(msg) && intervalValue < 2) {
                return true;

            }

        }

        // Only non-repeats update the record, so the two seconds are counted from the last
        // accepted message.
        msgstr = msg;
        lasttime = nowTime;
        return false;

    }

    public static void main(String[] args) {
    }
}
