/*
 * Holds a push token result: the token plus an optional error code and text. Value equality is
 * built on the three-element list from toList, compared through DeepEquality.
 */
package app.garvetro;

import kotlin.collections.CollectionsKt;

import id.StringJoins;

import java.util.List;

public final class TokenResponse {
  public final Long errCode;
  public final String errorString;
  public final String token;

  public TokenResponse(String token, Long errCode, String errorString) {
    this.token = token;
    this.errCode = errCode;
    this.errorString = errorString;
  }

  /**
   * mask is a default-argument bit mask. With bit 2 set, for example mask = 2, errCode becomes null.
   * errorString is always null.
   */
  public TokenResponse(String token, Long errCode, int mask) {
    // With mask 0 the code passes through, so ("t", 5L, 0) gives errCode 5, while ("t", 5L, 2)
    // gives null.
    this(token, (mask & 2) != 0 ? null : errCode, null);
  }

  public final List toList() {
    return CollectionsKt.listOf(this.token, this.errCode, this.errorString);
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof TokenResponse)) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    return DeepEquality.deepEquals(toList(), ((TokenResponse) obj).toList());
  }

  @Override
  public final int hashCode() {
    // Consistent with equals: equal field values give equal lists and therefore equal hashes.
    return toList().hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("TokenResp(token=");
    sb.append(this.token);
    sb.append(", errCode=");
    sb.append(this.errCode);
    sb.append(", errorString=");
    return StringJoins.finish(sb, this.errorString, ")");
  }
}
