/*
 * Screen-state listener that holds the background service and a context as final fields;
 * ServiceStartTask attaches one to the ScreenMonitor it registers.
 */
package app.antitheft.ui;

import android.content.Context;

import com.telrevan.www.phoneantitheft.BackGroupService;

import app.antitheft.receiver.ScreenMonitor;

public class ServiceCallback implements ScreenMonitor.ScreenListener {

    public final BackGroupService service;
    public final Context context;

    public ServiceCallback(BackGroupService service, Context context) {
        this.service = service;
        this.context = context ;
    }

}
