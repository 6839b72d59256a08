/*
 * End-of-ride screen that stores the high score as soon as it is built, then draws the street with
 * three centred lines of text. Each frame it only polls for a tap, and a tap swaps it for a fresh
 * PlayState through the stack. It owns its texture and font and frees them when the stack disposes
 * it.
 */
package in.co.melvirix.flashrun.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

import in.co.melvirix.flashrun.sprites.SavedDataManager;

/**
 * Shown after a crash: the score and the high score, which it writes to preferences; a tap
 * starts a new ride.
 */
public class GameOverState extends States {

    private Texture bg;
    private BitmapFont font;

    public GameOverState(GameStateManager gsm) {
        super(gsm);
        // setToOrtho also centres the camera at (120, 200), the point the text offsets below are
        // measured from.
        cam.setToOrtho(false, 240, 400);
        bg = new Texture("street.png");
        font = new BitmapFont();
        // Writes once at construction rather than each frame, so the stored high score is current
        // from the moment this screen is pushed.
        SavedDataManager.getInstance().save();
    }

    @Override
    public void handleInput() {
        if(Gdx.input.justTouched()){
            // set disposes this screen, freeing its texture and font, before the new ride goes on
            // the stack.
            gsm.set(new PlayState(gsm));
        }
    }

    @Override
    public void update(float dt) {
        handleInput();
    }

    @Override
    public void render(SpriteBatch sb) {
        SavedDataManager data = SavedDataManager.getInstance();
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(bg, 0, 0, cam.viewportWidth, cam.viewportHeight);
        // Centre-aligned with zero target width, so each line is centred on x 120 at heights 240,
        // 210 and 170.
        font.draw(sb, "Score: " + data.getScore(), cam.position.x, cam.position.y + 40, 0, Align.center, false);
        font.draw(sb, "High score: " + data.getHighScore(), cam.position.x, cam.position.y + 10, 0, Align.center, false);
        font.draw(sb, "Tap to play again", cam.position.x, cam.position.y - 30, 0, Align.center, false);
        sb.end();
    }

    @Override
    public void dispose() {
        bg.dispose();
        font.dispose();
    }
}
