/*
 * Orders int arrays by element 0, then by element 1; both arrays need at least two elements.
 */
package draririx.stats;

import draririx.debug.ItemComparator;

public class IntArrayComparator implements ItemComparator {
    public int compare(Object a, Object b) {
        int[] as = (int[]) a;
        int[] bs = (int[]) b;
        if (as[0] > bs[0]) return 1;
        if (as[0] < bs[0]) return -1;

        // Example: {3,1} against {3,5} ties on the first key and returns -1.
        if (as[1] > bs[1]) return 1;
        if (as[1] < bs[1]) return -1;

        return 0;
    }
}
