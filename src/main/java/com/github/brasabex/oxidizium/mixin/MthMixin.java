/*
 * Replaces the bodies of many static math helpers in the game's Mth class. Each replacement
 * forwards its arguments unchanged to a method on Oxidizium.MTH and returns that result, so
 * nothing is computed or stored here. Constraint annotations decide which replacements apply: a
 * class-level config check can switch the whole mixin off, per-method version ranges pick the
 * target signature for each game version, and a second config check can leave sine and cosine
 * alone. Several replacements forward to a differently named method, so keep the name pairings
 * below when editing.
 */
package com.github.brasabex.oxidizium.mixin;

import com.github.brasabex.oxidizium.Oxidizium;
import com.github.brasabex.oxidizium.utils.annotation.Bounded;
import com.github.brasabex.oxidizium.utils.annotation.Max;
import com.github.brasabex.oxidizium.utils.annotation.Min;
import com.github.brasabex.oxidizium.utils.annotation.NonZero;
import com.github.brasabex.oxidizium.utils.annotation.PositiveOnly;
import com.moulberry.mixinconstraints.annotations.IfBoolean;
import com.moulberry.mixinconstraints.annotations.IfMinecraftVersion;

import net.minecraft.util.Mth;

import org.apache.commons.lang3.math.Fraction;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * With negate set, the mixin applies only when Config.isTestingEnabled returns false. While
 * testing is enabled, none of the overwrites take effect and the game's own Mth code runs.
 */
@IfBoolean(booleanPath = "com.github.brasabex.oxidizium.Config", booleanMethodName = "isTestingEnabled", negate = true)
@Mixin(Mth.class)
public class MthMixin {

    /**
     * This sin/cos pair applies from 1.21.11 and the float pair below applies up to 1.21.10, so at
     * most one pair is active for a given game version. Both pairs are skipped whenever
     * isLithiumOptimizationEnabled returns true.
     */
    @IfMinecraftVersion(minVersion = "1.21.11")
    @IfBoolean(booleanPath = "com.github.brasabex.oxidizium.Config", booleanMethodName = "isLithiumOptimizationEnabled", negate = true)
    @Overwrite(aliases = {"method_15374"})
    public static float sin(double value) {
        // The alias lets this overwrite also match a target named method_15374 that takes a
        // double, so the replacement is found under either name.
        return Oxidizium.MTH.sin(value);
    }

    @IfMinecraftVersion(minVersion = "1.21.11")
    @IfBoolean(booleanPath = "com.github.brasabex.oxidizium.Config", booleanMethodName = "isLithiumOptimizationEnabled", negate = true)
    @Overwrite
    public static float cos(double value) {
        return Oxidizium.MTH.cos(value);
    }

    /**
     * Older targets take a float and are found by the names method_15374 and method_15362. The
     * float goes to the same sin and cos names the double versions call, resolving either to a
     * float overload or by widening to the double one.
     */
    @IfMinecraftVersion(maxVersion = "1.21.10")
    @IfBoolean(booleanPath = "com.github.brasabex.oxidizium.Config", booleanMethodName = "isLithiumOptimizationEnabled", negate = true)
    @Overwrite
    public static float method_15374(float value) {
        return Oxidizium.MTH.sin(value);
    }

    @IfMinecraftVersion(maxVersion = "1.21.10")
    @IfBoolean(booleanPath = "com.github.brasabex.oxidizium.Config", booleanMethodName = "isLithiumOptimizationEnabled", negate = true)
    @Overwrite
    public static float method_15362(float value) {
        return Oxidizium.MTH.cos(value);
    }

    /**
     * sqrt, floor, lfloor, abs, ceil and the int, float and double clamps have no version gate.
     */
    @Overwrite
    public static float sqrt(@PositiveOnly float value) {
        // @PositiveOnly only marks the expected input; this body makes no check and passes
        // negative values straight through.
        return Oxidizium.MTH.sqrt(value);
    }

