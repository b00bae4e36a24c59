package draririx.log;

//**************************************************************************************************
/**
   Creates appropriate Event objects from log entries.

*/
//**************************************************************************************************

public interface EventFactory
{
   /**
    * Builds the Event that matches a log entry's type string.
    */
   Event createEvent( String type, boolean newType );
}
