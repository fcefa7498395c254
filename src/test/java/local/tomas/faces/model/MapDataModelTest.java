/*
 * Checks that MapDataModel rows follow the order of the wrapped key list rather than the map's
 * order, and that each row reads and writes the map entry for its key.
 */
package local.tomas.faces.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MapDataModelTest {

	@Test
	public void rowsReadAndWriteMap() {
		Map<String,String> map = new HashMap<String,String>();
		map.put("a", "1");
		map.put("b", "2");
		MapDataModel<String,String> model = new MapDataModel<String,String>();
		model.setWrappedMap(map);
		// Row 0 is key "b" because the rows come from this list.
		model.setWrappedData(Arrays.asList("b", "a"));
		model.setRowIndex(0);
		MapDataModel<String,String>.RowData row = (MapDataModel<String,String>.RowData)model.getRowData();
		assertEquals("b", row.getKey());
		assertEquals("2", row.getValue());
		// Writing through the row changes the wrapped map itself.
		row.setValue("3");
		assertEquals("3", map.get("b"));
	}
}
