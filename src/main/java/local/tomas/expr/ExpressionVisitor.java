/*
 * One callback per node kind; each node's accept calls the matching method, passes the caller's
 * context through unchanged and returns its result.
 */
package local.tomas.expr;

public interface ExpressionVisitor {
	Object visitNumber(NumberExpression expr, Object context) throws ExpressionException;
	Object visitName(NameExpression expr, Object context) throws ExpressionException;
	Object visitNegation(NegationExpression expr, Object context) throws ExpressionException;
	Object visitBinary(BinaryExpression expr, Object context) throws ExpressionException;
}
