/*
 * A Swing panel that acts as an image button: it paints one of three images stretched to its size,
 * with optional centred text, and swaps the image on mouse events. The listener added in
 * initComponents sends press, release, enter and exit to handlers that set currentImage and
 * repaint at once. A press always shows the pressed image, while release and hover swaps depend on
 * the two Boolean switches. Until initImageButton loads the images, only the default panel
 * painting appears.
 */
package MileNo;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class JImageButton extends JPanel {

    public ImageIcon releasedImage;
    public ImageIcon pressedImage;
    public ImageIcon overImage;
    /**
     * Null until initImageButton runs; while null, paintComponent falls back to the default panel
     * painting.
     */
    public ImageIcon currentImage;
    public Boolean enabledSwitchOverImage = false;
    public Boolean enabledSwitchPressImage = false;
    public String buttonText;

    /**
     * Set on press and cleared on release, but it stays true when enabledSwitchPressImage is
     * false, because the release handler then does nothing.
     */
    public Boolean isButtonClicked = false;

    public JImageButton() {
        initComponents();
    }

    public JImageButton(String relImage, String preImage, String overImage, String showTxt, Boolean switchOverImage, Boolean switchPressImage) {
        initComponents();
        // The first two paths swap places here because initImageButton takes the pressed image
        // first.
        initImageButton(preImage, relImage, overImage);
        this.enabledSwitchOverImage = switchOverImage;
        this.enabledSwitchPressImage = switchPressImage;
        this.buttonText = showTxt;
    }

    public void initImageButton(String pressImage, String releaseImage, String overImage) {
        // Paths are class resources, resolved relative to this class's package unless they start
        // with a slash.
        this.releasedImage = new ImageIcon(JImageButton.class.getResource(releaseImage));
        this.pressedImage = new ImageIcon(JImageButton.class.getResource(pressImage));
        this.overImage = new ImageIcon(JImageButton.class.getResource(overImage));
        // With a null background, getBackground returns the parent's colour, so the fill in
        // paintComponent matches the container.
        setBackground(null);
        this.currentImage = releasedImage;
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (currentImage != null) {

            Graphics2D g2d = (Graphics2D) g;
            Image img = currentImage.getImage();

            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // The clear and the fill run before drawImage so that transparent areas of the image
            // show the background colour.
            g2d.clearRect(0, 0, getWidth(), getHeight());
            g2d.setColor(this.getBackground());
            g2d.fillRect(0, 0, getWidth(), getHeight());
            g2d.drawImage(img, 0, 0, getWidth(), getHeight(), this);

            if (this.buttonText != null && !this.buttonText.isEmpty()) {
                int paintx = 0;
                int painty = 0;
                FontMetrics fm = g.getFontMetrics();
                int ascent = fm.getAscent();
                int descent = fm.getDescent();

                // center the text horizontally and vertically
                paintx = (getWidth() - fm.stringWidth(this.buttonText)) / 2;
                // Baseline placement, e.g. height 40, ascent 12, descent 4 gives (40 - 16) / 2 +
                // 12 = 24.
                painty = (getHeight() - (ascent + descent)) / 2 + ascent;
                g2d.drawString(this.buttonText, paintx, painty);
            }

        } else {
            super.paintComponent(g);
        }
    }

    public void nowPaint() {
        // Repaints at once instead of queueing a repaint, so the image swap is visible during the
        // same event.
        paintImmediately(0, 0, getWidth(), getHeight());
    }

    private void initComponents() {
        this.setBackground(new Color(79, 64, 50));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                formMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                formMouseReleased(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                formMouseExited(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                formMouseEntered(evt);
            }
        });
        // The null layout means any children need explicit bounds.
        setLayout(null);
    }

    public void processButtonPressed() {
        currentImage = pressedImage;
        nowPaint();
        isButtonClicked = true;
    }

    public void processButtonReleased() {
        currentImage = releasedImage;
        nowPaint();
        isButtonClicked = false;
    }

    private void formMousePressed(MouseEvent evt) {
        processButtonPressed();
    }

    private void formMouseReleased(MouseEvent evt) {
        // When this switch is off, the pressed image stays until processButtonReleased is called.
        if (enabledSwitchPressImage) {
            processButtonReleased();
        }
    }

    private void formMouseEntered(MouseEvent evt) {
        if (this.enabledSwitchOverImage) {
            currentImage = overImage;
            nowPaint();
        }
    }

    private void formMouseExited(MouseEvent evt) {
        if (this.enabledSwitchOverImage) {
            // Exit shows the released image even if the button is still held down.
            currentImage = releasedImage;
            nowPaint();
        }
    }

}
