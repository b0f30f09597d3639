package com.github.brasabex.oxidizium.utils.annotation;

/**
 * Marks the input range a parameter is written for; nothing checks it.
 */
public @interface Max {
}
