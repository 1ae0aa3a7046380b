/*
 * Drives one timed round of a ReactionScreen on its own thread. An intro of about 1.6 s sets stage
 * 0 and then stage 1. A loop then ticks at least every 50 ms, picking a new cell from 1 to 9 every
 * 16 ticks, moving the progress bar and reporting elapsed time and whole seconds, until 10000 ms
 * of budget are spent. The screen's finished flag ends either phase early; otherwise
 * onFinish(false) is called at the end.
 */
package unnamed;

import java.util.Random;

    final class RoundTimerTask implements Runnable {

        private final ReactionScreen target;

        RoundTimerTask(ReactionScreen target) {
            this.target = target;
        }

        public final void run() {
            // Intro: stage 0, then stage 1
            for (int i = 0; i < 160; i++) {
                synchronized (target) {
                    if (ReactionScreen.isFinished(target)) break;
                }
                // 160 passes with 10 ms sleeps make i*10 roughly the elapsed ms: stage 0 for the
                // first 80 passes, then stage 1 with a repaint for the last 80.
                if (i * 10 < 800) {
                    ReactionScreen.setStage(target, 0);
                } else if (i * 10 < 1600) {
                    ReactionScreen.setStage(target, 1);
                    target.refresh();
                }
                try { Thread.sleep(10); } catch (InterruptedException ignored) {}
            }

            // Main loop state
            Random rng = new Random(System.currentTimeMillis());
            long lastTickMs = System.currentTimeMillis();
            int timeSpent = 0;               // ms of the budget spent, counts up to 10000
            int spawnCooldown = 0;
            long roundStartMs = System.currentTimeMillis();
            int prevCell = 0;

            ReactionScreen.setStage(target, 2);

            while (timeSpent < 10000) {
                long nowMs = System.currentTimeMillis();
                long delta = nowMs - lastTickMs;

                if (delta >= 50) {
                    spawnCooldown -= 50;

                    // After an answer, the next cell comes within two ticks and 200 ms are taken
                    // off the spent budget, floored at zero; e.g. 150 becomes 0 and 5000 becomes
                    // 4800.
                    if (target.answered) {
                        spawnCooldown = Math.min(100, spawnCooldown);
                        timeSpent = Math.max(200, timeSpent) - 200;
                    }

                    if (spawnCooldown <= 0) {
                        synchronized (ReactionScreen.getLock(target)) {
                            int cell;
                            // nextInt() % 9 can be negative, so cell ranges from -7 to 9; the loop
                            // rejects 0 and a value equal to the previous cell, and Math.abs maps
                            // the rest into 1 to 9.
                            do {
                                cell = rng.nextInt() % 9 + 1;
                            } while (cell == prevCell || cell == 0);
                            prevCell = Math.abs(cell);
                            target.selectCell(prevCell);
                            spawnCooldown = 800;
                        }
                    }

                    // The Go stage ends once 800 ms of budget are spent; because answers subtract
                    // budget, this can come later than 800 ms of wall time.
                    if (ReactionScreen.isShowingGo(target) &&
                            (timeSpent >= 800 || timeSpent < 0)) {
                        ReactionScreen.setStage(target, 3);
                        ReactionScreen.clearShowingGo(target, false);
                    }

                    // Check finished again
                    synchronized (target) {
                        if (ReactionScreen.isFinished(target)) break;
                    }

                    try {
                        // The offset is the budget spent divided by the ms per bar pixel; e.g.
                        // barWidth 100 gives 100 ms per pixel, so 2500 ms is offset 25. barWidth
                        // must stay at or below 10000 so the divisor is not zero.
                        int progress = timeSpent / (10000 / target.barWidth);
                        target.setBarOffset(progress);
                        // Elapsed is wall-clock time since the loop began and does not change with
                        // the answer bonus that lowers timeSpent.
                        target.setElapsed(lastTickMs - roundStartMs);
                        timeSpent += (int) delta;
                        lastTickMs = nowMs;
                        Thread.sleep(30);
                    } catch (InterruptedException ignored) {}

                    // Whole seconds of wall time, rounded down; e.g. 2350 ms gives 2.
                    int currentSec = (int)((lastTickMs - roundStartMs) / 1000);
                    target.updateSeconds(currentSec);
                }
            }

            if (!ReactionScreen.isFinished(target)) {
                target.onFinish(false);
            }
        }
    }
