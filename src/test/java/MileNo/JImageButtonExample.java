/*
 * Builds a Swing window on the event dispatch thread holding two JImageButton instances, one that
 * switches images on hover and press and one that stays pressed, then sizes and shows it.
 */
package MileNo;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// Opens a window with two image buttons, built as a caller would.
public class JImageButtonExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("JImageButton");
            frame.setLayout(new FlowLayout());
            // Caption, over and press switching on.
            frame.add(new JImageButton("released.png", "pressed.png", "over.png", "Click me", true, true));
            // No switching: stays pressed until processButtonReleased() is called.
            frame.add(new JImageButton("released.png", "pressed.png", "over.png", "Stays pressed", false, false));
            // Each button gets a 120 x 40 preferred size before pack(), so the frame is sized to
            // fit two buttons of that size side by side.
            for (java.awt.Component c : frame.getContentPane().getComponents()) {
                c.setPreferredSize(new Dimension(120, 40));
            }
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
