/*
 * Checks that the manifest's launcher is MainActivity, that it shows six rows, and that each of
 * the first five rows starts its expected screen with its index and title as extras. The last row
 * must start FavouriteList with no position1.
 */
package com.mellanix.allzilhaparishadinmarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsSectionsAndOpensEach() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("जिल्हा परिषदेची कार्ये", list.getAdapter().getItem(1));

        // Indexed by row: three content group rows, then the site list and the document list.
        Class<?>[] screens = {DisplayList.class, DisplayList.class, DisplayList.class,
                DisplayZPList.class, DisplayPDFList.class};
        for (int row = 0; row < screens.length; row++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // tap's intent.
            list.performItemClick(null, row, row);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[row].getName(), next.getComponent().getClassName());
            assertEquals(row, next.getIntExtra("position1", -1));
            // The name extra is compared with the adapter's own item, so the check follows
            // buildTitles without repeating its strings.
            assertEquals(list.getAdapter().getItem(row), next.getStringExtra("name"));
        }
        list.performItemClick(null, 5, 5);
        Intent favourites = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavouriteList.class.getName(), favourites.getComponent().getClassName());
        assertFalse(favourites.hasExtra("position1"));
    }
}