    @Overwrite
    public static int floor(float value) {
        return Oxidizium.MTH.floor(value);
    }

    @Overwrite
    public static int floor(double value) {
        return Oxidizium.MTH.floor(value);
    }

    @Overwrite
    public static long lfloor(double value) {
        return Oxidizium.MTH.lfloor(value);
    }

    @Overwrite
    public static float abs(float value) {
        return Oxidizium.MTH.abs(value);
    }

    @Overwrite
    public static int abs(int value) {
        return Oxidizium.MTH.abs(value);
    }

    @Overwrite
    public static int ceil(float value) {
        return Oxidizium.MTH.ceil(value);
    }

    @Overwrite
    public static int ceil(double value) {
        return Oxidizium.MTH.ceil(value);
    }

    @Overwrite
    public static int clamp(int value, @Min int min, @Max int max) {
        return Oxidizium.MTH.clamp(value, min, max);
    }

    /**
     * Only the long clamp is gated, from 1.20.2.
     */
    @IfMinecraftVersion(minVersion = "1.20.2")
    @Overwrite
    public static long clamp(long value, @Min long min, @Max long max) {
        return Oxidizium.MTH.clamp(value, min, max);
    }

    @Overwrite
    public static float clamp(float value, @Min float min, @Max float max) {
        return Oxidizium.MTH.clamp(value, min, max);
    }

    @Overwrite
    public static double clamp(double value, @Min double min, @Max double max) {
        return Oxidizium.MTH.clamp(value, min, max);
    }

    /**
     * The order delta, start, end is passed through as received. Swapping start and end in the
     * delegate call would mirror every result.
     */
    @Overwrite
    public static double clampedLerp(double delta, double start, double end) {
        return Oxidizium.MTH.clampedLerp(delta, start, end);
    }

    @IfMinecraftVersion(minVersion = "1.17.1")
    @Overwrite
    public static float clampedLerp(float delta, float start, float end) {
        return Oxidizium.MTH.clampedLerp(delta, start, end);
    }

    /**
     * From 1.21.11, the int and float absMax forward to method_76800 and method_76799, and
     * chessboardDistance forwards to method_76801. The double absMax below keeps its own name and
     * has no gate.
     */
    @IfMinecraftVersion(minVersion = "1.21.11")
    @Overwrite
    public static int absMax(int a, int b) {
        return Oxidizium.MTH.method_76800(a, b);
    }

    @IfMinecraftVersion(minVersion = "1.21.11")
    @Overwrite
    public static float absMax(float a, float b) {
        return Oxidizium.MTH.method_76799(a, b);
    }

    @IfMinecraftVersion(minVersion = "1.21.11")
    @Overwrite
    public static int chessboardDistance(int x1, int y1, int x2, int y2) {
        return Oxidizium.MTH.method_76801(x1, y1, x2, y2);
    }

    @Overwrite
    public static double absMax(double a, double b) {
        return Oxidizium.MTH.absMax(a, b);
    }

    @IfMinecraftVersion(minVersion = "1.19.4")
    @Overwrite
    public static int floorDiv(int dividend, @NonZero int divisor) {
        return Oxidizium.MTH.floorDiv(dividend, divisor);
    }

    /**
     * equal forwards to approximatelyEquals; the float form exists from 1.14.4 and the double form
     * from 1.15.
     */
    @IfMinecraftVersion(minVersion = "1.14.4")
    @Overwrite
    public static boolean equal(float a, float b) {
        return Oxidizium.MTH.approximatelyEquals(a, b);
    }

    @IfMinecraftVersion(minVersion = "1.15")
    @Overwrite
    public static boolean equal(double a, double b) {
        return Oxidizium.MTH.approximatelyEquals(a, b);
    }

