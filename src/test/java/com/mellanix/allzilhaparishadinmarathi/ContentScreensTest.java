/*
 * Robolectric tests for the screens past the launcher: the topic list, the paging reader and its
 * share button, ads and purchase gating, the district sites and their web view, and the document
 * list's network check. Every test builds its screen through start, with extras filling position1,
 * position2 and name. billing is a static on MainActivity, so unpaid resets it after each test; a
 * purchase marked in one test therefore never reaches the next.
 */
package com.mellanix.allzilhaparishadinmarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import billing.PlayBilling;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /**
     * Always sets all three extras, so a screen that reads only some of them still starts.
     * setClassName targets the screen directly within the app package.
     */
    static Intent extras(Class<?> screen, int position1, int position2, String name) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName("com.mellanix.allzilhaparishadinmarathi", screen.getName());
        intent.putExtra("position1", position1);
        intent.putExtra("position2", position2);
        intent.putExtra("name", name);
        return intent;
    }

    /**
     * setup drives the activity from create to resume, and visible attaches its window so views
     * get laid out. The pager children and their rotations checked below depend on that layout.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    @After
    public void unpaid() {
        MainActivity.billing = new PlayBilling();
    }

    @Test
    public void topicListShowsItsGroupAndOpensTheReader() {
        DisplayList activity = start(DisplayList.class, extras(DisplayList.class, 1, 0, "कार्ये"));
        ListView list = activity.findViewById(R.id.listView);
        // position1 1 is the second launcher row; per MainActivity.GROUPS the list reads content
        // group 2, expected here as three titles.
        assertEquals(Arrays.asList("प्राथमिक शिक्षण", "आरोग्य", "पाणीपुरवठा"), activity.titles);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("कार्ये", activity.getTitle());

        // performItemClick with position 2 passes position1 through unchanged, sets position2 to 2
        // and sends the third title as name.
        list.performItemClick(null, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayListInDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position1", -1));
        assertEquals(2, next.getIntExtra("position2", -1));
        assertEquals("पाणीपुरवठा", next.getStringExtra("name"));
    }

    @Test
    public void readerPagesBetweenTheEnds() {
        DisplayListInDetails activity = start(DisplayListInDetails.class,
                extras(DisplayListInDetails.class, 2, 1, "पंचायत समिती"));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TextView label = activity.findViewById(R.id.txtcitem);
        assertEquals(1, pager.getCurrentItem());
        // The starting label is expected without spaces, while the labels after button presses are
        // expected as "n / 3"; the test asserts both forms.
        assertEquals("2/3", label.getText().toString());
        boolean shown = false;
        // ViewPager keeps the current page and its neighbours as children, and a child's index
        // need not equal its page index, so every child is searched.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.title);
            TextView description = pager.getChildAt(i).findViewById(R.id.description);
            shown |= title.getText().toString().equals("पंचायत समिती")
                    && description.getText().toString().startsWith("पंचायत समिती ही तालुका");
        }
        assertTrue(shown);

        // RotateDownTransformer tilts a page beside the current one about its base.
        boolean turned = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The sign is ignored because pages on either side of the current one may tilt
            // opposite ways; 0.01 absorbs float error.
            turned |= Math.abs(Math.abs(pager.getChildAt(i).getRotation()) - 18.75f) < 0.01f;
        }
        assertTrue(turned);

        View next = activity.findViewById(R.id.btnnext);
        View prev = activity.findViewById(R.id.btnpre);
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3 / 3", label.getText().toString());
        next.performClick();
        // A second next on the last page leaves the pager on page 2, and the three prev presses
        // from page 2 stop at page 0, so paging never wraps.
        assertEquals(2, pager.getCurrentItem());
        prev.performClick();
        prev.performClick();
        prev.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1 / 3", label.getText().toString());
    }

    @Test
    public void shareSendsTheVisiblePage() {
        DisplayListInDetails activity = start(DisplayListInDetails.class,
                extras(DisplayListInDetails.class, 0, 2, ""));
        activity.findViewById(R.id.share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // Passing text as the message prints the shared text if the check fails.
        assertTrue(text, text.startsWith("मुख्य कार्यकारी अधिकारी\nमुख्य कार्यकारी अधिकारी हे जिल्हा परिषदेच्या"));
        assertTrue(text, text.contains("\nAll Zhilha Parishad In Marathi app at: "));
    }

    /**
     * getNextStartedActivity also removes the intent it returns, so after four taps the queue is
     * empty and later checks see only newer starts.
     */
    static void tapFourTimes(ListView list, DisplayList activity) {
        for (int i = 0; i < 4; i++) {
            list.performItemClick(null, 0, 0);
            assertNotNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void unpaidListShowsBannerAndInterstitialOnFifthTap() {
        DisplayList activity = start(DisplayList.class, extras(DisplayList.class, 0, 0, ""));
        ViewGroup banner = activity.findViewById(R.id.adViewContainer);
        // One child is expected: the banner view placed in the container.
        assertEquals(1, banner.getChildCount());
        ListView list = activity.findViewById(R.id.listView);
        tapFourTimes(list, activity);

        list.performItemClick(null, 1, 1);
        // The fifth tap while unpaid starts nothing at once. Idling the main looper runs the
        // dismissal that InterstitialAd.show posted, and only then does the reader start, still
        // with the tapped row as position2.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayListInDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position2", -1));

        assertEquals(1, ((ViewGroup) start(DisplayZPList.class, extras(DisplayZPList.class, 3, 0, ""))
                .findViewById(R.id.adViewContainer)).getChildCount());
        assertNotNull(start(DisplayWebView.class, extras(DisplayWebView.class, 0, 0, "")).adView);
    }

    @Test
    public void boughtListHasNoAdsAndOpensTheFifthTapAtOnce() {
        // The product is marked before the screen starts, so the screen sees it as bought from
        // creation on.
        MainActivity.billing.markPurchased("com.purchase.zilaparishad");
        DisplayList activity = start(DisplayList.class, extras(DisplayList.class, 0, 0, ""));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adViewContainer)).getChildCount());
        ListView list = activity.findViewById(R.id.listView);
        tapFourTimes(list, activity);
        list.performItemClick(null, 1, 1);
        // When bought, the fifth tap starts the reader at once, without idling the looper.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("position2", -1));

        assertEquals(0, ((ViewGroup) start(DisplayListInDetails.class, extras(DisplayListInDetails.class, 0, 0, ""))
                .findViewById(R.id.adViewContainer)).getChildCount());
        assertNull(start(DisplayWebView.class, extras(DisplayWebView.class, 0, 0, "")).adView);
    }

    @Test
    public void districtOpensItsSiteInTheWebView() {
        DisplayZPList activity = start(DisplayZPList.class, extras(DisplayZPList.class, 3, 0, "संकेतस्थळे"));
        ListView list = activity.findViewById(R.id.listView3);
        // Row 10 of the 34 sites is expected to carry its name with the surrounding spaces kept,
        // plus the site URL.
        assertEquals(34, list.getAdapter().getCount());
        list.performItemClick(null, 10, 10);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayWebView.class.getName(), next.getComponent().getClassName());
        assertEquals(" पुणे  ", next.getStringExtra("name"));
        assertEquals("http://www.punezp.org/", next.getStringExtra("url"));

        // The intent the list sent is reused, so the web view gets exactly the name and url extras
        // produced by the tap.
        DisplayWebView web = start(DisplayWebView.class, next);
        assertEquals(" पुणे  ", web.getTitle());
        WebView view = web.findViewById(R.id.webView);
        assertEquals("http://www.punezp.org/", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void documentOpensOnlyWithANetwork() {
        DisplayPDFList activity = start(DisplayPDFList.class, extras(DisplayPDFList.class, 4, 0, "कागदपत्रे"));
        ListView list = activity.findViewById(R.id.listView7);
        assertEquals(10, list.getAdapter().getCount());
        list.performItemClick(null, 4, 4);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://sic.maharashtra.gov.in/Site/PDF/AppealProcedure.pdf"), view.getData());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes getActiveNetworkInfo return null, which the list must treat
        // as offline: no intent, and a toast matched word for word.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.performItemClick(null, 4, 4);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please Check Internate Connection", ShadowToast.getTextOfLatestToast());
    }
}
