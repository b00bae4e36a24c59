package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

/**
 * Parsed team kill line. Token 0 is the time, token 1 is not read, and tokens 2 to 6 hold killer
 * id, killer name, victim id, victim name and weapon.
 */
public class TeamKillEvent implements GameEvent2 {
	
	/**
	 * Whether or not this was a valid event
	 */
	protected boolean valid;
	
	/**
	 * The time at which this occurred
	 */
	protected double time;
	
	/**
	 * The id of the killer
	 */
	protected int killerId;
	
	/**
	 * The name of the killer
	 */
	protected String killerName;
	
	/**
	 * The id of the victim
	 */
	protected int victimId;
	
	/**
	 * The name of the victim
	 */
	protected String victimName;
	
	/**
	 * The weapon used
	 */
	protected String weapon;
	
	/**
	 * Create a "Team Kill" event
	 * @param data the data tokenized
	 */
	public TeamKillEvent( Vector data ) {
		// Fewer than 7 tokens marks the event invalid, so none of the fields are read.
		if ( data.size() < 7 ) {
			Debug.print( "Bad 'Team Kill' Event",0 );
			valid = false;
			return;
		} 
		
		// valid data
		valid = true;
		time = Double.valueOf( (String) data.elementAt( 0 ) ).doubleValue();
		// Both ids go through Integer.parseInt, and a non-numeric token throws out of the
		// constructor.
		killerId = Integer.parseInt( (String) data.elementAt( 2 ) );
		killerName = (String) data.elementAt( 3 );
		victimId = Integer.parseInt( (String) data.elementAt( 4 ) );
		victimName = (String) data.elementAt( 5 );
		weapon = (String) data.elementAt( 6 );
			
	}

	/**
	 * @see GameEvent2#isValid()
	 */
	public boolean isValid() {
		return ( valid );
	}

	/**
	 * @see GameEvent2#getTime()
	 */
	public double getTime() {
		return ( time );
	}

	/**
	 * @see GameEvent2#log()
	 */
	public void log() {
		// no valid?  no log!
		if ( !valid ) return;
	
		// Prints the killer name but not the victim name.
		Debug.print( "(" + time + ")" + "Team Kill " + killerId + " => " + victimId + " => " + killerName + " => " + weapon, 0 );
	
	}
	
  
}
