package draririx.stats;

import draririx.debug.ItemComparator;

/**
 * Orders PlayerStats2 entries by their totalStats. A positive result means a ranks above b.
 */
public class RankComparator implements ItemComparator {

	/**
	 * @see draririx.debug.ItemComparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object a, Object b) {
		// Both arguments must be PlayerStats2, otherwise the cast throws ClassCastException.
		PlayerStats stats1 = ( (PlayerStats2) a ).totalStats;
		PlayerStats stats2 = ( (PlayerStats2) b ).totalStats;
		
		// a is higher in the rank
		if ( stats1.balance > stats2.balance ) return ( 1 );
		else if ( stats1.balance < stats2.balance ) return ( -1 ); // b is higher in the rank
		else if ( stats1.kills < stats2.kills ) return ( 1 ); // a is higher in the rank
		else if ( stats1.kills > stats2.kills ) return ( -1 ); // b is higher in the rank
		else if ( stats1.deaths < stats2.deaths ) return ( 1 ); // a is higher in the rank
		else if ( stats1.deaths > stats2.deaths ) return ( -1 ); // b is higher in the rank
		else return ( 0 );
	}

}
