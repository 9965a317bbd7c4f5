/*
 * Array adapter that shows each LayoutObject as an inflated list_item row whose thumbnail
 * ImageView displays the object's icon drawable, reading items from the public list it was given.
 */
package com.zentaza.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

public class LayoutObjectAdapter extends ArrayAdapter<LayoutObject> {
	public List<LayoutObject> list;
	public LayoutObjectAdapter(Context context, int listItem, List<LayoutObject> list) {
	    super(context, listItem, list);
	    this.list = list;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
	    // Reuses a recycled row when one is passed in, and inflates list_item only otherwise.
	    if (v == null) {
	        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        v = inflater.inflate(R.layout.list_item, null);
	    }

	    LayoutObject o = list.get(position);
	    
	    // A null entry leaves the row as it was inflated or recycled, so it may still show an
	    // earlier item's icon.
	    if (o != null) {
	    	ImageView img = v.findViewById(R.id.thumbnail);
	    	img.setImageResource(o.drawableIconId);
        }
	    return v;
	}
}
