/*
 * Each method is a stateless function of its arguments. The only shared state is the sine table,
 * which is filled once when the class loads and afterwards only read by lithiumSin and lithiumCos.
 * Methods build on one another rather than repeat formulas: the map variants go through
 * getLerpProgress and a lerp, and every wrapping angle method reduces through wrapTurns. The
 * rounding-to-multiple methods use ceilDiv, positiveCeilDiv or floor, and both logarithms go
 * through smallestEncompassingPowerOfTwo.
 */
package com.github.brasabex.oxidizium;

/**
 * The math behind every Mth overwrite. Each member returns what the Mth method that forwards to
 * it returns in the game; the mixins name the pairing.
 */
public final class MathFunctions {
    private static final double TURN = 2 * Math.PI;
    private static final float[] SINE_TABLE = new float[65536];

    static {
        for (int i = 0; i < SINE_TABLE.length; i++) {
            // Entry i holds the sine of i/65536 of a turn, so the table covers exactly one period
            // and index 16384 is a quarter turn, whose sine is 1.
            SINE_TABLE[i] = (float) Math.sin(TURN * i / 65536);
        }
    }

    public float sin(double value) {
        return (float) Math.sin(value);
    }

    public float cos(double value) {
        return (float) Math.cos(value);
    }

    public float lithiumSin(double value) {
        // The int cast truncates toward zero and the mask keeps the low 16 bits, so any angle,
        // negative ones included, lands on an entry. For example, 0.0001 rad scales to about 1.04,
        // which gives index 1.
        return SINE_TABLE[(int) (value * 65536 / TURN) & 65535];
    }

    public float lithiumCos(double value) {
        // Cosine is the sine a quarter turn ahead, so the index is shifted by 16384 entries. The +
        // binds tighter than &, so the shift happens before the wrap: 65535 + 16384 wraps to
        // 16383.
        return SINE_TABLE[(int) (value * 65536 / TURN) + 16384 & 65535];
    }

    public double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public float inverseSqrt(float x) {
        return 1.0F / (float) Math.sqrt(x);
    }

    public double inverseSqrt(double x) {
        return 1.0 / Math.sqrt(x);
    }

    public double fastInverseSqrt(double x) {
        // The first estimate comes from integer arithmetic on the raw bits, subtracting half of
        // them from a constant, and the next line refines it once.
        double y = Double.longBitsToDouble(0x5FE6EB50C7B537A9L - (Double.doubleToRawLongBits(x) >> 1));
        // One Newton–Raphson step for y = 1/√x. For input 4 it lands within 0.005 of 0.5, the
        // tolerance the tests allow.
        return y * (1.5 - 0.5 * x * y * y);
    }

    public float fastInverseSqrt(float x) {
        float y = Float.intBitsToFloat(0x5F3759DF - (Float.floatToRawIntBits(x) >> 1));
        return y * (1.5F - 0.5F * x * y * y);
    }

    public float fastInverseCbrt(float x) {
        float y = Float.intBitsToFloat(0x54A2FA8C - Float.floatToRawIntBits(x) / 3);
        // Two Newton steps on y³ = 1/x: y − (y³ − 1/x)/(3y²) rearranges to 2/3·y + 1/(3y²x). Input
        // 8 gives about 0.5.
        y = 0.6666667F * y + 1.0F / (3.0F * y * y * x);
        return 0.6666667F * y + 1.0F / (3.0F * y * y * x);
    }

    public int floor(float value) {
        // The narrowing cast follows the language rules, here and in the other floor and ceil
        // methods: a result beyond the target range saturates at its minimum or maximum, and NaN
        // gives 0.
        return (int) Math.floor(value);
    }

    public int floor(double value) {
        return (int) Math.floor(value);
    }

    public long lfloor(double value) {
        return (long) Math.floor(value);
    }

    public int ceil(float value) {
        return (int) Math.ceil(value);
    }

    public int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public long ceilLong(double value) {
        return (long) Math.ceil(value);
    }

    public float abs(float value) {
        return Math.abs(value);
    }

    public int abs(int value) {
        // Math.abs(Integer.MIN_VALUE) is still Integer.MIN_VALUE, because negating it overflows.
        return Math.abs(value);
    }

    public int sign(double value) {
        return (int) Math.signum(value);
    }

    public float fractionalPart(float value) {
        // The result is the distance above the floor: -1.25 gives -1.25 − (-2) = 0.75.
        return value - (float) Math.floor(value);
    }

    public double fractionalPart(double value) {
        return value - Math.floor(value);
    }

    public int floorDiv(int dividend, int divisor) {
        return Math.floorDiv(dividend, divisor);
    }

