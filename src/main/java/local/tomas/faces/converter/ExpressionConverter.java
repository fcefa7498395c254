package local.tomas.faces.converter;

import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import local.tomas.expr.Expression;
import local.tomas.expr.ExpressionException;
import local.tomas.expr.compiler.ExpressionCompiler;
import local.tomas.expr.compiler.ExpressionDecompiler;
import local.tomas.expr.compiler.ExpressionDecompilerContext;

public class ExpressionConverter implements Converter {
	/**
	 * Component attribute name. Its value is read as a string, and "true" in any letter case
	 * enables multi-line parsing and printing.
	 */
	public static final String MULTILINE = "multiline";

	protected Locale getLocale() {
		// This needs a view root and uses the view's locale, not a FacesSession one.
		return FacesContext.getCurrentInstance().getViewRoot().getLocale();
	}
	
	protected int getOptions(UIComponent component) {
		int options = 0;
		// A missing attribute gives null, which parseBoolean reads as false.
		if (Boolean.parseBoolean((String)(component.getAttributes().get(MULTILINE)))) { 
			// priznak povoleni viceradkoveho vyrazu
			options |= ExpressionCompiler.MULTILINE;
		}
		return options;
	}
	
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		try {
			// Empty input converts to null, so an empty field yields no expression instead of a
			// parse error.
			if ((value == null) || ("".equals(value))) {
				return null;
			}
			return ExpressionCompiler.parse(value, getLocale(), getOptions(component));
		} catch(ExpressionException ex) {
			String msgText = ex.getLocalizedMessage();
			FacesMessage msg = new FacesMessage(
				FacesMessage.SEVERITY_ERROR, 
				msgText,
				msgText
			);
			// The message goes to the component's client id so it shows at that field. The
			// exception then marks the conversion as failed.
			context.addMessage(component.getClientId(context), msg);
			throw new ConverterException(ex.getLocalizedMessage());
		}
	}

	public String getAsString(FacesContext context, UIComponent component, Object value) {
		if (value == null) {
			// Null renders as an empty field, matching getAsObject, where empty text gives null.
			return "";
		}
		if (!(value instanceof Expression)) {
			throw new ConverterException("object is no expression");
		}
		Expression expr = (Expression)value;
		try {
			return expr.accept(
					new ExpressionDecompiler(getLocale(), getOptions(component)), 
					new ExpressionDecompilerContext()).toString();
		} catch(ExpressionException ex) {
			throw new ConverterException(ex.getLocalizedMessage());
		}
	}
}
