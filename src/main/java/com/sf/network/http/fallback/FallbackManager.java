/*
 * Keeps the set of base hosts an HTTP layer can switch between and the one currently in use,
 * either as a process singleton or one manager per configured key. init runs on a three-thread
 * executor, builds the collaborators, then triggers update. update and switchDomain ask
 * NearestAccessHost for a host by device location, then resetHosts fetches a host list from the
 * server, and initAvailableHosts merges it with the defaults and the nearest host, probes them
 * with DnsAvailableCheck, persists the outcome through FallbackDaoImpl and picks curBaseUri.
 * Offline, stored lists replace probing. Until init's background task sets isInit, update,
 * switchDomain and reset do nothing and getBaseUri returns null.
 */
package com.sf.network.http.fallback;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.sf.network.http.HttpRequestListener;
import com.sf.network.http.HttpRequestTask;
import com.sf.network.http.HttpTaskManager;
import com.sf.network.http.engine.AbstractHttpTaskEngine;
import com.sf.network.http.engine.HttpNet;
import com.sf.network.http.utils.LocationUtils;
import com.sf.network.http.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class FallbackManager implements IFallBackManager{
	private static final String TAG = "FallbackManager";

	/**
	 * Size of each manager's pool, which runs init, domain switching and response parsing.
	 */
	private static final int THREAD_COUNT = 3;

	/**
	 * Filled only by initByMapConfig; the instance from getInstance() is never placed in it.
	 */
	private static Map<String, FallbackManager> sFallbackManagerMap;
	/**
	 * Volatile so the double-checked locking in getInstance() publishes a fully constructed
	 * manager.
	 */
	private static volatile FallbackManager sFallbackManager;
	private static final boolean IS_DEBUG = AbstractHttpTaskEngine.IS_DEBUG;

	public final static String HTTP_HOSTS = "http_hosts";
	public final static String LOCAL_UNAVAILABLE_HOSTS = "local_unavailable_hosts";
	public final static String LOCAL_AVAILABLE_HOSTS = "local_available_hosts";
	public final static String LOCAL_NEARESTACCESS_HOSTS = "local_nearestAccess_hosts";

	private Context context;

	private NearestAccessHost nearAccess;

	private FallbackDaoImpl fallbackDao;

	/**
	 * Path appended to the current base URI to fetch the server's host list; when null, resetHosts
	 * sends nothing.
	 */
	private String getHostUrl;

	private DnsAvailableCheck dnsAvailableCheck;

	/**
	 * Pool drawn from when no probed-available hosts exist; starts as the configured default
	 * hosts.
	 */
	private RandomHost randomUnAvailableHost;

	private RandomHost randomAvailableHosts;

	private String nearestAccessHost;

	/**
	 * Guarded by the FallbackManager.class lock, which is shared by every manager instance.
	 */
	private String curBaseUri;

	private List<String> defaultHosts = null;

	private ExecutorService mThreadExecutor = null;

	/**
	 * Empty for the singleton; appended to every storage key so keyed managers persist separately.
	 */
	private String managerKey = "";

	/**
	 * Snapshot of the candidate list as text, read by containsDns; recordDns writes it only for
	 * the manager with an empty key.
	 */
	private volatile String hostLocal;
	private long lastCreateTime;
	/**
	 * Starts at -1 so the first non-null list always differs in size and can be recorded.
	 */
	private int oldSize = -1;


	private FallbackManager() {
		mThreadExecutor = Executors.newFixedThreadPool(THREAD_COUNT);
	}

	/**
	 * Only creates the instance; init must still be called before it does anything.
	 */
	public static FallbackManager getInstance() {
		if (sFallbackManager == null) {

			synchronized (FallbackManager.class) {
				if (sFallbackManager == null) {
					sFallbackManager = new FallbackManager();
				}
			}
		}
		return sFallbackManager;
	}

	public static FallbackManager getInstance(String key) {
		if (sFallbackManagerMap != null) {
			// Returns null for a key not given to initByMapConfig.
			return sFallbackManagerMap.get(key);
		}

		return null;
	}

	public static void initByMapConfig(Context context, Map<String, FallbackInitConfig> configMap) {
		if (sFallbackManagerMap == null) {
			sFallbackManagerMap = new HashMap<String, FallbackManager>();
		}

		// A key that is already present gets a new manager that replaces the old one in the map.
		for (Map.Entry<String, FallbackInitConfig> entry : configMap.entrySet()) {
			FallbackManager fallbackManager = new FallbackManager();
			fallbackManager.injectManagerKey(entry.getKey());
			fallbackManager.init(context, entry.getValue());
			sFallbackManagerMap.put(entry.getKey(), fallbackManager);
		}
	}

	private void injectManagerKey(String key) {
		managerKey = key;
	}

	@Override
	public void init(Context mContext, final FallbackInitConfig initConfig) {
		if(mContext==null){
			// Only this check is synchronous; the rest runs on the executor, so the manager is
			// usable some time after init returns.
			throw new RuntimeException("context is null");
		}
		context = mContext.getApplicationContext();
		mThreadExecutor.submit(new Runnable() {
			public void run() {
				nearAccess = new NearestAccessHost(context, initConfig.nearestAccessUrl, FallbackManager.this);
				fallbackDao = new FallbackDaoImpl();// 使用默认实现
				dnsAvailableCheck = new DnsAvailableCheck();
				fallbackDao.init(context);
				//默认的host配置文件
				randomUnAvailableHost = new RandomHost(initConfig.getDefaultHosts());
				//从getHostUrl去取 配置文件
				getHostUrl = initConfig.getHostsUrl();
				defaultHosts = initConfig.defaultHosts;
				// 监听网络切换开始
				NetWorkReceiver.registerReceiver(context);

				// Set only after every collaborator exists, so the isInit guards elsewhere never
				// see them null.
				isInit = true;
				// 初始化可用的地址列表
				update();
			}
		});
	}

	private boolean isEmpty(List<String> list) {
		return (list == null || list.size() == 0);
	}

	private List<String> toHostsList(String json) {
		try {
			List<String> domains = null;
			// parse json
			if (IS_DEBUG) Log.d(TAG, "domain=" + json);
			if(json==null || json.trim().equals("")){
				return domains;
			}
			JSONObject jsonObject = new JSONObject(json);
			boolean success = jsonObject.optBoolean("success");
			if (success) {
				String hostName = jsonObject.getString("obj");
				String[] hosts = hostName.split(",");
				if (hosts != null && hosts.length != 0) {
					domains = new ArrayList<String>();
					for (String host : hosts) {
						domains.add(host);
					}
				}
			}

			return domains;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private volatile boolean isInit;

	/**
	 * 下级主机 仅供内部调用
	 */
	private String getNextHost() {

		String host = null;
		// Prefers the probed-available pool and falls back to the unavailable pool; returns null
		// when both are missing or empty.
		if (randomAvailableHosts != null && !randomAvailableHosts.isEmpty()) {
			host = randomAvailableHosts.nextHost();
			if (IS_DEBUG) Log.d(TAG, "use http domain host list! domain=" + host);
		} else if (randomUnAvailableHost != null && !randomUnAvailableHost.isEmpty()) {
			host = randomUnAvailableHost.nextHost();
			if (IS_DEBUG) Log.d(TAG, "use default domain host list! domain=" + host);
		}
		return host;
	}

	/**
	 * Goes through a HashSet, so the list's order is not kept.
	 */
	public static void removeDuplicate(List list) {
		HashSet h = new HashSet(list);
		list.clear();
		list.addAll(h);
	}

	/**
	 * 更新可用地址列表
	 */
	public synchronized void update() {
		if(!isInit){
			return;
		}
		// Synchronized, yet only queues work on the executor and returns at once.
		switchDomain();

	}

	@Override
	public void switchDomain() {
		if(!isInit){
			return;
		}
		mThreadExecutor.submit(new Runnable() {
			public void run() {

				// Online, a server round trip decides the nearest host first; offline goes
				// straight to stored lists.
				if (NetWorkUtil.isNetworkConnected(context)) {
					//经纬度初始值
					double lng = 0;
					double lat = 0;
					Location location = LocationUtils.getLocation(context);
					//如果定位信息成功回去  则使用真实的经纬度
					if (location != null) {
						lng = location.getLongitude();
						lat = location.getLatitude();
					}

					nearAccess.getNearAccessHost(lng, lat, new NearestAccessListener() {
						@Override
						public void onSuccess(String nearAccessHost) {
							nearestAccessHost = nearAccessHost;
							if (IS_DEBUG) Log.d(TAG,"nearestAccessHost ="+ nearestAccessHost);
							resetHosts();
						}

						@Override
						public void onFail(String errorMsg, int errorCode) {
							if (IS_DEBUG) Log.d(TAG,"nearestAccessHost errorMsg="+ errorMsg+" errorCode="+errorCode);
							// A failure keeps the nearest host from the previous round, which may
							// still be added to the candidates.
							resetHosts();
						}
					});
				} else {
					initAvailableHosts(null);
				}
			}
		});
	}

	private void resetHosts() {
		if (IS_DEBUG) Log.d(TAG,"get from http:" + getHostUrl);
		HttpRequestListener listener = new HttpRequestListener() {

			@Override
			public boolean onSuccess(int id, final String result) {
				// Parsing, probing and saving are moved onto the manager's executor rather than
				// run in the HTTP callback.
				mThreadExecutor.submit(new Runnable() {
					public void run() {
						List<String> hostsList = null;
						if (result != null && !result.trim().equals("")) {
							hostsList = toHostsList(result);
						}
						initAvailableHosts(hostsList);
					}
				});
				return true;
			}

			@Override
			public void onFailed(int id, int errorCode, String msg) {
				mThreadExecutor.submit(new Runnable() {
					public void run() {
						// 本次请求失败,用已取到的或默认的方案
						initAvailableHosts(null);
					}
				});

			}
		};

		// With no host-list path configured, no request is sent and the host pools are not rebuilt
		// this round.
		if (getHostUrl != null) {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Accept", "application/json");
			headers.put("content-type", "application/json");
			// The POST carries an empty body; only the headers and URL matter.
			String content = "";
			byte[] requestBytes = content.getBytes();
			HttpRequestTask task = new HttpRequestTask.Builder()
					.builderContext(context)
					.builderListener(listener)
					.builderHeaders(headers)
					.builderMethod(HttpNet.HttpMethod.METHOD_POST)
					.builderUrl(getBaseUri()+ getHostUrl)
					.buildIgnoreFallback(true)
					.builderContent(requestBytes)
					.build();
			HttpTaskManager.getInstance().startHttpTask(task);
		}
	}

	private void initAvailableHosts(List<String> hostsList) {
		try {
			// A fresh server list is saved for later; a null or empty one is replaced by the list
			// saved last time.
			if (!isEmpty(hostsList)) {
				fallbackDao.save(HTTP_HOSTS + managerKey, hostsList);
				if (IS_DEBUG) Log.d(TAG,"save to dao");
			} else {
				hostsList = fallbackDao.getHosts(HTTP_HOSTS + managerKey);
				if (IS_DEBUG) Log.d(TAG,"get from dao");
			}
			List<String> hostsAvailable = null;
			// Offline, the configured defaults stand as the unavailable list unless stored results
			// replace them.
			List<String> hostsUnavailable = defaultHosts;
			String nearestAccess = null;
			if (NetWorkUtil.isNetworkConnected(context)) {
				// 筛选可用的HOST列表
				if (IS_DEBUG) Log.d(TAG,"dnsAvailableCheck.blockCheck(); before");
				if (hostsList == null) {
					hostsList = new ArrayList<String>();
				}

				if (!isEmpty(defaultHosts)) {
					hostsList.addAll(defaultHosts);
				}

				if (nearestAccessHost != null) {
					hostsList.add(nearestAccessHost);
				}
				// 去除重复的元素
				removeDuplicate(hostsList);

				// blockCheck shuffles this merged list in place and can block this executor thread
				// for up to ten seconds.
				dnsAvailableCheck.setCheckHosts(hostsList);
				dnsAvailableCheck.blockCheck();
				if (IS_DEBUG) Log.d(TAG,"dnsAvailableCheck.blockCheck(); after");
				hostsAvailable = dnsAvailableCheck.getAvailable();
				hostsUnavailable = dnsAvailableCheck.getUnavailable();
				// The nearest host is honoured only if it also passed the reachability probe.
				if (nearestAccessHost != null && !isEmpty(hostsAvailable)) {
					for (String host : hostsAvailable) {
						if (nearestAccessHost.equals(host)) {
							nearestAccess = nearestAccessHost;
							break;
						}
					}
				}
				fallbackDao.save(LOCAL_AVAILABLE_HOSTS + managerKey, hostsAvailable);
				fallbackDao.save(LOCAL_UNAVAILABLE_HOSTS + managerKey, hostsUnavailable);
				// Saves null when the nearest host was missing or unreachable; the offline branch
				// turns blank values back into null.
				fallbackDao.save(LOCAL_NEARESTACCESS_HOSTS + managerKey, nearestAccess);
			} else {
				hostsAvailable = fallbackDao.getHosts(LOCAL_AVAILABLE_HOSTS + managerKey);
				List<String> localUnavailableHosts = fallbackDao
						.getHosts(LOCAL_UNAVAILABLE_HOSTS + managerKey);
				nearestAccess = fallbackDao.getHost(LOCAL_NEARESTACCESS_HOSTS + managerKey);
				if (isEmpty(hostsAvailable)) {
					// With no stored probe results, every candidate is treated as available.
					hostsAvailable = hostsList;
				}
				if (!isEmpty(localUnavailableHosts)) {
					hostsUnavailable = localUnavailableHosts;
				}
				if (nearestAccess == null || nearestAccess.trim().equals("")) {
					nearestAccess = null;
				}
			}

			// The same class-wide lock as getBaseUri, so a caller never sees the pools and
			// curBaseUri half updated.
			synchronized (FallbackManager.class) {
			if (!isEmpty(hostsUnavailable)) {
				// An empty result keeps the previous pool, initially the default hosts.
				randomUnAvailableHost = new RandomHost(hostsUnavailable);
			}

			if (isEmpty(hostsAvailable)) {
				// Both fields then point to one RandomHost, which reset() checks before resetting.
				randomAvailableHosts = randomUnAvailableHost;
				if (IS_DEBUG) Log.d(TAG,"use default");
			} else {
				randomAvailableHosts = new RandomHost(hostsAvailable);
			}

				if (IS_DEBUG) {
					try {

						
						if (IS_DEBUG) Log.d(TAG,"nearestAccess:" + nearestAccess);
						if (IS_DEBUG) Log.d(TAG,"hostsAvailable:" + hostsAvailable);
						if (IS_DEBUG) Log.d(TAG,"hostsUnavailable:"
								+ hostsUnavailable);
					}catch (Exception e){
						e.printStackTrace();
					}
				}
                recordDns(hostsList);
				// A reachable nearest host wins; otherwise the next pooled host is taken unless it
				// repeats the current one. Example: curBaseUri is "A" and nextHost gives "A", so
				// the pools are reset and the next host after the reset becomes current.
				if (nearestAccess != null && !nearestAccess.trim().equals("")) {
					curBaseUri = nearestAccess;
				} else {
					String url = getNextHost();// first
					if (url!=null && !url.equals(curBaseUri)) {
						curBaseUri = url;
					} else {
						reset();
						curBaseUri = getNextHost();
					}
				}
				if (IS_DEBUG) Log.d(TAG,"switchDomain:" + curBaseUri);
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

      private void recordDns(List<String> hostsList){
          // Records only for the empty-key manager, only when the list size changed, and at most
          // once per 100 seconds. Example: a list of 3 recorded at time 0, then a list of 4 at 50
          // s is skipped, and a list of 4 at 120 s is recorded.
          if("".equals(managerKey) && hostsList != null && hostsList.size() != oldSize){
              long now = System.currentTimeMillis();
              if(now - lastCreateTime > 100 * 1000){
                  lastCreateTime = now;
                  oldSize = hostsList.size();
                  hostLocal = hostsList.toString();
                  if(IS_DEBUG){
                      Log.d(TAG,"hostLocal: hostsTmp="+hostLocal);
                  }
              }

          }
    }

	/**
	 * 基类host
	 */
	public String getBaseUri() {
		if(!isInit){
			return null;
		}
		synchronized (FallbackManager.class) {
		// Picks a host lazily the first time or after curBaseUri was cleared.
		if (curBaseUri == null || curBaseUri.trim().equals("")) {
			curBaseUri = getNextHost();
		}
		if(curBaseUri==null || curBaseUri.trim().equals("")){
			// Last resort is the first configured default host; the result can still be null if
			// there are none.
			if(defaultHosts != null&& defaultHosts.size()>0) {
				this.curBaseUri = defaultHosts.get(0);
			}
		}
		if (IS_DEBUG) Log.d(TAG,"curBaseUri:" + curBaseUri);

		return curBaseUri;
		}
	}

	// init 有可能失败
	public synchronized void reset() {
		if(!isInit){
			return;
		}
		if (IS_DEBUG) Log.d(TAG,"reset");
		if(randomAvailableHosts==null || randomUnAvailableHost==null){
			return;
		}
		// When both fields share one RandomHost it is reset once rather than twice.
		if (randomAvailableHosts != randomUnAvailableHost) {
			randomAvailableHosts.reset();
			randomUnAvailableHost.reset();
		} else {
			randomUnAvailableHost.reset();
		}
	}

    public boolean containsDns(String dns){
		if(hostLocal == null){
			return false;
		}
    	return hostLocal.indexOf(dns) != -1;
    }

}
