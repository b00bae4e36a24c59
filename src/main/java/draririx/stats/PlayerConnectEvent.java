/*
 * Parses a player connection record: the time at element 0, name at 3, numeric id at 4, address at
 * 5 and an optional qualifier at 6, with elements 1 and 2 unread.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class PlayerConnectEvent implements GameEvent2
{
    protected boolean valid;
    protected double time;
	protected String playerName;
	protected int playerId;
	protected String qualifier;
	protected String address;
	
    public PlayerConnectEvent(Vector eventVector)
    {
		int size = eventVector.size();
		// Six elements cover every required field up to the address at index 5.
		if( size < 6) {
            Debug.print("Bad 'Player Connect' Event", 0);
            valid = false;
            return;
        }
        valid = true;
        time = (Double.valueOf((String)(eventVector.elementAt(0)))).doubleValue();
        playerName = (String)(eventVector.elementAt(3));
        playerId = Integer.parseInt((String)(eventVector.elementAt(4)));
		// Defaults to the empty string so that log never prints null when the qualifier is absent.
		qualifier = "";
		address = (String)(eventVector.elementAt(5));
		// Only a vector of exactly seven elements supplies the qualifier; a vector of six leaves
		// it empty, and so does one of eight or more.
		if( size == 7) 
			qualifier = (String)(eventVector.elementAt(6));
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
        Debug.print("(" + time + ")" + "Player Connect: " + playerName + "::" + qualifier + " => " + playerId, 0);
    }
}
