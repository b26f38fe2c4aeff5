/*
 * ArrayAdapter sets each string, through toString, as the text of the TextView with id title
 * inside a title_row row.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each string in a row of its own.
 */
public class TitleAdapter extends ArrayAdapter<String> {

    public TitleAdapter(Context context, ArrayList<String> titles) {
        super(context, R.layout.title_row, R.id.title, titles);
    }
}
