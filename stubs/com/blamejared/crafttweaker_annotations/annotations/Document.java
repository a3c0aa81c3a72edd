// Stand-in for CraftTweaker's Document annotation, which no reachable registry serves.
package com.blamejared.crafttweaker_annotations.annotations;

/**
 * Names the documentation page of a script class.
 */
public @interface Document {

    String value();
}
