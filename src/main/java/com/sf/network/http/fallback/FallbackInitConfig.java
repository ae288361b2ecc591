package com.sf.network.http.fallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Fallback setup of one business domain: the embedded default hosts, the path that returns the
 * host list and the path that returns the nearest host (both asked at the current base host).
 */
public class FallbackInitConfig {

  public final String hostsUrl;
  public final List<String> defaultHosts;
  public final String nearestAccessUrl;

  private FallbackInitConfig(Builder builder) {
    this.hostsUrl = builder.hostsUrl;
    this.defaultHosts = builder.defaultHosts;
    this.nearestAccessUrl = builder.nearestAccessUrl;
  }

  public String getHostsUrl() {
    return hostsUrl;
  }

  public List<String> getDefaultHosts() {
    return defaultHosts;
  }

  public static class Builder {
    private String hostsUrl;
    private List<String> defaultHosts = new ArrayList<>();
    private String nearestAccessUrl;

    public Builder buidHostsUrl(String hostsUrl) {
      this.hostsUrl = hostsUrl;
      return this;
    }

    public Builder buildDefaultHosts(List<String> defaultHosts) {
      if (defaultHosts != null) {
        this.defaultHosts = new ArrayList<>(defaultHosts);
      }
      return this;
    }

    public Builder buildNearestAccessUrl(String nearestAccessUrl) {
      this.nearestAccessUrl = nearestAccessUrl;
      return this;
    }

    public FallbackInitConfig build() {
      return new FallbackInitConfig(this);
    }
  }
}
