/*
 * Holds a fixed, shared table of eleven integer constants.
 */
package theme;

public abstract class StyleAttrs {
	public static final int[] attrIds = {
		16842948,
		16842993,
		2130903203,
		2130903204,
		2130903205,
		2130903206,
		2130903207,
		2130903251,
		2130903335,
		2130903371,
		2130903384
	};
}
