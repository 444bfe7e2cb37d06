/*
 * Feeds a grid one ImageView per drawable id from a list held by reference; getItem hands back the
 * Integer id itself, which callers can use as a key, and each bind reapplies the current cell size
 * and padding.
 */
package com.melvinia.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Grid cells for a list of drawable ids, each an ImageView of the set size and padding.
 */
public class WallpaperGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<Integer> drawableIds;

    /**
     * Pixel sizes; both stay WRAP_CONTENT until setItemSize is called.
     */
    private int itemWidth = AbsListView.LayoutParams.WRAP_CONTENT;
    private int itemHeight = AbsListView.LayoutParams.WRAP_CONTENT;
    private int itemPadding = 0;

    public WallpaperGridAdapter(Context context, List<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    /**
     * Takes effect on cells bound after the call, since getView reapplies it on every bind.
     */
    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    public void setItemPadding(int padding) {
        itemPadding = padding;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, not the drawable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be an ImageView made here; the scale type is set only when
        // a new one is made.
        ImageView imageView = (ImageView) convertView;

        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        imageView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        imageView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        imageView.setImageResource(drawableIds.get(position));

        return imageView;
    }
}
