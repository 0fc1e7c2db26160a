// Stand-in for the vivo push SDK's start-up settings; the stand-in only needs the privacy consent.
package com.vivo.push;

public final class PushConfig {
    public final boolean privacyAgreed;

    private PushConfig(boolean privacyAgreed) {
        this.privacyAgreed = privacyAgreed;
    }

    public static final class Builder {
        private boolean privacyAgreed;

        public Builder agreePrivacyStatement(boolean agreed) {
            this.privacyAgreed = agreed;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(privacyAgreed);
        }
    }
}
