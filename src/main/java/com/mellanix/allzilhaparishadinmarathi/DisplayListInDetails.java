/*
 * Pages through the titles and descriptions of one section, starting at the tapped item index.
 * Both lists are loaded from ContentRepository with the section index from the intent plus one.
 * Previous and next buttons step the ViewPager one page and stop at either end, and a share button
 * sends the current title and description as plain text. A favourite button reads the current
 * item's state from FavoritesManager, keyed by section index and item index, and calls addFavorite
 * or removeFavorite based on it. The page listener keeps the button image and the page counter in
 * step with the selected page. The banner ad follows the same purchase check as the list screen
 * and is released in onDestroy.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;

import java.util.ArrayList;

public class DisplayListInDetails extends AppCompatActivity {

    /**
     * displayOffset turns the zero-based pager index into the one-based number shown in the
     * counter; favoriteState holds the last value read from FavoritesManager.
     */
    int position, favoriteState, itemPosition, pageCount, currentPage, displayOffset = 1;

    ViewPager viewPager;
    Button prevButton, nextButton, shareButton, favoriteButton;

    FavoritesManager favorites;
    ArrayList<String> descriptions, titles;
    ContentRepository dbHelper;
    DetailPagerAdapter pagerAdapter;
    TextView pageIndicator;
    private AdView adView;
    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_list_in_details);
        try {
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
            }
        } catch (Exception e) {
        }

        // The extras must hold "position1" and "position2".
        Bundle bundle = getIntent().getExtras();
        position = bundle.getInt("position1");
        // Zero-based index of the tapped row; the pager opens on it.
        itemPosition = bundle.getInt("position2");

        dbHelper = new ContentRepository(this);
        // The share button reads titles and descriptions at the same pager index, so both lists
        // are used position by position.
        titles = dbHelper.getTitles(position + 1);
        descriptions = dbHelper.getDescriptions(position + 1);
        viewPager = findViewById(R.id.view_pager);
        prevButton = findViewById(R.id.btnpre);
        nextButton = findViewById(R.id.btnnext);
        pageIndicator = findViewById(R.id.txtcitem);
        shareButton = findViewById(R.id.share);
        favoriteButton = findViewById(R.id.checkBox);

        findViewById(R.id.relativeLayout).setBackgroundColor(Color.parseColor("#FF4F319B"));

        // The repository is queried again only for this count, which feeds the first counter text;
        // later updates use descriptions.size() instead.
        pageCount = dbHelper.getTitles(position + 1).size();

        pagerAdapter = new DetailPagerAdapter(this, titles, descriptions, position);
        viewPager.setAdapter(pagerAdapter);

        // Must follow setAdapter, since the pager has no pages to select before it.
        viewPager.setCurrentItem(itemPosition);
        viewPager.setPageTransformer(true, new RotateDownTransformer());

        favorites = new FavoritesManager(this);
        // The page listener is attached only at the end of onCreate, so the button image for the
        // first page is set by hand here; a value other than 1 or 0 leaves the background
        // unchanged.
        favoriteState = favorites.getFavoriteState(position, itemPosition);
        if (favoriteState == 1) {
            favoriteButton.setBackgroundResource(R.drawable.star);
        } else if (favoriteState == 0) {
            favoriteButton.setBackgroundResource(R.drawable.picture1);
        }

        // Example: itemPosition 2 with 10 titles shows 3/10.
        pageIndicator.setText((displayOffset + viewPager.getCurrentItem()) + "/" + String.valueOf(pageCount));

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read for the page shown at the moment of the click, which may
                // differ from the page first opened.
                favoriteState = favorites.getFavoriteState(position, viewPager.getCurrentItem());
                switch (favoriteState) {
                    case 1:
                        favoriteButton.setBackgroundResource(R.drawable.picture1);
                        // The entry is keyed by section index and current item index, with the
                        // current title stored alongside.
                        favorites.addFavorite(1, position, viewPager.getCurrentItem(), titles.get(viewPager.getCurrentItem()));
                        Toast.makeText(DisplayListInDetails.this, "added to favourite", Toast.LENGTH_SHORT).show();
                        break;
                    case 0:
                        favoriteButton.setBackgroundResource(R.drawable.star);
                        favorites.removeFavorite(position, viewPager.getCurrentItem());
                        Toast.makeText(DisplayListInDetails.this, "removed from favourite", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first page item becomes -1 and is raised back to 0, so the pager stays
                // put.
                int item = viewPager.getCurrentItem() - 1;
                if (item < 0) {
                    item++;
                }
                viewPager.setCurrentItem(item);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int item = viewPager.getCurrentItem() + 1;
                // The pager stays on the current page when the next index reaches the adapter's
                // getCount() value.
                if (item >= viewPager.getAdapter().getCount()) {
                    // Example: with 10 pages and index 9 showing, item 10 is lowered back to 9.
                    item--;
                }
                viewPager.setCurrentItem(item);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SEND with type text/plain lets the system offer the apps that accept
                // shared text.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, titles.get(viewPager.getCurrentItem())
                        + "\n"
                        + descriptions.get(viewPager.getCurrentItem())
                        + "\nAll Zhilha Parishad In Marathi app at: https://play.google.com/store/apps/details?id=com.example.zilhaparishad");
                i.setType("text/plain");
                startActivity(i);
            }
        });

        // setOnPageChangeListener keeps a single listener, replacing any set earlier.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int position) {
                // The parameter position shadows the section-index field, so the field is reached
                // below as DisplayListInDetails.this.position.
                currentPage = position + displayOffset;
                // Example: selecting index 4 of 12 descriptions shows "5 / 12"; this format has
                // spaces around the slash, unlike the text set in onCreate.
                pageIndicator.setText(Integer.toString(currentPage) + " / " + Integer.toString(descriptions.size()));
                favoriteState = favorites.getFavoriteState(DisplayListInDetails.this.position, position);
                switch (favoriteState) {
                    case 1:
                        favoriteButton.setBackgroundResource(R.drawable.star);
                        break;
                    case 0:
                        favoriteButton.setBackgroundResource(R.drawable.picture1);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
