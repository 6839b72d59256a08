/*
 * Drives the real screens and stack through their update and render calls, using a mocked Input
 * and SpriteBatch and checking screen switches through a spied GameStateManager. The headless
 * application starts once for the class and keeps one preferences directory. Each test that
 * depends on the high score therefore writes it first with saveHighScore and, where needed,
 * reloads the singleton SavedDataManager. Timing is pinned by mocking TimeUtils.millis, and ride
 * physics by placing a Bird straight into a PlayState.
 */
package in.co.melvirix.flashrun.states;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isA;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.InOrder;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;

import in.co.melvirix.flashrun.FlashRun;
import in.co.melvirix.flashrun.sprites.Bird;
import in.co.melvirix.flashrun.sprites.SavedDataManager;

/**
 * The real screens on the headless backend, with a mocked GL so textures load at their real sizes.
 */
class FlashRunTest {

    // Under the user's home, apart from the game's own ".prefs/".
    private static final String PREFS_DIR = ".prefs-flashrun-test/";

    private Input input;
    private SpriteBatch batch;
    private GameStateManager gsm;

    @BeforeAll
    static void startHeadless() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the headless loop from calling render, so frames advance only when
        // a test calls update or render.
        config.updatesPerSecond = -1;
        config.preferencesDirectory = PREFS_DIR;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Every GL call made by Texture and SpriteBatch then reaches a mock that does nothing.
        Gdx.gl = Gdx.gl20 = mock(GL20.class);
    }

    @BeforeEach
    void setUp() {
        input = mock(Input.class);
        Gdx.input = input;
        batch = mock(SpriteBatch.class);
        // The spy keeps the real stack behaviour while letting tests verify what was passed to
        // set; the new Input mock answers false to justTouched until stubbed.
        gsm = spy(new GameStateManager());
    }

    private static void saveHighScore(int value) {
        // Writes the file and key the game reads its high score from, and flushes so a later load
        // or a fresh HeadlessPreferences sees the value.
        Gdx.app.getPreferences("prefs").putInteger("high score", value).flush();
    }

    @Test
    void startLoadsHighScoreAndShowsSplash() {
        saveHighScore(42);
        // Every SpriteBatch built inside this block is a mock, so get(0) is the batch
        // FlashRun.create made and its draw calls can be checked.
        try (MockedConstruction<SpriteBatch> batches = mockConstruction(SpriteBatch.class)) {
            FlashRun game = new FlashRun();
            game.create();
            game.render();

            assertEquals(42, SavedDataManager.getInstance().getHighScore());
            // The 1260x1260 logo, drawn at a seventh.
            verify(batches.constructed().get(0)).draw(argThat((Texture t) -> t.getWidth() == 1260),
                    anyFloat(), anyFloat(), eq(180f), eq(180f));
        }
    }

    @Test
    void splashGivesWayToMenuAfterFiveSecondsAndIgnoresTaps() {
        try (MockedStatic<TimeUtils> time = mockStatic(TimeUtils.class)) {
            time.when(TimeUtils::millis).thenReturn(1000L);
            // Built while millis returns 1000, which becomes the start the five seconds are
            // counted from.
            gsm.push(new SplashScreen(gsm));
            when(input.justTouched()).thenReturn(true);

            time.when(TimeUtils::millis).thenReturn(6000L);
            // At exactly 5000 ms after the start, with a tap stubbed, neither update nor render
            // switches screens.
            gsm.update(1);
            gsm.render(batch);
            verify(gsm, never()).set(any());

            time.when(TimeUtils::millis).thenReturn(6001L);
            // One millisecond later render alone makes the switch, so the time is checked while
            // drawing.
            gsm.render(batch);
            verify(gsm).set(isA(MenuState.class));
        }
    }

    @Test
    void tapOnMenuStartsRide() {
        gsm.push(new MenuState(gsm));
        gsm.update(0.1f);
        gsm.render(batch);
        // A frame without a tap keeps the menu.
        verify(gsm, never()).set(any());

        when(input.justTouched()).thenReturn(true);
        gsm.update(0.1f);
        verify(gsm).set(isA(PlayState.class));
    }

    @Test
    void bikeClimbsAndIsSteeredInsideTheView() {
        PlayState play = new PlayState(gsm);
        Bird bird = new Bird(50, -150);
        play.setBird(bird);

        // Half a second climbs the bike 25 units, from -150 to -125, drifts it 4 units left, and
        // leaves the camera 80 units above it.
        play.update(0.5f);
        assertEquals(-125, bird.getPosition().y, 1e-3);
        assertEquals(46, bird.getPosition().x, 1e-3);
        assertEquals(-45, play.cam.position.y, 1e-3);

        when(input.justTouched()).thenReturn(true);
        play.update(0.5f);
        // With a tap, the same half second moves it right by 125 units per second less the 8-unit
        // drift: 46 + 117 times 0.5 = 104.5.
        assertEquals(46 + (125 - 8) * 0.5f, bird.getPosition().x, 1e-3);

        when(input.justTouched()).thenReturn(false);
        bird.setPositionX(250);
        play.update(0.01f);
        // Moved past the right side, the bike is held at x 220 after one short update.
        assertEquals(220, bird.getPosition().x, 1e-3);

        bird = new Bird(2, -150);
        play.setBird(bird);
        play.update(0.5f);
        play.update(0.5f);
        // From x 2 the drift would push it below zero, so it is held at 0.
        assertEquals(0, bird.getPosition().x, 1e-3);
    }

    @Test
    void passedRowIsMovedAhead() {
        PlayState play = new PlayState(gsm);
        // Between the rows at 516 and 645, far enough up that the row at 129 is behind.
        play.setBird(new Bird(50, 580));
        play.update(0.01f);
        play.render(batch);

        // Each row draws two textures at its height, and 774 is six row spacings of 129, so the
        // passed row reappears at 903 while the row at 258 stays where it was.
        verify(batch, times(2)).draw(any(Texture.class), anyFloat(), eq(129f + 774));
        verify(batch, never()).draw(any(Texture.class), anyFloat(), eq(129f));
        verify(batch, times(2)).draw(any(Texture.class), anyFloat(), eq(258f));
    }

    @Test
    void gapZoneScoresAndCrashEndsRideWithScoreRecorded() {
        saveHighScore(0);
        SavedDataManager.getInstance().load();
        PlayState play = new PlayState(gsm);
        gsm.push(play);
        // Above the first row's traffic, inside its gap zone.
        Bird bird = new Bird(200, 129 + 62);
        play.setBird(bird);
        play.update(0.01f);
        // Still in the same gap: one pass scores once.
        play.update(0.01f);
        // The same spot once the first row has been moved ahead.
        bird.setPositionY(129 + 774 + 62);
        play.update(0.01f);
        // Re-entering the moved row's gap counts as a new pass, so the score reaches 2 with no
        // crash.
        verify(gsm, never()).set(any());

        // At x 50 the bike is always over the row's left-hand traffic.
        bird.setPositionX(50);
        bird.setPositionY(129 + 774 + 10);
        play.update(0.01f);

        // A crash vibrates for 200 ms and replaces the ride with the game-over screen.
        verify(input).vibrate(200);
        verify(gsm).set(isA(GameOverState.class));
        assertEquals(2, SavedDataManager.getInstance().getScore());
        assertEquals(2, SavedDataManager.getInstance().getHighScore());
        // A lower value leaves 2 in place.
        SavedDataManager.getInstance().setHighScore(0);
        assertEquals(2, SavedDataManager.getInstance().getHighScore());
    }

    @Test
    void gameOverWritesHighScoreAndTapRidesAgain() {
        saveHighScore(0);
        SavedDataManager.getInstance().load();
        SavedDataManager.getInstance().setHighScore(77);
        gsm.push(new GameOverState(gsm));
        // The write has already happened in the GameOverState constructor, because render only
        // draws.
        gsm.render(batch);

        // What a new start reads from the preferences file.
        assertEquals(77, new HeadlessPreferences("prefs", PREFS_DIR).getInteger("high score"));

        when(input.justTouched()).thenReturn(true);
        gsm.update(0.1f);
        verify(gsm).set(isA(PlayState.class));
    }

    @Test
    void stackRunsTopScreenAndDisposesWhatItTakesOff() {
        States first = mock(States.class);
        States second = mock(States.class);
        States third = mock(States.class);
        GameStateManager manager = new GameStateManager();
        manager.push(first);
        manager.push(second);
        manager.pop();
        manager.update(0.5f);
        manager.set(third);
        manager.render(batch);

        // pop disposes second at once, so first becomes the top and gets the update; set then
        // disposes first before third is rendered.
        InOrder order = inOrder(first, second, third);
        order.verify(second).dispose();
        order.verify(first).update(0.5f);
        order.verify(first).dispose();
        order.verify(third).render(batch);
    }
}
