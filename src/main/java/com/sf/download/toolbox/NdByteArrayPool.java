/*
 * Keeps returned byte arrays for reuse up to mSizeLimit total bytes. Each array sits in two lists:
 * mBuffersBySize, sorted by length for the smallest-fit scan in getBuf, and mBuffersByLastUse, in
 * return order so that returnBuf evicts the oldest first. Both methods update mCurrentSize under
 * the instance lock.
 */
package com.sf.download.toolbox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * A pool of byte arrays for reuse, holding at most sizeLimit bytes; the least recently used
 * arrays leave first.
 */
public class NdByteArrayPool {

    private static final Comparator<byte[]> BUF_COMPARATOR = (a, b) -> a.length - b.length;

    private final List<byte[]> mBuffersByLastUse = new LinkedList<>();
    private final List<byte[]> mBuffersBySize = new ArrayList<>(64);
    private final int mSizeLimit;
    private int mCurrentSize;

    public NdByteArrayPool(int sizeLimit) {
        mSizeLimit = sizeLimit;
    }

    /**
     * A pooled array of at least len bytes, or a new one.
     */
    public synchronized byte[] getBuf(int len) {
        // Ascending order means the first hit is the smallest array that fits, though it may be
        // longer than len.
        for (int i = 0; i < mBuffersBySize.size(); i++) {
            byte[] buf = mBuffersBySize.get(i);
            if (buf.length >= len) {
                mCurrentSize -= buf.length;
                mBuffersBySize.remove(i);
                mBuffersByLastUse.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > mSizeLimit) {
            return;
        }
        mBuffersByLastUse.add(buf);
        int pos = Collections.binarySearch(mBuffersBySize, buf, BUF_COMPARATOR);
        if (pos < 0) {
            // When no equal length exists, binarySearch returns -(insertion point) - 1, so -3
            // becomes index 2.
            pos = -pos - 1;
        }
        mBuffersBySize.add(pos, buf);
        mCurrentSize += buf.length;
        while (mCurrentSize > mSizeLimit) {
            byte[] old = mBuffersByLastUse.remove(0);
            mBuffersBySize.remove(old);
            mCurrentSize -= old.length;
        }
    }
}
