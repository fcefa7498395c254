/*
 * Supplies JSF select items for each locale the runtime offers, keyed by the locale string and
 * sorted by the shared comparator. getItems labels locales in the session's default locale, and
 * getNativeItems labels each locale in its own language and builds its list just once. The session
 * must be set before getItems is called.
 */
package local.tomas.faces.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.faces.model.SelectItem;

import local.tomas.faces.FacesSession;

public class LocaleSelector {

	private FacesSession session = null;
	private Locale cachedLocale = null;
	private List<SelectItem> cachedItems = null;
	private List<SelectItem> cachedNativeItems = null;
	
	public FacesSession getSession() {
		return session;
	}
	
	public void setSession(FacesSession session) {
		this.session = session;
	}

	public List<SelectItem> getItems() {
		Locale inLocale = session.getDefaultLocale();
		// The cached list is reused only while the session locale matches the one it was built
		// for, so switching from English to German rebuilds it.
		if (cachedItems != null && inLocale.equals(cachedLocale))
			return cachedItems;
		List<SelectItem> items = new ArrayList<SelectItem>();
		for (Locale locale : Locale.getAvailableLocales()) {
			items.add(new SelectItem(locale.toString(), locale.getDisplayName(inLocale)));
		}
		Collections.sort(items, SelectItemComparator.getInstance());
		cachedItems = items;
		cachedLocale = inLocale;
		return items;
	}

	public List<SelectItem> getNativeItems() {
		if (cachedNativeItems != null)
			return cachedNativeItems;
		List<SelectItem> items = new ArrayList<SelectItem>();
		for (Locale locale : Locale.getAvailableLocales()) {
			items.add(new SelectItem(locale.toString(), locale.getDisplayName(locale)));
		}
		Collections.sort(items, SelectItemComparator.getInstance());
		cachedNativeItems = items;
		return items;
	}
	
}
