package source;

import com.xiaomi.push.service.v0_2;

import common.FactorySupplier;

/** Stand-in for media3's lazy factory supplier: the factory class (or provider), its data source and kind. */
public final class LazyFactorySupplier implements FactorySupplier {

    public final Object factory;
    public final v0_2 dataSourceFactory;
    public final int kind;

    public LazyFactorySupplier(Object factory, v0_2 dataSourceFactory, int kind) {
        this.factory = factory;
        this.dataSourceFactory = dataSourceFactory;
        this.kind = kind;
    }
}
