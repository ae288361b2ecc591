/*
 * Sorts a list of URLs into reachable and unreachable ones by opening a connection to each in
 * parallel. blockCheck shuffles the hosts, starts one DnsAvailabelCallable per host on a pool
 * sized to the list, and waits at most ten seconds for all of them together. Each future is
 * matched back to its callable by position. A callable returns its URL when connect() succeeds and
 * null otherwise. Callers call setCheckHosts, then blockCheck, then read getAvailable and
 * getUnavailable, which stay null until the first run.
 */
package com.sf.network.http.fallback;

import android.util.Log;

import com.sf.network.http.engine.AbstractHttpTaskEngine;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class DnsAvailableCheck {

	private static final String TAG = "DnsAvailableCheck";

	protected final static boolean DEBUG = AbstractHttpTaskEngine.IS_DEBUG;

	private static final int TIME_OUT = 10 * 1000;

	/**
	 * Stored by reference, so blockCheck's shuffle reorders the caller's own list.
	 */
	private List<String> checkHosts;

	private ArrayList<String> totalAvailableList;

	private ArrayList<String> totalUnavailableList;

	public List<String> getAvailable(){
		return totalAvailableList;
	}

	public List<String> getUnavailable(){
		return totalUnavailableList;
	}

	public void setCheckHosts(List<String> checkHosts){
		this.checkHosts = checkHosts;
	}

	/**
	 * 校验所有的地址
	 */
	public void blockCheck(){
		// With no hosts set, both result lists keep whatever the previous run left, or null before
		// any run.
		if(checkHosts == null){
			return;
		}
		ExecutorService threadPool = null;
		try {
			Collections.shuffle(checkHosts);
			// An empty list gives a pool size of zero, which newFixedThreadPool rejects; the
			// Throwable handler then leaves both result lists empty.
			threadPool = Executors.newFixedThreadPool(checkHosts.size());
			List<DnsAvailabelCallable> callables = new ArrayList<DnsAvailabelCallable>();
			for(int index=0; index<checkHosts.size(); index++){
				callables.add(new DnsAvailabelCallable(checkHosts.get(index)));
			}
			// invokeAll returns futures in the same order as the callables; tasks still running
			// after ten seconds are cancelled, so their get() throws and the host counts as
			// unavailable.
			List<Future<String>> results = threadPool.invokeAll(callables, TIME_OUT, TimeUnit.MILLISECONDS);

			totalAvailableList = new ArrayList<String>();
			totalUnavailableList = new ArrayList<String>();
			Iterator<DnsAvailabelCallable> iterator = callables.iterator();
			for(Future<String> future : results){
				// The iterator advances in step with the futures, pairing each result with the URL
				// that produced it.
				String url = iterator.next().getHostName();
				try {
					String result = future.get();
					// A null result covers both a null host entry and a failed connection; in
					// either case the original URL goes to the unavailable list.
					if(result!=null){
						totalAvailableList.add(result);
					}else{
						totalUnavailableList.add(url);
					}
				} catch (Exception ignoring){
					totalUnavailableList.add(url);
				}
			}
		}catch (Throwable th) {
			th.printStackTrace();
			totalAvailableList = new ArrayList<String>();
			// On any unexpected failure every host is reported unavailable and none available.
			totalUnavailableList = new ArrayList<String>(checkHosts);
		} finally {
			if(threadPool!=null){
				threadPool.shutdown();
			}
		}

	}

	/** 直接忽略证书验证 全信任 */
	private static final class TrustAnyTrustManager implements X509TrustManager {

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}

		@Override
		public void checkServerTrusted(X509Certificate[] cert, String authType) throws CertificateException {
		}

		@Override
		public void checkClientTrusted(X509Certificate[] cert, String authType) throws CertificateException {
		}
	}

	/** 使用系统默认的主机名校验 */
	private static final class TrustAnyHostnameVerifier implements HostnameVerifier {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			// Despite the class name, this delegates to the platform's default hostname verifier.
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	}

	private static final class DnsAvailabelCallable implements Callable<String>{

		private final String hostName;

		public DnsAvailabelCallable(String hostName){
			this.hostName = hostName;
		}

		public String getHostName() {
			return hostName;
		}

		public String call(){
			// Returning null marks the entry unavailable without any attempt.
			if(hostName==null){
				return null;
			}
			try {
				// Entries must be full URLs with a scheme; a bare host name throws
				// MalformedURLException and falls into the catch, giving null.
				URL u = new URL(hostName);
				SSLContext ssl = null;
				if ("https".equalsIgnoreCase(u.getProtocol())) {
					ssl = SSLContext.getInstance("SSL");
					// Null key and trust managers make the context use the platform defaults.
					ssl.init(null, null, new SecureRandom());
				}
				// getPort is -1 when the URL has no explicit port.
				if(DEBUG) Log.d(TAG,"ip:"+u.getHost()+" port:"+u.getPort());
				URLConnection urlConnection = u.openConnection();
				if (ssl != null) {
					((HttpsURLConnection) urlConnection).setSSLSocketFactory(ssl.getSocketFactory());
					((HttpsURLConnection) urlConnection).setHostnameVerifier(new TrustAnyHostnameVerifier());
				}
				urlConnection.setDoOutput(true);
				urlConnection.setReadTimeout(TIME_OUT);
				urlConnection.setConnectTimeout(TIME_OUT);
				// Reachability only requires connect() to return without an exception within the
				// timeouts; no request body is written and no response status is read.
				urlConnection.connect();
				if (urlConnection instanceof HttpURLConnection) {
					((HttpURLConnection) urlConnection).disconnect();
				}
			} catch (Exception e){
				// Any failure, including timeout or a failed TLS handshake, reports the host as
				// unreachable.
				return null;
			}
			return hostName;
		}
	}
}
