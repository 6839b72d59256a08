/*
 * Places two obstacle textures side by side along x at one shared y, plus a scoring region, each
 * with a collision rectangle. The owner calls reposition() to move the set to a new y with a fresh
 * random x; collides() reports a hit on either obstacle and collidesgap() reports entry into the
 * scoring region once per placement.
 */
package in.co.melvirix.flashrun.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Tube {

    public static final int TUBE_WIDTH = 62;

    private static final int FLUCTUATION = 130;
    private static final int TUBE_GAP = 60;
    private static final int LOWEST_OPENING = 160;

    private Texture topTube;
    private Texture bottomTube;

    private Vector2 posTopTube, posBottomTube;
    private Vector2 posgap;
    private Random rand;
    private Rectangle boundTop, boundBot;
    private Rectangle boundgap;
    private int count;
    private boolean scored;


    public Tube(float y){
        topTube = new Texture("traffic-right_result.png");
        bottomTube = new Texture("traffic-left_result.png");
        rand = new Random();

        // rand.nextInt(130) gives 0..129, so the first obstacle's x lies in -220..-91; e.g. 100
        // gives -120, and the second starts 60 units plus its own width further right.
        posTopTube = new Vector2(rand.nextInt(FLUCTUATION) - TUBE_GAP - LOWEST_OPENING, y);
        posBottomTube = new Vector2(posTopTube.x + TUBE_GAP + bottomTube.getWidth(), y);
        posgap = new Vector2(topTube.getHeight() + TUBE_GAP + 50, y);

        // Bounds are 10 units smaller than the textures but anchored at the same corner, so only
        // the right and top edges are trimmed.
        boundTop = new Rectangle(posTopTube.x , posTopTube.y, topTube.getWidth() - 10, topTube.getHeight() - 10);
        boundBot = new Rectangle(posBottomTube.x, posBottomTube.y, bottomTube.getWidth() - 10, bottomTube.getHeight() - 10);
        boundgap = new Rectangle(posgap.x + 10, posgap.y + 5, 52 , 100);

        count = 0;
    }

    public Texture getTopTube(){
        return topTube;
    }

    public Texture getBottomTube(){
        return bottomTube;
    }

    public Vector2 getPosTopTube(){
        return posTopTube;
    }

    public Vector2 getPosBottomTube(){
        return posBottomTube;
    }

    public void reposition(float y){
        posTopTube.set(rand.nextInt(FLUCTUATION) - TUBE_GAP - LOWEST_OPENING, y);
        posBottomTube.set(posTopTube.x + TUBE_GAP + bottomTube.getWidth(), y);
        posgap.set(topTube.getHeight() + TUBE_GAP + 50, y);

        boundTop.setPosition(posTopTube.x , posTopTube.y);
        boundBot.setPosition(posBottomTube.x, posBottomTube.y);
        boundgap.setPosition(posgap.x + 10, posgap.y + 5);
        count++;
        // Re-arms collidesgap() for the new placement.
        scored = false;
    }

    public boolean collides(Rectangle player){
        return player.overlaps(boundBot) || player.overlaps(boundTop);
    }

    /**
     * True on the first overlap with the gap bound only, so each pass scores once until the next
     * reposition.
     */
    public boolean collidesgap(Rectangle player){
        if(scored || !player.overlaps(boundgap))
            return false;
        scored = true;
        return true;
    }

    public void dispose(){
        topTube.dispose();
        bottomTube.dispose();
    }




}
