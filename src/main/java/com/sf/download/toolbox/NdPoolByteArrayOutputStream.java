/*
 * Gives a ByteArrayOutputStream whose internal buffer is borrowed from an NdByteArrayPool instead
 * of allocated, and swaps in larger pooled buffers as writes need room. Each write grows the
 * buffer first, then lets the superclass copy bytes.
 */
package com.sf.download.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class NdPoolByteArrayOutputStream extends ByteArrayOutputStream {
    private final static int DEFAULT_SIZE = 256;
    private final NdByteArrayPool mPool;

    public NdPoolByteArrayOutputStream(NdByteArrayPool pool) {
        this(pool, DEFAULT_SIZE);
    }

    public NdPoolByteArrayOutputStream(NdByteArrayPool pool, int size) {
        mPool = pool;
        // Requests at least 256 bytes, so a smaller size still gets a 256-byte buffer.
        buf = pool.getBuf(Math.max(size, DEFAULT_SIZE));
    }

    @Override
    public void close() throws IOException {
        // Returns the buffer and clears the reference, so the stream cannot write into an array
        // the pool may hand out again.
        mPool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    protected void finalize() {
        mPool.returnBuf(buf);
    }

    /**
     * Doubles the required size: with count 300 and a 512-byte buffer, writing 300 bytes needs
     * 600, so a 1200-byte buffer is taken, the 300 bytes copied over and the old buffer returned
     * to the pool.
     */
    private void expand(int i) {
        /* Can the buffer handle @i more bytes, if not expand it */
        if (count + i <= buf.length) {
            return;
        }

        byte[] newbuf = mPool.getBuf((count + i) * 2);
        System.arraycopy(buf, 0, newbuf, 0, count);
        mPool.returnBuf(buf);
        buf = newbuf;
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        expand(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }
}
