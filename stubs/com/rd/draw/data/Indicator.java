/*
 * A small stand-in for PageIndicatorView's com.rd.draw.data.Indicator (com.romandanylyk:pageindicatorview is not
 * served), written from its callers: the getters the indicator offset helpers in app.extensions.AppExtensionsKt read.
 */
package com.rd.draw.data;

import com.rd.animation.type.AnimationType;

/**
 * Nothing here sets a field, unlike the library's class with its setters, so the getters always
 * give 0, HORIZONTAL or NONE.
 */
public class Indicator {

    private int radius;
    private int padding;
    private int paddingLeft;
    private int paddingTop;
    private int stroke;
    private int count;
    private Orientation orientation = Orientation.HORIZONTAL;
    private AnimationType animationType = AnimationType.NONE;

    public int getRadius() { return radius; }

    public int getPadding() { return padding; }

    public int getPaddingLeft() { return paddingLeft; }

    public int getPaddingTop() { return paddingTop; }

    public int getStroke() { return stroke; }

    public int getCount() { return count; }

    public Orientation getOrientation() { return orientation; }

    public AnimationType getAnimationType() { return animationType; }
}
