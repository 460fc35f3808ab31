// Stand-in for the Xiaomi OneTrack SDK's base event record.
package com.xiaomi.onetrack.data;

import org.json.JSONObject;

public class BaseEventData {
    private String appId;
    private String eventName;
    private String packageName;
    private long timestamp;
    private JSONObject data;
    private int priority;
    private String sessionId = "";
    private String eventKey = "";
    private String userId = "";

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getEventKey() {
        return eventKey;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public static class Keys {
        public static final String EVENT_LIST = "eventList";
    }
}