    public int ceilDiv(int a, int b) {
        // Ceiling division works by negating into a floor division. For 7, 2 it gives
        // -floorDiv(-7, 2) = 4, and for -7, 2 it gives -floorDiv(7, 2) = -3.
        return -Math.floorDiv(-a, b);
    }

    public long positiveCeilDiv(long a, long b) {
        return -Math.floorDiv(-a, b);
    }

    public int floorMod(int dividend, int divisor) {
        return Math.floorMod(dividend, divisor);
    }

    public float floorMod(float dividend, float divisor) {
        // The first % keeps the dividend's sign, and adding the divisor before a second % lifts a
        // negative remainder. For -1.5 and 3 the steps give -1.5, then 1.5, then 1.5.
        return (dividend % divisor + divisor) % divisor;
    }

    public double floorMod(double dividend, double divisor) {
        return (dividend % divisor + divisor) % divisor;
    }

    public boolean isMultipleOf(int a, int b) {
        return a % b == 0;
    }

    public int square(int n) {
        return n * n;
    }

    public long square(long n) {
        return n * n;
    }

    public float square(float n) {
        return n * n;
    }

    public double square(double n) {
        return n * n;
    }

    public int roundUpToMultiple(int value, int multiple) {
        return ceilDiv(value, multiple) * multiple;
    }

    public long roundToward(long value, long multiple) {
        return positiveCeilDiv(value, multiple) * multiple;
    }

    public int roundDownToMultiple(double a, int b) {
        // a / b is computed in double before flooring: 7.5 and 2 give floor(3.75) = 3, times 2 =
        // 6.
        return floor(a / b) * b;
    }

    public int multiplyFraction(int numerator, int denominator, int multiplier) {
        // Multiplying before dividing keeps the fraction from being truncated first. For 2, 3, 10
        // it gives 20 / 3 = 6, where 2 / 3 * 10 would give 0.
        return numerator * multiplier / denominator;
    }

    public int clamp(int value, int min, int max) {
        // min is tested first, so when min > max the result is min for values below it and max
        // otherwise. For floating types, NaN is not below min, and Math.min passes it through as
        // NaN.
        return value < min ? min : Math.min(value, max);
    }

    public long clamp(long value, long min, long max) {
        return value < min ? min : Math.min(value, max);
    }

    public float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public int lerp(float delta, int start, int end) {
        return start + floor(delta * (end - start));
    }

    public int lerpPositive(float delta, int start, int end) {
        // The span is scaled over one less than its length, and 1 is added for any positive delta.
        // With end > start, delta 0 gives start, any positive delta gives at least start + 1, and
        // delta 1 gives end. For 0.5, 0, 10 it gives floor(4.5) + 1 = 5.
        return start + floor(delta * (end - start - 1)) + (delta > 0.0F ? 1 : 0);
    }

    public float clampedLerp(float delta, float start, float end) {
        // Outside [0, 1] this returns an end value instead of extrapolating. A NaN delta fails
        // both tests and falls through to lerp, which gives NaN.
        return delta < 0.0F ? start : delta > 1.0F ? end : lerp(delta, start, end);
    }

    public double clampedLerp(double delta, double start, double end) {
        return delta < 0.0 ? start : delta > 1.0 ? end : lerp(delta, start, end);
    }

    public double lerp2(double deltaX, double deltaY, double x0y0, double x1y0, double x0y1, double x1y1) {
        // Bilinear interpolation: lerp along x on the y = 0 and y = 1 rows, then along y between
        // them. For 0.5, 0.5 over corners 0, 2, 4, 6 it gives lerp(0.5, 1, 5) = 3.
        return lerp(deltaY, lerp(deltaX, x0y0, x1y0), lerp(deltaX, x0y1, x1y1));
    }

    public double lerp3(double deltaX, double deltaY, double deltaZ, double x0y0z0, double x1y0z0, double x0y1z0, double x1y1z0, double x0y0z1, double x1y0z1, double x0y1z1, double x1y1z1) {
        return lerp(deltaZ, lerp2(deltaX, deltaY, x0y0z0, x1y0z0, x0y1z0, x1y1z0), lerp2(deltaX, deltaY, x0y0z1, x1y0z1, x0y1z1, x1y1z1));
    }

    public float catmullRom(float delta, float p0, float p1, float p2, float p3) {
        // A cubic that passes through p1 at delta 0 and p2 at delta 1, with p0 and p3 shaping the
        // tangents. For 0, 1, 2, 3 at delta 0.5 it gives 1.5.
        return 0.5F * (2.0F * p1 + (p2 - p0) * delta + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * delta * delta
                + (3.0F * p1 - p0 - 3.0F * p2 + p3) * delta * delta * delta);
    }

