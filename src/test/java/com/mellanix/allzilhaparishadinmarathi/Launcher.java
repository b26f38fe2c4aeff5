/*
 * Resolves the launcher activity from the package manager's launch intent instead of naming a
 * class, builds it through setup, and prints its title followed by every item of its listView
 * adapter, indented by two spaces.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: the manifest's launcher activity, printing the
 * screen's title and rows. Its name keeps it out of the ordinary test run; the README names the
 * command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName throws if the component class is missing, and asSubclass throws
        // ClassCastException if it is not an Activity; launch declares Exception to let both out.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println(activity.getTitle());
        // The launcher's layout must contain listView; otherwise findViewById returns null and the
        // loop throws NullPointerException.
        ListView list = activity.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + list.getAdapter().getItem(i));
        }
    }
}
