/*
 * Tests EntitySelectListHandler with an anonymous subclass that keys each string by its length and
 * labels it in upper case.
 */
package local.tomas.faces.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Arrays;
import java.util.List;

import javax.faces.model.SelectItem;

import org.junit.Test;

public class EntitySelectListHandlerTest {

	@Test
	public void buildsSelectListFromEntities() {
		EntitySelectListHandler<Integer,String> handler = new EntitySelectListHandler<Integer,String>() {
			protected Integer getKey(String obj) {
				return obj.length();
			}
			protected String getLabel(String obj) {
				return obj.toUpperCase();
			}
			protected List<String> getBaseList() {
				return Arrays.asList("one", "three");
			}
		};
		// The configured first item is added in front, so two entities give three items.
		handler.setFirstItemKey(0);
		handler.setFirstItemLabel("none");
		List<SelectItem> items = handler.getSelectList();
		assertEquals(3, items.size());
		assertEquals("none", items.get(0).getLabel());
		// "three" has length 5, so its item has value 5 and label THREE.
		assertEquals(5, items.get(2).getValue());
		assertEquals("THREE", items.get(2).getLabel());
		// getItem finds the entity by key: length 3 gives "one".
		assertEquals("one", handler.getItem(3));
		handler.reset();
		// After reset, getSelectList returns a newly built list, not the earlier object.
		assertNotSame(items, handler.getSelectList());
	}
}
