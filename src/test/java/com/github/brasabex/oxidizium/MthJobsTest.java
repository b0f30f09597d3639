/*
 * Every call runs in this JVM through Host.call, whose class initializer starts Mixin once, so all
 * tests here share one transformed Mth. Each assertion compares boxed values, so an expected
 * literal's type must match the returned wrapper exactly: 1.5F for a float, 2 for an int, a byte
 * cast for a byte.
 */
package com.github.brasabex.oxidizium;

import static host.Host.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** Each job through the stand-in host as the game would call it: version 26.2, both switches off. */
class MthJobsTest {
    @Test
    void trigonometry() throws Throwable {
        assertEquals((float) Math.sin(0.5), call("sin", "0.5d"));
        assertEquals((float) Math.cos(2), call("cos", "2d"));
        assertEquals(3 * Math.PI / 4, call("atan2", "1d", "-1d"));
    }

    @Test
    void roundingAndIntegerArithmetic() throws Throwable {
        assertEquals(1, call("floor", "1.5d"));
        assertEquals(2, call("ceil", "1.2f"));
        // -1.25 lies 0.75 above its floor of -2.
        assertEquals(0.75, call("frac", "-1.25d"));
        assertEquals(3, call("floorDiv", "7", "2"));
        assertEquals(1.5F, call("positiveModulo", "-1.5f", "3f"));
        assertEquals(4, call("positiveCeilDiv", "7", "2"));
        assertEquals(8, call("roundToward", "7", "4"));
        // floor(7.5 / 2) = 3, and 3 × 2 = 6.
        assertEquals(6, call("quantize", "7.5d", "2"));
        // 2 × 10 = 20, and 20 / 3 truncates to 6.
        assertEquals(6, call("mulAndTruncate", "2/3", "10"));
    }

    @Test
    void clampingAndInterpolation() throws Throwable {
        assertEquals(3, call("clamp", "5", "0", "3"));
        assertEquals(3.0, call("clampedLerp", "2d", "1d", "3d"));
        assertEquals(2.0, call("lerp", "0.25d", "0d", "8d"));
        assertEquals(3.0, call("lerp2", "0.5d", "0.5d", "0d", "2d", "4d", "6d"));
        assertEquals(1.5F, call("catmullrom", "0.5f", "0f", "1f", "2f", "3f"));
        assertEquals(0.5, call("smoothstep", "0.5d"));
        assertEquals(0.5, call("inverseLerp", "3d", "1d", "5d"));
        assertEquals(5.0, call("map", "3d", "1d", "5d", "0d", "10d"));
        // The sign of the step is ignored, so 5 moves 2 toward 1.
        assertEquals(3.0F, call("approach", "5f", "1f", "-2f"));
        assertEquals(3, call("absMax", "-3", "2"));
        assertEquals(5, call("chessboardDistance", "1", "2", "4", "-3"));
        assertEquals(true, call("equal", "1f", "1.000001f"));
    }

    @Test
    void angles() throws Throwable {
        assertEquals(-170.0F, call("wrapDegrees", "190f"));
        assertEquals(20.0F, call("degreesDifference", "350f", "10f"));
        // 100 is 100 degrees from 0, which clamps to 30.
        assertEquals(30.0F, call("rotateIfNecessary", "100f", "0f", "30f"));
        // The target 10 is taken as 370, so the result of 355 stays unwrapped.
        assertEquals(355.0F, call("approachDegrees", "350f", "10f", "5f"));
        assertEquals(360.0F, call("rotLerp", "0.5f", "350f", "10f"));
        // 270 × 256 / 360 = 192, which is -64 as a signed byte.
        assertEquals((byte) -64, call("packDegrees", "270f"));
        assertEquals(-90.0F, call("unpackDegrees", "-64b"));
        assertEquals(1.0F, call("triangleWave", "0f", "4f"));
    }

    @Test
    void powersOfTwo() throws Throwable {
        assertEquals(8, call("smallestEncompassingPowerOfTwo", "5"));
        assertEquals(true, call("isPowerOfTwo", "64L"));
        assertEquals(3, call("ceillog2", "5"));
        assertEquals(2, call("log2", "5"));
        assertEquals(3, call("log2", "8"));
        assertEquals(4, call("smallestSquareSide", "10"));
    }

    @Test
    void lengthsAndInverseRoots() throws Throwable {
        assertEquals(5.0, call("length", "3d", "4d"));
        assertEquals(9.0F, call("lengthSquared", "1f", "2f", "2f"));
        assertEquals(0.5F, call("invSqrt", "4f"));
        assertEquals(0.5, (double) call("fastInvSqrt", "4d"), 0.005);
        assertEquals(0.5F, (float) call("fastInvCubeRoot", "8f"), 0.005F);
    }

    @Test
    void colours() throws Throwable {
        assertEquals(0xFF0000, call("hsvToRgb", "0f", "1f", "1f"));
        assertEquals(0x8000FFFF, call("hsvToArgb", "0.5f", "1f", "1f", "128"));
    }

    @Test
    void hashes() throws Throwable {
        assertEquals(-33674130277896L, call("getSeed", "1", "2", "3"));
        assertEquals(1364076727, call("murmurHash3Mixer", "1"));
    }

    @Test
    void errorPathsAndEdges() throws Throwable {
        // Host.call unwraps InvocationTargetException, so the exception seen here is the one
        // thrown by Mth.
        assertThrows(ArithmeticException.class, () -> call("floorDiv", "1", "0"));
        // The host types a null argument as Fraction, so the lookup succeeds and the exception
        // comes from the call.
        assertThrows(NullPointerException.class, () -> call("mulAndTruncate", "null", "3"));
        assertEquals(2, call("positiveModulo", "-7", "3"));
        assertEquals(-4, call("floorDiv", "-7", "2"));
        assertEquals(-3, call("positiveCeilDiv", "-7", "2"));
        // The wrapped range is half-open, so 180 becomes -180 while -180 stays.
        assertEquals(-180, call("wrapDegrees", "180"));
        assertEquals(-180.0, call("wrapDegrees", "-180d"));
    }
}
