/*
 * Wraps an object in a weak reference whose equality and hash follow the referent's identity
 * rather than its equals method. The hash is captured at construction, so it stays stable after
 * the referent is collected.
 */
package app.bridge3;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference {
  public final int identityHash;

  public IdentityWeakReference(Object object) {
    this(object, null);
  }

  @Override
  public final boolean equals(Object object) {
    Object object2 = get();
    // While the referent is live, this is equal to any such reference holding the same object by
    // ==. Once the referent is cleared, it is equal only to itself.
    if (object2 != null) {
      return object instanceof IdentityWeakReference && ((IdentityWeakReference) object).get() == object2;
    } else {
      return object == this;
    }
  }

  @Override
  public final int hashCode() {
    return identityHash;
  }

  public IdentityWeakReference(Object object, ReferenceQueue referenceQueue) {
    super(object, referenceQueue);
    Intrinsics.checkNotNullParameter(object, "instance");
    int identityHashCode = System.identityHashCode(object);
    this.identityHash = identityHashCode;
  }
}
