/*
 * Shows a logo at a seventh of its size and, once 5000 ms have passed since construction, hands
 * over to MenuState.
 */
package in.co.melvirix.flashrun.states;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;

public class SplashScreen extends States {

    private Texture logo;
    private long startTime;

    public SplashScreen(GameStateManager gsm) {
        super(gsm);

        cam.setToOrtho(false, 240, 400);
        logo = new Texture("three.png");
        startTime = TimeUtils.millis();
    }

    @Override
    public void handleInput() {

    }

    @Override
    public void update(float dt) {

    }

    @Override
    public void render(SpriteBatch sb) {
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(logo, cam.viewportWidth / 8.5f, cam.viewportHeight / 2.2f, (logo.getWidth() / 7), (logo.getHeight() / 7));
        sb.end();
        // The switch is checked each frame in render(), after the batch ends, since update() does
        // nothing.
        if(TimeUtils.millis() > startTime + 5000)
            gsm.set(new MenuState(gsm));
    }

    @Override
    public void dispose() {
        logo.dispose();
    }
}
