package local.tomas.expr;

/**
 * Prelozeny vyraz: uzel stromu, ktery se preda metode navstevnika pro svuj druh.
 */
public interface Expression {
	/**
	 * Each node calls the visitor method for its own type.
	 */
	Object accept(ExpressionVisitor visitor, Object context) throws ExpressionException;
}