    /**
     * positiveModulo maps onto floorMod for all three numeric types with the operands in the same
     * order, so positiveModulo(-1, 4) becomes floorMod(-1, 4).
     */
    @Overwrite
    public static int positiveModulo(int dividend, @NonZero int divisor) {
        return Oxidizium.MTH.floorMod(dividend, divisor);
    }

    @Overwrite
    public static float positiveModulo(float dividend, @NonZero float divisor) {
        return Oxidizium.MTH.floorMod(dividend, divisor);
    }

    @Overwrite
    public static double positiveModulo(double dividend, @NonZero double divisor) {
        return Oxidizium.MTH.floorMod(dividend, divisor);
    }

    @IfMinecraftVersion(minVersion = "1.19.4")
    @Overwrite
    public static boolean isMultipleOf(int a, @NonZero int b) {
        return Oxidizium.MTH.isMultipleOf(a, b);
    }

    /**
     * packDegrees and unpackDegrees are separate delegations from 1.21.2, so the result of a round
     * trip depends only on Oxidizium.MTH.
     */
    @IfMinecraftVersion(minVersion = "1.21.2")
    @Overwrite
    public static byte packDegrees(float degrees) {
        return Oxidizium.MTH.packDegrees(degrees);
    }

    @IfMinecraftVersion(minVersion = "1.21.2")
    @Overwrite
    public static float unpackDegrees(byte packedDegrees) {
        return Oxidizium.MTH.unpackDegrees(packedDegrees);
    }

    /**
     * Of the four wrapDegrees overloads, only the long form is gated, from 1.21.2, and it returns
     * a float.
     */
    @Overwrite
    public static int wrapDegrees(int degrees) {
        return Oxidizium.MTH.wrapDegrees(degrees);
    }

    @IfMinecraftVersion(minVersion = "1.21.2")
    @Overwrite
    public static float wrapDegrees(long degrees) {
        return Oxidizium.MTH.wrapDegrees(degrees);
    }

    @Overwrite
    public static float wrapDegrees(float degrees) {
        return Oxidizium.MTH.wrapDegrees(degrees);
    }

    @Overwrite
    public static double wrapDegrees(double degrees) {
        return Oxidizium.MTH.wrapDegrees(degrees);
    }

    /**
     * degreesDifference forwards to subtractAngles and degreesDifferenceAbs to angleBetween, with
     * the operands kept in the order they arrive.
     */
    @Overwrite
    public static float degreesDifference(float start, float end) {
        return Oxidizium.MTH.subtractAngles(start, end);
    }

    @Overwrite
    public static float degreesDifferenceAbs(float first, float second) {
        return Oxidizium.MTH.angleBetween(first, second);
    }

    /**
     * rotateIfNecessary maps to clampAngle, approach to stepTowards and approachDegrees to
     * stepUnwrappedAngleTowards, each with the arguments in the game's order.
     */
    @IfMinecraftVersion(minVersion = "1.18")
    @Overwrite
    public static float rotateIfNecessary(float value, float mean, float delta) {
        return Oxidizium.MTH.clampAngle(value, mean, delta);
    }

    @IfMinecraftVersion(minVersion = "1.16")
    @Overwrite
    public static float approach(float from, float to, float step) {
        return Oxidizium.MTH.stepTowards(from, to, step);
    }

    @IfMinecraftVersion(minVersion = "1.16")
    @Overwrite
    public static float approachDegrees(float from, float to, float step) {
        return Oxidizium.MTH.stepUnwrappedAngleTowards(from, to, step);
    }

    /**
     * smallestEncompassingPowerOfTwo keeps its name, while smallestSquareSide below forwards to
     * smallestEncompassingSquareSideLength from 1.21.6.
     */
    @Overwrite
    public static int smallestEncompassingPowerOfTwo(int value) {
        return Oxidizium.MTH.smallestEncompassingPowerOfTwo(value);
    }

