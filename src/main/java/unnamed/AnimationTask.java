/*
 * Runs on its own thread to animate the arrows of the selector screen at the given index. It steps
 * frames 0 to 6 and repaints the canvas until the canvas reports the arrow animation stopped, then
 * clears that stop flag.
 */
package unnamed;

    final class AnimationTask implements Runnable {

        private final MainCanvas game;
        private final int index;

        AnimationTask(MainCanvas game, int index) {
            this.game = game;
            this.index = index;
        }

        public final void run() {
            long lastMs = System.currentTimeMillis();
            int frame = 0;

            while (!MainCanvas.isArrowAnimationStopped(game)) {
                long nowMs = System.currentTimeMillis();
                long delta = nowMs - lastMs;

                // The loop spins without sleeping until 50 ms have passed; each frame then sleeps
                // 70 ms, so frames are at least 70 ms apart.
                if (delta >= 50) {
                    synchronized (game) {
                        // Rechecked under the canvas lock so a stop requested during the wait ends
                        // the task before another frame is drawn.
                        if (MainCanvas.isArrowAnimationStopped(game)) break;
                    }

                    try {
                        lastMs = nowMs;

                        ((SelectorScreen) MainCanvas.getScreens()[index])
                                .setArrowFrame(frame);

                        MainCanvas.refreshView(game);

                        if (frame == 6) {
                            frame = 0;
                        } else {
                            frame++;
                        }

                        Thread.sleep(70);
                    } catch (InterruptedException ignored) {}
                }
            }

            MainCanvas.clearArrowAnimationStop(game, false);
        }
    }
