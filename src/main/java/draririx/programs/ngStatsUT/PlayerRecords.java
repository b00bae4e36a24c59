/*
 * Keeps the best value seen for many statistics, both within single games (GameRecord fields and
 * arrays) and over careers (CareerRecord fields and arrays), and stores them all as one binary
 * blob. A new instance either fills every slot with an empty record or reads a blob, and toBytes
 * writes that same layout back. updateGameRecords scans each player of a game and replaces a
 * GameRecord when a counter strictly exceeds its rank. updateCareerRecords does the same for one
 * player's accumulated counters against each CareerRecord's wins. The game and character table
 * given to updateGameRecords stay in fields that the per-game helpers and characterId read.
 */
package draririx.programs.ngStatsUT;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

import draririx.debug.Debug;
import draririx.stats.Game;
import draririx.stats.PlayerStats;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

public class PlayerRecords
{
	// each of the following is how good the record was on that game and who achieved it
	public GameRecord bestScoreGame, bestKillsGame, bestFragsGame, bestDeathsGame, bestFlagCaptures, bestMisc, bestCaptures;
	/**
	 * Weapon-indexed arrays have one slot per UnrealSpecs.weaponNamesEn entry; suicideRecords and
	 * careerSuicides are sized by UnrealSpecs.deathTypeNames instead, and every update loop walks
	 * those same lengths.
	 */
	public GameRecord[] killsRecords;
	public GameRecord[] oppDeathRecords;
	public GameRecord[] deathRecords;
	public GameRecord[] suicideRecords;
	public GameRecord[] weaponSuicideRecords;
	/**
	 * Career bests: each update compares a counter against the held record's wins field and
	 * replaces the whole record only when the counter is strictly greater.
	 */
	public CareerRecord bestScore, bestKills, bestFrags, bestDeaths,  bestCtfCaptures, bestCtfReturns, bestDominations, bestCtfFlagHolds, bestCtfAssists, bestAssists, bestSaves, bestHits, bestDamage, bestRevives, bestSupports;
	public CareerRecord[] careerKills, careerOppDeaths, careerDeaths, careerSuicides, careerWeaponSuicides;
	public CareerRecord bestSpecial;
	/**
	 * Written by addRecentGame and stored first in the blob, ahead of every record.
	 */
	public String mapName, serverName;

	/**
	 * Set only by updateGameRecords; the updateGame* helpers and characterId read it, so calling
	 * those helpers before updateGameRecords has run leaves them without a game.
	 */
	private Game currentGame;
	/**
	 * Keys are a player name plus "t" or "f"; the looked-up HashEntry's level becomes the score of
	 * each new GameRecord.
	 */
	private Hashtable characters;

