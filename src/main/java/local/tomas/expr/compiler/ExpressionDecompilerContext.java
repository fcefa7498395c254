package local.tomas.expr.compiler;

/**
 * Holds the one output buffer that every visit of a single write appends to.
 */
public class ExpressionDecompilerContext {
	private final StringBuffer buffer = new StringBuffer();

	public StringBuffer getBuffer() {
		return buffer;
	}
}
