package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Will load different settings according to the current
 * size of the display.
 */
public class DisplayProfile {

    
    // =========================================================================
    // ======================================================= DISPLAY SETTINGS
    // =========================================================================
    
    /**
     * Indicates the size tier (0 = smallest, 1 = medium, 2 = large)
     */
    private int sizeTier;
    
    /**
     * Indicates if the phone is landscape or portrait
     */
    private boolean landscape;
    
    /**
     * Creates an empty profile; fonts are left unset.
     */
    public DisplayProfile() {
    }
    
    /**
     * Creates the profile instance for the given size.
     *
     * @param width The width of the 'usable' screen (i.e. canvas)
     * @param height The height of the 'usable' screen (i.e. canvas)
     */
    
    public DisplayProfile(int width, int height) {
        // landscape becomes true only in the else branch below, so a square screen counts as
        // landscape.
        landscape = false;
        
        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        smallBoldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        mediumFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        mediumBoldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        largeFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        largeBoldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
        
        // compute relative font sizes
        smallFontHeight = smallFont.getHeight();
        smallBoldFontHeight = smallBoldFont.getHeight();
        mediumFont.getHeight();
        mediumBoldFontHeight = mediumBoldFont.getHeight();
        largeFont.getHeight();
        largeBoldFontHeight = largeBoldFont.getHeight();
        
        if (width < height) { // portrait
            // Both limits must hold. For example, 128x200 fails this test but fits the next one,
            // so it becomes tier 1.
            if (width <= 128 && height <= 160){
                sizeTier = 0;
            }
            else if (width <= 240 && height <= 320) { // i.e. 240x320 screens
                sizeTier = 1;
            }
            else {  
                sizeTier = 2;   // larger than 240x320
            }        
        }
        else { // landscape
            
            landscape = true;
            // Examples: 220x176 is tier 0, 320x240 is tier 1, and 640x360 is tier 2.
            if (width <= 220 && height <= 176) {
                sizeTier = 0;
            }
            else if (width <= 400 && height <= 240) {
                sizeTier = 1;
            }
            else {  
                sizeTier = 2; 
            }        
        }
    }
    
    /**
     * Returns the size tier (0 = smallest, 1 = medium, 2 = large)
     */
    public final int getSizeTier() {
        return this.sizeTier;
    }
    
    /**
     * Returns (true) if the screen is not taller than it is wide.
     */
    public final boolean isLandscape() {
        return this.landscape;
    }
    
    // =========================================================================
    // =============================================================== DATA MODEL
    // =========================================================================
    
    public Font smallFont;
    
    public Font smallBoldFont;
    
    private Font mediumFont;
    
    public Font mediumBoldFont;
    
    private Font largeFont;
    
    public Font largeBoldFont;
    
    private int smallFontHeight;
    
    public int smallBoldFontHeight;
    
	public int mediumBoldFontHeight;
    
    private int largeBoldFontHeight;

    
    // =========================================================================
    // ==================================================================== METHODS
    // =========================================================================
    
    /**
     * Returns the standard font height, taking into account the available size tier.
     */
    public final int getFontHeight() {
        // Tiers 1 and 2 share the large bold height. Every tier other than 0 takes this branch.
        if (sizeTier == 0) {
            return smallFontHeight;
        }
        else { // sizeTier == 1 or 2
            return largeBoldFontHeight;
        } 
    }
    
    /**
     * Returns the standard font instance for a particular device.
	 *
	 * <p>The standard font instance is a bold variant of the current
     * size tier; e.g., bold small fonts for small screens and bold 
     * large fonts for larger screens.</p>
     */
    public final Font getBoldFont() {
        // Tiers 1 and 2 share the large bold font, the same split as getFontHeight.
        if (sizeTier == 0) {
            return smallBoldFont;
        }
        else { // sizeTier == 1 or 2
            return largeBoldFont;
        } 
    }

    /**
     * Returns the recommended margin (left and right), based on current
     * size tier.
     */
    public final int getMargin() {
        if (sizeTier == 0) {
            return 5;
        }
        else { // sizeTier == 1 or 2
            return 10;
        }
    }
    
    /**
     * Returns the relative path to the logo, according to
     * current profile.
     */
    public final String getLogoPath() {
        
        String logoPath = "";
        
        // A tier 0 landscape screen uses the 240 logo. An unexpected tier falls back to the 128
        // logo.
        switch(sizeTier) {
            case 0:
                if (landscape) {
                    logoPath = "/logo_240.png";
                } else {
                    logoPath = "/logo_128.png";
                }
                break;
            case 1:
                logoPath = "/logo_240.png";
                break;
            case 2:
                logoPath = "/logo_360.png";
                break;
            default:
                logoPath = "/logo_128.png";
        }
        
        return logoPath;
    }
    
