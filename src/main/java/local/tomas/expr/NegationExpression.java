package local.tomas.expr;

/**
 * Unary minus; the compiler builds one per leading '-', so --x nests twice.
 */
public class NegationExpression implements Expression {
	private final Expression operand;

	public NegationExpression(Expression operand) {
		this.operand = operand;
	}

	public Expression getOperand() {
		return operand;
	}

	public Object accept(ExpressionVisitor visitor, Object context) throws ExpressionException {
		return visitor.visitNegation(this, context);
	}
}
