/*
 * Presents an IndexedList as a Set, either of its key-value entries (kind 0) or of its keys (any
 * other kind). Reads, size and clear go straight to the list. The entry view allows bulk adding
 * but no removal. The key view allows removal, done in bulk through the list's Map view, but no
 * adding.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapCollectionView implements Set {
	public final int kind;
	public final IndexedList indexedList;

	public MapCollectionView(IndexedList indexedList, int kind) {
		this.kind = kind;
		this.indexedList = indexedList;
	}

	@Override // java.util.Set, java.util.Collection
	public final boolean add(Object obj) {
		switch (this.kind) {
			case 0:
				Map.Entry entry = (Map.Entry) obj;
				throw new UnsupportedOperationException();
			default:
				throw new UnsupportedOperationException();
		}
	}

	@Override // java.util.Set
	public final boolean addAll(Collection collection) {
		switch (this.kind) {
			case 0:
				IndexedList indexedList = this.indexedList;
				// Entries whose keys are already present do not change the size, so adding only
				// such entries returns false whatever put does with their values. For example,
				// list {a=1} with {b=2} added goes from size 1 to 2 and returns true.
				int oldSize = indexedList.getSize();
				for (Map.Entry entry : (Collection<Map.Entry>) collection) {
					indexedList.put(entry.getKey(), entry.getValue());
				}
				if (oldSize != indexedList.getSize()) {
					return true;
				}
				return false;
			default:
				throw new UnsupportedOperationException();
		}
	}

	@Override // java.util.Set
	public final void clear() {
		switch (this.kind) {
			case 0:
				break;
			default:
				break;
		}
		this.indexedList.clear();
	}

	@Override // java.util.Set, java.util.Collection
	public final boolean contains(Object obj) {
		switch (this.kind) {
			case 0:
				boolean matches = false;
				if (!(obj instanceof Map.Entry)) {
					return false;
				}
				Map.Entry entry = (Map.Entry) obj;
				Object key = entry.getKey();
				IndexedList indexedList = this.indexedList;
				// An entry is contained only when its key is present and the value in slot 1 at
				// that index equals the entry's value, with two nulls counting as equal.
				int index = indexedList.indexOfKey(key);
				if (index >= 0) {
					Object stored = indexedList.getEntry(index, 1);
					Object value = entry.getValue();
					if (stored == value || (stored != null && stored.equals(value))) {
						matches = true;
					}
				}
				return matches;
			default:
				return this.indexedList.indexOfKey(obj) >= 0;
		}
	}

	@Override // java.util.Set, java.util.Collection
	public final boolean containsAll(Collection collection) {
		switch (this.kind) {
			case 0:
				for (Object element : collection) {
					if (!contains(element)) {
						return false;
					}
				}
				return true;
			default:
				// The key view checks each element through the list's Map view.
				Map map = this.indexedList.getMap();
				for (Object element : collection) {
					if (!map.containsKey(element)) {
						return false;
					}
				}
				return true;
		}
	}

	@Override // java.util.Set, java.util.Collection
	public final boolean equals(Object obj) {
		switch (this.kind) {
			case 0:
				break;
			default:
				break;
		}
		return IndexedList.setEquals(this, obj);
	}

	@Override // java.util.Set, java.util.Collection
	public final int hashCode() {
		switch (this.kind) {
			case 0:
				IndexedList indexedList = this.indexedList;
				int hash = 0;
				// The entry hash sums key hash XOR value hash over all pairs, with null counting
				// as 0, which is the Map.Entry formula. So it matches other sets of equal entries;
				// for example, one pair with hashes 6 and 3 gives 5.
				for (int i = indexedList.getSize() - 1; i >= 0; i--) {
					Object key = indexedList.getEntry(i, 0);
					Object value = indexedList.getEntry(i, 1);
					hash += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
				}
				return hash;
			default:
				IndexedList indexedList2 = this.indexedList;
				int hash2 = 0;
				// The key view's hash is the plain sum of key hashes, so the order doesn't affect
				// it.
				for (int i2 = indexedList2.getSize() - 1; i2 >= 0; i2--) {
					Object key2 = indexedList2.getEntry(i2, 0);
					hash2 += key2 == null ? 0 : key2.hashCode();
				}
				return hash2;
		}
	}

	@Override // java.util.Set, java.util.Collection
	public final boolean isEmpty() {
		switch (this.kind) {
			case 0:
				break;
			default:
				break;
		}
		return this.indexedList.getSize() == 0;
	}

	@Override // java.util.Set, java.util.Collection, java.lang.Iterable
	public final Iterator iterator() {
		switch (this.kind) {
			case 0:
				return new IndexedEntryIterator(this.indexedList);
			default:
				return new IndexedIterator(this.indexedList, 0);
		}
	}

	@Override // java.util.Set, java.util.Collection
	public final boolean remove(Object obj) {
		switch (this.kind) {
			case 0:
				throw new UnsupportedOperationException();
			default:
				IndexedList indexedList = this.indexedList;
				int index = indexedList.indexOfKey(obj);
				// Returns false when the key is absent; otherwise the pair at that index is
				// removed from the list.
				if (index >= 0) {
					indexedList.removeAt(index);
					return true;
				}
				return false;
		}
	}

	@Override // java.util.Set
	public final boolean removeAll(Collection collection) {
		switch (this.kind) {
			case 0:
				throw new UnsupportedOperationException();
			default:
				break;
		}
		Map map = this.indexedList.getMap();
		// Change is detected by comparing the Map's size before and after, so true means at least
		// one key was removed.
		int size = map.size();
		Iterator it = collection.iterator();
		while (it.hasNext()) {
			map.remove(it.next());
		}
		return size != map.size();
	}

	@Override // java.util.Set
	public final boolean retainAll(Collection collection) {
		switch (this.kind) {
			case 0:
				throw new UnsupportedOperationException();
			default:
				break;
		}
		return IndexedList.retainAllIn(this.indexedList.getMap(), collection);
	}

	@Override // java.util.Set, java.util.Collection
	public final int size() {
		switch (this.kind) {
			case 0:
				break;
			default:
				break;
		}
		return this.indexedList.getSize();
	}

	@Override // java.util.Set, java.util.Collection
	public final Object[] toArray(Object[] objArr) {
		switch (this.kind) {
			case 0:
				throw new UnsupportedOperationException();
			default:
				break;
		}
		// Slot 0 of each index holds the key, so both array forms list keys in index order.
		return this.indexedList.toArrayOf(0, objArr);
	}

	@Override // java.util.Set, java.util.Collection
	public final Object[] toArray() {
		switch (this.kind) {
			case 0:
				throw new UnsupportedOperationException();
			default:
				IndexedList indexedList = this.indexedList;
				int size = indexedList.getSize();
				Object[] objArr = new Object[size];
				for (int i = 0; i < size; i++) {
					objArr[i] = indexedList.getEntry(i, 0);
				}
				return objArr;
		}
	}
}
