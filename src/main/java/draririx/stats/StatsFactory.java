package draririx.stats;

import draririx.log.Event;
import draririx.log.EventFactory;

public class StatsFactory implements EventFactory {
	
	/**
	 * @see draririx.log.EventFactory#createEvent(String, boolean)
	 */
	public Event createEvent( String logText, boolean tourneyMode ) {
		// Every log becomes a Game, and tourneyMode has no effect.
		return new Game( logText );
	}
	  

}
