/*
 * A Runnable that runs one of five small actions, chosen by kind, on a target whose type depends
 * on that kind. Kind 0 resets every view in a game fragment's binding. Kinds 1 and 2 hand the
 * target to a static method. Kind 3 creates a sheet helper if it is missing. Any other kind
 * decrements a shared pending counter under its lock.
 */
package game.ui.flip;

import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;

import kotlin.reflect.KProperty;

import binding.GameBinding;

import biometric.ConfirmSheet;

import biometric.SheetHelper;

import biometric.SheetViewModel;

import deferred.DeferredAction;

import sync.PendingCounter;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] delegatedProperties = MainGameFragment.delegatedProperties;
                MainGameFragment mainGameFragment = (MainGameFragment) this.target;
                GameBinding binding = mainGameFragment.getBinding();
                // Resets the header and then each section of the binding in a fixed order. A
                // detached fragment whose binding is not available fails here.
                mainGameFragment.getBinding().headerView.reset();
                binding.boardView.reset();
                binding.counterView.reset();
                binding.prizeView.reset();
                binding.hintView.reset();
                binding.progressView.reset();
                binding.retryView.reset();
                binding.errorView.reset();
                binding.footerView.reset();
                return;
            }
            case 1:
                ServiceDiscoveryManager.b((ServiceDiscoveryManager) this.target);
                return;
            case 2:
                DeferredAction.execute((DeferredAction) this.target);
                return;
            // Creates the helper only on first use, so repeated runs keep the same instance.
            case 3: {
                SheetViewModel sheetViewModel = ((ConfirmSheet) this.target).viewModel;
                if (sheetViewModel.helper == null) {
                    sheetViewModel.helper = new SheetHelper();
                }
                sheetViewModel.helper.getClass();
                return;
            }
            default: {
                PendingCounter counter = (PendingCounter) this.target;
                Object lock;
                lock = counter.lock;
                // Counts one pending item down; completes at zero and fails if it goes below
                synchronized (lock) {
                    // Once released, the counter ignores further decrements.
                    if (!counter.released) {
                        long remaining = counter.pending -= 1L;
                        // Example with pending 2: the first run leaves 1 and nothing happens. The
                        // second run reaches 0 and calls complete. If a third run finds the
                        // counter still not released, it drops to -1 and fails with
                        // IllegalStateException.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                counter.fail(new IllegalStateException());
                            } else {
                                counter.complete();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