    /**
     * Returns the usual line spacing for the given device.
     */
    public final int getLineSpacing(Font f) {
        // Only tier 2 adds 10 pixels, e.g. a 14-pixel font gives 24 on tier 2 and 16 on other
        // tiers.
        switch(sizeTier) {
            case 0:
                return 2 + f.getHeight();
            case 2:
                return 10 + f.getHeight();
            case 1:
            default:
                return 2 + f.getHeight();
        }    
    }
    
    /**
     * Returns the relative path of the image containing
     * the specified digit, according to the sizeTier of the screen.
     *
     * @param digit The desired image should render this digit.
     * @param yellow If <code>true<code> the returned image will be
     *                yellow'd.
     *
     * @see GameCanvas
     */
    public final String getDigitImagePath(int digit, boolean yellow) {
        // Tier 0 and any unexpected tier share the last branch. A digit outside 1..9 gets the 0
        // image. On this branch the yellow set uses the xs_ prefix and the normal set uses s_.
        String path = "";
        
        switch(sizeTier) {
            case 1:
                switch (digit) {
                    case 1 : path = yellow ? "/cisla - yellow/m_1.png" : "/cisla/m_1.png";break;
                    case 2 : path = yellow ? "/cisla - yellow/m_2.png" : "/cisla/m_2.png";break;
                    case 3 : path = yellow ? "/cisla - yellow/m_3.png" : "/cisla/m_3.png";break;
                    case 4 : path = yellow ? "/cisla - yellow/m_4.png" : "/cisla/m_4.png";break;
                    case 5 : path = yellow ? "/cisla - yellow/m_5.png" : "/cisla/m_5.png";break;
                    case 6 : path = yellow ? "/cisla - yellow/m_6.png" : "/cisla/m_6.png";break;
                    case 7 : path = yellow ? "/cisla - yellow/m_7.png" : "/cisla/m_7.png";break;
                    case 8 : path = yellow ? "/cisla - yellow/m_8.png" : "/cisla/m_8.png";break;
                    case 9 : path = yellow ? "/cisla - yellow/m_9.png" : "/cisla/m_9.png";break;
                    default : path = yellow ? "/cisla - yellow/m_0.png" : "/cisla/m_0.png";
                }
                break;
            case 2:
                switch (digit) {
                    case 1 : path = yellow ? "/cisla - yellow/l_1.png" : "/cisla/l_1.png";break;
                    case 2 : path = yellow ? "/cisla - yellow/l_2.png" : "/cisla/l_2.png";break;
                    case 3 : path = yellow ? "/cisla - yellow/l_3.png" : "/cisla/l_3.png";break;
                    case 4 : path = yellow ? "/cisla - yellow/l_4.png" : "/cisla/l_4.png";break;
                    case 5 : path = yellow ? "/cisla - yellow/l_5.png" : "/cisla/l_5.png";break;
                    case 6 : path = yellow ? "/cisla - yellow/l_6.png" : "/cisla/l_6.png";break;
                    case 7 : path = yellow ? "/cisla - yellow/l_7.png" : "/cisla/l_7.png";break;
                    case 8 : path = yellow ? "/cisla - yellow/l_8.png" : "/cisla/l_8.png";break;
                    case 9 : path = yellow ? "/cisla - yellow/l_9.png" : "/cisla/l_9.png";break;
                    default : path = yellow ? "/cisla - yellow/l_0.png" : "/cisla/l_0.png";
                }
                break;
            default:
                switch (digit) {
                    case 1 : path = yellow ? "/cisla - yellow/xs_1.png" : "/cisla/s_1.png";break;
                    case 2 : path = yellow ? "/cisla - yellow/xs_2.png" : "/cisla/s_2.png";break;
                    case 3 : path = yellow ? "/cisla - yellow/xs_3.png" : "/cisla/s_3.png";break;
                    case 4 : path = yellow ? "/cisla - yellow/xs_4.png" : "/cisla/s_4.png";break;
                    case 5 : path = yellow ? "/cisla - yellow/xs_5.png" : "/cisla/s_5.png";break;
                    case 6 : path = yellow ? "/cisla - yellow/xs_6.png" : "/cisla/s_6.png";break;
                    case 7 : path = yellow ? "/cisla - yellow/xs_7.png" : "/cisla/s_7.png";break;
                    case 8 : path = yellow ? "/cisla - yellow/xs_8.png" : "/cisla/s_8.png";break;
                    case 9 : path = yellow ? "/cisla - yellow/xs_9.png" : "/cisla/s_9.png";break;
                    default : path = yellow ? "/cisla - yellow/xs_0.png" : "/cisla/s_0.png";
                }
        }
        
        return path;
    }
    
