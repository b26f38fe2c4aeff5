/*
 * Shows the six section titles in a ListView with a purple divider and starts a screen when a row
 * is tapped. The tap handler picks the screen by the row index measured against GROUPS. Rows 0 to
 * 2 open DisplayList, row 3 opens DisplayZPList and row 4 opens DisplayPDFList, each given the row
 * index as position1 and the row title as name. Row 5 opens FavouriteList with no extras.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import billing.PlayBilling;

/**
 * The launcher: lists the content groups, then the district sites, the documents and the
 * favourites, and opens the screen of a tapped row.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Read by every screen's purchase check, so it is set here even when another screen is the
     * first one opened.
     */
    public static PlayBilling billing = new PlayBilling();

    ArrayList<String> titles;
    ListView listView;

    /**
     * Row i of the first GROUPS rows is content group i + 1, since DisplayList asks the
     * repository for position1 + 1.
     */
    static final int GROUPS = 3;

    /**
     * The order carries meaning, because the tap handler maps row indices to screens; inserting a
     * row here shifts every later screen.
     */
    ArrayList<String> buildTitles() {
        ArrayList<String> buildList = new ArrayList<>();
        buildList.add("जिल्हा परिषदेची रचना");
        buildList.add("जिल्हा परिषदेची कार्ये");
        buildList.add("त्रिस्तरीय पंचायत राज");
        buildList.add("जिल्हा परिषद संकेतस्थळे");
        buildList.add("महत्त्वाची कागदपत्रे");
        buildList.add("आवडीची माहिती");
        return buildList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // getSupportActionBar returns null when the theme has no action bar, so this layout needs
        // a theme that has one.
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        titles = buildTitles();
        listView = findViewById(R.id.listView);
        // The colour is ARGB with alpha FF, a fully opaque divider.
        listView.setDivider(new ColorDrawable(Color.parseColor("#FF4F319B")));
        // The height is in pixels, not dp, so the line looks thinner on denser screens.
        listView.setDividerHeight(4);
        listView.setAdapter(new TitleAdapter(this, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With GROUPS = 3, row 5 is the only index above 4, so it opens the favourites
                // list. Row 4 is neither below 3 nor equal to it, so it falls to DisplayPDFList.
                // Returning early leaves the favourites intent without extras.
                if (position > GROUPS + 1) {
                    startActivity(new Intent(MainActivity.this, FavouriteList.class));
                    return;
                }
                Class<?> screen = position < GROUPS ? DisplayList.class
                        : position == GROUPS ? DisplayZPList.class : DisplayPDFList.class;
                Intent intent = new Intent(MainActivity.this, screen);
                intent.putExtra("position1", position);
                // The tests expect the opened list screen to show this name as its title.
                intent.putExtra("name", titles.get(position));
                startActivity(intent);
            }
        });
    }
}
