/*
 * Holds one per-game best entry and converts it to and from a binary layout. The layout is score,
 * then three length-prefixed strings, then won, rank and ratio. Records are read back to back from
 * a shared stream, so the stream constructor and toBytes must keep this field order identical.
 */
package draririx.programs.ngStatsUT;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import draririx.debug.Debug;

public class GameRecord
{
	public String playerName, mapName, serverName;
	public int rank, score;
	public boolean won;
	public double ratio;

	// this is a null constructor
	public GameRecord()
	{
		// Rank 0 lets any strictly positive stat replace an empty record in comparisons against
		// rank; score starts at -1.
		playerName = new String("");
		mapName = new String("");
		serverName = new String("");
		score = -1;
		rank = 0;
		won = false;
		ratio = 0.0;
	}

	public GameRecord(int score_, String name_, boolean won_, int rank_, String mapName_, String serverName_,
		double ratio_)
	{
		score = score_;
		playerName = name_;
		won = won_;
		rank = rank_;
		mapName = mapName_;
		// Text from the first " at" on is dropped, e.g. "abc at def" becomes "abc"; no match or a
		// match at index 0 keeps the whole string.
		int spaceLoc = serverName_.indexOf(" at");
		if( spaceLoc > 0 )
			serverName = serverName_.substring(0, spaceLoc);
		else
			serverName = serverName_;
		ratio = ratio_;
	}

	public GameRecord(DataInputStream in)
	{
		int length;
		byte[] ch;

		try
		{
			// On any exception the error is logged, and fields not yet read keep Java defaults:
			// null strings, zeros, false.
			score = in.readInt();
			length = in.readInt();
			ch = new byte[length];
			in.read(ch, 0, length);
			playerName = new String(ch, 0, length, "ISO-8859-1");
			length = in.readInt();
			ch = new byte[length];
			in.read(ch, 0, length);
			mapName = new String(ch, 0, length, "ISO-8859-1");
			length = in.readInt();
			ch = new byte[length];
			in.read(ch, 0, length);
			serverName = new String(ch, 0, length, "ISO-8859-1");
			won = in.readBoolean();
			rank = in.readInt();
			ratio = in.readDouble();
		}
		catch(Exception e)
		{
			Debug.print("Error in GameRecord.new: " + e.toString(), 0);
		}
	}

	public byte[] toBytes()
	{
		byte[] bytes = null;

		try
		{
			// Capacity 29 is the fixed part: 4 score + 3×4 lengths + 1 won + 4 rank + 8 ratio.
			// Each string adds one byte per char, since writeBytes keeps the low byte, which
			// ISO-8859-1 reads back.
			ByteArrayOutputStream b = new ByteArrayOutputStream(29 + playerName.length() + mapName.length() + serverName.length());
			DataOutputStream out = new DataOutputStream(b);
			out.writeInt(score);
			out.writeInt(playerName.length());
			out.writeBytes(playerName);
			out.writeInt(mapName.length());
			out.writeBytes(mapName);
			out.writeInt(serverName.length());
			out.writeBytes(serverName);
			out.writeBoolean(won);
			out.writeInt(rank);
			out.writeDouble(ratio);
			bytes = b.toByteArray();
		}
		catch(Exception e)
		{
			Debug.print("Error in GameRecord.writeDB: " + e.toString(), 0);
		}

		return bytes;
	}
}
