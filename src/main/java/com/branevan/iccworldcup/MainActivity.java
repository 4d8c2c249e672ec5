/*
 * Lists the teams with their images and, when a network is available, opens Detail for the tapped
 * row; otherwise it shows a toast.
 */
package com.branevan.iccworldcup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

public class MainActivity extends Activity {
	/**
	 * itemname and imgid are parallel: entry i of each belongs to row i, so both must keep the
	 * same length and order.
	 */
	String itemname[] = { "India", "Pakistan", "Sri Lanka", "Australia",
			"England", "Ireland", "Scotland", "Bangladesh", "New Zealand",
			"Afghanistan", "South Africa", "West Indies", "Zimbabwe",
			"United Arab Emirates" };

	int imgid[] = { R.drawable.india, R.drawable.pk, R.drawable.sl,
			R.drawable.ausiesjpg, R.drawable.eg, R.drawable.il,
			R.drawable.scl, R.drawable.bd, R.drawable.nz, R.drawable.ag,
			R.drawable.sa, R.drawable.windies, R.drawable.zb, R.drawable.ae };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		ListView mListView = findViewById(R.id.teamlist);
		mListView.setDivider(null);
		CustomAdaptor customAdaptor = new CustomAdaptor(MainActivity.this,itemname,imgid);
		mListView.setAdapter(customAdaptor);
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// E.g. tapping position 2 passes name "Sri Lanka", image R.drawable.sl and id 2;
				// the row view's tag must be set, since its string becomes Detail's item.
				if (Connection.checkInternetConnection(getApplicationContext())) {
					Intent intent = new Intent(MainActivity.this,Detail.class);
					intent.putExtra("item", view.getTag().toString());
					intent.putExtra("id", position);
					// "1" is this list's code; batsman, bowler and bestplayer send "2", "3" and
					// "4".
					intent.putExtra("type", "1");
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
