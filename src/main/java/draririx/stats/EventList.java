package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

/**
 * Has the responsability to parse the Events of a match
 */
public class EventList {

	/**
	 * Parses a match' Events and fills up a list.
	 * @param parsed A Vector of the match' Events
	 * @return the valid Events, or null if the match had no kill, suicide or team kill
	 */
	public static Vector parse(Vector parsed) {
		// size() is called outside the try, so a null parsed throws to the caller instead of being
		// logged.
		int l = parsed.size();
		Vector list = null;

		try {
			Debug.print("I ut.EventList.parse", 1);
			list = new Vector();
			boolean registered = false;
			GameEvent2 eventi = null;

			// In each entry, element 1 is the event type, and for player lines element 2 is the
			// subtype.
			for(int j = 0; j < l; j++) {
				// A line that fails to parse is logged and skipped; the lines after it still count.
				try {
				// event is the one built from the previous line, or null when that line was
				// unknown. The Connect check below looks back from it.
				GameEvent2 event = eventi;
				Vector vector1 = (Vector)parsed.elementAt(j);
				String s = (String)vector1.elementAt(1);
				eventi = null;
				if(s.equals("item_get"))
					eventi = new ItemGetEvent(vector1);
				else
				if(s.equals("kill")) {
					eventi = new KillEvent(vector1);
					// registered is set before isValid is checked, so even a malformed kill line
					// keeps the match.
					registered = true;
				} else
				if(s.equals("suicide")) {
					eventi = new SuicideEvent(vector1);
					registered = true;
				} else
				if(s.equals("teamkill")) {
					eventi = new TeamKillEvent(vector1);
					registered = true;
				} else
				if(s.equals("dom_playerscore_update"))
					eventi = new DomPlayerScoreEvent(vector1);
				else
				if(s.equals("dom_score_update"))
					eventi = new DomScoreUpdateEvent(vector1);
				else
				if(s.equals("item_activate"))
					eventi = new ItemActivateEvent(vector1);
				else
				if(s.equals("player")) {
					String s2 = (String)vector1.elementAt(2);
					if(s2.equals("Ping"))
						eventi = new PlayerPingEvent(vector1);
					else
					if(s2.equals("Connect")) {
						eventi = new PlayerConnectEvent(vector1);
						// drop team and rename events logged at the same time just before the connect
						while ((event != null) && (eventi.getTime() == event.getTime()) && ((event instanceof PlayerTeamEvent) || (event instanceof PlayerRenameEvent))) {
							// Each pass pops the list tail and then checks the new tail. A run of
							// same-time team and rename events is therefore dropped entirely.
							list.removeElementAt(list.size() - 1);
							if(!list.isEmpty())
								event = (GameEvent2)list.lastElement();
							else
								event = null;
						}
					}
					else
					if(s2.equals("IsABot"))
						eventi = new PlayerIsABotEvent(vector1);
					else
					if(s2.equals("Disconnect"))
						eventi = new PlayerDisconnectEvent(vector1);
					else
					if(s2.equals("Rename"))
						eventi = new PlayerRenameEvent(vector1);
					else
					if(s2.equals("Team"))
						eventi = new PlayerTeamEvent(vector1);
					else
					if(s2.equals("Teamchange"))
						eventi = new PlayerTeamEvent(vector1);
					else
					if(s2.equals("TeamID"))
						eventi = new PlayerTeamEvent2(vector1);
					else
					if(s2.equals("TeamName"))
						eventi = new PlayerTeamNameEvent(vector1);
					else
					if(s2.equals("Skill"))
						eventi = new PlayerSkillEvent(vector1);
					else
					if(s2.equals("Novice"))
						eventi = new PlayerNoviceEvent(vector1);
					else {
						Debug.print((new StringBuffer()).append("Unknown Event: ").append(s).append(" ").append(s2).toString(), 0);
						// eventi was already reset to null, so a following Connect finds no
						// earlier event to drop.
						continue;
					}
				} else
				if(s.equals("item_deactivate"))
					eventi = new ItemDeactivateEvent(vector1);
				else
				if(s.equals("headshot"))
					eventi = new HeadShotEvent(vector1);
				else
				if(s.equals("controlpoint_capture"))
					eventi = new ControlPointCaptureEvent(vector1);
				else
				if(s.equals("flag_taken"))
					eventi = new FlagTakenEvent(vector1);
				else
				if(s.equals("flag_dropped"))
					eventi = new FlagDropEvent(vector1);
				else
				if(s.equals("flag_captured"))
					eventi = new FlagCapturedEvent(vector1);
				else
				if(s.equals("flag_pickedup"))
					eventi = new FlagPickedUpEvent(vector1);
				else
				if(s.equals("flag_returned"))
					eventi = new FlagReturnedEvent(vector1);
				else
				if(s.equals("flag_returned_timeout"))
					eventi = new FlagReturnedTimeoutEvent(vector1);
				else
				if(s.equals("throw_translocator"))
					eventi = new ThrowTransEvent(vector1);
				else
				if(s.equals("translocate"))
					eventi = new TranslocateEvent(vector1);
				else
				if(s.equals("translocate_gib"))
					eventi = new TransGibEvent(vector1);
				else
				if(s.equals("translocate_fail"))
					eventi = new TransFailEvent(vector1);
				else
				if(s.equals("info"))
					eventi = new InfoEvent(vector1);
				else
				if(s.equals("map"))
					eventi = new MapEvent(vector1);
				else
				if(s.equals("game"))
					eventi = new GameEvent(vector1);
				else
				if(s.equals("game_start"))
					eventi = new GameStartEvent(vector1);
				else
				if(s.equals("game_end"))
					eventi = new GameEndEvent(vector1);
				else
				if(s.equals("typing")) {
					eventi = new TypingEvent(vector1);
				} else if (s.equals("assault_timelimit")) {
				    eventi = new AssaultTimelimitEvent(vector1);
				} else if (s.equals("assault_gamecode")) {
				    eventi = new AssaultGamecodeEvent(vector1);
				} else if (s.equals("assault_defender")) {
				    eventi = new AssaultDefenderEvent(vector1);
				} else if (s.equals("assault_attacker")) {
				    eventi = new AssaultAttackerEvent(vector1);
				} else {
					Debug.print((new StringBuffer()).append("Unknown Event: ").append(s).toString(), 0);
					continue;
				}
				// Invalid events are left out of the list but still count toward registered.
				if(eventi.isValid())
					list.addElement(eventi);
				} catch(Exception exception) {
					Debug.print((new StringBuffer()).append("Error in ut.EventList.parse: ").append(exception.toString()).toString(), 0);
				}
			}

			// Without any kill, suicide or team kill line the caller gets null.
			if(!registered)
				list = null;
		}
		catch(Exception exception) {
			// After an exception the partial list is returned, even when no kill was seen, because
			// the registered check is skipped.
			Debug.print((new StringBuffer()).append("Error in ut.EventList.parse: ").append(exception.toString()).toString(), 0);
		}
		Debug.print("O ut.EventList.parse", 1);
		return list;
	}
}
