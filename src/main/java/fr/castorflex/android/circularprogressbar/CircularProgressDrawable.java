/*
 * Indeterminate spinner drawn as one stroked arc. A looping rotation animator turns it. An
 * appearing animator grows its sweep up to maxSweepAngle, and a disappearing animator, handled by
 * the listener classes, shrinks it. Each phase switch shifts rotationAngleOffset so the arc does
 * not jump. progressiveStop runs the end animator, which scales the arc away. Animator callbacks
 * change the fields that draw reads. The public static accessors exist because those callbacks
 * live in classes of another package, which cannot touch the private fields.
 */
package fr.castorflex.android.circularprogressbar;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import unnamed.ColorCycleListener;
import unnamed.ColorUpdateListener;
import unnamed.FadeUpdateListener;
import unnamed.ListenerDetachListener;
import unnamed.SpinAnimatorListener;
import unnamed.StopOnEndListener;

/**
 * The app's own build of the circular progress drawable: an arc that turns, grows (appearing) and
 * shrinks (disappearing), taking the next colour each round. Its animators' listeners are the
 * classes in unnamed; they reach its state through the static accessors below.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    /** Told when a progressive stop has ended. */
    public interface OnEndListener {
        void onEnd(CircularProgressDrawable drawable);
    }

    /**
     * ArgbEvaluator holds no state, so one instance serves every drawable; the listener classes
     * reach it through getColorEvaluator.
     */
    private static final ArgbEvaluator COLOR_EVALUATOR = new ArgbEvaluator();
    private final RectF bounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stored as given, not copied; must hold at least one colour, since the constructor reads
     * colors[0].
     */
    private final int[] colors;
    /**
     * The appearing sweep ends at maxSweepAngle, so a full-length arc leaves a 60-degree gap;
     * later growths start from minSweepAngle.
     */
    private final int minSweepAngle = 20;
    private final int maxSweepAngle = 300;
    /**
     * One full turn every two seconds, repeated forever with a linear interpolator, so the spin
     * speed is constant.
     */
    private final ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0f, 360f).setDuration(2000);
    private final ValueAnimator sweepAppearingAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
    private final ValueAnimator sweepDisappearingAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
    /**
     * Counts down from 1 to 0 in 200 ms, the same range endRatio uses.
     */
    private final ValueAnimator endAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(200);
    private OnEndListener onEndListener;
    private boolean running;
    /**
     * True: the arc starts at the rotated point and extends forward. False: its end is pinned one
     * turn past that point, so a changing sweep moves its start.
     */
    private boolean modeAppearing;
    /**
     * While set, the appearing sweep grows from 0 instead of minSweepAngle.
     */
    private boolean firstSweepAnimation;
    private int currentColor;
    /**
     * Index into colors of the current colour; touched only through the static accessors.
     */
    private int currentIndexColor;
    private float currentSweepAngle;
    private float rotationAngle;
    /**
     * Accumulates the shifts from setAppearing and setDisappearing and is never reset, so the arc
     * keeps its place across phases and restarts.
     */
    private float rotationAngleOffset;
    /**
     * 1 draws the whole arc; lower values draw only that share of it. start resets it to 1.
     */
    private float endRatio = 1f;

    public CircularProgressDrawable(int[] colors, float borderWidth) {
        this.colors = colors;
        currentColor = colors[0];
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.addUpdateListener(animator -> {
            rotationAngle = (float) animator.getAnimatedValue();
            invalidateSelf();
        });
        // Grows the sweep linearly with the fraction. On the first sweep it runs from 0 to 300, so
        // 150 at half way. Later sweeps run from minSweepAngle: 20 + 0.5 × 280 = 160 at half way.
        sweepAppearingAnimator.addUpdateListener(animator -> setCurrentSweepAngle((firstSweepAnimation ? 0 : minSweepAngle)
                + animator.getAnimatedFraction() * (maxSweepAngle - (firstSweepAnimation ? 0 : minSweepAngle))));
        // Phase changes belong to the listener classes, each of which holds this drawable.
        sweepAppearingAnimator.addListener(new SpinAnimatorListener(this));
        sweepDisappearingAnimator.addUpdateListener(new ColorUpdateListener(this));
        sweepDisappearingAnimator.addListener(new ColorCycleListener(this));
        endAnimator.addUpdateListener(new FadeUpdateListener(this));
        endAnimator.addListener(new StopOnEndListener(this));
    }

    @Override
    public void draw(Canvas canvas) {
        float start = rotationAngle - rotationAngleOffset + (modeAppearing ? 0 : 360 - currentSweepAngle);
        // A progressive stop shrinks the arc towards its head.
        start += currentSweepAngle * (1 - endRatio);
        // Moving the start by sweep × (1 − endRatio) while drawing sweep × endRatio keeps the
        // arc's end fixed. With sweep 300 and endRatio 0.25, the start moves 225 degrees and 75
        // are drawn.
        canvas.drawArc(bounds, start % 360, currentSweepAngle * endRatio, false, paint);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        bounds.set(rect);
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // bounds. A 100-pixel box with an 8-pixel stroke gives an oval from 4 to 96.
        bounds.inset(paint.getStrokeWidth() / 2, paint.getStrokeWidth() / 2);
    }

    @Override
    public void setAlpha(int alpha) {
        // Sets alpha on the shared paint; a later setColor on that paint, as in start, replaces it
        // with the colour's own alpha.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Most of the bounds stay uncovered by the arc, so the result is translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // The first growth starts from a zero sweep, and endRatio returns to 1 in case an earlier
        // progressive stop left it lower.
        firstSweepAnimation = true;
        endRatio = 1f;
        // Uses the colour last stored through setCurrentColor, so a restart continues with that
        // colour rather than colors[0].
        paint.setColor(currentColor);
        rotationAnimator.start();
        // Only rotation and the appearing sweep start here; the disappearing and end animators are
        // started elsewhere, through the accessors and progressiveStop.
        sweepAppearingAnimator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        // running is cleared before the cancels, so the end callbacks these cancels trigger in the
        // listener classes already see isRunning false.
        running = false;
        rotationAnimator.cancel();
        sweepAppearingAnimator.cancel();
        sweepDisappearingAnimator.cancel();
        endAnimator.cancel();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Fades the arc out, then stops and tells the listener. */
    public void progressiveStop(OnEndListener listener) {
        // Ignored when stopped or while a fade is already running, so the listener from the first
        // accepted call is kept.
        if (!running || endAnimator.isRunning()) {
            return;
        }
        // Held for the listener classes, which read it through getOnEndListener.
        onEndListener = listener;
        endAnimator.addListener(new ListenerDetachListener(this));
        endAnimator.start();
    }

    /** Sets the current sweep angle. */
    public void setCurrentSweepAngle(float angle) {
        currentSweepAngle = angle;
        invalidateSelf();
    }

    public static ArgbEvaluator getColorEvaluator() {
        return COLOR_EVALUATOR;
    }

    public static void setModeAppearing(CircularProgressDrawable d, boolean modeAppearing) {
        d.modeAppearing = modeAppearing;
    }

    public static void setFirstSweepAnimation(CircularProgressDrawable d, boolean firstSweepAnimation) {
        d.firstSweepAnimation = firstSweepAnimation;
    }

    public static int getMaxSweepAngle(CircularProgressDrawable d) {
        return d.maxSweepAngle;
    }

    public static int getMinSweepAngle(CircularProgressDrawable d) {
        return d.minSweepAngle;
    }

    /** Disappearing: the arc shrinks from its tail. */
    public static void setDisappearing(CircularProgressDrawable d) {
        d.modeAppearing = false;
        // Adding 360 − maxSweepAngle (60) keeps the start still at the switch when the sweep is at
        // its maximum: rot − off equals rot − (off + 60) + 360 − 300.
        d.rotationAngleOffset += 360 - d.maxSweepAngle;
    }

    public static ValueAnimator getSweepDisappearingAnimator(CircularProgressDrawable d) {
        return d.sweepDisappearingAnimator;
    }

    public static int[] getColors(CircularProgressDrawable d) {
        return d.colors;
    }

    public static int getCurrentColor(CircularProgressDrawable d) {
        return d.currentColor;
    }

    public static int getCurrentIndexColor(CircularProgressDrawable d) {
        return d.currentIndexColor;
    }

    /**
     * The live paint, not a copy; changing its colour changes the next draw.
     */
    public static Paint getPaint(CircularProgressDrawable d) {
        return d.paint;
    }

    /** Appearing: the arc grows from its head. */
    public static void setAppearing(CircularProgressDrawable d) {
        d.modeAppearing = true;
        // Adding minSweepAngle keeps the start still at the switch when the sweep equals 20: rot −
        // off + 360 − 20 equals rot − (off + 20), modulo 360.
        d.rotationAngleOffset += d.minSweepAngle;
    }

    public static void setCurrentIndexColor(CircularProgressDrawable d, int currentIndexColor) {
        d.currentIndexColor = currentIndexColor;
    }

    public static void setCurrentColor(CircularProgressDrawable d, int currentColor) {
        d.currentColor = currentColor;
    }

    public static ValueAnimator getSweepAppearingAnimator(CircularProgressDrawable d) {
        return d.sweepAppearingAnimator;
    }

    /** Sets how much of the arc a progressive stop leaves (1: all). */
    public static void setEndRatio(CircularProgressDrawable d, float endRatio) {
        // Invalidates so the next frame uses the new ratio; the end animator produces values from
        // 1 down to 0.
        d.endRatio = endRatio;
        d.invalidateSelf();
    }

    public static ValueAnimator getEndAnimator(CircularProgressDrawable d) {
        return d.endAnimator;
    }

    public static OnEndListener getOnEndListener(CircularProgressDrawable d) {
        return d.onEndListener;
    }
}
