package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

/**
 * Unreal/assault only: gamecode value
 */

public class AssaultGamecodeEvent implements GameEvent2 {

	protected boolean valid;
	protected double timestamp;
	protected String label;
	protected int value;


	/**
	 * Validate and store the parameters as per Unreal log file.
	 * 
	 * @param vector
	 *            arguments from log file.
	 */
	public AssaultGamecodeEvent(Vector vector) {
		// A valid line needs the time at index 0, the label at 2 and the value at 3. Shorter lines
		// leave the event invalid with default fields.
		if (vector.size() < 4) {
			Debug.print("Bad 'Assault Gamecode' Event", 0);
			valid = false;
			return;
		}
		valid = true;
		// A non-numeric time or value throws here, and no event is created.
		timestamp = Double.valueOf((String) vector.elementAt(0)).doubleValue();
		label = (String) vector.elementAt(2);
		value = Integer.parseInt((String) vector.elementAt(3));
	}

	/**
	 * Validate/quality check.
	 * 
	 * @return true if event parsed without problem.
	 */
	public boolean isValid() {
		return valid;
	}

	/**
	 * Get timestamp of this event.
	 * 
	 * @return timestamp as reported by map.
	 */
	public double getTime() {
		return timestamp;
	}

	/**
	 * Prints this event for debugging.
	 */
	public void log() {
		if (!valid) {
			return;
		}
		Debug.print("(" + timestamp + ")" + "Assault Gamecode => " + label
				+ " " + value, 0);
	}
}