    /**
     * Returns the relative path of the image containing
     * the specified arrow of the selected direction. 
     * 
     * @param direction The desired image should render and arrow
     *                  pointing in this direction. Use
     *                  <code>0 < direction < 6</code> to get
     *                  a simulated animation.
     * @param left If <code>true<code> the left-hand arrow image
     *                is returned.
     * 
     * @see GameCanvas
     */
    public final String getArrowImagePath(int direction, boolean left) {
        
        // A direction outside 0..6 returns the static arrow. Tier 0 reads from xs, tier 1 from s,
        // and every other tier from m.
        String path = "";
        
        switch(sizeTier) {
            case 0:
                switch (direction) {
                    case 0 : {if (left) {path = "/sipky/xs/sipka_pohyb-0_l.png";} else {path = "/sipky/xs/sipka_pohyb-0_r.png";} break;}
                    case 1 : {if (left) {path = "/sipky/xs/sipka_pohyb-1_l.png";} else {path = "/sipky/xs/sipka_pohyb-1_r.png";} break;}
                    case 2 : {if (left) {path = "/sipky/xs/sipka_pohyb-2_l.png";} else {path = "/sipky/xs/sipka_pohyb-2_r.png";} break;}
                    case 3 : {if (left) {path = "/sipky/xs/sipka_pohyb-3_l.png";} else {path = "/sipky/xs/sipka_pohyb-3_r.png";} break;}
                    case 4 : {if (left) {path = "/sipky/xs/sipka_pohyb-4_l.png";} else {path = "/sipky/xs/sipka_pohyb-4_r.png";} break;}
                    case 5 : {if (left) {path = "/sipky/xs/sipka_pohyb-5_l.png";} else {path = "/sipky/xs/sipka_pohyb-5_r.png";} break;}
                    case 6 : {if (left) {path = "/sipky/xs/sipka_pohyb-6_l.png";} else {path = "/sipky/xs/sipka_pohyb-6_r.png";} break;}
                    default:   {if (left) {path = "/sipky/xs/sipka_static_l.png";} else {path = "/sipky/xs/sipka_static_r.png";} break;}
                }
                break;
            case 1:
                switch (direction) {
                    case 0 : {if (left) {path = "/sipky/s/sipka_pohyb-0_l.png";} else {path = "/sipky/s/sipka_pohyb-0_r.png";} break;}
                    case 1 : {if (left) {path = "/sipky/s/sipka_pohyb-1_l.png";} else {path = "/sipky/s/sipka_pohyb-1_r.png";} break;}
                    case 2 : {if (left) {path = "/sipky/s/sipka_pohyb-2_l.png";} else {path = "/sipky/s/sipka_pohyb-2_r.png";} break;}
                    case 3 : {if (left) {path = "/sipky/s/sipka_pohyb-3_l.png";} else {path = "/sipky/s/sipka_pohyb-3_r.png";} break;}
                    case 4 : {if (left) {path = "/sipky/s/sipka_pohyb-4_l.png";} else {path = "/sipky/s/sipka_pohyb-4_r.png";} break;}
                    case 5 : {if (left) {path = "/sipky/s/sipka_pohyb-5_l.png";} else {path = "/sipky/s/sipka_pohyb-5_r.png";} break;}
                    case 6 : {if (left) {path = "/sipky/s/sipka_pohyb-6_l.png";} else {path = "/sipky/s/sipka_pohyb-6_r.png";} break;}
                    default:   {if (left) {path = "/sipky/s/sipka_static_l.png";} else {path = "/sipky/s/sipka_static_r.png";} break;}
                }
                break;
            default:
                switch (direction) {
                    case 0 : {if (left) {path = "/sipky/m/sipka_pohyb-0_l.png";} else {path = "/sipky/m/sipka_pohyb-0_r.png";} break;}
                    case 1 : {if (left) {path = "/sipky/m/sipka_pohyb-1_l.png";} else {path = "/sipky/m/sipka_pohyb-1_r.png";} break;}
                    case 2 : {if (left) {path = "/sipky/m/sipka_pohyb-2_l.png";} else {path = "/sipky/m/sipka_pohyb-2_r.png";} break;}
                    case 3 : {if (left) {path = "/sipky/m/sipka_pohyb-3_l.png";} else {path = "/sipky/m/sipka_pohyb-3_r.png";} break;}
                    case 4 : {if (left) {path = "/sipky/m/sipka_pohyb-4_l.png";} else {path = "/sipky/m/sipka_pohyb-4_r.png";} break;}
                    case 5 : {if (left) {path = "/sipky/m/sipka_pohyb-5_l.png";} else {path = "/sipky/m/sipka_pohyb-5_r.png";} break;}
                    case 6 : {if (left) {path = "/sipky/m/sipka_pohyb-6_l.png";} else {path = "/sipky/m/sipka_pohyb-6_r.png";} break;}
                    default:   {if (left) {path = "/sipky/m/sipka_static_l.png";} else {path = "/sipky/m/sipka_static_r.png";} break;}
                }
        }
        
        return path;
    }
    
