/*
 * Persists best scores as ints in a private preferences file, keyed by "score" plus the given
 * name, with 0 returned for names never saved.
 */
package game.view;

import android.content.SharedPreferences;
import android.content.Context;

public class ScoreStore {
	GameActivity activity;
	
	public ScoreStore(GameActivity act){
		activity = act;
	}
	
	public int getScore(String scoreName){
		SharedPreferences prefs = activity.getSharedPreferences("score_save", Context.MODE_PRIVATE);
		return prefs.getInt("score" + scoreName, 0);
	}
	
	public void saveScore(int score, String scoreName){
		SharedPreferences.Editor e = activity.getSharedPreferences("score_save", Context.MODE_PRIVATE).edit();
		e.putInt("score" + scoreName, score);
		e.commit();
	}
	
	public void saveIfBetter(int score, String scoreName, boolean higherIsBetter){
		// Without higherIsBetter, a stored 0 counts as unset and is always replaced; with it, only
		// a strictly larger score is saved.
		if((higherIsBetter) ? score>getScore(scoreName) : score<getScore(scoreName) || getScore(scoreName) == 0){
			saveScore(score, scoreName);
		}
	}
}
