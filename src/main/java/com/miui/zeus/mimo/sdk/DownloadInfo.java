/*
 * Carries one download task across processes as a Parcelable listener payload: a task id, a
 * numeric state, auto-start and notify switches, retry and network flags, and descriptive extras.
 * The flags and extras are stored in the parcel as JSON strings made by their toJson methods and
 * read back through fromJson. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them after the inherited fields. Progress and total live inside the extras
 * object, and toState copies them with the flags into a DownloadState snapshot.
 */
package com.miui.zeus.mimo.sdk;

import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.miui.systemAdSolution.landingPageV2.listener.IDownloadListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfo extends ListenerParcel<IDownloadListener> {
    private static final String TAG = mimo_1011.s.s.s.d(new byte[]{}, "");
    public static final int MODE_ANY_NETWORK = 2;
    public static final int MODE_WIFI_ONLY = 1;
    public static final int PRIORITY_HIGH = 3;
    public static final int PRIORITY_NORMAL = 0;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_FAILED = -1;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_NONE = 0;
    private DownloadExtras extras;
    private DownloadFlags flags;
    private boolean autoStart;
    private boolean notify;
    /**
     * Plain int with no range check; the STATUS_ constants define -1, 1 and 3, but any value is
     * stored and parceled as given.
     */
    private int state;
    private String taskId;

    /**
     * Two booleans kept as a JSON object; because fromJson uses optBoolean, a missing key reads
     * back as false.
     */
    public static class DownloadFlags {

        private static final String KEY_AUTO_RETRY = mimo_1011.s.s.s.d(new byte[]{}, "");
        private static final String KEY_WIFI_ONLY = mimo_1011.s.s.s.d(new byte[]{}, "");
        private boolean autoRetry;
        private boolean wifiOnly;

        public DownloadFlags(boolean wifiOnly, boolean autoRetry) {
            this.wifiOnly = wifiOnly;
            this.autoRetry = autoRetry;
        }

        public boolean isAutoRetry() {
            return autoRetry;
        }

        /**
         * Returns null instead of throwing when the text is not a JSON object, so the caller must
         * substitute a default, as DownloadInfo does.
         */
        public static DownloadFlags fromJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                return new DownloadFlags(jsonObject.optBoolean(KEY_WIFI_ONLY),
                        jsonObject.optBoolean(KEY_AUTO_RETRY));
            } catch (Exception e) {
                Log.e(mimo_1011.s.s.s.d(new byte[]{}, ""), mimo_1011.s.s.s.d(new byte[]{}, ""), e);
                return null;
            }
        }

        /**
         * A put error is printed and swallowed, so the method always returns a JSON string of
         * whatever keys were added.
         */
        public String toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(KEY_WIFI_ONLY, (this.wifiOnly));
                jsonObject.put(KEY_AUTO_RETRY, (this.autoRetry));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }
    }

    /**
     * Descriptive download data plus the progress and total counters, which are public so
     * DownloadInfo can overwrite them directly.
     */
    public static class DownloadExtras {

        private static final String KEY_EXTRA = mimo_1011.s.s.s.d(new byte[]{}, "");
        private static final String KEY_LABEL = mimo_1011.s.s.s.d(new byte[]{}, "");
        private static final String KEY_PACKAGE = mimo_1011.s.s.s.d(new byte[]{}, "");
        private static final String KEY_PROGRESS = mimo_1011.s.s.s.d(new byte[]{}, "");
        private static final String KEY_SIZE = mimo_1011.s.s.s.d(new byte[]{}, "");
        private static final String KEY_TITLE = mimo_1011.s.s.s.d(new byte[]{}, "");
        private static final String KEY_TOTAL = mimo_1011.s.s.s.d(new byte[]{}, "");
        private static final String KEY_URL = mimo_1011.s.s.s.d(new byte[]{}, "");
        private String extra;
        private String label;
        private String packageName;
        public int progress = 0;
        private long size;
        private String title;
        public int total = 0;
        private String url;

        /**
         * Strings stay null and the counters stay 0; DownloadInfo uses this as the fallback when
         * no extras are supplied or parsing fails.
         */
        public DownloadExtras() {
        }

        /**
         * Absent keys fall back to the optX defaults: "" for strings and 0 for size, progress and
         * total. A null title is dropped by toJson, because org.json removes a key put with null,
         * so it comes back here as "" rather than null.
         */
        public static DownloadExtras fromJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                return new DownloadExtras(jsonObject.optString(KEY_TITLE),
                        jsonObject.optString(KEY_LABEL),
                        jsonObject.optString(KEY_URL),
                        jsonObject.optString(KEY_PACKAGE),
                        jsonObject.optLong(KEY_SIZE),
                        jsonObject.optString(KEY_EXTRA),
                        jsonObject.optInt(KEY_PROGRESS),
                        jsonObject.optInt(KEY_TOTAL));
            } catch (Exception e) {
                Log.e(mimo_1011.s.s.s.d(new byte[]{}, ""), mimo_1011.s.s.s.d(new byte[]{}, ""), e);
                return null;
            }
        }

        public DownloadExtras(
                String title,
                String label,
                String url,
                String packageName,
                long size,
                String extra,
                int progress,
                int total
        ) {
            this.title = title;
            this.label = label;
            this.url = url;
            this.packageName = packageName;
            this.size = size;
            this.extra = extra;
            this.progress = progress;
            this.total = total;
        }

        public String toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(KEY_TITLE, this.title);
                jsonObject.put(KEY_LABEL, this.label);
                jsonObject.put(KEY_URL, this.url);
                jsonObject.put(KEY_PACKAGE, this.packageName);
                jsonObject.put(KEY_SIZE, this.size);
                jsonObject.put(KEY_EXTRA, this.extra);
                jsonObject.put(KEY_PROGRESS, this.progress);
                jsonObject.put(KEY_TOTAL, this.total);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

        /**
         * Leaves progress and total at their initial 0.
         */
        public DownloadExtras(String title, String label, String url, String packageName, long size, String extra) {
            this.title = title;
            this.label = label;
            this.url = url;
            this.packageName = packageName;
            this.size = size;
            this.extra = extra;
        }
    }

    /**
     * Logs when flags or extras is null, then substitutes an empty DownloadExtras and flags of
     * (false, false), so later getters and writeToParcel can dereference them.
     */
    public DownloadInfo(
            ListenerOptions listenerOptions,
            IDownloadListener downloadListener,
            boolean testEnv,
            String taskId,
            int state,
            boolean autoStart,
            boolean notify,
            DownloadFlags flags,
            DownloadExtras extras,
            int progress,
            int total
    ) {
        super(listenerOptions, downloadListener, testEnv);
        if (flags == null || extras == null) {
            Log.e(mimo_1011.s.s.s.d(new byte[]{}, ""), mimo_1011.s.s.s.d(new byte[]{}, ""));
        }
        this.taskId = taskId;
        this.state = state;
        this.autoStart = autoStart;
        this.notify = notify;
        this.flags = flags;
        this.extras = extras;
        if (extras == null) {
            this.extras = new DownloadExtras();
        }
        if (flags == null) {
            this.flags = new DownloadFlags(false, false);
        }
        // These arguments override any progress and total already in the supplied extras; extras
        // built with progress 50 and a progress argument of 0 end up at 0.
        this.extras.progress = progress;
        this.extras.total = total;
    }

    @Override
    public IDownloadListener asListener(IBinder iBinder) {
        return IDownloadListener.Stub.asInterface(iBinder);
    }

    /**
     * Snapshot of the current values; getKey comes from the parent class, and autoRetry is read
     * through flags, so flags must be non-null here.
     */
    public DownloadState toState() {
        DownloadState downloadState = new DownloadState();
        downloadState.key = getKey();
        downloadState.progress = getProgress();
        downloadState.total = getTotal();
        downloadState.notify = isNotify();
        downloadState.autoRetry = getFlags().isAutoRetry();
        return downloadState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps DownloadExtras.fromJson, logging under this class's tag and yielding null on failure.
     */
    private final DownloadExtras parseExtras(String extrasJson) {
        try {
            return DownloadExtras.fromJson(extrasJson);
        } catch (Exception e) {
            Log.e(TAG, mimo_1011.s.s.s.d(new byte[]{}, ""), e);
            return null;
        }
    }

    // Fallback task id derived from the current time, used when none was parceled.
    private static String generateId() {
        // The millisecond clock is turned into text and only that text's hash is kept after a
        // fixed prefix, so ids generated within the same millisecond are identical.
        String name = String.valueOf(System.currentTimeMillis());
        name = mimo_1011.s.s.s.d(new byte[]{}, "") + name.hashCode();
        StringBuilder builder = new StringBuilder();
        b.b.a.a.a_2.v0(new byte[]{}, "", builder, name);
        Log.w(TAG, b.b.a.a.a_2.F(new byte[]{111}, "", builder));
        return name;
    }

    /**
     * Reads start after the inherited fields and follow writeToParcel's order; a mismatch would
     * shift every later value.
     */
    public DownloadInfo(Parcel parcel) {
        super(parcel);
        if (parcel != null) {
            try {
                this.taskId = parcel.readString();
                // An empty or missing id is replaced with a generated one, so after a successful
                // read the task id is never empty.
                if (TextUtils.isEmpty(this.taskId)) {
                    this.taskId = generateId();
                }
                this.state = parcel.readInt();
                // Booleans travel as ints through the toInt/toBoolean helpers, mirroring
                // writeToParcel.
                this.autoStart = toBoolean(parcel.readInt());
                this.notify = toBoolean(parcel.readInt());
                // Flags go through fromJson directly and extras through parseExtras; either may
                // yield null, which the checks below replace with defaults.
                this.flags = DownloadFlags.fromJson(parcel.readString());
                this.extras = parseExtras(parcel.readString());
                if (this.extras == null) {
                    this.extras = new DownloadExtras();
                }
                if (this.flags == null) {
                    this.flags = new DownloadFlags(false, false);
                }
            } catch (Exception e) {
                // The failure is logged and not rethrown, so the object is still built with
                // whatever fields were read before it.
                Log.e(mimo_1011.s.s.s.d(new byte[]{}, ""), mimo_1011.s.s.s.d(new byte[]{}, ""), e);
            }
        }
    }

    @Override
    public void writeToParcel(
            Parcel parcel,
            int flags
    ) {
        // Parent fields are written first, matching super(parcel) running before the reads in the
        // parcel constructor.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.taskId);
        parcel.writeInt(this.state);
        parcel.writeInt(toInt(this.autoStart));
        parcel.writeInt(toInt(this.notify));
        // Dereferences flags and extras, relying on the constructors having replaced nulls with
        // defaults.
        parcel.writeString(this.flags.toJson());
        parcel.writeString(this.extras.toJson());
    }

    @Override
    public int getType() {
        // Type code for this payload; H5Info returns 2.
        return 3;
    }

    /**
     * Writes straight into the extras object, so the value is what getProgress and toState report
     * next.
     */
    public void setProgress(int i) {
        this.extras.progress = i;
    }

    public DownloadFlags getFlags() {
        return this.flags;
    }

    public DownloadExtras getExtras() {
        return this.extras;
    }

    public int getProgress() {
        return this.extras.progress;
    }

    public int getTotal() {
        return this.extras.total;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public int getState() {
        return this.state;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    public boolean isNotify() {
        return this.notify;
    }

    /**
     * Stores the id without the empty check that the parcel constructor applies.
     */
    public void setTaskId(
            String taskId
    ) {
        this.taskId = taskId;
    }
}
