/*
 * Opening menu: draws the street stretched over the 240x400 view with a single prompt at its
 * centre, and checks for a tap on every update. A tap replaces the menu with a new PlayState, so
 * the menu does not stay under the ride. Its texture and font are its own and are released when
 * the stack disposes it.
 */
package in.co.melvirix.flashrun.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * Menu: the street behind a "tap to play" line; a tap starts a ride.
 */
public class MenuState extends States {

    private Texture bg;
    private BitmapFont font;

    public MenuState(GameStateManager gsm) {
        super(gsm);
        // setToOrtho also centres the camera at (120, 200), where the prompt is drawn.
        cam.setToOrtho(false, 240, 400);
        bg = new Texture("street.png");
        font = new BitmapFont();
    }

    @Override
    public void handleInput() {
        if(Gdx.input.justTouched()){
            gsm.set(new PlayState(gsm));
        }
    }

    @Override
    public void update(float dt) {
        handleInput();
    }

    @Override
    public void render(SpriteBatch sb) {
        // The projection comes from this screen's own camera, because the shared batch may still
        // hold another screen's matrix.
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(bg, 0, 0, cam.viewportWidth, cam.viewportHeight);
        font.draw(sb, "Tap to play", cam.position.x, cam.position.y, 0, Align.center, false);
        sb.end();
    }

    @Override
    public void dispose() {
        bg.dispose();
        font.dispose();
    }
}
