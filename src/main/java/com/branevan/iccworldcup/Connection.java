/*
 * Reports whether an active network is both available and connected; list screens call it before
 * opening Detail.
 */
package com.branevan.iccworldcup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

public class Connection {
	
	public static boolean checkInternetConnection(Context context) {
		boolean isAvailable = true;

		System.out.println("comes for checking...");
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// getActiveNetworkInfo is null with no default network; the null test comes first so &&
		// never calls isAvailable on null.
		if (connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected()) {
			System.out.println("comes here....");
			isAvailable = true;
		} else {
			Log.v("internet ", "Internet Connection Not Present");
			isAvailable = false;
		}
		return isAvailable;
	}

}
