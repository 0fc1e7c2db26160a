/*
 * Success flag with an optional error code, compared and hashed through the two-element list that
 * toList returns.
 */
package app.state;

import java.util.List;

public final class ResultResp {
    public final boolean success;
    public final Long errCode;

    /**
     * The no-argument form means success with no error code: success is true and errCode is null.
     */
    public ResultResp() {
        this(true, null);
    }

    public ResultResp(boolean success, Long errCode) {
        this.success = success;
        this.errCode = errCode;
    }

    /**
     * The order is success then errCode; equals and hashCode both depend on this list.
     */
    public final List toList() {
        return kotlin.collections.CollectionsKt.listOf(Boolean.valueOf(this.success), this.errCode);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ResultResp)) return false;
        if (this == obj) return true;
        return PluginUtils.deepEquals(toList(), ((ResultResp) obj).toList());
    }

    public final int hashCode() {
        return toList().hashCode();
    }

    public final String toString() {
        return "ResultResp(success=" + this.success + ", errCode=" + this.errCode + ")";
    }
}
