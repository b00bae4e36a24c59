/*
 * Orders HashEntry objects so that more wins compare greater, then fewer losses, then fewer draws.
 */
package draririx.programs.ngStatsUT;

import draririx.debug.ItemComparator;

public class RecordComparator implements ItemComparator 
{  
	public int compare(Object o1, Object o2) 
	{  
		HashEntry entry1 = (HashEntry)o1;
		HashEntry entry2 = (HashEntry)o2;
	
		// E.g. 5 wins, 2 losses against 5 wins, 3 losses: wins tie, 2 < 3, so it returns 1.
		if(entry1.wins > entry2.wins)  
			return 1;
        else if(entry1.wins < entry2.wins)
            return -1;
		else if(entry1.losses < entry2.losses)
			return 1;
		else if(entry1.losses > entry2.losses)
            return -1;
		else if(entry1.draws < entry2.draws)
			return 1;
		else if(entry1.draws > entry2.draws)
			return -1;
		else
			return 0;  
	}  
}