    @IfMinecraftVersion(minVersion = "1.21.6")
    @Overwrite
    public static int smallestSquareSide(@PositiveOnly int value) {
        return Oxidizium.MTH.smallestEncompassingSquareSideLength(value);
    }

    @Overwrite
    public static boolean isPowerOfTwo(int value) {
        return Oxidizium.MTH.isPowerOfTwo(value);
    }

    /**
     * ceillog2 forwards to ceilLog2 from 1.18, and log2 forwards to floorLog2 from 1.18.1.
     */
    @IfMinecraftVersion(minVersion = "1.18")
    @Overwrite
    public static int ceillog2(int value) {
        return Oxidizium.MTH.ceilLog2(value);
    }

    @IfMinecraftVersion(minVersion = "1.18.1")
    @Overwrite
    public static int log2(int value) {
        return Oxidizium.MTH.floorLog2(value);
    }

    @IfMinecraftVersion(minVersion = "1.21.9")
    @Overwrite
    public static long ceilLong(double value) {
        return Oxidizium.MTH.ceilLong(value);
    }

    /**
     * Applies only from 1.19.4 through 1.21.1, where the target has this name. The channels are
     * marked as lying in [0, 1) and go to packRgb in r, g, b order.
     */
    @IfMinecraftVersion(minVersion = "1.19.4", maxVersion = "1.21.1")
    @Overwrite
    public static int method_15353(@Bounded(minInclusive = 0.0, maxExclusive = 1.0) float r, @Bounded(minInclusive = 0.0, maxExclusive = 1.0) float g, @Bounded(minInclusive = 0.0, maxExclusive = 1.0) float b) {
        return Oxidizium.MTH.packRgb(r, g, b);
    }

    /**
     * frac forwards to fractionalPart; the float form is gated from 1.15 and the double form is
     * not gated.
     */
    @IfMinecraftVersion(minVersion = "1.15")
    @Overwrite
    public static float frac(float value) {
        return Oxidizium.MTH.fractionalPart(value);
    }

    @Overwrite
    public static double frac(double value) {
        return Oxidizium.MTH.fractionalPart(value);
    }

    /**
     * getSeed stays deprecated, as in the target, and passes its coordinates to hashCode in x, y,
     * z order.
     */
    @Overwrite
    @Deprecated
    public static long getSeed(int x, int y, int z) {
        return Oxidizium.MTH.hashCode(x, y, z);
    }

    /**
     * inverseLerp forwards to getLerpProgress with value first and then the range start and end.
     * The double form exists from 1.16 and the float form from 1.18.
     */
    @IfMinecraftVersion(minVersion = "1.16")
    @Overwrite
    public static double inverseLerp(double value, double start, double end) {
        return Oxidizium.MTH.getLerpProgress(value, start, end);
    }

    @IfMinecraftVersion(minVersion = "1.18")
    @Overwrite
    public static float inverseLerp(float value, float start, float end) {
        return Oxidizium.MTH.getLerpProgress(value, start, end);
    }

    @Overwrite
    public static double atan2(double y, double x) {
        return Oxidizium.MTH.atan2(y, x);
    }

    @IfMinecraftVersion(minVersion = "1.19.4")
    @Overwrite
    public static float invSqrt(@Bounded(minInclusive = 1.0, maxExclusive = 100.0) float x) {
        return Oxidizium.MTH.inverseSqrt(x);
    }

    @IfMinecraftVersion(minVersion = "1.19.4")
    @Overwrite
    public static double invSqrt(@Bounded(minInclusive = 1.0, maxExclusive = 100.0) double x) {
        return Oxidizium.MTH.inverseSqrt(x);
    }

    @Deprecated
    @Overwrite
    public static double fastInvSqrt(@Bounded(minInclusive = 1.0, maxExclusive = 100.0) double x) {
        return Oxidizium.MTH.fastInverseSqrt(x);
    }

