package local.tomas.expr;

public class NameExpression implements Expression {
	/**
	 * Identifier text taken verbatim from the source and written back unchanged.
	 */
	private final String name;

	public NameExpression(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Object accept(ExpressionVisitor visitor, Object context) throws ExpressionException {
		return visitor.visitName(this, context);
	}
}
