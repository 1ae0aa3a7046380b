/*
 * Screen that adds two layers to BaseScreen: bottom buttons in buttons[] and option buttons in
 * menuButtons[] that choose one option from a list, plus a hover cursor for scrolling text. The
 * index fields name which entries act as action, prev, next and value display, and -1 marks a role
 * as absent. onNext and onPrev step the selection within GameCanvas.levelIds and toggle the arrow
 * buttons at either end. Touch input becomes key presses on the canvas, and setArrowFrame lets an
 * animation thread update the enabled arrows.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

    public abstract class SelectorScreen extends BaseScreen {
        private int actionIndex;    // index in buttons[] of the button that fire presses
        private int prevIndex;      // index of "prev" button in menuButtons[]
        private int nextIndex;      // index of "next" button in menuButtons[]
        private int valueIndex;     // index of value display button in menuButtons[]
        /**
         * A cursor of -1 makes moveSelection ignore input; the constructors start it at 0 only for
         * size tier 0.
         */
        private int cursor = -1;    // hover position
        private boolean autoReset = false; // reset cursor on prev/next
        private AbstractButton[] menuButtons = new AbstractButton[0];
        private int selected = 0;   // index of current option
        private int screenIndex;    // index of this screen in MainCanvas


        public SelectorScreen(int backIndex, int screenIndex) {
            super(backIndex);
            this.screenIndex = screenIndex;
            this.actionIndex = -1;
            this.prevIndex = -1;
            this.nextIndex = -1;
            this.valueIndex = -1;

            // On size tier 0 the cursor starts at 0 and is reset on every prev or next.
            if (metrics.getSizeTier() == 0) {
                cursor = 0;
                autoReset = true;
            }
        }

        /**
         * This constructor leaves valueIndex at its default of 0, while the other two constructors
         * assign it.
         */
        public SelectorScreen(int backIndex, int actionIndex, int screenIndex) {
            super(backIndex);
            this.screenIndex = screenIndex;
            this.actionIndex = actionIndex;
            this.prevIndex = -1;
            this.nextIndex = -1;

            if (metrics.getSizeTier() == 0) {
                cursor = 0;
                autoReset = true;
            }
        }

        public SelectorScreen(int backIndex, int actionIndex, int prevIndex, int nextIndex, int valueIndex, int screenIndex) {
            super(backIndex);
            this.screenIndex = screenIndex;
            this.actionIndex = actionIndex;
            this.prevIndex = prevIndex;
            this.nextIndex = nextIndex;
            this.valueIndex = valueIndex;

            if (metrics.getSizeTier() == 0) {
                cursor = 0;
                autoReset = true;
            }
        }


        public final int getCursor() {
            return cursor;
        }

        /** Resets the hover cursor */
        public final void resetCursor(int unused) {
            // Sets the cursor to 0 whatever the argument, which also turns on a cursor that was
            // -1.
            cursor = 0;
        }

        /** Enables auto-reset of cursor on prev/next navigation */
        public final void enableAutoReset() {
            autoReset = true;
        }

        public final int getSelected() {
            return selected;
        }

        public final void setSelected(int newSelected) {
            selected = newSelected;
            // Arrow states assume three options: 0 goes through selectFirst, 2 disables next, and
            // any other value enables both arrows; prevIndex, nextIndex and valueIndex must all be
            // valid.
            switch (newSelected) {
                case 0:
                    selectFirst();
                    break;
                case 2:
                    // Last category: disable next button
                    menuButtons[prevIndex].setEnabled(true);
                    menuButtons[nextIndex].setEnabled(false);
                    break;
                default:
                    menuButtons[prevIndex].setEnabled(true);
                    menuButtons[nextIndex].setEnabled(true);
                    break;
            }
            // The value button shows the title mapped to the option in GameCanvas.titles, keyed by
            // Integer, plus the matching frame; a missing key passes null to setText.
            menuButtons[valueIndex].setText((String) GameCanvas.titles.get(new Integer(newSelected)));
            menuButtons[valueIndex].setFrame(newSelected);
        }

        /** Reset to the first option */
        public final void selectFirst() {
            selected = 0;
            // The label update goes to menuButtons[1], so screens that use this need their value
            // display at index 1.
            menuButtons[1].setText((String) GameCanvas.titles.get(new Integer(selected)));
            menuButtons[prevIndex].setEnabled(false);
            menuButtons[nextIndex].setEnabled(true);
        }

        public final void setMenuButtons(AbstractButton[] buttons) {
            menuButtons = buttons;
        }

        @Override
        public final Image render() {
            // Draws in layers: background, then items with the selected one active, then bottom
            // buttons always idle, then only the enabled option buttons, then the overlay. A
            // disabled arrow is therefore not drawn at all.
            Image canvas = Image.createImage(MainCanvas.screenWidth, MainCanvas.screenHeight);
            Graphics g = canvas.getGraphics();
            g.drawImage(background, 0, 0, 20);

            if (items != null) {
                for (int i = 0; i < items.length; i++) {
                    g.drawImage(items[i].render(i == selectedIndex),
                            items[i].getPosX(), items[i].getPosY(), 20);
                }
            }

            if (buttons != null) {
                for (int i = 0; i < buttons.length; i++) {
                    g.drawImage(buttons[i].render(false),
                            buttons[i].getPosX(), buttons[i].getPosY(), 20);
                }
            }

            if (menuButtons != null) {
                for (int i = 0; i < menuButtons.length; i++) {
                    if (menuButtons[i].isEnabled()) {
                        g.drawImage(menuButtons[i].render(false),
                                menuButtons[i].getPosX(), menuButtons[i].getPosY(), 20);
                    }
                }
            }

            paintOverlay(g);
            return canvas;
        }


        @Override
        public final void activateSelected() {
            // An action button in buttons[] takes priority, then the value button; with neither
            // set, nothing happens.
            if (actionIndex != -1) {
                buttons[actionIndex].onPress();
            } else if (valueIndex != -1) {
                menuButtons[valueIndex].onPress();
            }
        }

        @Override
        public final void onNext() {
            // Moves only when a next button exists and the selection is below the last level
            // index; e.g. with four levels, 2 becomes 3 and next is disabled. prevIndex and
            // valueIndex must be valid whenever nextIndex is set.
            if (nextIndex != -1 && selected < GameCanvas.levelIds.length - 1) {
                selected++;
                menuButtons[prevIndex].setEnabled(true);
                if (selected == GameCanvas.levelIds.length - 1) {
                    menuButtons[nextIndex].setEnabled(false);
                }
                menuButtons[valueIndex].setFrame(selected);
                menuButtons[valueIndex].centerX();
                // The next button's own onPress runs after the selection and arrow states change,
                // so it sees the new value.
                menuButtons[nextIndex].onPress();
            }
            // The cursor is reset even when the selection did not move.
            if (autoReset) cursor = 0;
        }

        @Override
        public final void onPrev() {
            if (prevIndex != -1 && selected > 0) {
                selected--;
                menuButtons[nextIndex].setEnabled(true);
                if (selected == 0) {
                    menuButtons[prevIndex].setEnabled(false);
                }
                menuButtons[valueIndex].setFrame(selected);
                menuButtons[valueIndex].centerX();
                menuButtons[prevIndex].onPress();
            }
            if (autoReset) cursor = 0;
        }


        public final void moveSelection(boolean backward) {
            // Screen 1 scrolls a four-line window over the selected option's short descriptions,
            // which must map to a String[]; e.g. 6 entries let the cursor go from 0 to 2.
            if (screenIndex == 1) {
                int maxItems = ((String[]) GameCanvas.shortDescriptions.get(new Integer(selected))).length;
                if (cursor != -1) {
                    if (backward) {
                        if (cursor > 0) cursor--;
                    } else if (cursor + 4 < maxItems) {
                        cursor++;
                    }
                }
            } else if (screenIndex == 5) {
                // Screen 5 scrolls a three-line window over five entries, so the cursor stays
                // between 0 and 2.
                if (cursor != -1) {
                    if (backward) {
                        if (cursor > 0) cursor--;
                    } else if (cursor + 3 < 5) {
                        cursor++;
                    }
                }
            }
            // Other screens: no navigation
        }

        @Override
        public final void handlePointer(int px, int py, MainCanvas canvas) {
            // Check back button
            for (int i = 0; i < buttons.length; i++) {
                // A hit on the action button sends key -6 and a hit on the back button sends -7
                // through keyPressed, so touch follows the key-input path; a hit on any other
                // bottom button is skipped.
                if (buttons[i].contains(px, py)) {
                    if (i == actionIndex) { canvas.keyPressed(-6); return; }
                    if (i == backIndex)   { canvas.keyPressed(-7); return; }
                }
            }
            // Check menu buttons
            for (int i = 0; i < menuButtons.length; i++) {
                if (menuButtons[i].contains(px, py)) {
                    // Option buttons map by type: 0 sends -5, 1 sends -3 and 2 sends -4; any other
                    // type lets the search continue to later buttons.
                    switch (menuButtons[i].getType()) {
                        case 0: canvas.keyPressed(-5); return;
                        case 1: canvas.keyPressed(-3); return;
                        case 2: canvas.keyPressed(-4); return;
                        default: break;
                    }
                }
            }
        }

        /** Sets the current animation frame on the arrow buttons */
        public final void setArrowFrame(int step) {
            for (int i = 0; i < menuButtons.length; i++) {
                if (menuButtons[i].isEnabled()) {
                    // Only enabled buttons of type 1 or 2 get the frame, so a disabled arrow keeps
                    // its last frame.
                    if (menuButtons[i].getType() == 1 || menuButtons[i].getType() == 2) {
                        menuButtons[i].setArrowFrame(step);
                    }
                }
            }
        }
    }
