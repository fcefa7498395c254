/*
 * Orders select items by label with a Collator for the default locale at the time the shared
 * instance is built, so accented labels sort by language rules rather than by character code;
 * getInstance returns that one shared comparator.
 */
package local.tomas.faces.ui;

import java.text.Collator;
import java.util.Comparator;

import javax.faces.model.SelectItem;

/**
 * Razeni polozek seznamu podle popisku, jak se ctou jmena.
 */
public class SelectItemComparator implements Comparator<SelectItem> {
	private static final SelectItemComparator instance = new SelectItemComparator();
	private final Collator collator = Collator.getInstance();

	public static SelectItemComparator getInstance() {
		return instance;
	}

	public int compare(SelectItem o1, SelectItem o2) {
		return collator.compare(o1.getLabel(), o2.getLabel());
	}
}
