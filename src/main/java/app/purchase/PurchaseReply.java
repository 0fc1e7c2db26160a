/*
 * A Kotlin function-type callback written in Java: invoke ignores its argument and returns
 * Unit.INSTANCE, as a Kotlin Unit function must.
 */
package app.purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a purchase update sent to Dart; the plugin needs nothing back, so the outcome
 * is dropped.
 */
public final class PurchaseReply implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
