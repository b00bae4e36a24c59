package draririx.stats;

import draririx.log.Event;
import draririx.log.EventFactory;

public class StatsFactory implements EventFactory {
	
	/**
	 * @see draririx.log.EventFactory#createEvent(String, boolean)
	 */
	public Event createEvent( String data, boolean isHtml ) {
		Event event = null;
		// Every line becomes a Game, and isHtml has no effect.
		event = new Game( data );
		return event;	
	}
	  

}
