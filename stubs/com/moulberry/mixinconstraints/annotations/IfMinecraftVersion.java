/*
 * Stand-in for MixinConstraints' annotation: passes when the game's version lies within the
 * bounds, each optional and inclusive.
 */
package com.moulberry.mixinconstraints.annotations;

public @interface IfMinecraftVersion {
    String minVersion() default "";

    String maxVersion() default "";
}
