/*
 * Small float helpers: the angle of a vector in radians, conversion to degrees, and three
 * interpolation curves.
 */
package com.jalreto.game.engine;

public final class MathUtils {
	public static float getAngle(float dx, float dy) {
		return (float) Math.atan2(dy, dx);
	}

	public static float toDegree(float rad) {
		return (float) Math.toDegrees(rad);
	}

	public static float lerpLinear(float a, float b, float f) {
		return a + (b - a) * f;
	}

	/** Slow start, fast end. */
	public static float lerpAccelerate(float a, float b, float f) {
		return lerpLinear(a, b, f * f);
	}

	/** Fast start, slow end. */
	public static float lerpDecelerate(float a, float b, float f) {
		// Example: f 0.5 gives 0.75 of the way here, while lerpAccelerate gives 0.25.
		return lerpLinear(a, b, 1 - (1 - f) * (1 - f));
	}
}
