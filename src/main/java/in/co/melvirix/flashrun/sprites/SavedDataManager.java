/*
 * Holds the current and best score in static fields behind a lazily created shared instance, and
 * persists only the best score to the "prefs" preferences.
 */
package in.co.melvirix.flashrun.sprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SavedDataManager {

    private static final  String KEY_PREFERENCES = "prefs";
    private static final String KEY_HIGH_SCORE = "high score";
    private static int score;
    private static int highScore;
    private static SavedDataManager instance = null;

    protected SavedDataManager(){

    }

    public static SavedDataManager getInstance(){
        if(instance == null)
            instance = new SavedDataManager();
        return instance;
    }

    /**
     * Reads the stored best score, or 0 when none was saved; without this call first, a lower
     * score set later would overwrite the stored best on save.
     */
    public void load(){
        Preferences prefs = Gdx.app.getPreferences(KEY_PREFERENCES);
        highScore = prefs.getInteger(KEY_HIGH_SCORE, 0);
    }

    public void save(){
        Preferences prefs = Gdx.app.getPreferences(KEY_PREFERENCES);
        prefs.putInteger(KEY_HIGH_SCORE, highScore);
        // Writes the value to storage now instead of leaving it pending.
        prefs.flush();
    }

    public void setHighScore(int val){
        if(val > highScore){
            highScore = val;
        }
    }

    public void setScore(int val){
        score = val;
    }

    public int getHighScore() {
        return highScore;
    }

    public int getScore() {
        return score;
    }
}
