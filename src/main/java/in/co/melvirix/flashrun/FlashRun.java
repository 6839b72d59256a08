/*
 * Creates one shared SpriteBatch and a screen stack, loads the saved high score, then pushes the
 * splash screen as the first screen. Each frame clears to opaque black, updates the top screen
 * with the frame's delta time and draws it with the shared batch.
 */
package in.co.melvirix.flashrun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ScreenUtils;

import in.co.melvirix.flashrun.sprites.SavedDataManager;
import in.co.melvirix.flashrun.states.GameStateManager;
import in.co.melvirix.flashrun.states.SplashScreen;

/**
 * The game: loads the saved high score and opens on the splash screen.
 */
public class FlashRun extends ApplicationAdapter {

    private SpriteBatch batch;
    private GameStateManager gsm;

    @Override
    public void create() {
        batch = new SpriteBatch();
        gsm = new GameStateManager();
        // Loaded before any screen exists, so the high score is already known on the splash
        // screen's first frame.
        SavedDataManager.getInstance().load();
        gsm.push(new SplashScreen(gsm));
    }

    @Override
    public void render() {
        ScreenUtils.clear(0, 0, 0, 1);
        gsm.update(Gdx.graphics.getDeltaTime());
        gsm.render(batch);
    }

    @Override
    public void dispose() {
        batch.dispose();
    }
}
