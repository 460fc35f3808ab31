/*
 * Checks under Robolectric that DownloadInfo and H5Info survive a round trip through an Android
 * Parcel, and that a DownloadInfo turns into a matching DownloadState. The helper written
 * serializes an object and rewinds the parcel, and each copy is then built with the class's Parcel
 * constructor. download supplies a typical downloading task with flags and extras, so most tests
 * vary only the task id. Each test compares the copy's fields with the original's.
 */
package com.miui.zeus.mimo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.miui.systemAdSolution.landingPageV2.listener.IDownloadListener;
import com.miui.systemAdSolution.landingPageV2.listener.IH5Listener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerParcelTest {

    private static Parcel written(android.os.Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        // Without this rewind the reading constructor would start at the end of the written data
        // and find nothing to read.
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Builds a downloading task that auto-starts and does not notify, with both flags true and
     * extras filled; the last argument comes back as the total of 100.
     */
    private static DownloadInfo download(String taskId) {
        return new DownloadInfo(new ListenerOptions(), new IDownloadListener.Stub() {}, false, taskId,
                DownloadInfo.STATUS_DOWNLOADING, true, false, new DownloadInfo.DownloadFlags(true, true),
                new DownloadInfo.DownloadExtras("title", "label", "https://example.invalid/a.apk", "a.pkg", 10, "x", 5, 100), 5, 100);
    }

    @Test
    public void downloadInfoTravelsThroughAParcel() {
        DownloadInfo info = download("task-1");
        DownloadInfo copy = new DownloadInfo(written(info));
        assertEquals("task-1", copy.getTaskId());
        assertEquals(DownloadInfo.STATUS_DOWNLOADING, copy.getState());
        assertTrue(copy.isAutoStart());
        assertFalse(copy.isNotify());
        assertEquals(info.getKey(), copy.getKey());
        // Identity, not equality: the test expects the very same listener object back, as happens
        // with a local binder inside one process.
        assertTrue(copy.getListener() == info.getListener());
        assertEquals(info.getFlags().toJson(), copy.getFlags().toJson());
        assertEquals(info.getExtras().toJson(), copy.getExtras().toJson());
        assertEquals(100, copy.getTotal());
        // The type is not a constructor argument; a download is expected to report 3 on its own.
        assertEquals(3, copy.getType());
    }

    @Test
    public void downloadInfoWithoutFlagsTravelsThroughAParcel() {
        DownloadInfo info = new DownloadInfo(new ListenerOptions(), new IDownloadListener.Stub() {}, false, "task-3",
                DownloadInfo.STATUS_DOWNLOADING, true, false, null, null, 5, 100);
        DownloadInfo copy = new DownloadInfo(written(info));
        assertEquals("task-3", copy.getTaskId());
        // With no flags, autoRetry is expected to fall back to false.
        assertFalse(copy.toState().autoRetry);
        // Writing the copy a second time must not throw, even with its flags and extras still
        // null.
        written(copy);
    }

    @Test
    public void emptyTaskIdGetsAGeneratedOne() {
        // An empty task id is expected to be replaced when read, so the copy never carries an
        // empty one.
        DownloadInfo copy = new DownloadInfo(written(download("")));
        assertFalse(copy.getTaskId().isEmpty());
    }

    @Test
    public void stateCarriesKeyProgressTotalAndFlags() {
        DownloadInfo info = download("task-2");
        // Progress set after construction must show in the state, while total stays at the
        // constructed 100.
        info.setProgress(42);
        DownloadState state = info.toState();
        assertEquals(info.getKey(), state.key);
        assertEquals(42, state.progress);
        assertEquals(100, state.total);
        assertFalse(state.notify);
        assertTrue(state.autoRetry);
    }

    @Test
    public void h5InfoTravelsThroughAParcel() {
        IH5Listener listener = new IH5Listener.Stub() {};
        H5Info info = new H5Info(new ListenerOptions(), listener, true, "https://example.invalid/page");
        H5Info copy = new H5Info(written(info));
        assertEquals("https://example.invalid/page", copy.getUrl());
        assertEquals(info.getKey(), copy.getKey());
        assertTrue(copy.getListener() == listener);
        assertTrue(copy.isTestEnv());
        // A second H5Info with another URL must get a different key.
        assertNotEquals(info.getKey(), new H5Info(new ListenerOptions(), listener, true, "u").getKey());
    }
}
