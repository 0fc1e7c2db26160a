/* Stand-in for androidx.core's ContentInfoCompat: it wraps the platform content info. */
package compat;

public final class ContentInfoCompat {
  public final Object compat;

  public ContentInfoCompat(Object compat) {
    this.compat = compat;
  }
}
