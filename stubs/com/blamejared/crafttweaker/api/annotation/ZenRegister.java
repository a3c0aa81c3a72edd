// Stand-in for CraftTweaker's ZenRegister annotation, which no reachable registry serves.
package com.blamejared.crafttweaker.api.annotation;

/**
 * Marks a class that scripts can use.
 */
public @interface ZenRegister {
}
