/*
 * Tests for the event tracking code. They check how a batch JSON string is split into per-package
 * items and when an item counts as valid. They also check that the task dispatcher runs its work
 * on a single looper other than the main one, and that the expired-data cleaner reports problems
 * through the log. The log and the main looper are Robolectric's, so ShadowLog is read and the
 * shadow main looper is advanced directly.
 */
package com.xiaomi.onetrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.onetrack.cleanup.EventStore;
import com.xiaomi.onetrack.cleanup.ExpiredDataCleaner;
import com.xiaomi.onetrack.data.BaseEventData;
import com.xiaomi.onetrack.event.EventBatch;
import com.xiaomi.onetrack.event.EventItem;
import com.xiaomi.onetrack.thread.TaskDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class OneTrackTest {

    @Test
    public void batchHoldsOneItemPerNonEmptyEntry() throws Exception {
        // The event list mixes two package names with an empty entry that the batch must skip, so
        // three entries give two items in input order.
        JSONObject content = new JSONObject().put(BaseEventData.Keys.EVENT_LIST, new JSONArray().put("a.pkg").put("").put("b.pkg"));
        // The batch reads its content under a key that stays hidden: the empty string here.
        EventBatch batch = new EventBatch("app", "pkg", "event", new JSONObject().put("", content).toString());
        List<EventItem> items = batch.getEvents();
        assertEquals(2, items.size());
        assertEquals("a.pkg", items.get(0).getPkgName());
        assertEquals("b.pkg", items.get(1).getPkgName());
        // Each item takes its session id, event key, timestamp and user id from its batch.
        for (EventItem item : items) {
            assertEquals(batch.getSessionId(), item.getSessionId());
            assertEquals(batch.getEventKey(), item.getEventKey());
            assertEquals(batch.getTimestamp(), item.getTimestamp());
            assertEquals(batch.getUserId(), item.getUserId());
        }
        // A zero here would mean the batch never set its timestamp.
        assertNotEquals(0, batch.getTimestamp());
    }

    @Test
    public void invalidBatchHasNoItemsAndLogs() {
        // Malformed JSON yields null rather than an empty list, and leaves an error entry in the
        // log.
        EventBatch batch = new EventBatch("app", "pkg", "event", "{not json");
        assertNull(batch.getEvents());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void itemIsValidOnlyWithPackageSessionAndUser() {
        // Package, session and user must all be present; each one is cleared in turn while the
        // others stay set, using empty strings for user and session and null for the package.
        EventItem item = new EventItem();
        item.setPkgName("a.pkg");
        item.setSessionId("s");
        item.setUserId("u");
        assertTrue(item.isValid());
        item.setUserId("");
        assertFalse(item.isValid());
        item.setUserId("u");
        item.setSessionId("");
        assertFalse(item.isValid());
        item.setSessionId("s");
        item.setPkgName(null);
        assertFalse(item.isValid());
    }

    @Test
    public void dispatcherRunsTasksOnItsOwnThread() throws Exception {
        // The latches let the test thread wait for the dispatcher's thread, and the Loopers seen
        // inside the tasks go into AtomicReference so the values set on that thread are visible
        // here.
        CountDownLatch posted = new CountDownLatch(1);
        CountDownLatch delayed = new CountDownLatch(1);
        AtomicReference<Looper> first = new AtomicReference<>();
        AtomicReference<Looper> second = new AtomicReference<>();
        TaskDispatcher.post(() -> { first.set(Looper.myLooper()); posted.countDown(); });
        TaskDispatcher.postDelayed(() -> { second.set(Looper.myLooper()); delayed.countDown(); }, 50);
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        // Until the app clock moves, the 50 ms task must stay pending even after 100 ms of real
        // waiting.
        assertFalse(delayed.await(100, TimeUnit.MILLISECONDS));
        // The delay runs on the app's clock, which the host moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertTrue(delayed.await(5, TimeUnit.SECONDS));
        // Both tasks must run on the same looper, and that looper must not be the main one.
        assertTrue(first.get() == second.get());
        assertFalse(first.get() == Looper.getMainLooper());
    }

    @Test
    public void cleanerNeverThrows() {
        // Clearing the log first means any entry seen afterwards comes from the cleaner; with a
        // store holding a null helper, the cleaner must finish without logging.
        ShadowLog.clear();
        new ExpiredDataCleaner(new EventStore(null)).run();
        assertTrue(ShadowLog.getLogs().isEmpty());

        // A real helper for a database whose create and upgrade do nothing, so it has no tables;
        // running the cleaner against it must leave a warning in the log instead of throwing.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        new ExpiredDataCleaner(new EventStore(helper)).run();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.WARN));
    }
}
