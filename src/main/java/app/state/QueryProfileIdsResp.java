/*
 * Immutable pair of a profile-id list and an error code, with value equality. equals packs both
 * fields into a list and compares them through PluginUtils.deepEquals, so list contents are
 * compared element by element; hashCode hashes the same two-field list.
 */
package app.state;

import java.util.List;

public final class QueryProfileIdsResp {
    public final List profileIds;
    public final Long errCode;

    public QueryProfileIdsResp(List profileIds, Long errCode) {
        this.profileIds = profileIds;
        this.errCode = errCode;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof QueryProfileIdsResp)) return false;
        // Identity is checked after the type check, so a null argument has already returned false.
        if (this == obj) return true;
        List fields = kotlin.collections.CollectionsKt.listOf(this.profileIds, this.errCode);
        QueryProfileIdsResp queryProfileIdsResp = (QueryProfileIdsResp) obj;
        return PluginUtils.deepEquals(fields, kotlin.collections.CollectionsKt.listOf(queryProfileIdsResp.profileIds, queryProfileIdsResp.errCode));
    }

    public final int hashCode() {
        return kotlin.collections.CollectionsKt.listOf(this.profileIds, this.errCode).hashCode();
    }

    public final String toString() {
        return "QueryProfileIdsResp(profileIds=" + this.profileIds + ", errCode=" + this.errCode + ")";
    }
}
