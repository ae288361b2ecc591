package com.elmelix.unite.updatemodule.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.output.StringBuilderWriter;

/**
 * Stream copy helpers. None of them closes or flushes its arguments, so every stream, reader and
 * writer stays with the caller.
 */
public class IOUtils {

    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    public static final int EOF = -1;

    /**
     * inputStream 流转化成字符串
     *
     * @param input
     * @param encoding
     * @return
     * @throws IOException
     */
    public static String toString(InputStream input, Charset encoding) throws IOException {
        // Reads input to its end into memory and leaves the stream open.
        StringBuilderWriter sw = new StringBuilderWriter();
        copy(input, sw, encoding);
        return sw.toString();
    }

    /**
     * Copy bytes from an {@code InputStream} to an
     * {@code OutputStream}.
     *
     * @param input  the {@code InputStream} to read from
     * @param output the {@code OutputStream} to write to
     * @return the number of bytes copied, or -1 if &gt; Integer.MAX_VALUE
     * @throws NullPointerException if the input or output is null
     * @throws IOException          if an I/O error occurs
     */
    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // Counts above Integer.MAX_VALUE report -1, although all bytes were still copied.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copy(InputStream input, OutputStream output, int buffSize) throws IOException {
        // buffSize must be above zero. A negative size throws, and with an empty buffer read
        // returns 0, so EOF is never reached.
        byte[] buffer = new byte[buffSize];
        return copyLarge(input, output, buffer);
    }

    public static long copyLarge(InputStream input, OutputStream output)
            throws IOException {
        return copy(input, output, DEFAULT_BUFFER_SIZE);
    }

    public static long copyLarge(InputStream input, OutputStream output, byte[] buffer)
            throws IOException {
        long count = 0;
        int n;
        // Only -1 ends the loop. A read that returns 0 simply continues.
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static void copy(InputStream input, Writer output, Charset encoding) throws IOException {
        // The reader is not closed, because closing it would also close input, which stays with
        // the caller.
        InputStreamReader in = new InputStreamReader(input, Charsets.toCharset(encoding));
        copy(in, output);
    }


    /**
     * Copy chars from a {@code Reader} to a {@code Writer}.
     *
     * @param input  the {@code Reader} to read from
     * @param output the {@code Writer} to write to
     * @return the number of characters copied, or -1 if &gt; Integer.MAX_VALUE
     * @throws NullPointerException if the input or output is null
     * @throws IOException          if an I/O error occurs
     */
    public static int copy(Reader input, Writer output) throws IOException {
        long count = copyLarge(input, output);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyLarge(Reader input, Writer output)
            throws IOException {
        return copyLarge(input, output, new char[DEFAULT_BUFFER_SIZE]);
    }


    public static long copyLarge(Reader input, Writer output, char[] buffer)
            throws IOException {
        long count = 0;
        int n = 0;
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }


    public static void write(String data, OutputStream output, Charset encoding) throws IOException {
        // A null string writes nothing.
        if (data != null) {
            output.write(data.getBytes(Charsets.toCharset(encoding)));
        }
    }


}
