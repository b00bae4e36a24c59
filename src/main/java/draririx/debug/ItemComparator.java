package draririx.debug;

/** Compares two items for ArraySorter; a positive result sorts a before b. */
public interface ItemComparator {

	public int compare(Object a, Object b);
}
