/*
 * Unit tests for JImageButton that place each button at 60 x 30 in a parent panel, paint it into
 * an image and read pixels to tell which state image is shown. Mouse events are sent straight to
 * the button, and the tests check both the painted colour and the isButtonClicked flag.
 */
package MileNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

public class JImageButtonTest {

    /**
     * Colours the tests expect at the top-left pixel for the released, pressed and over states.
     */
    static final int RELEASED = new Color(200, 40, 40).getRGB();
    static final int PRESSED = new Color(40, 160, 40).getRGB();
    static final int OVER = new Color(40, 80, 200).getRGB();

    // A 60 x 30 button in a white container, as a caller lays it out.
    static JImageButton button(JImageButton b) {
        // A null layout keeps the bounds set below, so the button is painted at exactly 60 x 30.
        JPanel parent = new JPanel(null);
        parent.setBackground(Color.WHITE);
        parent.add(b);
        b.setBounds(0, 0, 60, 30);
        return b;
    }

    static JImageButton button(String caption, boolean over, boolean press) {
        return button(new JImageButton("released.png", "pressed.png", "over.png", caption, over, press));
    }

    static BufferedImage paint(JImageButton b) {
        BufferedImage img = new BufferedImage(b.getWidth(), b.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        b.paint(g);
        g.dispose();
        return img;
    }

    /**
     * Reads only pixel (0, 0), which the tests assume the caption never reaches.
     */
    static int shown(JImageButton b) {
        return paint(b).getRGB(0, 0);
    }

    static void mouse(JImageButton b, int id) {
        // dispatchEvent delivers the event at once, so the button's state has changed by the time
        // this returns. The event is a single left-button click at (5, 5).
        b.dispatchEvent(new MouseEvent(b, id, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
    }

    // Bounds {minX, maxX, minY, maxY} of what is painted over the released image.
    static int[] caption(JImageButton b) {
        BufferedImage img = paint(b);
        // The box starts inverted, so maxX stays -1 if no pixel differs from the released colour;
        // the empty-caption checks rely on this.
        int[] box = {60, -1, 30, -1};
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 60; x++) {
                if (img.getRGB(x, y) != RELEASED) {
                    box = new int[] {Math.min(box[0], x), Math.max(box[1], x),
                        Math.min(box[2], y), Math.max(box[3], y)};
                }
            }
        }
        return box;
    }

    @Test
    public void paintsStretchedImageWithCaptionCentredOnItsBaseline() {
        JImageButton b = button("Go", false, false);
        int[] box = caption(b);
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        FontMetrics fm = g.getFontMetrics(b.getFont());
        int width = fm.stringWidth("Go");
        // The caption is expected to be centred vertically: with ascent 12 and descent 3, the
        // baseline is (30 - 15) / 2 + 12 = 19.
        int baseline = (30 - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent();
        // The caption must lie horizontally within one pixel of centre: with a width of 12, its
        // columns must fall between 23 and 37.
        assertTrue(box[1] >= 0 && box[0] >= (60 - width) / 2 - 1 && box[1] <= (60 + width) / 2 + 1);
        assertTrue(box[2] >= baseline - fm.getAscent() && box[3] <= baseline + fm.getDescent());
        // An empty or null caption leaves the whole image plain.
        assertEquals(-1, caption(button("", false, false))[1]);
        assertEquals(-1, caption(button(null, false, false))[1]);
    }

    @Test
    public void pressShowsPressedImageAndReleaseClearsOnlyWithPressSwitching() {
        JImageButton on = button(null, false, true);
        mouse(on, MouseEvent.MOUSE_PRESSED);
        assertTrue(on.isButtonClicked);
        assertEquals(PRESSED, shown(on));
        mouse(on, MouseEvent.MOUSE_RELEASED);
        assertFalse(on.isButtonClicked);
        assertEquals(RELEASED, shown(on));

        // Without press switching, releasing the mouse does not clear the pressed state; only
        // processButtonReleased() does.
        JImageButton off = button(null, false, false);
        mouse(off, MouseEvent.MOUSE_PRESSED);
        mouse(off, MouseEvent.MOUSE_RELEASED);
        assertTrue(off.isButtonClicked);
        assertEquals(PRESSED, shown(off));
        off.processButtonReleased();
        assertFalse(off.isButtonClicked);
        assertEquals(RELEASED, shown(off));
    }

    @Test
    public void hoverSwitchesImageOnlyWithOverSwitching() {
        JImageButton on = button(null, true, false);
        mouse(on, MouseEvent.MOUSE_ENTERED);
        assertEquals(OVER, shown(on));
        mouse(on, MouseEvent.MOUSE_EXITED);
        assertEquals(RELEASED, shown(on));

        JImageButton off = button(null, false, false);
        mouse(off, MouseEvent.MOUSE_ENTERED);
        assertEquals(RELEASED, shown(off));
        // Without over switching, exiting after a press leaves the pressed image in place.
        mouse(off, MouseEvent.MOUSE_PRESSED);
        mouse(off, MouseEvent.MOUSE_EXITED);
        assertEquals(PRESSED, shown(off));
    }

    @Test
    public void noArgButtonIsBrownPanelThatTakesTheMouse() {
        JImageButton b = button(new JImageButton());
        // A button built with no arguments paints as a plain brown colour, and the mouse events
        // below must be handled without an exception.
        assertEquals(new Color(79, 64, 50).getRGB(), shown(b));
        mouse(b, MouseEvent.MOUSE_ENTERED);
        mouse(b, MouseEvent.MOUSE_PRESSED);
        mouse(b, MouseEvent.MOUSE_RELEASED);
        mouse(b, MouseEvent.MOUSE_EXITED);
        // The test expects the released colour after initImageButton is called.
        b.initImageButton("pressed.png", "released.png", "over.png");
        assertEquals(RELEASED, shown(b));
    }
}
