/*
 * Lists bowlers with each one's country image and, when a network is available, opens Detail for
 * the tapped row with type "3"; otherwise it shows a toast.
 */
package com.branevan.iccworldcup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

public class bowler extends Activity {
	String itemname[] = { "Dale Steyn", "Mitchell Johnson", "James Anderson",
			"Bhuvneshwar Kumar", "Morn\u00e9 Morkel", "Shahid Afridi",
			"Mitchell Starc", "Nuwan Kulasekara", "Tim Southee", "R Ashwin",
			"Imran Tahir", "Trent Boult", "Vernon Philander", "Stuart Broad",
			"Lasith Malinga", "H.M.R.K.B. Herath", "Shakib Al Hasan",
			"Shane Watson", "Mohammad Irfan", "Moeen Ali"
			};

	/**
	 * E.g. index 3 "Bhuvneshwar Kumar" uses R.drawable.india and index 15 "H.M.R.K.B. Herath" uses
	 * R.drawable.sl.
	 */
	int imgid[] = { R.drawable.sa, R.drawable.ausiesjpg, R.drawable.eg,
			R.drawable.india, R.drawable.sa, R.drawable.pk,
			R.drawable.ausiesjpg, R.drawable.sl, R.drawable.nz,
			R.drawable.india, R.drawable.sa, R.drawable.nz, R.drawable.sa,
			R.drawable.eg, R.drawable.sl, R.drawable.sl, R.drawable.bd,
			R.drawable.ausiesjpg, R.drawable.pk, R.drawable.eg
			};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ListView mListView = findViewById(R.id.teamlist);
		mListView.setDivider(null);
		CustomAdaptor customAdaptor = new CustomAdaptor(bowler.this, itemname,
				imgid);
		mListView.setAdapter(customAdaptor);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Checked on each tap, not once at start, so a connection lost while the list is
				// open is caught before Detail starts its requests.
				if (Connection
						.checkInternetConnection(getApplicationContext())) {
					Intent intent = new Intent(bowler.this, Detail.class);
					intent.putExtra("item", view.getTag().toString());
					intent.putExtra("type", "3");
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