    /**
     * Saves the high score list to persistent storage.
     *
     * @param scores The saved scores. No saving is made if this
     * parameter is <code>null</code>.
     */
    public static void saveHighScores(String recordStoreName, ScoreEntry[] scores) {
        
        try {
            // Deleting the store first means it holds only the new list. A missing store throws an
            // exception, which is reported and ignored. This step also runs when scores is null,
            // so a null list leaves no scores stored.
            RecordStore.deleteRecordStore(recordStoreName);
        } catch (RecordStoreException rsnee) {
            System.out.println("Record store did not exited previously.");
        }
        
        if (scores != null) {
            try {
                RecordStore rs = RecordStore.openRecordStore(recordStoreName, true);
                
                int i = 0;
                
                // Saving stops at the first null entry, so entries after a gap are not written.
                while (i < scores.length && scores[i] != null) {
                    byte [] recordData;
                    
                    // The score is stored as 4 big-endian bytes, e.g. 258 becomes 0, 0, 1, 2.
                    recordData = new byte[] {
                        (byte) (scores[i].score >> 24),
                        (byte) (scores[i].score >>> 16),
                        (byte) (scores[i].score >>> 8),
                        (byte) scores[i].score
                    };
                    
                    // Each entry adds two records, the score first and then the name. In a freshly
                    // created store, record IDs start at 1. loadHighScores relies on this: odd IDs
                    // hold scores and even IDs hold names.
                    rs.addRecord(recordData, 0, recordData.length);
                    
                    // The name bytes use the platform default encoding, the same encoding new
                    // String uses when loading.
                    recordData = scores[i].name.getBytes();
                    
                    rs.addRecord(recordData, 0, recordData.length);
                    
                    i++;
                }
                
                rs.closeRecordStore();
            } catch (RecordStoreException rsnee) {
                System.out.println("Error while saving to Record Store.");
            }
        }
    }
    
    /**
     * Returns the saved high score list, or <code>null</code> if none is stored.
     */
    public static ScoreEntry [] loadHighScores(String recordStoreName) {
        
        ScoreEntry [] result = null;
        
        try {
            // Passing true creates an empty store if none exists. A first load then finds no
            // records and returns null.
            RecordStore rs = RecordStore.openRecordStore(recordStoreName, true);
            
            if (rs.getNumRecords() != 0) {
                // The array is sized to the record count, which is twice the number of entries.
                // For example, 3 saved scores give 6 records and an array of length 6, and slots 3
                // to 5 stay null.
                result = new ScoreEntry[rs.getNumRecords()];
                
                int i = 0;
                byte [] recordData;
                ScoreEntry entry = new ScoreEntry();
                
                for (int recordID = 1; recordID <= result.length; recordID++) {
                    recordData = new byte[rs.getRecordSize(recordID)];
                    rs.getRecord(recordID, recordData, 0);
                    
                    if ((recordID % 2) == 1) {// score
                        entry = new ScoreEntry(bytesToInt(recordData), null);
                    }
                    else { // name entry
                        // The name completes the entry built from the preceding odd record. Only
                        // then is the entry stored.
                        entry.name = new String(recordData);
                        result[i++] = entry;
                    }
                }
            }
            
            rs.closeRecordStore();
        } catch (RecordStoreException rsnee) {
            System.out.println("Error reading High Scores.");
        }
        
        return result;
    }
    
    /**
     * Converts big-endian bytes to an int.
     */
    private static int bytesToInt(byte [] bytes) {
        
        int result = 0;
        
        for (int i = 0; i < bytes.length; i++) {
            // For example, the bytes 0, 0, 1, 2 give 258. The mask keeps a negative byte from
            // sign-extending into the higher bits.
            result <<= 8;
            result += bytes[i] & 0xFF;
        }
        
        return result;
    }
    
} // end of class DisplayProfile
