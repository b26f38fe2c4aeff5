/*
 * Robolectric tests for saving pages from the reader and using the favourites list, reusing
 * ContentScreensTest's extras and start helpers. icon reads which drawable resource the checkBox
 * background was built from, telling star (unsaved) from picture1 (saved). Saves go through
 * favorites.db, so a second reader built later in the same test reads the state the first one
 * wrote.
 */
package com.mellanix.allzilhaparishadinmarathi;

import static com.mellanix.allzilhaparishadinmarathi.ContentScreensTest.extras;
import static com.mellanix.allzilhaparishadinmarathi.ContentScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    static int icon(DisplayListInDetails reader) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, comparable with
        // R.drawable ids.
        return shadowOf(reader.findViewById(R.id.checkBox).getBackground()).getCreatedFromResId();
    }

    static DisplayListInDetails reader(int group, int page) {
        return start(DisplayListInDetails.class, extras(DisplayListInDetails.class, group, page, ""));
    }

    @Test
    public void starTogglesThePageAndTheStateLasts() {
        DisplayListInDetails reader = reader(1, 1);
        assertEquals(R.drawable.star, icon(reader));
        reader.findViewById(R.id.checkBox).performClick();
        assertEquals("added to favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.picture1, icon(reader));
        reader.findViewById(R.id.checkBox).performClick();
        assertEquals("removed from favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.star, icon(reader));

        // Saving again and then opening new readers shows the state is read from the database and
        // keyed by both numbers: page 1 of group 1 shows picture1, page 0 of the same group shows
        // star.
        reader.findViewById(R.id.checkBox).performClick();
        assertEquals(R.drawable.picture1, icon(reader(1, 1)));
        assertEquals(R.drawable.star, icon(reader(1, 0)));
    }

    @Test
    public void favouritesListOpensDeletesAndShares() {
        reader(0, 2).findViewById(R.id.checkBox).performClick();
        reader(2, 0).findViewById(R.id.checkBox).performClick();
        FavouriteList list = start(FavouriteList.class, new Intent());
        ListView rows = list.findViewById(R.id.listView1);
        // The names come back in save order, matching the _id ordering in FavoritesManager.
        assertEquals(Arrays.asList("मुख्य कार्यकारी अधिकारी", "ग्रामपंचायत"), list.names);
        assertEquals(2, rows.getAdapter().getCount());

        rows.performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DisplayListInDetails.class.getName(), open.getComponent().getClassName());
        // Row 0 is the first save, so it reopens group 0, page 2 from the parallel id and position
        // lists.
        assertEquals(0, open.getIntExtra("position1", -1));
        assertEquals(2, open.getIntExtra("position2", -1));

        // A RoboMenu inflated from context_menu supplies real items; the long click picks the row
        // before onContextItemSelected acts on it. Item 1 shares and item 0 deletes.
        Menu menu = new RoboMenu(list);
        list.getMenuInflater().inflate(R.menu.context_menu, menu);
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 1, 1);
        assertTrue(list.onContextItemSelected(menu.getItem(1)));
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.allzilhaparishadinmarathi"));

        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        assertTrue(list.onContextItemSelected(menu.getItem(0)));
        // Deleting finishes this list and starts a new one, which is expected to show only the
        // remaining save.
        assertTrue(list.isFinishing());
        Intent again = shadowOf(list).getNextStartedActivity();
        assertEquals(FavouriteList.class.getName(), again.getComponent().getClassName());
        assertEquals(Collections.singletonList("ग्रामपंचायत"), start(FavouriteList.class, again).names);
    }
}
