/*
 * Replaces the bodies of Mth's sin and cos with calls to Oxidizium.MTH's lithiumSin and
 * lithiumCos, choosing the double or float overloads by game version.
 */
package com.github.brasabex.oxidizium.mixin.compat;

import com.github.brasabex.oxidizium.Oxidizium;
import com.moulberry.mixinconstraints.annotations.IfBoolean;
import com.moulberry.mixinconstraints.annotations.IfBooleans;
import com.moulberry.mixinconstraints.annotations.IfMinecraftVersion;

import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * The mixin applies only when isLithiumOptimizationEnabled returns true and isTestingEnabled
 * returns false, because negate inverts the second check.
 */
@IfBooleans(value = {@IfBoolean(booleanPath = "com.github.brasabex.oxidizium.Config", booleanMethodName = "isLithiumOptimizationEnabled"),
        @IfBoolean(booleanPath = "com.github.brasabex.oxidizium.Config", booleanMethodName = "isTestingEnabled", negate = true)
})
@Mixin(Mth.class)
public class LithiumMthMixin {
    // The double-argument pair targets 1.21.11 and later, while the float pair below targets
    // 1.21.10 and earlier, so the two version ranges don't overlap.
    @IfMinecraftVersion(minVersion = "1.21.11")
    @Overwrite
    public static float sin(double value) {
        return Oxidizium.MTH.lithiumSin(value);
    }

    @IfMinecraftVersion(minVersion = "1.21.11")
    @Overwrite
    public static float cos(double value) {
        return Oxidizium.MTH.lithiumCos(value);
    }

    @IfMinecraftVersion(maxVersion = "1.21.10")
    @Overwrite
    public static float sin(float val) {
        return Oxidizium.MTH.lithiumSin(val);
    }

    @IfMinecraftVersion(maxVersion = "1.21.10")
    @Overwrite
    public static float cos(float val) {
        return Oxidizium.MTH.lithiumCos(val);
    }
}
