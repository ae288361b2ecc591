/*
 * Static pass-throughs to commons-io's FileUtils, so the update module reads, writes and deletes
 * files through one class; each method returns or throws exactly what the commons-io call does.
 */
package com.elmelix.unite.updatemodule.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * The file helpers the update module uses, on commons-io.
 */
public final class FileUtils {

    /**
     * Private, so only the static helpers are used.
     */
    private FileUtils() {
    }

    public static String readFileToString(File file, Charset charset) throws IOException {
        return org.apache.commons.io.FileUtils.readFileToString(file, charset);
    }

    public static void writeStringToFile(File file, String data, Charset charset) throws IOException {
        org.apache.commons.io.FileUtils.writeStringToFile(file, data, charset);
    }

    public static void deleteDirectory(File directory) throws IOException {
        org.apache.commons.io.FileUtils.deleteDirectory(directory);
    }
}