	/**
	 * Gives every field and array slot an empty record, so later comparisons and toBytes find an
	 * object in each place instead of null.
	 */
	public PlayerRecords()
	{
		int counter;

		try
		{
			Debug.print("I Records", 1);
			mapName = new String();
			serverName = new String();
			bestScoreGame = new GameRecord();
			bestKillsGame = new GameRecord();
			bestFragsGame = new GameRecord();
			bestDeathsGame = new GameRecord();
			bestScore = new CareerRecord();
			bestKills = new CareerRecord();
			bestFrags = new CareerRecord();
			bestDeaths = new CareerRecord();

			bestCaptures = new GameRecord();
			bestFlagCaptures = new GameRecord();
			bestMisc = new GameRecord();
			bestCtfCaptures = new CareerRecord();
			bestCtfReturns = new CareerRecord();
			bestDominations = new CareerRecord();
			bestSpecial = new CareerRecord();
			bestCtfFlagHolds = new CareerRecord();
			bestCtfAssists = new CareerRecord();
			bestAssists = new CareerRecord();
			bestSaves = new CareerRecord();
			bestHits = new CareerRecord();
			bestDamage = new CareerRecord();
			bestRevives = new CareerRecord();
			bestSupports = new CareerRecord();

			// create arrays
			killsRecords = new GameRecord[UnrealSpecs.weaponNamesEn.length];
			oppDeathRecords = new GameRecord[UnrealSpecs.weaponNamesEn.length];
			deathRecords = new GameRecord[UnrealSpecs.weaponNamesEn.length];
			weaponSuicideRecords = new GameRecord[UnrealSpecs.weaponNamesEn.length];
			careerKills = new CareerRecord[UnrealSpecs.weaponNamesEn.length];
			careerOppDeaths = new CareerRecord[UnrealSpecs.weaponNamesEn.length];
			careerDeaths = new CareerRecord[UnrealSpecs.weaponNamesEn.length];
			careerWeaponSuicides = new CareerRecord[UnrealSpecs.weaponNamesEn.length];
			// One loop fills all eight weapon-indexed arrays, keeping index i pointing at the same
			// weapon in each.
			for(counter = 0; counter < UnrealSpecs.weaponNamesEn.length; counter++)
			{
				killsRecords[counter] = new GameRecord();
				oppDeathRecords[counter] = new GameRecord();
				deathRecords[counter] = new GameRecord();
				weaponSuicideRecords[counter] = new GameRecord();
				careerKills[counter] = new CareerRecord();
				careerOppDeaths[counter] = new CareerRecord();
				careerDeaths[counter] = new CareerRecord();
				careerWeaponSuicides[counter] = new CareerRecord();
			}
			// Suicide arrays use the death type count, which can differ from the weapon count
			// above.
			suicideRecords = new GameRecord[UnrealSpecs.deathTypeNames.length];
			careerSuicides = new CareerRecord[UnrealSpecs.deathTypeNames.length];
			for(counter = 0; counter < UnrealSpecs.deathTypeNames.length; counter++)
			{
				suicideRecords[counter] = new GameRecord();
				careerSuicides[counter] = new CareerRecord();
			}
			Debug.print("O Records", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records: " + e.toString(), 0); }
	}

	/**
	 * Reads in the exact order toBytes writes: the two strings, four GameRecords, four
	 * CareerRecords, eight records per weapon, the suicide pairs, then three GameRecords and
	 * twelve CareerRecords. Every sub-record consumes its own bytes from the shared stream, so a
	 * read out of order shifts every later field. Array sizes come from UnrealSpecs at load time,
	 * so the blob must have been written with the same weapon count.
	 */
	public PlayerRecords(DataInputStream in, int version)
	{
		int counter, length;
		byte[] chb;

		try
		{
			Debug.print("I Records.new", 1);

			// create arrays
			killsRecords = new GameRecord[UnrealSpecs.weaponNamesEn.length];
			oppDeathRecords = new GameRecord[UnrealSpecs.weaponNamesEn.length];
			deathRecords = new GameRecord[UnrealSpecs.weaponNamesEn.length];
			weaponSuicideRecords = new GameRecord[UnrealSpecs.weaponNamesEn.length];
			careerKills = new CareerRecord[UnrealSpecs.weaponNamesEn.length];
			careerOppDeaths = new CareerRecord[UnrealSpecs.weaponNamesEn.length];
			careerDeaths = new CareerRecord[UnrealSpecs.weaponNamesEn.length];
			careerWeaponSuicides = new CareerRecord[UnrealSpecs.weaponNamesEn.length];
			suicideRecords = new GameRecord[UnrealSpecs.deathTypeNames.length];
			careerSuicides = new CareerRecord[UnrealSpecs.deathTypeNames.length];

			// Both strings are an int length followed by that many bytes, decoded as ISO-8859-1 to
			// mirror writeBytes in toBytes.
			length = in.readInt();
			chb = new byte[length];
			in.read(chb, 0, length);
			mapName = new String(chb, 0, length, "ISO-8859-1");
			length = in.readInt();
			chb = new byte[length];
			in.read(chb, 0, length);
			serverName = new String(chb, 0, length, "ISO-8859-1");

			bestScoreGame = new GameRecord(in);
			bestKillsGame = new GameRecord(in);
			bestFragsGame = new GameRecord(in);
			bestDeathsGame = new GameRecord(in);
			bestScore = new CareerRecord(in);
			bestKills = new CareerRecord(in);
			bestFrags = new CareerRecord(in);
			bestDeaths = new CareerRecord(in);

			for(counter = 0; counter < UnrealSpecs.weaponNamesEn.length; counter++)
			{
				killsRecords[counter] = new GameRecord(in);
				oppDeathRecords[counter] = new GameRecord(in);
				deathRecords[counter] = new GameRecord(in);
				weaponSuicideRecords[counter] = new GameRecord(in);
				careerKills[counter] = new CareerRecord(in);
				careerOppDeaths[counter] = new CareerRecord(in);
				careerDeaths[counter] = new CareerRecord(in);
				careerWeaponSuicides[counter] = new CareerRecord(in);
			}
			// version 1 data holds only the first 9 suicide records
			if (version == 1)
			{
				// Slots from 9 up get empty records, and toBytes writes every deathTypeNames slot,
				// so saving a version 1 load produces the full layout.
				length = 9;
				// create new records for new entries
				for(counter = 9; counter < UnrealSpecs.deathTypeNames.length; counter++)
				{
					suicideRecords[counter] = new GameRecord();
					careerSuicides[counter] = new CareerRecord();
				}
			}
			else
				length = UnrealSpecs.deathTypeNames.length;
			// For any version other than 1 this reads a pair for every death type, matching what
			// toBytes writes.
			for(counter = 0; counter < length; counter++)
			{
				suicideRecords[counter] = new GameRecord(in);
				careerSuicides[counter] = new CareerRecord(in);
			}
			// load the extra records
			bestCaptures = new GameRecord(in);
			// These three GameRecords and twelve CareerRecords match the last 15 slots written by
			// toBytes, in the same order.
			bestFlagCaptures = new GameRecord(in);
			bestMisc = new GameRecord(in);
			bestCtfCaptures = new CareerRecord(in);
			bestCtfReturns = new CareerRecord(in);
			bestDominations = new CareerRecord(in);
			bestSpecial = new CareerRecord(in);
			bestCtfFlagHolds = new CareerRecord(in);
			bestCtfAssists = new CareerRecord(in);
			bestAssists = new CareerRecord(in);
			bestSaves = new CareerRecord(in);
			bestHits = new CareerRecord(in);
			bestDamage = new CareerRecord(in);
			bestRevives = new CareerRecord(in);
			bestSupports = new CareerRecord(in);
			Debug.print("O Records.new", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.new: " + e.toString(), 0); }
	}


	/**
	 * Serializes every record into its own array first so the total size is known. It then writes
	 * the two length-prefixed strings followed by all record bytes. It returns null if anything
	 * throws, including when a record's own toBytes returned null and the size loop hits it.
	 */
	public byte[] toBytes()
	{
		byte[] result;
		int counter, totalSize;

		try
		{
			Debug.print("I Records.writeDB", 1);
			// put all of the records into an array of byte[]
			byte[][] bytes = new byte[8 + 1 * 8*UnrealSpecs.weaponNamesEn.length + 2 * UnrealSpecs.deathTypeNames.length + 15][];
			// Slot count is 8 leading records, 8 per weapon, 2 per death type and 15 trailing
			// ones. For example, 10 weapons and 5 death types give 8+80+10+15 = 113 slots, and
			// counter ends exactly at bytes.length.
			counter = 0;
			bytes[counter++] = bestScoreGame.toBytes();
			bytes[counter++] = bestKillsGame.toBytes();
			bytes[counter++] = bestFragsGame.toBytes();
			bytes[counter++] = bestDeathsGame.toBytes();
			bytes[counter++] = bestScore.toBytes();
			bytes[counter++] = bestKills.toBytes();
			bytes[counter++] = bestFrags.toBytes();
			bytes[counter++] = bestDeaths.toBytes();
			// The per-weapon order of these eight writes must match the read loop in the stream
			// constructor.
			for(int outerLoop = 0; outerLoop < UnrealSpecs.weaponNamesEn.length; outerLoop++)
			{
				bytes[counter++] = killsRecords[outerLoop].toBytes();
				bytes[counter++] = oppDeathRecords[outerLoop].toBytes();
				bytes[counter++] = deathRecords[outerLoop].toBytes();
				bytes[counter++] = weaponSuicideRecords[outerLoop].toBytes();
				bytes[counter++] = careerKills[outerLoop].toBytes();
				bytes[counter++] = careerOppDeaths[outerLoop].toBytes();
				bytes[counter++] = careerDeaths[outerLoop].toBytes();
				bytes[counter++] = careerWeaponSuicides[outerLoop].toBytes();
			}
			for(int outerLoop = 0; outerLoop < UnrealSpecs.deathTypeNames.length; outerLoop++)
			{
				bytes[counter++] = suicideRecords[outerLoop].toBytes();
				bytes[counter++] = careerSuicides[outerLoop].toBytes();
			}
			bytes[counter++] = bestCaptures.toBytes();
			bytes[counter++] = bestFlagCaptures.toBytes();
			bytes[counter++] = bestMisc.toBytes();
			bytes[counter++] = bestCtfCaptures.toBytes();
			bytes[counter++] = bestCtfReturns.toBytes();
			bytes[counter++] = bestDominations.toBytes();
			bytes[counter++] = bestSpecial.toBytes();
			bytes[counter++] = bestCtfFlagHolds.toBytes();
			bytes[counter++] = bestCtfAssists.toBytes();
			bytes[counter++] = bestAssists.toBytes();
			bytes[counter++] = bestSaves.toBytes();
			bytes[counter++] = bestHits.toBytes();
			bytes[counter++] = bestDamage.toBytes();
			bytes[counter++] = bestRevives.toBytes();
			bytes[counter++] = bestSupports.toBytes();
			totalSize = 0;
			// get the total size of all the records
			for(int outerLoop = 0; outerLoop < bytes.length; outerLoop++)
				totalSize += bytes[outerLoop].length;
			// The extra 8 is the two 4-byte string length prefixes; string lengths count chars,
			// and writeBytes emits one byte per char.
			totalSize += mapName.length() + serverName.length() + 8;
			ByteArrayOutputStream b = new ByteArrayOutputStream(totalSize);
			DataOutputStream out = new DataOutputStream(b);
			out.writeInt(mapName.length());
			out.writeBytes(mapName);
			out.writeInt(serverName.length());
			out.writeBytes(serverName);
			// put all the seperate records together
			for(int i = 0; i < bytes.length; i++)
				out.write(bytes[i], 0, bytes[i].length);
			result = b.toByteArray();
			Debug.print("O Records.writeDB", 1);
		}
		catch(Exception e)
		{
			Debug.print("Error in Records.writeDB: " + e.toString(), 0);
			result = null;
		}
		return result;
	}

	/**
	 * Copies the game's map title into mapName and its start date into serverName as is, without
	 * the " at" trimming the GameRecord constructor applies.
	 */
	public void addRecentGame(Game game)
	{
		try
		{
			Debug.print("I Records.addRecentGame", 1);
			mapName = game.mapTitle;
			serverName = game.startDate;
			Debug.print("O Records.addRecentGame", 1);
		}
		catch(Exception e)
		{
			Debug.print("Error in Records.addRecentGame: " + e.toString(), 0);
		}
	}
	// gets the highest scores from a game and if current highest, sets that entry
	public void updateCareerRecords(PlayerStats2 player)
	{
		// Each helper below catches and logs its own exceptions, so one failing still lets the
		// later helpers run.
		try
		{
			Debug.print("I Records.updateCareerRecords", 1);

			// complete the update records
			updateHighs(player);
			updateKillsCareer(player);
			updateDeathsCareer(player);
			updateOppDeathsCareer(player);
			updateWeaponSuicidesCareer(player);
			updateSuicidesCareer(player);
			Debug.print("O Records.updateCareerRecords", 1);
		}
		catch(Exception e)
		{
			Debug.print("Error in Records.updateCareerRecords: " + e.toString(), 0);
		}
	}

	/**
	 * A strictly greater counter replaces the holder with a new CareerRecord, so a tie keeps the
	 * earlier holder. Overall bests read totalStats, while the CTF and Domination bests read the
	 * gameTypeStats entry for that game type.
	 */
	public void updateHighs(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.utHighs", 1);
			if( player.totalStats.balance > bestScore.wins )
				bestScore = new CareerRecord(player.units, player.playerName, player.active, player.totalStats.balance, player.totalStats.mergeCount, player.totalStats.netScore);

			if( player.totalStats.hits > bestKills.wins )
				bestKills = new CareerRecord(player.units, player.playerName, player.active, player.totalStats.hits, player.totalStats.mergeCount, player.totalStats.netScore);

			if( player.totalStats.kills > bestFrags.wins )
				bestFrags = new CareerRecord(player.units, player.playerName, player.active, player.totalStats.kills, player.totalStats.mergeCount, player.totalStats.netScore);

			if( player.totalStats.deaths > bestDeaths.wins )
				bestDeaths = new CareerRecord(player.units, player.playerName, player.active, player.totalStats.deaths, player.totalStats.mergeCount, player.totalStats.netScore);

			if(player.totalStats.chatCount > bestSpecial.wins)
				bestSpecial = new CareerRecord(player.units, player.playerName, player.active, player.totalStats.chatCount, player.totalStats.mergeCount, player.totalStats.netScore);

			// An index outside gameTypeStats throws here and skips every later best in this
			// method, including the totalStats ones below. mergeCount and netScore in these
			// records come from the game-type counters.
			PlayerStats counters = player.gameTypeStats[UnrealSpecs.gameTypeIndex("Capture the Flag")];
			if( counters.itemCount > bestCtfCaptures.wins )
				bestCtfCaptures = new CareerRecord(player.units, player.playerName, player.active, counters.itemCount, counters.mergeCount, counters.netScore);

			if( counters.assistCount > bestCtfReturns.wins )
				bestCtfReturns = new CareerRecord(player.units, player.playerName, player.active, counters.assistCount, counters.mergeCount, counters.netScore);

			if( counters.flagCount > bestCtfAssists.wins )
				bestCtfAssists = new CareerRecord(player.units, player.playerName, player.active, counters.flagCount, counters.mergeCount, counters.netScore);

			if( counters.healCount > bestCtfFlagHolds.wins )
				bestCtfFlagHolds = new CareerRecord(player.units, player.playerName, player.active, counters.healCount, counters.mergeCount, counters.netScore);

			counters = player.gameTypeStats[UnrealSpecs.gameTypeIndex("Domination")];
			if( counters.dominationCount > bestDominations.wins )
				bestDominations = new CareerRecord(player.units, player.playerName, player.active, counters.dominationCount, counters.mergeCount, counters.netScore);
			// From here the mergeCount and netScore passed along come from totalStats again.
			counters = player.totalStats;
			if( counters.buildingCount > bestAssists.wins )
				bestAssists = new CareerRecord(player.units, player.playerName, player.active, counters.buildingCount, counters.mergeCount, counters.netScore);

			if( counters.roundCount > bestSaves.wins )
				bestSaves = new CareerRecord(player.units, player.playerName, player.active, counters.roundCount, counters.mergeCount, counters.netScore);

			if( counters.shortBursts > bestHits.wins )
				bestHits = new CareerRecord(player.units, player.playerName, player.active, counters.shortBursts, counters.mergeCount, counters.netScore);

			if( counters.mediumBursts > bestDamage.wins )
				bestDamage = new CareerRecord(player.units, player.playerName, player.active, counters.mediumBursts, counters.mergeCount, counters.netScore);

			if( counters.longBursts > bestRevives.wins )
				bestRevives = new CareerRecord(player.units, player.playerName, player.active, counters.longBursts, counters.mergeCount, counters.netScore);

			if( counters.extendedBursts > bestSupports.wins )
				bestSupports = new CareerRecord(player.units, player.playerName, player.active, counters.extendedBursts, counters.mergeCount, counters.netScore);
	
			Debug.print("O Records.utHighs", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.utHighs: " + e.toString(), 0); }
	}

	/**
	 * Replaces careerKills[i] when killsByWeapon[i] is strictly greater than its wins; a counter
	 * array shorter than weaponNamesEn throws and stops the loop at that slot.
	 */
	public void updateKillsCareer(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.utKills", 1);
			for(int counter = 0; counter < UnrealSpecs.weaponNamesEn.length; counter++)
			{
				if( player.totalStats.killsByWeapon[counter] > careerKills[counter].wins )
					careerKills[counter] = new CareerRecord(player.units, player.playerName, player.active, player.totalStats.killsByWeapon[counter], player.totalStats.mergeCount, player.totalStats.netScore);
			}
			Debug.print("O Records.utKills", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.utKills: " + e.toString(), 0); }
	}

	/**
	 * Same rule using deathsBySource for careerDeaths.
	 */
	public void updateDeathsCareer(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.utDeaths", 1);
			for(int counter = 0; counter < UnrealSpecs.weaponNamesEn.length; counter++)
			{
				if( player.totalStats.deathsBySource[counter] > careerDeaths[counter].wins )
					careerDeaths[counter] = new CareerRecord(player.units, player.playerName, player.active, player.totalStats.deathsBySource[counter], player.totalStats.mergeCount, player.totalStats.netScore);
			}
			Debug.print("O Records.utDeaths", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.utDeaths: " + e.toString(), 0); }
	}

	/**
	 * Same rule using killsBySource for careerOppDeaths.
	 */
	public void updateOppDeathsCareer(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.utDeathsOppW", 1);
			for(int counter = 0; counter < UnrealSpecs.weaponNamesEn.length; counter++)
			{
				if( player.totalStats.killsBySource[counter] > careerOppDeaths[counter].wins )
					careerOppDeaths[counter] = new CareerRecord(player.units, player.playerName, player.active, player.totalStats.killsBySource[counter], player.totalStats.mergeCount, player.totalStats.netScore);
			}
			Debug.print("O Records.utDeathsOppW", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.utDeathsOppW: " + e.toString(), 0); }
	}

	/**
	 * Same rule using suicidesByClass for careerWeaponSuicides.
	 */
	public void updateWeaponSuicidesCareer(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.utWSuicides", 1);
			for(int counter = 0; counter < UnrealSpecs.weaponNamesEn.length; counter++)
			{
				if( player.totalStats.suicidesByClass[counter] > careerWeaponSuicides[counter].wins )
					careerWeaponSuicides[counter] = new CareerRecord(player.units, player.playerName, player.active, player.totalStats.suicidesByClass[counter], player.totalStats.mergeCount, player.totalStats.netScore);
			}
			Debug.print("O Records.utWSuicides", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.utWSuicides: " + e.toString(), 0); }
	}

	/**
	 * Same rule using pickupCounts for careerSuicides, walking the death type count rather than
	 * the weapon count.
	 */
	public void updateSuicidesCareer(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.utSuicides", 1);
			for(int counter = 0; counter < UnrealSpecs.deathTypeNames.length; counter++)
			{
				if( player.totalStats.pickupCounts[counter] > careerSuicides[counter].wins )
					careerSuicides[counter] = new CareerRecord(player.units, player.playerName, player.active, player.totalStats.pickupCounts[counter], player.totalStats.mergeCount, player.totalStats.netScore);
			}
			Debug.print("O Records.utSuicides", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.utSuicides: " + e.toString(), 0); }
	}

	/**
	 * Runs all six per-game checks on each player in playerArray order. A player who only ties a
	 * value does not take the record, so on equal values the earlier player keeps it.
	 */
	public void updateGameRecords(Game game, Hashtable characters_)
	{
		try
		{
			Debug.print("I Records.updateGameRecords", 1);
			currentGame = game;
			characters = characters_;
			for(int counter = 0; counter < currentGame.playerArray.length; counter++)
			{
				updateGameHighs(currentGame.playerArray[counter]);
				updateGameKills(currentGame.playerArray[counter]);
				updateGameDeaths(currentGame.playerArray[counter]);
				updateGameOppDeaths(currentGame.playerArray[counter]);
				updateGameWeaponSuicides(currentGame.playerArray[counter]);
				updateGameSuicides(currentGame.playerArray[counter]);
			}
			Debug.print("O Records.updateGameRecords", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.updateGameRecords: " + e.toString(), 0); }
	}

	/**
	 * Each stat is compared with the held GameRecord's rank, which the constructor fills from its
	 * fourth argument. The character level goes into score, the active flag into won, and netScore
	 * into ratio. The start date becomes the server text, trimmed at " at".
	 */
	public void updateGameHighs(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.ugHighs", 1);
			// characterId runs only when a value beats the record, so a missing character entry
			// throws only then, and the catch skips this player's remaining checks.
			if( player.totalStats.balance > bestScoreGame.rank )
				bestScoreGame = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.balance, currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);

			if( player.totalStats.hits > bestKillsGame.rank )
				bestKillsGame = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.hits, currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);

			if( player.totalStats.kills > bestFragsGame.rank )
				bestFragsGame = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.kills, currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);

			if( player.totalStats.deaths > bestDeathsGame.rank )
				bestDeathsGame = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.deaths, currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);

			if( player.totalStats.itemCount > bestCaptures.rank )
				bestCaptures = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.itemCount, currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);

			if( player.totalStats.assistCount > bestFlagCaptures.rank )
				bestFlagCaptures = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.assistCount, currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);

			if( player.totalStats.dominationCount > bestMisc.rank )
				bestMisc = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.dominationCount, currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);
			Debug.print("O Records.ugHighs", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.ugHighs: " + e.toString(), 0); }
	}

	/**
	 * Replaces killsRecords[i] when killsByWeapon[i] strictly exceeds its rank.
	 */
	public void updateGameKills(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.ugKills", 1);
			for(int counter = 0; counter < UnrealSpecs.weaponNamesEn.length; counter++)
			{
				if( player.totalStats.killsByWeapon[counter] > killsRecords[counter].rank )
					killsRecords[counter] = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.killsByWeapon[counter], currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);
			}
			Debug.print("O Records.ugKills", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.ugKills: " + e.toString(), 0); }
	}

	/**
	 * Same rule using deathsBySource for deathRecords.
	 */
	public void updateGameDeaths(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.ugDeaths", 1);
			for(int counter = 0; counter < UnrealSpecs.weaponNamesEn.length; counter++)
			{
				if( player.totalStats.deathsBySource[counter] > deathRecords[counter].rank )
					deathRecords[counter] = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.deathsBySource[counter], currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);
			}
			Debug.print("O Records.ugDeaths", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.ugDeaths: " + e.toString(), 0); }
	}

	/**
	 * Same rule using killsBySource for oppDeathRecords.
	 */
	public void updateGameOppDeaths(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.ugDeathsOppW", 1);
			for(int counter = 0; counter < UnrealSpecs.weaponNamesEn.length; counter++)
			{
				if( player.totalStats.killsBySource[counter] > oppDeathRecords[counter].rank )
					oppDeathRecords[counter] = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.killsBySource[counter], currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);
			}
			Debug.print("O Records.ugDeathsOppW", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.ugDeathsOppW: " + e.toString(), 0); }
	}

	/**
	 * Same rule using suicidesByClass for weaponSuicideRecords.
	 */
	public void updateGameWeaponSuicides(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.ugWSuicides", 1);
			for(int counter = 0; counter < UnrealSpecs.weaponNamesEn.length; counter++)
			{
				if( player.totalStats.suicidesByClass[counter] > weaponSuicideRecords[counter].rank )
					weaponSuicideRecords[counter] = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.suicidesByClass[counter], currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);
			}
			Debug.print("O Records.ugWSuicides", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.ugWSuicides: " + e.toString(), 0); }
	}

	/**
	 * Same rule using pickupCounts for suicideRecords, over the death type count.
	 */
	public void updateGameSuicides(PlayerStats2 player)
	{
		try
		{
			Debug.print("I Records.ugSuicides", 1);
			for(int counter = 0; counter < UnrealSpecs.deathTypeNames.length; counter++)
			{
				if( player.totalStats.pickupCounts[counter] > suicideRecords[counter].rank )
					suicideRecords[counter] = new GameRecord(characterId(player), player.playerName, player.active, player.totalStats.pickupCounts[counter], currentGame.mapTitle, currentGame.startDate, player.totalStats.netScore);
			}
			Debug.print("O Records.ugSuicides", 1);
		}
		catch(Exception e)
		{ Debug.print("Error in Records.ugSuicides: " + e.toString(), 0); }
	}

	// Support methods

	// look up the character entry for a player and side and return its level
	private int characterId(PlayerStats2 player)
	{
		HashEntry info;

		// The key is the player name with "t" appended when active is true and "f" otherwise, e.g.
		// "abc" active looks up "abct".
		if( player.active )
			info = (HashEntry)characters.get(player.playerName + "t");
		else
			info = (HashEntry)characters.get(player.playerName + "f");
		// A key not in the table gives null, and this dereference then throws, which the calling
		// update method catches and logs.
		return info.level;
	}
}