    /**
     * Applies only from 1.15 through 1.19.3. fastInvCubeRoot, below, forwards to fastInverseCbrt
     * from 1.15.
     */
    @IfMinecraftVersion(minVersion = "1.15", maxVersion = "1.19.3")
    @Overwrite
    public static float method_22858(@Bounded(minInclusive = 1.0, maxExclusive = 100.0) float x) {
        return Oxidizium.MTH.fastInverseSqrt(x);
    }

    @IfMinecraftVersion(minVersion = "1.15")
    @Overwrite
    public static float fastInvCubeRoot(float x) {
        return Oxidizium.MTH.fastInverseCbrt(x);
    }

    /**
     * hsvToRgb and hsvToArgb pass hue, saturation and value in that order. The argb form, from
     * 1.21, also passes alpha as an int.
     */
    @Overwrite
    public static int hsvToRgb(@PositiveOnly float hue, @PositiveOnly float saturation, @PositiveOnly float value) {
        return Oxidizium.MTH.hsvToRgb(hue, saturation, value);
    }

    @IfMinecraftVersion(minVersion = "1.21")
    @Overwrite
    public static int hsvToArgb(@PositiveOnly float hue, @PositiveOnly float saturation, @PositiveOnly float value, @PositiveOnly int alpha) {
        return Oxidizium.MTH.hsvToArgb(hue, saturation, value, alpha);
    }

    /**
     * murmurHash3Mixer forwards to idealHash.
     */
    @IfMinecraftVersion(minVersion = "1.15")
    @Overwrite
    public static int murmurHash3Mixer(int value) {
        return Oxidizium.MTH.idealHash(value);
    }

    /**
     * lerpInt calls the lerp name with int endpoints, so Java picks the Oxidizium.MTH overload by
     * the static argument types, and its result must fit an int return. lerpDiscrete goes to
     * lerpPositive instead.
     */
    @IfMinecraftVersion(minVersion = "1.19.4")
    @Overwrite
    public static int lerpInt(float delta, int start, int end) {
        return Oxidizium.MTH.lerp(delta, start, end);
    }

    @IfMinecraftVersion(minVersion = "1.20.2")
    @Overwrite
    public static int lerpDiscrete(float delta, int start, int end) {
        return Oxidizium.MTH.lerpPositive(delta, start, end);
    }

    @Overwrite
    public static float lerp(float delta, float start, float end) {
        return Oxidizium.MTH.lerp(delta, start, end);
    }

    @Overwrite
    public static double lerp(double delta, double start, double end) {
        return Oxidizium.MTH.lerp(delta, start, end);
    }

    /**
     * lerp2 and lerp3 pass the deltas first and then the corner samples, with the z0 layer before
     * the z1 layer. Reordering any corner changes which sample each weight applies to.
     */
    @Overwrite
    public static double lerp2(double deltaX, double deltaY, double x0y0, double x1y0, double x0y1, double x1y1) {
        return Oxidizium.MTH.lerp2(deltaX, deltaY, x0y0, x1y0, x0y1, x1y1);
    }

    @Overwrite
    public static double lerp3(double deltaX, double deltaY, double deltaZ, double x0y0z0, double x1y0z0, double x0y1z0, double x1y1z0, double x0y0z1, double x1y0z1, double x0y1z1, double x1y1z1) {
        return Oxidizium.MTH.lerp3(deltaX, deltaY, deltaZ, x0y0z0, x1y0z0, x0y1z0, x1y1z0, x0y0z1, x1y0z1, x0y1z1, x1y1z1);
    }

    /**
     * catmullrom maps to catmullRom with delta first, then control points p0 to p3 in order.
     */
    @IfMinecraftVersion(minVersion = "1.19.2")
    @Overwrite
    public static float catmullrom(float delta, float p0, float p1, float p2, float p3) {
        return Oxidizium.MTH.catmullRom(delta, p0, p1, p2, p3);
    }

