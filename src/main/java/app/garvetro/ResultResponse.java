/*
 * Holds the outcome of a push call: a success flag plus optional error code and text. It defines
 * equals, hashCode and toString over the list form produced by toList.
 */
package app.garvetro;

import kotlin.collections.CollectionsKt;

import id.StringJoins;

import java.util.List;

public final class ResultResponse {
  public final Long errCode;
  public final String errorString;
  public final boolean success;

  public ResultResponse(boolean success, Long errCode, String errorString) {
    this.success = success;
    this.errCode = errCode;
    this.errorString = errorString;
  }

  public final List toList() {
    // The order success, errCode, errorString is the shape that equals and hashCode rely on. The
    // two optional fields may appear as nulls.
    return CollectionsKt.listOf(Boolean.valueOf(this.success), this.errCode, this.errorString);
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ResultResponse)) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    return DeepEquality.deepEquals(toList(), ((ResultResponse) obj).toList());
  }

  @Override
  public final int hashCode() {
    return toList().hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ResultResp(success=");
    sb.append(this.success);
    sb.append(", errCode=");
    sb.append(this.errCode);
    sb.append(", errorString=");
    return StringJoins.finish(sb, this.errorString, ")");
  }
}
