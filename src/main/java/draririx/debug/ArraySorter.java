/*
 * Sorts a range of an object array in place by recursive quicksort, ordered only by the supplied
 * ItemComparator; the same array is returned.
 */
package draririx.debug;

/** Sorts an object array according to a comparison function
 * specific to the object array. */
public class ArraySorter {

	public ArraySorter()
	{}

	/**
	 * Elements where compare(pivot, element) is negative move toward lowerIndex; each side that
	 * still has two or more elements then recurses.
	 */
	public static Object[] sort(Object[] objects, int lowerIndex, int highIndex, ItemComparator itemComparator) {
		int    i     = lowerIndex;
		int    j       = highIndex;
		Object x      = objects[( lowerIndex + highIndex ) / 2];
		Object h;

		do {
			while (  itemComparator.compare( x, objects[i] ) < 0 ) i++;
			while (  itemComparator.compare( objects[j], x ) < 0 ) j--;
			if ( i <= j ) {
				h = objects[i]; objects[i] = objects[j]; objects[j] = h;
				i++;    j--;
			}
  		} while ( i <= j );
		if ( lowerIndex < j ) objects = sort(objects, lowerIndex, j, itemComparator );
		if ( i < highIndex )  objects = sort(objects, i, highIndex, itemComparator );
        return objects;

	}




}
