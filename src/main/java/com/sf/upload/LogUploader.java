/*
 * Uploads a single file with one HTTP PUT to the server named in UploadConfiguration. upload
 * builds the URL from that server, the container and the file's name, sends the credentials as
 * headers and streams the file as the body. A 2xx answer gives true and any other status false. A
 * missing server, or a failure while connecting or sending, becomes an UploadException.
 */
package com.sf.upload;

import com.sf.upload.exception.UploadException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads one file to the object store named in the configuration: PUT
 * {sfossServerUrl}/{container}/{file name}, authorized by the access key and v2 token.
 */
public class LogUploader {
    private final UploadConfiguration configuration;

    public LogUploader(UploadConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * True when the store answered 2xx.
     */
    public boolean upload(String ak, String container, String v2token, File file) throws UploadException {
        String server = configuration.getSfossServerUrl();
        if (server == null || server.isEmpty()) {
            throw new UploadException("no upload server");
        }
        HttpURLConnection connection = null;
        try {
            // Trailing slashes on the server are removed so exactly one slash separates it from
            // the container; container and file name are appended as given, without encoding.
            URL url = new URL(server.replaceAll("/+$", "") + "/" + container + "/" + file.getName());
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/zip");
            connection.setRequestProperty("ak", ak);
            connection.setRequestProperty("X-Auth-Token", v2token);
            connection.setRequestProperty("userName", configuration.getUserName());
            connection.setRequestProperty("userKey", configuration.getUserKey());
            // The length is declared up front, so the body is streamed rather than held in memory;
            // the file must keep that size while it is sent.
            connection.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            throw new UploadException("upload " + file.getName() + " failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
