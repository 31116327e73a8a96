/*
 * Tests a spinner MIDlet by starting it in MicroEmulator's headless host and then driving its
 * canvas, commands and keys. Before each test, start waits for a new MIDlet instance and for its
 * canvas to become current. Work that touches the canvas angle or the static speed runs through
 * onHost on the display's serial thread, and results come back through one-element arrays. Pixel
 * checks paint into an off-screen 176 by 176 image and read colours off the dots' orbit.
 */
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.*;

// The default device's canvas is 176 x 176, so the dots' orbit is 176/2-35 = 53.
public class NokiaTest
{
    private Nokia nokia;
    private MyCanvas canvas;

    // Starts the MIDlet as a phone would and waits until it shows its canvas.
    @Before
    public void start() throws Exception
    {
        // The old value lets the poll below wait for a new instance instead of accepting the
        // previous one.
        Object before = Nokia.main;
        Headless.main(new String[] {"--appclassloader", "system", "Nokia"});
        // Polls up to 200 times at 50 ms each, about ten seconds, then continues anyway, so a
        // timeout shows up in the casts below.
        for (int i = 0; i < 200 && (Nokia.main == before || !(Display.getDisplay(Nokia.main).getCurrent() instanceof MyCanvas)); i++)
            Thread.sleep(50);
        nokia = (Nokia) Nokia.main;
        canvas = (MyCanvas) Display.getDisplay(nokia).getCurrent();
    }

    // Runs r on the host's paint thread, between two paints.
    private void onHost(Runnable r) throws Exception
    {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(nokia).callSerially(() -> { r.run(); done.countDown(); });
        // await returns false after five seconds without throwing, so a stuck callback leaves the
        // result arrays unfilled instead of failing here.
        done.await(5, TimeUnit.SECONDS);
    }

    private int[] paint(Image img)
    {
        canvas.paint(img.getGraphics());
        int[] rgb = new int[176 * 176];
        // With a scanlength of 176, pixel (x, y) ends up at index y*176+x.
        img.getRGB(rgb, 0, 176, 0, 0, 176, 176);
        return rgb;
    }

    // The colour on the dots' orbit at the given angle.
    private int orbit(int[] rgb, double degrees)
    {
        // Using sin for x and cos for y puts 0 degrees straight below the centre; 90 degrees gives
        // x = 141, y = 88.
        int x = 88 + (int) (Math.sin(Math.toRadians(degrees)) * 53);
        int y = 88 + (int) (Math.cos(Math.toRadians(degrees)) * 53);
        // The mask drops the alpha byte.
        return rgb[y * 176 + x] & 0xffffff;
    }

    @Test
    public void spinnerDrawsFrameAndFadingDotsOnBlackAndTurns() throws Exception
    {
        int[][] frames = new int[2][];
        double[] angle = new double[1];
        onHost(() ->
        {
            Nokia.speed = 5;
            canvas.angle = 180;
            Image img = Image.createImage(176, 176);
            frames[0] = paint(img);
            frames[1] = paint(img);
            angle[0] = canvas.angle;
        });
        // Index 177 is pixel (1, 1), which must be white.
        assertEquals(0xffffff, frames[0][177] & 0xffffff);
        assertEquals(0x00c000, orbit(frames[0], 215));
        assertEquals(0x003000, orbit(frames[0], 65));
        // Dot 7's far edge at angle=180 is black again at angle=175.
        assertEquals(0x003000, orbit(frames[0], 83));
        assertEquals(0x000000, orbit(frames[1], 83));
        // At speed 5 the two paints took the angle from 180 to 170, so each paint subtracts the
        // speed.
        assertEquals(170, angle[0], 0);
    }

    // Sets speed, hands c to the MIDlet and returns how far the next paint turns.
    private double turn(double speed, Command c) throws Exception
    {
        double[] turned = new double[1];
        onHost(() ->
        {
            Nokia.speed = speed;
            nokia.commandAction(c, canvas);
            turned[0] = canvas.angle;
            // A 1 by 1 image is enough, because only the change in angle is measured.
            canvas.paint(Image.createImage(1, 1).getGraphics());
            turned[0] -= canvas.angle;
        });
        return turned[0];
    }

    @Test
    public void minusTurnsSlowerButNotBelowOne() throws Exception
    {
        assertEquals(4, turn(5, nokia.slowerCommand), 0);
        assertEquals(1, turn(1, nokia.slowerCommand), 0);
    }

    @Test
    public void plusTurnsFasterButNotAboveNine() throws Exception
    {
        assertEquals(6, turn(5, nokia.fasterCommand), 0);
        assertEquals(9, turn(9, nokia.fasterCommand), 0);
    }

    private boolean running() throws Exception
    {
        // Waits up to two seconds for the MIDlet to stop being current.
        for (int i = 0; i < 40 && MIDletBridge.getCurrentMIDlet() == nokia; i++)
            Thread.sleep(50);
        return MIDletBridge.getCurrentMIDlet() == nokia;
    }

    @Test
    public void exitCommandEndsTheMidlet() throws Exception
    {
        onHost(() -> nokia.commandAction(nokia.exitCommand, canvas));
        assertFalse(running());
    }

    @Test
    public void hashKeyEndsTheMidletOtherKeysDoNot() throws Exception
    {
        // '*' must leave the MIDlet running, so '#' is then tried on the same instance.
        onHost(() -> canvas.keyPressed('*'));
        assertTrue(running());
        onHost(() -> canvas.keyPressed('#'));
        assertFalse(running());
    }
}