    /**
     * smoothstep forwards to perlinFade, and smoothstepDerivative forwards to perlinFadeDerivative
     * from 1.17.
     */
    @Overwrite
    public static double smoothstep(double value) {
        return Oxidizium.MTH.perlinFade(value);
    }

    @IfMinecraftVersion(minVersion = "1.17")
    @Overwrite
    public static double smoothstepDerivative(double value) {
        return Oxidizium.MTH.perlinFadeDerivative(value);
    }

    @Overwrite
    public static int sign(double value) {
        return Oxidizium.MTH.sign(value);
    }

    /**
     * The float and double rotLerp forward to lerpAngleDegrees, and rotLerpRad forwards to
     * lerpAngleRadians. The double form exists from 1.20.2 and the radian form from 1.21.2.
     */
    @Overwrite
    public static float rotLerp(float delta, float start, float end) {
        return Oxidizium.MTH.lerpAngleDegrees(delta, start, end);
    }

    @IfMinecraftVersion(minVersion = "1.20.2")
    @Overwrite
    public static double rotLerp(double delta, double start, double end) {
        return Oxidizium.MTH.lerpAngleDegrees(delta, start, end);
    }

    @IfMinecraftVersion(minVersion = "1.21.2")
    @Overwrite
    public static float rotLerpRad(float delta, float start, float end) {
        return Oxidizium.MTH.lerpAngleRadians(delta, start, end);
    }

    /**
     * triangleWave forwards to wrap with value and maxDeviation unchanged.
     */
    @IfMinecraftVersion(minVersion = "1.17")
    @Overwrite
    public static float triangleWave(float value, float maxDeviation) {
        return Oxidizium.MTH.wrap(value, maxDeviation);
    }

    /**
     * The square overloads start at different versions: float from 1.16, double and int from 1.17,
     * and long from 1.18.
     */
    @IfMinecraftVersion(minVersion = "1.16")
    @Overwrite
    public static float square(float n) {
        return Oxidizium.MTH.square(n);
    }

    @IfMinecraftVersion(minVersion = "1.17")
    @Overwrite
    public static double square(double n) {
        return Oxidizium.MTH.square(n);
    }

    @IfMinecraftVersion(minVersion = "1.17")
    @Overwrite
    public static int square(int n) {
        return Oxidizium.MTH.square(n);
    }

    @IfMinecraftVersion(minVersion = "1.18")
    @Overwrite
    public static long square(long n) {
        return Oxidizium.MTH.square(n);
    }

    /**
     * clampedMap and map pass value, then the old range's start and end, then the new range's
     * start and end.
     */
    @IfMinecraftVersion(minVersion = "1.19.2")
    @Overwrite
    public static double clampedMap(double value, double oldStart, double oldEnd, double newStart, double newEnd) {
        return Oxidizium.MTH.clampedMap(value, oldStart, oldEnd, newStart, newEnd);
    }

    @IfMinecraftVersion(minVersion = "1.19.2")
    @Overwrite
    public static float clampedMap(float value, float oldStart, float oldEnd, float newStart, float newEnd) {
        return Oxidizium.MTH.clampedMap(value, oldStart, oldEnd, newStart, newEnd);
    }

    @IfMinecraftVersion(minVersion = "1.19.2")
    @Overwrite
    public static double map(double value, double oldStart, double oldEnd, double newStart, double newEnd) {
        return Oxidizium.MTH.map(value, oldStart, oldEnd, newStart, newEnd);
    }

    @IfMinecraftVersion(minVersion = "1.19.2")
    @Overwrite
    public static float map(float value, float oldStart, float oldEnd, float newStart, float newEnd) {
        return Oxidizium.MTH.map(value, oldStart, oldEnd, newStart, newEnd);
    }

    /**
     * The int roundToward forwards to roundUpToMultiple and the int positiveCeilDiv forwards to
     * ceilDiv. Their long versions near the end forward to methods with the game's own names.
     */
    @IfMinecraftVersion(minVersion = "1.16")
    @Overwrite
    public static int roundToward(int value, @NonZero int divisor) {
        return Oxidizium.MTH.roundUpToMultiple(value, divisor);
    }

