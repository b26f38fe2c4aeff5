/*
 * Lists a fixed set of document titles and opens the matching PDF address through an ACTION_VIEW
 * intent. The titles from buildTitles and the pdfUrls array are matched by index, so the row
 * tapped at position k opens pdfUrls[k]. Each tap first checks for an active or connecting network
 * and shows a toast instead when there is none. The screen title comes from the "name" extra, and
 * a banner ad is shown unless the billing check reports the purchase.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class DisplayPDFList extends AppCompatActivity {

    ArrayList<String> titles;
    ListView listView;
    private AdView adView;
    LinearLayout adContainer;
    /**
     * Ten addresses in the same order as the ten titles in buildTitles; a new row needs an entry
     * in both at the same index.
     */
    String[] pdfUrls = new String[]{"http://www.punezp.org/Mahiticha%20aadhikar/form_Ann-A.pdf",
            "http://www.punezp.org/Mahiticha%20aadhikar/form_Ann-B.pdf",
            "http://www.punezp.org/Mahiticha%20aadhikar/form_Ann-C.pdf",
            "https://sic.maharashtra.gov.in/Site/PDF/RTI_Workshop_31st_August_2012_Brief_Report_FINAL_MR.pdf",
            "https://sic.maharashtra.gov.in/Site/PDF/AppealProcedure.pdf",
            "https://sic.maharashtra.gov.in/Site/PDF/rtiActs_MR.pdf",
            "http://www.punezp.org/download/Kuposhan.pdf",
            "http://www.punezp.org/download/Shatakoti%20Presentation1.pdf",
            "http://zpkolhapur.gov.in/wp-content/uploads/2017/01/SCRIPT-2017-18.pdf",
            "http://zpkolhapur.gov.in/wp-content/uploads/2017/02/PENSION-SET-2.pdf"};


    /**
     * Builds a new list on each call; the order of the adds is what pairs each title with pdfUrls.
     */
    ArrayList<String> buildTitles() {
        ArrayList<String> buildList = new ArrayList<>();
        buildList.add("माहिती अधिकार फॉर्म A");
        buildList.add("माहिती अधिकार फॉर्म B");
        buildList.add("माहिती अधिकार फॉर्म C");
        buildList.add("उपक्रम");
        buildList.add("अपील करण्याची पध्दत");
        buildList.add("माहिती अधिकार कायदा ");
        buildList.add("शाश्वत कुपोषण निर्मूलन योजना");
        buildList.add("शतकोटि वृक्ष लागवड कार्यक्रम ");
        buildList.add("योजना माहिती २०१७/१८");
        buildList.add("पेंशन केस पेपर");
        return buildList;
    }

    /**
     * Returns false when there is no active network or it is neither connected nor connecting; it
     * says nothing about whether the PDF host can be reached.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = mgr.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_pdflist);
        try {
            // If the billing object is null or the call throws, the empty catch skips the banner
            // and the list still loads.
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
        Bundle bundle = getIntent().getExtras();
        // Only "name" is used, for the title. Extras must be present or this throws.
        String tableName = bundle.getString("name");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        setTitle(tableName);

        // Titles are built locally here rather than read from ContentRepository.
        titles = buildTitles();
        listView = findViewById(R.id.listView7);
        listView.setDivider(new ColorDrawable(Color.parseColor("#FF6C0B30")));
        listView.setDividerHeight(8);

        TitleAdapter adapter = new TitleAdapter(this, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            public void onItemClick(AdapterView<?> parent, View view,
                                                                    int position, long id) {
                                                if (isNetworkAvailable()) {
                                                    // position indexes pdfUrls directly, so the list
                                                    // rows and the array must have the same length or a
                                                    // tap throws ArrayIndexOutOfBoundsException.
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrls[position]));
                                                    startActivity(intent);
                                                } else {
                                                    // The check runs on every tap, so a connection
                                                    // restored while the screen is open takes effect on
                                                    // the next tap.
                                                    Toast.makeText(DisplayPDFList.this, "Please Check Internate Connection", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
        );
    }

    @Override
    protected void onDestroy() {
        // adView stays null when the purchase check skipped ad setup, hence the check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
