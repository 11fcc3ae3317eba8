package landing;

/**
 * One navigation step that Mover.openLanding runs: it names the screen it opens and starts it.
 */
public interface LandingAction {

    /** The screen this action opens; null for an action that picks its screen when it moves. */
    default Class<?> getActivityClass() {
        return null;
    }

    /** Starts the screen. */
    void move();

    /** The request code handed to a result launcher; -1 when no result is wanted. */
    int getStepIndex();

    void setStepIndex(int stepIndex);

    /** Records the step before it runs; nothing by default. */
    default void log() {
    }

    /** Runs the step: log, then move. */
    default void execute() {
        log();
        move();
    }
}
