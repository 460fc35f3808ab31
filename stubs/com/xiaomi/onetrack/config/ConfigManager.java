// Stand-in for the Xiaomi OneTrack SDK's remote config: no configuration is served.
package com.xiaomi.onetrack.config;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public int getInt(String appId, String eventName, String key, int defaultValue) {
        return defaultValue;
    }
}
