/*
 * Lists the district names in a ListView and opens the matching web page in DisplayWebView when a
 * row is tapped. The names from getDistrictNames and the urls array are parallel lists: the tapped
 * row position indexes both, so their order and length must stay matched. A banner ad is built and
 * added to the ad container only when the purchase is not recorded, and onDestroy destroys it. The
 * screen title comes from the launching intent's "name" extra.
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

import java.util.ArrayList;

public class DisplayZPList extends AppCompatActivity {
    ListView listView;
    ArrayList<String> names;
    private AdView adView;
    LinearLayout adContainer ;
    /**
     * Entry i is the page for district name i; both this array and getDistrictNames hold 34
     * entries, so any addition or reorder must be made in both.
     */
    String[] urls={"http://www.thanezp.mahapanchayat.gov.in/","http://www.zppalghar.in/",
            "https://zpraigad.maharashtra.gov.in/","http://zpratnagiri.gov.in/","https://zpsindhudurg.maharashtra.gov.in/",
            "https://zpnashik.maharashtra.gov.in/","https://zpdhule.maharashtra.gov.in/","http://www.zpndbr.in/",
            "http://zpjalgaon.gov.in/","http://nagarzp.gov.in/","http://www.punezp.org/","http://zpsatara.gov.in/",
            "http://zpsangli.in/","http://zpsolapur.gov.in/","http://zpkolhapur.gov.in/","http://aurangabadzp.gov.in/htmldocs/Home.aspx",
            "http://www.jalnazp.mahapanchayat.gov.in/home","http://zpparbhani.gov.in/","https://www.zphingoli.gov.in/",
            "http://www.beedzp.com/","http://zpnanded.in/cms/","http://zposmanabad.org/","http://zplatur.gov.in/",
            "https://zpamravati-gov.in/index","http://akolazp.gov.in/","https://www.zpwashim.in/","https://zpbuldhana.maharashtra.gov.in/",
            "http://zpyavatmal.gov.in/","http://nagpurzp.com/","https://zpwardha.in/","http://www.bhandarazp.org.in/",
            "http://zpgondia.gov.in/","https://zpchandrapur.maharashtra.gov.in/mr","http://www.zpgadchiroli.org/"};

    /**
     * Builds a new list on each call. Some entries keep leading or trailing spaces, which show
     * as-is in the rows and are also passed on as the web page title.
     */
    ArrayList<String> getDistrictNames(){
        ArrayList<String> districtNames=new ArrayList<>();
        districtNames.add("ठाणे");
        districtNames.add("पालघर ");
        districtNames.add("रायगड ");
        districtNames.add("रत्नागिरी");
        districtNames.add(" सिंधुदुर्ग ");
        districtNames.add("नाशिक");
        districtNames.add("धुळे");
        districtNames.add("नंदुरबार");
        districtNames.add("जळगाव ");
        districtNames.add("अहमदनगर");
        districtNames.add(" पुणे  ");
        districtNames.add("सातारा");
        districtNames.add("सांगली");
        districtNames.add("सोलापुर");
        districtNames.add(" कोल्हापुर ");
        districtNames.add("औरंगाबाद");
        districtNames.add("जालना");
        districtNames.add(" परभणी ");
        districtNames.add("हिंगोली");
        districtNames.add("बीड");
        districtNames.add(" नांदेड़ ");
        districtNames.add("उस्मानाबाद");
        districtNames.add(" लातूर ");
        districtNames.add(" अमरावती ");
        districtNames.add("अकोला");
        districtNames.add("वाशिम");
        districtNames.add(" बुलढाणा ");
        districtNames.add("यवतमाळ");
        districtNames.add("नागपुर");
        districtNames.add("वर्धा");
        districtNames.add("भंडारा");
        districtNames.add("गोंदिया");
        districtNames.add("चंद्रपुर ");
        districtNames.add("गडचिरोली");
        return districtNames;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_zplist);
        // Only the ad setup is inside this try, so any exception there is dropped and the list
        // below still loads.
        try{
        if (!MainActivity.billing.isPurchased("com.purchase.zilaparishad"))
        {adView = new AdView(this, "YOUR_PLACEMENT_ID"
                , AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        adContainer = findViewById(R.id.adViewContainer);

// Add the ad view to your activity layout
        adContainer.addView(adView);

        // Only a successful load changes anything, giving the banner a bordered background; the
        // error, click and impression callbacks do nothing.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                adView.setBackgroundResource(R.drawable.banner_border);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();}}catch (Exception e){}
        // Extras must be present; without them getExtras() returns null and reading "name" throws.
        Bundle b=getIntent().getExtras();
        String name=b.getString("name");
        names=getDistrictNames();
        // The action bar shows an up arrow and the launcher icon next to the title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        setTitle(name);

        listView=findViewById(R.id.listView3);
        // The divider colour is parsed from an ARGB hex string, and the height is in pixels.
        listView.setDivider(new ColorDrawable(Color.parseColor("#FF6C0B30")));
        listView.setDividerHeight(8);
        // The adapter gets the same names list the click handler reads, so a row position is also
        // a valid index into names and urls.
        TitleAdapter adapter=new TitleAdapter(this,names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping row 2 sends names.get(2) and urls[2], the third entry of
                // each, to DisplayWebView.
                Intent intent=new Intent(DisplayZPList.this,DisplayWebView.class);
                intent.putExtra("name",names.get(position));
                intent.putExtra("url",urls[position]);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // adView is null when the ad block was skipped because of the purchase or when its
        // construction threw, and this guard prevents a null dereference then.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
