/*
 * Parses a suicide record into the time at element 0, player id at 2, player name at 3, team name
 * at 4 and reason at 5, then reports it through Debug at level 0.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class SuicideEvent implements GameEvent2
{
    protected boolean valid;
    protected double time;
	protected int playerId;
    protected String playerName;
	protected String teamName;
    protected String reason;

    public SuicideEvent(Vector eventVector)
    {
		int size = eventVector.size();
		// Six elements cover index 5; a shorter vector is reported as bad at level 0 and marked
		// invalid.
		if( size < 6) {
            Debug.print("Bad 'Suicide' Event", 0);
            valid = false;
            return;
        }
        valid = true;
        time = (Double.valueOf((String)(eventVector.elementAt(0)))).doubleValue();
		// Integer.parseInt throws on an id that is not an integer, and the exception leaves the
		// constructor.
		playerId = Integer.parseInt((String)(eventVector.elementAt(2)));
        playerName = (String)(eventVector.elementAt(3));
		teamName = (String)(eventVector.elementAt(4));
        reason = (String)(eventVector.elementAt(5));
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
	        // The printed line carries the id, player name and team name, separated by arrows.
	        Debug.print("(" + time + ")" + "Suicide " + playerId + " => "+ playerName + " => " + teamName, 0);
    }
}
