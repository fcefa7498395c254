package local.tomas.expr.compiler;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import local.tomas.expr.BinaryExpression;
import local.tomas.expr.Expression;
import local.tomas.expr.ExpressionException;
import local.tomas.expr.ExpressionVisitor;
import local.tomas.expr.NameExpression;
import local.tomas.expr.NegationExpression;
import local.tomas.expr.NumberExpression;

/**
 * Zapis vyrazu zpet do textu na jeden radek, zavorky jen kde je vyzaduje priorita.
 */
public class ExpressionDecompiler implements ExpressionVisitor {
	private final char separator;

	public ExpressionDecompiler(Locale locale, int options) {
		this.separator = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
	}

	/**
	 * Higher binds tighter: + and - are 1, * and / 2, negation 3, numbers and names 4.
	 */
	private static int precedence(Expression expr) {
		if (expr instanceof BinaryExpression) {
			char op = ((BinaryExpression)expr).getOperator();
			return ((op == '+') || (op == '-')) ? 1 : 2;
		}
		return (expr instanceof NegationExpression) ? 3 : 4;
	}

	private static StringBuffer buffer(Object context) {
		return ((ExpressionDecompilerContext)context).getBuffer();
	}

	/**
	 * A subtree whose priority is below minPrecedence is wrapped in parentheses; either way the
	 * shared buffer is returned.
	 */
	private StringBuffer write(Expression expr, int minPrecedence, Object context) throws ExpressionException {
		if (precedence(expr) < minPrecedence) {
			buffer(context).append('(');
			expr.accept(this, context);
			return buffer(context).append(')');
		}
		return (StringBuffer)expr.accept(this, context);
	}

	public Object visitNumber(NumberExpression expr, Object context) {
		return buffer(context).append(expr.getValue().toPlainString().replace('.', separator));
	}

	public Object visitName(NameExpression expr, Object context) {
		return buffer(context).append(expr.getName());
	}

	public Object visitNegation(NegationExpression expr, Object context) throws ExpressionException {
		buffer(context).append('-');
		// Only leaves and negations pass 3 unwrapped: -x stays "-x", while -(a+b) keeps its
		// parentheses.
		return write(expr.getOperand(), 3, context);
	}

	public Object visitBinary(BinaryExpression expr, Object context) throws ExpressionException {
		int precedence = precedence(expr);
		write(expr.getLeft(), precedence, context);
		buffer(context).append(' ').append(expr.getOperator()).append(' ');
		// The right side needs one level more than the operator, so "a-(b-c)" keeps its
		// parentheses, while a left-hand (a-b)-c prints as "a - b - c".
		return write(expr.getRight(), precedence + 1, context);
	}
}
