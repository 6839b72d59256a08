/*
 * Runs one round: each update reads taps, moves the player upward, makes the camera follow it,
 * recycles obstacles and ground copies that fell below view, and counts scores; a collision stores
 * the score and switches to GameOverState. The six Tube objects and two ground positions are
 * reused rather than recreated, and render() draws in the space of the camera that update() moves.
 */
package in.co.melvirix.flashrun.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import in.co.melvirix.flashrun.sprites.Bird;
import in.co.melvirix.flashrun.sprites.SavedDataManager;
import in.co.melvirix.flashrun.sprites.Tube;

public class PlayState extends States{
    private static final int TUBE_SPACING = 67;
    private static final int TUBE_COUNT = 6;
    private static final int GROUND_X_OFFSET = -50;

    private Bird bird;
    private Texture bg;
    private Array<Tube> tubes;
    private int score;
    BitmapFont font;
    private Vector2 groundpos1, groundpos2;

    private Music music;
    private Sound engine;
    private Sound collect;


    public PlayState(GameStateManager gsm){
        super(gsm);
        // A 240x400 view; setToOrtho also centres the camera at (120, 200), so the ground starts
        // at y 0 and the second copy one background height above.
        cam.setToOrtho(false, 240, 400);


        bg = new Texture("street.png");
        bird = new Bird(50, -150);
        font = new BitmapFont();
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        groundpos1 = new Vector2(GROUND_X_OFFSET, cam.position.y - cam.viewportHeight / 2);
        groundpos2 = new Vector2(GROUND_X_OFFSET, cam.position.y - cam.viewportHeight / 2 + bg.getHeight());

        tubes = new Array<>();

        for(int i = 1; i<= TUBE_COUNT; i++){
            // Tubes start at y 129, 258 up to 774, one spacing plus tube width apart.
            tubes.add(new Tube(i * (TUBE_SPACING + Tube.TUBE_WIDTH)));
        }
        score = 0;

        music = Gdx.audio.newMusic(Gdx.files.internal("trafficplay.wav"));
        music.setLooping(true);
        music.setVolume(0.1f);
        music.play();

        engine = Gdx.audio.newSound(Gdx.files.internal("start engine.wav"));
        collect = Gdx.audio.newSound(Gdx.files.internal("collected.wav"));
        engine.play();
    }

    @Override
    public void handleInput() {
        if(Gdx.input.justTouched()){
            bird.jump();
        }
    }

    @Override
    public void update(float dt) {
        updateGround();
        handleInput();

        bird.update(dt);
        // The camera tracks the player 80 units above it, so the player sits below the view
        // centre.
        cam.position.y = bird.getPosition().y + 80;

        // Resets x so the sprite, drawn at a third of its texture width, ends at the right edge of
        // the view.
        if(bird.getPosition().x > cam.viewportWidth)
            bird.setPositionX(cam.viewportWidth - bird.getBird().getWidth() / 3);

        for(int i = 0; i < tubes.size; i++){
            Tube tube = tubes.get(i);
            // A tube is recycled once the bottom of the view passes its y plus its texture width;
            // e.g. the tube at 129 moves up by 774 to 903.
            if(cam.position.y - (cam.viewportHeight / 2) > tube.getPosTopTube().y + tube.getTopTube().getWidth()) {
                // The span of all tubes, so the tube moves to the far end of the row.
                tube.reposition(tube.getPosTopTube().y + TUBE_COUNT * (TUBE_SPACING + Tube.TUBE_WIDTH));
            }

            // Scores once per pass through a gap.
            if(tube.collidesgap(bird.getBound())){
                score++;
                collect.play(0.1f);
            }
            // On a hit the score is stored, the high score raised if beaten, the device vibrated
            // and the thread paused 100 ms before the state is replaced.
            if(tube.collides(bird.getBound())) {
                SavedDataManager.getInstance().setScore(score);
                SavedDataManager.getInstance().setHighScore(score);
                Gdx.input.vibrate(200);
                try{
                    Thread.sleep(100);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
                gsm.set(new GameOverState(gsm));
            }
        }

        // Applies the new camera position so render() uses the updated matrix.
        cam.update();
    }

    @Override
    public void render(SpriteBatch sb){

        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        // Stretches the background 3 units past each side and 30 past the top so no edge shows.
        sb.draw(bg, cam.position.x - (cam.viewportWidth / 2) - 3, cam.position.y - cam.viewportHeight / 2, 6 + cam.viewportWidth, 30 + cam.viewportHeight);

        sb.draw(bg, groundpos1.x + 46, groundpos1.y - 210, bg.getWidth() + 31, bg.getHeight() + 30);
        sb.draw(bg, groundpos2.x + 46, groundpos2.y - 210, bg.getWidth() + 31, bg.getHeight() + 30);
        for(Tube tube: tubes){
            sb.draw(tube.getTopTube(), tube.getPosTopTube().x, tube.getPosTopTube().y);
            sb.draw(tube.getBottomTube(), tube.getPosBottomTube().x, tube.getPosBottomTube().y);
        }
        sb.draw(bird.getBird(),bird.getPosition().x, bird.getPosition().y, bird.getBird().getWidth() / 3f, bird.getBird().getHeight() / 3f);
        font.setColor(Color.CHARTREUSE);
        font.draw(sb,score + "", cam.position.x, 150 + cam.position.y, 0, Align.center, false);

        sb.end();

    }

    @Override
    public void dispose() {
        bg.dispose();
        for(Tube tube: tubes){
            tube.dispose();
        }
        bg.dispose();
        font.dispose();
        collect.dispose();
        engine.dispose();
        music.dispose();
        bird.dispose();
    }

    /**
     * Each ground copy, once wholly below the view, jumps two background heights up, above the
     * other copy, so the pair leapfrogs with the camera.
     */
    private void updateGround(){
        if(cam.position.y - cam.viewportHeight / 2 > groundpos1.y + bg.getHeight())
            groundpos1.add(0, bg.getHeight() * 2);
        if(cam.position.y - (cam.viewportHeight / 2 )> groundpos2.y + bg.getHeight())
            groundpos2.add(0, bg.getHeight() * 2);
    }


    public void setBird(Bird bird) {
        this.bird = bird;
    }
}
