package com.github.brasabex.oxidizium;

/**
 * Holds the math that the mixins hand every overwritten Mth call to.
 */
public final class Oxidizium {
    public static final MathFunctions MTH = new MathFunctions();

    private Oxidizium() {
    }
}
