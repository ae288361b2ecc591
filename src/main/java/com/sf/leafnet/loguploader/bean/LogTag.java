package com.sf.leafnet.loguploader.bean;

/**
 * Tag attached to an http log (see HttpLog).
 */
public class LogTag {
}
