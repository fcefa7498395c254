/*
 * Base for session helper objects that queue error messages into the current Faces context and
 * take their text from the application's message bundle. A locale is chosen once and kept in a
 * field. The view root's locale is preferred, then the request locale, and setLocale overrides
 * both. The add methods resolve the current context, look up the key's text in that locale,
 * optionally fill placeholders with MessageFormat, and hand the result to addMessage. Static
 * helpers resolve EL variables by name, so a session object can be fetched anywhere in a request.
 */
package local.tomas.faces;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.el.VariableResolver;

public abstract class FacesSession {
	private Locale locale = null;

	protected FacesSession() {
		super();
	}

	/**
	 * The first call stores what it finds, so a later view with another locale changes nothing
	 * until setLocale is called.
	 */
	protected Locale determineLocale(FacesContext context) {
		Locale locale = this.locale;
		if (locale == null) {
    		UIViewRoot root = context.getViewRoot();
    		if (root != null) {
    			locale = root.getLocale();
    		} else {
    			locale = context.getExternalContext().getRequestLocale();
    		}
    		this.locale = locale;
		}
		return locale;
	}

	/**
	 * With no cached locale and no active Faces context, determineLocale fails with a
	 * NullPointerException, and the JVM default is used instead.
	 */
	public Locale getDefaultLocale() {
		try {
			return determineLocale(FacesContext.getCurrentInstance());
		} catch (RuntimeException ex) {
			return Locale.getDefault();
		}
	}

    /**
     * @return the locale
     */
    public Locale getLocale() {
    	// This path ignores the view root and fills the field only from the request locale.
    	// Outside a request it returns null.
    	if (locale == null) {
    		FacesContext context = FacesContext.getCurrentInstance();
    		if (context != null) {
    			locale = context.getExternalContext().getRequestLocale();
    		}
    	}
        return locale;
    }

    /**
     * @param locale the locale to set
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void addMessage(FacesContext context, String id, String message) {
    	// Every message gets error severity, and the same text serves as both summary and detail.
    	FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, message, message); 
    	context.addMessage(id, msg);
    }

    public void addNativeMessage(String id, String message) {
    	FacesContext context = FacesContext.getCurrentInstance();
    	addMessage(context, id, message);
    }

    public void addNativeMessage(String message) {
    	// A null id makes the message global, not bound to any component.
    	addNativeMessage(null, message);
    }

    public String getLocalizedMessage(FacesContext context, Locale locale, String key) {
    	Application app = context.getApplication();
		String messageBundleName = app.getMessageBundle();
		ResourceBundle rb = 
			ResourceBundle.getBundle(messageBundleName, locale);
    	// getString throws MissingResourceException for an unknown key.
    	return rb.getString(key);
    }

	public String getLocalizedMessage(FacesContext context, String key) {
		return getLocalizedMessage(context, determineLocale(context), key);
	}

    public void addLocalizedMessage(String id, String key) {
    	FacesContext context = FacesContext.getCurrentInstance();
    	Locale locale = determineLocale(context);
    	addMessage(context, id, getLocalizedMessage(context, locale, key));
    }

    public void addLocalizedMessage(String key) {
    	addLocalizedMessage(null, key);
    }

    public void addLocalizedMessage(String id, String key, Object[] args) {
    	FacesContext context = FacesContext.getCurrentInstance();
    	Locale locale = determineLocale(context);
    	String message = getLocalizedMessage(context, locale, key);
    	// For example, the text "File {0} not found" with args {"a.txt"} gives "File a.txt not
    	// found".
    	addMessage(context, id, MessageFormat.format(message, args));
    }

    public void addLocalizedMessage(String id, String key, Object arg) {
    	addLocalizedMessage(id, key, new Object[] { arg });
    }

    public void addLocalizedMessage(String id, String key, Object arg1, Object arg2) {
    	addLocalizedMessage(id, key, new Object[] { arg1, arg2 });
    }

    public static Object resolveVariable(String name) {
    	FacesContext context = FacesContext.getCurrentInstance();
    	Application app = context.getApplication();
    	VariableResolver resolver = app.getVariableResolver();
    	// This is the same lookup EL uses for a bare name, and it needs an active Faces context.
    	return resolver.resolveVariable(context, name);
    }

    public static FacesSession getSession(String name) {
    	// If the variable is not a FacesSession, the cast throws ClassCastException.
    	return (FacesSession) resolveVariable(name);
    }
    
    public void setRequestAttribute(String name, Object value) {
    	FacesContext context = FacesContext.getCurrentInstance();
    	Map requestMap = context.getExternalContext().getRequestMap();
    	// Values put here last only for the current request.
    	requestMap.put(name, value);
    }
}
