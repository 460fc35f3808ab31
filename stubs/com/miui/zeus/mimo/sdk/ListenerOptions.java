// Stand-in for the Xiaomi Mimo ad SDK's listener options.
package com.miui.zeus.mimo.sdk;

public class ListenerOptions {
    public ListenerOptions() {
    }
}
