/*
 * Immutable event pairing a response code with a PushStatus, sent by EventDispatchTask when its
 * opcode is nonzero; equality and hashing use toList.
 */
package push.bridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PushStatusEvent extends PluginEvent {
    public final long responseCode;
    public final PushStatus status;

    public PushStatusEvent(long responseCode, 
          PushStatus status) {
          this.responseCode = responseCode;
          this.status = status;
    }

    /**
     * The order is responseCode then status; both equals and hashCode depend on it.
     */
    public final List toList() {
      return CollectionsKt.listOf(
          this.responseCode, 
          this.status
          );
    }

    @Override
    public boolean equals(Object other) {
      if (other instanceof PushStatusEvent) {
        if (this == other) {
          return true;
        } else {
          return PluginEvent.deepEquals(
              this.toList(), 
              ((PushStatusEvent)other).toList()
              );
        }
      } else {
          return false;
      } 
    }

    @Override
    public int hashCode() {
        // Hashes the same list that equals compares, so equal events always share a hash.
        return this.toList().hashCode();
    }

    @Override
    public String toString() {
        return "PushStatusEvent(" + "responseCode=" + this.responseCode +", status=" + this.status +")";
    }
}
