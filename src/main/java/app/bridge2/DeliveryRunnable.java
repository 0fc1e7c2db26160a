/*
 * Carries a result to the thread that runs it. run casts target and argument according to kind.
 * Every kind other than 7 takes the sign-in failure path, so a mismatched kind fails with
 * ClassCastException.
 */
package app.bridge2;

import app.async.TaskFuture;
import app.billing.MediaSourceProvider;

import connection.ConnectionStatus;

/**
 * Delivers a result on the thread that runs it: kind 7 sets a task's future, kind 26 reports a
 * sign-in failure to its connection.
 */
public final class DeliveryRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeliveryRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The future, result and kind are passed on in the order the main constructor takes them. The
     * boolean is ignored.
     */
    public DeliveryRunnable(TaskFuture future, Object result, int kind, boolean unused) {
        this(kind, future, result);
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((TaskFuture) target).set(argument);
                return;
            default:
                ((MediaSourceProvider) target).onSignInFailed((ConnectionStatus) argument);
        }
    }
}
