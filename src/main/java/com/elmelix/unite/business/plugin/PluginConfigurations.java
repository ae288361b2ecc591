/*
 * Lazily created singleton exposing whether plugins may run; the flag starts true and is never
 * changed in this class.
 */
package com.elmelix.unite.business.plugin;

/**
 * Describe: 插件配置切换
 */
public final class PluginConfigurations {
 private static volatile PluginConfigurations instance;

 private boolean isRunPlugin = true;//插件是否可用，默认可用

 private PluginConfigurations() {
  // Prevent from the reflection api.
  if (instance != null) {
   throw new IllegalStateException("Already initialized.");
  }
 }

 public static PluginConfigurations getInstance() {
  if (instance == null) {
   // The second null check under the lock stops two threads that both saw null from each creating
   // one.
   synchronized (PluginConfigurations.class) {
    if (instance == null) {
     instance = new PluginConfigurations();
    }
   }
  }
  return instance;
 }

 public boolean isRunPlugin() {
  return isRunPlugin;
 }

}
