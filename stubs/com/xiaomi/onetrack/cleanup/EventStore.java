// Stand-in for the Xiaomi OneTrack SDK's event database holder.
package com.xiaomi.onetrack.cleanup;

import android.database.sqlite.SQLiteOpenHelper;

public class EventStore {
    private final SQLiteOpenHelper helper;

    public EventStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static SQLiteOpenHelper getDbHelper(EventStore store) {
        return store.helper;
    }

    public String describe() {
        if (helper == null || helper.getDatabaseName() == null) {
            return "";
        }
        return helper.getDatabaseName();
    }
}
