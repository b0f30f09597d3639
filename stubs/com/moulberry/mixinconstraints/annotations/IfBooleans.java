/*
 * Stand-in for MixinConstraints' annotation: passes when every gate in value passes.
 */
package com.moulberry.mixinconstraints.annotations;

public @interface IfBooleans {
    IfBoolean[] value();
}
