/*
 * Stand-in for MixinConstraints' annotation: passes when the static method booleanMethodName of
 * booleanPath returns true, inverted by negate.
 */
package com.moulberry.mixinconstraints.annotations;

public @interface IfBoolean {
    String booleanPath();

    String booleanMethodName();

    boolean negate() default false;
}
