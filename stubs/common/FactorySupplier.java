package common;

/** Stand-in for the supplier of a media3 MediaSource.Factory (no member is called here). */
public interface FactorySupplier {
}
