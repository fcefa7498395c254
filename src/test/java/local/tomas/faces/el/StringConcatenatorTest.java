/*
 * Checks that chained getConcat().get(key) calls append each key to the starting string, giving
 * "abc".
 */
package local.tomas.faces.el;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringConcatenatorTest {

	@Test
	public void concatenatesKeys() {
		assertEquals("abc", new StringConcatenator("a").getConcat().get("b").getConcat().get("c").getValue());
	}
}
