/*
 * A small stand-in for PageIndicatorView's com.rd.animation.type.AnimationType (not served): the constant
 * app.extensions.AppExtensionsKt compares with, and NONE as the Indicator stand-in's default.
 */
package com.rd.animation.type;

/**
 * Only two of the library's constants are here; its enum also has COLOR, SCALE, WORM, SLIDE, SWAP
 * and other types.
 */
public enum AnimationType { NONE, DROP }
