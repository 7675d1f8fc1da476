/*
 * Holds the listeners and the shared progress and output state that a worker thread fills in and a
 * Looper-bound handler later receives. Each send method stores its state in a field (current time,
 * output path) or in the message (error code), then posts a message with code 306, 307 or 308 to
 * EventHandler2. Each dispatch method reads that state and calls the matching listener, if one is
 * set. The handler is built on the creating thread's Looper, or on the main Looper if that thread
 * has none.
 */
package com.lansosdk.box;

import android.os.Looper;
import android.os.Message;

public class LSOSegCompositionCallback extends LSOObject {
	private EventHandler2 eventHandler;

	private OnLanSongSDKTimeChangedListener timeChangedListener = null;
	OnLanSongSDKPlayProgressListener playProgressListener = null;

	private OnLanSongSDKPlayCompletedListener playCompletedListener = null;
	OnRecordCompletedListener recordCompletedListener = null;

	private OnLanSongSDKErrorListener errorListener = null;

	private OnLanSongSDKCompressListener compressListener;

	private OnRecordProgressListener recordProgressListener = null;
	long currentTime;
	/**
	 * Defaults to one second in microseconds, so progress division has a non-zero divisor before a
	 * subclass sets the real duration.
	 */
	long totalDuration = 1000 * 1000;
	String outputPath;

	public LSOSegCompositionCallback() {

		Looper looper;
		// Looper.myLooper() is null on a thread without a message loop, so the main Looper is the
		// fallback.
		if ((looper = Looper.myLooper()) != null) {
			eventHandler = new EventHandler2(this, this, looper);
		} else if ((looper = Looper.getMainLooper()) != null) {
			eventHandler = new EventHandler2(this, this, looper);
		} else {
			eventHandler = null;
			LSOLog.e("Unable to obtain the thread Looper, may not be able to send listener;");
		}
	}

	void dispatchPlayProgress() {

		if (playProgressListener != null) {
			// A zero duration would divide by zero below, so it is replaced by one second and
			// logged.
			if (totalDuration == 0) {
				totalDuration = 1 * 1000 * 1000;
				LSOLog.e("json error. total Duration is zero");
			}

			// The multiply happens in long before the divide, e.g. currentTime 2,500,000 with
			// totalDuration 10,000,000 gives 25; results above 100 are capped.
			int progress = (int) ((100 * currentTime) / totalDuration);
			if (progress > 100) {
				progress = 100;
			}
			playProgressListener.onLanSongSDKPlayProgress(currentTime, progress);
		}
	}

	void dispatchRecordCompleted() {
		if (recordCompletedListener != null) {
			recordCompletedListener.onRecordCompleted(outputPath);
		}
	}

	protected final void dispatchRecordProgress() {

		if (recordProgressListener != null) {
			// Same zero-duration guard and percent formula as the play-progress path, reported to
			// the record-progress listener instead.
			if (totalDuration == 0) {
				totalDuration = 1 * 1000 * 1000;
				LSOLog.e("json error. total Duration is zero");
			}

			int progress = (int) ((100 * currentTime) / totalDuration);
			if (progress > 100) {
				progress = 100;
			}
			recordProgressListener.onRecordProgress(currentTime, progress);
		}
	}

	@Override
	public void release() {

	}

	protected final void sendErrorMessage(int errorCode) {
		if (eventHandler != null) {
			// Code 308 carries the error code in arg1; the other messages carry no payload and
			// rely on fields.
			Message m = eventHandler.obtainMessage(308);

			m.arg1 = errorCode;
			eventHandler.sendMessage(m);
		} else {
			LSOLog.w(" event handler is null. send message error.");

		}
	}

	protected final void sendPlayProgress(long currentTime) {
		if (eventHandler != null) {
			Message m = eventHandler.obtainMessage(306);
			// The time lives in a field, not in the message, so whoever reads currentTime sees the
			// latest stored value; clamping to totalDuration keeps the percent at or below 100.
			this.currentTime = currentTime;
			this.currentTime = currentTime;
			if (currentTime > totalDuration) {
				this.currentTime = totalDuration;
			}

			eventHandler.sendMessage(m);
		} else {
			LSOLog.w(" event handler is null. send message error.");

		}
	}

	protected final void sendRecordCompleted(String outputPath) {
		if (eventHandler != null) {
			// The path is stored before the message is posted, so it is set by the time the
			// message is handled.
			this.outputPath = outputPath;
			Message m = eventHandler.obtainMessage(307);
			eventHandler.sendMessage(m);
		} else {
			LSOLog.w(" event handler is null. send message error.");

		}
	}

	public void setOnLanSongSDKCompressListener(OnLanSongSDKCompressListener compressListener) {
		synchronized (this) {
			this.compressListener = compressListener;
		}
	}

	public void setOnLanSongSDKErrorListener(OnLanSongSDKErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void setOnLanSongSDKPlayProgressListener(OnLanSongSDKPlayProgressListener playProgressListener) {
		synchronized (this) {
			this.playProgressListener = playProgressListener;
		}
	}

	public void setOnRecordCompletedListener(OnRecordCompletedListener recordCompletedListener) {
		this.recordCompletedListener = recordCompletedListener;
	}

	public void setOnRecordProgressListener(OnRecordProgressListener listener) {
		this.recordProgressListener = listener;
	}

	protected final void dispatchError(int errorCode) {

		if (errorListener != null) {
			errorListener.onLanSongSDKError(errorCode);
		}
	}

}
