package draririx.log;

//**************************************************************************************************
/**
   Creates appropriate Event objects from log entries.

*/
//**************************************************************************************************

public interface EventFactory
{
   /**
    * Builds the Event for the text of one game's log; tourneyMode is the run's tcsMode.
    */
   Event createEvent( String logText, boolean tourneyMode );
}
