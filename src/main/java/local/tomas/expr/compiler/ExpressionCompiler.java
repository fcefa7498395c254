/*
 * Recursive-descent parser that turns arithmetic text into an Expression tree. parse makes a
 * one-use instance whose cursor pos is shared by parseSum, parseProduct and parseUnary; each
 * consumes what it recognises and leaves pos on the next unread character. Sums call products and
 * products call unaries, so * and / bind tighter than + and -, and both levels fold left: "a-b-c"
 * becomes (a-b)-c. Parentheses recurse back into parseSum.
 */
package local.tomas.expr.compiler;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import local.tomas.expr.BinaryExpression;
import local.tomas.expr.Expression;
import local.tomas.expr.ExpressionException;
import local.tomas.expr.NameExpression;
import local.tomas.expr.NegationExpression;
import local.tomas.expr.NumberExpression;

/**
 * Preklad aritmetickeho vyrazu: cisla, jmena, + - * /, unarni minus a zavorky.
 */
public class ExpressionCompiler {
	// priznak povoleni viceradkoveho vyrazu
	public static final int MULTILINE = 1;

	/**
	 * The source text, read only through pos.
	 */
	private final String text;
	/**
	 * Decimal separator of the locale, e.g. ',' for Czech, '.' for English.
	 */
	private final char separator;
	/**
	 * Bit flags; only MULTILINE is tested.
	 */
	private final int options;
	/**
	 * Zero-based index of the next unread character; errors report pos + 1.
	 */
	private int pos = 0;

	private ExpressionCompiler(String text, Locale locale, int options) {
		this.text = text;
		this.separator = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
		this.options = options;
	}

	public static Expression parse(String text, Locale locale, int options) throws ExpressionException {
		ExpressionCompiler compiler = new ExpressionCompiler(text, locale, options);
		Expression expr = compiler.parseSum();
		// After a full sum, any character other than the end marker 0 is leftover input, e.g. "1 $
		// 2" stops at '$'.
		char c = compiler.peek();
		if (c != 0) {
			throw compiler.error("unexpected character '" + c + "'");
		}
		return expr;
	}

	private ExpressionException error(String message) {
		// Example: for "1 +" the cursor ends at index 3, so the message says position 4.
		return new ExpressionException(message + " at position " + (pos + 1));
	}

	// dalsi znak za mezerami, 0 na konci textu
	private char peek() throws ExpressionException {
		// Advances pos past blanks, so callers see pos on the returned character and may consume
		// it with pos++.
		for (; pos < text.length(); pos++) {
			char c = text.charAt(pos);
			// A line break counts as a blank only when MULTILINE is set; otherwise it is an error
			// at its own position.
			if ((c == '\n') || (c == '\r')) {
				if ((options & MULTILINE) == 0) {
					throw error("line break in a single line expression");
				}
			} else if ((c != ' ') && (c != '\t')) {
				return c;
			}
		}
		return 0;
	}

	private Expression parseSum() throws ExpressionException {
		Expression expr = parseProduct();
		// The operator is consumed before the right operand is parsed; each round wraps the tree
		// so far as the left child.
		for (char c = peek(); (c == '+') || (c == '-'); c = peek()) {
			pos++;
			expr = new BinaryExpression(c, expr, parseProduct());
		}
		return expr;
	}

	private Expression parseProduct() throws ExpressionException {
		Expression expr = parseUnary();
		for (char c = peek(); (c == '*') || (c == '/'); c = peek()) {
			pos++;
			expr = new BinaryExpression(c, expr, parseUnary());
		}
		return expr;
	}

	private boolean isDigit(int index) {
		return (index < text.length()) && Character.isDigit(text.charAt(index));
	}

	private Expression parseUnary() throws ExpressionException {
		char c = peek();
		// Taken after peek, so start points at the first non-blank character of the operand.
		int start = pos;
		if (c == '-') {
			pos++;
			return new NegationExpression(parseUnary());
		}
		if (c == '(') {
			pos++;
			Expression expr = parseSum();
			if (peek() != ')') {
				throw error("missing ')'");
			}
			pos++;
			return expr;
		}
		if (isDigit(pos)) {
			while (isDigit(pos)) {
				pos++;
			}
			// The separator is consumed only when a digit follows it, so in "1," the comma stays
			// unread and is reported by the caller.
			if ((pos < text.length()) && (text.charAt(pos) == separator) && isDigit(pos + 1)) {
				pos++;
				while (isDigit(pos)) {
					pos++;
				}
			}
			// BigDecimal accepts only '.', so the locale separator is swapped in; "1,5" in Czech
			// becomes 1.5.
			return new NumberExpression(new BigDecimal(text.substring(start, pos).replace(separator, '.')));
		}
		// Names follow Java identifier rules for the first and following characters.
		if (Character.isJavaIdentifierStart(c)) {
			while ((pos < text.length()) && Character.isJavaIdentifierPart(text.charAt(pos))) {
				pos++;
			}
			return new NameExpression(text.substring(start, pos));
		}
		// peek returns 0 at the end of text, so an operand missing there gets its own message.
		if (c == 0) {
			throw error("missing operand, unexpected end");
		}
		throw error("missing operand, unexpected character '" + c + "'");
	}
}
