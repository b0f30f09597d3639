package com.github.brasabex.oxidizium;

/**
 * The switches read by the mixins' gates, from the system properties oxidizium.testing and
 * oxidizium.lithiumOptimization; each is off when unset.
 */
public final class Config {
    private Config() {
    }

    public static boolean isTestingEnabled() {
        return Boolean.getBoolean("oxidizium.testing");
    }

    public static boolean isLithiumOptimizationEnabled() {
        return Boolean.getBoolean("oxidizium.lithiumOptimization");
    }
}
