/*
 * Keeps a keypad-built sum such as "12 + .5 - 3" in a StringBuilder shared with its callback
 * owner, with operators stored as space-padded tokens. Every edit calls scheduleUpdate, which
 * first reports null so the raw text can be shown, then queues message 998 on UpdateHandler, whose
 * handling ends in evaluate reporting the formatted total.
 */
package app.settlement2;

import android.text.TextUtils;

import app.listener.ValueConsumer;

import app.util.DecimalMath;

public class Calculator {

	private StringBuilder expression;
	private ValueConsumer<String> resultCallback;
	private final UpdateHandler updateHandler;

	Calculator(StringBuilder expression, ValueConsumer<String> callback) {
		this.expression = expression;
		this.resultCallback = callback;
		updateHandler = new UpdateHandler(this);
	}

	/**
	 * Removing before sending leaves at most one pending 998 message, so back-to-back edits such
	 * as addPlus's backspace and append lead to one evaluation.
	 */
	private void scheduleUpdate() {
		resultCallback.accept(null);
		updateHandler.removeMessages(998);
		updateHandler.sendEmptyMessageDelayed(998, 0);
	}

	void addPlus() {
		String expr = expression.toString();
		// A trailing operator is swapped rather than stacked: "5 - " becomes "5 + ", and "5 + " is
		// left as is.
		if (expr.endsWith(" - ")) {
			backspace();
			appendInput(" + ");
		} else if (!expr.endsWith(" + ")) {
			appendInput(" + ");
		}
	}

	protected void appendInput(String str) {
		expression.append(str);
		scheduleUpdate();
	}

	void evaluate() {
		String line = expression.toString();
		if (TextUtils.isEmpty(line)) {
			resultCallback.accept("");
		} else {
			// "12 + .5 - 3" splits into 12, +, .5, -, 3; .5 is read as 0.5, giving 9.5. A leading
			// " - " yields an empty first item, which is skipped.
			String[] items = line.split(" ");
			double money = 0;
			boolean plus = true;
			for (String item : items) {
				switch (item) {
					case "+":
						plus = true;
						break;
					case "-":
						plus = false;
						break;
					default:
						if (TextUtils.isEmpty(item)) {
							break;
						}
						if (item.startsWith(".")) {
							item = "0" + item;
						}
						double amount;
						try {
							amount = Double.parseDouble(item);
						} catch (Exception e) {
							e.printStackTrace();
							amount = 0;
						}
						// Each single amount is capped, not the running total.
						if (amount > 99999999.00) {
							amount = 99999999.00;
						}
						if (plus) {
							money = DecimalMath.add2(money, amount);
						} else {
							money = DecimalMath.subtract2(money, amount);
						}
						break;
				}
			}
			resultCallback.accept(DecimalMath.formatAmount(money));
		}
	}

	void clear() {
		expression.setLength(0);
		scheduleUpdate();
	}

	void backspace() {
		int len = expression.length();
		if (len > 0) {
			// A trailing space means the last token is an operator, so all three characters go.
			if (expression.charAt(len - 1) == ' ' && len >= 3) {
				expression.delete(len - 3, len);
			} else if (expression.toString().endsWith("0.")
				&& (len == 2 || expression.charAt(len - 3) == ' ')) {
				// removes a "0." that appendDecimal inserted as a whole
				expression.delete(len - 2, len);
			} else {
				expression.delete(len - 1, len);
			}
		}
		scheduleUpdate();
	}

	void addMinus() {
		String expr = expression.toString();
		if (expr.endsWith(" + ")) {
			backspace();
			appendInput(" - ");
		} else if (!expr.endsWith(" - ")) {
			appendInput(" - ");
		}
	}

	void appendDecimal() {
		String expr = expression.toString();
		if (expr.endsWith(" - ")
			|| expr.endsWith(" + ")
			|| expr.length() == 0) {
			appendInput("0.");
			return;
		}
		// A dot is added only if the current number has none: in "1.5 + 2" the operator is at 3
		// and the dot at 1, giving "1.5 + 2.".
		int operator = Math.max(
			expr.lastIndexOf(" - "),
			expr.lastIndexOf(" + "));
		int decimal = expr.lastIndexOf(".");
		if (operator >= decimal) {
			appendInput(".");
		}
	}
}
