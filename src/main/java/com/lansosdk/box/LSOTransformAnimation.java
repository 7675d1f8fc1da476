/*
 * Animates a layer's position, scale, rotation and alpha linearly from the values it had on
 * entering the animation's time range toward configured end values. draw saves the layer's
 * transform on the first in-range call, then on each in-range call computes how far through the
 * range it is and writes interpolated values back to the layer. Leaving the range resets the saved
 * state, so the next entry captures fresh start values. By default it ends at alpha 0, scale 0,
 * position (0,0) and rotation 360.
 */
package com.lansosdk.box;

public class LSOTransformAnimation extends LSOAnimationOld {

	private int frameLeft; // 本layer在合成中显示的位置和大小
	private int frameTop;
	private int frameWidth;
	private int frameHeight;

	private float alphaEndValue = 0.0f;

	private float scaleWidthEndValue = 0.0f;
	private float scaleHeightEndValue = 0.0f;

	private float moveXEndValue = 0.0f;

	private float moveYEndValue = 0.0f;
	private float rotateEndValue = 360.0f;

	private float savedPositionX;
	private float savedPositionY;
	private float savedScaleX;
	private float savedScaleY;
	private float savedRotation;

	private boolean needsInit = true; // 是否需要保存当前的位置,大小信息等
	private float startAlpha = 1.0f;
	private boolean ended = false;

	/**
	 * A non-positive duration keeps the inherited default.
	 */
	public LSOTransformAnimation(long duration) {
		super();
		if (duration > 0) {
			this.duration = duration;
		}
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final void setFrameBounds(int left, int top, int width, int height) {
		frameLeft = left;
		frameTop = top;
		frameWidth = width;
		frameHeight = height;
	}

	@Override
	public int draw(int videoTextureId, Layer layer, long time) {
		if (isInRange(time)) {

			// Start values are captured once per pass through the range, so values the animation
			// writes are not taken as new starting points.
			if (needsInit) {
				savedPositionX = layer.getPositionX();
				savedPositionY = layer.getPositionY();
				savedScaleX = layer.getScaleX();
				savedScaleY = layer.getScaleY();
				savedRotation = layer.getRotation();
				needsInit = false;
			}

			float percent = 0.0f;
			// ended stays set until the layer leaves the range; otherwise percent is elapsed over
			// duration, e.g. startTime 0, duration 1,000,000, time 500,000 gives 0.5, and values
			// above 0.99 snap to 1.
			if (ended || time > (startTime + duration - 40 * 1000)) {
				ended = true;
			} else {
				percent = (float) (time - startTime) / duration;
				if (percent > 0.99) {
					percent = 1.0f;
				}
			}

			// Alpha always fades from 1.0, not from the layer's own alpha, e.g. end value 0 at
			// percent 0.5 gives 0.5.
			float targetAlpha = 1.0f - (startAlpha - alphaEndValue) * percent;

			// Both branches compute saved + (end - saved) * percent, e.g. saved 100, end 300,
			// percent 0.25 gives 150; the same form is used for X, scale and rotation.
			float currentMoveYValue = savedPositionY;
			if (moveYEndValue > savedPositionY) {
				currentMoveYValue = currentMoveYValue + (moveYEndValue - currentMoveYValue) * percent;
			} else {
				currentMoveYValue = savedPositionY - (savedPositionY - moveYEndValue) * percent;
			}

			float currentMoveXValue = savedPositionX;
			if (moveXEndValue > savedPositionX) {
				currentMoveXValue = currentMoveXValue + (moveXEndValue - currentMoveXValue) * percent;
			} else {
				currentMoveXValue = savedPositionX - (savedPositionX - moveXEndValue) * percent;
			}

			float currentScaleWidth = savedScaleX;
			if (scaleWidthEndValue > savedScaleX) {
				currentScaleWidth = currentScaleWidth + (scaleWidthEndValue - currentScaleWidth) * percent;
			} else {
				currentScaleWidth = savedScaleX - (savedScaleX - scaleWidthEndValue) * percent;
			}

			float currentScaleHeight = savedScaleY;
			if (scaleHeightEndValue > savedScaleY) {
				currentScaleHeight = currentScaleHeight + (scaleHeightEndValue - currentScaleHeight) * percent;
			} else {
				currentScaleHeight = savedScaleY - (savedScaleY - scaleHeightEndValue) * percent;
			}

			float currentRotateValue = savedRotation;
			if (rotateEndValue > savedRotation) {
				currentRotateValue = currentRotateValue + (rotateEndValue - currentRotateValue) * percent;
			} else {
				currentRotateValue = savedRotation - (savedRotation - rotateEndValue) * percent;
			}

			layer.setPosition(currentMoveXValue, currentMoveYValue);
			layer.setScale(currentScaleWidth, currentScaleHeight);
			layer.setRotate(currentRotateValue);
			// Only the upper bound is clamped, which matters when the alpha end value is set below
			// 0.
			if (targetAlpha > 1.0) {
				targetAlpha = 1.0f;
			}
			// The same factor goes to the red, green and blue percents, so fading out also darkens
			// the layer.
			layer.setAlphaPercent(targetAlpha);
			layer.setRedPercent(targetAlpha);
			layer.setGreenPercent(targetAlpha);
			layer.setBluePercent(targetAlpha);

			return videoTextureId;
		}

		// Out of range: the next in-range call saves the layer's values again and restarts
		// interpolation.
		needsInit = true;// 下次还要保存之前的值
		ended = false;
		return videoTextureId;
	}

	public void setAlphaEndValue(float alphaEndValue) {
		this.alphaEndValue = alphaEndValue;
	}

	public void setMoveXEndValue(float v) {
		this.moveXEndValue = v;
	}

	public void setMoveYEndValue(float v) {
		this.moveYEndValue = v;
	}

	public void setRotateEndValue(float v) {
		this.rotateEndValue = v;
	}

	public void setScaleHeightEndValue(float scaleHeightEndValue) {
		this.scaleHeightEndValue = scaleHeightEndValue;
	}

	public void setScaleWidthEndValue(float scaleWidthEndValue) {
		this.scaleWidthEndValue = scaleWidthEndValue;
	}
}