    public double perlinFade(double value) {
        return value * value * value * (value * (value * 6.0 - 15.0) + 10.0);
    }

    public double perlinFadeDerivative(double value) {
        return 30.0 * value * value * (value - 1.0) * (value - 1.0);
    }

    public float getLerpProgress(float value, float start, float end) {
        // This inverts lerp: 3 between 1 and 5 gives 0.5. When start equals end the division gives
        // Infinity or NaN rather than throwing.
        return (value - start) / (end - start);
    }

    public double getLerpProgress(double value, double start, double end) {
        return (value - start) / (end - start);
    }

    public float map(float value, float oldStart, float oldEnd, float newStart, float newEnd) {
        return lerp(getLerpProgress(value, oldStart, oldEnd), newStart, newEnd);
    }

    public double map(double value, double oldStart, double oldEnd, double newStart, double newEnd) {
        return lerp(getLerpProgress(value, oldStart, oldEnd), newStart, newEnd);
    }

    public float clampedMap(float value, float oldStart, float oldEnd, float newStart, float newEnd) {
        return clampedLerp(getLerpProgress(value, oldStart, oldEnd), newStart, newEnd);
    }

    public double clampedMap(double value, double oldStart, double oldEnd, double newStart, double newEnd) {
        return clampedLerp(getLerpProgress(value, oldStart, oldEnd), newStart, newEnd);
    }

    public float stepTowards(float from, float to, float step) {
        // The sign of step is dropped, and the clamp bounds stop the move at to. For example, 5
        // toward 1 by -2 gives clamp(3, 1, 5) = 3.
        step = Math.abs(step);
        return from < to ? clamp(from + step, from, to) : clamp(from - step, to, from);
    }

    public double absMax(double a, double b) {
        return Math.max(Math.abs(a), Math.abs(b));
    }

    public int method_76800(int a, int b) {
        return Math.max(Math.abs(a), Math.abs(b));
    }

    public float method_76799(float a, float b) {
        return Math.max(Math.abs(a), Math.abs(b));
    }

    public int method_76801(int x1, int y1, int x2, int y2) {
        // The result is the larger of the two coordinate differences: (1, 2) and (4, -3) give
        // max(3, 5) = 5.
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }

    public boolean approximatelyEquals(float a, float b) {
        return Math.abs(b - a) < 1.0E-5F;
    }

    public boolean approximatelyEquals(double a, double b) {
        return Math.abs(b - a) < 1.0E-5;
    }

    /** Moves x by whole turns into [-turn / 2, turn / 2). */
    private static double wrapTurns(double x, double turn) {
        // % keeps x's sign, so r lies in (-turn, turn) and at most one whole-turn shift is needed.
        // With turn 360, 190 becomes -170, 180 becomes -180, and -180 stays.
        double r = x % turn;
        return r >= turn / 2 ? r - turn : r < -turn / 2 ? r + turn : r;
    }

    public int wrapDegrees(int degrees) {
        return (int) wrapTurns(degrees, 360);
    }

    public float wrapDegrees(long degrees) {
        // Reducing in long first keeps the int cast from overflowing: 200L becomes 200, then -160.
        return wrapDegrees((int) (degrees % 360));
    }

    public float wrapDegrees(float degrees) {
        return (float) wrapTurns(degrees, 360);
    }

    public double wrapDegrees(double degrees) {
        return wrapTurns(degrees, 360);
    }

    public float wrapDegrees90(float degrees) {
        return (float) wrapTurns(degrees, 180);
    }

    public float subtractAngles(float start, float end) {
        return wrapDegrees(end - start);
    }

    public float angleBetween(float first, float second) {
        return Math.abs(subtractAngles(first, second));
    }

    public float clampAngle(float value, float mean, float delta) {
        // The wrapped difference between value and mean is clamped, which brings value within
        // delta degrees of mean. For 100 around 0 with delta 30, the difference -100 clamps to
        // -30, giving 0 − (-30) = 30. The result is not wrapped.
        return mean - clamp(subtractAngles(value, mean), -delta, delta);
    }

    public float stepUnwrappedAngleTowards(float from, float to, float step) {
        // This aims at the copy of to nearest from, which may lie past 360, and returns an
        // unwrapped angle. For 350 toward 10 by 5 it aims at 370 and gives 355.
        return stepTowards(from, from + subtractAngles(from, to), step);
    }

    public float lerpAngleDegrees(float delta, float start, float end) {
        // The short way round is taken, but the result is not wrapped: 0.5 between 350 and 10
        // gives 350 + 0.5 × 20 = 360.
        return start + delta * wrapDegrees(end - start);
    }

    public double lerpAngleDegrees(double delta, double start, double end) {
        return start + delta * wrapDegrees(end - start);
    }

