package com.lorbetra.welvolor.paywall;

/**
 * Whether the premium content is open: set where the code decides it (from the user's
 * subscription or a purchase that billing reports), kept in PayWallStorage.
 */
public class PayWall {
    private final PayWallStorage payWallStorage;

    public PayWall(PayWallStorage payWallStorage) {
        this.payWallStorage = payWallStorage;
    }

    public boolean isOpen() {
        return payWallStorage.retrievePayWallIsOpen();
    }

    public void setOpen(boolean isOpen) {
        payWallStorage.storePayWallIsOpen(isOpen);
    }

    public boolean isClosed() {
        return !isOpen();
    }
}
