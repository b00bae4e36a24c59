/*
 * Parses a player team assignment record: the time at element 0, a numeric player id at element 3
 * and the team name at element 4, logged through Debug as the team name followed by the id.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class PlayerTeamNameEvent implements GameEvent2
{
    protected boolean valid;
    protected double time;
    protected String teamName;
	protected int playerId;

    public PlayerTeamNameEvent(Vector eventVector)
    {
		int size = eventVector.size();
		// Index 4 is the last one read, so a vector of fewer than five elements is rejected as
		// invalid.
		if( size < 5) {
            Debug.print("Bad 'Player TeamName' Event", 0);
            valid = false;
            return;
        }
        valid = true;
        time = (Double.valueOf((String)(eventVector.elementAt(0)))).doubleValue();
		// A non-numeric id throws NumberFormatException from the constructor instead of marking
		// the event invalid.
		playerId = Integer.parseInt((String)(eventVector.elementAt(3)));
        teamName = (String)(eventVector.elementAt(4));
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
        // An invalid event prints nothing, so its zero time and null team name never appear.
        if(!valid) return;
        Debug.print("(" + time + ")" + "Player TeamName: " + teamName + " => " + playerId, 0);
    }
}
