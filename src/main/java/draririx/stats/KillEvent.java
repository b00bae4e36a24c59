/*
 * Holds a kill parsed from a tokenized record: the time at element 0, killer id and name at 2 and
 * 3, victim id and name at 4 and 5, and the weapon at 6.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class KillEvent implements GameEvent2
{
    protected boolean valid;
    protected double time;
    protected int killerId;
	protected String killerName;
	protected int victimId;
	protected String victimName;
    protected String weapon;

    public KillEvent(Vector eventVector)
    {
		int size = eventVector.size();
		// Seven elements are needed to reach index 6; fewer marks the event invalid, and log
		// prints nothing.
		if( size < 7) {
            Debug.print("Bad 'Kill' Event", 0);
            valid = false;
            return;
        }
        valid = true;
        time = (Double.valueOf((String)(eventVector.elementAt(0)))).doubleValue();
        // Ids go through Integer.parseInt, so a non-numeric id throws out of the constructor after
        // valid has already been set true.
        killerId = Integer.parseInt((String)(eventVector.elementAt(2)));
		killerName = (String)(eventVector.elementAt(3));
		victimId = Integer.parseInt((String)(eventVector.elementAt(4)));
		victimName = (String)(eventVector.elementAt(5));
        weapon = (String)(eventVector.elementAt(6));


	}

    public boolean isValid()
    {
        return valid;
    }
        
    public double getTime()
    {
        return time;
    }
        
    public void log()
    {
        if(!valid) return;
	        // Printed at level 0, which passes the level check whenever Debug output is not set to
	        // None, because the Debug level cannot go below 0.
	        Debug.print("(" + time + ")" + "Kill " + killerId + " => "+ victimId + " => " + killerName + " => " + weapon, 0);
    }
}
