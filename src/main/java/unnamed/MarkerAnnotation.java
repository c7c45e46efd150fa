/*
 * An annotation type with no elements, usable as a plain marker.
 */
package unnamed;

public @interface MarkerAnnotation {}
