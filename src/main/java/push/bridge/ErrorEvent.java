/*
 * Immutable event carrying an error code, a message and two package strings; equality, hashing and
 * toString are all derived from the four fields in declaration order.
 */
package push.bridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ErrorEvent extends PluginEvent {
  public final long code;
  public final String message;
  public final String packageName;
  public final String miniProgramPkg;

  public ErrorEvent(long code, 
                    String message, 
                    String packageName, 
                    String miniProgramPkg) {
    this.code = code;
    this.message = message;
    this.packageName = packageName;
    this.miniProgramPkg = miniProgramPkg;
  }

  /**
   * Boxes code as a Long; the element order here defines what equals and hashCode compare.
   */
  public final List toList() {
    return CollectionsKt.listOf(
        this.code, 
        this.message, 
        this.packageName, 
        this.miniProgramPkg
        );
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof ErrorEvent) {
      if (this == other) {
        return true;
      } else {
        // Every element is a Long or a String, so deepEquals reduces to element-wise equals, which
        // keeps equals consistent with hashCode.
        return
          PluginEvent.deepEquals(
              this.toList(), 
              ((ErrorEvent) other).toList()
              );
      }
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return this.toList().hashCode();
  }

  @Override
  public String toString() {
    return "ErrorEvent(" + "code=" + this.code + ", message=" + this.message + ", packageName=" + this.packageName 
            + ", miniProgramPkg=" + this.miniProgramPkg + ")";
  }
}
