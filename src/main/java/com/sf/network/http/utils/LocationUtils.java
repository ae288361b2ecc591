/*
 * From the enabled providers, picks the last known fix with the latest time; any exception, such
 * as a missing location permission, yields null.
 */
package com.sf.network.http.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public final class LocationUtils {

  private LocationUtils() {
  }

  /** The newest last known location of any provider, or null (also without permission). */
  public static Location getLocation(Context context) {
    try {
      LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      if (lm == null) {
        return null;
      }
      Location best = null;
      List<String> providers = lm.getProviders(true);
      for (String provider : providers) {
        Location l = lm.getLastKnownLocation(provider);
        // Compares getTime values, so with fixes at 1000 and 2000 the second one wins; when times
        // are equal, the first provider's fix is kept.
        if (l != null && (best == null || l.getTime() > best.getTime())) {
          best = l;
        }
      }
      return best;
    } catch (Exception e) {
      return null;
    }
  }
}
