/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.velvavik.kittentalk.util;

public abstract class ConstructorMarker {
}
