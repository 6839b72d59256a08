/*
 * Desktop entry point: builds an LWJGL3 window configuration and hands the game to it, with two
 * window pixels for each camera unit in both directions.
 */
package in.co.melvirix.flashrun.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import in.co.melvirix.flashrun.FlashRun;

/**
 * Desktop start: the 240x400 camera twice over.
 */
public class DesktopLauncher {

    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("FlashRun");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new FlashRun(), config);
    }
}
