/*
 * Used as a layout binding item; both actions start null and are set after construction, as
 * ConnectedTActivity does with primaryAction.
 */
package app.ads.events;

/** A title bar's text and the actions of its two buttons. */
public final class TitledTask {
    public final String title;
    public Runnable primaryAction;
    public Runnable secondaryAction;

    public TitledTask(String title) {
        this.title = title;
    }
}
