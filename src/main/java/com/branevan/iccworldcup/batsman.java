/*
 * Lists batsmen with the image of each one's country and, when a network is available, opens
 * Detail for the tapped row with type "2"; otherwise it shows a toast. It reuses the activity_main
 * layout and teamlist view of the team list.
 */
package com.branevan.iccworldcup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

public class batsman extends Activity{
	
	/**
	 * Parallel to imgid: 25 names and 25 images matched by index, so both arrays must change
	 * together.
	 */
	String itemname[] = { "AB de Villiers", "Virat Kohli", "Hashim Amla", "Kumar Sangakkara",
			"Tillekeratne Dilshan", "Shikhar Dhawan", "Quinton de Kock", "George Bailey",
			"MS Dhoni", "Kane Williamson", "Shahid Afridi", "Steven Smith", "David Warner", 
			"Joe Root", "Angelo Mathews", "Aaron Finch", "Faf du Plessis", "Chris Gayle","Shakib Al Hasan", 
			"Shane Watson", "Mohammad Hafeez", "JP Duminy", "Ian Bell", "Moeen Ali", "Ahmed Shehzad"
			};

	/**
	 * Country drawables from the team list, e.g. index 1 "Virat Kohli" uses R.drawable.india and
	 * index 0 "AB de Villiers" uses R.drawable.sa.
	 */
	int imgid[] = { R.drawable.sa,R.drawable.india,R.drawable.sa,R.drawable.sl,
			R.drawable.sl,R.drawable.india,R.drawable.sa, R.drawable.ausiesjpg, R.drawable.india,
			R.drawable.nz, R.drawable.pk,R.drawable.ausiesjpg,R.drawable.ausiesjpg, R.drawable.eg,
			R.drawable.sl, R.drawable.ausiesjpg, R.drawable.sa, R.drawable.windies, R.drawable.bd, 
			R.drawable.ausiesjpg, R.drawable.pk, R.drawable.sa, R.drawable.eg, R.drawable.eg, R.drawable.pk
			};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		ListView mListView = findViewById(R.id.teamlist);
		mListView.setDivider(null);
		CustomAdaptor customAdaptor = new CustomAdaptor(batsman.this,itemname,imgid);
		mListView.setAdapter(customAdaptor);
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Detail reads all five extras; view.getTag() must be non-null here or toString()
				// throws before Detail starts.
				if (Connection.checkInternetConnection(getApplicationContext())) {
				
			Intent intent = new Intent(batsman.this,Detail.class);
			intent.putExtra("item", view.getTag().toString());
			intent.putExtra("type", "2");
			// id is the row position, so Detail's count URL for Joe Root (index 13) has
			// uid=13&type=2.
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
