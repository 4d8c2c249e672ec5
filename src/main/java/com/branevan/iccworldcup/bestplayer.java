/*
 * Lists players with each one's country image and, when a network is available, opens Detail for
 * the tapped row with type "4"; otherwise it shows a toast. Layout, adapter and extras match the
 * batsman and bowler lists; only the names, images and type code differ.
 */
package com.branevan.iccworldcup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

public class bestplayer extends Activity {
	/**
	 * 33 names, matched by index to the 33 entries of imgid; adding or removing a player means
	 * editing both arrays at the same position.
	 */
	String itemname[] = { "AB de Villiers", "Kumar Sangakkara", "Hashim Amla",
			"Shahid Afridi", "Steven Smith", "Virat Kohli", "Dale Steyn",
			"Mitchell Johnson", "Rohit Sharma", "Kane Williamson",
			"Ajinkya Rahane", "James Anderson", "Angelo Mathews",
			"Aaron Finch", "Faf du Plessis", "Chris Gayle", "Shakib Al Hasan",
			"MS Dhoni", "Shane Watson", "Mohammad Hafeez", "JP Duminy",
			"Ian Bell", "Moeen Ali", "Ahmed Shehzad", "Mitchell Starc",
			"Nuwan Kulasekara", "Tim Southee", "Mitchell Marsh",
			"Michael Clarke", "Eoin Morgan", "Grant Elliott", "Ravindra Jadeja",
			"Mahela Jayawardene"
			};

	/**
	 * E.g. index 6 "Dale Steyn" maps to R.drawable.sa and index 32 "Mahela Jayawardene" maps to
	 * R.drawable.sl.
	 */
	int imgid[] = { R.drawable.sa, R.drawable.sl, R.drawable.sa, R.drawable.pk,
			R.drawable.ausiesjpg, R.drawable.india, R.drawable.sa, 
			R.drawable.ausiesjpg, R.drawable.india, R.drawable.nz,
			R.drawable.india, R.drawable.eg, R.drawable.sl,
			R.drawable.ausiesjpg, R.drawable.sa, R.drawable.windies,
			R.drawable.bd, R.drawable.india, R.drawable.ausiesjpg,
			R.drawable.pk, R.drawable.sa, R.drawable.eg, R.drawable.eg,
			R.drawable.pk, R.drawable.ausiesjpg, R.drawable.sl,
			R.drawable.nz, R.drawable.ausiesjpg, R.drawable.ausiesjpg,
			R.drawable.eg, R.drawable.nz, R.drawable.india, R.drawable.sl
			};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ListView mListView = findViewById(R.id.teamlist);
		mListView.setDivider(null);
		CustomAdaptor customAdaptor = new CustomAdaptor(bestplayer.this,
				itemname, imgid);
		mListView.setAdapter(customAdaptor);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				if (Connection.checkInternetConnection(getApplicationContext())) {
					Intent intent = new Intent(bestplayer.this, Detail.class);
					// The row view's tag becomes Detail's item, which is posted as the vote's id.
					// The position becomes id in the count URL, so tapping index 6 gives
					// uid=6&type=4.
					intent.putExtra("item", view.getTag().toString());
					intent.putExtra("type", "4");
					intent.putExtra("id", position);
					intent.putExtra("name", itemname[position]);
					intent.putExtra("image", imgid[position]);
					startActivity(intent);
				} else {
					Toast.makeText(getApplicationContext(),
							"No internet connection found.", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

	}
}
