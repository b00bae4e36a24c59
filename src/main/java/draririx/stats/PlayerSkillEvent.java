/*
 * Parses a player skill record into the time at element 0, an integer skill at element 3 and the
 * player name at element 4, and logs it through Debug at level 0.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class PlayerSkillEvent implements GameEvent2
{
	protected boolean valid;
	protected double time;
	protected int skillValue;
	protected String playerName;

	public PlayerSkillEvent(Vector eventVector)
	{
		int size = eventVector.size();
		// Five elements reach index 4; fewer leaves valid false and every field at its default.
		if( size < 5) {
			Debug.print("Bad 'Player Skill' Event", 0);
			valid = false;
			return;
		}
		valid = true;
		time = (Double.valueOf((String)(eventVector.elementAt(0)))).doubleValue();
		// Integer.parseInt throws on a skill that is not an integer, such as a decimal value.
		skillValue = Integer.parseInt((String)(eventVector.elementAt(3)));
		playerName = (String)(eventVector.elementAt(4));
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
		Debug.print("(" + time + ")" + "Player Skill: " + playerName + " => " + skillValue, 0);
	}
}
