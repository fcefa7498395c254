/*
 * Read-only map for EL that answers, per component client id, whether the current Faces context
 * holds any queued messages for it. Every lookup queries the context live, and nothing is stored.
 * Only get, containsKey and isEmpty work; the other Map operations throw
 * UnsupportedOperationException.
 */
package local.tomas.faces;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;

public class MessageFlagMap implements Map<String,Boolean> {
    
    private Iterator getMessages(Object id) {
        // A null id asks for messages bound to no component.
        if (id == null) {
            return FacesContext.getCurrentInstance().getMessages(null);
        }
        if (!(id instanceof String)) {
            // A non-String key yields null, which get and containsKey read as absent.
            return null;
        }
        return FacesContext.getCurrentInstance().getMessages((String)id);
    }

    public void clear() {
        throw new UnsupportedOperationException("clear");
    }

    public boolean containsKey(Object key) {
        // This is true for a String or null key whenever the context returns an iterator, even an
        // empty one. Use get to test whether messages exist.
        return getMessages(key) != null;
    }

    public boolean containsValue(Object value) {
        throw new UnsupportedOperationException("containsValue");
    }

    public Set<Entry<String,Boolean>> entrySet() {
        throw new UnsupportedOperationException("entrySet");
    }

    public Boolean get(Object key) {
        Iterator i = getMessages(key);
        // Returns true only when at least one message is queued for the key.
        return (i != null) && i.hasNext();
    }

    public boolean isEmpty() {
        // Checks every queued message, global and per component, not a single id.
        return !FacesContext.getCurrentInstance().getMessages().hasNext();
    }

    public Set<String> keySet() {
        throw new UnsupportedOperationException("keySet");
    }

    public Boolean put(String key, Boolean value) {
        throw new UnsupportedOperationException("put");
    }

    public void putAll(Map<? extends String, ? extends Boolean> t) {
        throw new UnsupportedOperationException("putAll");
    }

    public Boolean remove(Object key) {
        throw new UnsupportedOperationException("remove");
    }

    public int size() {
        throw new UnsupportedOperationException("size");
    }

    public Collection<Boolean> values() {
        throw new UnsupportedOperationException("values");
    }
    
}
