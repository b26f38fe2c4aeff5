/*
 * Shows the saved favourites held by FavoritesManager as a list. The three parallel lists names,
 * ids and positions are read once in onCreate and indexed by row position. A tap opens
 * DisplayListInDetails for that entry. A long press stores the row and opens a context menu:
 * Delete removes the favourite and restarts this screen so the list reloads, and Share sends a
 * plain-text message.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;

public class FavouriteList extends AppCompatActivity {
    /**
     * These empty lists are replaced in onCreate by the lists returned from the store.
     */
    ArrayList<String> names = new ArrayList<>();
    ArrayList<Integer> ids = new ArrayList<>();
    ArrayList<Integer> positions = new ArrayList<>();
    ListView listView;
    FavoritesManager store;
    /**
     * The long-click handler sets selectedPosition before the menu opens, and
     * onContextItemSelected reads it to pick the entry.
     */
    int selectedId, selectedPosition, selectedIndex;

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Intent intent;
        // Menu items are matched by title text, so the titles in the context_menu resource must
        // read exactly "Delete" and "Share".
        if (item.getTitle().equals("Delete")) {
            selectedId = ids.get(selectedPosition);
            selectedIndex = positions.get(selectedPosition);
            // The adapter's lists are not changed here; finishing and restarting with the same
            // intent rebuilds the list from the store.
            store.removeFavorite(selectedId, selectedIndex);
            finish();
            intent = getIntent();
        } else if (item.getTitle().equals("Share")) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "All Zhilha parishad In Marathi:https://play.google.com/store/apps/details?id=com.example.allzilhaparishadinmarathi");
            intent.setType("text/plain");
        } else {
            // Any other item returns false so normal menu handling continues.
            return false;
        }
        startActivity(intent);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);


        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>आवडीची माहिती </font>"));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        store = new FavoritesManager(this);
        names = store.getNames();
        ids = store.getIds();
        positions = store.getPositions();
        listView = findViewById(R.id.listView1);
        listView.setDivider(new ColorDrawable(Color.parseColor("#FF4F319B")));
        listView.setDividerHeight(4);
        FavouriteAdapter adapter = new FavouriteAdapter(this, names, ids, positions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(FavouriteList.this, DisplayListInDetails.class);
                // DisplayListInDetails receives the stored position under "position2" and the id
                // under "position1".
                intent.putExtra("position2", positions.get(position));
                intent.putExtra("position1", ids.get(position));
                intent.putExtra("name", names.get(position));
                startActivity(intent);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                // Registering here and opening the menu right away triggers onCreateContextMenu;
                // returning true consumes the long press so the tap handler does not also fire.
                registerForContextMenu(listView);
                openContextMenu(listView);
                return true;
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        // The items come from the context_menu resource, and their titles are what
        // onContextItemSelected compares.
        inflater.inflate(R.menu.context_menu, menu);
        menu.setHeaderTitle("Select Action");
        menu.setHeaderIcon(R.mipmap.ic_launcher);

    }


}
