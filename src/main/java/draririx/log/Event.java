package draririx.log;

//**************************************************************************************************
/**
   Stores only the passed in values of a log entry

*/
//**************************************************************************************************

public interface Event
{
   /**
    * Time is a long here, while the stats event classes keep time as a double.
    */
   public long getTime();
   public boolean isValid();
   public String getType();
   public String print();
}
