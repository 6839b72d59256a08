/*
 * Models the player sprite, which climbs the y axis at a fixed 50 units per second while its x
 * velocity is pulled back toward 0 and kicked right by jump(). A collision rectangle a third of
 * the texture size follows the position.
 */
package in.co.melvirix.flashrun.sprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Bird {

    private static final int MOVEMENT = 50;
    private static final int GRAVITY = -8;

    private Vector3 position;
    private Vector3 velocity;
    private Texture texture;
    private Rectangle bound;
    private Sound bike;

    public Bird(int x, int y){
        position = new Vector3(x,y,0);
        velocity = new Vector3(0,0,0);
        texture = new Texture("bullet_result.png");
        bound = new Rectangle(x,y,texture.getWidth() / 3,texture.getHeight() / 3);
        bike = Gdx.audio.newSound(Gdx.files.internal("bike.wav"));
    }

    /**
     * Gravity is added once per call, not per second, so velocity.x drops by 8 each frame; e.g.
     * after jump() with dt 0.1, velocity.x becomes 117, x grows by 11.7 and y by 5.
     */
    public void update(float dt){
        //apply gravity along the x axis, pulling to the left
        if(position.x > 0)
            velocity.add(GRAVITY,0,0);
        velocity.scl(dt);
        position.add(velocity.x,MOVEMENT * dt,0);

        if(position.x < 0)
            position.x = 0;

        // Undoes the scaling above so velocity stays per second; dt must be nonzero.
        velocity.scl(1/dt);

        bound.setPosition(position.x - 2, position.y - 2);
    }

    public void jump(){
        velocity.x = 125;
        bike.play(0.5f);
    }

    public Vector3 getPosition() {
        return position;
    }

    public Texture getBird() {
        return texture;
    }

    public Rectangle getBound() {
        return bound;
    }

    public void dispose(){
        texture.dispose();
        bike.dispose();
    }

    public void setPositionX(float x){
        position.x = x;
    }

    public void setPositionY(float y){
        position.y = y;
    }

}
