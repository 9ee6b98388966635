/*
 * Drives the scan loop on the UI thread: the constructor starts a decode thread and the camera
 * preview, then has the camera send a frame to the decode thread's handler as message 115. Replies
 * come back here. 112 asks for another frame, 111 hands the Result and its Bundle to the activity,
 * and 113 returns an Intent result and finishes the activity. 110 asks for a frame only after a
 * success, because state gates requestPreview.
 */
package com.welbelor.jdxs.module.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import decode.DecodeThread;

import scanner.CameraManager;

import com.google.zxing.Result;

public class CaptureHandler extends Handler {

	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private final CameraManager cameraManager;
	private ScanState state;

	private enum ScanState {
		PREVIEW, SUCCESS, DONE
	}

	public CaptureHandler(CaptureActivity activity, CameraManager cameraManager) {
		this.activity = activity;
		this.decodeThread = new DecodeThread(activity);
		this.decodeThread.start();
		// Starting at SUCCESS lets the requestPreview call below pass its guard and issue the
		// first frame request.
		this.state = ScanState.SUCCESS;

		this.cameraManager = cameraManager;
		cameraManager.startPreview();

		requestPreview();
	}

	private void requestPreview() {
		if (state == ScanState.SUCCESS) {
			state = ScanState.PREVIEW;
			// 115 is the message code the decode thread's handler gets for the frame
			cameraManager.requestPreviewFrame(decodeThread.getHandler(),
					115);
		}
	}

	public void quit() {
		state = ScanState.DONE;
		cameraManager.stopPreview();
		// 114 asks the decode thread to stop
		Message quit = Message.obtain(decodeThread.getHandler(), 114);
		quit.sendToTarget();
		try {
			// Waits at most 500 ms for the thread to end, and an interrupt is ignored.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
		}

		// Drops decode replies already queued, so no result or retry is handled after quit.
		removeMessages(111);
		removeMessages(112);
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 110:
				requestPreview();
				break;
			case 112:
				// decoding failed: ask for another frame
				state = ScanState.PREVIEW;
				cameraManager.requestPreviewFrame(decodeThread.getHandler(),
						115);
				break;
			case 111:
				// decoding succeeded
				state = ScanState.SUCCESS;
				Bundle bundle = message.getData();
				activity.handleDecode((Result) message.obj, bundle);
				break;
			case 113:
				activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
				activity.finish();
				break;
			default:
				break;
		}
	}

}
