/*
 * RxJava Consumer that casts each received value to Throwable and hands it to the handler's debug
 * method; a value that is not a Throwable fails with ClassCastException.
 */
package ui.base;

import app.logging.AppLog;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer{
	public final int id;
	public final AppLog.LogTree handler;

	public ErrorConsumer(AppLog.LogTree handler, int id) {
		this.id = id;
		this.handler = handler;
	}

	@Override
	public void accept(Object value) {
		// Every id logs the received error.
		switch (id) {
			default:
				handler.debug((Throwable) value);
				return;
		}
	}
}
