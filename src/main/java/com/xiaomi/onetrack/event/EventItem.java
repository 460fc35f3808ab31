/*
 * Plain mutable holder for one event tied to a single package name, with session, user, key,
 * timestamp, a type code and a retry count. isValid is the only logic: it needs a non-empty
 * pkgName, sessionId and userId, and it reports failure as false instead of throwing.
 */
package com.xiaomi.onetrack.event;

import android.text.TextUtils;

import com.xiaomi.onetrack.util.LogUtil;

import mimo_1011.text.codec.StringDecoder;

public class EventItem {
    /**
     * Type codes for setType; nothing in this class checks that a stored type is one of them.
     */
    public static final int TYPE_BATCH = 1;
    public static final int TYPE_DEFERRED = 2;
    public static final int TYPE_IMMEDIATE = 0;
    private static final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * eventKey, sessionId and userId start empty and pkgName starts null, so a fresh item fails
     * isValid until they are set.
     */
    private String eventKey = "";
    private String pkgName;
    /**
     * Starts at 0 and changes only through setRetryCount.
     */
    private int retryCount = 0;
    private String sessionId = "";
    private long timestamp;
    private int type;
    private String userId = "";

    public String getEventKey() {
        return this.eventKey;
    }

    public int getType() {
        return this.type;
    }

    public String getPkgName() {
        return this.pkgName;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public boolean isValid() {
        try {
            // TextUtils.isEmpty treats null and "" alike, so passing null to any of the three
            // setters makes the item invalid.
            return !TextUtils.isEmpty(this.pkgName) && !TextUtils.isEmpty(this.sessionId) && !TextUtils.isEmpty(this.userId);
        } catch (Exception e) {
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, "") + e.getMessage());
            return false;
        }
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
