package draririx.stats;

//logFile event
public interface GameEvent2
{
    //check if the event is valid
    public boolean isValid();

	//return the time of the event
    public double getTime();

	//print the event to the debug output
	public void log();
}
