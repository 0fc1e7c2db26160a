/*
 * Token string with an optional error code; equals and hashCode work on the list [token, errCode],
 * with equals going through PluginUtils.deepEquals.
 */
package app.state;

import java.util.List;

public final class TokenResp {
    public final String token;
    public final Long errCode;

    /**
     * Takes errCode first and token second, the reverse of the field order and of toString, so
     * callers must pass arguments in this order.
     */
    public TokenResp(Long errCode, String token) {
        this.token = token;
        this.errCode = errCode;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TokenResp)) return false;
        if (this == obj) return true;
        List fields = kotlin.collections.CollectionsKt.listOf(this.token, this.errCode);
        TokenResp tokenResp = (TokenResp) obj;
        return PluginUtils.deepEquals(fields, kotlin.collections.CollectionsKt.listOf(tokenResp.token, tokenResp.errCode));
    }

    public final int hashCode() {
        return kotlin.collections.CollectionsKt.listOf(this.token, this.errCode).hashCode();
    }

    public final String toString() {
        return "TokenResp(token=" + this.token + ", errCode=" + this.errCode + ")";
    }
}
