/*
 * Tests ExpressionConverter on the mock JSF context by parsing text and formatting it again, so
 * the round trips show how spacing and parentheses are normalised. The view locale sets the
 * decimal separator, the component's MULTILINE attribute allows line breaks, and parse errors come
 * back as ConverterExceptions with a 1-based position that are also queued as error messages for
 * the component.
 */
package local.tomas.faces.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIInput;
import javax.faces.convert.ConverterException;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.junit.Before;
import org.junit.Test;

public class ExpressionConverterTest extends AbstractJsfTestCase {
	private final ExpressionConverter converter = new ExpressionConverter();
	private final UIInput input = new UIInput();

	@Before
	public void setUpInput() {
		input.setId("expr");
		// English makes '.' the decimal separator, so a ',' is never part of a number.
		facesContext.getViewRoot().setLocale(Locale.ENGLISH);
	}

	private String roundTrip(String text) {
		return converter.getAsString(facesContext, input, converter.getAsObject(facesContext, input, text));
	}

	/**
	 * Returns the converter's error message, and fails the test if the text parses.
	 */
	private String error(String text) {
		try {
			converter.getAsObject(facesContext, input, text);
		} catch (ConverterException ex) {
			return ex.getMessage();
		}
		fail(text);
		return null;
	}

	@Test
	public void roundTripsExpression() {
		assertEquals("(a + b) * 2", roundTrip("(a+b)*2"));
		facesContext.getViewRoot().setLocale(new Locale("cs"));
		// In Czech ',' is the separator, so "1,5" reads as a number and is written with ',' again.
		assertEquals("1,5 * -x", roundTrip("1,5*-x"));
	}

	@Test
	public void parenthesesOnlyWherePrecedenceNeedsThem() {
		// A same-priority right operand keeps its parentheses, a left one loses them, and a
		// product inside a sum needs none.
		assertEquals("a - (b - c)", roundTrip("a-(b-c)"));
		assertEquals("a - b - c", roundTrip("(a - b) - c"));
		assertEquals("-(a + b) / (c * d)", roundTrip("-(a+b)/(c*d)"));
		assertEquals("a + b * c", roundTrip("a+(b*c)"));
	}

	@Test
	public void lineBreakNeedsMultiline() {
		// The blanks after "a +" are skipped and the '\n' at index 3 is reported as position 4.
		assertEquals("line break in a single line expression at position 4", error("a +\nb"));
		input.getAttributes().put(ExpressionConverter.MULTILINE, "true");
		assertEquals("a + b", roundTrip("a +\r\n\tb"));
	}

	@Test
	public void parseErrorAddsMessage() {
		// The cursor reaches the end of "1 +" at index 3, hence position 4.
		assertEquals("missing operand, unexpected end at position 4", error("1 +"));
		FacesMessage msg = (FacesMessage)facesContext.getMessages("expr").next();
		assertEquals(FacesMessage.SEVERITY_ERROR, msg.getSeverity());
		assertEquals("missing operand, unexpected end at position 4", msg.getSummary());
	}

	@Test
	public void reportsEachParseError() {
		assertEquals("unexpected character '$' at position 3", error("1 $ 2"));
		// In English "1" is parsed and the ',' at index 1 is left over, hence position 2.
		assertEquals("unexpected character ',' at position 2", error("1,5"));
		assertEquals("missing operand, unexpected character '*' at position 5", error("1 + * 2"));
		// The end of "(a + b" is reached at index 6 while ')' is expected, hence position 7.
		assertEquals("missing ')' at position 7", error("(a + b"));
	}

	@Test
	public void emptyAndWrongValues() {
		// Empty text converts to null, null formats as "", and a value that is not an Expression
		// is rejected.
		assertNull(converter.getAsObject(facesContext, input, ""));
		assertEquals("", converter.getAsString(facesContext, input, null));
		try {
			converter.getAsString(facesContext, input, "a + b");
			fail();
		} catch (ConverterException ex) {
			assertEquals("object is no expression", ex.getMessage());
		}
	}
}
