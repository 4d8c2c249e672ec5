/*
 * Robolectric tests of the Detail screen against an in-process vote server on local port 80. Each
 * test reaches Detail from the launcher through HomeTest's helpers as one chosen device account,
 * then checks toasts, the votes text, logs, and where Send or Back leads.
 */
package com.branevan.iccworldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import example.votes.VoteServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	/**
	 * Started once and holding votes in memory, so counts carry over between tests; no two tests
	 * share a category and position pair, so their counts stay apart.
	 */
	private static VoteServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new VoteServer(80);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	// Taps the entry on the category's list screen as the given account, and opens Detail with what the tap started.
	private Detail vote(int category, int position, String email) throws Exception {
		ShadowAccountManager accounts = shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()));
		// Clearing first makes the given email the only account, whatever an earlier call added.
		accounts.removeAllAccounts();
		accounts.addAccount(new Account(email, "com.google"));
		Activity screen = HomeTest.start(HomeTest.tap(HomeTest.home(), category));
		Detail detail = (Detail) HomeTest.start(HomeTest.tap(screen, position));
		TextView votes = detail.findViewById(R.id.textView);
		// Polls up to 200 times, 20 ms apart, running queued main-looper work until the votes text
		// fills; on timeout it returns anyway and the caller's check fails.
		for (int i = 0; i < 200 && votes.getText().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return detail;
	}

	private String votes(Detail detail) {
		return ((TextView) detail.findViewById(R.id.textView)).getText().toString();
	}

	@Test
	public void openingDetailPostsTheVoteWithTheAccountEmail() throws Exception {
		vote(0, 2, "ann@mail.example");
		assertEquals("Thank you, your vote is counted.", ShadowToast.getTextOfLatestToast());
		vote(0, 2, "ann@mail.example");
		assertEquals("You have voted for this already.", ShadowToast.getTextOfLatestToast());
		// No log line may contain the account email.
		for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
			assertFalse(log.msg, log.msg.contains("ann@mail.example"));
		}
	}

	@Test
	public void detailShowsTheCountOfItsEntryAndType() throws Exception {
		// Counts are per entry and category: a second account on category 1 row 4 gives 2, while
		// row 5 there and row 4 of category 2 each start at 1.
		assertEquals("Votes : 1", votes(vote(1, 4, "ann@mail.example")));
		assertEquals("Votes : 2", votes(vote(1, 4, "bob@mail.example")));
		assertEquals("Votes : 1", votes(vote(1, 5, "bob@mail.example")));
		assertEquals("Votes : 1", votes(vote(2, 4, "bob@mail.example")));
	}

	@Test
	public void detailShowsTheEntryAndSendAndBackReturnHome() throws Exception {
		for (int way = 0; way < 2; way++) {
			Detail detail = vote(3, 6, "cid@mail.example");
			Intent intent = detail.getIntent();
			assertEquals(intent.getStringExtra("name"), ((TextView) detail.findViewById(R.id.textView1)).getText());
			ImageView image = detail.findViewById(R.id.imageView1);
			assertEquals(intent.getIntExtra("image", 0), shadowOf(image.getDrawable()).getCreatedFromResId());
			// Clearing logs here means the ad check below counts only this round's entries.
			ShadowLog.clear();
			if (way == 0) {
				detail.findViewById(R.id.send).performClick();
			} else {
				detail.onBackPressed();
			}
			assertEquals(list.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
			assertTrue(detail.isFinishing());
			// Runs posted main-looper work before expecting exactly one log under the
			// InterstitialAd tag.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		}
	}
}
