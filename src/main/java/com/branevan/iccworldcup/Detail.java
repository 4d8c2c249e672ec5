/*
 * Shows one entry picked in a list screen, posts a vote for it and displays its vote count.
 * onCreate reads the Intent extras the list screens set and shows the name and image. It then
 * starts PostDataAsyncTask, which posts the vote with the device's first Google account e-mail and
 * toasts the reply. It also starts LongOperation, which requests the count for this id and type
 * and writes it into textView. The send button and Back each load an interstitial, shown once
 * loaded, and return to list.
 */
package com.branevan.iccworldcup;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Detail extends Activity {
	private InterstitialAd interstitialAd;
	private int imageid;
	/**
	 * Row position in the calling list; used as uid in the vote-count URL.
	 */
	private int id;
	private String name;
	/**
	 * String form of the tapped row's view tag; postText sends it as the vote's id.
	 */
	private String item;
	/**
	 * Category code from the calling list ("1" to "4" among these lists); sent as type in both
	 * requests.
	 */
	private String type;
	ImageView img;
	ProgressDialog pDialog;
	private static final String TAG = null;
	private String newString;
	Button load_img;
	Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.detail);
		// getExtras() returns null for an Intent without extras; the four list activities set all
		// five keys read here.
		Bundle extras = getIntent().getExtras();
		imageid = extras.getInt("image");
		id = extras.getInt("id");
		name = extras.getString("name");
		item = extras.getString("item");
		type = extras.getString("type");
		TextView title = findViewById(R.id.textView1);
		TextView send = findViewById(R.id.send);
		title.setText(name);
		// No listener is attached to this first ad, so loading it does not show it; showing needs
		// a later isLoaded check such as displayInterstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.ad_inter_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		img = findViewById(R.id.imageView1);
		img.setImageResource(imageid);
		// E.g. row 3 of the bowler list gives uid=3&type=3, since id is the position and type is
		// the list's code.
		String url = "http://www.votes.example/horrorstories/getvote.php?user=1&uid="+id+"&type="+type;
		System.out.print(url);
		// Both tasks use execute(), which on current Android runs AsyncTasks one after another on
		// a shared serial executor, so the count request starts after the vote post finishes.
		new PostDataAsyncTask().execute(item);
		
		
		new LongOperation().execute(url);

		send.setOnClickListener(new View.OnClickListener()
		{
			

			@Override
			public void onClick (View v) {
				// Replaces the field with a new ad whose onAdLoaded shows it; list starts and this
				// activity finishes right away, without waiting for the load.
				interstitialAd = new InterstitialAd(Detail.this);

				// Set the ad unit ID for the interstitial
				interstitialAd.setAdUnitId(getResources().getString(
						R.string.ad_inter_id));

				AdRequest adRequest = new AdRequest.Builder().build();

				// Begin loading your interstitial.
				interstitialAd.loadAd(adRequest);
				// Set the AdListener.
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
				interstitialAd.show();
				
					}

				});
				Intent back = new Intent(Detail.this, list.class);
				startActivity(back);
				finish();
			}
		});
		
	
	}
	
	/**
	 * Shows the current interstitial only once it has loaded; while the request is pending or
	 * failed, isLoaded is false and nothing happens.
	 */
	public void displayInterstitial() {
		// If the ad is loaded, show the ad.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	// Posts a vote for the given id together with the user's account e-mail
		private String postText(String getid) {
			String postURL="http://www.votes.example/horrorstories/email.php";
	
		

			// A new client per call; finally shuts down its connection manager on success, early
			// return and exception alike.
			HttpClient httpClient = new DefaultHttpClient();
			try {
				String resultString;
				Log.v(TAG, "postURL: " + postURL);
				Log.v(TAG, "id: " + getid);
				// null when the device has no com.google account; only whether one was found is
				// logged.
				String usermail = new UserEmailFetcher().getEmail(getApplicationContext());
				Log.v(TAG, "usermail found: " + (usermail != null));
				HttpPost httpPost = new HttpPost(postURL);

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				// Form body: vote=1, id=<row tag>, uid=<account e-mail>, type=<list code>,
				// URL-encoded by UrlEncodedFormEntity.
				nameValuePairs.add(new BasicNameValuePair("vote", "1"));
				nameValuePairs.add(new BasicNameValuePair("id", getid));
				nameValuePairs.add(new BasicNameValuePair("uid", usermail));
				nameValuePairs.add(new BasicNameValuePair("type", type));

				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse response = httpClient.execute(httpPost);

				HttpEntity resEntity = response.getEntity();

				if (resEntity != null) {
					// The trimmed body is returned and becomes the toast text in
					// PostDataAsyncTask.
					resultString = EntityUtils.toString(resEntity).trim();
					Log.v(TAG, "Response: " + resultString);

					return resultString;
				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			// Reached when the response had no entity or the request threw one of the caught
			// exceptions.
			return "Your vote could not be posted.";

		}
		
	
		/**
		 * Posts the vote off the main thread behind a "Please wait.." dialog; postText's result is
		 * kept in res, not returned, and shown as a toast.
		 */
		public class PostDataAsyncTask extends AsyncTask<String, String, String> {
			private ProgressDialog Dialog = new ProgressDialog(Detail.this);
			private String res;

			protected void onPreExecute() {
				Dialog.setMessage("Please wait..");
				Dialog.show();
			}

			@Override
			protected String doInBackground(String... strings) {
				try {
					res = postText(strings[0]);
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception c) {
					c.printStackTrace();
				}
				// The result travels through res, so the null handed to onPostExecute is ignored.
				return null;
			}



			@Override
			protected void onPostExecute(String result) {
				// Skips dismissing while the activity is finishing, as after send or Back has
				// called finish().
				if (!isFinishing()) Dialog.dismiss();
				Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
		
			}
		}
		
		
		
		/**
		 * Gives the name of the first com.google account, which for such accounts is the e-mail
		 * address, or null when the device has none.
		 */
		public class UserEmailFetcher {

	        String getEmail(Context context) {
	            AccountManager accountManager = AccountManager.get(context);
	            Account account = getAccount(accountManager);

	            if (account == null) {
	                return null;
	            } else {
	                return account.name;
	            }
	        }

	        private Account getAccount(AccountManager accountManager) {
	            // getAccountsByType returns an empty array, not null, when nothing matches, so the
	            // length test covers the no-account case.
	            Account[] accounts = accountManager.getAccountsByType("com.google");
	            Account account;
	           
	                if (accounts.length > 0) {
	                    account = accounts[0];
	                } else {
	                    account = null;
	                }
	                return account;
	         
	           
	        }
	    }
		
		
		   



/**
 * Fetches and shows the vote count. onPreExecute opens a dialog and builds the request body from
 * textView's current text. doInBackground writes that body to the URL and reads the reply into
 * Content, or the exception message into Error. onPostExecute shows the error or the parsed counts
 * in textView.
 */
private class LongOperation extends AsyncTask<String, Void, Void> {

    private final HttpClient Client = new DefaultHttpClient();
    private String Content;
    /**
     * Set only by a failed request; onPostExecute checks it before parsing Content.
     */
    private String Error = null;
    private ProgressDialog Dialog = new ProgressDialog(Detail.this);
    String data = "";
    int sizeData = 0;
     /**
      * Looked up when the task is constructed in onCreate, after setContentView, so the view
      * already exists.
      */
     TextView output = findViewById(R.id.textView);

    protected void onPreExecute() {
        // NOTE: You can call UI Element here.

        //Start Progress Dialog (Message)

        Dialog.setMessage("Please wait..");
        Dialog.show();


        // E.g. a textView showing abc gives the body "&data=abc".
        try {

            // Set Request parameter
            data += "&" + URLEncoder.encode("data", "UTF-8") + "=" + output.getText();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    // Call after onPreExecute method
    protected Void doInBackground(String... urls) {
    	 BufferedReader reader = null;

        /************ Make Post Call To Web Server ***********/
        try {

            // Defined URL  where to send data
            URL url = new URL(urls[0]);

            // Send POST data request
            URLConnection conn = url.openConnection();
            // setDoOutput(true) lets the body be written; for an HTTP URL this makes the request a
            // POST.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            wr.close();

            // Get the server response
               reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;


         // Read Server Response
            while((line = reader.readLine()) != null)
                {
                       // Append server response in string
                       sb.append(line);
                }


                // Append Server Response To Content String
               Content = sb.toString();
        } catch (Exception ex) {
            Error = ex.getMessage();
        }
        finally {
            try
            {

                // reader is still null when the failure came before the input stream opened; the
                // empty catch absorbs that and any close error, so Error keeps the first failure.
                reader.close();
            }

            catch(Exception ex) {}
        }

        return null;
    }

    protected void onPostExecute(Void unused) {
        // NOTE: You can call UI Element here.

        // Close progress dialog
        if (!isFinishing()) Dialog.dismiss();

        if (Error != null) {
            output.setText("Error : " + Error);

        } else {

            // Show Response Json On Screen (activity)
        	String OutputData = "";
			JSONObject jsonResponse;
			
			try {
				jsonResponse = new JSONObject(Content);
				// Expects an object with a "posts" array whose items carry "votenumer".
				JSONArray jsonMainNode = jsonResponse.optJSONArray("posts");
			
				
			
				int lengthJsonArr = jsonMainNode.length(); 
				

				// Each item adds "Votes : <votenumer>" with no separator; e.g. posts
				// [{"votenumer":"12"}] shows "Votes : 12", and two items give "Votes : 12Votes :
				// 3".
				for(int i=0; i < lengthJsonArr; i++) 
				{
				    
				    JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
	
				    String votenumer = jsonChildNode.optString("votenumer");
				     OutputData += "Votes : "+ votenumer; 
				}
				output.setText(OutputData);
			/****************** End Parse Response JSON Data *************/   
			
			} catch (JSONException e) {
				// Parse errors are only logged; textView keeps the text it had before.
				e.printStackTrace();
			}
			
		
        	 

        }
    }

}
    
		/**
		 * Overrides Back: super.onBackPressed is not called. Instead it loads a new interstitial
		 * shown on load, starts list and finishes, as the send button does.
		 */
		@Override
		public void onBackPressed() {
			
			interstitialAd = new InterstitialAd(Detail.this);

			// Set the ad unit ID for the interstitial
			interstitialAd.setAdUnitId(getResources().getString(
					R.string.ad_inter_id));

			AdRequest adRequest = new AdRequest.Builder().build();

			// Begin loading your interstitial.
			interstitialAd.loadAd(adRequest);
			// Set the AdListener.
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					interstitialAd.show();
			
				}

			});

			Intent back = new Intent(Detail.this, list.class);
			startActivity(back);
			finish();
		}
		

}