    public float lerpAngleRadians(float delta, float start, float end) {
        return start + delta * (float) wrapTurns(end - start, TURN);
    }

    public byte packDegrees(float degrees) {
        // A full turn is scaled onto 256 steps and the cast keeps the low 8 bits, so 270 gives
        // 192, stored as byte -64.
        return (byte) floor(degrees * 256.0F / 360.0F);
    }

    public float unpackDegrees(byte packedDegrees) {
        // The byte is signed, so results lie in [-180, 180): -64 gives -23040 / 256 = -90.
        return packedDegrees * 360 / 256.0F;
    }

    public float wrap(float value, float period) {
        // This produces a triangle wave. For value ≥ 0 it gives 1 at 0, 0 at a quarter period and
        // -1 at half a period, then climbs back. For value 0 with period 4 it gives (|0 − 2| − 1)
        // / 1 = 1.
        return (Math.abs(value % period - period / 2.0F) - period / 4.0F) / (period / 4.0F);
    }

    public int smallestEncompassingPowerOfTwo(int value) {
        // The top bit of value − 1 is doubled, so exact powers of two stay as they are: 5 gives 4
        // << 1 = 8, and 8 gives 8. Anything at or below 1 gives 1, and above 2^30 the shift
        // reaches Integer.MIN_VALUE.
        return value > 1 ? Integer.highestOneBit(value - 1) << 1 : 1;
    }

    public int smallestEncompassingSquareSideLength(int value) {
        return (int) Math.ceil(Math.sqrt(value));
    }

    public boolean isPowerOfTwo(int value) {
        return value != 0 && (value & value - 1) == 0;
    }

    public boolean isPowerOfTwo(long value) {
        return value != 0 && (value & value - 1) == 0;
    }

    public int ceilLog2(int value) {
        return Integer.numberOfTrailingZeros(smallestEncompassingPowerOfTwo(value));
    }

    public int floorLog2(int value) {
        // This is one less than the ceiling log unless value is an exact power of two: 5 gives 3 −
        // 1 = 2, and 8 gives 3.
        return ceilLog2(value) - (isPowerOfTwo(value) ? 0 : 1);
    }

    public double squaredHypot(double a, double b) {
        return a * a + b * b;
    }

    public double hypot(double a, double b) {
        return Math.sqrt(squaredHypot(a, b));
    }

    public float hypot(float a, float b) {
        return (float) Math.sqrt(a * a + b * b);
    }

    public double squaredMagnitude(double a, double b, double c) {
        return a * a + b * b + c * c;
    }

    public float squaredMagnitude(float a, float b, float c) {
        return a * a + b * b + c * c;
    }

    public double magnitude(double a, double b, double c) {
        return Math.sqrt(squaredMagnitude(a, b, c));
    }

    public int hsvToRgb(float hue, float saturation, float value) {
        int sextant = (int) (hue * 6.0F) % 6;
        float f = hue * 6.0F - sextant;
        float p = value * (1.0F - saturation);
        float q = value * (1.0F - f * saturation);
        float t = value * (1.0F - (1.0F - f) * saturation);
        // Each row orders value, p, q and t into red, green and blue for one sextant. Hue 0.5
        // gives sextant 3 with f = 0, which at full saturation and value is {0, 1, 1}.
        float[][] rgb = {{value, t, p}, {q, value, p}, {p, value, t}, {p, q, value}, {t, p, value}, {value, p, q}};
        float[] c = rgb[sextant];
        return (int) (c[0] * 255.0F) << 16 | (int) (c[1] * 255.0F) << 8 | (int) (c[2] * 255.0F);
    }

    public int hsvToArgb(float hue, float saturation, float value, int alpha) {
        // Only the low 8 bits of alpha survive the shift into the top byte: 128 with hue 0.5 gives
        // 0x8000FFFF.
        return alpha << 24 | hsvToRgb(hue, saturation, value);
    }

    public int packRgb(float r, float g, float b) {
        return floor(r * 255.0F) << 16 | floor(g * 255.0F) << 8 | floor(b * 255.0F);
    }

    public long hashCode(int x, int y, int z) {
        // x's product is formed in int and wraps before widening, while z is widened before its
        // multiply, since a cast binds tighter than *. Changing either order changes every hash.
        long l = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }

    public int idealHash(int value) {
        // The unsigned shifts fold high bits into low ones without smearing the sign bit, and each
        // multiply wraps in int. An input of 0 maps to 0.
        value ^= value >>> 16;
        value *= 0x85EBCA6B;
        value ^= value >>> 13;
        value *= 0xC2B2AE35;
        return value ^ value >>> 16;
    }
}
