// Stand-in for the Xiaomi Mimo ad SDK's base for parcels that carry a listener binder.
package com.miui.zeus.mimo.sdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public abstract class ListenerParcel<T extends IInterface> implements Parcelable {
    private ListenerOptions options;
    private T listener;
    private boolean testEnv;
    private String key;

    public ListenerParcel(ListenerOptions options, T listener, boolean testEnv) {
        this.options = options;
        this.listener = listener;
        this.testEnv = testEnv;
        this.key = UUID.randomUUID().toString();
    }

    public ListenerParcel(Parcel parcel) {
        if (parcel != null) {
            this.key = parcel.readString();
            this.testEnv = toBoolean(parcel.readInt());
            IBinder binder = parcel.readStrongBinder();
            this.listener = binder == null ? null : asListener(binder);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeInt(toInt(testEnv));
        parcel.writeStrongBinder(listener == null ? null : listener.asBinder());
    }

    public abstract T asListener(IBinder binder);

    public abstract int getType();

    public String getKey() {
        return key;
    }

    public T getListener() {
        return listener;
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    protected static int toInt(boolean value) {
        return value ? 1 : 0;
    }

    protected static boolean toBoolean(int value) {
        return value != 0;
    }
}
