package com.sf.network.http.multipart;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A file form param of a POST task; the engine sends it as a multipart part named by the param
 * key, with getParamValue() as its file name.
 */
public class HttpTaskFilePart {

  private final File mFile;
  private final String mContentType;

  public HttpTaskFilePart(File file) {
    this(file, "application/octet-stream");
  }

  public HttpTaskFilePart(File file, String contentType) {
    mFile = file;
    mContentType = contentType;
  }

  /** False when the file is missing, so the engine skips the part. */
  public boolean isAble() {
    return mFile != null && mFile.isFile();
  }

  public String getParamValue() {
    return mFile.getName();
  }

  public RequestBody createRequestBody() {
    return RequestBody.create(MediaType.parse(mContentType), mFile);
  }
}
