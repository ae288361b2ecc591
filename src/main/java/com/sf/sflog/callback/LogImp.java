/*
 * Logging sink contract with one method per level (D, E, F, I, V and W), each taking the same
 * arguments: tag, source file, function, line, process id, thread id, main thread id and message.
 */
package com.sf.sflog.callback;

public interface LogImp
{
    void logD(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log);

    void logE(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log);

    void logF(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log);

    void logI(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log);

    void logV(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log);

    void logW(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log);
}
