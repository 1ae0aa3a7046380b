package unnamed;

import java.util.Random;

    /**
     * Round engine for the arithmetic game.
     *
     * On each ~50ms tick:
     *  1. Every 800ms: pick a random digit (1–9);
     *     from the sixth digit on, also pick a new operator
     *  2. While "Go!" is shown: phase 2 before 800ms, then phase 3 and "Go!" cleared
     *  3. End round after 20 seconds total
     */
    final class RandomBonusTask implements Runnable {

        private final ArithmeticGameCanvas game;

        RandomBonusTask(ArithmeticGameCanvas game) {
            this.game = game;
        }

        /**
         * The intro is 160 steps of 10ms, about 1.6s: phase 0 for the first 80 steps, then phase 1
         * with a redraw.
         */
        public final void run() {
            // ── Countdown ──────────────────────────────────────────────────
            for (int i = 0; i < 160; i++) {
                synchronized (game) {
                    // Breaking here still enters the main loop below, which spawns once before its
                    // own finished check.
                    if (ArithmeticGameCanvas.isFinished(game)) break;
                }
                if (i * 10 < 800) {
                    ArithmeticGameCanvas.setPhase(game, 0);
                } else if (i * 10 < 1600) {
                    ArithmeticGameCanvas.setPhase(game, 1);
                    game.refresh();
                }
                try { Thread.sleep(10); } catch (InterruptedException ignored) {}
            }

            // ── Main round loop ────────────────────────────────────────────
            Random digitRng = new Random();   // for digit spawning
            Random opRng    = new Random();   // for operator spawning
            int  spawnCount    = 0;     // digits spawned before operators start changing
            long lastTickMs   = System.currentTimeMillis();
            int  timeSpent     = 0;     // ms counter — counts UP to 20000
            int  spawnCooldown = 0;
            int  prevCell      = 0;

            while (timeSpent < 20000) {
                long nowMs = System.currentTimeMillis();
                long delta = nowMs - lastTickMs;

                if (delta >= 50) {
                    spawnCooldown -= 50;

                    // Answered → drain spawn cooldown
                    if (game.answered) {
                        // Caps the wait so the next digit comes within about two ticks.
                        spawnCooldown = Math.min(100, spawnCooldown);
                    }

                    // ── Spawn next digit ───────────────────────────────────
                    if (spawnCooldown <= 0) {
                        synchronized (ArithmeticGameCanvas.getLock(game)) {
                            // Operator changes on every spawn after the first five
                            if (spawnCount >= 5) {
                                // The remainder may be negative; abs keeps the index in 0..99.
                                int opIdx = Math.abs(opRng.nextInt() % 100);
                                ArithmeticGameCanvas.setOperator(game,
                                        ArithmeticGameCanvas.operatorFor(game, opIdx));
                            } else {
                                spawnCount++;
                            }

                            // Pick a new digit
                            int d;
                            do {
                                // nextInt() may be negative, so d ranges from -7 to 9; 0 is
                                // retried and abs is taken below, e.g. -17 % 9 + 1 = -7 gives 7.
                                d = digitRng.nextInt() % 9 + 1;
                            } while (d == prevCell || d == 0);
                            prevCell = Math.abs(d);

                            System.out.println("CurrentNumber: " + prevCell);
                            game.showNumber(prevCell);

                            // The next digit comes 800ms later unless an answer shortens the wait.
                            spawnCooldown = 800;
                        }
                    }

                    // ── Finished check ─────────────────────────────────────
                    synchronized (game) {
                        if (ArithmeticGameCanvas.isFinished(game)) break;
                    }

                    // ── Phase switch at 800ms ──────────────────────────────
                    if (ArithmeticGameCanvas.isShowingGo(game)) {
                        if (timeSpent < 800) {
                            ArithmeticGameCanvas.setPhase(game, 2);
                        } else {
                            ArithmeticGameCanvas.setPhase(game, 3);
                            ArithmeticGameCanvas.clearShowingGo(game, false);
                        }
                    }

                    try {
                        // Needs barWidth from 1 to 20000, or the divisor is zero. With barWidth
                        // 100, 10000ms gives 10000/200 = 50.
                        int progress = timeSpent / (20000 / game.barWidth);
                        game.setBarOffset(progress);

                        // Passes the remaining ms, not the spent ms.
                        game.setElapsed(20000 - timeSpent);

                        // delta is the wall time since the last tick, so this sleep is counted on
                        // the next tick.
                        timeSpent += (int) delta;
                        lastTickMs = nowMs;
                        Thread.sleep(50);
                    } catch (InterruptedException ignored) {}
                }
            }

            // Reports a timeout only when nothing else has finished the round.
            if (!ArithmeticGameCanvas.isFinished(game)) {
                game.onFinish(false);
            }
        }
    }
