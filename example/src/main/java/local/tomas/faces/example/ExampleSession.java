/*
 * Session bean for the example pages that holds the current parsed Expression and exposes the
 * session locale as a string, so a form field can show and change it.
 */
package local.tomas.faces.example;

import java.util.Locale;

import local.tomas.expr.Expression;
import local.tomas.faces.FacesSession;

public class ExampleSession extends FacesSession {
	private Expression expression = null;

	public Expression getExpression() {
		return expression;
	}

	public void setExpression(Expression expression) {
		this.expression = expression;
	}

	public String getLocaleName() {
		return getLocale().toString();
	}

	public void setLocaleName(String localeName) {
		// Locale.toString writes underscores, as in "cs_CZ", but forLanguageTag needs hyphens, so
		// the name is converted so that what getLocaleName returns can be set again.
		setLocale(Locale.forLanguageTag(localeName.replace('_', '-')));
	}

	public String submit() {
		addLocalizedMessage(null, "submitted", getLocale().getDisplayName(getLocale()));
		// Queues the "submitted" message with the locale's name written in that same language;
		// returning null keeps JSF on the current view.
		return null;
	}
}
