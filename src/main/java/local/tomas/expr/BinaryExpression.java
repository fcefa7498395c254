/*
 * Tree node for a two-operand operation; the compiler creates one per + - * / it reads, folding
 * left, and accept hands it to the visitor's visitBinary.
 */
package local.tomas.expr;

/**
 * Binarni operace: + - * /
 */
public class BinaryExpression implements Expression {
	private final char operator;
	private final Expression left;
	private final Expression right;

	public BinaryExpression(char operator, Expression left, Expression right) {
		this.operator = operator;
		this.left = left;
		this.right = right;
	}

	public char getOperator() {
		return operator;
	}

	public Expression getLeft() {
		return left;
	}

	public Expression getRight() {
		return right;
	}

	public Object accept(ExpressionVisitor visitor, Object context) throws ExpressionException {
		return visitor.visitBinary(this, context);
	}
}
