/*
 * Parses a game start record from its tokenized fields, keeping only the time in element 0, and
 * log reports it through Debug at level 0.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class GameStartEvent implements GameEvent2
{
    protected boolean valid;
    protected double time;
	

    public GameStartEvent(Vector eventVector)
    {
		int size = eventVector.size();
		// Fewer than two elements marks the event invalid and leaves time at 0.0, and log then
		// prints nothing.
		if( size < 2) {
			valid = false;
            Debug.print("Bad 'game_start' Event", 0);
            return;
        }
        valid = true;
        // A non-numeric time throws NumberFormatException out of the constructor, since only the
        // size is checked.
        time = (Double.valueOf((String)(eventVector.elementAt(0)))).doubleValue();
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
        Debug.print("(" + time + ")" + "GameStart", 0);
    }

}
