// Stand-in for Forge's net.minecraftforge.fml.common.eventhandler.Event.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event can be canceled here, while Forge throws UnsupportedOperationException for an
     * event that is not cancelable.
     */
    public void setCanceled(boolean cancel) {
        this.canceled = cancel;
    }
}
