/*
 * Mutable holder of two public float fields, both starting at zero.
 */
package app.map.overlay;

public final class FloatPair {
    public float first;
    public float second;
}
