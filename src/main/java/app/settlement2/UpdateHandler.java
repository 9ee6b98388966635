/*
 * Reacts to message 998 by running Calculator.evaluate on the disk IO executor instead of the
 * handler's thread; other messages are ignored.
 */
package app.settlement2;

import android.os.Handler;
import android.os.Message;

import app.exec.ThreadUtil;

public class UpdateHandler extends Handler {

	private Calculator calculator;

	UpdateHandler(Calculator calculator) {
		this.calculator = calculator;
	}

	private void runUpdate() {
		calculator.evaluate();
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 998) {
			ThreadUtil.runOnDiskIo(this::runUpdate);
		}
	}
}
