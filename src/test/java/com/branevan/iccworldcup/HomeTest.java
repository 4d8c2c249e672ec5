/*
 * Robolectric tests of the launcher's category list and the four entry lists it opens, plus static
 * helpers DetailTest also uses: home() starts the package's launch intent, tap() clicks a teamlist
 * row and returns the Intent that click started, and start() builds and resumes the activity that
 * Intent names. Tests chain them and check labels, target classes, extras handed to Detail and the
 * offline toast.
 */
package com.branevan.iccworldcup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private final Context context = RuntimeEnvironment.getApplication();

	static Activity start(Intent intent) throws ClassNotFoundException {
		// Needs an explicit Intent; a null from tap(), when nothing was started, fails here with a
		// NullPointerException.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent tap(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.teamlist);
		// The row view comes from the adapter so the click carries a real view; the position
		// doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Returns null when the click started nothing, and consumes the Intent so the next call
		// sees only later starts.
		return shadowOf(activity).getNextStartedActivity();
	}

	static Activity home() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	@Test
	public void launcherListsCategoriesAndStartsEach() throws Exception {
		Activity home = home();
		ListAdapter categories = ((ListView) home.findViewById(R.id.teamlist)).getAdapter();
		String[] shown = new String[categories.getCount()];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = (String) categories.getItem(i);
		}
		assertArrayEquals(new String[] { "Team", "Batsman", "Bowler", "Best Player" }, shown);
		Class<?>[] screens = { MainActivity.class, batsman.class, bowler.class, bestplayer.class };
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i].getName(), tap(home, i).getComponent().getClassName());
		}
	}

	@Test
	public void eachListShowsItsEntriesAndTapOpensDetail() throws Exception {
		Activity home = home();
		for (int category = 0; category < 4; category++) {
			Activity screen = start(tap(home, category));
			ListView list = screen.findViewById(R.id.teamlist);
			// Testing the last row catches a label, image or target array shorter than the list.
			int last = list.getAdapter().getCount() - 1;
			View row = list.getAdapter().getView(last, null, list);
			Intent detail = tap(screen, last);
			assertEquals(Detail.class.getName(), detail.getComponent().getClassName());
			// For example category 0 gives type "1"; item is the row index as text and id the same
			// index as an int.
			assertEquals(String.valueOf(last), detail.getStringExtra("item"));
			assertEquals(last, detail.getIntExtra("id", -1));
			assertEquals(String.valueOf(category + 1), detail.getStringExtra("type"));
			assertEquals(detail.getStringExtra("name"), ((TextView) row.findViewById(R.id.item)).getText().toString());
			ImageView image = row.findViewById(R.id.icon);
			assertEquals(detail.getIntExtra("image", 0), shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void withoutNetworkTapToastsAndStartsNothing() throws Exception {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity teams = start(tap(home(), 0));
		// Row 3 of the first category's list starts nothing while offline, so tap() returns null.
		assertNull(tap(teams, 3));
		assertEquals("No internet connection found.", ShadowToast.getTextOfLatestToast());
	}
}
