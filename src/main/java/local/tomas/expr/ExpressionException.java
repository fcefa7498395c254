/*
 * Checked error for parsing and visiting; the compiler appends a 1-based position to its message.
 */
package local.tomas.expr;

public class ExpressionException extends Exception {
	private static final long serialVersionUID = 1L;

	public ExpressionException(String message) {
		super(message);
	}
}
