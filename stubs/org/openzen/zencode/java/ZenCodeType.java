// Stand-in for ZenCode's ZenCodeType annotations, which no reachable registry serves.
package org.openzen.zencode.java;

/**
 * Annotations that expose Java classes and methods to scripts.
 */
public interface ZenCodeType {

    /** The script name of a class. */
    @interface Name {

        String value();
    }

    /** A method scripts can call. */
    @interface Method {
    }
}
