package app.transport;

import app.priority.PriorityCodes;

/** Stand-in for datatransport's TransportContext: a backend, a priority and extras. */
public final class DeliveryContext {
    public final String backendName;
    public final PriorityCodes priority;
    public final byte[] extras;

    DeliveryContext(String backendName, PriorityCodes priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Stand-in for TransportContext.Builder. */
    public static final class Builder {
        private String backendName;
        public PriorityCodes priority = PriorityCodes.DEFAULT;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public DeliveryContext build() {
            // Builds even with no backend name set, whereas datatransport's builder throws when
            // backendName is missing.
            return new DeliveryContext(backendName, priority, extras);
        }
    }
}
