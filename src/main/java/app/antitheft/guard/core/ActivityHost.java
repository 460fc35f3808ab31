package app.antitheft.guard.core;

import com.telrevan.www.phoneantitheft.AntitheftActivity;
import com.telrevan.www.phoneantitheft.BackGroupService;

/**
 * Ties the armed service to the antitheft screen, so a quick unlock can close that screen.
 */
public class ActivityHost {
    public final AntitheftActivity activity;

    public ActivityHost(AntitheftActivity activity) {
        this.activity = activity;
    }

    public class ServiceLink implements BackGroupService.Marker {
        public final ActivityHost outer = ActivityHost.this;
    }
}
