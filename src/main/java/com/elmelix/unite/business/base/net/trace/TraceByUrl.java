/*
 * Holds one process-wide flag for low-sample request tracing, true by default; volatile makes a
 * write from one thread visible to others.
 */
package com.elmelix.unite.business.base.net.trace;

public class TraceByUrl {
 private static volatile boolean isRequestTraceUseLowSample = true;

 public static void setRequestTraceUseLowSample(boolean isRequestTraceUseLowSample) {
  TraceByUrl.isRequestTraceUseLowSample = isRequestTraceUseLowSample;
 }

 public static boolean isRequestTraceUseLowSample() {
  return isRequestTraceUseLowSample;
 }
}
