/*
 * Carries the unregister response code, package name and mini-program package; toList keeps that
 * order, so a reader must take the elements by position.
 */
package push.bridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The stream event for PushEventListener.onUnRegister.
 */
public final class UnRegisterEvent extends PluginEvent {
  public final long responseCode;
  public final String packageName;
  public final String miniProgramPkg;

  public UnRegisterEvent(long responseCode, String packageName, String miniProgramPkg) {
    this.responseCode = responseCode;
    this.packageName = packageName;
    this.miniProgramPkg = miniProgramPkg;
  }

  public final List toList() {
    // Null names stay null inside the list, because the several-element listOf accepts nulls.
    return CollectionsKt.listOf(this.responseCode, this.packageName, this.miniProgramPkg);
  }

  @Override
  public String toString() {
    return "UnRegisterEvent(responseCode=" + this.responseCode + ", packageName=" + this.packageName
        + ", miniProgramPkg=" + this.miniProgramPkg + ")";
  }
}
