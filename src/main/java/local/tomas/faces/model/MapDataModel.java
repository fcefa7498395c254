package local.tomas.faces.model;

import java.util.Map;

import javax.faces.model.ListDataModel;

/**
 * Model dat nad mapou (<code>Map</code>). Radky seznamu jsou klice,
 * <code>RowData</code> k nim zpristupnuje hodnoty v <code>wrappedMap</code>.
 * 
 * @see RowData
 */
public class MapDataModel<K,V> extends ListDataModel {
	/**
	 * The wrapped list must hold keys of this map. The list and the map are set separately.
	 */
	private Map<K,V> wrappedMap;

    public class RowData {
    	private final K key;

		public RowData(K key) {
			this.key = key;
		}
		
		public K getKey() {
			return key;
		}
		
		public V getValue() {
			return wrappedMap.get(key);
		}

		public void setValue(V value) {
			wrappedMap.put(this.key, value);
		}
    }
    
	public Map<K,V> getWrappedMap() {
		return wrappedMap;
	}

	public void setWrappedMap(Map<K,V> wrappedMap) {
		this.wrappedMap = wrappedMap;
	}

	@Override
	public Object getRowData() {
		// Builds a new RowData on each call. setValue writes through to wrappedMap. The cast is
		// unchecked, so a wrong key type fails only when the key is used.
		return new RowData((K) super.getRowData());
	}
}
