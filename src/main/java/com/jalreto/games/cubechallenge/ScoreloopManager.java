/*
 * Connects the game to the Scoreloop service so it can submit per-level best times and read
 * leaderboards and rankings back. start must run first: it sets up the UI singleton and the
 * client, and creates the Handler that every submission and retriever posts its network work to.
 * Times are in milliseconds in the game and in seconds on the server, so values are converted both
 * ways. Each retriever works the same way: its retreive call clears its fields and sets ready to
 * false, then posts a request. Its observer later sets ready to true and fills the result fields,
 * or leaves them empty on failure.
 */
package com.jalreto.games.cubechallenge;

import android.content.Context;
import android.os.Handler;

import com.jalreto.game.engine.AppParameters;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TextUtils;
import com.scoreloop.client.android.core.controller.RankingController;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Client;
import com.scoreloop.client.android.core.model.Range;
import com.scoreloop.client.android.core.model.Ranking;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.List;

public final class ScoreloopManager {

	/**
	 * The Handler is bound to the thread that calls start, so all posted requests run on that
	 * thread.
	 */
	private static Handler _handler = null;
	private static Client _client = null;

	public static final void start(Context ctx) {
		final AppParameters ap = Game.getParameters();
		ScoreloopManagerSingleton.init(ctx, ap.SCORELOOP_GAME_SECRET);
		_client = new Client(ctx, ap.SCORELOOP_GAME_ID, ap.SCORELOOP_GAME_SECRET, null);
		// Each level is submitted as its own game mode
		_client.setGameModes(new Range(0, 200));
		_handler = new Handler();
	}

	/**
	 * Only the client is cleared, so later submitTime calls do nothing; the handler stays in
	 * place.
	 */
	public static final void stop() {
		_client = null;
	}

	/**
	 * This call is ignored unless start has run and stop has not.
	 */
	public static final void submitTime(final int level, final long bestTime) {
		if (_client != null) {
			_handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						// Times are stored in milliseconds but submitted in seconds
						final Score score = new Score(new Double(bestTime / 1000.0), null);
						final ScoreController scoreController = new ScoreController(new BaseObserver());
						score.setMode(level);
						scoreController.submitScore(score);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * These callbacks do nothing, so a submission's success or failure is not reported back.
	 */
	static class BaseObserver implements RequestControllerObserver {
		public void requestControllerDidFail(RequestController aRequestController, Exception error) {
		}

		public void requestControllerDidReceiveResponse(RequestController aRequestController) {
		}
	}

	/**
	 * Subclasses build their controller in onRequest, which runs on the handler's thread. Any
	 * exception it throws is printed and swallowed, leaving ready false.
	 */
	abstract static class BaseRetreiver {
		protected void request() {
			_handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						onRequest();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		protected abstract void onRequest();
	}

	public static class BestTimeRetreiver extends BaseRetreiver {

		public BestTimeRetreiver(int levelId) {
			level = levelId;
		}

		public int level;
		public long bestTime;
		public boolean ready;

		/**
		 * Resetting before posting lets callers poll ready and know bestTime comes from this
		 * request.
		 */
		public void retreive() {
			bestTime = 0;
			ready = false;
			request();
		}

		@Override
		protected void onRequest() {
			final ScoresController scoresController = new ScoresController(obs);
			scoresController.setMode(level);
			// A range of one asks only for the top score of this level's mode.
			scoresController.setRangeLength(1);
			scoresController.loadNextRange();
		}

		private BaseObserver obs = new BaseObserver() {

			public void requestControllerDidReceiveResponse(RequestController aRequestController) {
				ready = true;
				final List<Score> l = ((ScoresController) aRequestController).getScores();
				if (l.size() > 0) {
					// A result of 12.345 seconds becomes 12345 ms; the cast truncates any fraction
					// of a millisecond.
					bestTime = (long) (l.get(0).getResult() * 1000);
				} else {
					bestTime = 0;
				}
			}

			// Failure reads as no best time, the same as an empty leaderboard.
			public void requestControllerDidFail(RequestController aRequestController, Exception error) {
				ready = true;
				bestTime = 0;
			}
		};
	}

	public static class BestTimesRetreiver extends BaseRetreiver {

		public BestTimesRetreiver(int levelId) {
			level = levelId;
		}

		public int level;
		public BestTime[] bestTime;
		public boolean ready;

		public static class BestTime {
			public long time;
			public String user;
			public String label;
			public boolean you;
		}

		public void retreive() {
			bestTime = null;
			ready = false;
			request();
		}

		@Override
		protected void onRequest() {
			final ScoresController scoresController = new ScoresController(obs);
			scoresController.setMode(level);
			// Loads up to nine top entries, so bestTime has between one and nine elements, or is
			// null.
			scoresController.setRangeLength(9);
			scoresController.loadNextRange();
		}

		private BaseObserver obs = new BaseObserver() {

			public void requestControllerDidReceiveResponse(RequestController aRequestController) {
				ready = true;
				final List<Score> l = ((ScoresController) aRequestController).getScores();
				if (l.size() > 0) {
					bestTime = new BestTime[l.size()];
					final User currentUser = Session.getCurrentSession().getUser();
					final int n = l.size();
					for (int i = 0; i < n; i++) {
						BestTime b = new BestTime();
						Score s = l.get(i);
						b.time = (long) (s.getResult() * 1000);
						b.user = s.getUser().getDisplayName();
						// Rank is the list position plus one, so the first entry gets a label such
						// as "1 " followed by the name, passed through TextUtils.limit with 14.
						b.label = String.valueOf(i + 1).concat(" ").concat(TextUtils.limit(b.user, 14));
						// Marks rows that belong to the signed-in user.
						if (s.getUser().equals(currentUser)) {
							b.you = true;
						}
						bestTime[i] = b;
					}
				} else {
					bestTime = null;
				}
			}

			public void requestControllerDidFail(RequestController aRequestController, Exception error) {
				ready = true;
				bestTime = null;
			}
		};
	}

	public static class RankingRetreiver extends BaseRetreiver {

		public RankingRetreiver(int levelId) {
			level = levelId;
		}

		public int level;
		public String position;
		public boolean ready;
		public double time;

		/**
		 * Converts the millisecond time to seconds, so a time of 8500 ms is ranked as 8.5.
		 */
		public void retreive(long t) {
			position = null;
			ready = false;
			time = t / 1000.0;
			request();
		}

		@Override
		protected void onRequest() {
			final RankingController rankingController = new RankingController(obs);
			final Score score = new Score(new Double(time), null);
			final List<SearchList> l = Session.getCurrentSession().getScoreSearchLists();
			score.setMode(level);
			// Ranks against the session's first score search list; if that list is empty, get
			// throws, and the request is dropped with ready left false.
			rankingController.setSearchList(l.get(0));
			rankingController.loadRankingForScore(score);
		}

		private BaseObserver obs = new BaseObserver() {

			public void requestControllerDidReceiveResponse(RequestController aRequestController) {
				ready = true;
				final Ranking r = ((RankingController) aRequestController).getRanking();
				// If no ranking comes back, position stays null from retreive while ready becomes
				// true.
				if (r != null) {
					position = String.valueOf(r.getRank());
				}
			}

			public void requestControllerDidFail(RequestController aRequestController, Exception error) {
				ready = true;
				position = null;
			}
		};

	}
}
