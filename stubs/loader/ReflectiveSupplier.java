package loader;

import common.FactorySupplier;

/** Stand-in for media3's reflective factory supplier: a factory class and its kind. */
public final class ReflectiveSupplier implements FactorySupplier {

    public final int kind;
    public final Class<?> factoryClass;

    public ReflectiveSupplier(int kind, Class<?> factoryClass) {
        this.kind = kind;
        this.factoryClass = factoryClass;
    }
}
