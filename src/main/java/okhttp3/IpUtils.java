package okhttp3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Connection notes (addresses, host names) gathered per request key by the okhttp event listener,
 * read back when a request fails.
 */
public final class IpUtils {

    private static final Map<String, List<String>> sIpInfos = new ConcurrentHashMap<>();

    private IpUtils() {
    }

    public static void addIpInfo(String key, String info) {
        if (key == null) {
            return;
        }
        List<String> infos;
        synchronized (sIpInfos) {
            infos = sIpInfos.get(key);
            if (infos == null) {
                infos = new ArrayList<>();
                sIpInfos.put(key, infos);
            }
        }
        synchronized (infos) {
            infos.add(info);
        }
    }

    /** The notes of the key joined by "; ", or "" when there are none. */
    public static String getIpInfos(String key) {
        List<String> infos = key == null ? null : sIpInfos.get(key);
        if (infos == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        synchronized (infos) {
            for (String info : infos) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(info);
            }
        }
        return sb.toString();
    }

    public static void removeIpInfo(String key) {
        if (key != null) {
            sIpInfos.remove(key);
        }
    }
}
