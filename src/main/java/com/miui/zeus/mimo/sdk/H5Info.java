/*
 * Parcelable listener payload that carries a single page URL to an IH5Listener, writing the URL
 * after the inherited fields and reading it back in the same order.
 */
package com.miui.zeus.mimo.sdk;

import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.miui.systemAdSolution.landingPageV2.listener.IH5Listener;

public class H5Info extends ListenerParcel<IH5Listener> {
    private static final String TAG = mimo_1011.s.s.s.d(new byte[]{}, "");
    private String url;

    public H5Info(
            ListenerOptions listenerOptions,
            IH5Listener h5Listener,
            boolean testEnv,
            String url
    ) {
        super(listenerOptions, h5Listener, testEnv);
        // An empty URL is only logged; the value is still stored.
        if (TextUtils.isEmpty(url)) {
            Log.e(mimo_1011.s.s.s.d(new byte[]{}, ""), mimo_1011.s.s.s.d(new byte[]{}, ""));
        }
        this.url = url;
    }

    @Override
    public IH5Listener asListener(IBinder iBinder) {
        return IH5Listener.Stub.asInterface(iBinder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public H5Info(Parcel parcel) {
        super(parcel);
        try {
            // With a null parcel the URL stays null; a read error is logged and also leaves it
            // null.
            this.url = parcel != null ? parcel.readString() : null;
        } catch (Exception e) {
            Log.e(mimo_1011.s.s.s.d(new byte[]{}, ""), mimo_1011.s.s.s.d(new byte[]{}, ""), e);
        }
    }

    @Override
    public void writeToParcel(
            Parcel parcel,
            int flags
    ) {
        super.writeToParcel(parcel, flags);
        // Written after the parent fields, matching the read order in the parcel constructor.
        parcel.writeString(this.url);
    }

    @Override
    public int getType() {
        // Type code for this payload, distinct from DownloadInfo's 3.
        return 2;
    }

    public String getUrl() {
        return this.url;
    }
}
