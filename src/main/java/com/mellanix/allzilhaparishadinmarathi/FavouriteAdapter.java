/*
 * Hands only names to TitleAdapter, so each row shows one saved title in the title_row layout, in
 * list order.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows each saved title in a row; ids and positions run parallel to names.
 */
public class FavouriteAdapter extends TitleAdapter {

    public FavouriteAdapter(Context context, ArrayList<String> names, ArrayList<Integer> ids,
                            ArrayList<Integer> positions) {
        super(context, names);
    }
}
