/*
 * Holds a fixed, read-only set of four country-code key strings, built once when the class loads.
 */
package app.grs.local;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class GeoKeys {

    public static final Set COUNTRY_CODE_KEYS;

    static
    {
        final HashSet list = new SizedHashSet(16);
        list.add("ser_country");
        list.add("reg_country");
        list.add("issue_country");
        list.add("geo_ip");
        COUNTRY_CODE_KEYS = Collections.unmodifiableSet(list);
    }

}
