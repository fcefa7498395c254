/*
 * JUnit tests for FacesSession and its helpers, run on the MyFaces mock JSF environment, whose
 * inherited facesContext, request, session and application are set up fresh for each test. They
 * check locale fallback to the request, plain and bundle messages, session lookup by attribute
 * name, request attributes, the default locale with no context, a localized exception, and
 * MessageFlagMap tracking queued messages.
 */
package local.tomas.faces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.Locale;

import javax.faces.application.FacesMessage;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.junit.Before;
import org.junit.Test;

public class FacesSessionTest extends AbstractJsfTestCase {
	/**
	 * Created through an empty anonymous subclass, so only behaviour that FacesSession itself
	 * defines is tested.
	 */
	private final FacesSession facesSession = new FacesSession() {};

	@Before
	public void setUpBundle() {
		// Localized keys such as "greeting" are looked up in this bundle.
		application.setMessageBundle("local.tomas.faces.Messages");
	}

	/**
	 * Fails unless exactly one message is queued for the client id (null means global), and that
	 * message must be an error.
	 */
	private FacesMessage onlyMessage(String id) {
		Iterator<FacesMessage> messages = facesContext.getMessages(id);
		FacesMessage msg = messages.next();
		assertFalse(messages.hasNext());
		assertEquals(FacesMessage.SEVERITY_ERROR, msg.getSeverity());
		return msg;
	}

	@Test
	public void localeIsRequestLocaleUntilSet() {
		// With no locale set, the session follows the request's locale.
		request.setLocale(Locale.FRENCH);
		assertEquals(Locale.FRENCH, facesSession.getLocale());
		facesSession.setLocale(Locale.GERMAN);
		assertEquals(Locale.GERMAN, facesSession.getLocale());
	}

	@Test
	public void addsNativeAndLocalizedMessages() {
		facesSession.setLocale(new Locale("cs"));
		facesSession.addNativeMessage("form:field", "Wrong value");
		facesSession.addLocalizedMessage(null, "greeting", "Tom");
		assertEquals("Wrong value", onlyMessage("form:field").getSummary());
		assertEquals("Ahoj, Tom!", onlyMessage(null).getSummary());
	}

	@Test
	public void resolvesSessionAndSetsRequestAttribute() {
		session.setAttribute("userSession", facesSession);
		assertSame(facesSession, FacesSession.getSession("userSession"));
		facesSession.setRequestAttribute("answer", 42);
		assertEquals(42, request.getAttribute("answer"));
	}

	@Test
	public void defaultLocaleWithoutContext() {
		// After release there is no current context, so the JVM default locale is expected.
		facesContext.release();
		assertEquals(Locale.getDefault(), facesSession.getDefaultLocale());
	}

	@Test
	public void exceptionIsLocalized() {
		facesSession.setLocale(new Locale("cs"));
		Throwable cause = new IllegalStateException();
		FacesSessionException ex = new FacesSessionException(facesSession, "greeting", "Tom", cause);
		// getMessage gives the unformatted base pattern, while getLocalizedMessage gives the Czech
		// text with the argument filled in.
		assertEquals("Hello, {0}!", ex.getMessage());
		assertEquals("Ahoj, Tom!", ex.getLocalizedMessage());
		assertSame(cause, ex.getCause());
	}

	@Test
	public void messageFlagsFollowMessages() {
		MessageFlagMap flags = new MessageFlagMap();
		assertTrue(flags.isEmpty());
		facesContext.addMessage("form:field", new FacesMessage("x"));
		// A flag is true only for a client id that has a queued message; the null key stands for
		// global messages.
		assertTrue(flags.get("form:field"));
		assertFalse(flags.get("form:other"));
		assertFalse(flags.get(null));
		assertFalse(flags.isEmpty());
		facesContext.addMessage(null, new FacesMessage("x"));
		assertTrue(flags.get(null));
	}
}
