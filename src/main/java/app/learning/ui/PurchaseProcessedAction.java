/*
 * Rx completion action with two shared instances: processed (kind 0) writes a debug line to the
 * root log tree, and idle (kind 1) does nothing when run.
 */
package app.learning.ui;

import functions.ActionRunnable;
import app.logging.AppLog;

public final class PurchaseProcessedAction implements ActionRunnable {
    public static final PurchaseProcessedAction processed = new PurchaseProcessedAction(0);
    public static final PurchaseProcessedAction idle = new PurchaseProcessedAction(1);
    /**
     * Set once at construction; run uses it to choose its branch.
     */
    public final int kind;

    public PurchaseProcessedAction(int i) {
        this.kind =i;
    }

    // Only kind 0 logs; any other kind does nothing.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppLog.rootTree.debug("Purchase status processed");
                return;
            default:
                return;
        }
    }
}
