package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Main;

/**
 * Tapping round: every key press or tap after "Go!" adds a point, and the
 * score is drawn with digit images.
 */
public final class ResultCanvas extends GameCanvas {
    
    /**
     * <code>ResultCanvas</code> constructor.
     *
     * @param owner The Main Midlet that renders this canvas.
     */
    public ResultCanvas(Main owner, boolean simulateSlowDevice, int level) {
        // The superclass always receives true, whatever simulateSlowDevice holds.
        super(owner, true, level);
    }
    
    /** Set once the round is over; read by the timer task */
    private volatile boolean roundOver = false;
    
    /**
     * Overrides GameCanvas's onStart() to reset the round and start the timer task.
     */
    public final void onStart() {
        this.showTimer = false;
        
        this.reset();
        
        // The flag is cleared before the new timer task starts, so the task does not see the
        // previous round's stop.
        this.roundOver = false;
        
        // start the task
        new Thread(new TimerTask(this)).start();
    }
    
    /**
     * Finishes the Game.
     */
    public final void onFinish(boolean manualStop) {
        // must signal that this game ended
        synchronized (this) {
            // The flag is set under this object's monitor before endGame runs.
            this.roundOver = true;
        }
        
        this.endGame();
    }
    
    /**
     * Draws the hud, the start messages and the current score.
     *
     * @param g the graphics context
     */
    protected final void paint(Graphics g) {
        g.setColor(0x191919); // dark grey
        g.fillRect(0, 0, width, height);
        
        super.drawHud(g);
        
        g.setColor(0x4BB3A5); // green
        g.setFont(this.layout.getBoldFont());
        
        String str = "";
        
        switch (phase) {
            case 0:
                str = "Ready..";
                break;
            case 1:
                str = "Steady..";
                break;
            case 2:
                str = "Go!";
                break;
            default:
        }
        
        if (!"".equals(str)) {
            g.drawString(str, width / 2, height / 4, Graphics.HCENTER | Graphics.TOP);
            
            if (phase <= 1) {
                g.drawString("Click as fast", width / 2, height / 2, Graphics.HCENTER | Graphics.TOP);
                g.drawString("as you can", width / 2, height / 2 + this.layout.getLineSpacing(this.layout.getBoldFont()), Graphics.HCENTER | Graphics.TOP);
            }
        }
        
        // && binds tighter than ||, so this reads (points > 0 and phase >= 2) or phase == 3. In
        // phase 3 the score is drawn even when it is 0.
        if (super.getPoints() > 0 && phase >= 2 || phase == 3) {
            // For example, a score of 347 gives hundreds 3, tens 4 and ones 7.
            int ones = super.getPoints() % 10;
            int tens = (super.getPoints() % 100) / 10;
            int hundreds = (super.getPoints()) / 100;
            
            try {
                
                Image imgToDraw = null;
                
                // hundreds
                imgToDraw = Image.createImage(this.layout.getDigitImagePath(hundreds, false));
                
                // Draw the image when the image is available/loaded
                if (imgToDraw != null) {
                    // The hundreds digit is left-aligned at one eighth of the width, the tens
                    // digit is centred, and the ones digit is right-aligned at seven eighths.
                    g.drawImage(imgToDraw, MainCanvas.screenWidth / 8, MainCanvas.screenHeight / 2, Graphics.LEFT | Graphics.VCENTER);
                }
                
                // tens
                imgToDraw = Image.createImage(this.layout.getDigitImagePath(tens, false));
                if (imgToDraw != null) {
                    g.drawImage(imgToDraw, MainCanvas.screenWidth / 2, MainCanvas.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                }
                
                // ones
                imgToDraw = Image.createImage(this.layout.getDigitImagePath(ones, false));
                if (imgToDraw != null) {
                    g.drawImage(imgToDraw, MainCanvas.screenWidth / 8 * 7, MainCanvas.screenHeight / 2, Graphics.RIGHT | Graphics.VCENTER);
                }
            } catch (IOException e) {
                g.setColor(0x00FF00); // green
                g.drawString("Cannot load score", 0, 0, Graphics.HCENTER | Graphics.TOP);
            }
        }
    }
    
    // phase can be: 0 - Ready; 1 - Steady; 2 - Go!
    private volatile int phase = 0;
    
    /**
     * Adds a point for every digit key pressed once the round has started.
     *
     * @param pressedKey the key code
     */
    protected final void keyPressed(int pressedKey) {
        int offset = pressedKey - '0';
        
        // Only '1'..'9' count, so the '0' key never scores.
        if ((offset > 0) && (offset < 10)) { // keyCode == number
            // after the end
            if (phase >= 2) {
                // a valid key pressed: increment score
                addOnePoint();
            }
        }

        super.handleKey(pressedKey);
    }
    
    /**
     * Taps score only from "Go!" onward. Unlike key presses, taps are not passed to handleKey.
     */
    protected final void pointerReleased(int x, int y) {
        // after the end
        if (phase >= 2) {
            // a valid key pressed: increment score
            this.addOnePoint();
        }
    }

    static boolean isRoundOver(ResultCanvas canvas) {
        return canvas.roundOver;
    }

    static int setPhase(ResultCanvas canvas, int phase) {
        canvas.phase = phase;
        return phase;
    }
}
