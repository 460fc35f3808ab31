/*
 * Builds one event from a JSON payload and splits a list field inside it into separate EventItem
 * objects. The constructor sets the app id, name, package, current time and a priority read from
 * ConfigManager (default 0), and stores the whole root object as data. It then calls parseEvents
 * on a nested object and afterwards removeEventList on the same object. Any exception in the
 * constructor is logged and leaves the batch partly filled, with events possibly still null.
 */
package com.xiaomi.onetrack.event;

import android.text.TextUtils;

import com.xiaomi.onetrack.config.ConfigManager;
import com.xiaomi.onetrack.data.BaseEventData;
import com.xiaomi.onetrack.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mimo_1011.text.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.text.format.ExceptionFormatter;

public class EventBatch extends BaseEventData {
    private static final String TAG = StringDecoder.decode(new byte[]{}, "");
    private List<EventItem> events = null;

    public EventBatch(String appId, String packageName, String eventName, String json) {
        try {
            setAppId(appId);
            setEventName(eventName);
            setPackageName(packageName);
            setTimestamp(System.currentTimeMillis());
            JSONObject root = new JSONObject(json);
            JSONObject content = root.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
            // content is a child of root, so removing the list from content later also removes it
            // from the stored data.
            setData(root);
            setPriority(ConfigManager.getInstance().getInt(appId, eventName, StringDecoder.decode(new byte[]{}, ""), 0));
            parseEvents(content);
            // This must come after parseEvents, which reads the list that this call deletes.
            removeEventList(content);
        } catch (Exception e) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, ""), ExceptionFormatter.formatException(new byte[]{}, "", new StringBuilder(), e));
        }
    }

    private void removeEventList(JSONObject object) {
        if (object == null) {
            return;
        }
        if (object.has(BaseEventData.Keys.EVENT_LIST)) {
            object.remove(BaseEventData.Keys.EVENT_LIST);
        }
    }

    public List<EventItem> getEvents() {
        return this.events;
    }

    /**
     * Each non-empty string in the array becomes one EventItem. The item copies the session, event
     * key, timestamp and user id from this batch and uses the string as its package name. For
     * example, ["a","","b"] yields two items. If the array is missing or empty, events stays as it
     * was.
     */
    public void parseEvents(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            JSONArray array = object.optJSONArray(BaseEventData.Keys.EVENT_LIST);
            if (array != null && array.length() > 0) {
                ArrayList<EventItem> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    String value = array.optString(i);
                    if (!TextUtils.isEmpty(value)) {
                        // Matching entries get a random UUID suffix
                        if (value.contains(StringDecoder.decode(new byte[]{}, "")) && !value.contains(StringDecoder.decode(new byte[]{}, ""))) {
                            // Both branches append a separator and a new random UUID, so two
                            // matching entries with the same text end up different.
                            if (value.contains(StringDecoder.decode(new byte[]{}, ""))) {
                                value = value + StringDecoder.decode(new byte[]{}, "") + UUID.randomUUID().toString();
                            } else {
                                value = value + StringDecoder.decode(new byte[]{}, "") + UUID.randomUUID().toString();
                            }
                        }
                        EventItem eventItem = new EventItem();
                        eventItem.setSessionId(getSessionId());
                        eventItem.setEventKey(getEventKey());
                        eventItem.setTimestamp(getTimestamp());
                        eventItem.setUserId(getUserId());
                        eventItem.setPkgName(value);
                        items.add(eventItem);
                    }
                }
                // This replaces any earlier list; a throw inside the loop leaves the previous
                // value in place.
                this.events = items;
            }
        } catch (Throwable t) {
            // Throwable is caught, so even errors during parsing are only logged at debug level.
            LogUtil.debug(TAG, ExceptionFormatter.formatThrowable(new byte[]{}, "", new StringBuilder(), t));
        }
    }
}
