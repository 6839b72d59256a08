/*
 * Keeps the screens as a last-in, first-out stack, and only the top screen gets update and render
 * calls. Removing a screen through pop or set always disposes it.
 */
package in.co.melvirix.flashrun.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Stack;

/**
 * Stack of screens; only the top one is updated and rendered.
 */
public class GameStateManager {

    private Stack<States> states;

    public GameStateManager(){
        states = new Stack<States>();
    }

    public void push(States state){
        states.push(state);
    }

    /**
     * pop, set, update and render all need at least one screen on the stack; java.util.Stack
     * throws EmptyStackException otherwise.
     */
    public void pop(){
        states.pop().dispose();
    }

    /**
     * Replaces the top screen, disposing the one taken off.
     */
    public void set(States state){
        // Popping first means the old screen's dispose runs before the new screen is on the stack.
        pop();
        push(state);
    }

    public void update(float dt){
        states.peek().update(dt);
    }

    public void render(SpriteBatch sb){
        states.peek().render(sb);
    }
}
