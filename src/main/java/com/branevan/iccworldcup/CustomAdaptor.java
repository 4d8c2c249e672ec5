/*
 * Turns two parallel arrays, row labels and drawable resource ids, into rows inflated from
 * list_item, reusing the row view the list passes back when it has one.
 */
package com.branevan.iccworldcup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdaptor extends ArrayAdapter<String> {
	private final Activity context;
	private final String itemname[];
	private final int imgid[];

	public CustomAdaptor(Activity context, String itemname[], int imgid[]) {
		// The row count comes from itemname, so imgid needs at least as many entries or getView
		// throws for the later positions.
		super(context, R.layout.list_item, itemname);
		this.context = context;
		this.itemname = itemname;
		this.imgid = imgid;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = context.getLayoutInflater().inflate(R.layout.list_item, parent, false);
		}
		((TextView) view.findViewById(R.id.item)).setText(itemname[position]);
		((ImageView) view.findViewById(R.id.icon)).setImageResource(imgid[position]);
		view.setTag(position);
		return view;
	}
}
