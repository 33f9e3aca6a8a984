/*
 * Feeds drawable resource ids to a grid, each shown in an ImageView loaded by Glide.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ThumbnailAdapter extends ArrayAdapter<Integer> {

    public ThumbnailAdapter(Context context, ArrayList<Integer> thumbnails, String folderName) {
        super(context, R.layout.item_thumbnail, thumbnails);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled view when given one; the item layout's root must be an ImageView for
        // the cast below, and Glide replaces any earlier load on a reused view.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_thumbnail, parent, false);
        }
        Glide.with(getContext()).load(getItem(position)).into((ImageView) view);
        return view;
    }
}
