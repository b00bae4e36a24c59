/*
 * Casts both arguments to HashEntry, so any other type throws ClassCastException, and compares the
 * retired flag before the name. Entries equal in both give 0.
 */
package draririx.programs.ngStatsUT;

import draririx.debug.ItemComparator;

public class HashEntryComparator implements ItemComparator {    
    // orders retired entries first, then by name in descending order
    
    public int compare(Object o1, Object o2) {
        HashEntry e1 = (HashEntry)o1;
        HashEntry e2 = (HashEntry)o2;

		if ((e1.retired == false) && (e2.retired == true)) return 1;
		if ((e1.retired == true) && (e2.retired == false)) return -1;
		
		// Names compare by UTF-16 code unit, so case matters. In this reversed order, lowercase
		// names come before uppercase ones.
		int comp = e1.name.compareTo(e2.name);
		if (comp < 0) {
			return 1;
			} else if (comp > 0) {
			return -1;
		}
		return 0;
		}
}
