/*
 * Mutable token record holding a version and token text, which start as 0 and an empty string.
 * Equality and hashing look only at the token text, so equal non-empty texts with different
 * versions compare equal.
 */
package push.assemble;

import android.text.TextUtils;

public final class PushToken {
    public int version;
    public String token;

    public PushToken() {
        this.version = 0;
        this.token = "";
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == null || !(obj instanceof PushToken)) {
            return false;
        }

        final PushToken other = (PushToken) obj;
        if (TextUtils.isEmpty(other.token) || (!other.token.equals(this.token))) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.token == null ? 0 : this.token.hashCode();
    }
}
