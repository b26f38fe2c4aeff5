/*
 * Shows the titles of one section and opens DisplayListInDetails for a tapped title. The titles
 * are read from ContentRepository using the section index from the launching intent plus one. The
 * detail screen gets the section index, the tapped index and the title as extras. Unless the
 * billing check reports the purchase, a banner ad is added to the container, and both the banner
 * and an interstitial start loading. Any exception in that setup is swallowed, so the list is
 * still built. Every fifth tap shows the interstitial if it has loaded, and the detail screen then
 * opens when it is dismissed.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class DisplayList extends AppCompatActivity {

    /**
     * position is the zero-based section index from the intent; clickCount counts list taps
     * between interstitial attempts.
     */
    int position, clickCount;
    ArrayList<String> titles;
    ContentRepository dbHelper;
    ListView listView;
    private AdView adView;
    InterstitialAd interstitialAd;
    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_list);
        // Created before the purchase check, so it exists even when ads are skipped; onDestroy
        // relies on that to call destroy() without a null check.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        try {
            // MainActivity.billing is a static field read here; if it is null or the call throws,
            // the empty catch skips all ad setup.
            if (!MainActivity.billing.isPurchased("com.purchase.zilaparishad")) {
                // Instantiate an AdView view
                adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
                // Find the Ad Container
                adContainer = findViewById(R.id.adViewContainer);
                // Add the ad view to your activity layout
                adContainer.addView(adView);
                // Set an ad listener on the AdView
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded callback
                        adView.setBackgroundResource(R.drawable.banner_border);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                adView.loadAd();
                interstitialAd.loadAd();
            }
        } catch (Exception e) {
        }
        // getExtras() returns null when the intent carries no extras, so launching this screen
        // without them throws on the next line.
        Bundle bundle = getIntent().getExtras();
        // Zero-based, while repository lookups take it plus one: position 0 calls getTitles(1).
        position = bundle.getInt("position1");
        String tableName = bundle.getString("name");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        setTitle(tableName);
        dbHelper = new ContentRepository(this);
        titles = dbHelper.getTitles(position + 1);
        listView = findViewById(R.id.listView);
        listView.setDivider(new ColorDrawable(Color.parseColor("#FF4F319B")));
        listView.setDividerHeight(4);

        // Each row of the adapter is expected to match titles at the same index, since taps read
        // titles.get(i).
        TitleAdapter adapter = new TitleAdapter(this, titles);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {
                // The counter resets to zero on every fifth tap, whether or not an ad is shown.
                clickCount++;
                // Taps 1 to 4 take the else branch; tap 5, then 10, 15 and so on, try the
                // interstitial.
                if (clickCount == 5) {
                    clickCount = 0;
                    // If no interstitial has loaded yet, the tap opens the detail screen at once
                    // so it is not lost.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent intent = new Intent(DisplayList.this, DisplayListInDetails.class);
                        intent.putExtra("position1", position);
                        intent.putExtra("position2", i);
                        intent.putExtra("name", titles.get(i));
                        startActivity(intent);
                    }
                    // Set after show(), but dismissal happens later, so this listener still
                    // handles it; it is replaced on each fifth tap and captures that tap's index
                    // i.
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                            Intent intent = new Intent(DisplayList.this, DisplayListInDetails.class);
                            intent.putExtra("position1", position);
                            intent.putExtra("position2", i);
                            intent.putExtra("name", titles.get(i));
                            startActivity(intent);
                            // Starts loading the next interstitial after one is dismissed, so a
                            // later fifth tap can show it.
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    Intent intent = new Intent(DisplayList.this, DisplayListInDetails.class);
                    intent.putExtra("position1", position);
                    intent.putExtra("position2", i);
                    intent.putExtra("name", titles.get(i));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // adView stays null when the purchase check skipped ad setup.
        if (adView != null) {
            adView.destroy();
        }
        interstitialAd.destroy();
        super.onDestroy();
    }
}
