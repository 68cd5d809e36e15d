/*
 * An immutable bundle of stroke settings, filled once through the constructor and read through
 * getters; nothing in it animates or draws by itself.
 */
package com.airbnb.lottie;

import android.graphics.Paint;

import java.util.List;

import unnamed.AnimatableFloat;
import unnamed.AnimatableProperty;

/**
 * The stroke of a shape: colour, opacity (0-255), width, dash pattern with its offset, cap and join.
 * Lottie 2.5 has none in this package (its own, in com.airbnb.lottie.model.content, has another
 * API); the animation code in package unnamed reads this one.
 */
public class ShapeStroke {
  private final AnimatableProperty<Integer> color;
  private final AnimatableProperty<Integer> opacity;
  private final AnimatableFloat width;
  private final List<AnimatableFloat> lineDashPattern;
  private final AnimatableFloat dashOffset;
  private final Paint.Cap capType;
  private final Paint.Join joinType;

  public ShapeStroke(AnimatableProperty<Integer> color, AnimatableProperty<Integer> opacity,
                     AnimatableFloat width, List<AnimatableFloat> lineDashPattern,
                     AnimatableFloat dashOffset, Paint.Cap capType, Paint.Join joinType) {
    // References are stored as given. The dash list is not copied, so whoever built it and every
    // caller of getLineDashPattern share the same list.
    this.color = color;
    this.opacity = opacity;
    this.width = width;
    this.lineDashPattern = lineDashPattern;
    this.dashOffset = dashOffset;
    this.capType = capType;
    this.joinType = joinType;
  }

  public AnimatableProperty<Integer> getColor() {
    return color;
  }

  public AnimatableProperty<Integer> getOpacity() {
    return opacity;
  }

  public AnimatableFloat getWidth() {
    return width;
  }

  public List<AnimatableFloat> getLineDashPattern() {
    return lineDashPattern;
  }

  public AnimatableFloat getDashOffset() {
    return dashOffset;
  }

  /**
   * The Paint enums are held directly, so they can go straight to Paint.setStrokeCap and
   * Paint.setStrokeJoin.
   */
  public Paint.Cap getCapType() {
    return capType;
  }

  public Paint.Join getJoinType() {
    return joinType;
  }
}
