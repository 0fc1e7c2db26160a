/*
 * Immutable event carrying a response code, a token and two package strings, built by CallbackTask
 * for kind 1; equality, hashing and toString follow the four fields.
 */
package push.bridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RegisterEvent extends PluginEvent {
  public final long responseCode;
  public final String token;
  public final String packageName;
  public final String miniProgramPkg;

  public RegisterEvent(long responseCode, 
                      String token, 
                      String packageName, 
                      String miniProgramPkg) {
    this.responseCode = responseCode;
    this.token = token;
    this.packageName = packageName;
    this.miniProgramPkg = miniProgramPkg;
  }

  /**
   * Any of the three strings may be null; the list still has four elements, and null entries
   * compare equal to null.
   */
  public final List toList() {
    return CollectionsKt.listOf(
        this.responseCode, 
        this.token, 
        this.packageName, 
        this.miniProgramPkg
        );
  }

  @Override
  public boolean equals(Object other) {
    if(other instanceof RegisterEvent){
      if(this==other){
        return true;
      }else{
        return PluginEvent.deepEquals(this.toList(), ((RegisterEvent)other).toList());
      }
    }else{
      return false;
    }
  }

  @Override
  public int hashCode() {
    return this.toList().hashCode();
  }

  @Override
  public String toString() {
    // The field order here matches toList.
    return "RegisterEvent(" + "responseCode=" + this.responseCode +", token=" + this.token +", packageName=" + this.packageName +", miniProgramPkg=" + this.miniProgramPkg + ")"; 
  }
}
