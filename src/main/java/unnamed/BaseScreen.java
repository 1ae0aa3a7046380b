package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

    /**
     * Base for full-screen menus: subclasses lay out the items, and selectedIndex marks the
     * highlighted one.
     */
    public abstract class BaseScreen {
        protected MenuItem[] items;
        protected AlignedButton[] buttons;
        protected int selectedIndex = 0;
        protected Image background;

        private int defaultIndex;   // default selected item index
        protected int backIndex;    // index in buttons[] of the back button
        protected DisplayProfile metrics;


        public BaseScreen(int backIndex) {
            this.backIndex = backIndex;
            // The metrics reflect the screen size at construction time only.
            this.metrics = new DisplayProfile(MainCanvas.screenWidth, MainCanvas.screenHeight);
        }


        public Image render() {
            // Allocates a new full-screen image on every call; the caller draws the returned
            // image.
            Image canvas = Image.createImage(MainCanvas.screenWidth, MainCanvas.screenHeight);
            Graphics g = canvas.getGraphics();
            // Anchor 20 is TOP|LEFT. background must be set first, since MIDP drawImage throws
            // NullPointerException on a null image.
            g.drawImage(background, 0, 0, 20);

            if (items != null) {
                for (int i = 0; i < items.length; i++) {
                    g.drawImage(items[i].render(i == selectedIndex),
                            items[i].getPosX(), items[i].getPosY(), 20);
                }
            }

            // The overlay is painted last so it sits on top of all items.
            paintOverlay(g);
            return canvas;
        }

        /**
         * Override to draw additional overlays.
         */
        public void paintOverlay(Graphics g) {
            // no-op by default
        }

        /**
         * Hook for subclasses.
         */
        public void onShow() {
            // no-op by default
        }

        /**
         * Hook for subclasses.
         */
        public void onHide() {
            // no-op by default
        }

        /** Sets the background image for this screen */
        public final void setBackground(Image bg) {
            this.background = bg;
        }

        public final void setItems(MenuItem[] menuItems) {
            this.items = menuItems;
        }

        public final void setButtons(AlignedButton[] alignedButtons) {
            this.buttons = alignedButtons;
        }


        /** Resets selected index to the default */
        public final void resetSelection() {
            selectedIndex = defaultIndex;
        }

        /**
         * Move selection focus. Backward wraps around to last, forward wraps to first.
         */
        public void moveSelection(boolean backward) {
            // Requires items to be non-empty. With 3 items, going back from 0 gives 2, and going
            // forward from 2 gives 0.
            if (backward) {
                selectedIndex--;
                if (selectedIndex < 0) {
                    selectedIndex += items.length;
                }
            } else {
                selectedIndex++;
                if (selectedIndex >= items.length) {
                    selectedIndex = 0;
                }
            }
        }

        /**
         * Activate (press) the currently selected item or button on this screen.
         * Override for screen-specific button handling.
         */
        public void activateSelected() {
            // selectedIndex must lie within items.
            items[selectedIndex].onPress();
        }

        /**
         * Handle next navigation. Override for screen-specific nav.
         */
        public void onNext() {
            // no-op by default
        }

        /**
         * Handle prev navigation. Override for screen-specific nav.
         */
        public void onPrev() {
            // no-op by default
        }

        /**
         * Handle pointer touch. Checks items for hit and activates.
         */
        public void handlePointer(int px, int py, MainCanvas canvas) {
            // Every item that contains the point is activated in turn, so overlapping items all
            // fire; contains() includes the edges.
            for (int i = 0; i < items.length; i++) {
                if (items[i].contains(px, py)) {
                    selectedIndex = i;
                    activateSelected();
                }
            }
        }

        /**
         * Handle back navigation. Must be implemented by each screen.
         */
        public abstract void onBack();
    }
