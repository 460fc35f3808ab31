/*
 * Deletes stored rows older than a cutoff of midnight seven days ago, and runs as a Runnable
 * against the database helper held by an EventStore. It locks on that helper, so it does not
 * interleave with other code that synchronizes on the same object. It first runs a query with the
 * cutoff and deletes only when that query returns rows, then logs the count and the store's
 * description. Failures are logged as warnings, and the cursor is closed in the finally block.
 */
package com.xiaomi.onetrack.cleanup;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.onetrack.util.LogUtil;

import java.util.Calendar;

import mimo_1011.text.codec.StringDecoder;

public class ExpiredDataCleaner implements Runnable {
    public final EventStore store;

    public ExpiredDataCleaner(EventStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        // With no helper there is no database to clean, so the task returns quietly; synchronizing
        // on a null helper would throw.
        if (EventStore.getDbHelper(this.store) == null) {
            return;
        }
        synchronized (EventStore.getDbHelper(this.store)) {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                database = EventStore.getDbHelper(this.store).getWritableDatabase();
                // Cutoff: midnight seven days ago
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Calendar is lenient by default, so going below day 1 rolls back into the
                // previous year; for example, day 3 minus 7 lands in late December. Milliseconds
                // are not reset here, so the cutoff keeps the current millisecond.
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                String selection = StringDecoder.decode(new byte[]{}, "");
                // The cutoff is passed as epoch milliseconds through selectionArgs instead of
                // being built into the SQL text.
                String[] selectionArgs = {Long.toString(calendar.getTimeInMillis())};
                cursor = database.query(StringDecoder.decode(new byte[]{}, ""), new String[]{StringDecoder.decode(new byte[]{}, "")}, selection, selectionArgs, null, null, StringDecoder.decode(new byte[]{}, ""));
                // The query only checks that something matches; the delete reuses the same
                // selection and arguments.
                if (cursor.getCount() != 0) {
                    int deleted = database.delete(StringDecoder.decode(new byte[]{95, 91, 10, 8, 16, 90, 74}, ""), selection, selectionArgs);
                    LogUtil.debug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{29, 73, 25, 65, 82, 3, 84, 7, 70, 81, 6, 22, 88, 1, 64, 14, 90, 3, 76, 7, 18, 85, 6, 22, 90, 12, 93, 8, 66, 9, 74, 66, 81, 91, 23, 88, 67, 94}, "") + deleted);
                }
                // The store description is built only when debug logging is on.
                if (LogUtil.debugEnabled) {
                    LogUtil.debug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{5, 0, 22, 80, 64, 22, 92, 7, 94, 81, 22, 83, 68, 9, 0, 70, 93, 90, 93, 22, 87, 20, 3, 82, 68, 11, 13, 91, 91, 66, 87, 16, 18, 70, 7, 85, 11, 20, 6, 21, 64, 83, 85, 3, 91, 90, 17, 11}, "") + this.store.describe());
                }
            } catch (Exception e) {
                // Catching Exception keeps a database failure from escaping run on the calling
                // thread.
                LogUtil.warn(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
