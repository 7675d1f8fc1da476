/*
 * Makes the callback-based media scan blocking. scanAndWait starts a scan through
 * MediaOperations.scanFile and then waits on a lock condition. The wait ends when the listener
 * sets scanCompleted or the timeout passes. The flag is shared between the scanner callback thread
 * and the waiting thread, and both touch it only under the lock.
 */
package com.torvino.media;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.torvino.utils.CrashHelper;

import java.util.Date;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MediaScannerUtil {

	private final Lock lock = new ReentrantLock();
	
	private final Condition scanCondition;
	
	private boolean scanCompleted = false;
	
	private final Context context;
	
	public MediaScannerUtil(Context context) {
		this.context = context;
		scanCondition = lock.newCondition();
	}
	
	public void scanAndWait(final String path, long timeout) {
		MediaOperations.scanFile(context, path,  new ScanCompletionListener() {
			
			@Override
			public void onMediaScanned(String scannedPath, Uri uri) {
				CrashHelper.logWithLevel(Log.INFO, "MediaScannerUtil", "Media scan of file completed: " + path);
				// Setting the flag under the lock means the waiter cannot miss the signal between
				// checking the flag and starting to wait.
				lock.lock();
				scanCompleted = true;
				scanCondition.signalAll();
				lock.unlock();
			}
		});

		lock.lock();
		try {
			// An absolute deadline keeps the total wait bounded across spurious wakeups. For
			// example, a timeout of 5000 gives now plus 5 seconds however often the loop repeats.
			Date deadline = new Date(System.currentTimeMillis() + timeout);

			while(!scanCompleted) {
				if(!scanCondition.awaitUntil(deadline)) {
					CrashHelper.logWithLevel(Log.INFO, "MediaScannerUtil", "Media scan of file timed out: " + path);
					break;
				}
			}
		}
		catch (InterruptedException e) {
			// Stop waiting; the lock is released below.
			Thread.currentThread().interrupt();
		}
		finally {
			lock.unlock();
		}
	}
}
