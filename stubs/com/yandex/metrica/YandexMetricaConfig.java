// Stand-in for the AppMetrica SDK's activation config (not served): the API key and the first-activation flag.
package com.yandex.metrica;

/**
 * Config holding only the API key and first-activation flag; the builder rejects a null or empty
 * key.
 */
public final class YandexMetricaConfig {
    public final String apiKey;
    public final boolean firstActivationAsUpdate;

    private YandexMetricaConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.firstActivationAsUpdate = builder.firstActivationAsUpdate;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private boolean firstActivationAsUpdate;

        Builder(String apiKey) {
            if (apiKey == null || apiKey.isEmpty()) {
                throw new IllegalArgumentException("API key must not be empty");
            }
            this.apiKey = apiKey;
        }

        public Builder handleFirstActivationAsUpdate(boolean value) {
            this.firstActivationAsUpdate = value;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
