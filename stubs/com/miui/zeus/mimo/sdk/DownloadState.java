// Stand-in for the Xiaomi Mimo ad SDK's download state snapshot.
package com.miui.zeus.mimo.sdk;

public class DownloadState {
    public String key;
    public int progress;
    public int total;
    public boolean notify;
    public boolean autoRetry;

    public DownloadState() {
    }
}
