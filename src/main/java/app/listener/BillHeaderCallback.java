package app.listener;

/**
 * No-argument callback that tells the caller a bill step has finished.
 */
public interface BillHeaderCallback {
    /**
     * Carries no result; the caller must know which step finished.
     */
    void onComplete();
}