    @IfMinecraftVersion(minVersion = "1.18")
    @Overwrite
    public static int positiveCeilDiv(int a, @NonZero int b) {
        return Oxidizium.MTH.ceilDiv(a, b);
    }

    /**
     * With two components, lengthSquared and length forward to squaredHypot and hypot; with three,
     * they forward to squaredMagnitude and magnitude.
     */
    @IfMinecraftVersion(minVersion = "1.18.2")
    @Overwrite
    public static double lengthSquared(double a, double b) {
        return Oxidizium.MTH.squaredHypot(a, b);
    }

    @IfMinecraftVersion(minVersion = "1.18")
    @Overwrite
    public static double length(double a, double b) {
        return Oxidizium.MTH.hypot(a, b);
    }

    @IfMinecraftVersion(minVersion = "1.21.2")
    @Overwrite
    public static float length(float a, float b) {
        return Oxidizium.MTH.hypot(a, b);
    }

    @IfMinecraftVersion(minVersion = "1.18.2")
    @Overwrite
    public static double lengthSquared(double a, double b, double c) {
        return Oxidizium.MTH.squaredMagnitude(a, b, c);
    }

    @IfMinecraftVersion(minVersion = "1.18")
    @Overwrite
    public static double length(double a, double b, double c) {
        return Oxidizium.MTH.magnitude(a, b, c);
    }

    /**
     * Applies only from 1.17 through 1.17.1. The mixed int, double, int arguments pass to
     * magnitude as given.
     */
    @IfMinecraftVersion(minVersion = "1.17", maxVersion = "1.17.1")
    @Overwrite
    public static double method_33825(int a, double b, int c) {
        return Oxidizium.MTH.magnitude(a, b, c);
    }

    @IfMinecraftVersion(minVersion = "1.21")
    @Overwrite
    public static float lengthSquared(float a, float b, float c) {
        return Oxidizium.MTH.squaredMagnitude(a, b, c);
    }

    /**
     * quantize forwards to roundDownToMultiple with the double value and the int multiple.
     */
    @IfMinecraftVersion(minVersion = "1.18")
    @Overwrite
    public static int quantize(double a, int b) {
        return Oxidizium.MTH.roundDownToMultiple(a, b);
    }

    @IfMinecraftVersion(minVersion = "1.20.5")
    @Overwrite
    public static int mulAndTruncate(Fraction fraction, int multiplier) {
        // The Fraction is split into numerator and denominator before the call, so a null fraction
        // throws NullPointerException here. For 3/4 with a multiplier of 8, the call is
        // multiplyFraction(3, 4, 8).
        return Oxidizium.MTH.multiplyFraction(fraction.getNumerator(), fraction.getDenominator(), multiplier);
    }

    /**
     * The last four overwrites apply only from game version 26.2. isPowerOfTwo(long) is a separate
     * overload alongside the ungated int form.
     */
    @IfMinecraftVersion(minVersion = "26.2")
    @Overwrite
    public static boolean isPowerOfTwo(long input) {
        return Oxidizium.MTH.isPowerOfTwo(input);
    }

    @IfMinecraftVersion(minVersion = "26.2")
    @Overwrite
    public static float wrapDegrees90(float angle) {
        return Oxidizium.MTH.wrapDegrees90(angle);
    }

    @IfMinecraftVersion(minVersion = "26.2")
    @Overwrite
    public static long roundToward(long input, long multiple) {
        return Oxidizium.MTH.roundToward(input, multiple);
    }

    @IfMinecraftVersion(minVersion = "26.2")
    @Overwrite
    public static long positiveCeilDiv(long input, long divisor) {
        return Oxidizium.MTH.positiveCeilDiv(input, divisor);
    }
}
