/*
 * Shows four category names in the teamlist view and starts the activity at the tapped row's
 * index, so the menu and its targets are two parallel arrays.
 */
package com.branevan.iccworldcup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class list extends Activity {
	String itemname[] = { "Team", "Batsman", "Bowler", "Best Player" };

	/**
	 * Must keep the same order and length as itemname, because a tap indexes this array by row
	 * position with no bounds check.
	 */
	Class<?> activity[] = { MainActivity.class, batsman.class, bowler.class,
			bestplayer.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ListView mListView = findViewById(R.id.teamlist);
		mListView.setAdapter(new ArrayAdapter<String>(list.this,
				android.R.layout.simple_list_item_1, itemname));

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				startActivity(new Intent(list.this, activity[position]));
			}
		});
	}
}
