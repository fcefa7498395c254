/*
 * Tests LocaleSelector. getItems lists every available JVM locale, valued by its tag, labelled in
 * the session's language and sorted by the shared comparator; getNativeItems labels each locale in
 * its own language.
 */
package local.tomas.faces.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;

import javax.faces.model.SelectItem;

import local.tomas.faces.FacesSession;

import org.junit.Test;

public class LocaleSelectorTest {

	/**
	 * Index of the first item with exactly this label; fails with the label if there is none.
	 */
	private static int indexOf(List<SelectItem> items, String label) {
		for (int i = 0; i < items.size(); i++) {
			if (label.equals(items.get(i).getLabel()))
				return i;
		}
		throw new AssertionError(label);
	}

	@Test
	public void listsLocalesInSessionLanguageAndNatively() {
		FacesSession session = new FacesSession() {};
		session.setLocale(Locale.ENGLISH);
		LocaleSelector selector = new LocaleSelector();
		selector.setSession(session);
		List<SelectItem> items = selector.getItems();
		assertEquals(Locale.getAvailableLocales().length, items.size());
		assertEquals("cs", items.get(indexOf(items, "Czech")).getValue());
		// Each neighbouring pair must already be in comparator order.
		for (int i = 1; i < items.size(); i++) {
			assertTrue(SelectItemComparator.getInstance().compare(items.get(i - 1), items.get(i)) <= 0);
		}
		// The next getItems call relabels in Czech, so German is found as "němčina".
		session.setLocale(new Locale("cs"));
		assertEquals("de", selector.getItems().get(indexOf(selector.getItems(), "němčina")).getValue());
		List<SelectItem> nativeItems = selector.getNativeItems();
		assertEquals("de", nativeItems.get(indexOf(nativeItems, "Deutsch")).getValue());
		// Collation sorts "čeština" with the c's, before "dansk"; plain character order would put
		// it after, since 'č' comes after the ASCII letters.
		assertTrue(indexOf(nativeItems, "čeština") < indexOf(nativeItems, "dansk"));
	}
}
