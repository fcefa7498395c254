package local.tomas.expr;

import java.math.BigDecimal;

public class NumberExpression implements Expression {
	/**
	 * Never negative when built by the compiler; a leading minus becomes a NegationExpression.
	 */
	private final BigDecimal value;

	public NumberExpression(BigDecimal value) {
		this.value = value;
	}

	public BigDecimal getValue() {
		return value;
	}

	public Object accept(ExpressionVisitor visitor, Object context) throws ExpressionException {
		return visitor.visitNumber(this, context);
	}
}
