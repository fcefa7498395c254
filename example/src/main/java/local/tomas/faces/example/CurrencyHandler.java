/*
 * Builds a select list of three fixed currencies (CZK, EUR, USD) for the base handler, keyed by
 * ISO currency code and labelled by each currency's display name in the JVM's default locale.
 */
package local.tomas.faces.example;

import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import local.tomas.faces.ui.EntitySelectListHandler;

public class CurrencyHandler extends EntitySelectListHandler<String,Currency> {

	protected String getKey(Currency obj) {
		return obj.getCurrencyCode();
	}

	protected String getLabel(Currency obj) {
		return obj.getDisplayName();
	}

	protected List<Currency> getBaseList() {
		return Arrays.asList(Currency.getInstance("CZK"), Currency.getInstance("EUR"), Currency.getInstance("USD"));
	}
}
