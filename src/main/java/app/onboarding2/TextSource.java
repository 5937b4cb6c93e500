/*
 * Supplies text as a non-null observable stream of strings.
 */
package app.onboarding2;

import org.jetbrains.annotations.NotNull;

import db.StringStream;

public interface TextSource {
	@NotNull
	StringStream<String> observeText();
}
