/*
 * Read-only bundle of a URL, body, OkHttp headers and response listener, all nullable.
 */
package com.sf.appUpdater.entity

import com.sf.appUpdater.appupdate.OnResponseListener

import okhttp3.Headers

class CustomRequest(val url: String?, val body: String?, val headers: Headers?, val onResponseListener: OnResponseListener?)
