/*
 * Contract for loading a native library by name; loading may throw.
 */
package com.sf.sflog.callback;

public interface ISoload
{
    void loadLibrary(String libName) throws Exception;
}
