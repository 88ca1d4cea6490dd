// Stand-in for Forge's Event: the base of every posted event; only @Cancelable ones can be cancelled.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!getClass().isAnnotationPresent(Cancelable.class))
            throw new UnsupportedOperationException(getClass().getSimpleName() + " is not cancelable");
        canceled = cancel;
    }
}
