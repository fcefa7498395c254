/*
 * Runtime exception whose text comes from the message bundle through a FacesSession. The key
 * passed as message is looked up twice: in English for the standard exception message, and in the
 * session's locale for getLocalizedMessage. Arguments, when given, are applied with MessageFormat
 * to the localized text. Public constructors take the current Faces context, and the
 * single-argument forms wrap the value in a one-element array.
 */
package local.tomas.faces;

import java.text.MessageFormat;
import java.util.Locale;

import javax.faces.context.FacesContext;

/**
 * Vyjimka, slouzici pro technicke porouchy beznych rutin, vzoroveho rozhrani
 * <code>FacesSession</code>.
 * 
 * @see local.tomas.faces.FacesSession
 */
public class FacesSessionException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	/**
	 * The locale of the message given to RuntimeException, so getMessage and stack traces read the
	 * same for every user.
	 */
	private static final Locale defaultLocale = Locale.ENGLISH;
	/**
	 * Text in the session's locale, returned by getLocalizedMessage.
	 */
	private String message;

	private FacesSessionException(FacesContext context, FacesSession session, String message) {
		// Both lookups need an active context and a bundle entry for the key. A missing key makes
		// this constructor throw MissingResourceException instead.
		super(session.getLocalizedMessage(context, defaultLocale, message));
		this.message = session.getLocalizedMessage(context, message);
	}

	private FacesSessionException(FacesContext context, FacesSession session, String message, Object[] args) {
		super(session.getLocalizedMessage(context, defaultLocale, message));
		this.message = MessageFormat.format(session.getLocalizedMessage(context, message), args);
	}

	private FacesSessionException(FacesContext context, FacesSession session, String message, Throwable cause) {
		super(session.getLocalizedMessage(context, defaultLocale, message), cause);
		this.message = session.getLocalizedMessage(context, message);
	}

	private FacesSessionException(FacesContext context, FacesSession session, String message, Object[] args, Throwable cause) {
		super(session.getLocalizedMessage(context, defaultLocale, message), cause);
		this.message = MessageFormat.format(session.getLocalizedMessage(context, message), args);
	}

	public FacesSessionException(FacesSession session, String message) {
		this(FacesContext.getCurrentInstance(), session, message);
	}

	public FacesSessionException(FacesSession session, String message, Object[] args) {
		this(FacesContext.getCurrentInstance(), session, message, args);
	}

	public FacesSessionException(FacesSession session, String message, Object arg) {
		// For example, new FacesSessionException(s, "err.io", "a.txt") reaches the Object[]
		// constructor with {"a.txt"}.
		this(session, message, new Object[] {arg});
	}

	public FacesSessionException(FacesSession session, String message, Throwable cause) {
		this(FacesContext.getCurrentInstance(), session, message, cause);
	}

	public FacesSessionException(FacesSession session, String message, Object[] args, Throwable cause) {
		this(FacesContext.getCurrentInstance(), session, message, args, cause);
	}

	public FacesSessionException(FacesSession session, String message, Object arg, Throwable cause) {
		this(session, message, new Object[] {arg}, cause);
	}

	@Override
	public String getLocalizedMessage() {
		// Without this override, Throwable would return getMessage, which is the English text.
		return message;
	}
}
