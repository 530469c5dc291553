/*
 * A small stand-in for PageIndicatorView's com.rd.draw.data.Orientation (not served): the constant
 * app.extensions.AppExtensionsKt compares with.
 */
package com.rd.draw.data;

public enum Orientation { HORIZONTAL, VERTICAL }
