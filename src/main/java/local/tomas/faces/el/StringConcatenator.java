package local.tomas.faces.el;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Skladani retezcu v EL pres pseudo mapu: kazdy klic se pripoji
 * k uchovavanemu retezci.
 */
public class StringConcatenator {
	/**
	 * Each get returns a new concatenator, so chains build text. For example, base "a" with key
	 * "b" gives "ab", and a null key appends "null".
	 */
	private class CatMap implements Map<String,StringConcatenator> {
		/**
		 * Allowed in an inner class because it is a compile-time constant.
		 */
		private static final String ERROR_MSG = "StringConcatenator.CatMap is pseudo map";
		private String base;
		
		public CatMap(String base) {
			this.base = base;
		}
		
		public void clear() {
			throw new UnsupportedOperationException(ERROR_MSG);
		}

		public boolean containsKey(Object key) {
			// Every key counts as present, so EL never treats a lookup as missing.
			return true;
		}

		public boolean containsValue(Object value) {
			return true;
		}

		public Set<Entry<String,StringConcatenator>> entrySet() {
			throw new UnsupportedOperationException(ERROR_MSG);
		}

		public StringConcatenator get(Object key) {
			// The base string is never modified.
			return new StringConcatenator(base + key);
		}

		public boolean isEmpty() {
			return false;
		}

		public Set<String> keySet() {
			throw new UnsupportedOperationException(ERROR_MSG);
		}

		public StringConcatenator put(String key, StringConcatenator value) {
			throw new UnsupportedOperationException(ERROR_MSG);
		}

		public void putAll(Map<? extends String,? extends StringConcatenator> t) {
			throw new UnsupportedOperationException(ERROR_MSG);
		}

		public StringConcatenator remove(Object key) {
			throw new UnsupportedOperationException(ERROR_MSG);
		}

		public int size() {
			// Reports one entry and isEmpty() reports false, so the map always looks non-empty.
			return 1;
		}

		public Collection<StringConcatenator> values() {
			throw new UnsupportedOperationException(ERROR_MSG);
		}
		
	}
	
	private CatMap map;
	
	public StringConcatenator(String base) {
		map = new CatMap(base);
	}
	
	/**
	 * Starts from the empty string.
	 */
	public StringConcatenator() {
		this("");
	}

	/**
	 * Pseudo mapa, ktera pro kazdy klic vraci novy objekt
	 * <code>StringConcatenator</code> s klicem pripojenym k uchovavanemu retezci.
	 * 
	 * @return Pseudo mapa (<code>Map</code>).
	 */
    public Map<String,StringConcatenator> getConcat() {
    	return map;
    }
    
	/**
	 * Zisk samotneho prirazeneho retezce.
	 * 
	 * @return Uchovavany retezec. 
	 */
    public String getValue() {
    	return map.base;
    }
}
