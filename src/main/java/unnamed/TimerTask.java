/*
 * Counts down a ResultCanvas round on its own thread. It sets the canvas phase, bar offset and
 * remaining time, and stops early once the round is marked over.
 */
package unnamed;

/**
 * Runs the countdown of a ResultCanvas round.
 */
final class TimerTask implements Runnable {

	/**
	 * Runs a short intro phase, then counts down 15 seconds unless the round
	 * ends first.
	 */
	public final void run() {
		// The intro lasts 160 steps of 10 ms, about 1.6 s: phase 0 for the first 800 ms, then
		// phase 1 with a repaint each step.
		for (int i = 0; 
			 i < 160; 
			 i++) {
			synchronized (parent) {
				if (ResultCanvas.isRoundOver(parent))
					break;
			}
			if (i * 10 < 
				800) {
				ResultCanvas.setPhase(parent, 0);
			} else if (i * 10 < 
					   1600) {
				ResultCanvas.setPhase(parent, 1);
				parent.refresh();
			}
			try {
				Thread.sleep(10L);
			} catch (InterruptedException e) {
			}
		}
		long oldTime = System.currentTimeMillis();
		long elapsedTime = 0L;
		long totalTime = 15000L;
		long diff = 0L;
		long newTime = 0L;
		while (elapsedTime < totalTime) {
			newTime = System.currentTimeMillis();
			diff = newTime - oldTime;
			// Busy-waits until at least 50 ms have passed since the last update.
			if (diff < 50) {
				continue;
			}
			synchronized (parent) {
				if (ResultCanvas.isRoundOver(parent))
					break;
			}
			ResultCanvas.setPhase(parent,
				elapsedTime < 800L
					? 2
					: 3
				);
			try {
				// For example, with a barWidth of 216 the divisor is 15000 / 216 = 69, so after
				// 6900 ms the offset is 100 pixels.
				parent.setBarOffset((int) (elapsedTime / (totalTime / parent.barWidth))); 
				parent.setElapsed(totalTime - elapsedTime);
				elapsedTime += diff;
				oldTime = newTime;
				Thread.sleep(50L);
			} catch (InterruptedException e) {
			}
		}
		// onFinish(false) is called only when time ran out before the round was ended elsewhere.
		if (!ResultCanvas.isRoundOver(parent)) {
			parent.onFinish(false);
		}
	}

	TimerTask(ResultCanvas parent) {
		this.parent = parent;
	}

	private final ResultCanvas parent;
	
}
