/*
 * Builds, on first request, a cached list of JSF select items from the subclass's base list, along
 * with a key-to-entity map for lookups. getSelectList fills both caches in one pass, getItem runs
 * that pass when needed, and reset clears both so the next call rebuilds.
 */
package local.tomas.faces.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

public abstract class EntitySelectListHandler<K,E> {

	private List<SelectItem> selectList = null;
	private Map<K,E> itemMap = null;
	private K firstItemKey = null;
	private String firstItemLabel = null;

    protected abstract K getKey(E obj);
    protected abstract String getLabel(E obj);
    protected abstract List<E> getBaseList();
    
	public K getFirstItemKey() {
		return firstItemKey;
	}
	
	public void setFirstItemKey(K firstItemKey) {
		this.firstItemKey = firstItemKey;
	}

	public String getFirstItemLabel() {
		return firstItemLabel;
	}

	public void setFirstItemLabel(String firstItemLabel) {
		this.firstItemLabel = firstItemLabel;
	}

	public E getItem(K key) {
		if (itemMap == null) {
			this.getSelectList();
			if (itemMap == null)
				return null;
		}
		return itemMap.get(key);
	}

	public List<SelectItem> getSelectList() {
		if (selectList == null) {
			List<E> baseList = getBaseList();
			selectList = new ArrayList<SelectItem>(baseList.size());
			itemMap = new HashMap<K,E>(baseList.size());
			// An optional leading entry is added only when a first key is set; it maps to null, so
			// getItem returns null for it.
			if (firstItemKey != null) {
				selectList.add(new SelectItem(firstItemKey, firstItemLabel));
				itemMap.put(firstItemKey, null);
			}
			for (E entity : baseList) {
				K key = getKey(entity);
				selectList.add(new SelectItem(key, getLabel(entity)));
				// A repeated key keeps both select items, but the map holds only the last entity
				// with that key.
				itemMap.put(key, entity);
			}
		}
		return selectList;
	}
	
	public void reset() {
		selectList = null;
		itemMap = null;
	}
	
}
