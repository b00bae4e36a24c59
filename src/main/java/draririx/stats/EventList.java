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
		int count = parsed.size();
		Vector list = null;

		try {
			Debug.print("I ut.EventList.parse", 1);
			list = new Vector();
			boolean registered = false;
			GameEvent2 event = null;

			// In each entry, element 1 is the event type, and for player lines element 2 is the
			// subtype.
			for(int j = 0; j < count; j++) {
				// A line that fails to parse is logged and skipped; the lines after it still count.
				try {
				// previous is the one built from the previous line, or null when that line was
				// unknown. The Connect check below looks back from it.
				GameEvent2 previous = event;
				Vector fields = (Vector)parsed.elementAt(j);
				String type = (String)fields.elementAt(1);
				event = null;
				if(type.equals("item_get"))
					event = new ItemGetEvent(fields);
				else
				if(type.equals("kill")) {
					event = new KillEvent(fields);
					// registered is set before isValid is checked, so even a malformed kill line
					// keeps the match.
					registered = true;
				} else
				if(type.equals("suicide")) {
					event = new SuicideEvent(fields);
					registered = true;
				} else
				if(type.equals("teamkill")) {
					event = new TeamKillEvent(fields);
					registered = true;
				} else
				if(type.equals("dom_playerscore_update"))
					event = new DomPlayerScoreEvent(fields);
				else
				if(type.equals("dom_score_update"))
					event = new DomScoreUpdateEvent(fields);
				else
				if(type.equals("item_activate"))
					event = new ItemActivateEvent(fields);
				else
				if(type.equals("player")) {
					String subtype = (String)fields.elementAt(2);
					if(subtype.equals("Ping"))
						event = new PlayerPingEvent(fields);
					else
					if(subtype.equals("Connect")) {
						event = new PlayerConnectEvent(fields);
						// drop team and rename events logged at the same time just before the connect
						while ((previous != null) && (event.getTime() == previous.getTime()) && ((previous instanceof PlayerTeamEvent) || (previous instanceof PlayerRenameEvent))) {
							// Each pass pops the list tail and then checks the new tail. A run of
							// same-time team and rename events is therefore dropped entirely.
							list.removeElementAt(list.size() - 1);
							if(!list.isEmpty())
								previous = (GameEvent2)list.lastElement();
							else
								previous = null;
						}
					}
					else
					if(subtype.equals("IsABot"))
						event = new PlayerIsABotEvent(fields);
					else
					if(subtype.equals("Disconnect"))
						event = new PlayerDisconnectEvent(fields);
					else
					if(subtype.equals("Rename"))
						event = new PlayerRenameEvent(fields);
					else
					if(subtype.equals("Team"))
						event = new PlayerTeamEvent(fields);
					else
					if(subtype.equals("Teamchange"))
						event = new PlayerTeamEvent(fields);
					else
					if(subtype.equals("TeamID"))
						event = new PlayerTeamEvent2(fields);
					else
					if(subtype.equals("TeamName"))
						event = new PlayerTeamNameEvent(fields);
					else
					if(subtype.equals("Skill"))
						event = new PlayerSkillEvent(fields);
					else
					if(subtype.equals("Novice"))
						event = new PlayerNoviceEvent(fields);
					else {
						Debug.print("Unknown Event: " + type + " " + subtype, 0);
						// event was already reset to null, so a following Connect finds no
						// earlier event to drop.
						continue;
					}
				} else
				if(type.equals("item_deactivate"))
					event = new ItemDeactivateEvent(fields);
				else
				if(type.equals("headshot"))
					event = new HeadShotEvent(fields);
				else
				if(type.equals("controlpoint_capture"))
					event = new ControlPointCaptureEvent(fields);
				else
				if(type.equals("flag_taken"))
					event = new FlagTakenEvent(fields);
				else
				if(type.equals("flag_dropped"))
					event = new FlagDropEvent(fields);
				else
				if(type.equals("flag_captured"))
					event = new FlagCapturedEvent(fields);
				else
				if(type.equals("flag_pickedup"))
					event = new FlagPickedUpEvent(fields);
				else
				if(type.equals("flag_returned"))
					event = new FlagReturnedEvent(fields);
				else
				if(type.equals("flag_returned_timeout"))
					event = new FlagReturnedTimeoutEvent(fields);
				else
				if(type.equals("throw_translocator"))
					event = new ThrowTransEvent(fields);
				else
				if(type.equals("translocate"))
					event = new TranslocateEvent(fields);
				else
				if(type.equals("translocate_gib"))
					event = new TransGibEvent(fields);
				else
				if(type.equals("translocate_fail"))
					event = new TransFailEvent(fields);
				else
				if(type.equals("info"))
					event = new InfoEvent(fields);
				else
				if(type.equals("map"))
					event = new MapEvent(fields);
				else
				if(type.equals("game"))
					event = new GameEvent(fields);
				else
				if(type.equals("game_start"))
					event = new GameStartEvent(fields);
				else
				if(type.equals("game_end"))
					event = new GameEndEvent(fields);
				else
				if(type.equals("typing")) {
					event = new TypingEvent(fields);
				} else if (type.equals("assault_timelimit")) {
				    event = new AssaultTimelimitEvent(fields);
				} else if (type.equals("assault_gamecode")) {
				    event = new AssaultGamecodeEvent(fields);
				} else if (type.equals("assault_defender")) {
				    event = new AssaultDefenderEvent(fields);
				} else if (type.equals("assault_attacker")) {
				    event = new AssaultAttackerEvent(fields);
				} else {
					Debug.print("Unknown Event: " + type, 0);
					continue;
				}
				// Invalid events are left out of the list but still count toward registered.
				if(event.isValid())
					list.addElement(event);
				} catch(Exception exception) {
					Debug.print("Error in ut.EventList.parse: " + exception.toString(), 0);
				}
			}

			// Without any kill, suicide or team kill line the caller gets null.
			if(!registered)
				list = null;
		}
		catch(Exception exception) {
			// After an exception the partial list is returned, even when no kill was seen, because
			// the registered check is skipped.
			Debug.print("Error in ut.EventList.parse: " + exception.toString(), 0);
		}
		Debug.print("O ut.EventList.parse", 1);
		return list;
	}
}
