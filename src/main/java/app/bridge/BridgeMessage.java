/*
 * run casts value to ResultHolder and calls its deliver on whichever thread runs it, such as the
 * main thread it is posted to.
 */
package app.bridge;

import app.result.ResultHolder;

/**
 * A Runnable posted to the main thread; kind 11 hands its result holder to the poster's listener.
 */
public final class BridgeMessage implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public BridgeMessage(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        ((ResultHolder) value).deliver();
    }
}
